/*
 * Typed binding for the activity_share_park_withdrawal layout. It holds the four views the layout
 * exposes by id and a bindable HomeViewModel. Its static factories either inflate the layout or
 * wrap a view that is already inflated. Every factory goes through ViewDataBinding, which builds
 * the concrete subclass, so callers only ever see this abstract type. The view fields are final
 * and are filled once, by the subclass constructor.
 */
package city.foxshare.venus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import city.foxshare.venus.R;
import city.foxshare.venus.ui.page.home.HomeViewModel;

import com.qmuiteam.qmui.alpha.QMUIAlphaButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;

public abstract class ActivityShareParkWithdrawalBinding extends ViewDataBinding {
  @NonNull
  public final QMUIAlphaButton withdrawButton;

  @NonNull
  public final EditText amountInput;

  @NonNull
  public final QMUIAlphaTextView noticeText;

  @NonNull
  public final QMUISpanTouchFixTextView agreementText;

  /**
   * Read back by getVm and written by the subclass's setVm.
   */
  @Bindable
  public HomeViewModel mVm;

  /**
   * The subclass passes in the views it took from its bindings array. The local field count tells
   * the base class how many observable slots to track.
   */
  public ActivityShareParkWithdrawalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QMUIAlphaButton withdrawButton, EditText amountInput,
      QMUIAlphaTextView noticeText, QMUISpanTouchFixTextView agreementText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.withdrawButton = withdrawButton;
    this.amountInput = amountInput;
    this.noticeText = noticeText;
    this.agreementText = agreementText;
  }

  /**
   * Implemented by the generated subclass, which decides whether a new model schedules a rebind.
   */
  public abstract void setVm(@Nullable HomeViewModel vm);

  @Nullable
  public HomeViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityShareParkWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityShareParkWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShareParkWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end here. A null root with attachToRoot false returns a detached view
    // tree that the caller adds later.
    return ViewDataBinding.<ActivityShareParkWithdrawalBinding>inflateInternal(inflater, R.layout.activity_share_park_withdrawal, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityShareParkWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityShareParkWithdrawalBinding>inflateInternal(inflater, R.layout.activity_share_park_withdrawal, null, false, component);
  }

  public static ActivityShareParkWithdrawalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShareParkWithdrawalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout. The cast holds because the
    // layout id makes ViewDataBinding pick this class's subclass.
    return (ActivityShareParkWithdrawalBinding)bind(component, view, R.layout.activity_share_park_withdrawal);
  }
}
