/*
 * Implements the activity_msg_list binding with a dirty bit mask: the two setters and the two
 * LiveData callbacks set bits and request a rebind, and executeBindings later clears the mask and
 * performs only the updates those bits select. On a pass it reads the message list and busy flag
 * from the view model, moves its observers to those LiveData, and hands adapter, flag and list to
 * the RecyclerView. The included toolbar binding shares invalidation, pending checks, lifecycle
 * owner and execution with this one.
 */
package city.foxshare.venus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import city.foxshare.venus.R;

import com.alipictures.statemanager.StateLayout;

public class ActivityMsgListBindingImpl extends ActivityMsgListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots: 0 root LinearLayout, 1 RecyclerView, 2 included toolbar binding, 3 StateLayout;
        // the toolbar include belongs to the view in slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {2},
            new int[] {R.layout.layout_toolbar});
        // the state layout is bound at index 3
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131231529, 3);
    }
    // views
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView mboundView1;
    @Nullable
    public final city.foxshare.venus.databinding.LayoutToolbarBinding mboundView2;
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityMsgListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-element array in slot order from a single walk over the
        // inflated views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityMsgListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (StateLayout) bindings[3]
            );
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        // Removes the tag mapBindings used to find this view.
        this.mboundView1.setTag(null);
        this.mboundView2 = (city.foxshare.venus.databinding.LayoutToolbarBinding) bindings[2];
        // Registers this binding as the toolbar binding's container, so the toolbar's rebinds go
        // through this one.
        setContainedBinding(this.mboundView2);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a complete first pass over every branch of executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of each mask checked in executeBindings (0x15, 0x16, 0x18), so a
                // full invalidation reruns all view updates.
                mDirtyFlags = 0x10L;
        }
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar makes this binding pending too.
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the same ids the setters announce through notifyPropertyChanged; an
        // unknown id returns false.
        if (8 == variableId) {
            setVm((city.foxshare.venus.ui.page.home.HomeViewModel) variable);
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
    public void setVm(@Nullable city.foxshare.venus.ui.page.home.HomeViewModel Vm) {
        // Stored before the flag is raised so the next pass, which reads this.vm, picks it up.
        this.vm = Vm;
        synchronized(this) {
            // 0x4 is inside masks 0x15 and 0x16: a new view model re-reads the list and the busy
            // flag, but the adapter step stays skipped.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable androidx.recyclerview.widget.ListAdapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            // 0x8 appears only in mask 0x18, so only the adapter step reruns.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the toolbar binding's LiveData observation follows the same
        // lifecycle.
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the message-list LiveData and slot 1 the busy flag, matching the
        // updateLiveDataRegistration calls; anything else is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMsgInfos((androidx.lifecycle.MutableLiveData<java.util.List<city.foxshare.venus.model.entity.MsgInfo>>) object, fieldId);
            case 1 :
                return onChangeVmNotifyCurrentListChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMsgInfos(androidx.lifecycle.MutableLiveData<java.util.List<city.foxshare.venus.model.entity.MsgInfo>> VmMsgInfos, int fieldId) {
        // fieldId 0 signals that the whole LiveData value changed; true tells the base class a
        // rebind is needed.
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
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing under the lock means a change that arrives mid-pass sets bits
            // for the next pass rather than being cleared unseen.
            mDirtyFlags = 0;
        }
        city.foxshare.venus.ui.page.home.HomeViewModel vm = this.vm;
        androidx.recyclerview.widget.ListAdapter adapter = this.adapter;
        java.util.List<city.foxshare.venus.model.entity.MsgInfo> vmMsgInfos = null;
        androidx.lifecycle.MutableLiveData<java.util.List<city.foxshare.venus.model.entity.MsgInfo>> vmMsgInfosGetValue = null;
        java.lang.Boolean vmNotifyCurrentListChanged = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmNotifyCurrentListChangedGetValue = null;
        boolean vmNotifyCurrentListChangedUnboxVmNotifyCurrentListChanged = false;

        // Mask 0x15 = 0x10 | 0x4 | 0x1. Example: a busy-flag change sets 0x2, and 0x2 & 0x15 is 0,
        // so the list is not re-read for it.
        if ((dirtyFlags & 0x15L) != 0) {



                if (vm != null) {
                    // read vm.msgInfos
                    vmMsgInfosGetValue = vm.getMessages();
                }
                // Moves the slot 0 observer to the LiveData just read; null from a missing vm
                // removes the old observer instead.
                updateLiveDataRegistration(0, vmMsgInfosGetValue);


                if (vmMsgInfosGetValue != null) {
                    // read vm.msgInfos.getValue()
                    vmMsgInfos = vmMsgInfosGetValue.getValue();
                }
        }
        // Mask 0x16 = 0x10 | 0x4 | 0x2: full refresh, new vm, or a busy-flag change.
        if ((dirtyFlags & 0x16L) != 0) {



                if (vm != null) {
                    // read vm.notifyCurrentListChanged
                    vmNotifyCurrentListChangedGetValue = vm.getBusy();
                }
                // Slot 1 follows the busy-flag LiveData the same way slot 0 follows the list.
                updateLiveDataRegistration(1, vmNotifyCurrentListChangedGetValue);


                if (vmNotifyCurrentListChangedGetValue != null) {
                    // read vm.notifyCurrentListChanged.getValue()
                    vmNotifyCurrentListChanged = vmNotifyCurrentListChangedGetValue.getValue();
                }


                // read safeUnbox(vm.notifyCurrentListChanged.getValue())
                vmNotifyCurrentListChangedUnboxVmNotifyCurrentListChanged = safeUnbox(vmNotifyCurrentListChanged);
        }
        // Mask 0x18 = 0x10 | 0x8: full refresh or a new adapter.
        if ((dirtyFlags & 0x18L) != 0) {

            // Precedes submitList in the pass, so a list submitted together with a new adapter
            // arrives after that adapter is set.
            com.kunminx.binding_recyclerview.binding_adapter.RecyclerViewBindingAdapter.setAdapter(this.mboundView1, adapter);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            com.kunminx.binding_recyclerview.binding_adapter.RecyclerViewBindingAdapter.notifyCurrentListChanged(this.mboundView1, vmNotifyCurrentListChangedUnboxVmNotifyCurrentListChanged);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // vmMsgInfos is null if vm, the LiveData or its value is missing, and the null is
            // passed on as is.
            com.kunminx.binding_recyclerview.binding_adapter.RecyclerViewBindingAdapter.submitList(this.mboundView1, vmMsgInfos);
        }
        // Executes the toolbar binding's pending updates in the same pass.
        executeBindingsOn(mboundView2);
    }
    /* flag mapping
        flag 0 (0x1L): vm.msgInfos
        flag 1 (0x2L): vm.notifyCurrentListChanged
        flag 2 (0x4L): vm
        flag 3 (0x8L): adapter
        flag 4 (0x10L): null
    flag mapping end*/
}
