/*
 * Declares the typed handle for the deal-detail layout. It exposes the refresh and state views as
 * final fields and holds the two bindable variables, vm and adapter. Static inflate and bind entry
 * points all end in the library's inflateInternal or bind with R.layout.activity_deal_detail. The
 * concrete subclass supplies the setters that mark state dirty and schedule a rebind.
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

import com.alipictures.statemanager.StateLayout;
import com.zhangxq.refreshlayout.QRefreshLayout;

public abstract class ActivityDealDetailBinding extends ViewDataBinding {
  @NonNull
  public final QRefreshLayout refreshLayout;

  @NonNull
  public final StateLayout stateLayout;

  /**
   * Written only through setVm, so the change can also be flagged for rebinding; getVm just reads
   * this field.
   */
  @Bindable
  public MineViewModel vm;

  @Bindable
  public ListAdapter adapter;

  /**
   * Receives views already located and cast by the subclass; _localFieldCount tells the base class
   * how many observable slots to track, and the subclass passes 2 for its two LiveData inputs.
   */
  public ActivityDealDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QRefreshLayout refreshLayout, StateLayout stateLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
  }

  public abstract void setVm(@Nullable MineViewModel vm);

  public abstract void setAdapter(@Nullable ListAdapter adapter);

  @Nullable
  public MineViewModel getVm() {
    return vm;
  }

  @Nullable
  public ListAdapter getAdapter() {
    return adapter;
  }

  @Deprecated
  public static ActivityDealDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDealDetailBinding>inflateInternal(inflater, R.layout.activity_deal_detail, root, attachToRoot, component);
  }

  public static ActivityDealDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the deprecated four-argument form, but it fills in the app-wide default binding
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityDealDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDealDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDealDetailBinding>inflateInternal(inflater, R.layout.activity_deal_detail, null, false, component);
  }

  public static ActivityDealDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDealDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a view that is already inflated; the cast assumes the view came from
    // activity_deal_detail.
    return (ActivityDealDetailBinding)bind(component, view, R.layout.activity_deal_detail);
  }
}
