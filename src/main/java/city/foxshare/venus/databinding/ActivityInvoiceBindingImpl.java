/*
 * Binds the invoice activity layout, which holds a root LinearLayout, an included toolbar, a
 * RecyclerView and three id-mapped views handed to the base class. Setting the view model or the
 * adapter sets a dirty bit and requests a rebind. Changes to the view model's LiveData arrive
 * through onFieldChange and set their own bits. executeBindings takes and clears those bits under
 * the lock, reads the LiveData, and pushes the adapter, the notify flag and the order list into
 * the RecyclerView through RecyclerViewBindingAdapter. The toolbar binding is invalidated, queried,
 * given the lifecycle owner and executed along with this one.
 */
package city.foxshare.venus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import city.foxshare.venus.R;

import com.kunminx.binding_recyclerview.binding_adapter.RecyclerViewBindingAdapter;

public class ActivityInvoiceBindingImpl extends ActivityInvoiceBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root, 1 the RecyclerView, 2 the toolbar include, and 3 to 5 the
        // views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The layout_toolbar include sits under the root view (index 0) and fills slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {2},
            new int[] {R.layout.layout_toolbar});
        // Maps view ids to slots so mapBindings can hand back views that have no expressions; the
        // third entry uses a literal resource id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.stateLayout, 3);
        sViewsWithIds.put(R.id.confirmBox, 4);
        sViewsWithIds.put(2131231135, 5);
    }
    // views
    @Nullable
    public final LayoutToolbarBinding toolbar;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;

    public ActivityInvoiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns a six-element array, indexed as
        // sIncludes and sViewsWithIds declare.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityInvoiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 for notifyCurrentListChanged and
        // slot 1 for invoiceOrders, the same ids used by updateLiveDataRegistration and
        // onFieldChange.
        super(bindingComponent, root, 2
            , (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[5]
            , (android.widget.CheckBox) bindings[4]
            , (com.alipictures.statemanager.StateLayout) bindings[3]
            );
        this.toolbar = (city.foxshare.venus.databinding.LayoutToolbarBinding) bindings[2];
        setContainedBinding(this.toolbar);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Leaves only the invalidate-all bit 0x10, so the first executeBindings runs every branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing. 0x10 is part of every mask tested in executeBindings
                // (0x17, 0x15, 0x16 and 0x18), so nothing is skipped.
                mDirtyFlags = 0x10L;
        }
        // The toolbar keeps its own flags, so it must be invalidated separately.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings count as pending if either this binding or the toolbar still has dirty bits.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 8 and 1 are the ones setVm and setAdapter pass to notifyPropertyChanged. Any other
        // id changes nothing and returns false.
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
        this.vm = Vm;
        synchronized(this) {
            // 0x4 lies in both 0x15 and 0x16, so a new view model makes executeBindings reread and
            // re-register both LiveData fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable androidx.recyclerview.widget.ListAdapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            // 0x8 only matches the 0x18 mask, so only bindAdapter runs again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the toolbar's LiveData observers follow the same lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. An unknown slot returns
        // false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeVmNotifyCurrentListChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmInvoiceOrders((androidx.lifecycle.MutableLiveData<java.util.List<city.foxshare.venus.model.entity.OrderInfo>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmNotifyCurrentListChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmNotifyCurrentListChanged, int fieldId) {
        // Only fieldId 0 marks the field dirty. Returning true tells the base class a rebind is
        // needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmInvoiceOrders(androidx.lifecycle.MutableLiveData<java.util.List<city.foxshare.venus.model.entity.OrderInfo>> VmInvoiceOrders, int fieldId) {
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
            // Taking and clearing the flags in one locked step means a bit set during binding is
            // kept for the next pass, not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        city.foxshare.venus.ui.page.mine.MineViewModel vm = this.vm;
        java.lang.Boolean vmNotifyCurrentListChangedLiveDataGet = null;
        java.util.List<city.foxshare.venus.model.entity.OrderInfo> vmInvoiceOrdersLiveDataGet = null;
        boolean vmNotifyCurrentListChangedGet = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmNotifyCurrentListChangedLiveData = null;
        androidx.lifecycle.LiveData<java.util.List<city.foxshare.venus.model.entity.OrderInfo>> vmInvoiceOrdersLiveData = null;
        androidx.recyclerview.widget.ListAdapter adapter = this.adapter;

        // 0x17 covers bits 0, 1, 2 and 4, the cases that need the view model read.
        if ((dirtyFlags & 0x17L) != 0) {
            // Example: when only notifyCurrentListChanged emits, dirtyFlags is 0x1. 0x1 & 0x15 is
            // non-zero, so this branch runs, while 0x1 & 0x16 is 0, so the order list is neither
            // reread nor resubmitted.
            if ((dirtyFlags & 0x15L) != 0) {
                        if (vm != null) {
                            // read vm.notifyCurrentListChanged
                            vmNotifyCurrentListChangedLiveData = vm.getFlagLiveData();
                        }
                        // Runs even when the value is null, so slot 0 always tracks the current
                        // view model's LiveData or none.
                        updateLiveDataRegistration(0, vmNotifyCurrentListChangedLiveData);

                        if (vmNotifyCurrentListChangedLiveData != null) {
                            // read vm.notifyCurrentListChanged.getValue()
                            vmNotifyCurrentListChangedLiveDataGet = vmNotifyCurrentListChangedLiveData.getValue();
                        }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.notifyCurrentListChanged.getValue())
                    vmNotifyCurrentListChangedGet = androidx.databinding.ViewDataBinding.safeUnbox(vmNotifyCurrentListChangedLiveDataGet);
            }
            if ((dirtyFlags & 0x16L) != 0) {
                        if (vm != null) {
                            // read vm.invoiceOrders
                            vmInvoiceOrdersLiveData = vm.getOrdersLiveData();
                        }
                        // Slot 1 is registered the same way, so invoiceOrders emissions come back
                        // as localFieldId 1.
                        updateLiveDataRegistration(1, vmInvoiceOrdersLiveData);

                        if (vmInvoiceOrdersLiveData != null) {
                            // read vm.invoiceOrders.getValue()
                            vmInvoiceOrdersLiveDataGet = vmInvoiceOrdersLiveData.getValue();
                        }
            }
        }
        // 0x18 is the adapter bit or invalidate-all.
        if ((dirtyFlags & 0x18L) != 0) {
            RecyclerViewBindingAdapter.setAdapter(this.recyclerView, adapter);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            RecyclerViewBindingAdapter.notifyCurrentListChanged(this.recyclerView, vmNotifyCurrentListChangedGet);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // Receives null when the view model, its LiveData or its value is absent.
            RecyclerViewBindingAdapter.submitList(this.recyclerView, vmInvoiceOrdersLiveDataGet);
        }
        // The toolbar's pending bindings run in the same pass, after this binding's own.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.notifyCurrentListChanged
        flag 1 (0x2L): vm.invoiceOrders
        flag 2 (0x4L): vm
        flag 3 (0x8L): adapter
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
