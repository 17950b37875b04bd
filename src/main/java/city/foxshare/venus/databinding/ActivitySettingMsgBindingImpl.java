/*
 * Binds the message-settings layout. mapBindings collects five view slots: the included toolbar
 * binding in slot 1, a LinearLayout in slot 3 and two Switch views in slots 2 and 4. The
 * constructor hands these views to the superclass. One dirty-flag word tracks pending work:
 * invalidateAll marks it, and requestRebind schedules executeBindings, which clears it. No
 * expressions are evaluated here, so a rebind only clears the flag and runs the toolbar's own
 * bindings. Invalidation, pending checks and the lifecycle owner are all passed on to the toolbar
 * binding.
 */
package city.foxshare.venus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import city.foxshare.venus.R;
import city.foxshare.venus.ui.page.mine.MineViewModel;

public class ActivitySettingMsgBindingImpl extends ActivitySettingMsgBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Five slots: 0 is the root, 1 is the included toolbar, and 2 to 4 are the views looked up
        // by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{1}, new int[]{R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mSwXxts, 2);
        sViewsWithIds.put(R.id.mLayoutXxmdr, 3);
        sViewsWithIds.put(R.id.mSwXxmdr, 4);
    }

    @Nullable
    public final LayoutToolbarBinding toolbarLayout;
    @NonNull
    public final LinearLayout rootLayout3;
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces it with 2, and
     * executeBindings resets it to 0.
     */
    public long mDirtyFlags = -1L;

    public ActivitySettingMsgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivitySettingMsgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[3]
                , (Switch) bindings[4]
                , (Switch) bindings[2]
        );
        this.toolbarLayout = (LayoutToolbarBinding) bindings[1];
        setContainedBinding(this.toolbarLayout);
        this.rootLayout3 = (LinearLayout) bindings[0];
        this.rootLayout3.setTag(null);
        setRootTag(root);
        // Must run after toolbarLayout is assigned, because invalidateAll dereferences it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is still pending if the toolbar's bindings are dirty, even when this binding's own
        // flag is 0.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 8 is accepted. Any other id returns false, so the caller knows the
        // value was not applied.
        if (8 == variableId) {
            setVm((MineViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable MineViewModel Vm) {
        // Only stores the model. No dirty bit or property notification is raised, so assigning vm
        // does not by itself schedule a rebind.
        this.vm = Vm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        executeBindingsOn(toolbarLayout);
    }
}
