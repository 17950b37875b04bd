/*
 * Gives typed access to the activity_park_more layout: a StateLayout reference plus two bindable
 * variables, a HomeViewModel and a ListAdapter, whose setters a subclass must implement. Every
 * static inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.activity_park_more. The overloads without a component pass DataBindingUtil's
 * default component. Callers then set the variables through setVm and setAdapter so that the next
 * rebind pushes them into the views.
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

import com.alipictures.statemanager.StateLayout;

public abstract class ActivityParkMoreBinding extends ViewDataBinding {
  @NonNull
  public final StateLayout stateLayout;

  /**
   * Read by getVm and by the subclass's executeBindings. Assigning it directly marks nothing
   * dirty, so only setVm leads to a rebind.
   */
  @Bindable
  public HomeViewModel vm;

  /**
   * Same rule as vm: only setAdapter sets the dirty bit that makes the RecyclerView receive this
   * adapter.
   */
  @Bindable
  public ListAdapter adapter;

  public ActivityParkMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StateLayout stateLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stateLayout = stateLayout;
  }

  public abstract void setVm(@Nullable HomeViewModel vm);

  public abstract void setAdapter(@Nullable ListAdapter adapter);

  @Nullable
  public ListAdapter getAdapter() {
    return adapter;
  }

  @Nullable
  public HomeViewModel getVm() {
    return vm;
  }

  /**
   * Passes DataBindingUtil's default component so that the deprecated four-argument overload does
   * the actual inflation.
   */
  @NonNull
  public static ActivityParkMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityParkMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityParkMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityParkMoreBinding>inflateInternal(inflater, R.layout.activity_park_more, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityParkMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // view itself.
    return ViewDataBinding.<ActivityParkMoreBinding>inflateInternal(inflater, R.layout.activity_park_more, null, false, component);
  }

  public static ActivityParkMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityParkMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_park_more, since bind looks the
    // binding up by that layout id.
    return (ActivityParkMoreBinding)bind(component, view, R.layout.activity_park_more);
  }
}
