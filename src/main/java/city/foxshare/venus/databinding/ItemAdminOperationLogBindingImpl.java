/*
 * Binds an operation-log list row. The constructor maps the inflated view tree into a slot array,
 * hands slots 1 and 2 to the parent as the two text views and keeps slot 0 as the rounded root,
 * then marks the binding dirty. setVariable sends variable id 3 to setInfo, which stores the
 * OperationLog, and executeBindings resets the dirty mask to zero without writing to any view.
 */
package city.foxshare.venus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import city.foxshare.venus.R;
import city.foxshare.venus.model.entity.OperationLog;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;

public class ItemAdminOperationLogBindingImpl extends ItemAdminOperationLogBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bitmask of pending changes, read and written only under synchronized(this); any nonzero
     * value makes hasPendingBindings return true.
     */
    public long mDirtyFlags;

    @NonNull
    public final QMUIRoundRelativeLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tv_status, 1);
        sViewsWithIds.put(R.id.tv_time, 2);
    }

    public ItemAdminOperationLogBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Three slots: index 0 holds the root, and indexes 1 and 2 hold the views found through
        // the ids registered in the static block.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private ItemAdminOperationLogBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (TextView) objArr[1], (TextView) objArr[2]);
        this.mDirtyFlags = -1L;
        QMUIRoundRelativeLayout qMUIRoundRelativeLayout = (QMUIRoundRelativeLayout) objArr[0];
        this.mboundView0 = qMUIRoundRelativeLayout;
        qMUIRoundRelativeLayout.setTag(null);
        setRootTag(view);
        // The all-ones mask set a few lines up is replaced by 2, and a rebind is scheduled.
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
        // Any other id returns false, which tells the caller that the variable does not belong to
        // this layout.
        if (3 != variableId) {
            return false;
        }
        setInfo((OperationLog) obj);
        return true;
    }

    @Override // city.foxshare.venus.databinding.ItemAdminOperationLogBinding
    public void setInfo(@Nullable OperationLog operationLog) {
        // Only the field changes here; neither the dirty mask nor the rebind request is touched.
        this.mInfo = operationLog;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // Clearing the mask under the lock makes hasPendingBindings return false until the
            // next invalidateAll.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }
}
