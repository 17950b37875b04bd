/*
 * Abstract binding for activity_nav_detail that holds the NavModel plus direct references to the
 * action button, the container and the name and time text views. All inflate and bind overloads
 * resolve to R.layout.activity_nav_detail. The concrete subclass passes the located views into the
 * constructor, which stores them in final fields before anything else runs.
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

import city.foxshare.venus.R;
import city.foxshare.venus.ui.page.nav.NavModel;

import com.qmuiteam.qmui.alpha.QMUIAlphaButton;

public abstract class ActivityNavDetailBinding extends ViewDataBinding {

  @NonNull
  public static ActivityNavDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNavDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNavDetailBinding>inflateInternal(inflater, R.layout.activity_nav_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNavDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNavDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without attaching to a parent; the caller adds getRoot() to its own hierarchy.
    return ViewDataBinding.<ActivityNavDetailBinding>inflateInternal(inflater, R.layout.activity_nav_detail, null, false, component);
  }

  public static ActivityNavDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNavDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityNavDetailBinding)bind(component, view, R.layout.activity_nav_detail);
  }

  @Nullable
  public NavModel getVm() {
    return vm;
  }

  public abstract void setVm(@Nullable NavModel vm);

  /**
   * The four views arrive already resolved from the mapped binding array in this fixed parameter
   * order. The two TextViews share a type, so swapping them would still compile.
   */
  public ActivityNavDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIAlphaButton actionButton, RelativeLayout container, TextView nameText, TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.container = container;
    this.nameText = nameText;
    this.timeText = timeText;
  }

  @Bindable
  public NavModel vm;

  /**
   * No binding expression writes to this button; any click listener has to be set by calling code.
   */
  @NonNull
  public final QMUIAlphaButton actionButton;

  @NonNull
  public final RelativeLayout container;

  /**
   * Filled from the park item's name on every rebind in ActivityNavDetailBindingImpl.
   */
  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;
}
