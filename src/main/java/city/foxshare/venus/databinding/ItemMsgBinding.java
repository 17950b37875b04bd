/*
 * Holds the title, time and content text views of the message row layout and the MsgInfo item
 * shown in it, with static ways to create the binding. The inflate overloads without a component
 * pass DataBindingUtil's default component to the deprecated ones. Those inflate R.layout.item_msg
 * through inflateInternal. bind instead wraps a view inflated earlier. The item is assigned
 * through the abstract setInfo.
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
import city.foxshare.venus.model.entity.MsgInfo;

public abstract class ItemMsgBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView titleView;

  /**
   * getInfo returns this reference, which is null until it is set.
   */
  @Bindable
  public MsgInfo mInfo;

  /**
   * Keeps the three located text views. The remaining arguments are handed to ViewDataBinding.
   */
  public ItemMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentView, TextView timeView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.timeView = timeView;
    this.titleView = titleView;
  }

  public abstract void setInfo(@Nullable MsgInfo info);

  @Nullable
  public MsgInfo getInfo() {
    return mInfo;
  }

  @NonNull
  public static ItemMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false the row comes back detached, and root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMsgBinding>inflateInternal(inflater, R.layout.item_msg, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemMsgBinding>inflateInternal(inflater, R.layout.item_msg, null, false, component);
  }

  public static ItemMsgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMsgBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of item_msg for the cast to this type to hold.
    return (ItemMsgBinding)bind(component, view, R.layout.item_msg);
  }
}
