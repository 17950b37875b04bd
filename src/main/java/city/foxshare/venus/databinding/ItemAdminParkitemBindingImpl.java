/*
 * Fills an admin park-item row from a FoxParkItemInfo: the name goes straight to one text view,
 * and the update time is wrapped in the R.string.info_time format for another. Bit 1 of
 * mDirtyFlags is set by setInfo and bit 2 by invalidateAll, both under the instance lock.
 * executeBindings reads and clears that mask and writes the views only when one of those bits was
 * set. The button and the status and lock-status views are only located, never written.
 */
package city.foxshare.venus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import city.foxshare.venus.R;
import city.foxshare.venus.model.entity.FoxParkItemInfo;

import com.qmuiteam.qmui.alpha.QMUIAlphaButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;

public class ItemAdminParkitemBindingImpl extends ItemAdminParkitemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Pending-change bits, read and written only under synchronized(this).
     */
    public long mDirtyFlags;

    @NonNull
    public final QMUIRoundRelativeLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.btn_manager, 3);
        sViewsWithIds.put(R.id.tv_status, 4);
        sViewsWithIds.put(R.id.tv_lock_status, 5);
    }

    public ItemAdminParkitemBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Six slots: 0 is the root, 1 and 2 are tagged views, and 3 to 5 come from the ids in the
        // static block.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private ItemAdminParkitemBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The slot-to-parameter mapping is slot 3 to the button, 2 to the time view, 5 to lock
        // status, 1 to the name view and 4 to status.
        super(dataBindingComponent, view, 0, (QMUIAlphaButton) objArr[3], (TextView) objArr[2], (TextView) objArr[5], (TextView) objArr[1], (TextView) objArr[4]);
        this.mDirtyFlags = -1L;
        QMUIRoundRelativeLayout qMUIRoundRelativeLayout = (QMUIRoundRelativeLayout) objArr[0];
        this.mboundView0 = qMUIRoundRelativeLayout;
        qMUIRoundRelativeLayout.setTag(null);
        // Only the views that executeBindings writes, plus the root, have their tags cleared.
        this.mInfoTimeText.setTag(null);
        this.mNameText.setTag(null);
        setRootTag(view);
        // After this call the mask is 2, so the first pass sets both texts even if setInfo is
        // never called.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object obj) {
        // Only id 3 is handled; a value of another type would fail the cast below.
        if (3 != variableId) {
            return false;
        }
        setInfo((FoxParkItemInfo) obj);
        return true;
    }

    @Override // city.foxshare.venus.databinding.ItemAdminParkitemBinding
    public void setInfo(@Nullable FoxParkItemInfo foxParkItemInfo) {
        this.mInfo = foxParkItemInfo;
        synchronized (this) {
            // ORing keeps any pending invalidate bit while marking the item as changed.
            this.mDirtyFlags |= 1;
        }
        // Property id 3 is announced to observers, and then the rebind is requested.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        String updateTime;
        long dirtyFlags;
        String infoTimeText;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The mask is copied and cleared while holding the lock, so a later setInfo starts a
            // fresh pending state.
            this.mDirtyFlags = 0L;
        }
        FoxParkItemInfo foxParkItemInfo = this.mInfo;
        String name = null;
        // Example: a mask of 1 after setInfo gives 1 & 3 = 1, so both texts are rebuilt.
        if ((dirtyFlags & 3) != 0) {
            if (foxParkItemInfo != null) {
                name = foxParkItemInfo.getName();
                updateTime = foxParkItemInfo.getUpdateTime();
            } else {
                // A null item leaves both the name and the time null, so the placeholder path
                // below is taken.
                updateTime = null;
            }
            boolean noUpdateTime = updateTime == null;
            if ((dirtyFlags & 3) != 0) {
                if (noUpdateTime) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            // Without an update time the placeholder text is shown instead
            if (noUpdateTime) {
                updateTime = this.mInfoTimeText.getResources().getString(R.string.info);
            }
            // The update time, or the placeholder text, is the only format argument, so the time
            // view always receives a formatted string and never a bare null.
            Object[] formatArgs = new Object[1];
            formatArgs[0] = updateTime;
            infoTimeText = this.mInfoTimeText.getResources().getString(R.string.info_time, formatArgs);
        } else {
            infoTimeText = null;
        }
        // The views are written under the same condition that produced the strings.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.mInfoTimeText, infoTimeText);
            TextViewBindingAdapter.setText(this.mNameText, name);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }
}
