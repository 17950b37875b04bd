/*
 * Declares the company description screen binding: it holds descView and a bindable vm, and offers
 * inflate and bind factories for R.layout.activity_setting_company_desc. The overloads without a
 * component add DataBindingUtil's default one and delegate to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. The subclass's setVm decides whether a
 * new vm triggers any rebinding.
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

public abstract class ActivitySettingCompanyDescBinding extends ViewDataBinding {
  @NonNull
  public final TextView descView;

  /**
   * Null until setVm assigns it. getVm returns it as is.
   */
  @Bindable
  public MineViewModel vm;

  public ActivitySettingCompanyDescBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView descView) {
    super(_bindingComponent, _root, _localFieldCount);
    // descView is passed in from slot 2 of the mapped views, where it is found by its id.
    this.descView = descView;
  }

  public abstract void setVm(@Nullable MineViewModel vm);

  @Nullable
  public MineViewModel getVm() {
    return vm;
  }

  @NonNull
  public static ActivitySettingCompanyDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySettingCompanyDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingCompanyDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingCompanyDescBinding>inflateInternal(inflater, R.layout.activity_setting_company_desc, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySettingCompanyDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflate(inflater) lands here with a null parent and attachToRoot false, so the caller must
    // attach the root view.
    return ViewDataBinding.<ActivitySettingCompanyDescBinding>inflateInternal(inflater, R.layout.activity_setting_company_desc, null, false, component);
  }

  public static ActivitySettingCompanyDescBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingCompanyDescBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view of this layout and casts the result to this type.
    return (ActivitySettingCompanyDescBinding)bind(component, view, R.layout.activity_setting_company_desc);
  }
}
