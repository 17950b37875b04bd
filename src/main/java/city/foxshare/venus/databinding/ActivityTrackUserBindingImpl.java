/*
 * Binds the track-user list screen. The view model's loadingFlag drives the RecyclerView's loading
 * state, and its trackUsers list is handed to the adapter. Setters and LiveData observers set bits
 * in mDirtyFlags and request a rebind; executeBindings takes and clears those bits under the lock
 * and runs only the updates whose masks match. loadingFlag and trackUsers are observed in slots 0
 * and 1, which onFieldChange maps to bits 0x1 and 0x2.
 */
package city.foxshare.venus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import city.foxshare.venus.R;

import unnamed.ListBindingAdapters;

public class ActivityTrackUserBindingImpl extends ActivityTrackUserBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The app bar and toolbar get slots 2 and 3 by id; slot 0 is the root and slot 1 is the
        // RecyclerView.
        sViewsWithIds.put(R.id.parentAppBarLayout, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
    }
    // views
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityTrackUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActivityTrackUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields, one for each LiveData slot.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in both masks, so a full invalidate rebinds both the loading state and
                // the list.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 5 and 1 are handled; any other id returns false.
        if (5 == variableId) {
            setViewModel((city.foxshare.venus.ui.state.TrackUserViewModel) variable);
        }
        else if (1 == variableId) {
            setAdapter((androidx.recyclerview.widget.ListAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable city.foxshare.venus.ui.state.TrackUserViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both masks, so a new or null model re-reads both LiveData values.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setAdapter(@Nullable androidx.recyclerview.widget.ListAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // 0x8 appears only in mask 0x1e, so a new adapter re-runs just bindList with the
            // current list.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is loadingFlag, even though its handler is named onChangeViewModelEmpty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmpty((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelTrackUsers((androidx.lifecycle.MutableLiveData<java.util.List<city.foxshare.venus.data.bean.TrackUserInfo>>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelEmpty(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEmpty, int fieldId) {
        // Only whole-value changes, fieldId 0, set the bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelTrackUsers(androidx.lifecycle.MutableLiveData<java.util.List<city.foxshare.venus.data.bean.TrackUserInfo>> ViewModelTrackUsers, int fieldId) {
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
            // Clearing under the lock lets a change made during the pass set new bits instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        city.foxshare.venus.ui.state.TrackUserViewModel viewModel = mViewModel;
        androidx.recyclerview.widget.ListAdapter adapter = mAdapter;
        java.util.List<city.foxshare.venus.data.bean.TrackUserInfo> viewModelTrackUsersGetValue = null;
        boolean viewModelEmptyGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelEmpty = null;
        androidx.lifecycle.MutableLiveData<java.util.List<city.foxshare.venus.data.bean.TrackUserInfo>> viewModelTrackUsers = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x15 is loadingFlag, model or invalidate. Example: a trackUsers change sets 0x2,
            // which misses 0x15 but hits 0x1e, so only the list is rebound.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loadingFlag
                        viewModelEmpty = viewModel.getLoadingFlag();
                    }
                    // Moves slot 0's observer to the current LiveData, or removes it when there is
                    // none.
                    updateLiveDataRegistration(0, viewModelEmpty);


                    // A missing LiveData or a null value leaves the flag false through safeUnbox.
                    if (viewModelEmpty != null) {
                        // read viewModel.loadingFlag.getValue()
                        viewModelEmptyGetValue = safeUnbox(viewModelEmpty.getValue());
                    }
            }
            // 0x1e is trackUsers, adapter, model or invalidate.
            if ((dirtyFlags & 0x1eL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.trackUsers
                        viewModelTrackUsers = viewModel.getTrackUsers();
                    }
                    updateLiveDataRegistration(1, viewModelTrackUsers);


                    if (viewModelTrackUsers != null) {
                        // read viewModel.trackUsers.getValue()
                        viewModelTrackUsersGetValue = viewModelTrackUsers.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x15L) != 0) {

            ListBindingAdapters.bindLoading(this.recyclerView, viewModelEmptyGetValue);
        }
        if ((dirtyFlags & 0x1eL) != 0) {

            // The list may be null when there is no model or no value yet.
            ListBindingAdapters.bindList(this.recyclerView, adapter, viewModelTrackUsersGetValue, false, false);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loadingFlag
        flag 1 (0x2L): viewModel.trackUsers
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): adapter
        flag 4 (0x10L): null
    flag mapping end*/
}
