/*
 * Typed binding for the about-settings layout. It exposes the version TextView and holds two
 * bindable variables: a MineViewModel and an AboutActivity.AboutClickProxy, whose methods the
 * subclass calls when rows are clicked. Setters are abstract. Every static inflate and bind
 * overload passes R.layout.activity_setting_about to the base-class factory, either inflating new
 * views or wrapping an existing root.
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
import city.foxshare.venus.ui.page.mine.MineViewModel;
import city.foxshare.venus.ui.page.mine.activity.AboutActivity;

public abstract class ActivitySettingAboutBinding extends ViewDataBinding {
  @NonNull
  public final TextView versionText;

  @Bindable
  public MineViewModel vm;

  /**
   * The subclass reads this field at click time, so a new value takes effect on the next click,
   * and clicks while it is null do nothing.
   */
  @Bindable
  public AboutActivity.AboutClickProxy click;

  /**
   * versionText arrives already cast from the subclass's mapped view array.
   */
  public ActivitySettingAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView versionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.versionText = versionText;
  }

  public abstract void setVm(@Nullable MineViewModel vm);

  @Nullable
  public MineViewModel getVm() {
    return vm;
  }

  public abstract void setClick(@Nullable AboutActivity.AboutClickProxy click);

  @Nullable
  public AboutActivity.AboutClickProxy getClick() {
    return click;
  }

  /**
   * Uses the default binding component; root only supplies layout params unless attachToRoot is
   * true.
   */
  @NonNull
  public static ActivitySettingAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySettingAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates this layout with the given component and returns the binding built
   * for it.
   */
  @Deprecated
  @NonNull
  public static ActivitySettingAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingAboutBinding>inflateInternal(inflater, R.layout.activity_setting_about, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySettingAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingAboutBinding>inflateInternal(inflater, R.layout.activity_setting_about, null, false, component);
  }

  /**
   * The view should be the root inflated from activity_setting_about, since that layout id picks
   * the binding class.
   */
  public static ActivitySettingAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingAboutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySettingAboutBinding)bind(component, view, R.layout.activity_setting_about);
  }
}
