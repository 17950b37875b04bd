/*
 * Binds a share screen layout to a MyParkViewModel and two RecyclerView list adapters. Setters and
 * LiveData change callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings
 * later copies and clears those bits, then re-reads only the LiveData whose bit, the viewModel bit
 * 0x80 or the invalidate-all bit 0x400 is set. It re-registers observers on that LiveData and
 * pushes the values into the views. The LiveData slots 0 to 5 registered in executeBindings are
 * the local field ids that onFieldChange dispatches, so the two must stay in step. Every access to
 * mDirtyFlags happens under the instance lock.
 */
package city.foxshare.venus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import city.foxshare.venus.data.bean.FoxPriceRule;
import city.foxshare.venus.data.bean.ParkDetailInfo;

import java.util.List;

import unnamed.RecyclerViewBindingAdapter;
import unnamed.ImageBindingAdapter;

public class FragmentShareBindingImpl extends FragmentShareBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 7 to 13 of the 14-entry bindings array that mapBindings fills;
        // slots 0 to 6 are views found through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131361896, 7);
        sViewsWithIds.put(2131362139, 8);
        sViewsWithIds.put(2131362697, 9);
        sViewsWithIds.put(2131361978, 10);
        sViewsWithIds.put(2131362614, 11);
        sViewsWithIds.put(2131362598, 12);
        sViewsWithIds.put(2131362076, 13);
    }
    @NonNull
    public final android.widget.RelativeLayout mboundView2;
    @NonNull
    public final android.widget.TextView mboundView1;

    public FragmentShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sizes the bindings array at 14 so that every index 0 to 13 cast in the next constructor
        // exists.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public FragmentShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observed local fields, matching LiveData slots 0 to 5 in
        // updateLiveDataRegistration and onFieldChange; the casts must follow the parameter order
        // of the parent constructor, not slot order.
        super(bindingComponent, root, 6
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[10]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[13]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (com.alipictures.statemanager.StateLayout) bindings[12]
            , (com.google.android.material.tabs.TabLayout) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        // Each tagged view kept as a field has its tag cleared once mapping is done, so the
        // binding markers do not stay on the views.
        this.mboundView2.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView.setTag(null);
        this.recyclerView2.setTag(null);
        this.refreshLayout.setTag(null);
        this.itemText.setTag(null);
        this.title.setTag(null);
        // Ties the root view to this binding so the binding can be looked up from the view.
        setRootTag(root);
        // Schedules the first full bind; the field's all-ones initial value is replaced here by
        // just bit 0x400.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is part of every mask tested in executeBindings, so the next pass
                // refreshes every view and re-registers every LiveData.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a setter, a LiveData change or invalidateAll, counts as
            // pending until executeBindings zeroes the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 2, 5 and 1 route to the setters below, which pass the same ids to
        // notifyPropertyChanged; an unknown id returns false so the caller can tell that the
        // variable is not part of this layout.
        if (2 == variableId) {
            setApplyAdapter((androidx.recyclerview.widget.ListAdapter) variable);
        }
        else if (5 == variableId) {
            setViewModel((city.foxshare.venus.ui.state.MyParkViewModel) variable);
        }
        else if (1 == variableId) {
            setItemAdapter((androidx.recyclerview.widget.ListAdapter) variable);
        }
        else if (3 == variableId) {
            setClickHandler((city.foxshare.venus.ui.page.share.ShareFragment.PlaceholderAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setApplyAdapter(@Nullable androidx.recyclerview.widget.ListAdapter ApplyAdapter) {
        this.mApplyAdapter = ApplyAdapter;
        synchronized(this) {
            // Bit 0x40 appears only in mask 0x4c4, so a new apply adapter rebinds just
            // recyclerView2, handing it the current apply list along with the adapter.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setViewModel(@Nullable city.foxshare.venus.ui.state.MyParkViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is in every LiveData mask, so a new view model makes the next pass re-read
            // and re-register all six LiveData from it; with a null model every read yields false,
            // null or zero.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setItemAdapter(@Nullable androidx.recyclerview.widget.ListAdapter ItemAdapter) {
        this.mItemAdapter = ItemAdapter;
        synchronized(this) {
            // Bit 0x100 appears only in mask 0x588, so only recyclerView is rebound, with the
            // current park item list.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setClickHandler(@Nullable city.foxshare.venus.ui.page.share.ShareFragment.PlaceholderAdapter ClickHandler) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 park detail, 1 success,
        // 2 apply items, 3 park items, 4 loading, 5 time set. Each slot's handler sets the bit of
        // the same number (slot 1 sets 0x2, slot 4 sets 0x10), whatever the handler's name says.
        // Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onParkDetailChanged((androidx.lifecycle.MutableLiveData<city.foxshare.venus.data.bean.ParkDetailInfo>) object, fieldId);
            case 1 :
                return onLoadingChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onApplyItemsChanged((androidx.lifecycle.MutableLiveData<java.util.List<city.foxshare.venus.data.bean.MyParkItemApplyInfo>>) object, fieldId);
            case 3 :
                return onParkItemsChanged((androidx.lifecycle.MutableLiveData<java.util.List<city.foxshare.venus.data.bean.MyParkItemInfo>>) object, fieldId);
            case 4 :
                return onRefreshingChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onEnabledChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onParkDetailChanged(androidx.lifecycle.MutableLiveData<city.foxshare.venus.data.bean.ParkDetailInfo> ParkDetail, int fieldId) {
        // Only fieldId 0 sets the bit and returns true, which makes the base class schedule a
        // rebind; any other field id changes nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLoadingChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onApplyItemsChanged(androidx.lifecycle.MutableLiveData<java.util.List<city.foxshare.venus.data.bean.MyParkItemApplyInfo>> ApplyItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onParkItemsChanged(androidx.lifecycle.MutableLiveData<java.util.List<city.foxshare.venus.data.bean.MyParkItemInfo>> ParkItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onRefreshingChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Refreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onEnabledChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Enabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing in one locked step means a change arriving while the views are
            // updated sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once into locals so every block below works on the same objects even
        // if a setter runs meanwhile.
        androidx.recyclerview.widget.ListAdapter applyAdapter = mApplyAdapter;
        city.foxshare.venus.ui.state.MyParkViewModel viewModel = mViewModel;
        androidx.recyclerview.widget.ListAdapter itemAdapter = mItemAdapter;
        java.lang.String priceRuleText = null;
        boolean viewModelSuccess = false;
        List applyItems = null;
        List parkItems = null;
        boolean viewModelLoading = false;
        boolean viewModelTimeSet = false;
        boolean viewModelTimeNotSet = false;

        // 0x5ff covers bits 0 to 8 plus 0x400, and every view-update mask below is a subset of it,
        // so when none of these bits is set nothing is read or written.
        if ((dirtyFlags & 0x5ffL) != 0) {
            // Runs for a park detail change, a new view model or invalidate-all (0x1, 0x80,
            // 0x400).
            if ((dirtyFlags & 0x481L) != 0) {
                // read viewModel.getParkDetail()
                LiveData parkDetailRef = viewModel != null ? viewModel.getParkDetail() : null;
                // Re-registers slot 0 on whichever LiveData the current model returns, so later
                // changes to it come back through onFieldChange case 0.
                updateLiveDataRegistration(0, parkDetailRef);
                // read viewModel.getParkDetail().getValue()
                ParkDetailInfo parkDetailGetValue = parkDetailRef != null ? (ParkDetailInfo) parkDetailRef.getValue() : null;
                // read parkDetailGetValue.foxPriceRule
                FoxPriceRule parkDetailFoxPriceRule = parkDetailGetValue != null ? parkDetailGetValue.getFoxPriceRule() : null;
                double foxPriceRuleBasePrice = 0.0;
                double foxPriceRuleAccumulationPrice = 0.0;
                int foxPriceRuleFreeTime = 0;
                int foxPriceRuleBaseTime = 0;
                int foxPriceRuleAccumulationTime = 0;
                // Without a price rule all five arguments stay zero, so the title still gets a
                // formatted string rather than null.
                if (parkDetailFoxPriceRule != null) {
                    // read parkDetailGetValue.foxPriceRule.basePrice
                    foxPriceRuleBasePrice = parkDetailFoxPriceRule.getBasePrice();
                    // read parkDetailGetValue.foxPriceRule.accumulationPrice
                    foxPriceRuleAccumulationPrice = parkDetailFoxPriceRule.getAccumulationPrice();
                    // read parkDetailGetValue.foxPriceRule.freeTime
                    foxPriceRuleFreeTime = parkDetailFoxPriceRule.getFreeTime();
                    // read parkDetailGetValue.foxPriceRule.baseTime
                    foxPriceRuleBaseTime = parkDetailFoxPriceRule.getBaseTime();
                    // read parkDetailGetValue.foxPriceRule.accumulationTime
                    foxPriceRuleAccumulationTime = parkDetailFoxPriceRule.getAccumulationTime();
                }
                // price rule text from free time, base time, base price, accumulation time and accumulation price
                priceRuleText = title.getResources().getString(2131886351, foxPriceRuleFreeTime, foxPriceRuleBaseTime, foxPriceRuleBasePrice, foxPriceRuleAccumulationTime, foxPriceRuleAccumulationPrice);
            }
            if ((dirtyFlags & 0x482L) != 0) {
                // read viewModel.getSuccess()
                LiveData successRef = viewModel != null ? viewModel.getSuccess() : null;
                updateLiveDataRegistration(1, successRef);
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getSuccess().getValue())
                viewModelSuccess = ViewDataBinding.safeUnbox(successRef != null ? (Boolean) successRef.getValue() : null);
            }
            if ((dirtyFlags & 0x4c4L) != 0) {
                // read viewModel.getMyParkApplyItems()
                LiveData applyItemsRef = viewModel != null ? viewModel.getMyParkApplyItems() : null;
                updateLiveDataRegistration(2, applyItemsRef);
                // With no LiveData applyItems stays null, and that null is still handed to
                // bindList below.
                if (applyItemsRef != null) {
                    // read viewModel.getMyParkApplyItems().getValue()
                    applyItems = (List) applyItemsRef.getValue();
                }
            }
            if ((dirtyFlags & 0x588L) != 0) {
                // read viewModel.getMyParkItems()
                LiveData parkItemsRef = viewModel != null ? viewModel.getMyParkItems() : null;
                updateLiveDataRegistration(3, parkItemsRef);
                if (parkItemsRef != null) {
                    // read viewModel.getMyParkItems().getValue()
                    parkItems = (List) parkItemsRef.getValue();
                }
            }
            // Slot 4 watches the loading LiveData; its change bit is 0x10.
            if ((dirtyFlags & 0x490L) != 0) {
                // read viewModel.getLoading()
                LiveData loadingRef = viewModel != null ? viewModel.getLoading() : null;
                updateLiveDataRegistration(4, loadingRef);
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getLoading().getValue())
                viewModelLoading = ViewDataBinding.safeUnbox(loadingRef != null ? (Boolean) loadingRef.getValue() : null);
            }
            if ((dirtyFlags & 0x4a0L) != 0) {
                // read viewModel.getTimeSet()
                LiveData timeSetRef = viewModel != null ? viewModel.getTimeSet() : null;
                updateLiveDataRegistration(5, timeSetRef);
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getTimeSet().getValue())
                viewModelTimeSet = ViewDataBinding.safeUnbox(timeSetRef != null ? (Boolean) timeSetRef.getValue() : null);
                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getTimeSet().getValue())
                viewModelTimeNotSet = !viewModelTimeSet;
            }
        }
        if ((dirtyFlags & 0x482L) != 0) {
            // All three views get the same success flag.
            ImageBindingAdapter.setVisible(this.mboundView1, viewModelSuccess);
            ImageBindingAdapter.setVisible(this.mboundView2, viewModelSuccess);
            ImageBindingAdapter.setVisible(this.itemText, viewModelSuccess);
        }
        if ((dirtyFlags & 0x490L) != 0) {
            RecyclerViewBindingAdapter.setLoading(this.recyclerView, viewModelLoading);
            RecyclerViewBindingAdapter.setLoading(this.recyclerView2, viewModelLoading);
        }
        if ((dirtyFlags & 0x4a0L) != 0) {
            // The two lists get opposite values: with timeSet true recyclerView2 gets true and
            // recyclerView false, and a null timeSet unboxes to false and reverses that.
            ImageBindingAdapter.setVisible(this.recyclerView, viewModelTimeNotSet);
            ImageBindingAdapter.setVisible(this.recyclerView2, viewModelTimeSet);
        }
        if ((dirtyFlags & 0x588L) != 0) {
            // List and adapter are passed together, so this runs when the park items, the item
            // adapter or the model changes.
            RecyclerViewBindingAdapter.bindList(this.recyclerView, itemAdapter, parkItems, false, false);
        }
        if ((dirtyFlags & 0x4c4L) != 0) {
            RecyclerViewBindingAdapter.bindList(this.recyclerView2, applyAdapter, applyItems, false, false);
        }
        if ((dirtyFlags & 0x481L) != 0) {
                // priceRuleText is assigned whenever this mask holds, because the same mask guards
                // its computation above.
                TextViewBindingAdapter.setText(this.title, priceRuleText);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.parkDetail
        flag 1 (0x2L): viewModel.success
        flag 2 (0x4L): viewModel.myParkApplyItems
        flag 3 (0x8L): viewModel.myParkItems
        flag 4 (0x10L): viewModel.loading
        flag 5 (0x20L): viewModel.timeSet
        flag 6 (0x40L): applyAdapter
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): itemAdapter
        flag 10 (0x400L): invalidate all
    flag mapping end*/
}
