/*
 * Binds one FoxParkInfo to a card with four text views. setParkInfo stores the object, sets bit
 * 0x1 and requests a rebind. executeBindings then copies and clears the flags, and when bit 0x1 or
 * the invalidate-all bit 0x2 is set, it reads the park fields and writes the name and three
 * formatted counts. No LiveData or observable field is watched, so changes inside an already set
 * FoxParkInfo appear only after setParkInfo or invalidateAll runs again.
 */
package city.foxshare.venus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemAdminBindingImpl extends ItemAdminBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the button is found by view id and goes to slot 5 of the six-entry bindings array;
        // slots 0 to 4 come from tagged views.
        sViewsWithIds.put(2131361957, 5);
    }
    @NonNull
    public final androidx.cardview.widget.CardView mboundView0;

    public ItemAdminBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemAdminBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange has no cases and always returns
        // false.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.status.setTag(null);
        this.text.setTag(null);
        this.text2.setTag(null);
        this.text3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 alone is enough, since every update in executeBindings tests mask
                // 0x3.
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
        // Id 4 is the only variable this layout accepts; the setter passes the same id to
        // notifyPropertyChanged.
        if (4 == variableId) {
            setParkInfo((city.foxshare.venus.data.bean.FoxParkInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setParkInfo(@Nullable city.foxshare.venus.data.bean.FoxParkInfo ParkInfo) {
        this.mParkInfo = ParkInfo;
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
            // The flags are copied and zeroed in one locked step so a setParkInfo call during
            // binding sets a fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int parkInfoTotalNum = 0;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxParkInfoFreeNumParkInfoTotalNum = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxParkInfoStatusCount = null;
        java.lang.String parkInfoName = null;
        int parkInfoDamageNum = 0;
        city.foxshare.venus.data.bean.FoxParkInfo parkInfo = mParkInfo;
        int parkInfoFreeNum = 0;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxParkInfoDamageNum = null;
        int parkInfoStatusCount = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null parkInfo leaves every count at 0 and the name null, so the three counters
                // still show formatted zeros while text2 is cleared.
                if (parkInfo != null) {
                    // read parkInfo.totalNum
                    parkInfoTotalNum = parkInfo.getTotalNum();
                    // read parkInfo.name
                    parkInfoName = parkInfo.getName();
                    // read parkInfo.damageNum
                    parkInfoDamageNum = parkInfo.getDamageNum();
                    // read parkInfo.freeNum
                    parkInfoFreeNum = parkInfo.getFreeNum();
                    // read parkInfo.statusCount
                    parkInfoStatusCount = parkInfo.getStatusCount();
                }


                // format parkInfo.damageNum
                androidxDatabindingViewDataBindingSafeUnboxParkInfoDamageNum = text.getResources().getString(2131886223, parkInfoDamageNum);
                // format parkInfo.freeNum and parkInfo.totalNum
                androidxDatabindingViewDataBindingSafeUnboxParkInfoFreeNumParkInfoTotalNum = text3.getResources().getString(2131886267, parkInfoFreeNum, parkInfoTotalNum);
                // format parkInfo.statusCount
                androidxDatabindingViewDataBindingSafeUnboxParkInfoStatusCount = status.getResources().getString(2131886152, parkInfoStatusCount);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // status shows the status count, text the damage count, text2 the raw name and text3
            // the free and total counts.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.status, androidxDatabindingViewDataBindingSafeUnboxParkInfoStatusCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, androidxDatabindingViewDataBindingSafeUnboxParkInfoDamageNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text2, parkInfoName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text3, androidxDatabindingViewDataBindingSafeUnboxParkInfoFreeNumParkInfoTotalNum);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): parkInfo
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
