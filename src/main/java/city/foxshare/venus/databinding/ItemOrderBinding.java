/*
 * Gives typed access to item_order, one row of the order list. The constructor receives six
 * buttons, two LinearLayout containers and eight texts from the mapped view tree and stores them
 * as final fields. The order is held in mInfo, which the abstract setInfo writes and getInfo
 * returns. The inflate and bind overloads look up DataBindingUtil's default component and pass
 * R.layout.item_order to ViewDataBinding, so each row uses this binding type.
 */
package city.foxshare.venus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import city.foxshare.venus.R;
import city.foxshare.venus.model.entity.OrderInfo;

import com.qmuiteam.qmui.alpha.QMUIAlphaButton;

/**
 * Binding for one order in the order list: its texts, the button row and the single-button row,
 * with the order as the info variable.
 */
public abstract class ItemOrderBinding extends ViewDataBinding {
  /**
   * Four of the six buttons are cancel, navigate, open and share park; mBtnSingle and
   * mBtnSingleCancel are declared separately from them.
   */
  @NonNull
  public final QMUIAlphaButton mBtnCancel;

  @NonNull
  public final QMUIAlphaButton mBtnNav;

  @NonNull
  public final QMUIAlphaButton mBtnOpen;

  @NonNull
  public final QMUIAlphaButton mBtnSharePark;

  @NonNull
  public final QMUIAlphaButton mBtnSingle;

  @NonNull
  public final QMUIAlphaButton mBtnSingleCancel;

  /**
   * Container views kept as fields, so their visibility can be changed as a whole rather than
   * button by button.
   */
  @NonNull
  public final LinearLayout mLayoutBottom;

  @NonNull
  public final LinearLayout mLayoutBtn;

  @NonNull
  public final TextView mTvAddress;

  @NonNull
  public final TextView mTvHint;

  @NonNull
  public final TextView mTvMoney;

  @NonNull
  public final TextView mTvName;

  @NonNull
  public final TextView mTvNo;

  @NonNull
  public final TextView mTvStatus;

  @NonNull
  public final TextView mTvTime;

  @NonNull
  public final TextView mTvType;

  /**
   * The order shown in this row; getInfo returns it, or null before setInfo runs.
   */
  @Bindable
  public OrderInfo mInfo;

  /**
   * The sixteen views are stored unchanged and unchecked, in the order the parameters list them.
   */
  public ItemOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIAlphaButton mBtnCancel,
      QMUIAlphaButton mBtnNav,
      QMUIAlphaButton mBtnOpen,
      QMUIAlphaButton mBtnSharePark,
      QMUIAlphaButton mBtnSingle,
      QMUIAlphaButton mBtnSingleCancel,
      LinearLayout mLayoutBottom,
      LinearLayout mLayoutBtn,
      TextView mTvAddress,
      TextView mTvHint,
      TextView mTvMoney,
      TextView mTvName,
      TextView mTvNo,
      TextView mTvStatus,
      TextView mTvTime,
      TextView mTvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mBtnCancel = mBtnCancel;
    this.mBtnNav = mBtnNav;
    this.mBtnOpen = mBtnOpen;
    this.mBtnSharePark = mBtnSharePark;
    this.mBtnSingle = mBtnSingle;
    this.mBtnSingleCancel = mBtnSingleCancel;
    this.mLayoutBottom = mLayoutBottom;
    this.mLayoutBtn = mLayoutBtn;
    this.mTvAddress = mTvAddress;
    this.mTvHint = mTvHint;
    this.mTvMoney = mTvMoney;
    this.mTvName = mTvName;
    this.mTvNo = mTvNo;
    this.mTvStatus = mTvStatus;
    this.mTvTime = mTvTime;
    this.mTvType = mTvType;
  }

  /**
   * Left abstract; the concrete binding decides which views are refreshed from the order.
   */
  public abstract void setInfo(@Nullable OrderInfo info);

  @Nullable
  public OrderInfo getInfo() {
    return mInfo;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component; with attachToRoot false, as is usual for list rows, the
    // caller attaches the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the row's root layout params are not resolved against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemOrderBinding bind(@NonNull View view) {
    // The view must come from an item_order inflation, because the lookup is keyed by that layout
    // id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is what chooses the binding class the mapper returns.
    return ViewDataBinding.<ItemOrderBinding>inflateInternal(inflater, R.layout.item_order, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as above, with no parent and nothing attached.
    return ViewDataBinding.<ItemOrderBinding>inflateInternal(inflater, R.layout.item_order, null, false, component);
  }

  @Deprecated
  public static ItemOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails if the view was inflated from a different layout.
    return (ItemOrderBinding)bind(component, view, R.layout.item_order);
  }
}
