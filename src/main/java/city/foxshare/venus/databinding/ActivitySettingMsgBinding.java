/*
 * Declares the message settings screen binding: it exposes the root LinearLayout, two Switch views
 * and a bindable vm, plus inflate and bind factories for R.layout.activity_setting_msg. The
 * overloads without a component fill in DataBindingUtil's default one and delegate to the
 * deprecated overloads, which call ViewDataBinding.inflateInternal or ViewDataBinding.bind. There
 * is no click variable, so vm is the only bindable value.
 */
package city.foxshare.venus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import city.foxshare.venus.R;
import city.foxshare.venus.ui.page.mine.MineViewModel;

public abstract class ActivitySettingMsgBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final Switch firstSwitch;

  @NonNull
  public final Switch secondSwitch;

  /**
   * The only bindable variable. It is set by the subclass's setVm and read back by getVm.
   */
  @Bindable
  public MineViewModel vm;

  public ActivitySettingMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, Switch firstSwitch, Switch secondSwitch) {
    // The three views arrive in the order rootLayout, firstSwitch, secondSwitch, so swapping
    // constructor arguments would swap the switch references.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.firstSwitch = firstSwitch;
    this.secondSwitch = secondSwitch;
  }

  public abstract void setVm(@Nullable MineViewModel vm);

  @Nullable
  public MineViewModel getVm() {
    return vm;
  }

  @NonNull
  public static ActivitySettingMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the component, then delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySettingMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingMsgBinding>inflateInternal(inflater, R.layout.activity_setting_msg, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySettingMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the caller attaches the returned root view.
    return ViewDataBinding.<ActivitySettingMsgBinding>inflateInternal(inflater, R.layout.activity_setting_msg, null, false, component);
  }

  public static ActivitySettingMsgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingMsgBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout and casts the result to this type.
    return (ActivitySettingMsgBinding)bind(component, view, R.layout.activity_setting_msg);
  }
}
