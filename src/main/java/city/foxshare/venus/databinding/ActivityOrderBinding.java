/*
 * Abstract binding base for the order list screen that keeps the recycler view and the swipe
 * refresh layout as fields, plus two bindable variables, an order view model and a list adapter,
 * for a generated subclass to read. The constructor also receives the app bar, state layout, tab
 * layout and toolbar, but stores only the first two views.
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

import city.foxshare.venus.ui.state.OrderViewModel;

import com.alipictures.statemanager.StateLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityOrderBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @Bindable
  public OrderViewModel mViewModel;

  @Bindable
  public ListAdapter mAdapter;

  public ActivityOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout,
      StateLayout stateLayout, TabLayout tabLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }
}
