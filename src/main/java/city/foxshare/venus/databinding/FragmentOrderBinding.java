/*
 * Declares the typed view fields and bindable variables of the order-list layout, plus the static
 * factories that inflate or bind it. The concrete setters that mark variables dirty are left to a
 * subclass. Every inflate overload ends in inflateInternal and every bind overload ends in
 * ViewDataBinding.bind, both with the same layout id. The overloads without a component fill in
 * DataBindingUtil's default one.
 */
package city.foxshare.venus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import city.foxshare.venus.R;
import city.foxshare.venus.ui.page.order.OrderViewModel;

import com.alipictures.statemanager.StateLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentOrderBinding extends ViewDataBinding {
  /**
   * mVm and mAdapter are written by the subclass setters, and the getters return them unchanged.
   */
  @Bindable
  public OrderViewModel mVm;

  @Bindable
  public ListAdapter mAdapter;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StateLayout stateLayout;

  /**
   * _localFieldCount is how many observable fields the subclass watches; FragmentOrderBindingImpl
   * passes 2.
   */
  public FragmentOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRefreshLayout refreshLayout, TabLayout tabLayout, RelativeLayout container,
      RecyclerView recyclerView, StateLayout stateLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
    this.container = container;
    this.recyclerView = recyclerView;
    this.stateLayout = stateLayout;
  }

  public abstract void setVm(@Nullable OrderViewModel vm);

  @Nullable
  public OrderViewModel getVm() {
    return mVm;
  }

  public abstract void setAdapter(@Nullable ListAdapter adapter);

  @Nullable
  public ListAdapter getAdapter() {
    return mAdapter;
  }

  @Deprecated
  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<FragmentOrderBinding>inflateInternal(inflater, R.layout.fragment_order, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderBinding>inflateInternal(inflater, R.layout.fragment_order, null, false, component);
  }

  public static FragmentOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an already-inflated view by this layout id and casts the result to
    // this type.
    return (FragmentOrderBinding)bind(component, view, R.layout.fragment_order);
  }
}
