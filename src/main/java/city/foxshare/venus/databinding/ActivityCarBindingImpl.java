/*
 * Concrete binding for activity_car that drives a RecyclerView from the adapter variable and from
 * two LiveData values on the view model: a car list and a Boolean flag. Setters and LiveData
 * change callbacks set bits in mDirtyFlags under the object lock and request a rebind.
 * executeBindings snapshots and clears the bits, then re-reads and re-registers only the LiveData
 * whose bits are set. It then pushes the adapter, the flag and the list to the RecyclerView
 * through RecyclerViewBindingAdapter. The included toolbar binding is nested, and it is
 * invalidated, checked and executed along with this one.
 */
package city.foxshare.venus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kunminx.binding_recyclerview.binding_adapter.RecyclerViewBindingAdapter;

public class ActivityCarBindingImpl extends ActivityCarBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots are mapped; the root in slot 0 includes layout_toolbar at index 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {2},
            new int[] {city.foxshare.venus.R.layout.layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id sends its view to the slot index given; the constructor reads the views back
        // from those slots.
        sViewsWithIds.put(city.foxshare.venus.R.id.car_recycler_view, 3);
        sViewsWithIds.put(city.foxshare.venus.R.id.license_input_layout, 4);
        sViewsWithIds.put(city.foxshare.venus.R.id.delete_button, 5);
        sViewsWithIds.put(city.foxshare.venus.R.id.add_button, 6);
        sViewsWithIds.put(city.foxshare.venus.R.id.bottom_bar, 7);
        sViewsWithIds.put(city.foxshare.venus.R.id.title_text, 8);
        sViewsWithIds.put(city.foxshare.venus.R.id.state_layout, 9);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @Nullable
    public final city.foxshare.venus.databinding.LayoutToolbarBinding mboundView1;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView mboundView2;

    public ActivityCarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 must match the IncludedLayouts size so that every index used is allocated.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityCarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are reserved for the two LiveData registrations, ids 0 and 1, made in
        // executeBindings.
        super(bindingComponent, root, 2
            , (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[5]
            , (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[6]
            , (com.qmuiteam.qmui.alpha.QMUIAlphaTextView) bindings[8]
            , (com.parkingwang.keyboard.view.InputView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.alipictures.statemanager.StateLayout) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (city.foxshare.venus.databinding.LayoutToolbarBinding) bindings[2];
        // Contained, so the toolbar's pending bindings and lifecycle follow this binding.
        setContainedBinding(this.mboundView1);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // This runs after the field initializer, so the all-ones start value is replaced by 0x10
        // alone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full rebind sets only 0x10, which every mask in executeBindings includes, so
                // every branch runs.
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration: 0 for the car list and 1 for
        // the flag. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmCarNumInfos((androidx.lifecycle.MutableLiveData<java.util.List<city.foxshare.venus.model.entity.CarNumInfo>>) object, fieldId);
            case 1 :
                return onChangeVmNotifyCurrentListChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCarNumInfos(androidx.lifecycle.MutableLiveData<java.util.List<city.foxshare.venus.model.entity.CarNumInfo>> VmCarNumInfos, int fieldId) {
        // Only fieldId 0 counts as a change; it sets 0x1, and returning true tells the base class
        // the binding is dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNotifyCurrentListChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmNotifyCurrentListChanged, int fieldId) {
        // Sets 0x2, so the next pass re-reads the flag without re-reading the list.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setVm(@Nullable city.foxshare.venus.ui.page.mine.MineViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 is contained in both 0x15 and 0x16, so a new model makes the next pass re-read
            // and re-register both LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable androidx.recyclerview.widget.ListAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // 0x8 is matched only by 0x18. For example, flags of 0x8 skip the vm block (0x8 & 0x17
            // = 0) and only reset the adapter.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // vm
        city.foxshare.venus.ui.page.mine.MineViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // adapter
        androidx.recyclerview.widget.ListAdapter adapter = mAdapter;
        // vm.carNumsLiveData
        androidx.lifecycle.MutableLiveData<java.util.List<city.foxshare.venus.model.entity.CarNumInfo>> vmCarNumsLiveData = null;
        // Stays false when vm, the LiveData or its value is null, because safeUnbox maps a null
        // Boolean to false.
        boolean androidxDatabindingViewDataBindingSafeUnboxVmFlag = false;
        java.util.List<city.foxshare.venus.model.entity.CarNumInfo> vmCarNumsGetValue = null;
        // vm.flagLiveData
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmFlagLiveData = null;
        java.lang.Boolean vmFlagLiveDataGetValue = null;

        // 0x17 is the union of the two inner masks, so the model is not read at all when only the
        // adapter changed.
        if ((dirtyFlags & 0x17L) != 0) {
            // 0x15 = car list 0x1 | vm 0x4 | full 0x10.
            if ((dirtyFlags & 0x15L) != 0) {
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vmCarNumsLiveData = vm.getCarNumsLiveData();
                }
                // Called even when vm is null: passing null drops any earlier observer in slot 0,
                // so an old model stops triggering rebinds.
                updateLiveDataRegistration(0, vmCarNumsLiveData);

                if (vmCarNumsLiveData != null) {
                    // read vm.carNumsLiveData.getValue()
                    vmCarNumsGetValue = vmCarNumsLiveData.getValue();
                }
            }
            // 0x16 = flag 0x2 | vm 0x4 | full 0x10.
            if ((dirtyFlags & 0x16L) != 0) {
                if (vm != null) {
                    // read vm.flagLiveData
                    vmFlagLiveData = vm.getFlagLiveData();
                }
                updateLiveDataRegistration(1, vmFlagLiveData);

                if (vmFlagLiveData != null) {
                    // read vm.flagLiveData.getValue()
                    vmFlagLiveDataGetValue = vmFlagLiveData.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.flagLiveData.getValue())
                androidxDatabindingViewDataBindingSafeUnboxVmFlag = androidx.databinding.ViewDataBinding.safeUnbox(vmFlagLiveDataGetValue);
            }
        }
        // 0x18 = adapter 0x8 | full 0x10; on a full rebind the adapter is set before the flag and
        // the list are pushed.
        if ((dirtyFlags & 0x18L) != 0) {
            RecyclerViewBindingAdapter.setAdapter(this.mboundView2, adapter);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // Uses the same mask as the flag read above, so the value pushed is always the one
            // just computed.
            RecyclerViewBindingAdapter.notifyCurrentListChanged(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxVmFlag);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // A null list, from a missing model or an unset value, is passed through as is.
            RecyclerViewBindingAdapter.submitList(this.mboundView2, vmCarNumsGetValue);
        }
        // The toolbar's bindings run on every pass.
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: vm.carNums
        0x2L: vm.notifyCurrentListChanged
        0x4L: vm
        0x8L: adapter
        0x10L: full rebind
    flag mapping end*/
}
