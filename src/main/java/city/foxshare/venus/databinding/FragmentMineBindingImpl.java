/*
 * Concrete binding for fragment_mine. It locates every view once, keeps the avatar image in step
 * with the view model's user info, and wires fourteen click listeners to the click handler.
 * Setters and LiveData changes only OR bits into mDirtyFlags and request a rebind. Later,
 * executeBindings snapshots and clears those bits and redoes only the work they select. The
 * user-info LiveData is observed as local field 0, and onFieldChange turns its changes into flag
 * 0x1. Each listener is built with this binding and a number from 1 to 14, and
 * _internalCallbackOnClick dispatches on that number to the handler held at click time.
 */
package city.foxshare.venus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import city.foxshare.venus.R;

import unnamed.ImageBindingAdapter;
import unnamed.ViewClickListener;

/**
 * Implements ClickCallback so that the listeners built in the constructor can be handed this
 * binding as their target.
 */
public class FragmentMineBindingImpl extends FragmentMineBinding implements ViewClickListener.ClickCallback {

    /**
     * Null: mapBindings is given no included sub-layouts to bind for this layout.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have ids but no binding expressions take the fixed slots 15 to 18, after the
        // slots 0 to 14 that mapBindings fills from tagged views. The constructor reads each slot
        // back by these numbers.
        sViewsWithIds.put(R.id.mLayoutTop, 15);
        sViewsWithIds.put(R.id.layout_vip, 16);
        sViewsWithIds.put(R.id.mIvKthy, 17);
        // This entry is keyed by a raw numeric id rather than an R.id name; its slot, 18, is the
        // one the constructor passes as mTvVipInfo.
        sViewsWithIds.put(2131231304, 18);
    }
    // views
    @NonNull
    public final com.qmuiteam.qmui.alpha.QMUIAlphaTextView mboundView10;
    @NonNull
    public final com.qmuiteam.qmui.alpha.QMUIAlphaTextView mboundView11;
    @NonNull
    public final com.qmuiteam.qmui.alpha.QMUIAlphaTextView mboundView12;
    @NonNull
    public final com.qmuiteam.qmui.alpha.QMUIAlphaTextView mboundView13;
    @NonNull
    public final com.qmuiteam.qmui.alpha.QMUIAlphaImageButton mboundView2;
    @NonNull
    public final com.qmuiteam.qmui.alpha.QMUIAlphaTextView mboundView5;
    @NonNull
    public final com.qmuiteam.qmui.alpha.QMUIAlphaTextView mboundView6;
    @NonNull
    public final com.qmuiteam.qmui.alpha.QMUIAlphaTextView mboundView7;
    @NonNull
    public final com.qmuiteam.qmui.alpha.QMUIAlphaTextView mboundView8;
    @NonNull
    public final com.qmuiteam.qmui.alpha.QMUIAlphaTextView mboundView9;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback9;
    @Nullable
    public final android.view.View.OnClickListener mCallback7;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback13;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback11;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback10;
    @Nullable
    public final android.view.View.OnClickListener mCallback8;
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback14;
    @Nullable
    public final android.view.View.OnClickListener mCallback12;

    public FragmentMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots cover indices 0 to 18, which is the highest slot number in sViewsWithIds plus
        // one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observed slot, index 0, for vm.userInfo. Each
        // bindings index is cast to the type expected at that constructor position; for example,
        // slot 0 becomes the refresh layout and slot 1 the avatar.
        super(bindingComponent, root, 1
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout) bindings[16]
            , (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[14]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[1]
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[17]
            , (android.widget.RelativeLayout) bindings[15]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[4]
            );
        // mapBindings found these views through their binding tags. Once each view is held in a
        // field, its tag is cleared so that it is not left on the view.
        this.actionButton.setTag(null);
        this.mIvAvatar.setTag(null);
        this.mLayoutRefresh.setTag(null);
        this.mTvUserName.setTag(null);
        this.mTvXyjf.setTag(null);
        // Slots with no base-class field are kept here: slot 2 is an image button and slots 5 to
        // 13 are text views. Each of them later gets its own click listener.
        this.mboundView10 = (com.qmuiteam.qmui.alpha.QMUIAlphaTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.qmuiteam.qmui.alpha.QMUIAlphaTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (com.qmuiteam.qmui.alpha.QMUIAlphaTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (com.qmuiteam.qmui.alpha.QMUIAlphaTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (com.qmuiteam.qmui.alpha.QMUIAlphaImageButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (com.qmuiteam.qmui.alpha.QMUIAlphaTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.qmuiteam.qmui.alpha.QMUIAlphaTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.qmuiteam.qmui.alpha.QMUIAlphaTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.qmuiteam.qmui.alpha.QMUIAlphaTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.qmuiteam.qmui.alpha.QMUIAlphaTextView) bindings[9];
        this.mboundView9.setTag(null);
        // Tags the root view with this binding so that a later lookup on the same view finds this
        // instance.
        setRootTag(root);
        // listeners
        mCallback9 = new ViewClickListener(this, 9);
        // Each listener gets this binding and the number of the case it selects in
        // _internalCallbackOnClick. The listeners are attached to views only during a pass that
        // has flag 0x8 set.
        mCallback7 = new ViewClickListener(this, 7);
        mCallback5 = new ViewClickListener(this, 5);
        mCallback13 = new ViewClickListener(this, 13);
        mCallback3 = new ViewClickListener(this, 3);
        mCallback11 = new ViewClickListener(this, 11);
        mCallback1 = new ViewClickListener(this, 1);
        mCallback10 = new ViewClickListener(this, 10);
        mCallback8 = new ViewClickListener(this, 8);
        mCallback6 = new ViewClickListener(this, 6);
        mCallback4 = new ViewClickListener(this, 4);
        mCallback2 = new ViewClickListener(this, 2);
        mCallback14 = new ViewClickListener(this, 14);
        mCallback12 = new ViewClickListener(this, 12);
        // Schedules the first full pass, so the views are wired even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR, and it replaces the all-ones field
                // initializer. 0x8 alone is enough because it passes both the 0xb check and the
                // 0x8 check in executeBindings, so that pass redoes everything.
                mDirtyFlags = 0x8L;
        }
        // This schedules the rebind rather than running it; executeBindings runs later with
        // whatever bits have accumulated by then.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Lets code that knows only variable ids set vm or click. Any other id returns false, so
        // callers can tell the value was ignored.
        boolean variableSet = true;
        // variable ids: 8 is vm, 2 is click
        if (8 == variableId) {
            setVm((city.foxshare.venus.ui.page.mine.MineViewModel) variable);
        }
        else if (2 == variableId) {
            setClick((city.foxshare.venus.ui.page.mine.MineFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable city.foxshare.venus.ui.page.mine.MineViewModel Vm) {
        // Flag 0x2 is inside the 0xb mask, so the next pass re-reads userInfo from the new model
        // and moves the LiveData observation over to it.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding's own bindable property with id 8, the vm variable.
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable city.foxshare.venus.ui.page.mine.MineFragment.ClickHandler Click) {
        // Flag 0x4 falls in neither executeBindings mask, so the resulting pass touches no view.
        // The new handler still takes effect because clicks read mClick at the moment they happen.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one registered, by updateLiveDataRegistration in
        // executeBindings. Any other id returns false and triggers nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeVmUserInfo((androidx.lifecycle.MutableLiveData<city.foxshare.venus.model.entity.UserInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmUserInfo(androidx.lifecycle.MutableLiveData<city.foxshare.venus.model.entity.UserInfo> VmUserInfo, int fieldId) {
        // field id 0 means the whole value changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class the change matters, so it requests a rebind.
            // That pass sees 0x1 and reloads the avatar, but does not reattach listeners.
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed under the lock. A setter that runs during this pass
        // therefore sets bits for the next pass instead of having them wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<city.foxshare.venus.model.entity.UserInfo> vmUserInfo = null;
        city.foxshare.venus.ui.page.mine.MineViewModel vm = mVm;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxVmUserInfoHeardUrl = null;
        city.foxshare.venus.model.entity.UserInfo vmUserInfoGetValue = null;

        // 0xb is 0x1 | 0x2 | 0x8: the user info value changed, vm was replaced, or a full pass was
        // requested. Example: after setVm alone the flags are 0x2, and 0x2 & 0xb is 0x2, so this
        // block runs. 0x2 & 0x8 is 0, so the listener block below is skipped.
        if ((dirtyFlags & 0xbL) != 0) {



                if (vm != null) {
                    // read vm.userInfo
                    vmUserInfo = vm.getUserInfoLiveData();
                }
                // Runs even when vmUserInfo is null, so a cleared or replaced model stops the old
                // LiveData from still being observed at slot 0.
                updateLiveDataRegistration(0, vmUserInfo);


                if (vmUserInfo != null) {
                    // read vm.userInfo.getValue()
                    vmUserInfoGetValue = vmUserInfo.getValue();
                }


                // The URL stays null if vm, its LiveData, or the current value is null, and that
                // null is still passed to loadImage below.
                if (vmUserInfoGetValue != null) {
                    // read vm.userInfo.getValue().getHeardUrl()
                    androidxDatabindingViewDataBindingSafeUnboxVmUserInfoHeardUrl = vmUserInfoGetValue.getHeardUrl();
                }
        }
        // The listeners are fixed objects, so they are attached only on a full pass; passes driven
        // only by 0x1 or 0x2 skip this block.
        if ((dirtyFlags & 0x8L) != 0) {

            this.actionButton.setOnClickListener(mCallback14);
            this.mIvAvatar.setOnClickListener(mCallback1);
            this.mTvUserName.setOnClickListener(mCallback3);
            this.mTvXyjf.setOnClickListener(mCallback4);
            this.mboundView10.setOnClickListener(mCallback10);
            this.mboundView11.setOnClickListener(mCallback11);
            this.mboundView12.setOnClickListener(mCallback12);
            this.mboundView13.setOnClickListener(mCallback13);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView5.setOnClickListener(mCallback5);
            this.mboundView6.setOnClickListener(mCallback6);
            this.mboundView7.setOnClickListener(mCallback7);
            this.mboundView8.setOnClickListener(mCallback8);
            this.mboundView9.setOnClickListener(mCallback9);
        }
        // Uses the same mask as the read above, so the image is reloaded exactly when the URL was
        // recomputed.
        if ((dirtyFlags & 0xbL) != 0) {

            ImageBindingAdapter.loadImage(this.mIvAvatar, androidxDatabindingViewDataBindingSafeUnboxVmUserInfoHeardUrl);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click
        city.foxshare.venus.ui.page.mine.MineFragment.ClickHandler click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = (click) != (null);
        // Every case checks the local null flag, so a click before setClick, or after
        // setClick(null), does nothing. Example: tapping mboundView7 fires mCallback7, which
        // carries 7, so case 7 calls click.openCar().
        switch(sourceId) {
            // Ids 1 and 3 (avatar, user name) open the user info; 4, the points line, explains the
            // points.
            case 1: {
                if (clickJavaLangObjectNull) {
                    click.openUserInfo();
                }
                break;
            }
            // 2 comes from the image button mboundView2.
            case 2: {
                if (clickJavaLangObjectNull) {
                    click.openSetting();
                }
                break;
            }
            case 3: {
                if (clickJavaLangObjectNull) {
                    click.openUserInfo();
                }
                break;
            }
            case 4: {
                if (clickJavaLangObjectNull) {
                    click.showPointsInfo();
                }
                break;
            }
            // Numbers 5 to 13 come from the text views mboundView5 through mboundView13, in that
            // order.
            case 5: {
                if (clickJavaLangObjectNull) {
                    click.toSharePark();
                }
                break;
            }
            case 6: {
                if (clickJavaLangObjectNull) {
                    click.openVip();
                }
                break;
            }
            case 7: {
                if (clickJavaLangObjectNull) {
                    click.openCar();
                }
                break;
            }
            case 8: {
                if (clickJavaLangObjectNull) {
                    click.openWallet();
                }
                break;
            }
            case 9: {
                if (clickJavaLangObjectNull) {
                    click.openFeedback();
                }
                break;
            }
            case 10: {
                if (clickJavaLangObjectNull) {
                    click.callComplaint();
                }
                break;
            }
            case 11: {
                if (clickJavaLangObjectNull) {
                    click.callCooperation();
                }
                break;
            }
            case 12: {
                if (clickJavaLangObjectNull) {
                    click.openUserGuide();
                }
                break;
            }
            case 13: {
                if (clickJavaLangObjectNull) {
                    click.openShare();
                }
                break;
            }
            // 14 comes from actionButton.
            case 14: {
                if (clickJavaLangObjectNull) {
                    click.openVipOpen();
                }
                break;
            }
            // Numbers outside 1 to 14 are ignored.
            default:
                break;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.userInfo
        flag 1 (0x2L): vm
        flag 2 (0x4L): click
        flag 3 (0x8L): null
    flag mapping end*/
}
