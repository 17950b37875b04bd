/*
 * Declares the binding type for the invoice-history layout: the StateLayout view, the bindable vm
 * and adapter variables, and static bind and inflate helpers that go through ViewDataBinding with
 * R.layout.activity_invoice_history. The setters are abstract so the generated subclass can mark
 * its dirty flags and schedule a rebind whenever a variable changes.
 */
package city.foxshare.venus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ListAdapter;

import city.foxshare.venus.R;
import city.foxshare.venus.ui.page.mine.MineViewModel;

import com.alipictures.statemanager.StateLayout;

public abstract class ActivityInvoiceHistoryBinding extends ViewDataBinding {
  /**
   * Public field, but only setVm marks the binding dirty; assigning the field directly triggers no
   * rebind.
   */
  @Bindable
  public MineViewModel vm;
  @Bindable
  public ListAdapter adapter;
  @NonNull
  public final StateLayout stateLayout;

  /**
   * _localFieldCount is the number of observable fields the subclass watches, passed through to
   * ViewDataBinding.
   */
  public ActivityInvoiceHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StateLayout stateLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stateLayout = stateLayout;
  }
  /**
   * Uses the default DataBindingComponent; the overload it calls casts the binding that
   * ViewDataBinding.bind returns for the view.
   */
  public static ActivityInvoiceHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityInvoiceHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityInvoiceHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityInvoiceHistoryBinding) ViewDataBinding.bind(component, view, R.layout.activity_invoice_history);
  }
  @Deprecated
  @NonNull
  public static ActivityInvoiceHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityInvoiceHistoryBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_invoice_history, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityInvoiceHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityInvoiceHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is returned unattached.
    return (ActivityInvoiceHistoryBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_invoice_history, null, false, component);
  }
  @Nullable
  public ListAdapter getAdapter() {
    return adapter;
  }
  @Nullable
  public MineViewModel getVm() {
    return vm;
  }
  public abstract void setAdapter(@Nullable ListAdapter adapter);
  public abstract void setVm(@Nullable MineViewModel vm);
}
