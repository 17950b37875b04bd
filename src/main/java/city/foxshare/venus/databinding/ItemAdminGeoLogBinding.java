/*
 * Declares the two text views and the bindable GeoLog variable of an admin geo-log item layout,
 * plus static inflate and bind factories for it. The setter is left to a subclass. Overloads
 * without a component use DataBindingUtil's default one, and every path ends in inflateInternal or
 * ViewDataBinding.bind with the same layout id.
 */
package city.foxshare.venus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import city.foxshare.venus.R;
import city.foxshare.venus.model.entity.GeoLog;

public abstract class ItemAdminGeoLogBinding extends ViewDataBinding {
  /**
   * Written by the subclass setter and returned unchanged by getInfo.
   */
  @Bindable
  public GeoLog mInfo;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  /**
   * ItemAdminGeoLogBindingImpl passes 0 here, since it observes no fields.
   */
  public ItemAdminGeoLogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvStatus, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  public abstract void setInfo(@Nullable GeoLog info);

  @Nullable
  public GeoLog getInfo() {
    return mInfo;
  }

  @Deprecated
  @NonNull
  public static ItemAdminGeoLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<ItemAdminGeoLogBinding>inflateInternal(inflater, R.layout.item_admin_geo_log, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAdminGeoLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAdminGeoLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAdminGeoLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ItemAdminGeoLogBinding>inflateInternal(inflater, R.layout.item_admin_geo_log, null, false, component);
  }

  public static ItemAdminGeoLogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAdminGeoLogBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding of an already-inflated view by this layout id and casts it to this type.
    return (ItemAdminGeoLogBinding)bind(component, view, R.layout.item_admin_geo_log);
  }
}
