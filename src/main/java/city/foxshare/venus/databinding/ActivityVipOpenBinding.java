/*
 * Declares the view and variable contract for the activity_vip_open layout. It holds nine final
 * view references, a bindable VipOpenActivity.ClickProxy and a bindable MineViewModel. The
 * subclass passes the views in through the constructor and implements the abstract setters, which
 * decide whether a change marks the binding dirty. All static inflate and bind overloads end in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_vip_open, and the non-deprecated
 * ones supply DataBindingUtil.getDefaultComponent().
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
import city.foxshare.venus.ui.page.mine.MineViewModel;
import city.foxshare.venus.ui.page.mine.activity.VipOpenActivity;

import com.qmuiteam.qmui.alpha.QMUIAlphaButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;

public abstract class ActivityVipOpenBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final QMUIAlphaButton openButton;

  @NonNull
  public final QMUIAlphaTextView priceText;

  @NonNull
  public final QMUIAlphaTextView titleText;

  @NonNull
  public final TextView expireText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final QMUIAlphaTextView ruleText;

  @NonNull
  public final QMUIAlphaTextView agreementText;

  @NonNull
  public final QMUIAlphaTextView payText;

  @Bindable
  public VipOpenActivity.ClickProxy click;

  @Bindable
  public MineViewModel vm;

  /**
   * The subclass fills these parameters by position, so reordering two parameters of the same type
   * would still compile but would bind the wrong widgets.
   */
  public ActivityVipOpenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, QMUIAlphaButton openButton, QMUIAlphaTextView priceText,
      QMUIAlphaTextView titleText, TextView expireText, TextView tipText,
      QMUIAlphaTextView ruleText, QMUIAlphaTextView agreementText, QMUIAlphaTextView payText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.openButton = openButton;
    this.priceText = priceText;
    this.titleText = titleText;
    this.expireText = expireText;
    this.tipText = tipText;
    this.ruleText = ruleText;
    this.agreementText = agreementText;
    this.payText = payText;
  }

  /**
   * Left abstract so the subclass decides whether a new proxy marks the binding dirty.
   */
  public abstract void setClick(@Nullable VipOpenActivity.ClickProxy click);

  @Nullable
  public VipOpenActivity.ClickProxy getClick() {
    return click;
  }

  /**
   * Left abstract so the subclass decides whether a new view model marks the binding dirty.
   */
  public abstract void setVm(@Nullable MineViewModel vm);

  @Nullable
  public MineViewModel getVm() {
    return vm;
  }

  @NonNull
  public static ActivityVipOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the app's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead
   * of type DataBindingComponent.
   *
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ActivityVipOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which XML is inflated and which subclass is created, so the result
    // must be this type.
    return ViewDataBinding.<ActivityVipOpenBinding>inflateInternal(inflater, R.layout.activity_vip_open, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVipOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method received DataBindingComponent instance as type Object instead
   * of type DataBindingComponent.
   *
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ActivityVipOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the view unattached, without parent layout
    // params.
    return ViewDataBinding.<ActivityVipOpenBinding>inflateInternal(inflater, R.layout.activity_vip_open, null, false, component);
  }

  public static ActivityVipOpenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method was deprecated in favor of {@link #bind(View)} which doesn't
   * require the usage of a DataBindingComponent that is of type Object instead
   * of type DataBindingComponent.
   *
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityVipOpenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_vip_open.
    return (ActivityVipOpenBinding)bind(component, view, R.layout.activity_vip_open);
  }
}
