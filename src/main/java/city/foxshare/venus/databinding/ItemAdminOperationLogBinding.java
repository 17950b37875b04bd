/*
 * Declares the two text views and the bindable OperationLog variable of an admin operation-log
 * item layout, plus static inflate and bind factories for it. The setter is left to a subclass.
 * Overloads without a component fall back to DataBindingUtil's default one, and each path ends in
 * inflateInternal or ViewDataBinding.bind with the same layout id.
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
import city.foxshare.venus.model.entity.OperationLog;

public abstract class ItemAdminOperationLogBinding extends ViewDataBinding {
  /**
   * Holds the value stored by the subclass setter; getInfo returns it unchanged.
   */
  @Bindable
  public OperationLog mInfo;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will register.
   */
  public ItemAdminOperationLogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvStatus, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  public abstract void setInfo(@Nullable OperationLog info);

  @Nullable
  public OperationLog getInfo() {
    return mInfo;
  }

  @Deprecated
  @NonNull
  public static ItemAdminOperationLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added to
    // it.
    return ViewDataBinding.<ItemAdminOperationLogBinding>inflateInternal(inflater, R.layout.item_admin_operation_log, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAdminOperationLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAdminOperationLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAdminOperationLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ItemAdminOperationLogBinding>inflateInternal(inflater, R.layout.item_admin_operation_log, null, false, component);
  }

  public static ItemAdminOperationLogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAdminOperationLogBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding of an already-inflated view by this layout id and casts it to this type.
    return (ItemAdminOperationLogBinding)bind(component, view, R.layout.item_admin_operation_log);
  }
}
