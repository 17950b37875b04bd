/*
 * Connects the deal-detail layout to a MineViewModel and a ListAdapter, rebinding only the
 * RecyclerView properties whose inputs changed. Setters and LiveData callbacks OR bits into
 * mDirtyFlags under the object lock and request a rebind. executeBindings later snapshots and
 * clears those bits, re-reads the vm's two LiveData fields and re-registers their observers. It
 * then hands the list, the change flag and the adapter to RecyclerViewBindingAdapter. The included
 * toolbar binding is invalidated, queried and executed alongside this one.
 */
package city.foxshare.venus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.kunminx.binding_recyclerview.binding_adapter.RecyclerViewBindingAdapter;

public class ActivityDealDetailBindingImpl extends ActivityDealDetailBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Five binding slots in all; the toolbar layout is included into the root (slot 0), and
        // its binding is stored in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {2},
            new int[] {city.foxshare.venus.R.layout.layout_toolbar});
        // Maps view ids to slot indices. The first entry lands in slot 3, which the constructor
        // casts to StateLayout, and refreshLayout lands in slot 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131231529, 3);
        sViewsWithIds.put(city.foxshare.venus.R.id.refreshLayout, 4);
    }
    // views
    @Nullable
    public final LayoutToolbarBinding layoutToolbar;
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView mboundView1;

    public ActivityDealDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and uses the two tables above to fill a five-entry
        // array of views and bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityDealDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 2 local fields, one per LiveData the vm exposes, so that
        // updateLiveDataRegistration can use ids 0 and 1.
        super(bindingComponent, root, 2
            , (com.zhangxq.refreshlayout.QRefreshLayout) bindings[4]
            , (com.alipictures.statemanager.StateLayout) bindings[3]
            );
        this.layoutToolbar = (LayoutToolbarBinding) bindings[2];
        // Registers the toolbar as a child binding so it follows this binding's lifecycle and
        // rebind cycle.
        setContainedBinding(this.layoutToolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags on the bound views are cleared once mapping has used them.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings pass fills the RecyclerView.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the catch-all bit. Every mask in executeBindings includes it, so all
                // three RecyclerView bindings run on the next pass.
                mDirtyFlags = 0x10L;
        }
        // The toolbar keeps its own dirty flags, so it must be invalidated separately.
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
        // Pending work in the included toolbar also counts, so callers that wait for bindings also
        // wait for it.
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 8 routes to setVm and id 1 to setAdapter. Any other id returns false, which
        // tells the caller the variable was not consumed.
        if (8 == variableId) {
            setVm((city.foxshare.venus.ui.page.mine.MineViewModel) variable);
        }
        else if (1 == variableId) {
            setAdapter((androidx.recyclerview.widget.ListAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable city.foxshare.venus.ui.page.mine.MineViewModel Vm) {
        this.vm = Vm;
        synchronized(this) {
            // Bit 0x4 lies in both the 0x15 and 0x16 masks, so a new vm makes the next pass
            // re-read both of its LiveData fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable androidx.recyclerview.widget.ListAdapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            // Bit 0x8 lies only in mask 0x18, so changing the adapter rebinds just the adapter and
            // leaves the list and the flag alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the toolbar's LiveData observers use the same lifecycle.
        layoutToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot passed to updateLiveDataRegistration: 0 is
        // capitalDetailInfos and 1 is notifyCurrentListChanged. The return value tells the base
        // class whether to request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmCapitalDetailInfos((androidx.lifecycle.MutableLiveData<java.util.List<city.foxshare.venus.model.entity.CapitalDetailInfo>>) object, fieldId);
            case 1 :
                return onChangeVmNotifyCurrentListChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCapitalDetailInfos(androidx.lifecycle.MutableLiveData<java.util.List<city.foxshare.venus.model.entity.CapitalDetailInfo>> VmCapitalDetailInfos, int fieldId) {
        // Only fieldId 0 sets dirty bit 0x1; any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNotifyCurrentListChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmNotifyCurrentListChanged, int fieldId) {
        // Sets bit 0x2, which only the 0x16 mask picks up, so only the change flag is rebound.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and clear happen under the lock, so a change that arrives during this
            // pass sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean vmNotifyCurrentListChildToJavaLangBooleanVmNotifyCurrentListChangedGetValue = null;
        java.util.List<city.foxshare.venus.model.entity.CapitalDetailInfo> vmCapitalDetailInfosGetValue = null;
        androidx.recyclerview.widget.ListAdapter adapter = this.adapter;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmNotifyCurrentListChanged = null;
        boolean javaLangBooleanVmNotifyCurrentListChanged = false;
        androidx.lifecycle.MutableLiveData<java.util.List<city.foxshare.venus.model.entity.CapitalDetailInfo>> vmCapitalDetailInfos = null;
        city.foxshare.venus.ui.page.mine.MineViewModel vm = this.vm;

        // 0x17 covers every vm-related bit; when only the adapter changed (0x8), the vm reads are
        // skipped.
        if ((dirtyFlags & 0x17L) != 0) {

            if ((dirtyFlags & 0x15L) != 0) {

                if (vm != null) {
                    // read vm.capitalDetailInfos
                    vmCapitalDetailInfos = vm.getCapitalDetailsLiveData();
                }
                // This runs even when vm is null. Passing null drops the previous registration, so
                // an old LiveData no longer triggers rebinds.
                updateLiveDataRegistration(0, vmCapitalDetailInfos);

                // A null vm or LiveData leaves the list value null, and that null is still passed
                // to bindList.
                if (vmCapitalDetailInfos != null) {
                    // read vm.capitalDetailInfos.getValue()
                    vmCapitalDetailInfosGetValue = vmCapitalDetailInfos.getValue();
                }
            }
            if ((dirtyFlags & 0x16L) != 0) {

                if (vm != null) {
                    // read vm.notifyCurrentListChanged
                    vmNotifyCurrentListChanged = vm.getFlagLiveData();
                }
                updateLiveDataRegistration(1, vmNotifyCurrentListChanged);

                if (vmNotifyCurrentListChanged != null) {
                    // read vm.notifyCurrentListChanged.getValue()
                    vmNotifyCurrentListChildToJavaLangBooleanVmNotifyCurrentListChangedGetValue = vmNotifyCurrentListChanged.getValue();
                }

                // safeUnbox turns a null Boolean into false, so a missing vm or an unset value
                // binds as false.
                javaLangBooleanVmNotifyCurrentListChanged = androidx.databinding.ViewDataBinding.safeUnbox(vmNotifyCurrentListChildToJavaLangBooleanVmNotifyCurrentListChangedGetValue);
            }
        }
        // Example: after setAdapter only bit 0x8 is set. 0x18 matches here while 0x15 and 0x16 do
        // not, so only bindAdapter runs.
        if ((dirtyFlags & 0x18L) != 0) {

            RecyclerViewBindingAdapter.setAdapter(this.mboundView1, adapter);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            RecyclerViewBindingAdapter.notifyCurrentListChanged(this.mboundView1, javaLangBooleanVmNotifyCurrentListChanged);
        }
        // Example: a new list posted to capitalDetailInfos sets 0x1. Only 0x15 matches, so
        // bindList runs alone with the fresh value.
        if ((dirtyFlags & 0x15L) != 0) {

            RecyclerViewBindingAdapter.submitList(this.mboundView1, vmCapitalDetailInfosGetValue);
        }
        // Runs the toolbar's pending bindings as part of the same pass.
        executeBindingsOn(layoutToolbar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.capitalDetailInfos
        flag 1 (0x2L): vm.notifyCurrentListChanged
        flag 2 (0x4L): vm
        flag 3 (0x8L): adapter
        flag 4 (0x10L): null
    flag mapping end*/
}
