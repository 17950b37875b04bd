/*
 * Binds the admin park screen's layout to an AdminViewModel and a ListAdapter, and keeps one
 * RecyclerView in step with two LiveData values from the view model. Setters and LiveData
 * callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the same lock and pushes only the affected values to the RecyclerView.
 * The included toolbar binding follows along: invalidation, pending checks, lifecycle owner and
 * each rebind pass are forwarded to it. mapBindings must run before the private constructor, since
 * every view field is cast out of the array it fills.
 */
package city.foxshare.venus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import city.foxshare.venus.R;
import city.foxshare.venus.model.entity.FoxParkInfo;
import city.foxshare.venus.ui.page.admin.AdminViewModel;

import com.alipictures.statemanager.StateLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import com.kunminx.binding_recyclerview.binding_adapter.RecyclerViewBindingAdapter;

public class ActivityAdminParkBindingImpl extends ActivityAdminParkBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Eight slots match the count passed to mapBindings; slot 0 holds the root, and the
        // toolbar include found under it is placed in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{2},
                new int[]{R.layout.layout_toolbar});
        // Each key is mapped to a slot index from 3 to 7, which the private constructor casts into
        // the SwipeRefreshLayout, the two SearchViews, the TabLayout and the StateLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131231221, 3);
        sViewsWithIds.put(2131231222, 4);
        sViewsWithIds.put(2131231223, 5);
        sViewsWithIds.put(2131231229, 6);
        sViewsWithIds.put(2131231529, 7);
    }

    @NonNull
    public final RecyclerView mboundView1;
    @Nullable
    public final LayoutToolbarBinding mboundView2;
    @NonNull
    public final LinearLayout mboundView0;
    // dirty bits: 0x1 park list, 0x2 list-changed flag, 0x4 vm, 0x8 adapter, 0x10 invalidate all
    public long mDirtyFlags = -1L;

    public ActivityAdminParkBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Looks the views up into an eight-slot array and hands that array to the private
        // constructor.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityAdminParkBindingImpl(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // The 2 is the number of LiveData fields this binding observes, matching local field ids 0
        // and 1 in onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 2,
                (SwipeRefreshLayout) bindings[3],
                (SearchView) bindings[4],
                (SearchView) bindings[5],
                (TabLayout) bindings[6],
                (StateLayout) bindings[7]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tag is cleared now that the view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LayoutToolbarBinding) bindings[2];
        // Links the included toolbar binding to this one as its parent.
        setContainedBinding(this.mboundView2);
        setRootTag(root);
        // Sets bit 0x10, which every mask in executeBindings includes, so the first pass pushes
        // the adapter, the flag and the list.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if any dirty bit is set here or if the toolbar has work of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x10 alone falls inside all four masks used by
            // executeBindings and so stands for every other bit.
            mDirtyFlags = 0x10L;
        }
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 8 is the id setVm reports through notifyPropertyChanged, and 1 is the id setAdapter
        // reports; any other id returns false and changes nothing.
        if (8 == variableId) {
            setVm((AdminViewModel) variable);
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
    public void setVm(@Nullable AdminViewModel Vm) {
        this.mVm = Vm;
        synchronized (this) {
            // Bit 0x4 makes the next pass re-read both LiveData from the new view model and move
            // the observers onto them, but it does not reattach the adapter.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setAdapter(@Nullable ListAdapter adapter) {
        this.mAdapter = adapter;
        synchronized (this) {
            // Bit 0x8 only reattaches the adapter (mask 0x18); the list and the flag are not
            // pushed again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids come from updateLiveDataRegistration in executeBindings: 0 is the park
        // list LiveData and 1 is the flag LiveData. Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmParkInfos((MutableLiveData<List<FoxParkInfo>>) object, fieldId);
            case 1 :
                return onChangeVmNotifyCurrentListChanged((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmParkInfos(MutableLiveData<List<FoxParkInfo>> VmParkInfos, int fieldId) {
        // Only fieldId 0 marks the list dirty and returns true; any other id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNotifyCurrentListChanged(MutableLiveData<Boolean> VmNotifyCurrentListChanged, int fieldId) {
        // Follows the same rule as the list callback, but sets 0x2 so that only the flag is pushed
        // again.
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
            // Reading and zeroing the flags in one locked step means a change that arrives during
            // this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List<FoxParkInfo> VmParkInfosGet = null;
        AdminViewModel Vm = mVm;
        LiveData<List<FoxParkInfo>> VmParkInfos = null;
        ListAdapter adapter = mAdapter;
        Boolean VmNotifyCurrentListChangedGet = null;
        LiveData<Boolean> VmNotifyCurrentListChanged = null;

        // 0x17 covers list, flag, vm and invalidate-all, so an adapter-only change (0x8) skips
        // every LiveData read. Example: a list change sets 0x1, which hits 0x15 but not 0x16, so
        // only the list is re-read and submitted.
        if ((dirtyFlags & 0x17L) != 0) {
                if ((dirtyFlags & 0x15L) != 0) {
                        // read vm.parkInfos
                        if (Vm != null) {
                            // With a null vm the LiveData stays null, and so does the list passed
                            // to submitList.
                            VmParkInfos = Vm.getParkListLive();
                        }
                        // Runs even with null, which drops the observer on the LiveData previously
                        // held in slot 0; otherwise later changes arrive through onFieldChange
                        // with id 0.
                        updateLiveDataRegistration(0, VmParkInfos);

                        if (VmParkInfos != null) {
                            // read vm.parkInfos.getValue()
                            VmParkInfosGet = VmParkInfos.getValue();
                        }
                }
                if ((dirtyFlags & 0x16L) != 0) {
                        // read vm.notifyCurrentListChanged
                        if (Vm != null) {
                            // getFlagLive supplies the value that is passed to
                            // notifyCurrentListChanged.
                            VmNotifyCurrentListChanged = Vm.getFlagLive();
                        }
                        updateLiveDataRegistration(1, VmNotifyCurrentListChanged);

                        if (VmNotifyCurrentListChanged != null) {
                            // read vm.notifyCurrentListChanged.getValue()
                            VmNotifyCurrentListChangedGet = VmNotifyCurrentListChanged.getValue();
                        }
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Runs first in the pass, so on a full rebind the adapter is in place before the flag
            // and the list are pushed to the same RecyclerView.
            RecyclerViewBindingAdapter.setAdapter(this.mboundView1, adapter);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // safeUnbox turns a null Boolean, from a null vm or an unset LiveData, into false.
            RecyclerViewBindingAdapter.notifyCurrentListChanged(this.mboundView1, ViewDataBinding.safeUnbox(VmNotifyCurrentListChangedGet));
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // A null list is passed as is when the vm or its LiveData is null.
            RecyclerViewBindingAdapter.submitList(this.mboundView1, VmParkInfosGet);
        }
        // Runs any pending work of the included toolbar in the same pass.
        executeBindingsOn(mboundView2);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the toolbar's own LiveData observers follow the same lifecycle.
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }
}
