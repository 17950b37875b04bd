/*
 * Declares the month-rent gate payment screen's view handles, a confirm button and eight text
 * views, plus two bindable variables: a HomeViewModel and a RecyclerView ListAdapter. Callers
 * obtain instances through the inflate or bind methods, which always use the
 * activity_park_month_rent_gate_pay layout id. The setters are abstract, so the concrete binding
 * can record its dirty bits and request a rebind when either variable changes.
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
import androidx.recyclerview.widget.ListAdapter;

import city.foxshare.venus.R;
import city.foxshare.venus.ui.page.home.HomeViewModel;

import com.qmuiteam.qmui.alpha.QMUIAlphaButton;

public abstract class ActivityParkMonthRentGatePayBinding extends ViewDataBinding {
  @NonNull
  public final QMUIAlphaButton confirmButton;

  @NonNull
  public final TextView monthCountText;

  @NonNull
  public final TextView startDateText;

  @NonNull
  public final TextView endDateText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView payTypeText;

  @NonNull
  public final TextView remarkText;

  @Bindable
  public HomeViewModel mVm;

  /**
   * Read through getAdapter and written through setAdapter, so that a new adapter reaches the
   * concrete binding's rebind logic.
   */
  @Bindable
  public ListAdapter mAdapter;

  /**
   * Views arrive already located and cast by the subclass. The count of observed local fields goes
   * straight to the base constructor.
   */
  public ActivityParkMonthRentGatePayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QMUIAlphaButton confirmButton, TextView monthCountText,
      TextView startDateText, TextView endDateText, TextView priceText, TextView discountText,
      TextView totalText, TextView payTypeText, TextView remarkText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.monthCountText = monthCountText;
    this.startDateText = startDateText;
    this.endDateText = endDateText;
    this.priceText = priceText;
    this.discountText = discountText;
    this.totalText = totalText;
    this.payTypeText = payTypeText;
    this.remarkText = remarkText;
  }

  /**
   * Abstract, so the concrete binding can flag the view-model change before rebinding.
   */
  public abstract void setVm(@Nullable HomeViewModel vm);

  @Nullable
  public HomeViewModel getVm() {
    return mVm;
  }

  /**
   * Abstract for the same reason: the concrete binding marks its own adapter bit before rebinding.
   */
  public abstract void setAdapter(@Nullable ListAdapter adapter);

  @Nullable
  public ListAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static ActivityParkMonthRentGatePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component and attaches to root only if attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityParkMonthRentGatePayBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityParkMonthRentGatePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout and returns the binding mapped to it, typed to this base class.
    return ViewDataBinding.<ActivityParkMonthRentGatePayBinding>inflateInternal(inflater, R.layout.activity_park_month_rent_gate_pay, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityParkMonthRentGatePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the caller adds the root view itself.
    return ViewDataBinding.<ActivityParkMonthRentGatePayBinding>inflateInternal(inflater, R.layout.activity_park_month_rent_gate_pay, null, false, component);
  }

  public static ActivityParkMonthRentGatePayBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityParkMonthRentGatePayBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from this layout.
    return (ActivityParkMonthRentGatePayBinding)bind(component, view, R.layout.activity_park_month_rent_gate_pay);
  }
}
