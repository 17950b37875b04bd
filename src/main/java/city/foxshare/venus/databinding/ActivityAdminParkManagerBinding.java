/*
 * Declares the views and two bindable variables for the park manager screen's binding: a
 * ParkViewModel and a RecyclerView ListAdapter. The subclass fills these fields and redraws the
 * views when either variable, or the model's LiveData, changes.
 */
package city.foxshare.venus.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import city.foxshare.venus.ui.state.ParkViewModel;

import com.google.android.material.appbar.AppBarLayout;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

public abstract class ActivityAdminParkManagerBinding extends ViewDataBinding {
  @NonNull
  public final QMUIAlphaImageButton backButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView countText;

  /**
   * Assign it through setViewModel so the dirty bit, the property notification and the rebind
   * happen.
   */
  @Bindable
  public ParkViewModel viewModel;

  @Bindable
  public ListAdapter adapter;

  /**
   * Of the seven views passed in, only the back button, list, refresh layout and count text are
   * kept as fields.
   */
  public ActivityAdminParkManagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, QMUIAlphaImageButton backButton,
      LinearLayout countLayout, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout,
      Toolbar toolbar, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.countText = countText;
  }
}
