/*
 * Exposes typed handles to the park info screen's confirm button and four text views, plus a
 * bindable HomeViewModel, and builds instances from the activity_park_info layout. Every inflate
 * and bind overload ends in ViewDataBinding.inflateInternal or bind with that layout id. Callers
 * therefore receive whichever concrete binding that layout maps to, and that class implements
 * setVm.
 */
package city.foxshare.venus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import city.foxshare.venus.R;
import city.foxshare.venus.ui.page.home.HomeViewModel;

import com.qmuiteam.qmui.alpha.QMUIAlphaButton;

public abstract class ActivityParkInfoBinding extends ViewDataBinding {
  @NonNull
  public final QMUIAlphaButton confirmButton;

  @NonNull
  public final TextView parkNameText;

  @NonNull
  public final TextView parkAddressText;

  @NonNull
  public final TextView parkPriceText;

  @NonNull
  public final TextView parkStatusText;

  @Bindable
  public HomeViewModel mVm;

  /**
   * Receives views the subclass has already looked up and cast, and only stores them. The base
   * constructor keeps the binding component, the root view and the count of observed local fields.
   */
  public ActivityParkInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIAlphaButton confirmButton, TextView parkNameText, TextView parkAddressText,
      TextView parkPriceText, TextView parkStatusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.parkNameText = parkNameText;
    this.parkAddressText = parkAddressText;
    this.parkPriceText = parkPriceText;
    this.parkStatusText = parkStatusText;
  }

  public abstract void setVm(@Nullable HomeViewModel vm);

  @Nullable
  public HomeViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityParkInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers need not supply one. The new root is added to
    // root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityParkInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityParkInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation of this layout ends here, with the result typed to this base class.
    return ViewDataBinding.<ActivityParkInfoBinding>inflateInternal(inflater, R.layout.activity_park_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityParkInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must place the returned root view
    // itself.
    return ViewDataBinding.<ActivityParkInfoBinding>inflateInternal(inflater, R.layout.activity_park_info, null, false, component);
  }

  public static ActivityParkInfoBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityParkInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_park_info.
    return (ActivityParkInfoBinding)bind(component, view, R.layout.activity_park_info);
  }
}
