/*
 * Implements the coupon binding for a layout whose root LinearLayout contains only an included
 * toolbar, so there are two slots: the root in slot 0 and the toolbar binding in slot 1. The
 * constructor maps those slots, registers the toolbar as a child binding and calls invalidateAll.
 * After that, each pass just clears the flags and runs the toolbar binding. setVm and setAdapter
 * only store their values.
 */
package city.foxshare.venus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import city.foxshare.venus.R;

public class ActivityCouponBindingImpl extends ActivityCouponBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The size 2 must match the count given to mapBindings in the public constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0,
                new String[]{"layout_toolbar"},
                new int[]{1},
                new int[]{R.layout.layout_toolbar});
        // No views are located by id, so mapBindings receives a null table.
        sViewsWithIds = null;
    }

    public long mDirtyFlags = -1L;
    // views
    @Nullable
    public final city.foxshare.venus.databinding.LayoutToolbarBinding mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;

    public ActivityCouponBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ActivityCouponBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        // mboundView0 holds slot 1, the toolbar binding, while mboundView1 holds slot 0, the root
        // LinearLayout.
        this.mboundView0 = (city.foxshare.venus.databinding.LayoutToolbarBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        this.mboundView1 = (android.widget.LinearLayout) bindings[0];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The 0x4 bit makes hasPendingBindings report true until the next pass clears it.
            mDirtyFlags = 0x4L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 goes to setAdapter and id 8 to setVm. Any other id returns false and leaves state
        // unchanged.
        if (1 == variableId) {
            setAdapter((androidx.recyclerview.widget.ListAdapter) variable);
        } else if (8 == variableId) {
            setVm((city.foxshare.venus.ui.page.home.HomeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable city.foxshare.venus.ui.page.home.HomeViewModel Vm) {
        this.mVm = Vm;
    }

    @Override
    public void setAdapter(@Nullable androidx.recyclerview.widget.ListAdapter Adapter) {
        this.mAdapter = Adapter;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        // The flags are cleared without being read, because no view in this layout depends on
        // them. The toolbar binding then runs on every pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView0);
    }
}
