/*
 * Declares the abstract binding for the home fragment layout. It holds final references to the
 * layout's views, and a concrete subclass supplies them through the constructor and implements
 * setClick and setVm. The getters read the two @Bindable fields that those setters fill. The
 * static inflate and bind overloads all resolve to R.layout.fragment_home and fall back to the
 * default binding component when none is given.
 */
package city.foxshare.venus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import city.foxshare.venus.R;
import city.foxshare.venus.ui.page.home.HomeFragment;
import city.foxshare.venus.ui.page.home.HomeViewModel;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;
import com.youth.banner.Banner;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final QMUIAlphaTextView btnModify;

  @NonNull
  public final Banner carouselBanner;

  @NonNull
  public final QMUIAlphaButton choseAdmin;

  @NonNull
  public final FloatingActionButton fabAdAdmin;

  @NonNull
  public final FloatingActionButton fabAdConfig;

  @NonNull
  public final View line;

  @NonNull
  public final QMUIAlphaImageButton mBtnLocation;

  @NonNull
  public final QMUIRoundRelativeLayout mLayoutBottom;

  @NonNull
  public final LinearLayout mLayoutFind;

  @NonNull
  public final LinearLayout mLayoutScan;

  @NonNull
  public final LinearLayout mLayoutShareTuan;

  @NonNull
  public final QMUIRoundRelativeLayout mLayoutCenter;

  @NonNull
  public final QMUIRoundRelativeLayout mLayoutTop;

  @NonNull
  public final SwipeRefreshLayout mRefresh;

  @NonNull
  public final QMUIAlphaTextView mTvLocation;

  @NonNull
  public final RelativeLayout mTvPark;

  @NonNull
  public final TextView mTvScan;

  @NonNull
  public final QMUIAlphaTextView mTvScanTitle;

  @NonNull
  public final TextView mTvSearch;

  @NonNull
  public final TextView mTvShareResponse;

  @NonNull
  public final TextView mTvShareTitle;

  @NonNull
  public final QMUIAlphaTextView mTvWallet;

  @NonNull
  public final TextView mTvWalletTitle;

  @NonNull
  public final TextView mTvParkTitle;

  @NonNull
  public final RecyclerView shareList;

  /**
   * Filled by the subclass's setClick and read when a view is clicked, so a null value turns
   * clicks into no-ops.
   */
  @Bindable
  public HomeFragment.ClickHandler mClick;

  /**
   * Filled by the subclass's setVm; the concrete binding only stores it.
   */
  @Bindable
  public HomeViewModel mVm;

  /**
   * Parameter order must match the casts in the subclass constructor; swapping two views of the
   * same type would bind the wrong view without any error.
   */
  public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIAlphaTextView btnModify, Banner carouselBanner, QMUIAlphaButton choseAdmin,
      FloatingActionButton fabAdAdmin, FloatingActionButton fabAdConfig, View line,
      QMUIAlphaImageButton mBtnLocation, QMUIRoundRelativeLayout mLayoutBottom,
      LinearLayout mLayoutFind, LinearLayout mLayoutScan, LinearLayout mLayoutShareTuan,
      QMUIRoundRelativeLayout mLayoutCenter, QMUIRoundRelativeLayout mLayoutTop,
      SwipeRefreshLayout mRefresh,
      QMUIAlphaTextView mTvLocation, RelativeLayout mTvPark, TextView mTvScan,
      QMUIAlphaTextView mTvScanTitle, TextView mTvSearch, TextView mTvShareResponse,
      TextView mTvShareTitle, QMUIAlphaTextView mTvWallet, TextView mTvWalletTitle,
      TextView mTvParkTitle, RecyclerView shareList) {
    // _localFieldCount is the number of observable fields the base class tracks; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnModify = btnModify;
    this.carouselBanner = carouselBanner;
    this.choseAdmin = choseAdmin;
    this.fabAdAdmin = fabAdAdmin;
    this.fabAdConfig = fabAdConfig;
    this.line = line;
    this.mBtnLocation = mBtnLocation;
    this.mLayoutBottom = mLayoutBottom;
    this.mLayoutFind = mLayoutFind;
    this.mLayoutScan = mLayoutScan;
    this.mLayoutShareTuan = mLayoutShareTuan;
    this.mLayoutCenter = mLayoutCenter;
    this.mLayoutTop = mLayoutTop;
    this.mRefresh = mRefresh;
    this.mTvLocation = mTvLocation;
    this.mTvPark = mTvPark;
    this.mTvScan = mTvScan;
    this.mTvScanTitle = mTvScanTitle;
    this.mTvSearch = mTvSearch;
    this.mTvShareResponse = mTvShareResponse;
    this.mTvShareTitle = mTvShareTitle;
    this.mTvWallet = mTvWallet;
    this.mTvWalletTitle = mTvWalletTitle;
    this.mTvParkTitle = mTvParkTitle;
    this.shareList = shareList;
  }

  /**
   * The subclass stores the handler, marks it dirty and requests a rebind.
   */
  public abstract void setClick(@Nullable HomeFragment.ClickHandler click);

  @Nullable
  public HomeFragment.ClickHandler getClick() {
    return mClick;
  }

  /**
   * The subclass only stores the model, so setting it schedules no rebind.
   */
  public abstract void setVm(@Nullable HomeViewModel vm);

  @Nullable
  public HomeViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the component registered through DataBindingUtil as the default.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // inflateInternal inflates the fragment_home layout into the parent and creates the matching
    // binding for it.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Variant with no parent, so the view is inflated detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToParent false: the caller must add the returned root to a hierarchy
    // itself.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    // Binds an already inflated view, which is expected to be the root of the fragment_home
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind resolves the binding for this layout id, and the cast narrows it to this type.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
