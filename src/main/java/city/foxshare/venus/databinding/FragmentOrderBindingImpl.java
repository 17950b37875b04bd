/*
 * Connects an order view model and a list adapter to a RecyclerView. It submits the orders list,
 * forwards the loading flag through notifyCurrentListChanged, and installs the adapter, each
 * through a static helper. Setters and the two LiveData observers only raise bits in mDirtyFlags
 * and request a rebind. executeBindings copies and clears those bits and runs just the helper
 * calls whose inputs are dirty.
 */
package city.foxshare.venus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kunminx.binding_recyclerview.binding_adapter.RecyclerViewBindingAdapter;

/**
 * Order list binding. It watches two LiveData fields and drives the RecyclerView through
 * RecyclerViewBindingAdapter.
 */
public class FragmentOrderBindingImpl extends FragmentOrderBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2, 3 and 4 are found by view id; slots 0 and 1, the refresh layout and the list,
        // are the views whose tags the constructor clears.
        sViewsWithIds.put(2131231231, 2);
        sViewsWithIds.put(2131231229, 3);
        sViewsWithIds.put(2131231529, 4);
    }

    public FragmentOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover indexes 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: slot 0 holds the orders LiveData and slot 1 holds the loading
        // LiveData, as registered in executeBindings.
        super(bindingComponent, root, 2
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.alipictures.statemanager.StateLayout) bindings[4]
            );
        this.refreshLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Requested last, so the first pass runs with every input dirty.
        invalidateAll();
    }

    /**
     * Flag 0x10 is inside all three masks (0x15, 0x16, 0x18), so a full pass submits the list,
     * pushes the loading flag and sets the adapter.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 8 goes to setVm and id 1 goes to setAdapter, matching the ids they notify; anything else
     * returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setVm((city.foxshare.venus.ui.page.order.OrderViewModel) variable);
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
    public void setVm(@Nullable city.foxshare.venus.ui.page.order.OrderViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable androidx.recyclerview.widget.ListAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmOrderList((androidx.lifecycle.MutableLiveData<java.util.List<city.foxshare.venus.model.entity.OrderInfo>>) object, fieldId);
            case 1 :
                return onChangeVmNotifyCurrentListChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets flag 0x1, which drives only submitList.
     */
    private boolean onChangeVmOrderList(androidx.lifecycle.MutableLiveData<java.util.List<city.foxshare.venus.model.entity.OrderInfo>> VmOrderList, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Field id 0 sets flag 0x2, which drives only notifyCurrentListChanged.
     */
    private boolean onChangeVmNotifyCurrentListChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmNotifyCurrentListChanged, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags under the lock lets a change made during this pass queue another
        // pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<city.foxshare.venus.model.entity.OrderInfo> vmOrderListGetValue = null;
        java.util.List<city.foxshare.venus.model.entity.OrderInfo> vmOrderList = null;
        city.foxshare.venus.ui.page.order.OrderViewModel vm = mVm;
        androidx.recyclerview.widget.ListAdapter adapter = mAdapter;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmNotifyCurrentListChanged = null;
        java.lang.Boolean vmNotifyCurrentListChangedGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<city.foxshare.venus.model.entity.OrderInfo>> vmOrderList1 = null;
        java.lang.Boolean vmNotifyCurrentListChangedBoolean = false;
        boolean vmNotifyCurrentListChangedBooleanSafeUnboxVmNotifyCurrentListChangedBoolean = false;

        // 0x17 covers every flag except the adapter's 0x8, so an adapter-only change skips all
        // LiveData reads.
        if ((dirtyFlags & 0x17L) != 0) {


                if ((dirtyFlags & 0x15L) != 0) {
                        if (vm != null) {
                            // read vm.orders
                            vmOrderList1 = vm.getOrders();
                        }
                        // With a null view model, null is registered in slot 0 and the list passed
                        // to submitList stays null.
                        updateLiveDataRegistration(0, vmOrderList1);


                        if (vmOrderList1 != null) {
                            // read vm.orders.getValue()
                            vmOrderListGetValue = vmOrderList1.getValue();
                        }


                        // read vm.orders.getValue()
                        vmOrderList = vmOrderListGetValue;
                }
                if ((dirtyFlags & 0x16L) != 0) {
                        if (vm != null) {
                            // read vm.loading
                            vmNotifyCurrentListChanged = vm.getLoading();
                        }
                        updateLiveDataRegistration(1, vmNotifyCurrentListChanged);


                        // A null view model, LiveData or value ends as false after safeUnbox, so
                        // notifyCurrentListChanged is given false rather than a null Boolean.
                        if (vmNotifyCurrentListChanged != null) {
                            // read vm.loading.getValue()
                            vmNotifyCurrentListChangedGetValue = vmNotifyCurrentListChanged.getValue();
                        }


                        // read vm.loading.getValue()
                        vmNotifyCurrentListChangedBoolean = vmNotifyCurrentListChangedGetValue;


                        // read safeUnbox(vm.loading.getValue())
                        vmNotifyCurrentListChangedBooleanSafeUnboxVmNotifyCurrentListChangedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(vmNotifyCurrentListChangedBoolean);
                }
        }
        // On a full pass this runs before the other two calls, so the list is submitted after the
        // adapter has been set.
        if ((dirtyFlags & 0x18L) != 0) {

            RecyclerViewBindingAdapter.setAdapter(this.recyclerView, adapter);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            RecyclerViewBindingAdapter.notifyCurrentListChanged(this.recyclerView, vmNotifyCurrentListChangedBooleanSafeUnboxVmNotifyCurrentListChangedBoolean);
        }
        // For example, an orders change sets 0x1: 0x1 & 0x15 is nonzero while 0x1 & 0x16 and 0x1 &
        // 0x18 are 0, so only submitList runs.
        if ((dirtyFlags & 0x15L) != 0) {

            RecyclerViewBindingAdapter.submitList(this.recyclerView, vmOrderList);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.orderList
        flag 1 (0x2L): vm.notifyCurrentListChanged
        flag 2 (0x4L): vm
        flag 3 (0x8L): adapter
        flag 4 (0x10L): null
    flag mapping end*/
}
