/*
 * Concrete binding for the user guide screen. It wires a MineViewModel and a ListAdapter into a
 * RecyclerView and keeps an included toolbar binding in step. Setters and LiveData callbacks only
 * set bits in mDirtyFlags and request a rebind. executeBindings later takes a snapshot of those
 * bits, re-reads only the sources whose bits are set, and passes the results to
 * RecyclerViewBindingAdapter. Two LiveData objects from the model use local field slots 0 and 1, so
 * their updates reach onFieldChange and become dirty bits for the next pass.
 */
package city.foxshare.venus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kunminx.binding_recyclerview.binding_adapter.RecyclerViewBindingAdapter;

public class ActivityUserGuideBindingImpl extends ActivityUserGuideBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Size 3 matches the view count passed to mapBindings. The root in slot 0 includes
        // layout_toolbar, whose binding is placed in bindings[2].
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {2},
            new int[] {city.foxshare.venus.R.layout.layout_toolbar});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @Nullable
    public final city.foxshare.venus.databinding.LayoutToolbarBinding mboundView1;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView mboundView2;

    public ActivityUserGuideBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityUserGuideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 tracks the flag LiveData and slot 1 the guide list LiveData.
        // These are the same ids used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            );
        // The toolbar binding is in bindings[2] and the RecyclerView is in bindings[1], so the
        // numeric suffixes of these fields do not match the array indexes.
        this.mboundView1 = (city.foxshare.venus.databinding.LayoutToolbarBinding) bindings[2];
        setContainedBinding(this.mboundView1);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the invalidation bit. Every mask in executeBindings includes it, so a
                // pass after invalidation re-reads every source.
                mDirtyFlags = 0x10L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
        this.mVm = Vm;
        // Bit 0x4 makes both LiveData branches run on the next pass. They then re-register with
        // the new model, or drop their observers when the model is null.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable androidx.recyclerview.widget.ListAdapter Adapter) {
        this.mAdapter = Adapter;
        // Bit 0x8 only matches the 0x18 mask. Replacing the adapter therefore rebinds the adapter
        // and leaves the list and the flag untouched.
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateLiveDataRegistration. A true return
        // tells the base class that the binding is dirty and needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmNotifyCurrentListChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmGuideList((androidx.lifecycle.MutableLiveData<java.util.List<city.foxshare.venus.model.entity.UserGuideInfo>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmNotifyCurrentListChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmNotifyCurrentListChanged, int fieldId) {
        // Field id 0 means the LiveData value changed. Any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmGuideList(androidx.lifecycle.MutableLiveData<java.util.List<city.foxshare.venus.model.entity.UserGuideInfo>> VmGuideList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears the flags under the lock. A bit set while this method runs
        // is then kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        city.foxshare.venus.ui.page.mine.MineViewModel vm = mVm;
        androidx.recyclerview.widget.ListAdapter adapter = mAdapter;
        java.util.List<city.foxshare.venus.model.entity.UserGuideInfo> vmGuideListGetValue = null;
        boolean vmNotifyCurrentListChangedGetValue = false;
        androidx.lifecycle.LiveData<java.util.List<city.foxshare.venus.model.entity.UserGuideInfo>> vmGuideList = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmNotifyCurrentListChanged = null;

        // 0x17 covers every bit except the adapter bit, so a pass caused only by setAdapter skips
        // reading the model.
        if ((dirtyFlags & 0x17L) != 0) {

                // Runs for the flag LiveData (0x1), a new model (0x4) or invalidation (0x10).
                if ((dirtyFlags & 0x15L) != 0) {
                    if (vm != null) {
                        // read vm.notifyCurrentListChanged
                        vmNotifyCurrentListChanged = vm.getFlagLiveData();
                    }
                    // Called even when the LiveData is null, so slot 0 drops any earlier
                    // observation. A null LiveData or a null value is unboxed by safeUnbox to
                    // false.
                    updateLiveDataRegistration(0, vmNotifyCurrentListChanged);
                    // read vm.notifyCurrentListChanged.getValue()
                    vmNotifyCurrentListChangedGetValue = ViewDataBinding.safeUnbox(vmNotifyCurrentListChanged != null ? vmNotifyCurrentListChanged.getValue() : null);
                }
                // Runs for the guide list LiveData (0x2), a new model or invalidation. The list
                // stays null when the model or its LiveData is null.
                if ((dirtyFlags & 0x16L) != 0) {
                    if (vm != null) {
                        // read vm.guideList
                        vmGuideList = vm.getUserGuidesLiveData();
                    }
                    updateLiveDataRegistration(1, vmGuideList);
                    if (vmGuideList != null) {
                        // read vm.guideList.getValue()
                        vmGuideListGetValue = vmGuideList.getValue();
                    }
                }
        }
        // Example: after setAdapter alone, dirtyFlags is 0x8, so only this block runs and the
        // RecyclerView receives the new adapter.
        if ((dirtyFlags & 0x18L) != 0) {

            RecyclerViewBindingAdapter.setAdapter(this.mboundView2, adapter);
        }
        // Uses the same 0x15 mask as the read above, so the value passed here is always one read
        // in this same pass.
        if ((dirtyFlags & 0x15L) != 0) {

            RecyclerViewBindingAdapter.notifyCurrentListChanged(this.mboundView2, vmNotifyCurrentListChangedGetValue);
        }
        // Uses the same mask as the list read, so submitList gets either the current list or null
        // when the model or its LiveData is missing.
        if ((dirtyFlags & 0x16L) != 0) {

            RecyclerViewBindingAdapter.submitList(this.mboundView2, vmGuideListGetValue);
        }
        // The toolbar's own pending bindings run last in the same pass.
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.notifyCurrentListChanged
        flag 1 (0x2L): vm.guideList
        flag 2 (0x4L): vm
        flag 3 (0x8L): adapter
        flag 4 (0x10L): null
    flag mapping end*/
}
