/*
 * Holds the icon, name, message, time and extra views of the message type row layout along with a
 * MsgTypeInfo item, and supplies static inflate and bind entry points. The overloads without a
 * component pass DataBindingUtil's default component to the deprecated ones. Those inflate
 * R.layout.item_msg_type through inflateInternal. bind wraps an existing view of that layout. The
 * icon is a QMUI QMUIRadiusImageView and the rest are TextViews. The item is assigned through the
 * abstract setInfo.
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
import city.foxshare.venus.model.entity.MsgTypeInfo;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public abstract class ItemMsgTypeBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRadiusImageView iconView;

  @NonNull
  public final TextView extraView;

  @NonNull
  public final TextView msgView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView nameView;

  /**
   * getInfo returns this reference, which stays null until the item is set.
   */
  @Bindable
  public MsgTypeInfo mInfo;

  /**
   * Keeps the five located views in final fields. The binding component, root and field count go
   * to ViewDataBinding.
   */
  public ItemMsgTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRadiusImageView iconView, TextView extraView, TextView msgView, TextView timeView,
      TextView nameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.extraView = extraView;
    this.msgView = msgView;
    this.timeView = timeView;
    this.nameView = nameView;
  }

  public abstract void setInfo(@Nullable MsgTypeInfo info);

  @Nullable
  public MsgTypeInfo getInfo() {
    return mInfo;
  }

  @NonNull
  public static ItemMsgTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMsgTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the returned row is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMsgTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMsgTypeBinding>inflateInternal(inflater, R.layout.item_msg_type, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemMsgTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemMsgTypeBinding>inflateInternal(inflater, R.layout.item_msg_type, null, false, component);
  }

  public static ItemMsgTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMsgTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of item_msg_type. The result is cast to this abstract type.
    return (ItemMsgTypeBinding)bind(component, view, R.layout.item_msg_type);
  }
}
