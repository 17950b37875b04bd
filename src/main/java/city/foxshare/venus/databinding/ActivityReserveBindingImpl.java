/*
 * Binds the reserve screen's views to a NearViewModel and a ReserveActivity.ClickProxy; the root
 * LinearLayout holds an included toolbar binding, the park name and address texts, and six
 * clickable views. Setting vm or click marks bits in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits, reads vm.parkInfo through a LiveData
 * registration in local field slot 0, and writes the park name and address. Click listeners are
 * attached on the full-invalidate bit, and each one reads mClick only when tapped. Changes to
 * parkInfo's value come back through onFieldChange and set their own dirty bit.
 */
package city.foxshare.venus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import city.foxshare.venus.R;

public class ActivityReserveBindingImpl extends ActivityReserveBinding implements unnamed.ViewClickListener.ClickCallback {

    /**
     * Describes the one include in this layout: slot 0, the root, contains layout_toolbar, and its
     * binding lands at index 9 of the 18-slot bindings array.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 10 to 17 of the bindings array; executeBindings touches none of these
     * views, since every view it binds sits in slots 1 to 8.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Each listener is built in the constructor with a source id, and the field number and id
     * differ for some: mCallback3 carries id 4 and mCallback2 carries id 3. Go by the id when
     * tracing a tap.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    /**
     * Pending-change bits: 0x1 parkInfo's value changed, 0x2 vm replaced, 0x8 click replaced, 0x10
     * full invalidate. The starting value -1 sets every bit, but the constructor overwrites it
     * through invalidateAll.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0,
                new String[]{"layout_toolbar"},
                new int[]{9},
                new int[]{R.layout.layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131231197, 10);
        sViewsWithIds.put(2131231238, 11);
        sViewsWithIds.put(2131231117, 12);
        sViewsWithIds.put(R.id.mTvCoupon, 13);
        sViewsWithIds.put(2131231235, 14);
        sViewsWithIds.put(2131231284, 15);
        sViewsWithIds.put(2131231251, 16);
        sViewsWithIds.put(R.id.mTvReserveAmount, 17);
    }

    // views
    @Nullable
    public final city.foxshare.venus.databinding.LayoutToolbarBinding mboundView01;
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final com.qmuiteam.qmui.alpha.QMUIAlphaButton mboundView8;

    /**
     * mapBindings walks the root once and fills an 18-slot array: root at 0, tagged views at 1 to
     * 8, the toolbar include at 9, id-mapped views at 10 to 17. The private constructor then
     * unpacks that array.
     */
    public ActivityReserveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ActivityReserveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the single observable slot that executeBindings uses for
        // vm.parkInfo.
        super(bindingComponent, root, 1
                , (com.qmuiteam.qmui.alpha.QMUIAlphaTextView) bindings[12]
                , (com.qmuiteam.qmui.alpha.QMUIAlphaTextView) bindings[6]
                , (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[7]
                , (android.widget.RelativeLayout) bindings[10]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[1]
        );
        this.mboundView4 = (android.widget.TextView) bindings[4];
        // Once a view is captured, its tag is reset to null; the same is done below for each
        // tagged view.
        this.mboundView4.setTag(null);
        this.mboundView8 = (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[8];
        this.mboundView8.setTag(null);
        this.mBtnReserve.setTag(null);
        this.mTvParkAddress.setTag(null);
        this.mTvParkName.setTag(null);
        this.mTvRulder.setTag(null);
        this.mTvWarnTip.setTag(null);
        this.mTvWarnTip2.setTag(null);
        this.mboundView01 = (city.foxshare.venus.databinding.LayoutToolbarBinding) bindings[9];
        // Registers the toolbar as a contained binding; this class also forwards invalidation,
        // pending checks, execution and the lifecycle owner to it explicitly below.
        setContainedBinding(this.mboundView01);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback1 = new unnamed.ViewClickListener(this, 1);
        mCallback3 = new unnamed.ViewClickListener(this, 4);
        mCallback4 = new unnamed.ViewClickListener(this, 2);
        mCallback6 = new unnamed.ViewClickListener(this, 6);
        mCallback5 = new unnamed.ViewClickListener(this, 5);
        mCallback2 = new unnamed.ViewClickListener(this, 3);
        // Schedules the first full bind, which attaches the listeners created above and reads vm
        // if one is already set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x10 alone is enough, because both blocks in
            // executeBindings test masks that contain it (0x13 and 0x10).
            mDirtyFlags = 0x10L;
        }
        // Invalidates the included toolbar too, so a full refresh reaches it.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending for this screen.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable ids: 8 is vm, 1 is adapter, 2 is click. Any other id returns false, telling the
        // caller this layout has no such variable.
        if (8 == variableId) {
            setVm((city.foxshare.venus.ui.page.near.NearViewModel) variable);
        } else if (1 == variableId) {
            setAdapter((androidx.recyclerview.widget.ListAdapter) variable);
        } else if (2 == variableId) {
            setClick((city.foxshare.venus.ui.page.near.activity.ReserveActivity.ClickProxy) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable city.foxshare.venus.ui.page.near.NearViewModel Vm) {
        this.mVm = Vm;
        synchronized (this) {
            // Bit 0x2 falls inside the 0x13 mask, so the next executeBindings re-reads parkInfo
            // from the new vm and moves the LiveData registration to it.
            mDirtyFlags |= 0x2L;
        }
        // Uses id 8, the same id setVariable matches for vm.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setAdapter(@Nullable androidx.recyclerview.widget.ListAdapter Adapter) {
        // Only stores the adapter; executeBindings does not read mAdapter, so no rebind follows.
        this.mAdapter = Adapter;
    }

    @Override
    public void setClick(@Nullable city.foxshare.venus.ui.page.near.activity.ReserveActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized (this) {
            // executeBindings does not test bit 0x8. The listeners read mClick at tap time, so a
            // new proxy takes effect without reattaching them.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the parkInfo LiveData registered in executeBindings; any other slot returns
        // false.
        switch (localFieldId) {
            case 0:
                return onChangeVmParkInfo((androidx.lifecycle.MutableLiveData<city.foxshare.venus.model.entity.ParkInfo>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmParkInfo(androidx.lifecycle.MutableLiveData<city.foxshare.venus.model.entity.ParkInfo> VmParkInfo, int fieldId) {
        // Returning true reports the change as handled so a rebind follows. Bit 0x1 reruns only
        // the park text block, not the listener block.
        switch (fieldId) {
            // 0: the whole LiveData value changed
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes and clears the bits under the lock, so a setter that runs during this pass sets
        // fresh bits for the next pass instead of losing them.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmParkInfoFoxParkName = null;
        city.foxshare.venus.model.entity.ParkInfo vmParkInfoValue = null;
        city.foxshare.venus.model.entity.FoxPark vmParkInfoFoxPark = null;
        java.lang.String vmParkInfoFoxParkAddress = null;
        city.foxshare.venus.ui.page.near.NearViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<city.foxshare.venus.model.entity.ParkInfo> vmParkInfo = null;

        // Mask 0x13 is parkInfo value (0x1), vm (0x2) and full invalidate (0x10). Example: after
        // only setVm, dirtyFlags is 0x2 and 0x2 & 0x13 = 0x2, so this block runs, while 0x2 & 0x10
        // = 0 skips the listener block.
        if ((dirtyFlags & 0x13L) != 0) {

            if (vm != null) {
                // read vm.parkInfo
                vmParkInfo = vm.getParkInfo();
            }
            // update LiveData
            updateLiveDataRegistration(0, vmParkInfo);

            // The registration above runs even when vm is null, so slot 0 follows the current vm
            // or drops the old source. Each later read is null-guarded, so a missing vm, value or
            // foxPark leaves name and address null.
            if (vmParkInfo != null) {
                // read vm.parkInfo.getValue()
                vmParkInfoValue = vmParkInfo.getValue();
            }

            if (vmParkInfoValue != null) {
                // read vm.parkInfo.getValue().foxPark
                vmParkInfoFoxPark = vmParkInfoValue.getFoxPark();
            }

            if (vmParkInfoFoxPark != null) {
                // read vm.parkInfo.getValue().foxPark.name
                vmParkInfoFoxParkName = vmParkInfoFoxPark.getName();
                // read vm.parkInfo.getValue().foxPark.address
                vmParkInfoFoxParkAddress = vmParkInfoFoxPark.getAddress();
            }
        }
        // Listeners are attached only on a full invalidate, which the constructor triggers once.
        if ((dirtyFlags & 0x10L) != 0) {
            // Source id per view: mTvWarnTip2 4, mBtnReserve 5, mTvRulder 2, mTvWarnTip 1,
            // mboundView4 3, mboundView8 6. Match these against the switch in
            // _internalCallbackOnClick.
            this.mTvWarnTip2.setOnClickListener(mCallback3);
            this.mBtnReserve.setOnClickListener(mCallback5);
            this.mTvRulder.setOnClickListener(mCallback4);
            this.mTvWarnTip.setOnClickListener(mCallback1);
            this.mboundView4.setOnClickListener(mCallback2);
            this.mboundView8.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // Null strings from the guarded reads above are passed straight to the text adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvParkAddress, vmParkInfoFoxParkAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvParkName, vmParkInfoFoxParkName);
        }
        // Runs the toolbar include's pending bindings after this screen's own.
        executeBindingsOn(mboundView01);
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Each case copies mClick to a local before the null check, so a concurrent setClick
        // cannot change it between the check and the call. With no proxy set, a tap does nothing.
        switch(sourceId) {
            // Example: tapping mTvWarnTip, whose listener carries id 1, reaches this case and
            // calls onStartTimeClick.
            case 1: {
                // localize variables for thread safety
                city.foxshare.venus.ui.page.near.activity.ReserveActivity.ClickProxy click = mClick;
                boolean clickNotNull = (click) != (null);
                if (clickNotNull) {
                    click.onStartTimeClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                city.foxshare.venus.ui.page.near.activity.ReserveActivity.ClickProxy click = mClick;
                boolean clickNotNull = (click) != (null);
                if (clickNotNull) {
                    click.onEndTimeClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                city.foxshare.venus.ui.page.near.activity.ReserveActivity.ClickProxy click = mClick;
                boolean clickNotNull = (click) != (null);
                if (clickNotNull) {
                    click.onParkDetailClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                city.foxshare.venus.ui.page.near.activity.ReserveActivity.ClickProxy click = mClick;
                boolean clickNotNull = (click) != (null);
                if (clickNotNull) {
                    click.onParkItemClick();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                city.foxshare.venus.ui.page.near.activity.ReserveActivity.ClickProxy click = mClick;
                boolean clickNotNull = (click) != (null);
                if (clickNotNull) {
                    click.onReserveClick();
                }
                break;
            }
            // Ids 5 and 6 both call onReserveClick, so mBtnReserve and mboundView8 act the same.
            case 6: {
                // localize variables for thread safety
                city.foxshare.venus.ui.page.near.activity.ReserveActivity.ClickProxy click = mClick;
                boolean clickNotNull = (click) != (null);
                if (clickNotNull) {
                    click.onReserveClick();
                }
                break;
            }
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // A lifecycle owner is what lets the parkInfo LiveData registered in slot 0 be observed.
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included toolbar the same lifecycle owner.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

}
