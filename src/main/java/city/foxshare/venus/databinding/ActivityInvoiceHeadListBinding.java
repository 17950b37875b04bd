/*
 * Declares the typed views of the invoice-head list layout (a SwipeRefreshLayout, a RecyclerView
 * and a StateLayout) together with two bindable variables, the view model and a ListAdapter. The
 * factories inflate R.layout.activity_invoice_head_list or wrap a view already inflated from it,
 * and return the implementation registered for that layout. The implementation supplies the
 * located views and must implement both setters, while the getters read the stored fields
 * directly.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import city.foxshare.venus.R;
import city.foxshare.venus.ui.page.mine.MineViewModel;

import com.alipictures.statemanager.StateLayout;

public abstract class ActivityInvoiceHeadListBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StateLayout stateLayout;

  /**
   * Last view model passed to setVm; null until one is set.
   */
  @Bindable
  public MineViewModel mVm;

  /**
   * Last adapter passed to setAdapter; getAdapter returns it as stored.
   */
  @Bindable
  public ListAdapter mAdapter;

  /**
   * The views arrive already located and cast, and are assigned once.
   */
  public ActivityInvoiceHeadListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwipeRefreshLayout swipeRefresh, RecyclerView recyclerView,
      StateLayout stateLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swipeRefresh = swipeRefresh;
    this.recyclerView = recyclerView;
    this.stateLayout = stateLayout;
  }

  public abstract void setVm(@Nullable MineViewModel vm);

  @Nullable
  public MineViewModel getVm() {
    return mVm;
  }

  /**
   * Implemented by the concrete binding, which decides how the adapter reaches the list.
   */
  public abstract void setAdapter(@Nullable ListAdapter adapter);

  @Nullable
  public ListAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static ActivityInvoiceHeadListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityInvoiceHeadListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInvoiceHeadListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attach mean the caller adds the root view.
    return ViewDataBinding.<ActivityInvoiceHeadListBinding>inflateInternal(inflater, R.layout.activity_invoice_head_list, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityInvoiceHeadListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root is added to root at once.
    return ViewDataBinding.<ActivityInvoiceHeadListBinding>inflateInternal(inflater, R.layout.activity_invoice_head_list, root, attachToRoot, component);
  }

  public static ActivityInvoiceHeadListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInvoiceHeadListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast requires the view to have come from activity_invoice_head_list.
    return (ActivityInvoiceHeadListBinding)bind(component, view, R.layout.activity_invoice_head_list);
  }
}
