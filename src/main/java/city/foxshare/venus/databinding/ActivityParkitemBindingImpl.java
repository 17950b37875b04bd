/*
 * Binds the RecyclerView in activity_parkitem to a NearViewModel. setVm, setAdapter and LiveData
 * changes only OR bits into mDirtyFlags and request a rebind. executeBindings later reads
 * vm.getParkItemList and vm.getLoading, keeps LiveData observers in slots 0 and 1,
 * and calls RecyclerViewBindingAdapter to set the adapter, signal a list change and submit the list.
 * The included toolbar binding shares invalidation, pending checks, lifecycle owner and execution.
 */
package city.foxshare.venus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import city.foxshare.venus.BR;
import city.foxshare.venus.R;

import com.kunminx.binding_recyclerview.binding_adapter.RecyclerViewBindingAdapter;

public class ActivityParkitemBindingImpl extends ActivityParkitemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 is the root container, 1 the RecyclerView and 2 the toolbar include. No
        // view is looked up by id, so sViewsWithIds is null.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0
            , new String[] {"layout_toolbar"}
            , new int[] {2}
            , new int[] {R.layout.layout_toolbar});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @Nullable
    public final city.foxshare.venus.databinding.LayoutToolbarBinding layoutToolbar;

    public ActivityParkitemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-entry array by slot index for the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityParkitemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: 0 is parkItem and 1 is notifyCurrentListChanged, the same indices
        // that onFieldChange switches on.
        super(bindingComponent, root, 2
            );
        this.layoutToolbar = (city.foxshare.venus.databinding.LayoutToolbarBinding) bindings[2];
        setContainedBinding(this.layoutToolbar);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        // The first pass runs with every bit of the full-invalidate mask, so the adapter and the
        // current list reach the RecyclerView.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 (flag 4) lies inside every executeBindings mask, so a full pass rereads
                // both LiveData values and then sets, notifies and submits. The mask is replaced,
                // not ORed.
                mDirtyFlags = 0x10L;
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
        // Pending toolbar work counts even when this mask is zero.
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the BR id. Any id other than vm or adapter is ignored and returns false.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((city.foxshare.venus.ui.page.near.NearViewModel) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((androidx.recyclerview.widget.ListAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable city.foxshare.venus.ui.page.near.NearViewModel Vm) {
        this.vm = Vm;
        synchronized(this) {
            // Bit 0x4 meets masks 0x15 and 0x16: a new or null vm rereads both fields and moves
            // the observers, while mask 0x18 keeps setAdapter from being called again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable androidx.recyclerview.widget.ListAdapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            // Bit 0x8 only meets mask 0x18, so the list is neither resubmitted nor signalled when
            // the adapter alone changes.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId equals the slot passed to updateLiveDataRegistration for that
                // LiveData.
                return onChangeVmParkItem((androidx.lifecycle.MutableLiveData<java.util.List<city.foxshare.venus.model.entity.ParkItemInfo>>) object, fieldId);
            case 1 :
                return onChangeVmNotifyCurrentListChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmParkItem(androidx.lifecycle.MutableLiveData<java.util.List<city.foxshare.venus.model.entity.ParkItemInfo>> VmParkItem, int fieldId) {
        switch (fieldId) {
            // Only a whole-value change (BR._all) sets bit 0x1. Other field ids return false and
            // request no rebind.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmNotifyCurrentListChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmNotifyCurrentListChanged, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // Bit 0x2 is tested only by masks 0x16 and 0x17, so this never causes a
                        // resubmit.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock. Bits set during the view updates stay
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<city.foxshare.venus.model.entity.ParkItemInfo> vmParkItemGetValue = null;
        androidx.recyclerview.widget.ListAdapter adapter = this.adapter;
        city.foxshare.venus.ui.page.near.NearViewModel vm = this.vm;
        java.lang.Boolean vmNotifyCurrentListChangedGetValue = null;
        androidx.lifecycle.MutableLiveData<java.util.List<city.foxshare.venus.model.entity.ParkItemInfo>> vmParkItem = null;
        boolean vmNotifyCurrentListChangedGetValueUnboxed = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmNotifyCurrentListChanged = null;

        if ((dirtyFlags & 0x17L) != 0) {


            // Example: when only notifyCurrentListChanged fires (0x2), 0x2 & 0x15 is zero, so
            // parkItem is not reread and submitList is skipped. Only notifyListChanged runs.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (vm != null) {
                        // read vm.parkItemList
                        vmParkItem = vm.getParkItemList();
                    }
                    // Called even with null, so the slot 0 observer follows the current vm,
                    // including none.
                    updateLiveDataRegistration(0, vmParkItem);


                    if (vmParkItem != null) {
                        // read vm.parkItemList.getValue()
                        vmParkItemGetValue = vmParkItem.getValue();
                    }
            }
            if ((dirtyFlags & 0x16L) != 0) {

                    if (vm != null) {
                        // read vm.loading
                        vmNotifyCurrentListChanged = vm.getLoading();
                    }
                    // Keeps slot 1 in step with vm the same way.
                    updateLiveDataRegistration(1, vmNotifyCurrentListChanged);


                    // A null vm or an unset value leaves the Boolean null, and safeUnbox then
                    // yields false.
                    if (vmNotifyCurrentListChanged != null) {
                        // read vm.loading.getValue()
                        vmNotifyCurrentListChangedGetValue = vmNotifyCurrentListChanged.getValue();
                    }


                    // read safeUnbox(vm.loading.getValue())
                    vmNotifyCurrentListChangedGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(vmNotifyCurrentListChangedGetValue);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {

            // Runs first, so the notify and submit calls in the same pass reach this adapter.
            RecyclerViewBindingAdapter.setAdapter(this.recyclerView, adapter);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            RecyclerViewBindingAdapter.notifyCurrentListChanged(this.recyclerView, vmNotifyCurrentListChangedGetValueUnboxed);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // Receives null when vm or its parkItem LiveData is null or holds no value.
            RecyclerViewBindingAdapter.submitList(this.recyclerView, vmParkItemGetValue);
        }
        // Toolbar bindings are flushed after this layout's views.
        executeBindingsOn(layoutToolbar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.parkItem
        flag 1 (0x2L): vm.notifyCurrentListChanged
        flag 2 (0x4L): vm
        flag 3 (0x8L): adapter
        flag 4 (0x10L): null
    flag mapping end*/
}
