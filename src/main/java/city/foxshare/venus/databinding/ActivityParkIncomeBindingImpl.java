/*
 * Binds the park income screen. It feeds a RecyclerView from three sources: the adapter variable,
 * the vm.getProfitDetails() list and the vm.getBusy() flag. Each source has a bit in mDirtyFlags:
 * 0x1 busy value, 0x2 list value, 0x4 vm replaced, 0x8 adapter replaced, and 0x10 full
 * invalidation. The setters and onFieldChange set bits and request a rebind. executeBindings
 * snapshots and clears the mask, re-reads only the LiveData whose bits are set, and calls each
 * RecyclerViewBindingAdapter method only when its group of bits changed. The included toolbar binding
 * is invalidated, observed and executed alongside this one.
 */
package city.foxshare.venus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import city.foxshare.venus.R;

import com.kunminx.binding_recyclerview.binding_adapter.RecyclerViewBindingAdapter;

public class ActivityParkIncomeBindingImpl extends ActivityParkIncomeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 9 slots: root at 0, recyclerView at 1, the toolbar binding at 2, and views that have
        // only ids at 3 through 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {2},
            new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.tvBalance, 4);
        sViewsWithIds.put(R.id.tvIncome, 5);
        sViewsWithIds.put(R.id.btnWithdraw, 6);
        sViewsWithIds.put(R.id.tabLayout, 7);
        sViewsWithIds.put(R.id.stateLayout, 8);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout llRoot;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @Nullable
    public final city.foxshare.venus.databinding.LayoutToolbarBinding layoutToolbar;

    public ActivityParkIncomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityParkIncomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 2 reserves LiveData slots 0 and 1, which executeBindings fills with vm.getBusy() and
        // vm.getProfitDetails().
        super(bindingComponent, root, 2
            , (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[6]
            , (com.zhangxq.refreshlayout.QRefreshLayout) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.alipictures.statemanager.StateLayout) bindings[8]
            );
        this.layoutToolbar = (city.foxshare.venus.databinding.LayoutToolbarBinding) bindings[2];
        setContainedBinding(this.layoutToolbar);
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        // recyclerView is the target of all three adapter calls in executeBindings.
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is inside every test mask (0x17, 0x15, 0x16, 0x18), so an invalidation
                // re-reads both LiveData and re-applies the adapter, flag and list.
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
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 and 1 are the same ids the setters pass to notifyPropertyChanged. Any other id returns
        // false.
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
        this.vm = Vm;
        synchronized(this) {
            // Bit 0x4 re-reads both LiveData from the new vm and moves both registrations to them.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable androidx.recyclerview.widget.ListAdapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            // Bit 0x8 falls only under the 0x18 test, so replacing the adapter does not re-read
            // either LiveData.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the vm.getBusy() LiveData and slot 1 the profit list. A value change in
        // either sets its own bit and returns true, so a rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeVmNotifyCurrentListChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmParkIncomes((androidx.lifecycle.MutableLiveData<java.util.List<city.foxshare.venus.model.entity.ProfitDetail>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmNotifyCurrentListChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmNotifyCurrentListChanged, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmParkIncomes(androidx.lifecycle.MutableLiveData<java.util.List<city.foxshare.venus.model.entity.ProfitDetail>> VmParkIncomes, int fieldId) {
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
        // Copying and clearing under the lock keeps any bits set during this pass for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean vmNotifyCurrentListChanged = null;
        androidx.lifecycle.MutableLiveData<java.util.List<city.foxshare.venus.model.entity.ProfitDetail>> vmParkIncomes = null;
        city.foxshare.venus.ui.page.home.HomeViewModel vm = this.vm;
        androidx.recyclerview.widget.ListAdapter adapter = this.adapter;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmNotifyCurrentListChanged1 = null;
        java.util.List<city.foxshare.venus.model.entity.ProfitDetail> vmParkIncomesGetValue = null;

        // 0x17 covers every bit except the adapter's. Example: a new profit list sets 0x2, which
        // passes 0x17 and 0x16 but not 0x15 or 0x18, so only bindList runs.
        if ((dirtyFlags & 0x17L) != 0) {

                if ((dirtyFlags & 0x15L) != 0) {
                    if (vm != null) {
                        // read vm.getBusy()
                        vmNotifyCurrentListChanged1 = vm.getBusy();
                    }
                    // Registered on every qualifying pass, even with null, so slot 0 follows the
                    // current vm. A null vm drops the old observer.
                    updateLiveDataRegistration(0, vmNotifyCurrentListChanged1);

                    if(vmNotifyCurrentListChanged1 != null) {
                            // read vm.getBusy().getValue()
                            vmNotifyCurrentListChanged = vmNotifyCurrentListChanged1.getValue();
                    }
                }
                if ((dirtyFlags & 0x16L) != 0) {


                    if (vm != null) {
                        // read vm.getProfitDetails()
                        vmParkIncomes = vm.getProfitDetails();
                    }
                    // Same rule for slot 1. When vm is null the list passed on is null.
                    updateLiveDataRegistration(1, vmParkIncomes);


                    if (vmParkIncomes != null) {
                        // read vm.getProfitDetails().getValue()
                        vmParkIncomesGetValue = vmParkIncomes.getValue();
                    }
                }
        }
        // In a pass where all three groups are dirty, the adapter is set before the busy flag and
        // the list.
        if ((dirtyFlags & 0x18L) != 0) {

            RecyclerViewBindingAdapter.setAdapter(this.recyclerView, adapter);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // safeUnbox turns a null Boolean, such as when vm or its busy value is null, into
            // false.
            RecyclerViewBindingAdapter.notifyCurrentListChanged(this.recyclerView, androidx.databinding.ViewDataBinding.safeUnbox(vmNotifyCurrentListChanged));
        }
        if ((dirtyFlags & 0x16L) != 0) {

            RecyclerViewBindingAdapter.submitList(this.recyclerView, vmParkIncomesGetValue);
        }
        // The toolbar's bindings run last, on every pass.
        executeBindingsOn(layoutToolbar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.getBusy()
        flag 1 (0x2L): vm.getProfitDetails()
        flag 2 (0x4L): vm
        flag 3 (0x8L): adapter
        flag 4 (0x10L): null
    flag mapping end*/
}
