/*
 * Declares the typed handle for the invoice layout, with a submit button, a CheckBox and a
 * StateLayout as final fields. A ListAdapter and a MineViewModel are its bindable variables. Every
 * static inflate and bind method resolves to R.layout.activity_invoice, and the subclass supplies
 * both setters.
 */
package city.foxshare.venus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ListAdapter;

import city.foxshare.venus.R;
import city.foxshare.venus.ui.page.mine.MineViewModel;

import com.alipictures.statemanager.StateLayout;
import com.qmuiteam.qmui.alpha.QMUIAlphaButton;

public abstract class ActivityInvoiceBinding extends ViewDataBinding {
  @NonNull
  public final QMUIAlphaButton submitButton;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final StateLayout stateLayout;

  /**
   * Bindable variables are written through the abstract setters so the subclass can flag them for
   * rebinding; the getters only read the fields.
   */
  @Bindable
  public ListAdapter adapter;

  @Bindable
  public MineViewModel vm;

  /**
   * _localFieldCount comes from the subclass and sets how many observable slots the base class
   * tracks.
   */
  public ActivityInvoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIAlphaButton submitButton, CheckBox checkBox, StateLayout stateLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.checkBox = checkBox;
    this.stateLayout = stateLayout;
  }

  public abstract void setAdapter(@Nullable ListAdapter adapter);

  public abstract void setVm(@Nullable MineViewModel vm);

  @Nullable
  public ListAdapter getAdapter() {
    return adapter;
  }

  @Nullable
  public MineViewModel getVm() {
    return vm;
  }

  @Deprecated
  public static ActivityInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityInvoiceBinding>inflateInternal(inflater, R.layout.activity_invoice, root, attachToRoot, component);
  }

  public static ActivityInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component path for inflating into an optional parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached, so the caller must add the returned root view.
    return ViewDataBinding.<ActivityInvoiceBinding>inflateInternal(inflater, R.layout.activity_invoice, null, false, component);
  }

  public static ActivityInvoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInvoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_invoice.
    return (ActivityInvoiceBinding)bind(component, view, R.layout.activity_invoice);
  }
}
