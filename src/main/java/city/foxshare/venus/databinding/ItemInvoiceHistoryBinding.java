/*
 * Holds the five text views of the invoice history row layout and the InvoiceOrderInfo item shown
 * in it, and offers static ways to get an instance. The inflate overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads. Those overloads inflate
 * R.layout.item_invoice_history through inflateInternal. bind wraps a view already inflated from
 * that layout instead. The item is set through the abstract setInfo, so the subclass decides how
 * the views follow it.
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
import city.foxshare.venus.model.entity.InvoiceOrderInfo;

public abstract class ItemInvoiceHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView invoiceNoView;

  @NonNull
  public final TextView moneyView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final TextView timeView;

  /**
   * The row's current item. getInfo returns this reference as is, and it is null until it is set.
   */
  @Bindable
  public InvoiceOrderInfo mInfo;

  /**
   * Receives the views already located in the inflated hierarchy and keeps them in final fields.
   * The component, root and _localFieldCount go unchanged to ViewDataBinding.
   */
  public ItemInvoiceHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView invoiceNoView, TextView moneyView, TextView titleView, TextView statusView,
      TextView timeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.invoiceNoView = invoiceNoView;
    this.moneyView = moneyView;
    this.titleView = titleView;
    this.statusView = statusView;
    this.timeView = timeView;
  }

  public abstract void setInfo(@Nullable InvoiceOrderInfo info);

  @Nullable
  public InvoiceOrderInfo getInfo() {
    return mInfo;
  }

  @NonNull
  public static ItemInvoiceHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated row is added to root. With false, root only supplies
    // layout parameters, as LayoutInflater does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemInvoiceHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is inflated detached and without parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInvoiceHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemInvoiceHistoryBinding>inflateInternal(inflater, R.layout.item_invoice_history, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemInvoiceHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemInvoiceHistoryBinding>inflateInternal(inflater, R.layout.item_invoice_history, null, false, component);
  }

  public static ItemInvoiceHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInvoiceHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of item_invoice_history, since the binding returned
    // is the one mapped to that layout.
    return (ItemInvoiceHistoryBinding)bind(component, view, R.layout.item_invoice_history);
  }
}
