/*
 * Ties the operation log layout to an AdminViewModel and a ListAdapter through dirty bits. Setters
 * and LiveData callbacks set bits and request a rebind, and executeBindings takes a snapshot of
 * the bits and updates only what they select. Slot 0 here is the Boolean flag LiveData and slot 1
 * is the OperationLog list LiveData, so bits 0x1 and 0x2 have the reverse meaning of the geo log
 * binding. The included toolbar is passed invalidation, pending checks, the lifecycle owner and
 * execution.
 */
package city.foxshare.venus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import city.foxshare.venus.R;

/**
 * Binds the operation log layout: the recycler at slot 1 gets the adapter, the loading flag and
 * vm.operationLogLive.
 */
public class ActivityAdminOperationLogBindingImpl extends ActivityAdminOperationLogBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are nine slots: the root at 0, the RecyclerView at 1, the toolbar include at 2,
        // and six views found by id in slots 3 to 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {2},
            new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.date, 3);
        sViewsWithIds.put(R.id.summary_text, 4);
        sViewsWithIds.put(R.id.title_text, 5);
        sViewsWithIds.put(R.id.button, 6);
        sViewsWithIds.put(R.id.state_layout, 7);
        sViewsWithIds.put(R.id.refresh_layout, 8);
    }
    // views
    @Nullable
    public final city.foxshare.venus.databinding.LayoutToolbarBinding toolbar;
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView mboundView1;

    public ActivityAdminOperationLogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityAdminOperationLogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the base constructor's parameter order. Slot 5 (title_text)
        // therefore comes before slot 4 (summary_text), and slot 3, found by the date id, becomes
        // keywordInput.
        super(bindingComponent, root, 2
            , (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[6]
            , (android.widget.EditText) bindings[3]
            , (com.zhangxq.refreshlayout.QRefreshLayout) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.alipictures.statemanager.StateLayout) bindings[7]
            );
        this.toolbar = (city.foxshare.venus.databinding.LayoutToolbarBinding) bindings[2];
        // The toolbar becomes a contained binding only when the include is present.
        if (toolbar != null) {
            setContainedBinding(this.toolbar);
        }
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // This moves the all-ones start value of mDirtyFlags to 0x10 and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies in every mask used in executeBindings, so this bit alone forces a full
                // rebind.
                mDirtyFlags = 0x10L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending if any bit of this binding is set, or if the toolbar still has
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so the caller knows it was not consumed here.
        if (8 == variableId) {
            setVm((city.foxshare.venus.ui.page.admin.AdminViewModel) variable);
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
    public void setVm(@Nullable city.foxshare.venus.ui.page.admin.AdminViewModel Vm) {
        this.vm = Vm;
        synchronized(this) {
            // 0x4 is part of both 0x15 and 0x16, so replacing vm makes both LiveData slots be read
            // and registered again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable androidx.recyclerview.widget.ListAdapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            // The adapter bit 0x8 is tested only by the 0x18 mask.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the updateLiveDataRegistration calls in executeBindings: 0 is
        // vm.flagLive and 1 is vm.operationLogLive.
        switch (localFieldId) {
            case 0 :
                return onChangeVmNotifyCurrentListChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmOperationLogs((androidx.lifecycle.MutableLiveData<java.util.List<city.foxshare.venus.model.entity.OperationLog>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmNotifyCurrentListChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmNotifyCurrentListChanged, int fieldId) {
        // Only fieldId 0 marks a bit and returns true; any other id returns false without marking
        // anything.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmOperationLogs(androidx.lifecycle.MutableLiveData<java.util.List<city.foxshare.venus.model.entity.OperationLog>> VmOperationLogs, int fieldId) {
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
            // The flags are copied and cleared under the lock, so changes that arrive during this
            // pass set bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmNotifyCurrentListChanged = null;
        androidx.lifecycle.MutableLiveData<java.util.List<city.foxshare.venus.model.entity.OperationLog>> VmOperationLogs = null;
        java.util.List<city.foxshare.venus.model.entity.OperationLog> VmOperationLogsGetValue = null;
        java.lang.Boolean VmNotifyCurrentListChangedGetValue = null;
        city.foxshare.venus.ui.page.admin.AdminViewModel vm = this.vm;
        androidx.recyclerview.widget.ListAdapter adapter = this.adapter;
        boolean androidXDatabindingViewDataBindingSafeUnboxVmNotifyCurrentListChangedGetValue = false;

        // 0x17 covers flag, list, vm and full invalidation. For example, a flag change alone (0x1)
        // enters here and then takes only the 0x15 branch, since 0x1 & 0x16 = 0.
        if ((dirtyFlags & 0x17L) != 0) {


            if ((dirtyFlags & 0x15L) != 0) {

                    if (vm != null) {
                        // read vm.flagLive
                        VmNotifyCurrentListChanged = vm.getFlagLive();
                    }
                    // This runs even when the LiveData is null, so slot 0 follows whatever vm is
                    // current.
                    updateLiveDataRegistration(0, VmNotifyCurrentListChanged);


                    // The value is read only when the LiveData exists. safeUnbox then turns a null
                    // Boolean into false.
                    if (VmNotifyCurrentListChanged != null) {
                        // read vm.flagLive.getValue()
                        VmNotifyCurrentListChangedGetValue = VmNotifyCurrentListChanged.getValue();
                    }

                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.flagLive.getValue())
                androidXDatabindingViewDataBindingSafeUnboxVmNotifyCurrentListChangedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(VmNotifyCurrentListChangedGetValue);
            }
            if ((dirtyFlags & 0x16L) != 0) {

                    if (vm != null) {
                        // read vm.operationLogLive
                        VmOperationLogs = vm.getOperationLogLive();
                    }
                    // Slot 1 is re-pointed under the 0x16 mask, which is also used for the
                    // submitList call below.
                    updateLiveDataRegistration(1, VmOperationLogs);


                    if (VmOperationLogs != null) {
                        // read vm.operationLogLive.getValue()
                        VmOperationLogsGetValue = VmOperationLogs.getValue();
                    }
            }
        }
        // 0x18 = 0x8|0x10, so the adapter is reapplied only after setAdapter or a full
        // invalidation.
        if ((dirtyFlags & 0x18L) != 0) {

            com.kunminx.binding_recyclerview.binding_adapter.RecyclerViewBindingAdapter.setAdapter(this.mboundView1, adapter);
        }
        // This uses the same 0x15 mask as the flag read, so the boolean has been read in this pass
        // whenever the call runs. On a full pass the order is adapter, then flag, then list.
        if ((dirtyFlags & 0x15L) != 0) {

            com.kunminx.binding_recyclerview.binding_adapter.RecyclerViewBindingAdapter.notifyCurrentListChanged(this.mboundView1, androidXDatabindingViewDataBindingSafeUnboxVmNotifyCurrentListChangedGetValue);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // The list passed is null if vm, the LiveData, or its value is missing.
            com.kunminx.binding_recyclerview.binding_adapter.RecyclerViewBindingAdapter.submitList(this.mboundView1, VmOperationLogsGetValue);
        }
        // The toolbar's bindings run after this layout's own bindings.
        executeBindingsOn(toolbar);
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.notifyCurrentListChanged
        flag 1 (0x2L): vm.operationLogs
        flag 2 (0x4L): vm
        flag 3 (0x8L): adapter
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
