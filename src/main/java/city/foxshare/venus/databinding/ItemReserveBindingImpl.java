/*
 * Fills a reservable park item card with the item name and a period line built from a
 * ParkItemInfo. Setters and invalidateAll set dirty bits and request a rebind. When bit 1 (info
 * set) or bit 2 (full refresh) is pending, executeBindings picks either a default period string or
 * a start/end format. It records that choice by adding bit 8 or bit 4 to its local copy of the
 * flags only, and later steps branch on those bits. The action button is found by id and not bound
 * to data.
 */
package city.foxshare.venus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import city.foxshare.venus.R;
import city.foxshare.venus.data.bean.ParkItemInfo;

import com.qmuiteam.qmui.alpha.QMUIAlphaButton;

public class ItemReserveBindingImpl extends ItemReserveBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the action button is found by id, into slot 3; slots 0 to 2 (card, name, period)
        // are not listed.
        sViewsWithIds.put(R.id.action_button, 3);
    }

    public final CardView cardView;
    /**
     * Bits 1 and 2 live here; bits 4 and 8 appear only in the local copy inside executeBindings.
     */
    public long mDirtyFlags = -1L;

    public ItemReserveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots cover the indices 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ItemReserveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed by position: [3] is actionButton, [1] nameText and [2] periodText.
        super(bindingComponent, root, 0
                , (QMUIAlphaButton) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        // The card and both texts are not id-mapped, so their tags are cleared; the action
        // button's tag is not.
        this.nameText.setTag(null);
        this.periodText.setTag(null);
        setRootTag(root);
        // First pass with no info: flags 2, start null, bit 8 is added, so the default period
        // string is shown and the name is null.
        invalidateAll();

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
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, folding any pending bit 1 into the full refresh.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 4 is accepted; any other id returns false.
        if (4 == variableId) {
            setParkItemInfo((ParkItemInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setParkItemInfo(@Nullable ParkItemInfo parkItemInfo) {
        this.mParkItemInfo = parkItemInfo;
        synchronized (this) {
            // Example: from 0 the flags become 1, and 1 & 3 is nonzero, so both texts are rebuilt
            // on the next pass.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock; bits 4 and 8 are then added only to this copy,
            // never to mDirtyFlags.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ParkItemInfo parkItemInfo = mParkItemInfo;

        String parkItemInfoStartPeriod = null;
        String parkItemInfoName = null;
        // Despite its name, this is set only by a null check: an empty start string counts as
        // present and takes the formatted branch.
        boolean parkItemInfoStartPeriodIsEmpty = false;
        if ((dirtyFlags & 3) != 0) {
            // A null info leaves both start and name null, which leads to the default period text
            // and a null name.
            if (parkItemInfo != null) {
                parkItemInfoStartPeriod = parkItemInfo.getStartPeriod();
                parkItemInfoName = parkItemInfo.getName();
            }
            parkItemInfoStartPeriodIsEmpty = (parkItemInfoStartPeriod == null);
            // flag 8: default period text, flag 4: formatted start/end period
            if ((dirtyFlags & 3) != 0) {
                // Example: flags 1 with start "08:00" become 1 | 4 = 5; with a null start they
                // become 1 | 8 = 9.
                if (parkItemInfoStartPeriodIsEmpty) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
        }

        String parkItemInfoEndPeriod = null;
        String periodTextResourcesGetStringParkItemInfoStartPeriodParkItemInfoEndPeriod = null;
        String periodTextResourcesGetStringParkItemInfoStartPeriodParkItemInfoEndPeriodJavaLangObjectParkItemInfoStartPeriod = null;
        // Bit 4 is set only when a non-null start was seen in this pass, so the end period is read
        // only when it will be used.
        if ((dirtyFlags & 4) != 0) {
            if (parkItemInfo != null) {
                parkItemInfoEndPeriod = parkItemInfo.getEndPeriod();
            }
            // Formats the string resource with start and then end as arguments; a null end period
            // is passed in as null.
            periodTextResourcesGetStringParkItemInfoStartPeriodParkItemInfoEndPeriod = periodText.getResources().getString(2131886350, parkItemInfoStartPeriod, parkItemInfoEndPeriod);
        }
        if ((dirtyFlags & 3) != 0) {
            if (parkItemInfoStartPeriodIsEmpty) {
                // A null start ignores the end period and uses a string resource that takes no
                // arguments.
                periodTextResourcesGetStringParkItemInfoStartPeriodParkItemInfoEndPeriodJavaLangObjectParkItemInfoStartPeriod = periodText.getResources().getString(2131886349);
            } else {
                // Otherwise uses the value formatted above under bit 4.
                periodTextResourcesGetStringParkItemInfoStartPeriodParkItemInfoEndPeriodJavaLangObjectParkItemInfoStartPeriod = periodTextResourcesGetStringParkItemInfoStartPeriodParkItemInfoEndPeriod;
            }
        }

        if ((dirtyFlags & 3) != 0) {
            // Both texts are updated together on any pass with bit 1 or 2; a null name passes null
            // to setText.
            TextViewBindingAdapter.setText(this.nameText, parkItemInfoName);
            TextViewBindingAdapter.setText(this.periodText, periodTextResourcesGetStringParkItemInfoStartPeriodParkItemInfoEndPeriodJavaLangObjectParkItemInfoStartPeriod);
        }
    }
}
