/*
 * Binds one FoxParkItemInfo to a card showing its name and an update-time line. setParkItemInfo
 * stores the item, sets bit 0x1 and requests a rebind. executeBindings copies and clears the
 * flags, and for bit 0x1 or the invalidate-all bit 0x2 it reads the name and update time and
 * writes both text views. A null update time is replaced by a fixed resource string before being
 * wrapped in the update-time format. Nothing inside the item is observed.
 */
package city.foxshare.venus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemAdminManagerBindingImpl extends ItemAdminManagerBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3, 4 and 5 of the six-entry bindings array are filled by view id; slots 0 to 2
        // come from tagged views.
        sViewsWithIds.put(2131361957, 3);
        sViewsWithIds.put(2131362707, 4);
        sViewsWithIds.put(2131362687, 5);
    }
    @NonNull
    public final androidx.cardview.widget.CardView mboundView0;

    public ItemAdminManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemAdminManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the order of the parent constructor's view parameters, not slot order.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.time.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is part of the 0x3 mask tested in executeBindings, so this forces a full
                // rewrite of both texts.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 is the only variable accepted; anything else returns false.
        if (4 == variableId) {
            setParkItemInfo((city.foxshare.venus.data.bean.FoxParkItemInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setParkItemInfo(@Nullable city.foxshare.venus.data.bean.FoxParkItemInfo ParkItemInfo) {
        this.mParkItemInfo = ParkItemInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean parkItemInfoUpdateTimeButtonNull = false;
        java.lang.String parkItemInfoUpdateTime = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxParkItemInfoUpdateTime = null;
        city.foxshare.venus.data.bean.FoxParkItemInfo parkItemInfo = mParkItemInfo;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxParkItemInfoUpdateTimeAndroidResourcesGetStringParkItemInfoName = null;
        java.lang.String parkItemInfoName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item both the name and the update time stay null, so the fallback
                // text is shown and the title is cleared.
                if (parkItemInfo != null) {
                    // read parkItemInfo.updateTime
                    parkItemInfoUpdateTime = parkItemInfo.getUpdateTime();
                    // read parkItemInfo.name
                    parkItemInfoName = parkItemInfo.getName();
                }


                // read parkItemInfo.updateTime == null
                parkItemInfoUpdateTimeButtonNull = (parkItemInfoUpdateTime) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                // Bits 0x4 and 0x8 are set only on the local copy, recording which side of the
                // choice was taken; mDirtyFlags never receives them.
                if(parkItemInfoUpdateTimeButtonNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // fall back to a fixed text when parkItemInfo.updateTime is null
                androidxDatabindingViewDataBindingSafeUnboxParkItemInfoUpdateTime = ((parkItemInfoUpdateTimeButtonNull) ? (time.getResources().getString(2131886212)) : (parkItemInfoUpdateTime));
                // format the update time text
                androidxDatabindingViewDataBindingSafeUnboxParkItemInfoUpdateTimeAndroidResourcesGetStringParkItemInfoName = time.getResources().getString(2131886213, androidxDatabindingViewDataBindingSafeUnboxParkItemInfoUpdateTime);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, androidxDatabindingViewDataBindingSafeUnboxParkItemInfoUpdateTimeAndroidResourcesGetStringParkItemInfoName);
            // title receives the name exactly as read, null included.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, parkItemInfoName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): parkItemInfo
        flag 1 (0x2L): invalidate all
        flag 2 (0x4L): parkItemInfo.updateTime == null ? fixed text : parkItemInfo.updateTime
        flag 3 (0x8L): parkItemInfo.updateTime == null ? fixed text : parkItemInfo.updateTime
    flag mapping end*/
}
