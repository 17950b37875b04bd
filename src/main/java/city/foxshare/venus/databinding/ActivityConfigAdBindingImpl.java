/*
 * Binds the ad configuration list to a ConfigViewModel and a ListAdapter, and drives an included
 * toolbar binding. Setters and LiveData callbacks OR bits into mDirtyFlags and request a rebind.
 * executeBindings clears the bits and runs only the steps whose masks they hit. Local field 0 is
 * the LiveData from getBindResult, which becomes the list refresh flag. Local field 1 is the
 * LiveData from getControlItems, which becomes the submitted list. The constructor maps the views,
 * clears their tags and then invalidates everything, so the first pass binds all paths.
 */
package city.foxshare.venus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import city.foxshare.venus.R;
import city.foxshare.venus.ui.page.config.ConfigViewModel;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import java.util.List;

import com.kunminx.binding_recyclerview.binding_adapter.RecyclerViewBindingAdapter;

public class ActivityConfigAdBindingImpl extends ActivityConfigAdBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots: the include under the root (slot 0) fills slot 2, and the four id-mapped
        // views take slots 3 to 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
                new String[] {"layout_toolbar"},
                new int[] {2},
                new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 6 become saveText, backButton, cancelText and titleText in the constructor;
        // the root (slot 0) and adList (slot 1) are found by tag instead.
        sViewsWithIds.put(2131231608, 3);
        sViewsWithIds.put(2131231143, 4);
        sViewsWithIds.put(2131231609, 5);
        sViewsWithIds.put(2131231607, 6);
    }

    @Nullable
    public final LayoutToolbarBinding includeLayoutToolbar;
    @NonNull
    public final LinearLayout mboundView0;

    // 0x1: vm.notifyCurrentListChanged, 0x2: vm.list, 0x4: vm, 0x8: adapter, 0x10: rebind all
    public long mDirtyFlags = -1L;

    public ActivityConfigAdBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityConfigAdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor, not slot order: back button slot 4, list 1,
        // title 6, save 3, cancel 5. The 2 is the LiveData field count.
        super(bindingComponent, root, 2
                , (QMUIAlphaImageButton) bindings[4]
                , (RecyclerView) bindings[1]
                , (TextView) bindings[6]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                );
        this.includeLayoutToolbar = (LayoutToolbarBinding) bindings[2];
        setContainedBinding(this.includeLayoutToolbar);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // adList is located by tag, so that tag is cleared once mapping is done.
        this.adList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is in every mask below, so assigning it alone forces a full pass.
            mDirtyFlags = 0x10L;
        }
        includeLayoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included toolbar's pending work also counts as pending here.
        if (includeLayoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    private boolean onChangeVmList(MutableLiveData<List<String>> VmList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    // 0x2 feeds the 0x16 path, which reads getControlItems and submits the list.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNotifyCurrentListChanged(MutableLiveData<Boolean> VmNotifyCurrentListChanged, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    // 0x1 feeds the 0x15 path, which reads getBindResult and drives
                    // notifyCurrentListChanged.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids match the updateLiveDataRegistration calls: 0 is the getBindResult LiveData, 1 the
        // getControlItems LiveData; other ids return false.
        switch (localFieldId) {
        case 0 :
            return onChangeVmNotifyCurrentListChanged((MutableLiveData<Boolean>) object, fieldId);
        case 1 :
            return onChangeVmList((MutableLiveData<List<String>>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includeLayoutToolbar.setLifecycleOwner(lifecycleOwner);
    }

    // variable ids: 8 = vm, 1 = adapter
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids other than 8 and 1, so callers can tell the variable is not part
        // of this layout.
        boolean variableSet = true;
        if (8 == variableId) {
            setVm((ConfigViewModel) variable);
        }
        else if (1 == variableId) {
            setAdapter((ListAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable ConfigViewModel Vm) {
        this.vm = Vm;
        synchronized(this) {
            // 0x4 is in both 0x15 and 0x16, so both LiveData are re-read; the adapter step (0x18)
            // does not run for it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable ListAdapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            // 0x8 only hits the 0x18 mask, so the list and refresh steps are skipped for an
            // adapter change.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes during binding set bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ConfigViewModel Vm = vm;
        ListAdapter adapter = this.adapter;
        LiveData<List<String>> VmList = null;
        List<String> VmListGetValue = null;
        boolean VmNotifyCurrentListChangedGetValue = false;
        LiveData<Boolean> VmNotifyCurrentListChanged = null;

        // 0x17 covers rebind-all, vm and both LiveData bits; an adapter-only change skips these
        // reads.
        if ((dirtyFlags & 0x17L) != 0) {

            if ((dirtyFlags & 0x15L) != 0) {
                if (Vm != null) {
                    VmNotifyCurrentListChanged = Vm.getBindResult();
                }
                // A null argument clears any observer kept for field 0 from an earlier vm.
                updateLiveDataRegistration(0, VmNotifyCurrentListChanged);
                // safeUnbox yields false for a null value or a missing LiveData.
                VmNotifyCurrentListChangedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(
                        VmNotifyCurrentListChanged != null ? VmNotifyCurrentListChanged.getValue() : null);
            }
            if ((dirtyFlags & 0x16L) != 0) {
                if (Vm != null) {
                    VmList = Vm.getControlItems();
                }
                updateLiveDataRegistration(1, VmList);
                if (VmList != null) {
                    VmListGetValue = VmList.getValue();
                }
            }
        }
        // Example: a list LiveData update sets 0x2. 0x2 & 0x18 and 0x2 & 0x15 are 0, and 0x2 &
        // 0x16 is 0x2, so only submitList runs, with the value read above.
        if ((dirtyFlags & 0x18L) != 0) {
            RecyclerViewBindingAdapter.setAdapter(this.adList, adapter);
        }
        if ((dirtyFlags & 0x15L) != 0) {
                RecyclerViewBindingAdapter.notifyCurrentListChanged(this.adList, VmNotifyCurrentListChangedGetValue);
        }
        if ((dirtyFlags & 0x16L) != 0) {
                // Submits null when vm or its list is null.
                RecyclerViewBindingAdapter.submitList(this.adList, VmListGetValue);
        }
        // The toolbar's bindings run after this binding's own, on every pass.
        executeBindingsOn(includeLayoutToolbar);
    }
}
