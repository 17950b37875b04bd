/*
 * Declares the view and variable contract for the activity_wallet layout. It holds a withdraw
 * button, a swipe-refresh container and a balance text view, plus a bindable
 * WalletActivity.ClickProxy and MineViewModel. The subclass supplies the views by constructor
 * position and implements the abstract setters, which decide how a change is recorded. Every
 * static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_wallet, and the non-deprecated ones pass
 * DataBindingUtil.getDefaultComponent().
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import city.foxshare.venus.R;
import city.foxshare.venus.ui.page.mine.MineViewModel;
import city.foxshare.venus.ui.page.mine.activity.WalletActivity;

import com.qmuiteam.qmui.alpha.QMUIAlphaButton;

public abstract class ActivityWalletBinding extends ViewDataBinding {
  @NonNull
  public final QMUIAlphaButton withdrawButton;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView balanceText;

  @Bindable
  public WalletActivity.ClickProxy mClick;

  @Bindable
  public MineViewModel mVm;

  /**
   * _localFieldCount is the number of observable slots the subclass will register; the three views
   * arrive already located and cast.
   */
  public ActivityWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIAlphaButton withdrawButton, SwipeRefreshLayout refreshLayout, TextView balanceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.withdrawButton = withdrawButton;
    this.refreshLayout = refreshLayout;
    this.balanceText = balanceText;
  }

  /**
   * Left abstract so the subclass decides whether a new proxy triggers a rebind.
   */
  public abstract void setClick(@Nullable WalletActivity.ClickProxy click);

  @Nullable
  public WalletActivity.ClickProxy getClick() {
    return mClick;
  }

  /**
   * Left abstract so the subclass decides whether a new view model triggers a rebind.
   */
  public abstract void setVm(@Nullable MineViewModel vm);

  @Nullable
  public MineViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which XML is inflated and which subclass is created, so the result
    // must be this type.
    return ViewDataBinding.<ActivityWalletBinding>inflateInternal(inflater, R.layout.activity_wallet, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the view unattached, without parent layout
    // params.
    return ViewDataBinding.<ActivityWalletBinding>inflateInternal(inflater, R.layout.activity_wallet, null, false, component);
  }

  public static ActivityWalletBinding bind(@NonNull View view) {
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
  public static ActivityWalletBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_wallet.
    return (ActivityWalletBinding)bind(component, view, R.layout.activity_wallet);
  }
}
