/*
 * Base type for the item_invoice_head layout binding. It holds a status and a title TextView plus
 * a bindable InvoiceInfo in mInfo, which the concrete class writes through setInfo and getInfo
 * reads back. The inflate overloads end in inflateInternal with R.layout.item_invoice_head, and
 * the bind overloads end in ViewDataBinding.bind. The forms without a component pass
 * DataBindingUtil.getDefaultComponent().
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
import city.foxshare.venus.model.entity.InvoiceInfo;

public abstract class ItemInvoiceHeadBinding extends ViewDataBinding {
  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView titleText;

  /**
   * Bindable info property, accepted under variable id 3 in the concrete class's setVariable.
   */
  @Bindable
  public InvoiceInfo mInfo;

  /**
   * The views are stored in argument order, so the concrete class must pass statusText's slot
   * first and titleText's second.
   */
  public ItemInvoiceHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView statusText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusText = statusText;
    this.titleText = titleText;
  }

  public abstract void setInfo(@Nullable InvoiceInfo info);

  @Nullable
  public InvoiceInfo getInfo() {
    // Null until setInfo is first called.
    return mInfo;
  }

  @NonNull
  public static ItemInvoiceHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemInvoiceHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInvoiceHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the inflated root is returned detached and without parent layout
    // params.
    return ViewDataBinding.<ItemInvoiceHeadBinding>inflateInternal(inflater, R.layout.item_invoice_head, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemInvoiceHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent true adds the root to parent; otherwise parent only supplies layout params.
    return ViewDataBinding.<ItemInvoiceHeadBinding>inflateInternal(inflater, R.layout.item_invoice_head, parent, attachToParent, component);
  }

  public static ItemInvoiceHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInvoiceHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast matches only views inflated from item_invoice_head.
    return (ItemInvoiceHeadBinding)bind(component, view, R.layout.item_invoice_head);
  }
}
