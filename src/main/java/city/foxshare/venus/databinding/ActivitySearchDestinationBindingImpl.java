/*
 * Concrete binding for the search-destination layout that observes three LiveData properties of
 * the HomeViewModel and pushes their values into the RecyclerView. Setters and LiveData changes OR
 * bits into mDirtyFlags and request a rebind. executeBindings then takes and clears that mask
 * under the lock, re-reads only the vm properties whose bits are set, re-registers each LiveData
 * in slot 0, 1 or 2, and calls the RecyclerView binding adapters. Judged by the code, 0x1 is
 * hasLocation, 0x2 searchTips, 0x4 busy, 0x8 vm, 0x10 adapter and 0x20 a full refresh.
 */
package city.foxshare.venus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import city.foxshare.venus.R;

import unnamed.ImageBindingAdapter;
import com.kunminx.binding_recyclerview.binding_adapter.RecyclerViewBindingAdapter;

public class ActivitySearchDestinationBindingImpl extends ActivitySearchDestinationBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to their index in the bindings array. Slots 0 and 1 are not listed because
        // the root and the RecyclerView are found by their binding tags, which the constructor
        // clears. Slots 7 and 8 use raw resource ids and become the history LabelsView and the
        // empty-text TextView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.searchView, 3);
        sViewsWithIds.put(R.id.searchButton, 4);
        sViewsWithIds.put(R.id.mLabelsHot, 5);
        sViewsWithIds.put(R.id.backButton, 6);
        sViewsWithIds.put(2131231192, 7);
        sViewsWithIds.put(2131231227, 8);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ActivitySearchDestinationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns a 9-element array indexed by the slot
        // numbers above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivitySearchDestinationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 3 gives one observer slot each to hasLocation, searchTips and busy.
        super(bindingComponent, root, 3
            , (com.qmuiteam.qmui.alpha.QMUIAlphaImageButton) bindings[6]
            , (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[4]
            , (com.donkingliang.labels.LabelsView) bindings[7]
            , (com.donkingliang.labels.LabelsView) bindings[5]
            , (androidx.appcompat.widget.SearchView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the marker tags found by mapBindings leaves these views' tags free for other
        // use.
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        // Storing this binding on the root lets a later bind or getBinding call on the same view
        // return this instance.
        setRootTag(root);
        // The constructor sets only 0x20, and every mask tested in executeBindings contains 0x20,
        // so the first pass reads all properties and sets every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because 0x20 already selects every
                // branch that any other pending bit would.
                mDirtyFlags = 0x20L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
        // Bit 0x8 lies in masks 0x29, 0x2a and 0x2c, so a new view model makes all three LiveData
        // be read again and re-observed.
        this.vm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable androidx.recyclerview.widget.ListAdapter Adapter) {
        // Bit 0x10 matches only mask 0x30, so a new adapter is attached but the tips list is not
        // re-submitted in that pass.
        this.adapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmTips((androidx.lifecycle.MutableLiveData<java.util.List<com.amap.api.services.help.Tip>>) object, fieldId);
            case 2 :
                return onChangeVmNotifyCurrentListChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Vm, int fieldId) {
        // A LiveData value change arrives with fieldId 0; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTips(androidx.lifecycle.MutableLiveData<java.util.List<com.amap.api.services.help.Tip>> Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNotifyCurrentListChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Taking and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean vmVisibleGetValue = null;
        city.foxshare.venus.ui.page.home.HomeViewModel vm = this.vm;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmVisible = null;
        boolean vmVisibleGetValueJavaLangBooleanFalse = false;
        androidx.recyclerview.widget.ListAdapter adapter = this.adapter;
        androidx.lifecycle.MutableLiveData<java.util.List<com.amap.api.services.help.Tip>> vmTips = null;
        java.util.List<com.amap.api.services.help.Tip> vmTipsGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmNotifyCurrentListChanged = null;
        java.lang.Boolean vmNotifyCurrentListChangedGetValue = null;
        boolean vmNotifyCurrentListChangedGetValueJavaLangBooleanFalse = false;

        // An adapter-only change (0x10) skips this block, so the view model is not read at all.
        if ((dirtyFlags & 0x2fL) != 0) {


            if ((dirtyFlags & 0x29L) != 0) {

                    if (vm != null) {
                        // read vm.hasLocation
                        vmVisible = vm.getHasLocation();
                    }
                    // This runs even when vmVisible is null, so clearing vm also drops the
                    // observer registered earlier in slot 0.
                    updateLiveDataRegistration(0, vmVisible);


                    if (vmVisible != null) {
                        // read vm.hasLocation.getValue()
                        vmVisibleGetValue = vmVisible.getValue();
                    }


                    // read safeUnbox(vm.hasLocation.getValue())
                    vmVisibleGetValueJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(vmVisibleGetValue);
            }
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (vm != null) {
                        // read vm.searchTips
                        vmTips = vm.getSearchTips();
                    }
                    updateLiveDataRegistration(1, vmTips);


                    if (vmTips != null) {
                        // read vm.searchTips.getValue()
                        vmTipsGetValue = vmTips.getValue();
                    }
            }
            if ((dirtyFlags & 0x2cL) != 0) {

                    if (vm != null) {
                        // read vm.busy
                        vmNotifyCurrentListChanged = vm.getBusy();
                    }
                    updateLiveDataRegistration(2, vmNotifyCurrentListChanged);


                    if (vmNotifyCurrentListChanged != null) {
                        // read vm.busy.getValue()
                        vmNotifyCurrentListChangedGetValue = vmNotifyCurrentListChanged.getValue();
                    }


                    // read safeUnbox(vm.busy.getValue())
                    vmNotifyCurrentListChangedGetValueJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(vmNotifyCurrentListChangedGetValue);
            }
        }
        // True on the first pass or after setAdapter.
        if ((dirtyFlags & 0x30L) != 0) {

            // This runs before submitList below, so in a pass where both are dirty the list
            // reaches the RecyclerView after its adapter is set.
            RecyclerViewBindingAdapter.setAdapter(this.recyclerView, adapter);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            // The busy value is what this call receives as its notify flag.
            RecyclerViewBindingAdapter.notifyCurrentListChanged(this.recyclerView, vmNotifyCurrentListChangedGetValueJavaLangBooleanFalse);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            // vmTipsGetValue stays null when vm, its tips LiveData or that LiveData's value is
            // null, and the null is passed through as is.
            RecyclerViewBindingAdapter.submitList(this.recyclerView, vmTipsGetValue);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // The hasLocation value, unboxed to false when absent, decides the RecyclerView's
            // visibility through this adapter.
            ImageBindingAdapter.setVisible(this.recyclerView, vmVisibleGetValueJavaLangBooleanFalse);
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll then replaces this with 0x20.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.visible
        flag 1 (0x2L): vm.tips
        flag 2 (0x4L): vm.notifyCurrentListChanged
        flag 3 (0x8L): vm
        flag 4 (0x10L): adapter
        flag 5 (0x20L): null
    flag mapping end*/
}
