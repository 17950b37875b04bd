/*
 * Implements the activity_msg binding by tracking what changed in a bit mask and doing only the
 * matching work when the framework runs executeBindings. Setting vm or adapter, or a change in
 * either LiveData the view model returns, sets a bit and requests a rebind. executeBindings then
 * reads the view model's message-type list and refreshing flag, moves its LiveData observers to
 * them, and pushes adapter, flag and list into the RecyclerView. The included toolbar binding is
 * invalidated, rebound and given the lifecycle owner along with this one.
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

public class ActivityMsgBindingImpl extends ActivityMsgBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Four binding slots: 0 the root LinearLayout, 1 the RecyclerView, 2 the included toolbar
        // binding, 3 the StateLayout; the include is declared inside the view at slot 0.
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

    public ActivityMsgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the views and the included binding
        // in the slot order the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityMsgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (StateLayout) bindings[3]
            );
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        // Clears the view tags mapBindings used to locate bound views.
        this.mboundView1.setTag(null);
        this.mboundView2 = (city.foxshare.venus.databinding.LayoutToolbarBinding) bindings[2];
        // Makes this binding the container of the toolbar binding, so the toolbar's rebinds run
        // through this one.
        setContainedBinding(this.mboundView2);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Gives the first pass the full-refresh bit, so every branch of executeBindings runs once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit; each of the masks 0x15, 0x16 and 0x18 tested in
                // executeBindings includes it, so all three view updates run on the next pass.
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
        // A pending update in the included toolbar also counts as pending for this binding.
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 8 and 1 are the ones the setters pass to notifyPropertyChanged; any other id leaves
        // variableSet false so the caller learns this layout has no such variable.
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
        // Written before the flag is set, so the next executeBindings, which copies this.vm, sees
        // the new model.
        this.vm = Vm;
        synchronized(this) {
            // 0x4 falls in masks 0x15 and 0x16, so a new view model re-reads both LiveData values
            // but does not reapply the adapter.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable androidx.recyclerview.widget.ListAdapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            // 0x8 falls only in mask 0x18, so a new adapter is reattached without re-reading the
            // view model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the toolbar binding's LiveData observers follow the same lifecycle as this
        // one.
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for the message-type
        // list, 1 for the refreshing flag; other slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMsgTypeInfos((androidx.lifecycle.MutableLiveData<java.util.List<city.foxshare.venus.model.entity.MsgTypeInfo>>) object, fieldId);
            case 1 :
                return onChangeVmNotifyMsgListChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMsgTypeInfos(androidx.lifecycle.MutableLiveData<java.util.List<city.foxshare.venus.model.entity.MsgTypeInfo>> VmMsgTypeInfos, int fieldId) {
        // fieldId 0 means the LiveData value as a whole changed; returning true lets the base
        // class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNotifyMsgListChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmNotifyMsgListChanged, int fieldId) {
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
            // The flags are copied and cleared under the lock, so a setter running during this
            // pass marks a fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        city.foxshare.venus.ui.page.home.HomeViewModel vm = this.vm;
        androidx.recyclerview.widget.ListAdapter adapter = this.adapter;
        java.util.List<city.foxshare.venus.model.entity.MsgTypeInfo> vmMsgTypeInfos = null;
        androidx.lifecycle.MutableLiveData<java.util.List<city.foxshare.venus.model.entity.MsgTypeInfo>> vmMsgTypeInfosGetValue = null;
        java.lang.Boolean vmNotifyMsgListChanged = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmNotifyMsgListChangedGetValue = null;
        boolean vmNotifyMsgListChangedUnboxVmNotifyMsgListChanged = false;

        // Mask 0x15 = 0x10 | 0x4 | 0x1: full refresh, new vm, or a change in the message-type
        // LiveData. Example: after only setAdapter the flags are 0x8, and 0x8 & 0x15 is 0, so this
        // block is skipped.
        if ((dirtyFlags & 0x15L) != 0) {



                if (vm != null) {
                    // read vm.msgTypeInfos
                    vmMsgTypeInfosGetValue = vm.getMsgTypes();
                }
                // Points slot 0 at the LiveData just read; with a null vm it passes null, which
                // drops the old observation so a replaced view model no longer triggers rebinds.
                updateLiveDataRegistration(0, vmMsgTypeInfosGetValue);


                if (vmMsgTypeInfosGetValue != null) {
                    // read vm.msgTypeInfos.getValue()
                    vmMsgTypeInfos = vmMsgTypeInfosGetValue.getValue();
                }
        }
        // Mask 0x16 = 0x10 | 0x4 | 0x2: full refresh, new vm, or a change in the refreshing
        // LiveData.
        if ((dirtyFlags & 0x16L) != 0) {



                if (vm != null) {
                    // read vm.notifyMsgListChanged
                    vmNotifyMsgListChangedGetValue = vm.getRefreshing();
                }
                // Slot 1 follows the refreshing LiveData the same way slot 0 follows the list.
                updateLiveDataRegistration(1, vmNotifyMsgListChangedGetValue);


                if (vmNotifyMsgListChangedGetValue != null) {
                    // read vm.notifyMsgListChanged.getValue()
                    vmNotifyMsgListChanged = vmNotifyMsgListChangedGetValue.getValue();
                }


                // read safeUnbox(vm.notifyMsgListChanged.getValue())
                vmNotifyMsgListChangedUnboxVmNotifyMsgListChanged = safeUnbox(vmNotifyMsgListChanged);
        }
        // 0x18 = 0x10 | 0x8: only a full refresh or setAdapter reapplies the adapter.
        if ((dirtyFlags & 0x18L) != 0) {

            // Runs before submitList in the same pass, so when both are dirty the list is
            // submitted after the new adapter is attached.
            com.kunminx.binding_recyclerview.binding_adapter.RecyclerViewBindingAdapter.setAdapter(this.mboundView1, adapter);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            com.kunminx.binding_recyclerview.binding_adapter.RecyclerViewBindingAdapter.notifyCurrentListChanged(this.mboundView1, vmNotifyMsgListChangedUnboxVmNotifyMsgListChanged);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // vmMsgTypeInfos stays null when vm or its LiveData is null or holds no value, and
            // that null is passed through.
            com.kunminx.binding_recyclerview.binding_adapter.RecyclerViewBindingAdapter.submitList(this.mboundView1, vmMsgTypeInfos);
        }
        // Runs the toolbar binding's pending work in the same pass, after this layout's own
        // updates.
        executeBindingsOn(mboundView2);
    }
    /* flag mapping
        flag 0 (0x1L): vm.msgTypeInfos
        flag 1 (0x2L): vm.notifyMsgListChanged
        flag 2 (0x4L): vm
        flag 3 (0x8L): adapter
        flag 4 (0x10L): null
    flag mapping end*/
}
