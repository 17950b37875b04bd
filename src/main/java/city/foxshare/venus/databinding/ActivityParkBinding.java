/*
 * Abstract binding for activity_park that holds a HomeViewModel and final references to the ten
 * views the layout exposes, from header widgets to the list and its refresh and state containers.
 * All inflate and bind overloads resolve to R.layout.activity_park, with the default binding
 * component unless one is given. The concrete subclass resolves the views and passes them to the
 * constructor. Only the cover image and the name text are written by bindings; the rest are plain
 * handles for calling code.
 */
package city.foxshare.venus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import city.foxshare.venus.R;
import city.foxshare.venus.ui.page.home.HomeViewModel;

import com.alipictures.statemanager.StateLayout;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public abstract class ActivityParkBinding extends ViewDataBinding {

  @NonNull
  public static ActivityParkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityParkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityParkBinding>inflateInternal(inflater, R.layout.activity_park, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityParkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityParkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without attaching to a parent; the caller adds getRoot() to its hierarchy itself.
    return ViewDataBinding.<ActivityParkBinding>inflateInternal(inflater, R.layout.activity_park, null, false, component);
  }

  public static ActivityParkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityParkBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityParkBinding)bind(component, view, R.layout.activity_park);
  }

  @Nullable
  public HomeViewModel getVm() {
    return vm;
  }

  public abstract void setVm(@Nullable HomeViewModel vm);

  /**
   * Four parameters are TextViews, so the argument order alone decides which field gets which
   * view; a swap would still compile.
   */
  public ActivityParkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIAlphaImageButton backButton, QMUIRadiusImageView coverImage, RelativeLayout headerLayout,
      SwipeRefreshLayout refreshLayout, TextView distanceText, TextView priceText,
      TextView nameText, RecyclerView recyclerView, StateLayout stateLayout, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.coverImage = coverImage;
    this.headerLayout = headerLayout;
    this.refreshLayout = refreshLayout;
    this.distanceText = distanceText;
    this.priceText = priceText;
    this.nameText = nameText;
    this.recyclerView = recyclerView;
    this.stateLayout = stateLayout;
    this.statusText = statusText;
  }

  /**
   * Writing this directly skips setVm, so no dirty flag, property notification or rebind follows.
   */
  @Bindable
  public HomeViewModel vm;

  @NonNull
  public final QMUIAlphaImageButton backButton;

  /**
   * Receives the FoxPark image URL through ImageBindingAdapter.loadImage on each rebind.
   */
  @NonNull
  public final QMUIRadiusImageView coverImage;

  @NonNull
  public final RelativeLayout headerLayout;

  /**
   * Not touched by any binding expression; refresh listeners and refresh state must be handled by
   * calling code.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView nameText;

  /**
   * The list is not bound here; adapters and layout managers are attached by calling code.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TextView statusText;
}
