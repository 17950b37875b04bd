/*
 * Exposes the activity_park_order_info layout: five TextViews, two QMUIAlphaButton instances and a
 * StateLayout as final references, plus one bindable HomeViewModel whose setter a subclass
 * implements. The view fields are filled once from the constructor arguments, so callers write
 * text, state and click handlers to them directly rather than through vm. Every static inflate and
 * bind overload funnels into ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_park_order_info. DataBindingUtil's default component is used when none is
 * given.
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

import com.alipictures.statemanager.StateLayout;
import com.qmuiteam.qmui.alpha.QMUIAlphaButton;

public abstract class ActivityParkOrderInfoBinding extends ViewDataBinding {
  @NonNull
  public final QMUIAlphaButton primaryButton;

  @NonNull
  public final QMUIAlphaButton secondaryButton;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView plateText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final StateLayout stateLayout;

  /**
   * Holds whatever setVm last stored, possibly null. getVm returns it as is.
   */
  @Bindable
  public HomeViewModel vm;

  /**
   * _localFieldCount sizes the table of observed fields. The subclass passes 0, since nothing in
   * this layout is observed.
   */
  public ActivityParkOrderInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QMUIAlphaButton primaryButton, QMUIAlphaButton secondaryButton,
      TextView infoText, TextView priceText, TextView timeText, TextView plateText,
      TextView statusText, StateLayout stateLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.infoText = infoText;
    this.priceText = priceText;
    this.timeText = timeText;
    this.plateText = plateText;
    this.statusText = statusText;
    this.stateLayout = stateLayout;
  }

  /**
   * The subclass decides whether setting vm has any effect on the views.
   */
  public abstract void setVm(@Nullable HomeViewModel vm);

  @Nullable
  public HomeViewModel getVm() {
    return vm;
  }

  @NonNull
  public static ActivityParkOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so the deprecated overload is the only one that
    // performs inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityParkOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityParkOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The single place, together with the parentless overload below, where this binding type is
    // inflated from its layout id.
    return ViewDataBinding.<ActivityParkOrderInfoBinding>inflateInternal(inflater, R.layout.activity_park_order_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityParkOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false: the caller must add the returned root view itself.
    return ViewDataBinding.<ActivityParkOrderInfoBinding>inflateInternal(inflater, R.layout.activity_park_order_info, null, false, component);
  }

  public static ActivityParkOrderInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityParkOrderInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_park_order_info.
    return (ActivityParkOrderInfoBinding)bind(component, view, R.layout.activity_park_order_info);
  }
}
