/*
 * Concrete recharge-item binding whose only state is mDirtyFlags, always read and written under
 * synchronized(this). Bit 1 means setInfo supplied a new RechargeInfo and bit 2 means
 * invalidateAll asked for a full refresh; both paths call requestRebind. When the rebind runs,
 * executeBindings takes the flags, resets them to zero and, if bit 1 or bit 2 was set, writes
 * info.getMoney() into moneyText, or null when no info is set. setVariable is the generic entry
 * point and routes variable id 3 to setInfo.
 */
package city.foxshare.venus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import city.foxshare.venus.model.entity.RechargeInfo;

/**
 * 充值项
 *
 */
public class ItemRechargeBindingImpl extends ItemRechargeBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts as -1 so every bit is set until the constructor's invalidateAll narrows it to 2.
     */
    public long mDirtyFlags = -1L;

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
            // This is an assignment, not an OR, so a pending bit 1 is dropped; bit 2 alone still
            // makes executeBindings rewrite the text.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setInfo(@Nullable RechargeInfo info) {
        this.mInfo = info;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        // Property id 3 is the same id setVariable accepts, so listeners on the binding hear that
        // info changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean returnValue = true;
        // For any other id the method returns false and changes no state, which tells the caller
        // that this layout has no such variable.
        if (3 == variableId) {
            setInfo((RechargeInfo) variable);
        } else {
            returnValue = false;
        }
        return returnValue;
    }

    @Override
    public void executeBindings() {
        // dirty flag
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared under the lock. A setInfo that arrives after this
            // point sets bit 1 again and schedules another pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        RechargeInfo info = this.mInfo;
        String infoMoney = null;
        // Despite its name, this tests the dirty bits, not info; mask 3 covers bit 1 and bit 2.
        // Example: flags 2 gives 2 & 3 = 2, so the text is refreshed even though info never
        // changed.
        boolean infoNotNull = (dirtyFlags & 3) != 0;
        if (infoNotNull) {
            if (info != null) {
                // read info.money
                infoMoney = info.getMoney();
            }
        }

        if (infoNotNull) {
            TextViewBindingAdapter.setText(moneyText, infoMoney);
        }
    }

    public ItemRechargeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 1 slot, the root view itself, which becomes bindings[0] and so
        // moneyText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemRechargeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[0]
        );
        // The tag mapBindings read from this view is cleared, then setRootTag links root to this
        // binding, and invalidateAll queues the first fill of the text.
        this.moneyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
