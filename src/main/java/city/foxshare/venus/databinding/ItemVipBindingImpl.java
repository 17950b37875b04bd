/*
 * Concrete VIP-item binding that locates the root QMUIRoundLinearLayout and five child views and
 * has no bound expressions. sViewsWithIds maps each child id to its slot in the array that
 * mapBindings fills, and the private constructor casts those slots into the parent's fields.
 * mDirtyFlags is still tracked under synchronized(this) so that hasPendingBindings and
 * invalidateAll behave as they do in the other bindings, but executeBindings only clears the
 * flags.
 */
package city.foxshare.venus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import city.foxshare.venus.R;
import city.foxshare.venus.model.entity.ParkRentInfo;

import com.qmuiteam.qmui.alpha.QMUIAlphaButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public class ItemVipBindingImpl extends ItemVipBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Each R.id maps to a slot index. Example: mTvName goes to 1, so bindings[1] becomes
        // nameText, and mBtnDel goes to 5, which becomes deleteButton. Slot 0 is reserved for the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mTvName, 1);
        sViewsWithIds.put(R.id.mTvStatus, 2);
        sViewsWithIds.put(R.id.mTvExtra, 3);
        sViewsWithIds.put(R.id.mBtnContinue, 4);
        sViewsWithIds.put(R.id.mBtnDel, 5);
    }

    // views
    @NonNull
    public final QMUIRoundLinearLayout container;

    /**
     * -1 marks the binding dirty until the first executeBindings clears it.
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
            // The value is 2, matching the other item bindings, although nothing reads the bits
            // here.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setInfo(@Nullable ParkRentInfo info) {
        // The value is only stored: no dirty bit, notification or rebind follows, which is
        // consistent with executeBindings having nothing to update.
        this.mInfo = info;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean returnValue = true;
        // Id 3 is the info variable, as in the other item bindings; other ids return false.
        if (3 == variableId) {
            setInfo((ParkRentInfo) variable);
        } else {
            returnValue = false;
        }
        return returnValue;
    }

    @Override
    public void executeBindings() {
        // no bound expressions: only clear the dirty flags
        synchronized (this) {
            // Clearing the flags is still needed so that hasPendingBindings reports false after a
            // pass.
            mDirtyFlags = 0;
        }
    }

    public ItemVipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root plus the five ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemVipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (QMUIAlphaButton) bindings[4]
                , (QMUIAlphaButton) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        this.container = (QMUIRoundLinearLayout) bindings[0];
        // Only the root's tag is cleared; the five children were found by id, so their tags are
        // not changed.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
