/*
 * Connects the gate info layout to its binding object. It locates the layout's views and nests the
 * included toolbar binding. No expression reads vm, so executeBindings only clears the dirty mask
 * and runs the toolbar's bindings. setVm stores the reference without setting a bit, notifying or
 * requesting a rebind. onFieldChange always returns false, because no LiveData slot is reserved.
 * The mask still drives hasPendingBindings: invalidateAll sets 0x2 and the next executeBindings
 * clears it.
 */
package city.foxshare.venus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import city.foxshare.venus.R;

public class ActivityParkGateInfoBindingImpl extends ActivityParkGateInfoBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 11 slots: the root at 0, the toolbar binding at 1, and the views listed in sViewsWithIds
        // at 2 through 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.stateLayout, 2);
        sViewsWithIds.put(R.id.tvGateName, 3);
        sViewsWithIds.put(R.id.tvGateAddress, 4);
        sViewsWithIds.put(R.id.tvGateCode, 5);
        sViewsWithIds.put(R.id.tvGateStatus, 6);
        sViewsWithIds.put(R.id.tvGateTime, 7);
        sViewsWithIds.put(R.id.btnOpenGate, 8);
        sViewsWithIds.put(R.id.btnRentGate, 9);
        sViewsWithIds.put(R.id.btnCloseGate, 10);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout llRoot;
    @Nullable
    public final city.foxshare.venus.databinding.LayoutToolbarBinding layoutToolbar;

    public ActivityParkGateInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityParkGateInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 0 reserves no observable slots, which matches onFieldChange returning false.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[9]
            , (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[8]
            , (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (com.alipictures.statemanager.StateLayout) bindings[2]
            );
        // Registers the toolbar as a child. Invalidation, pending checks, the lifecycle owner and
        // execution are forwarded to it explicitly below.
        this.layoutToolbar = (city.foxshare.venus.databinding.LayoutToolbarBinding) bindings[1];
        setContainedBinding(this.layoutToolbar);
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        setRootTag(root);
        // Called last, so the first pass runs only after every field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class ever sets. executeBindings never tests it, so it
                // matters only to hasPendingBindings.
                mDirtyFlags = 0x2L;
        }
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 is the vm variable id. Any other id returns false.
        if (8 == variableId) {
            setVm((city.foxshare.venus.ui.page.home.HomeViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable city.foxshare.venus.ui.page.home.HomeViewModel Vm) {
        // Only stores the reference. getVm returns it, and no view changes because none reads vm.
        this.vm = Vm;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the mask means that, after this pass, hasPendingBindings depends only on the
        // toolbar.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutToolbar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
