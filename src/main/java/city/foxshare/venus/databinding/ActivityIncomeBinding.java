/*
 * Holds the income screen's recycler view and refresh layout, together with the bindable
 * MyParkViewModel and ListAdapter variables.
 */
package city.foxshare.venus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import city.foxshare.venus.ui.state.MyParkViewModel;

import com.alipictures.statemanager.StateLayout;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ActivityIncomeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Bindable, so assigning it through a setter can notify observers of the change.
   */
  @Bindable
  public MyParkViewModel viewModel;

  @Bindable
  public ListAdapter adapter;

  /**
   * Only the recycler view and the refresh layout are stored; the app bar, state layout and
   * toolbar arguments are not kept.
   */
  public ActivityIncomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout,
      StateLayout state, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }
}
