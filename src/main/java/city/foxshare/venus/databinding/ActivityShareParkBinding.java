/*
 * Defines the binding for the activity_share_park layout. It holds a toolbar and four TextViews
 * handed in by the concrete subclass, plus two bindable variables: a ShareParkActivity.ClickProxy
 * and a HomeViewModel. Both setters are abstract, so the subclass decides what a change schedules,
 * while the getters simply read the fields. When no component is given, the static inflate and
 * bind overloads use DataBindingUtil's default component. They then inflate or bind against the
 * activity_share_park layout id and cast the result to this type.
 */
package city.foxshare.venus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import city.foxshare.venus.R;
import city.foxshare.venus.ui.page.home.HomeViewModel;
import city.foxshare.venus.ui.page.home.activity.ShareParkActivity;

public abstract class ActivityShareParkBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  /**
   * Holds the handler whose methods the subclass calls when its clickable views are tapped. It may
   * be null, and then taps do nothing.
   */
  @Bindable
  public ShareParkActivity.ClickProxy click;

  @Bindable
  public HomeViewModel vm;

  /**
   * The field names are no guide to which view each field holds. The subclass constructor decides
   * which view goes into each field.
   */
  public ActivityShareParkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar, TextView firstText, TextView secondText, TextView thirdText,
      TextView fourthText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }

  public abstract void setClick(@Nullable ShareParkActivity.ClickProxy click);

  public abstract void setVm(@Nullable HomeViewModel vm);

  @Nullable
  public ShareParkActivity.ClickProxy getClick() {
    return click;
  }

  @Nullable
  public HomeViewModel getVm() {
    return vm;
  }

  @NonNull
  public static ActivityShareParkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityShareParkBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates with no parent, leaving the view detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityShareParkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShareParkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityShareParkBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_share_park, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityShareParkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and leaves the view detached.
    return (ActivityShareParkBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_share_park, null, false, component);
  }

  @Deprecated
  public static ActivityShareParkBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityShareParkBinding)bind(component, view, R.layout.activity_share_park);
  }
}
