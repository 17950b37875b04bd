/*
 * Implements the reserve-success binding: the root LinearLayout holds an included toolbar binding,
 * and four buttons are wired to ReserveSuccessActivity.ClickProxy methods. mDirtyFlags records a
 * click change (0x2) and a full invalidate (0x4). executeBindings acts only on 0x4, attaching the
 * four listeners, and then runs the toolbar's bindings. Each listener carries a source id, and
 * _internalCallbackOnClick reads mClick at tap time to choose the proxy method.
 */
package city.foxshare.venus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import city.foxshare.venus.R;

public class ActivityReserveSuccessBindingImpl extends ActivityReserveSuccessBinding implements unnamed.ViewClickListener.ClickCallback {

    /**
     * Slot 0 includes layout_toolbar, whose binding sits at index 5 of the 10-slot array.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-mapped views take slots 6 to 9; they go to the base constructor but nothing is bound to
     * them here.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    /**
     * Bits: 0x2 click replaced, 0x4 full invalidate. The starting -1 is overwritten by
     * invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0,
                new String[]{"layout_toolbar"},
                new int[]{5},
                new int[]{R.layout.layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131231304, 6);
        sViewsWithIds.put(2131231243, 7);
        sViewsWithIds.put(2131231251, 8);
        sViewsWithIds.put(2131231196, 9);
    }

    // views
    @Nullable
    public final city.foxshare.venus.databinding.LayoutToolbarBinding mboundView51;
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityReserveSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityReserveSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots passed to the base: btnOne 4, btnTwo 1, btnThree 3, btnFour 2, rootLayout 9,
        // textOne 7, textTwo 8, textThree 6. The toolbar include is 5 and the root LinearLayout is
        // 0.
        super(bindingComponent, root, 0
                , (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[4]
                , (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[1]
                , (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[3]
                , (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[2]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[6]
        );
        this.btnFour.setTag(null);
        this.btnOne.setTag(null);
        this.btnThree.setTag(null);
        this.btnTwo.setTag(null);
        this.mboundView51 = (city.foxshare.venus.databinding.LayoutToolbarBinding) bindings[5];
        setContainedBinding(this.mboundView51);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new unnamed.ViewClickListener(this, 3);
        mCallback1 = new unnamed.ViewClickListener(this, 1);
        mCallback2 = new unnamed.ViewClickListener(this, 2);
        mCallback4 = new unnamed.ViewClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the only bit executeBindings tests for this layout's own views.
            mDirtyFlags = 0x4L;
        }
        // Invalidates the included toolbar as well.
        mboundView51.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here.
        if (mboundView51.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 8 is vm and 2 is click; unknown ids return false.
        if (8 == variableId) {
            setVm((city.foxshare.venus.ui.page.near.NearViewModel) variable);
        } else if (2 == variableId) {
            setClick((city.foxshare.venus.ui.page.near.activity.ReserveSuccessActivity.ClickProxy) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable city.foxshare.venus.ui.page.near.NearViewModel Vm) {
        // Stores vm without a dirty bit or a rebind; executeBindings does not read it.
        this.mVm = Vm;
    }

    @Override
    public void setClick(@Nullable city.foxshare.venus.ui.page.near.activity.ReserveSuccessActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized (this) {
            // executeBindings does not test 0x2; the listeners already read mClick on each tap.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing is registered that could report a change.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes and clears the bits under the lock, so a later setter marks work for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Listener id per button: btnFour 2, btnOne 4, btnThree 3, btnTwo 1. Example: tapping
        // btnOne fires id 4, which calls openNavDetail.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnFour.setOnClickListener(mCallback2);
            this.btnOne.setOnClickListener(mCallback4);
            this.btnThree.setOnClickListener(mCallback3);
            this.btnTwo.setOnClickListener(mCallback1);
        }
        // Runs the toolbar include's pending bindings after this layout's own.
        executeBindingsOn(mboundView51);
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Each case copies mClick before the null check; with no proxy set, taps are ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                city.foxshare.venus.ui.page.near.activity.ReserveSuccessActivity.ClickProxy click = mClick;
                boolean clickNotNull = (click) != (null);
                if (clickNotNull) {
                    click.shareOrder();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                city.foxshare.venus.ui.page.near.activity.ReserveSuccessActivity.ClickProxy click = mClick;
                boolean clickNotNull = (click) != (null);
                if (clickNotNull) {
                    click.onClickNoop();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                city.foxshare.venus.ui.page.near.activity.ReserveSuccessActivity.ClickProxy click = mClick;
                boolean clickNotNull = (click) != (null);
                if (clickNotNull) {
                    click.showCancelDialog();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                city.foxshare.venus.ui.page.near.activity.ReserveSuccessActivity.ClickProxy click = mClick;
                boolean clickNotNull = (click) != (null);
                if (clickNotNull) {
                    click.openNavDetail();
                }
                break;
            }
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included toolbar the same lifecycle owner.
        mboundView51.setLifecycleOwner(lifecycleOwner);
    }

}
