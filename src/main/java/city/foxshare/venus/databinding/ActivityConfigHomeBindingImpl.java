/*
 * Binds the activity_config_home layout's RecyclerView and included toolbar to a ConfigViewModel
 * and a ListAdapter. setVm, setAdapter and the two LiveData change callbacks only OR bits into
 * mDirtyFlags and request a rebind. executeBindings then takes and clears the bits, pushes the
 * changed values through RecyclerViewBindingAdapter and runs the toolbar's bindings. Slot 0
 * observes getBindResult and slot 1 observes getControlItems, so onFieldChange and the
 * registration calls must stay in step. No click listeners are wired here.
 */
package city.foxshare.venus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kunminx.binding_recyclerview.binding_adapter.RecyclerViewBindingAdapter;

/** @noinspection nullness*/
public class ActivityConfigHomeBindingImpl extends ActivityConfigHomeBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 12 binding slots; layout_toolbar is included under the root view and kept in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0,
                        new String[] {"layout_toolbar"},
                        new int[] {2},
                        new int[] {city.foxshare.venus.R.layout.layout_toolbar});
        // Views located by id fill slots 3 to 11, all of which are passed to the superclass
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(city.foxshare.venus.R.id.layout_mac, 3);
        sViewsWithIds.put(2131231513, 4);
        sViewsWithIds.put(2131231147, 5);
        sViewsWithIds.put(2131231608, 6);
        sViewsWithIds.put(2131231143, 7);
        sViewsWithIds.put(2131231609, 8);
        sViewsWithIds.put(2131230988, 9);
        sViewsWithIds.put(2131230987, 10);
        sViewsWithIds.put(2131230986, 11);
    }
    // views
    @Nullable
    public final city.foxshare.venus.databinding.LayoutToolbarBinding layoutToolbar;
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    /**
     * Forwards the owner to the toolbar binding so its LiveData-bound values follow the same
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(
            @Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.layoutToolbar.setLifecycleOwner(lifecycleOwner);
    }

    public ActivityConfigHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityConfigHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed LiveData slots; bindings[1], the RecyclerView, has no id entry above and is
        // found by its tag.
        super(bindingComponent, root, 2
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[11]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[10]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (com.qmuiteam.qmui.alpha.QMUIAlphaImageButton) bindings[7]
            , (com.qmuiteam.qmui.alpha.QMUIAlphaImageButton) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.skydoves.powerspinner.PowerSpinnerView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        this.layoutToolbar = (city.foxshare.venus.databinding.LayoutToolbarBinding) bindings[2];
        setContainedBinding(this.layoutToolbar);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the tags that mapBindings used to find the root and the RecyclerView.
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x10 set, so the first pass runs every branch.
        invalidateAll();
    }

    /**
     * Every mask in executeBindings includes 0x10, so this refreshes the adapter, both LiveData
     * values and, through the toolbar call, the toolbar.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * 8 goes to setVm and 1 to setAdapter; any other id, including 2, returns false because this
     * binding has no click variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setVm((city.foxshare.venus.ui.page.config.ConfigViewModel) variable);
        }
        else if (1 == variableId) {
            setAdapter((androidx.recyclerview.widget.ListAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 falls in both 0x15 and 0x16, so a new model re-registers and re-reads both slots.
     */
    @Override
    public void setVm(@Nullable city.foxshare.venus.ui.page.config.ConfigViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    /**
     * Bit 0x8 matches only 0x18, so only the adapter is reattached.
     */
    @Override
    public void setAdapter(@Nullable androidx.recyclerview.widget.ListAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * @return true if the field data was obsolete when it was invalidated,
     * false if the data was not obsolete.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is getBindResult and slot 1 is getControlItems, matching the
        // updateLiveDataRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeVmNotifyCurrentListChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmList((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmNotifyCurrentListChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmNotifyCurrentListChanged, int fieldId) {
        // Only fieldId 0 sets a bit (0x1 here, 0x2 in onChangeVmList); any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmList(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> VmList, int fieldId) {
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
        // Takes and clears the flags under the lock, so changes during this pass are kept for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        city.foxshare.venus.ui.page.config.ConfigViewModel vm = this.mVm;
        java.util.List<java.lang.String> vmListGetValue = null;
        androidx.recyclerview.widget.ListAdapter adapter = this.mAdapter;
        java.lang.Boolean vmNotifyCurrentListChangedGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmNotifyCurrentListChanged = null;
        androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> vmList = null;
        boolean vmNotifyCurrentListChangedGetValueBoolean0 = false;

        // 0x17 joins bind result 0x1, list 0x2, vm 0x4 and invalidateAll 0x10; dirtyFlags of 0x8
        // from setAdapter alone skips this block and passes only the 0x18 test below.
        if ((dirtyFlags & 0x17L) != 0) {


            if ((dirtyFlags & 0x15L) != 0) {

                    if (vm != null) {
                        // read vm.notifyCurrentListChanged
                        vmNotifyCurrentListChanged = vm.getBindResult();
                    }
                    // Runs even when vm is null, so slot 0 is registered to null and no longer
                    // follows a previous model's LiveData.
                    updateLiveDataRegistration(0, vmNotifyCurrentListChanged);


                // A missing model or value leaves the Boolean null, and safeUnbox turns that into
                // false.
                if (vmNotifyCurrentListChanged != null) {
                    // read vm.notifyCurrentListChanged.getValue()
                    vmNotifyCurrentListChangedGetValue = vmNotifyCurrentListChanged.getValue();
                }


                // read safeUnbox(vm.notifyCurrentListChanged.getValue())
                vmNotifyCurrentListChangedGetValueBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(vmNotifyCurrentListChangedGetValue);
            }
            if ((dirtyFlags & 0x16L) != 0) {

                    if (vm != null) {
                        // read vm.list
                        vmList = vm.getControlItems();
                    }
                    updateLiveDataRegistration(1, vmList);


                // With no model or LiveData, vmListGetValue stays null and null is submitted.
                if (vmList != null) {
                    // read vm.list.getValue()
                    vmListGetValue = vmList.getValue();
                }
            }
        }
        // The adapter is applied before the notify and submit calls below in the same pass.
        if ((dirtyFlags & 0x18L) != 0) {

            RecyclerViewBindingAdapter.setAdapter(this.recyclerView, adapter);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            RecyclerViewBindingAdapter.notifyCurrentListChanged(this.recyclerView, vmNotifyCurrentListChangedGetValueBoolean0);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            RecyclerViewBindingAdapter.submitList(this.recyclerView, vmListGetValue);
        }
        // Runs the toolbar's pending bindings after this screen's own bindings.
        executeBindingsOn(layoutToolbar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.notifyCurrentListChanged
        flag 1 (0x2L): vm.list
        flag 2 (0x4L): vm
        flag 3 (0x8L): adapter
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
