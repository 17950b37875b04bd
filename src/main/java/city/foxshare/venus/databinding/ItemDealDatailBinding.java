/*
 * Base type for the item_deal_datail layout binding. It holds four text views and a bindable
 * CapitalDetailInfo in mInfo, read through getInfo and written through the abstract setInfo that
 * the concrete class supplies. The inflate overloads end in inflateInternal with
 * R.layout.item_deal_datail, and the bind overloads end in ViewDataBinding.bind. The short forms
 * pass DataBindingUtil.getDefaultComponent().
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
import city.foxshare.venus.model.entity.CapitalDetailInfo;

public abstract class ItemDealDatailBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  /**
   * Marked bindable as the info property; the concrete class accepts it under variable id 3 in
   * setVariable.
   */
  @Bindable
  public CapitalDetailInfo mInfo;

  /**
   * The views are stored in the order passed, so the concrete class must pass its array slots in
   * this argument order. _localFieldCount is the number of observable fields tracked; the concrete
   * class passes 0.
   */
  public ItemDealDatailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstText, TextView secondText, TextView thirdText, TextView fourthText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }

  public abstract void setInfo(@Nullable CapitalDetailInfo info);

  @Nullable
  public CapitalDetailInfo getInfo() {
    // Returns the last value stored by setInfo, or null before any call.
    return mInfo;
  }

  @NonNull
  public static ItemDealDatailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDealDatailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDealDatailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the root comes back detached and without parent layout params.
    return ViewDataBinding.<ItemDealDatailBinding>inflateInternal(inflater, R.layout.item_deal_datail, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemDealDatailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent true adds the root to parent; otherwise parent only supplies layout params.
    return ViewDataBinding.<ItemDealDatailBinding>inflateInternal(inflater, R.layout.item_deal_datail, parent, attachToParent, component);
  }

  public static ItemDealDatailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDealDatailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast matches only views inflated from item_deal_datail.
    return (ItemDealDatailBinding)bind(component, view, R.layout.item_deal_datail);
  }
}
