/*
 * Keeps a city-list RecyclerView in step with a HomeViewModel and a ListAdapter, and drives an
 * included toolbar binding. Setters and LiveData change callbacks only OR bits into mDirtyFlags
 * and request a rebind. executeBindings later takes those bits and clears them under the lock, and
 * re-reads only the LiveData the bits call for. It then pushes the adapter, the refresh flag and
 * the list to the RecyclerView, in that order, before running the toolbar's own bindings. The
 * constructor maps the views first and then calls invalidateAll, so the first pass binds every
 * path.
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
import city.foxshare.venus.model.entity.CityInfo;
import city.foxshare.venus.ui.page.home.HomeViewModel;

import java.util.List;

import com.kunminx.binding_recyclerview.binding_adapter.RecyclerViewBindingAdapter;

public class ActivityCityPickerBindingImpl extends ActivityCityPickerBinding {

    /**
     * Describes one include under the root view (index 0): its binding goes into slot 2 and uses
     * the toolbar layout, in an array sized for four binding slots.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
                new String[] {"layout_toolbar"},
                new int[] {2},
                new int[] {R.layout.layout_toolbar});
        // Maps one view id to slot 3, the TextView that the constructor hands to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131231246, 3);
    }

    @Nullable
    public final LayoutToolbarBinding includeLayoutToolbar;
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView rvCity;

    // 0x1: vm.cityList, 0x2: vm.busy, 0x4: vm, 0x8: adapter, 0x10: rebind all
    public long mDirtyFlags = -1L;

    public ActivityCityPickerBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings walks the inflated tree and fills a four-slot array: 0 is the root layout, 1
        // the RecyclerView, 2 the toolbar binding and 3 the id-mapped TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityCityPickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of LiveData local fields this binding can observe, ids 0 and 1 in
        // onFieldChange.
        super(bindingComponent, root, 2
                , (TextView) bindings[3]
                );
        this.includeLayoutToolbar = (LayoutToolbarBinding) bindings[2];
        setContainedBinding(this.includeLayoutToolbar);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.rvCity = (RecyclerView) bindings[1];
        this.rvCity.setTag(null);
        // Stores this binding on the root view, so a later bind call on the same view can find it.
        setRootTag(root);
        // Schedules a rebind with the rebind-all bit set, so the first pass reads every path.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x10 alone is in every mask used by executeBindings, so it
            // forces all paths.
            mDirtyFlags = 0x10L;
        }
        // The toolbar keeps its own flags, so it has to be invalidated separately.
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
        // Pending work in the included toolbar counts too, even when this binding's own flags are
        // clear.
        if (includeLayoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    private boolean onChangeVmNotifyCurrentListChanged(MutableLiveData<Boolean> VmNotifyCurrentListChanged, int fieldId) {
        // Only field id 0 is acted on; any other id returns false, so nothing is marked dirty.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCityList(MutableLiveData<List<CityInfo>> VmCityList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the city list and 1 the busy LiveData, matching the ids passed to
        // updateLiveDataRegistration in executeBindings; unknown ids return false.
        switch (localFieldId) {
        case 0 :
            return onChangeVmCityList((MutableLiveData<List<CityInfo>>) object, fieldId);
        case 1 :
            return onChangeVmNotifyCurrentListChanged((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the toolbar's LiveData observers follow the same lifecycle.
        this.includeLayoutToolbar.setLifecycleOwner(lifecycleOwner);
    }

    // variable ids: 8 = vm, 1 = adapter
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids other than 8 and 1, so callers can tell the variable is not part
        // of this layout.
        boolean variableSet = true;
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
        synchronized(this) {
            // 0x4 lies in both 0x15 and 0x16, so a new vm re-reads and re-registers both LiveData
            // but leaves the adapter alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable ListAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // 0x8 only matches the 0x18 mask, so the next pass reattaches the adapter without
            // re-reading vm data.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change that arrives during binding sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeViewModel Vm = mVm;
        ListAdapter adapter = this.mAdapter;
        LiveData<List<CityInfo>> VmCityList = null;
        LiveData<Boolean> VmNotifyCurrentListChanged = null;
        boolean VmNotifyCurrentListChangedGetValue = false;
        List<CityInfo> VmCityListGetValue = null;

        // 0x17 is any of cityList, busy, vm or rebind-all; an adapter-only change (0x8) skips all
        // LiveData reads.
        if ((dirtyFlags & 0x17L) != 0) {

            if ((dirtyFlags & 0x15L) != 0) {
                if (Vm != null) {
                    // read vm.cityList
                    VmCityList = Vm.getCityList();
                }
                // Registers even when VmCityList is null, which drops the observer left from a
                // previous vm.
                updateLiveDataRegistration(0, VmCityList);
                if (VmCityList != null) {
                    VmCityListGetValue = VmCityList.getValue();
                }
            }
            if ((dirtyFlags & 0x16L) != 0) {
                if (Vm != null) {
                    // read vm.busy
                    VmNotifyCurrentListChanged = Vm.getBusy();
                }
                updateLiveDataRegistration(1, VmNotifyCurrentListChanged);
                // safeUnbox turns a null value, or a missing LiveData, into false.
                VmNotifyCurrentListChangedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(
                        VmNotifyCurrentListChanged != null ? VmNotifyCurrentListChanged.getValue() : null);
            }
        }
        // Example: after setAdapter alone, dirtyFlags is 0x8. 0x8 & 0x18 is nonzero, so this step
        // runs, while 0x8 & 0x16 and 0x8 & 0x15 are both 0, so neither list step runs.
        if ((dirtyFlags & 0x18L) != 0) {
            RecyclerViewBindingAdapter.setAdapter(this.rvCity, adapter);
        }
        if ((dirtyFlags & 0x16L) != 0) {
                RecyclerViewBindingAdapter.notifyCurrentListChanged(this.rvCity, VmNotifyCurrentListChangedGetValue);
        }
        if ((dirtyFlags & 0x15L) != 0) {
                // Passes null when vm or its city list is null. In a full pass this runs after the
                // adapter and refresh steps above.
                RecyclerViewBindingAdapter.submitList(this.rvCity, VmCityListGetValue);
        }
        // The toolbar's pending bindings run after this binding's own, on every pass.
        executeBindingsOn(includeLayoutToolbar);
    }
}
