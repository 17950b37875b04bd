/*
 * Abstract binding for the activity_admin_loc layout. It holds the layout's icon and label views
 * and a bindable AdminViewModel field, and leaves setVm to a subclass. Every static inflate and
 * bind overload ends in inflateInternal or bind with that layout id. When no component is given,
 * DataBindingUtil's default component is supplied.
 */
package city.foxshare.venus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import city.foxshare.venus.R;
import city.foxshare.venus.ui.page.admin.AdminViewModel;

public abstract class ActivityAdminLocBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @Bindable
  public AdminViewModel vm;

  /**
   * _localFieldCount is passed straight to ViewDataBinding. icon and label are stored exactly as
   * the caller passes them.
   */
  public ActivityAdminLocBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.label = label;
  }

  public abstract void setVm(@Nullable AdminViewModel vm);

  @Nullable
  public AdminViewModel getVm() {
    return vm;
  }

  @NonNull
  public static ActivityAdminLocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The two non-deprecated overloads only add the default component. The deprecated overloads do
    // the actual inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAdminLocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAdminLocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means the inflated view has no parent.
    return ViewDataBinding.<ActivityAdminLocBinding>inflateInternal(inflater, R.layout.activity_admin_loc, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAdminLocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAdminLocBinding>inflateInternal(inflater, R.layout.activity_admin_loc, root, attachToRoot, component);
  }

  public static ActivityAdminLocBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAdminLocBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_admin_loc.
    return (ActivityAdminLocBinding)bind(component, view, R.layout.activity_admin_loc);
  }
}
