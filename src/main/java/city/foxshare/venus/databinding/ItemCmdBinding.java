/*
 * Base type for the item_cmd layout binding, exposing its one QMUIAlphaButton. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.item_cmd, and every bind overload
 * ends in ViewDataBinding.bind. The library therefore picks the concrete binding class from the
 * layout id. Overloads without a component argument fill in DataBindingUtil.getDefaultComponent().
 */
package city.foxshare.venus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import city.foxshare.venus.R;

import com.qmuiteam.qmui.alpha.QMUIAlphaButton;

public abstract class ItemCmdBinding extends ViewDataBinding {
  @NonNull
  public final QMUIAlphaButton button;

  public ItemCmdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIAlphaButton button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }

  @NonNull
  public static ItemCmdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the inflated root is added to parent; parent also supplies the
    // layout params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCmdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCmdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false leave the inflated root detached, with no layout params from a
    // parent.
    return ViewDataBinding.<ItemCmdBinding>inflateInternal(inflater, R.layout.item_cmd, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemCmdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemCmdBinding>inflateInternal(inflater, R.layout.item_cmd, parent, attachToParent, component);
  }

  public static ItemCmdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCmdBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast matches only views whose layout is item_cmd.
    return (ItemCmdBinding)bind(component, view, R.layout.item_cmd);
  }
}
