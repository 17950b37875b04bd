/*
 * Abstract binding for the activity_pay_setting layout that holds two bindable values, a
 * HomeViewModel and a ListAdapter, and offers static factories that inflate the layout or attach
 * to an existing view. Subclasses supply setVm and setAdapter and so decide whether storing a
 * value schedules a rebind; the getters here only return the stored fields. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with the activity_pay_setting layout id.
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
import city.foxshare.venus.ui.page.home.HomeViewModel;

public abstract class ActivityPaySettingBinding extends ViewDataBinding {
  @Bindable
  public HomeViewModel mVm;

  @Bindable
  public ListAdapter mAdapter;

  /**
   * _localFieldCount is the number of observed LiveData or observable slots the subclass tracks;
   * for this layout the subclass passes 0.
   */
  public ActivityPaySettingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable HomeViewModel vm);

  @Nullable
  public HomeViewModel getVm() {
    return mVm;
  }

  public abstract void setAdapter(@Nullable ListAdapter adapter);

  @Nullable
  public ListAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static ActivityPaySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default binding component; use this overload when the view should be inflated under
    // a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPaySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so the caller must place getRoot() in a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPaySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The component is passed through unchanged; it may be null.
    return ViewDataBinding.<ActivityPaySettingBinding>inflateInternal(inflater, R.layout.activity_pay_setting, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityPaySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPaySettingBinding>inflateInternal(inflater, R.layout.activity_pay_setting, root, attachToRoot, component);
  }

  public static ActivityPaySettingBinding bind(@NonNull View view) {
    // Uses the default component; the view is expected to be a root inflated from
    // activity_pay_setting.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPaySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base class result to this binding type.
    return (ActivityPaySettingBinding)bind(component, view, R.layout.activity_pay_setting);
  }
}
