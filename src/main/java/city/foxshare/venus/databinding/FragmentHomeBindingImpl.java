/*
 * Concrete home fragment binding. It maps the layout into 30 slots, hands the fragment's views to
 * the parent constructor and keeps five more views of its own. On a full binding pass it attaches
 * twelve click listeners. Each listener carries a source id and leads into
 * _internalCallbackOnClick, which dispatches to the ClickHandler stored by setClick. There are no
 * includes and no observed fields. mDirtyFlags, touched under the object lock, tracks 0x4 for a
 * full invalidate and 0x2 for a new click handler, and only 0x4 changes any view.
 */
package city.foxshare.venus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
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

import unnamed.ViewClickListener;

public class FragmentHomeBindingImpl extends FragmentHomeBinding implements ViewClickListener.ClickCallback {
  /**
   * The layout has no includes, so mapBindings gets null here.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Each entry maps a view id, raw or from R.id, to a slot from 13 to 29; these are the views
    // with no binding expression, found by id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131231231, 13);
    sViewsWithIds.put(2131231186, 14);
    sViewsWithIds.put(R.id.mLayoutTop, 15);
    sViewsWithIds.put(2131231108, 16);
    sViewsWithIds.put(2131231206, 17);
    sViewsWithIds.put(2131231278, 18);
    sViewsWithIds.put(2131231281, 19);
    sViewsWithIds.put(2131231289, 20);
    sViewsWithIds.put(2131231251, 21);
    sViewsWithIds.put(2131231232, 22);
    sViewsWithIds.put(2131231140, 23);
    sViewsWithIds.put(R.id.mLayoutBottom, 24);
    sViewsWithIds.put(R.id.mTvParkTitle, 25);
    sViewsWithIds.put(2131231205, 26);
    sViewsWithIds.put(2131231204, 27);
    sViewsWithIds.put(2131231446, 28);
    sViewsWithIds.put(2131231201, 29);
  }

  // views
  @NonNull
  public final QMUIAlphaButton mboundView1;

  @NonNull
  public final QMUIAlphaTextView mboundView5;

  @NonNull
  public final QMUIAlphaTextView mboundView6;

  @NonNull
  public final QMUIAlphaTextView mboundView7;

  @NonNull
  public final QMUIAlphaButton mboundView9;

  // listeners
  public final View.OnClickListener mCallback8;

  public final View.OnClickListener mCallback14;

  public final View.OnClickListener mCallback3;

  public final View.OnClickListener mCallback9;

  public final View.OnClickListener mCallback15;

  public final View.OnClickListener mCallback4;

  public final View.OnClickListener mCallback10;

  public final View.OnClickListener mCallback7;

  public final View.OnClickListener mCallback13;

  public final View.OnClickListener mCallback2;

  public final View.OnClickListener mCallback16;

  public final View.OnClickListener mCallback11;

  //dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Thirty slots: 0 to 12 come from views tagged in the layout, 13 to 29 from the id map above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
  }

  private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order feeds the parent fields: 0 mRefresh (the root), 1 mTvScanTitle, 2 mBtnLocation, 3
    // mTvLocation, 4 btnModify, 8 mTvWallet, 11 and 12 the two action buttons; reordering breaks
    // the casts.
    super(bindingComponent, root, 0, (QMUIAlphaTextView) bindings[4],
        (Banner) bindings[16], (QMUIAlphaButton) bindings[23],
        (FloatingActionButton) bindings[11], (FloatingActionButton) bindings[12],
        (View) bindings[14], (QMUIAlphaImageButton) bindings[2],
        (QMUIRoundRelativeLayout) bindings[24], (LinearLayout) bindings[29],
        (LinearLayout) bindings[27], (LinearLayout) bindings[26],
        (QMUIRoundRelativeLayout) bindings[17], (QMUIRoundRelativeLayout) bindings[15],
        (SwipeRefreshLayout) bindings[0], (QMUIAlphaTextView) bindings[3],
        (RelativeLayout) bindings[13], (TextView) bindings[22],
        (QMUIAlphaTextView) bindings[1], (TextView) bindings[21],
        (TextView) bindings[18], (TextView) bindings[19],
        (QMUIAlphaTextView) bindings[8], (TextView) bindings[20],
        (TextView) bindings[25], (RecyclerView) bindings[28]);
    // mboundView1 is read from slot 10, not slot 1, because slot 1 already holds mTvScanTitle.
    this.mboundView1 = (QMUIAlphaButton) bindings[10];
    this.mboundView1.setTag(null);
    this.mboundView5 = (QMUIAlphaTextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (QMUIAlphaTextView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (QMUIAlphaTextView) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView9 = (QMUIAlphaButton) bindings[9];
    this.mboundView9.setTag(null);
    // Parent-held views that get listeners also have their lookup tags cleared.
    this.btnModify.setTag(null);
    this.fabAdAdmin.setTag(null);
    this.fabAdConfig.setTag(null);
    this.mBtnLocation.setTag(null);
    this.mRefresh.setTag(null);
    this.mTvLocation.setTag(null);
    this.mTvScanTitle.setTag(null);
    this.mTvWallet.setTag(null);
    setRootTag(root);
    // listeners
    mCallback8 = new ViewClickListener(this, 5);
    mCallback14 = new ViewClickListener(this, 11);
    mCallback3 = new ViewClickListener(this, 1);
    mCallback9 = new ViewClickListener(this, 6);
    mCallback15 = new ViewClickListener(this, 12);
    mCallback4 = new ViewClickListener(this, 2);
    mCallback10 = new ViewClickListener(this, 7);
    mCallback7 = new ViewClickListener(this, 4);
    mCallback13 = new ViewClickListener(this, 10);
    mCallback2 = new ViewClickListener(this, 9);
    // Remaining routes: fabAdAdmin 11 openAdminPark, fabAdConfig 12 openConfig, mBtnLocation 2
    // openMsgClassify, mTvLocation 3 openSearchDestination, mTvScanTitle 1 openCityPicker,
    // mTvWallet 8 openParkMore.
    mCallback16 = new ViewClickListener(this, 3);
    mCallback11 = new ViewClickListener(this, 8);
    // Sets 0x4 so the first executeBindings attaches all twelve listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assignment replaces the all-ones starting value with only the full-invalidate bit.
      mDirtyFlags = 0x4L;
    }
    // There is no contained binding here, so nothing else needs invalidating.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Id 8 takes the HomeViewModel and id 2 the ClickHandler; any other id returns false, and a
    // mismatched object type fails the cast.
    if (8 == variableId) {
      setVm((HomeViewModel) variable);
    } else if (2 == variableId) {
      setClick((HomeFragment.ClickHandler) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable HomeViewModel Vm) {
    // Stores the model without a dirty bit or rebind, since no view of this binding reads it.
    this.mVm = Vm;
  }

  @Override
  public void setClick(@Nullable HomeFragment.ClickHandler Click) {
    this.mClick = Click;
    synchronized (this) {
      // Marks 0x2, which executeBindings ignores; the listeners need no re-attaching because the
      // callback reads mClick at click time.
      mDirtyFlags |= 0x2L;
    }
    // Notifies observers of property id 2, then schedules the rebind.
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so this never asks for a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Snapshot and reset under the lock, so a flag set by another thread mid-pass schedules
      // another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Listeners are final and attached once per full invalidate; after the first pass only a new
    // invalidateAll re-runs this block.
    if ((dirtyFlags & 0x4L) != 0) {
      this.mboundView1.setOnClickListener(mCallback13);
      this.mboundView5.setOnClickListener(mCallback8);
      this.mboundView6.setOnClickListener(mCallback9);
      this.mboundView7.setOnClickListener(mCallback10);
      this.mboundView9.setOnClickListener(mCallback2);
      this.btnModify.setOnClickListener(mCallback7);
      this.fabAdAdmin.setOnClickListener(mCallback14);
      this.fabAdConfig.setOnClickListener(mCallback15);
      this.mBtnLocation.setOnClickListener(mCallback4);
      this.mTvLocation.setOnClickListener(mCallback16);
      this.mTvScanTitle.setOnClickListener(mCallback3);
      this.mTvWallet.setOnClickListener(mCallback11);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // localize variables for thread safety
    HomeFragment.ClickHandler click = mClick;
    // click != null
    boolean clickJavaLangObjectNull = false;
    // The handler is read once; each case null-checks it, so clicks before setClick do nothing,
    // and an id outside 1 to 12 matches no case.
    switch (sourceId) {
      case 1: {
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {

          click.openCityPicker();
        }
        break;
      }
      case 5: {
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {

          click.onFindClick();
        }
        break;
      }
      case 11: {
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {

          click.openAdminPark();
        }
        break;
      }
      case 6: {
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {

          click.openSharePark();
        }
        break;
      }
      case 12: {
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {

          click.openConfig();
        }
        break;
      }
      case 2: {
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {

          click.openMsgClassify();
        }
        break;
      }
      case 7: {
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {

          click.openWallet();
        }
        break;
      }
      case 4: {
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {

          click.onScanClick();
        }
        break;
      }
      case 10: {
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {

          click.callCooperation();
        }
        break;
      }
      case 9: {
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {

          click.onLocationClick();
        }
        break;
      }
      case 3: {
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {

          click.openSearchDestination();
        }
        break;
      }
      case 8: {
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {

          click.openParkMore();
        }
        break;
      }
    }
  }

  // flag mapping
  // flag 1 (0x2L): click
  // flag 2 (0x4L): invalidate all
  // flag mapping end
}
