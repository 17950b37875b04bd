/*
 * Declares the typed handle for the guide layout: a title TextView and a skip TextView around a
 * ViewPager2, plus a bindable LoginViewModel. Every static inflate and bind method resolves to
 * R.layout.activity_guide. The short forms fill in the default binding component.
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
import androidx.viewpager2.widget.ViewPager2;

import city.foxshare.venus.R;
import city.foxshare.venus.ui.page.login.LoginViewModel;

public abstract class ActivityGuideBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView skipView;

  @NonNull
  public final ViewPager2 viewPager;

  @Bindable
  public LoginViewModel vm;

  /**
   * Views arrive already cast by the subclass, which passes 0 local fields, so nothing is
   * observed.
   */
  public ActivityGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, TextView skipView, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.skipView = skipView;
    this.viewPager = viewPager;
  }

  /**
   * getVm returns the last value stored by the subclass's setter.
   */
  public abstract void setVm(@Nullable LoginViewModel vm);

  @Nullable
  public LoginViewModel getVm() {
    return vm;
  }

  @Deprecated
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGuideBinding>inflateInternal(inflater, R.layout.activity_guide, root, attachToRoot, component);
  }

  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated form with the default component and otherwise behaves the same.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root null and not attached, so the caller places the returned root view.
    return ViewDataBinding.<ActivityGuideBinding>inflateInternal(inflater, R.layout.activity_guide, null, false, component);
  }

  public static ActivityGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_guide.
    return (ActivityGuideBinding)bind(component, view, R.layout.activity_guide);
  }
}
