/*
 * Binds the apply record layout to a HomeViewModel and a ListAdapter, driving its RecyclerView
 * from two of the view model's LiveData. The list comes from getMyParkApplies and the flag for
 * notifyCurrentListChanged comes from getBusy. Setters and LiveData callbacks only set bits in
 * mDirtyFlags. executeBindings clears those bits under the lock and applies just the parts they
 * cover. The included toolbar binding is invalidated, checked, given the lifecycle owner and
 * rebound along with this one.
 */
package city.foxshare.venus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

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
import city.foxshare.venus.model.entity.MyParkItemApplyInfo;
import city.foxshare.venus.ui.page.home.HomeViewModel;

import com.alipictures.statemanager.StateLayout;

import java.util.List;

import com.kunminx.binding_recyclerview.binding_adapter.RecyclerViewBindingAdapter;

public class ActivityApplyRecordBindingImpl extends ActivityApplyRecordBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Four slots: 0 the root, 1 the RecyclerView, 2 the toolbar include found under slot 0,
        // and 3 the StateLayout.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{2},
                new int[]{R.layout.layout_toolbar});
        // The single key maps to slot 3, which the private constructor casts to StateLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131231529, 3);
    }

    @NonNull
    public final RecyclerView recyclerView;
    @Nullable
    public final LayoutToolbarBinding toolbar;
    @NonNull
    public final LinearLayout contentLayout;
    // dirty bits: 0x1 apply list, 0x2 list-changed flag, 0x4 vm, 0x8 adapter, 0x10 invalidate all
    public long mDirtyFlags = -1L;

    public ActivityApplyRecordBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings fills the four-slot array that the private constructor then reads.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityApplyRecordBindingImpl(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // 2 is the count of observed LiveData fields, used as local ids 0 and 1.
        super(bindingComponent, root, 2,
                (StateLayout) bindings[3]);
        this.contentLayout = (LinearLayout) bindings[0];
        // The tag is cleared now that the view is held in a field.
        this.contentLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.toolbar = (LayoutToolbarBinding) bindings[2];
        // Makes this binding the parent of the included toolbar.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Sets bit 0x10 so the first executeBindings attaches the adapter and pushes both values.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if any bit is set or the toolbar still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough because 0x10 falls inside every mask that executeBindings
            // tests.
            mDirtyFlags = 0x10L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 8 and 1 are the ids reported by notifyPropertyChanged in setVm and setAdapter; any other
        // id returns false.
        if (8 == variableId) {
            setVm((HomeViewModel) variable);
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
    public void setVm(@Nullable HomeViewModel Vm) {
        this.mVm = Vm;
        synchronized (this) {
            // 0x4 makes the next pass read getMyParkApplies and getBusy again from the new view
            // model and move both observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setAdapter(@Nullable ListAdapter adapter) {
        this.mAdapter = adapter;
        synchronized (this) {
            // 0x8 triggers only the adapter reattach (mask 0x18).
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0 is the apply list LiveData and 1 the getBusy LiveData, as registered in
        // executeBindings; unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmParkApplys((MutableLiveData<List<MyParkItemApplyInfo>>) object, fieldId);
            case 1 :
                return onChangeVmNotifyCurrentListChanged((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmParkApplys(MutableLiveData<List<MyParkItemApplyInfo>> VmParkApplys, int fieldId) {
        // Only fieldId 0 marks the list dirty and returns true.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNotifyCurrentListChanged(MutableLiveData<Boolean> VmNotifyCurrentListChanged, int fieldId) {
        // Sets 0x2, so the next pass re-reads only the getBusy value and skips submitList.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing together under the lock keeps changes made during the pass for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<Boolean> VmNotifyCurrentListChanged = null;
        Boolean VmNotifyCurrentListChangedGet = null;
        LiveData<List<MyParkItemApplyInfo>> VmParkApplys = null;
        ListAdapter adapter = mAdapter;
        HomeViewModel Vm = mVm;
        List<MyParkItemApplyInfo> VmParkApplysGet = null;

        // Example: setVm sets 0x4, which is inside both 0x15 and 0x16, so both LiveData are
        // re-read, but 0x4 is outside 0x18, so the adapter is not reattached.
        if ((dirtyFlags & 0x17L) != 0) {
                if ((dirtyFlags & 0x15L) != 0) {
                        // read vm.parkApplys
                        if (Vm != null) {
                            // A null vm leaves the LiveData and the submitted list null.
                            VmParkApplys = Vm.getMyParkApplies();
                        }
                        // Runs even with null, so an old view model's list LiveData stops
                        // reporting to slot 0.
                        updateLiveDataRegistration(0, VmParkApplys);

                        if (VmParkApplys != null) {
                            // read vm.parkApplys.getValue()
                            VmParkApplysGet = VmParkApplys.getValue();
                        }
                }
                if ((dirtyFlags & 0x16L) != 0) {
                        // read vm.notifyCurrentListChanged
                        if (Vm != null) {
                            // The value that reaches notifyCurrentListChanged comes from getBusy.
                            VmNotifyCurrentListChanged = Vm.getBusy();
                        }
                        // Moves slot 1's observer to the new LiveData, or drops it when that
                        // LiveData is null.
                        updateLiveDataRegistration(1, VmNotifyCurrentListChanged);

                        if (VmNotifyCurrentListChanged != null) {
                            // read vm.notifyCurrentListChanged.getValue()
                            VmNotifyCurrentListChangedGet = VmNotifyCurrentListChanged.getValue();
                        }
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Runs first in the pass, so the adapter is already set on the RecyclerView before the
            // flag and list calls.
            RecyclerViewBindingAdapter.setAdapter(this.recyclerView, adapter);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // safeUnbox maps a null Boolean to false.
            RecyclerViewBindingAdapter.notifyCurrentListChanged(this.recyclerView, ViewDataBinding.safeUnbox(VmNotifyCurrentListChangedGet));
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // A null list is passed through when the vm or its LiveData is null.
            RecyclerViewBindingAdapter.submitList(this.recyclerView, VmParkApplysGet);
        }
        // Executes the toolbar's pending bindings in the same pass.
        executeBindingsOn(toolbar);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the toolbar's LiveData observers on the same lifecycle owner.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }
}
