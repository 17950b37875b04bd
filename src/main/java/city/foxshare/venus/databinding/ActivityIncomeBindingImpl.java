/*
 * Keeps this screen's RecyclerView in step with a MyParkViewModel's profit list and loading flag.
 * Setters and LiveData callbacks only OR bits into mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits in one locked step. It then rereads just the
 * LiveData whose bits are set and pushes the values through ListBindingAdapters. Local field id 0
 * is the profit-detail LiveData and id 1 the loading LiveData, so updateLiveDataRegistration and
 * onFieldChange must keep that numbering.
 */
package city.foxshare.venus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import city.foxshare.venus.R;
import city.foxshare.venus.data.bean.ProfitDetail;
import city.foxshare.venus.ui.state.MyParkViewModel;

import com.alipictures.statemanager.StateLayout;
import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

import unnamed.ListBindingAdapters;

public class ActivityIncomeBindingImpl extends ActivityIncomeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Gives the views with no binding expression fixed slots 2, 3 and 4 in the array
        // mapBindings fills; slots 0 and 1 hold the refresh layout and the recycler view, as the
        // array constructor reads them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.state_layout, 4);
    }

    // 0x1 profits, 0x2 loading, 0x4 view model, 0x8 adapter, 0x10 full rebind
    public long mDirtyFlags = -1L;

    public ActivityIncomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds a five-slot array, one slot per index the array constructor reads, and hands it
        // on.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ActivityIncomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed here matches the two local field ids, 0 and 1, that onFieldChange handles.
        super(bindingComponent, root, 2
                , (AppBarLayout) bindings[2]
                , (RecyclerView) bindings[1]
                , (SwipeRefreshLayout) bindings[0]
                , (StateLayout) bindings[4]
                , (Toolbar) bindings[3]
        );
        // Clears the tags the bound views carried in the layout, then tags the root with this
        // binding.
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Starts with a full rebind pending so the first pass reads every value; before this call
        // mDirtyFlags is -1, every bit set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x10 alone is enough: every mask in executeBindings includes it, so both the
                // list and the loading state are refreshed.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, whether from a setter, a LiveData change or
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 5 and 1 route to the two setters; any other id returns false so the caller knows
        // this layout has no such variable.
        if (5 == variableId) {
            setViewModel((MyParkViewModel) variable);
        }
        else if (1 == variableId) {
            setAdapter((ListAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable MyParkViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x4 falls in both the 0x1d and 0x16 masks, so a new view model re-registers and
            // rereads both LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public void setAdapter(@Nullable ListAdapter adapter) {
        this.adapter = adapter;
        synchronized (this) {
            // Bit 0x8 is only in the 0x1d mask: a new adapter rebinds the list but leaves the
            // loading state alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The casts hold because slot 0 is only registered with getProfitDetails() and
                // slot 1 only with getLoading() in executeBindings.
                return onProfitsChanged((MutableLiveData<List<ProfitDetail>>) object, fieldId);
            case 1 :
                return onLoadingChanged((MutableLiveData<Boolean>) object, fieldId);
        }
        // Unknown slots return false, so no rebind is requested.
        return false;
    }

    public final boolean onProfitsChanged(MutableLiveData<List<ProfitDetail>> ProfitsData, int fieldId) {
        // LiveData changes arrive with fieldId 0; any other field id is ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onLoadingChanged(MutableLiveData<Boolean> LoadingData, int fieldId) {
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
            // Take and clear the flags under the lock, so a change that lands during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<List<ProfitDetail>> profitsData = null;
        Boolean loadingLoadingGetValue = null;
        List<ProfitDetail> profitsDataGetValue = null;
        ListAdapter adapter = this.adapter;
        boolean loadingLoadingValueUnboxed = false;
        LiveData<Boolean> loadingData = null;
        MyParkViewModel viewModel = this.viewModel;

        // 0x1f covers every bit; with none set nothing below runs.
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x1d = profits 0x1, view model 0x4, adapter 0x8, full 0x10. Example: after
            // setAdapter only 0x8 is set; 0x8 & 0x1d = 0x8, so the profit list is reread and
            // rebound, while 0x8 & 0x16 = 0 skips the loading branch.
            if ((dirtyFlags & 0x1dL) != 0) {
                if (viewModel != null) {
                    profitsData = viewModel.getProfitDetails();
                }
                // Re-registers slot 0 against the current LiveData, which is null when no view
                // model is set, so the previous one stops feeding onProfitsChanged.
                updateLiveDataRegistration(0, profitsData);

                if (profitsData != null) {
                    profitsDataGetValue = profitsData.getValue();
                }
            }
            // 0x16 = loading 0x2, view model 0x4, full 0x10.
            if ((dirtyFlags & 0x16L) != 0) {
                if (viewModel != null) {
                    loadingData = viewModel.getLoading();
                }
                updateLiveDataRegistration(1, loadingData);

                if (loadingData != null) {
                    loadingLoadingGetValue = loadingData.getValue();
                }
                // safeUnbox turns a null Boolean, from a missing view model or an unset LiveData,
                // into false.
                loadingLoadingValueUnboxed = ViewDataBinding.safeUnbox(loadingLoadingGetValue);
            }
        }
        // The view updates repeat the read masks so they run only when the matching locals were
        // recomputed above; otherwise the locals would still hold their null or false defaults.
        if ((dirtyFlags & 0x16L) != 0) {
            ListBindingAdapters.bindLoading(this.recyclerView, loadingLoadingValueUnboxed);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            ListBindingAdapters.bindList(this.recyclerView, adapter, profitsDataGetValue, false, false);
        }
    }
}
