/*
 * Implements the scan-code binding, which has no bound expressions. The constructor unpacks a
 * 6-slot bindings array into the base fields: the root FrameLayout at 0 and five id-mapped views
 * at 1 to 5. setVm only stores the model, and onFieldChange never reports a change.
 * executeBindings just clears the dirty flags, so invalidateAll and hasPendingBindings only track
 * whether that empty pass has run.
 */
package city.foxshare.venus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityScanCodeBindingImpl extends ActivityScanCodeBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // This layout has no includes.
        sIncludes = null;
        // Every child view is found by id; no view is tagged for expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131231200, 1);
        sViewsWithIds.put(2131231230, 2);
        sViewsWithIds.put(2131231304, 3);
        sViewsWithIds.put(2131231129, 4);
        sViewsWithIds.put(2131231190, 5);
    }

    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout;
    /**
     * 0x2 is the invalidate bit, and no other bit is set anywhere here.
     */
    public long mDirtyFlags = -1L;

    public ActivityScanCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityScanCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots: btnBack 4, imgScan 5, frameContainer 1, toolbar 2, tvTitle 3.
        super(bindingComponent, root, 0
                , (com.qmuiteam.qmui.alpha.QMUIAlphaImageButton) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.FrameLayout) bindings[1]
                , (androidx.appcompat.widget.Toolbar) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        // The root FrameLayout is slot 0 and is kept in this class's own rootLayout field.
        this.rootLayout=(android.widget.FrameLayout)bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value makes hasPendingBindings true until executeBindings runs.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 8 is vm; any other id returns false.
        if (8 == variableId) {
            setVm((city.foxshare.venus.ui.page.admin.AdminViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable city.foxshare.venus.ui.page.admin.AdminViewModel Vm) {
        // Stores vm without a dirty bit; executeBindings reads nothing from it.
        this.mVm = Vm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        // There is nothing to bind; clearing the bits is what makes hasPendingBindings return
        // false afterwards.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
