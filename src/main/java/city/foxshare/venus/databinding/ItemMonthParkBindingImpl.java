/*
 * Links the monthly park row's check box, name and status views to a PrivateParkInfo item. The
 * constructor maps four slots, marks the root and calls invalidateAll. setInfo keeps the item for
 * getInfo without touching the dirty mask. executeBindings clears the mask and writes nothing into
 * the views, so their content is whatever callers set on them directly.
 */
package city.foxshare.venus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import city.foxshare.venus.R;

public class ItemMonthParkBindingImpl extends ItemMonthParkBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 3 are found by id: the check box, the name and the status. Slot 0 is the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mCbSelect, 1);
        sViewsWithIds.put(R.id.mTvName, 2);
        sViewsWithIds.put(R.id.mTvStatus, 3);
    }
    // views
    @NonNull
    public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout mboundView0;

    public ItemMonthParkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemMonthParkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Only the root's tag is cleared. The three child views were found by id, so their tags
        // stay.
        this.mboundView0 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the mask to 0x2, so hasPendingBindings reports true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 3 is the info variable. Other ids return false and leave the item unchanged, and a
        // value that is not a PrivateParkInfo throws ClassCastException.
        if (3 == variableId) {
            setInfo((city.foxshare.venus.model.entity.PrivateParkInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable city.foxshare.venus.model.entity.PrivateParkInfo Info) {
        // Stores the reference only; the mask, listeners and views are left as they are.
        this.mInfo = Info;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the mask is all this pass does. Afterwards hasPendingBindings returns
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): null
        flag mapping end*/
}
