/*
 * Typed binding for the account-settings layout. It has no view fields, only two bindable
 * variables: a MineViewModel and an AccountActivity.AccountClickProxy, whose setters are abstract.
 * Every static inflate and bind overload passes R.layout.activity_setting_account to the
 * base-class factory, either inflating new views or wrapping an existing root.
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

import city.foxshare.venus.R;
import city.foxshare.venus.ui.page.mine.MineViewModel;
import city.foxshare.venus.ui.page.mine.activity.AccountActivity;

public abstract class ActivitySettingAccountBinding extends ViewDataBinding {
  /**
   * Writing this public field directly bypasses setVm, so only the setter can request a rebind.
   */
  @Bindable
  public MineViewModel vm;

  /**
   * Set through setClick so the subclass can react to the new proxy; a direct write skips that.
   */
  @Bindable
  public AccountActivity.AccountClickProxy click;

  /**
   * No views are captured here, so the constructor only forwards the component, root and
   * observed-field count to the base class.
   */
  public ActivitySettingAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable MineViewModel vm);

  @Nullable
  public MineViewModel getVm() {
    return vm;
  }

  public abstract void setClick(@Nullable AccountActivity.AccountClickProxy click);

  @Nullable
  public AccountActivity.AccountClickProxy getClick() {
    return click;
  }

  /**
   * Uses the default binding component; root only supplies layout params unless attachToRoot is
   * true.
   */
  @NonNull
  public static ActivitySettingAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySettingAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates activity_setting_account with the given component and returns the
   * binding built for it.
   */
  @Deprecated
  @NonNull
  public static ActivitySettingAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingAccountBinding>inflateInternal(inflater, R.layout.activity_setting_account, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySettingAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingAccountBinding>inflateInternal(inflater, R.layout.activity_setting_account, null, false, component);
  }

  /**
   * The view should be the root inflated from activity_setting_account, since that layout id picks
   * the binding class that is built.
   */
  public static ActivitySettingAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingAccountBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySettingAccountBinding)bind(component, view, R.layout.activity_setting_account);
  }
}
