/*
 * Abstract binding for activity_publish_loc that keeps a toolbar, a SearchView, two QMUI alpha
 * buttons, an ImageView, a TextView and a RecyclerView as final view fields. Two bindable values
 * feed it: the HomeViewModel, whose LiveData values the subclass observes, and the ListAdapter,
 * which the subclass installs on the RecyclerView. Subclasses resolve the views and pass them to
 * the constructor, and they implement setVm and setAdapter. The static factories all resolve to
 * the activity_publish_loc layout id.
 */
package city.foxshare.venus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

import com.qmuiteam.qmui.alpha.QMUIAlphaButton;

public abstract class ActivityPublishLocBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final QMUIAlphaButton buttonLeft;

  @NonNull
  public final QMUIAlphaButton buttonRight;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  @Bindable
  public HomeViewModel mVm;

  @Bindable
  public ListAdapter mAdapter;

  /**
   * Takes every view already resolved and cast; the subclass passes 3 as _localFieldCount, one
   * slot for each view-model LiveData value it observes.
   */
  public ActivityPublishLocBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, QMUIAlphaButton buttonLeft, QMUIAlphaButton buttonRight,
      SearchView searchView, Toolbar toolbar, TextView textView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.buttonLeft = buttonLeft;
    this.buttonRight = buttonRight;
    this.searchView = searchView;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  /**
   * Implementations store the model; the concrete class also marks it dirty and queues a rebind.
   */
  public abstract void setVm(@Nullable HomeViewModel vm);

  @Nullable
  public HomeViewModel getVm() {
    return mVm;
  }

  /**
   * The adapter is applied to recyclerView during a later binding pass, not when it is stored.
   */
  public abstract void setAdapter(@Nullable ListAdapter adapter);

  @Nullable
  public ListAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static ActivityPublishLocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPublishLocBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so the caller must attach the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPublishLocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPublishLocBinding>inflateInternal(inflater, R.layout.activity_publish_loc, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityPublishLocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given and attachToRoot is true, the inflated view is added to root immediately.
    return ViewDataBinding.<ActivityPublishLocBinding>inflateInternal(inflater, R.layout.activity_publish_loc, root, attachToRoot, component);
  }

  public static ActivityPublishLocBinding bind(@NonNull View view) {
    // Uses the default component; the view must be a root inflated from activity_publish_loc.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPublishLocBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base class result to this binding type.
    return (ActivityPublishLocBinding)bind(component, view, R.layout.activity_publish_loc);
  }
}
