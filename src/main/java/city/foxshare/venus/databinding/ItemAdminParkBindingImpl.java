/*
 * Fills an admin park row from a FoxParkInfo. The name goes straight into one text view, while the
 * damage count and the status count are formatted through string resources into the malfunction
 * and battery views. Changes are recorded in mDirtyFlags under the instance lock: bit 1 for a new
 * info and bit 2 for a full invalidate. requestRebind later leads to executeBindings, which takes
 * a snapshot of the mask, clears it, and then decides whether to touch the views. The manager
 * button and the number view are only located, never written.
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
import city.foxshare.venus.model.entity.FoxParkInfo;

import com.qmuiteam.qmui.alpha.QMUIAlphaButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;

public class ItemAdminParkBindingImpl extends ItemAdminParkBinding {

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
        sparseIntArray.put(R.id.btn_manager, 4);
        sViewsWithIds.put(R.id.tv_num, 5);
    }

    public ItemAdminParkBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Six slots: index 0 is the root, 1 to 3 are views tagged in the layout, and 4 and 5 come
        // from the ids in the static block.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private ItemAdminParkBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The slot order must match the parent constructor's parameters: button, battery,
        // malfunction, name, then number.
        super(dataBindingComponent, view, 0, (QMUIAlphaButton) objArr[4], (TextView) objArr[3], (TextView) objArr[2], (TextView) objArr[1], (TextView) objArr[5]);
        this.mDirtyFlags = -1L;
        QMUIRoundRelativeLayout qMUIRoundRelativeLayout = (QMUIRoundRelativeLayout) objArr[0];
        this.mboundView0 = qMUIRoundRelativeLayout;
        qMUIRoundRelativeLayout.setTag(null);
        // Tags that were used to find these views during mapping are cleared so they no longer
        // remain on the views.
        this.mBatteryText.setTag(null);
        this.mMalfunctionText.setTag(null);
        this.mNameText.setTag(null);
        setRootTag(view);
        // The mask starts at -1, and invalidateAll then leaves only bit 2 set, which is enough for
        // the first executeBindings to write all three texts.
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
        // Only variable id 3 is accepted; a non-FoxParkInfo value would fail the cast on the next
        // line.
        if (3 != variableId) {
            return false;
        }
        setInfo((FoxParkInfo) obj);
        return true;
    }

    @Override // city.foxshare.venus.databinding.ItemAdminParkBinding
    public void setInfo(@Nullable FoxParkInfo foxParkInfo) {
        this.mInfo = foxParkInfo;
        synchronized (this) {
            // Bit 1 marks the info as changed, and the OR keeps any pending bit 2 from an earlier
            // invalidate.
            this.mDirtyFlags |= 1;
        }
        // Observers of this binding are told about property id 3 before the view update is
        // scheduled.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        int statusCount;
        int damageNum;
        long dirtyFlags;
        String malfunctionText;
        String batteryText;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The mask is copied and cleared under the lock, so a setInfo that arrives while the
            // views are being written sets a new bit instead of being wiped by this pass.
            this.mDirtyFlags = 0L;
        }
        FoxParkInfo foxParkInfo = this.mInfo;
        String name = null;
        // Mask 3 covers both bits. For example, after invalidateAll the mask is 2, and 2 & 3 = 2,
        // so the texts are recomputed; a mask of 0 skips all work.
        if ((dirtyFlags & 3) != 0) {
            if (foxParkInfo != null) {
                name = foxParkInfo.getName();
                damageNum = foxParkInfo.getDamageNum();
                statusCount = foxParkInfo.getStatusCount();
            } else {
                // A null info still formats both strings, using 0 as the count, and the name
                // view's text is set to null.
                statusCount = 0;
                damageNum = 0;
            }
            // For example, a damageNum of 2 becomes the single format argument of
            // R.string.malfunction, looked up through the target view's resources.
            malfunctionText = this.mMalfunctionText.getResources().getString(R.string.malfunction, Integer.valueOf(damageNum));
            batteryText = this.mBatteryText.getResources().getString(R.string.battery, Integer.valueOf(statusCount));
        } else {
            malfunctionText = null;
            batteryText = null;
        }
        // The same mask test as above means the views are written only in a pass where the strings
        // were computed.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.mBatteryText, batteryText);
            TextViewBindingAdapter.setText(this.mMalfunctionText, malfunctionText);
            TextViewBindingAdapter.setText(this.mNameText, name);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }
}
