/*
 * Abstract binding for the activity_city_picker layout. It exposes a city name TextView and two
 * bindable variables, a ListAdapter and a HomeViewModel, whose setters a subclass implements.
 * Instances come from the static inflate and bind methods. Each short overload supplies
 * DataBindingUtil's default component, and the longest ones call ViewDataBinding with
 * R.layout.activity_city_picker and cast the result.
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
import androidx.recyclerview.widget.ListAdapter;

import city.foxshare.venus.R;
import city.foxshare.venus.ui.page.home.HomeViewModel;

public abstract class ActivityCityPickerBinding extends ViewDataBinding {
  /**
   * Null until setAdapter runs; getAdapter is its only reader here.
   */
  @Bindable public ListAdapter mAdapter;

  @Bindable public HomeViewModel mVm;

  @NonNull
  public final TextView cityNameText;

  /**
   * The single view is supplied by the subclass and fixed for the binding's life.
   */
  public ActivityCityPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cityNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cityNameText = cityNameText;
  }

  /**
   * Left abstract so the subclass decides how setting the adapter updates the views.
   */
  public abstract void setAdapter(@Nullable ListAdapter adapter);

  @Nullable
  public ListAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setVm(@Nullable HomeViewModel vm);

  @Nullable
  public HomeViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityCityPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and lands in the four-argument inflate below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCityPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCityPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // No parent is given, so the result is not attached anywhere.
    return (ActivityCityPickerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_city_picker, null, false, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityCityPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return (ActivityCityPickerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_city_picker, root, attachToRoot, _bindingComponent);
  }

  /**
   * Wraps an existing view from activity_city_picker rather than inflating a new one.
   */
  public static ActivityCityPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCityPickerBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The cast expects the view to have been inflated from this layout.
    return (ActivityCityPickerBinding)bind(_bindingComponent, view, R.layout.activity_city_picker);
  }
}
