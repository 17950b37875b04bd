/*
 * Abstract binding for activity_admin_operation_log. It exposes the layout's button, keyword
 * input, refresh layout, two text views and state layout. It also holds bindable ListAdapter and
 * AdminViewModel fields, whose setters a subclass supplies. Every static inflate and bind overload
 * resolves to inflateInternal or bind with that layout id, using DataBindingUtil's default
 * component when none is given.
 */
package city.foxshare.venus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ListAdapter;

import city.foxshare.venus.R;
import city.foxshare.venus.ui.page.admin.AdminViewModel;

import com.alipictures.statemanager.StateLayout;
import com.qmuiteam.qmui.alpha.QMUIAlphaButton;
import com.zhangxq.refreshlayout.QRefreshLayout;

public abstract class ActivityAdminOperationLogBinding extends ViewDataBinding {
  @NonNull
  public final QMUIAlphaButton button;

  @NonNull
  public final EditText keywordInput;

  @NonNull
  public final QRefreshLayout refreshLayout;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TextView titleText;

  @Bindable
  public ListAdapter adapter;

  @Bindable
  public AdminViewModel vm;

  /**
   * In the parameter list, titleText comes before summaryText, the reverse of the field order.
   * Each view is assigned by name, so callers only have to follow the parameter order.
   */
  public ActivityAdminOperationLogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QMUIAlphaButton button, EditText keywordInput,
      QRefreshLayout refreshLayout, TextView titleText, TextView summaryText,
      StateLayout stateLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.keywordInput = keywordInput;
    this.refreshLayout = refreshLayout;
    this.summaryText = summaryText;
    this.stateLayout = stateLayout;
    this.titleText = titleText;
  }

  public abstract void setAdapter(@Nullable ListAdapter adapter);

  @Nullable
  public ListAdapter getAdapter() {
    return adapter;
  }

  public abstract void setVm(@Nullable AdminViewModel vm);

  @Nullable
  public AdminViewModel getVm() {
    return vm;
  }

  @NonNull
  public static ActivityAdminOperationLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads only add the default component before delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAdminOperationLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAdminOperationLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the inflated view without a parent.
    return ViewDataBinding.<ActivityAdminOperationLogBinding>inflateInternal(inflater, R.layout.activity_admin_operation_log, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAdminOperationLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAdminOperationLogBinding>inflateInternal(inflater, R.layout.activity_admin_operation_log, root, attachToRoot, component);
  }

  public static ActivityAdminOperationLogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAdminOperationLogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from activity_admin_operation_log.
    return (ActivityAdminOperationLogBinding)bind(component, view, R.layout.activity_admin_operation_log);
  }
}
