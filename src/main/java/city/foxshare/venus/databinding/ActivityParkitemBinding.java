/*
 * Abstract handle for activity_parkitem that holds a NearViewModel and a ListAdapter as bindable
 * variables and has no view references of its own. Subclasses implement setVm and setAdapter to
 * mark the binding dirty, while the getters return the last stored value, possibly null. Static
 * inflate and bind overloads delegate to ViewDataBinding with R.layout.activity_parkitem and, when
 * no component is given, DataBindingUtil's default component.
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
import city.foxshare.venus.ui.page.near.NearViewModel;

public abstract class ActivityParkitemBinding extends ViewDataBinding {
  /**
   * Assigning this directly skips the dirty marking that setVm performs, so no rebind follows.
   */
  @Bindable
  public NearViewModel vm;

  @Bindable
  public ListAdapter adapter;

  /**
   * Takes no view parameters. The RecyclerView and container are exposed only by the subclass.
   */
  public ActivityParkitemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable NearViewModel vm);

  public abstract void setAdapter(@Nullable ListAdapter adapter);

  @Nullable
  public ListAdapter getAdapter() {
    return adapter;
  }

  @Nullable
  public NearViewModel getVm() {
    return vm;
  }

  @NonNull
  public static ActivityParkitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityParkitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityParkitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The four-argument overload is the single place that inflates this type together with a
    // parent.
    return ViewDataBinding.<ActivityParkitemBinding>inflateInternal(inflater, R.layout.activity_parkitem, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityParkitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the caller attaches the root view.
    return ViewDataBinding.<ActivityParkitemBinding>inflateInternal(inflater, R.layout.activity_parkitem, null, false, component);
  }

  public static ActivityParkitemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityParkitemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having come from activity_parkitem.
    return (ActivityParkitemBinding)bind(component, view, R.layout.activity_parkitem);
  }
}
