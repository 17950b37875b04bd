/*
 * Binds a screen made of an included toolbar and a RecyclerView to an AdminViewModel and a
 * ListAdapter, feeding the view model's GeoLog list and a Boolean flag into the RecyclerView.
 * Setters and LiveData callbacks only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes a snapshot of those bits, clears them and updates only the parts the
 * bits select. The bits are 0x1 for the list LiveData, 0x2 for the flag LiveData, 0x4 for vm, 0x8
 * for adapter and 0x10 for a full invalidation. The toolbar is a contained binding, so
 * invalidation, pending checks, the lifecycle owner and execution are all passed on to it.
 */
package city.foxshare.venus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import city.foxshare.venus.R;

public class ActivityAdminGeoLogBindingImpl extends ActivityAdminGeoLogBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are five binding slots in all. The root at slot 0 includes layout_toolbar, whose
        // binding lands in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {2},
            new int[] {R.layout.layout_toolbar});
        // These views are found by id. The two entries fill slots 3 and 4, which the constructor
        // hands to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131231221, 3);
        sViewsWithIds.put(R.id.state_layout, 4);
    }
    // views
    @Nullable
    public final city.foxshare.venus.databinding.LayoutToolbarBinding toolbar;
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView mboundView1;

    public ActivityAdminGeoLogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and returns the five-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityAdminGeoLogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 matches the two LiveData slots, 0 and 1, that onFieldChange and executeBindings
        // use.
        super(bindingComponent, root, 2
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (com.alipictures.statemanager.StateLayout) bindings[4]
            );
        this.toolbar = (city.foxshare.venus.databinding.LayoutToolbarBinding) bindings[2];
        // The toolbar is registered as a contained binding only when the include was found in slot
        // 2.
        if (toolbar != null) {
            setContainedBinding(this.toolbar);
        }
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // This replaces the all-ones start value of mDirtyFlags with 0x10. Because 0x10 is part of
        // every mask tested in executeBindings, the first pass takes every branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here, because 0x10 on its own already selects every
                // branch.
                mDirtyFlags = 0x10L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending if any bit of this binding is set, or if the included toolbar
            // still has work.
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
        // Any other id returns false, so the caller can tell the variable was not taken by this
        // binding.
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
            // 0x4 is part of both the 0x15 and 0x16 masks, so a new vm makes both LiveData fields
            // be read and registered again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable androidx.recyclerview.widget.ListAdapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            // 0x8 only matches the 0x18 mask. For example, setAdapter on its own gives 0x8 & 0x17
            // = 0, so no LiveData is read and only the setAdapter call on the RecyclerView runs.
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
        // Local field 0 is vm.geoLogLive and 1 is vm.flagLive, the same order as the
        // updateLiveDataRegistration calls.
        switch (localFieldId) {
            case 0 :
                return onChangeVmGeoLogs((androidx.lifecycle.MutableLiveData<java.util.List<city.foxshare.venus.model.entity.GeoLog>>) object, fieldId);
            case 1 :
                return onChangeVmNotifyCurrentListChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmGeoLogs(androidx.lifecycle.MutableLiveData<java.util.List<city.foxshare.venus.model.entity.GeoLog>> VmGeoLogs, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true; any other id returns false and marks
        // nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNotifyCurrentListChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmNotifyCurrentListChanged, int fieldId) {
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
            // The flags are copied and cleared under the lock. A change that arrives during
            // binding therefore sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmNotifyCurrentListChanged = null;
        java.util.List<city.foxshare.venus.model.entity.GeoLog> VmGeoLogsGetValue = null;
        java.lang.Boolean VmNotifyCurrentListChangedGetValue = null;
        androidx.lifecycle.MutableLiveData<java.util.List<city.foxshare.venus.model.entity.GeoLog>> VmGeoLogs = null;
        city.foxshare.venus.ui.page.admin.AdminViewModel vm = this.vm;
        androidx.recyclerview.widget.ListAdapter adapter = this.adapter;
        // This stays false unless the flag branch runs, and it is only used under the same 0x16
        // test.
        boolean androidXDatabindingViewDataBindingSafeUnboxVmNotifyCurrentListChangedGetValue = false;

        // 0x17 = 0x1|0x2|0x4|0x10, which covers every source the LiveData reads depend on. A pass
        // caused only by the adapter bit 0x8 skips this block.
        if ((dirtyFlags & 0x17L) != 0) {


            if ((dirtyFlags & 0x15L) != 0) {

                    if (vm != null) {
                        // read vm.geoLogLive
                        VmGeoLogs = vm.getGeoLogLive();
                    }
                    // This runs even when VmGeoLogs is null, so slot 0 follows the LiveData of
                    // whatever vm is current.
                    updateLiveDataRegistration(0, VmGeoLogs);


                    if (VmGeoLogs != null) {
                        // read vm.geoLogLive.getValue()
                        VmGeoLogsGetValue = VmGeoLogs.getValue();
                    }
            }
            if ((dirtyFlags & 0x16L) != 0) {

                    if (vm != null) {
                        // read vm.flagLive
                        VmNotifyCurrentListChanged = vm.getFlagLive();
                    }
                    updateLiveDataRegistration(1, VmNotifyCurrentListChanged);


                    // The value is read only when the LiveData exists. safeUnbox then turns a null
                    // Boolean into false.
                    if (VmNotifyCurrentListChanged != null) {
                        // read vm.flagLive.getValue()
                        VmNotifyCurrentListChangedGetValue = VmNotifyCurrentListChanged.getValue();
                    }

                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.flagLive.getValue())
                androidXDatabindingViewDataBindingSafeUnboxVmNotifyCurrentListChangedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(VmNotifyCurrentListChangedGetValue);
            }
        }
        // 0x18 = 0x8|0x10, so the adapter is applied again only after setAdapter or a full
        // invalidation.
        if ((dirtyFlags & 0x18L) != 0) {

            com.kunminx.binding_recyclerview.binding_adapter.RecyclerViewBindingAdapter.setAdapter(this.mboundView1, adapter);
        }
        // On a full pass with 0x10, the RecyclerView receives the adapter first, then the flag,
        // then the list, in that order.
        if ((dirtyFlags & 0x16L) != 0) {

            com.kunminx.binding_recyclerview.binding_adapter.RecyclerViewBindingAdapter.notifyCurrentListChanged(this.mboundView1, androidXDatabindingViewDataBindingSafeUnboxVmNotifyCurrentListChangedGetValue);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // If there is no vm, no LiveData, or no value set, the list passed here is null.
            com.kunminx.binding_recyclerview.binding_adapter.RecyclerViewBindingAdapter.submitList(this.mboundView1, VmGeoLogsGetValue);
        }
        // The toolbar's bindings run after this layout's own bindings.
        executeBindingsOn(toolbar);
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.geoLogs
        flag 1 (0x2L): vm.notifyCurrentListChanged
        flag 2 (0x4L): vm
        flag 3 (0x8L): adapter
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
