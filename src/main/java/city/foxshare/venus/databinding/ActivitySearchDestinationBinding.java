/*
 * Typed binding for the search-destination screen. It exposes the layout's views as final fields
 * and holds two bindable variables: a HomeViewModel and a RecyclerView ListAdapter. Their setters
 * are abstract, so a subclass decides how a new value schedules a UI refresh. Every static inflate
 * and bind overload ends in a base-class factory given R.layout.activity_search_destination, which
 * either inflates fresh views or wraps a root that is already inflated.
 */
package city.foxshare.venus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import city.foxshare.venus.R;
import city.foxshare.venus.ui.page.home.HomeViewModel;

import com.donkingliang.labels.LabelsView;
import com.qmuiteam.qmui.alpha.QMUIAlphaButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

/**
 * Callers hold this abstract type, and the object they get back is the concrete subclass the base
 * factory builds for this layout.
 */
public abstract class ActivitySearchDestinationBinding extends ViewDataBinding {
  @NonNull
  public final QMUIAlphaImageButton backButton;

  @NonNull
  public final QMUIAlphaButton searchButton;

  @NonNull
  public final LabelsView historyLabels;

  @NonNull
  public final LabelsView hotLabels;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Assigning this public field directly skips setVm, so no dirty bit is set and no rebind is
   * requested; go through the setter to refresh the views.
   */
  @Bindable
  public HomeViewModel vm;

  @Bindable
  public ListAdapter adapter;

  /**
   * The subclass passes the views already cast from its mapped view array, and _localFieldCount
   * sizes the base class's table of observed LiveData slots.
   */
  public ActivitySearchDestinationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QMUIAlphaImageButton backButton, QMUIAlphaButton searchButton,
      LabelsView historyLabels, LabelsView hotLabels, SearchView searchView, TextView emptyText,
      Toolbar toolbar, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.searchButton = searchButton;
    this.historyLabels = historyLabels;
    this.hotLabels = hotLabels;
    this.searchView = searchView;
    this.emptyText = emptyText;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
  }

  public abstract void setVm(@Nullable HomeViewModel vm);

  @Nullable
  public HomeViewModel getVm() {
    return vm;
  }

  public abstract void setAdapter(@Nullable ListAdapter adapter);

  @Nullable
  public ListAdapter getAdapter() {
    return adapter;
  }

  /**
   * Uses the default binding component; with attachToRoot false, root only supplies layout params
   * and the caller adds the view itself.
   */
  @NonNull
  public static ActivitySearchDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySearchDestinationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The explicit component is handed to inflateInternal, which inflates this layout and returns
   * the binding built for it.
   */
  @Deprecated
  @NonNull
  public static ActivitySearchDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchDestinationBinding>inflateInternal(inflater, R.layout.activity_search_destination, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySearchDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchDestinationBinding>inflateInternal(inflater, R.layout.activity_search_destination, null, false, component);
  }

  /**
   * The view should be the root inflated from activity_search_destination, because the layout id
   * passed on selects which binding class is built.
   */
  public static ActivitySearchDestinationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchDestinationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySearchDestinationBinding)bind(component, view, R.layout.activity_search_destination);
  }
}
