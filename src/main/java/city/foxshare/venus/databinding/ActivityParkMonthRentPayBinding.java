/*
 * Gives typed access to the month-rent payment screen's confirm button and eleven text views, plus
 * a bindable HomeViewModel. Every inflate and bind overload funnels into ViewDataBinding with the
 * activity_park_month_rent_pay layout id. The instance returned is therefore the binding mapped to
 * that layout, which also supplies setVm.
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

public abstract class ActivityParkMonthRentPayBinding extends ViewDataBinding {
  @NonNull
  public final QMUIAlphaButton confirmButton;

  @NonNull
  public final TextView plateNumberText;

  @NonNull
  public final TextView parkNameText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView startTimeText;

  @NonNull
  public final TextView endTimeText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView payableText;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView couponText;

  @NonNull
  public final TextView payTypeText;

  /**
   * Read through getVm and written only through setVm.
   */
  @Bindable
  public HomeViewModel mVm;

  /**
   * Stores views the subclass has already located and cast. The base keeps the component, the root
   * and the observed-field count.
   */
  public ActivityParkMonthRentPayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QMUIAlphaButton confirmButton, TextView plateNumberText,
      TextView parkNameText, TextView durationText, TextView startTimeText, TextView endTimeText,
      TextView priceText, TextView discountText, TextView payableText, TextView balanceText,
      TextView couponText, TextView payTypeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.plateNumberText = plateNumberText;
    this.parkNameText = parkNameText;
    this.durationText = durationText;
    this.startTimeText = startTimeText;
    this.endTimeText = endTimeText;
    this.priceText = priceText;
    this.discountText = discountText;
    this.payableText = payableText;
    this.balanceText = balanceText;
    this.couponText = couponText;
    this.payTypeText = payTypeText;
  }

  /**
   * Abstract, so the concrete binding decides what a new view model triggers.
   */
  public abstract void setVm(@Nullable HomeViewModel vm);

  @Nullable
  public HomeViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityParkMonthRentPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default component path. The root is attached to root only if attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityParkMonthRentPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityParkMonthRentPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation of this layout ends here, with the result typed to this base class.
    return ViewDataBinding.<ActivityParkMonthRentPayBinding>inflateInternal(inflater, R.layout.activity_park_month_rent_pay, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityParkMonthRentPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless and never attached, so the caller places the root view.
    return ViewDataBinding.<ActivityParkMonthRentPayBinding>inflateInternal(inflater, R.layout.activity_park_month_rent_pay, null, false, component);
  }

  public static ActivityParkMonthRentPayBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityParkMonthRentPayBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from activity_park_month_rent_pay.
    return (ActivityParkMonthRentPayBinding)bind(component, view, R.layout.activity_park_month_rent_pay);
  }
}
