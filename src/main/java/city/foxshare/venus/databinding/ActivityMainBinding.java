/*
 * Gives typed access to activity_main. The constructor receives the bottom navigation view and the
 * pager from the mapped view tree and keeps them as final fields. The vm variable is written only
 * through the abstract setVm and read back through getVm. The inflate and bind overloads fill in
 * DataBindingUtil's default component and reach ViewDataBinding with R.layout.activity_main.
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
import androidx.viewpager2.widget.ViewPager2;

import city.foxshare.venus.R;
import city.foxshare.venus.ui.page.login.LoginViewModel;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Binding for the main layout: the bottom navigation (R.id.mNavView) and the tab pager
 * (R.id.mViewPager), with a vm variable that no view reads.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView mNavView;

  @NonNull
  public final ViewPager2 mViewPager;

  /**
   * Unlike the other bindings, this field has no m prefix; getVm returns exactly what was set, or
   * null.
   */
  @Bindable
  public LoginViewModel vm;

  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView mNavView, ViewPager2 mViewPager) {
    // The local field count goes to the superclass before the two views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.mNavView = mNavView;
    this.mViewPager = mViewPager;
  }

  public abstract void setVm(@Nullable LoginViewModel vm);

  @Nullable
  public LoginViewModel getVm() {
    return vm;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the new tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout params are not resolved against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    // The view should come from an activity_main inflation, or the lookup by layout id yields
    // another binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the binding the mapper creates.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails if the view belongs to another layout.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
