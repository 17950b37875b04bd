/*
 * Holds the check box and two text views of the monthly park row layout together with its
 * PrivateParkInfo item, and offers static inflate and bind entry points. Overloads without a
 * component supply DataBindingUtil's default and delegate to the deprecated forms. Those forms
 * inflate R.layout.item_month_park through inflateInternal. bind wraps a view already inflated
 * from that layout. Setting the item is left to the abstract setInfo.
 */
package city.foxshare.venus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import city.foxshare.venus.R;
import city.foxshare.venus.model.entity.PrivateParkInfo;

public abstract class ItemMonthParkBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox selectBox;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView statusView;

  /**
   * Current item. It is null until setInfo runs, and getInfo returns the stored reference.
   */
  @Bindable
  public PrivateParkInfo mInfo;

  /**
   * Stores the three views found in the layout. The remaining arguments go to ViewDataBinding.
   */
  public ItemMonthParkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox selectBox, TextView nameView, TextView statusView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectBox = selectBox;
    this.nameView = nameView;
    this.statusView = statusView;
  }

  public abstract void setInfo(@Nullable PrivateParkInfo info);

  @Nullable
  public PrivateParkInfo getInfo() {
    return mInfo;
  }

  @NonNull
  public static ItemMonthParkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMonthParkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMonthParkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMonthParkBinding>inflateInternal(inflater, R.layout.item_month_park, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemMonthParkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the row comes back detached and gets no parent layout
    // parameters.
    return ViewDataBinding.<ItemMonthParkBinding>inflateInternal(inflater, R.layout.item_month_park, null, false, component);
  }

  public static ItemMonthParkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMonthParkBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of item_month_park for the cast to this type to hold.
    return (ItemMonthParkBinding)bind(component, view, R.layout.item_month_park);
  }
}
