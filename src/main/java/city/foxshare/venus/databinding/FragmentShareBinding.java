/*
 * Abstract view holder for a layout with two lists, a swipe-to-refresh container and two texts. It
 * keeps those five views, plus two adapters and a MyParkViewModel, as @Bindable fields for a
 * concrete binding to fill.
 */
package city.foxshare.venus.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import city.foxshare.venus.ui.state.MyParkViewModel;

import com.alipictures.statemanager.StateLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.qmuiteam.qmui.alpha.QMUIAlphaButton;

public abstract class FragmentShareBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView secondRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView titleText;

  @Bindable
  public ListAdapter mAdapter;

  @Bindable
  public ListAdapter mSecondAdapter;

  @Bindable
  public MyParkViewModel mViewModel;

  /**
   * Takes twelve views from the inflated layout but stores only the five exposed as fields; the
   * other seven are not kept.
   */
  public FragmentShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, QMUIAlphaButton createButton, FloatingActionButton floatButton,
      LinearLayout headerView, RecyclerView recyclerView, RecyclerView secondRecyclerView,
      SwipeRefreshLayout swipeRefreshLayout, StateLayout stateLayout, TabLayout tabLayout,
      TextView emptyText, TextView scanButton, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.secondRecyclerView = secondRecyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.emptyText = emptyText;
    this.titleText = titleText;
  }
}
