/*
 * Binds activity_park_more by keeping a 64-bit dirty mask in which each bit stands for vm, adapter
 * or one of the two LiveData fields read from vm. Setters and onFieldChange only OR bits into the
 * mask and request a rebind. The reads of vm.getNearParks and vm.getBusy, the
 * LiveData observer registration in slots 0 and 1, and the RecyclerViewBindingAdapter calls on the
 * RecyclerView all happen later in executeBindings. The included toolbar binding is invalidated,
 * given the lifecycle owner, checked for pending work and executed together with this one.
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

public class ActivityParkMoreBindingImpl extends ActivityParkMoreBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Four binding slots: 0 is the root container, 1 the RecyclerView, 2 the included toolbar
        // and 3 the StateLayout. The include is declared under slot 0 and stored at index 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0
            , new String[] {"layout_toolbar"}
            , new int[] {2}
            , new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Only the StateLayout is mapped by id, into slot 3.
        sViewsWithIds.put(R.id.stateLayout, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @Nullable
    public final city.foxshare.venus.databinding.LayoutToolbarBinding layoutToolbar;

    public ActivityParkMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a four-entry array by slot index, which
        // the private constructor then casts field by field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityParkMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, matching localFieldId 0 (parkList) and 1
        // (notifyCurrentListChanged) in onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (com.alipictures.statemanager.StateLayout) bindings[3]
            );
        this.layoutToolbar = (city.foxshare.venus.databinding.LayoutToolbarBinding) bindings[2];
        setContainedBinding(this.layoutToolbar);
        this.container = (android.widget.LinearLayout) bindings[0];
        // Once their references are stored, the container and RecyclerView no longer need the tags
        // that mapBindings used to find them.
        this.container.setTag(null);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass sets the adapter, signals a list change and
        // submits the current list.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 (flag 4) falls inside every mask that executeBindings tests (0x17,
                // 0x15, 0x16, 0x18), so all reads and all three RecyclerView calls run. It
                // replaces the mask instead of ORing into it.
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
        // Pending work in the included toolbar also counts, so the answer is true even when this
        // binding's own mask is zero.
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches on the BR id. Any id other than vm or adapter is ignored and reported with false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((city.foxshare.venus.ui.page.home.HomeViewModel) variable);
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
    public void setVm(@Nullable city.foxshare.venus.ui.page.home.HomeViewModel Vm) {
        this.vm = Vm;
        synchronized(this) {
            // Bit 0x4 meets masks 0x15 and 0x16, so a new or null vm rereads both LiveData fields
            // and moves their observers. Mask 0x18 excludes this bit, so setAdapter is not called
            // again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable androidx.recyclerview.widget.ListAdapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            // Bit 0x8 only meets mask 0x18. A new adapter therefore triggers setAdapter alone,
            // without a resubmit of the list or a change signal.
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
                // localFieldId equals the slot index passed to updateLiveDataRegistration for that
                // LiveData in executeBindings.
                return onChangeVmParkList((androidx.lifecycle.MutableLiveData<java.util.List<city.foxshare.venus.model.entity.ParkInfo>>) object, fieldId);
            case 1 :
                return onChangeVmNotifyCurrentListChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmParkList(androidx.lifecycle.MutableLiveData<java.util.List<city.foxshare.venus.model.entity.ParkInfo>> VmParkList, int fieldId) {
        switch (fieldId) {
            // Only BR._all, meaning the whole value changed, sets bit 0x1. Any other field id
            // returns false, which requests no rebind.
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
                        // Bit 0x2 is tested only by masks 0x16 and 0x17, so this change never
                        // causes a list resubmit.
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
            // The mask is copied and cleared under the lock. Bits set by another thread while the
            // views update are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<city.foxshare.venus.model.entity.ParkInfo> vmParkListGetValue = null;
        androidx.recyclerview.widget.ListAdapter adapter = this.adapter;
        city.foxshare.venus.ui.page.home.HomeViewModel vm = this.vm;
        java.lang.Boolean vmNotifyCurrentListChangedGetValue = null;
        androidx.lifecycle.MutableLiveData<java.util.List<city.foxshare.venus.model.entity.ParkInfo>> vmParkList = null;
        boolean vmNotifyCurrentListChangedGetValueUnboxed = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmNotifyCurrentListChanged = null;

        // 0x17 is the union of both LiveData branches plus the full-invalidate bit. A change of
        // the adapter alone (0x8) skips all reads.
        if ((dirtyFlags & 0x17L) != 0) {


            // Example: after parkList posts a value only 0x1 is set. 0x1 & 0x15 is nonzero and 0x1
            // & 0x16 is zero, so only the list is reread and submitted.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (vm != null) {
                        // read vm.nearParks
                        vmParkList = vm.getNearParks();
                    }
                    // Called even when vmParkList is null, so the observer in slot 0 follows
                    // whatever vm currently holds, including nothing.
                    updateLiveDataRegistration(0, vmParkList);


                    if (vmParkList != null) {
                        // read vm.nearParks.getValue()
                        vmParkListGetValue = vmParkList.getValue();
                    }
            }
            if ((dirtyFlags & 0x16L) != 0) {

                    if (vm != null) {
                        // read vm.busy
                        vmNotifyCurrentListChanged = vm.getBusy();
                    }
                    // Slot 1 is kept in step with vm the same way as slot 0.
                    updateLiveDataRegistration(1, vmNotifyCurrentListChanged);


                    if (vmNotifyCurrentListChanged != null) {
                        // read vm.busy.getValue()
                        vmNotifyCurrentListChangedGetValue = vmNotifyCurrentListChanged.getValue();
                    }


                    // read safeUnbox(vm.busy.getValue())
                    vmNotifyCurrentListChangedGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(vmNotifyCurrentListChangedGetValue);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {

            // Runs before notifyListChanged and submitList, so those calls reach the adapter set
            // in the same pass.
            RecyclerViewBindingAdapter.setAdapter(this.recyclerView, adapter);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // Receives false when vm is null or the LiveData holds no value, because safeUnbox
            // turns a null Boolean into false.
            RecyclerViewBindingAdapter.notifyCurrentListChanged(this.recyclerView, vmNotifyCurrentListChangedGetValueUnboxed);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // Receives null when vm or its parkList LiveData is null or empty.
            RecyclerViewBindingAdapter.submitList(this.recyclerView, vmParkListGetValue);
        }
        // The toolbar's own bindings are flushed last, after this layout's views.
        executeBindingsOn(layoutToolbar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.parkList
        flag 1 (0x2L): vm.notifyCurrentListChanged
        flag 2 (0x4L): vm
        flag 3 (0x8L): adapter
        flag 4 (0x10L): null
    flag mapping end*/
}
