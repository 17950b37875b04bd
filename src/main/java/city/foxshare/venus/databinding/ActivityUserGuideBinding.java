/*
 * Typed binding for the activity_user_guide layout. It has two bindable variables, a RecyclerView
 * ListAdapter and a MineViewModel, and exposes no views by id. The subclass reacts to each setter
 * by setting dirty bits and requesting a rebind, so both getters just return the last value set.
 * The static factories inflate the layout or wrap an existing view, always through ViewDataBinding
 * with the activity_user_guide layout id.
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
import city.foxshare.venus.ui.page.mine.MineViewModel;

public abstract class ActivityUserGuideBinding extends ViewDataBinding {
  /**
   * Adapter that the subclass attaches to the layout's RecyclerView. It is read back through
   * getAdapter.
   */
  @Bindable
  public ListAdapter mAdapter;

  /**
   * Model whose LiveData the subclass observes. It is read back through getVm.
   */
  @Bindable
  public MineViewModel mVm;

  public ActivityUserGuideBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass stores the adapter and schedules a rebind, and that rebind attaches the adapter
   * to the list.
   */
  public abstract void setAdapter(@Nullable ListAdapter adapter);

  @Nullable
  public ListAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setVm(@Nullable MineViewModel vm);

  @Nullable
  public MineViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityUserGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUserGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here. A null root with attachToRoot false returns a detached view
    // tree.
    return ViewDataBinding.<ActivityUserGuideBinding>inflateInternal(inflater, R.layout.activity_user_guide, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityUserGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUserGuideBinding>inflateInternal(inflater, R.layout.activity_user_guide, null, false, component);
  }

  public static ActivityUserGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id makes ViewDataBinding build this class's subclass.
    return (ActivityUserGuideBinding)bind(component, view, R.layout.activity_user_guide);
  }
}
