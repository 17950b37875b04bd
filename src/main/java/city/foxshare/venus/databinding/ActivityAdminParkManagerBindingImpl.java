/*
 * Keeps the park manager screen in step with a ParkViewModel. It observes four LiveData values of
 * the model (item list, park info, buttons enabled, refreshing) and pushes them into the list, the
 * count text, the back button and the refresh spinner. Each source owns one bit in mDirtyFlags.
 * Setters and LiveData change callbacks set bits and request a rebind, and executeBindings then
 * recomputes only the sections whose mask touches a set bit. Registration slots 0 to 3 tie each
 * LiveData to the onChange method that sets its bit.
 */
package city.foxshare.venus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.ListAdapter;

import city.foxshare.venus.R;
import city.foxshare.venus.data.bean.FoxParkInfo;
import city.foxshare.venus.data.bean.FoxParkItemInfo;
import city.foxshare.venus.ui.state.ParkViewModel;

import java.util.List;

import unnamed.ImageBindingAdapter;
import unnamed.ListBindingAdapters;

public class ActivityAdminParkManagerBindingImpl extends ActivityAdminParkManagerBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These ids take slots 4 to 6, after the four tagged views, for 7 slots in all.
    sViewsWithIds.put(R.id.appBarLayout, 4);
    sViewsWithIds.put(R.id.toolbar, 5);
    sViewsWithIds.put(R.id.countLayout, 6);
  }

  public ActivityAdminParkManagerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public ActivityAdminParkManagerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 4 is the number of LiveData registration slots. In the bindings array, slot 0 is the
    // root SwipeRefreshLayout, 1 the count text, 2 the back button and 3 the recycler view.
    super(bindingComponent, root, 4, (com.google.android.material.appbar.AppBarLayout) bindings[4]
        , (com.qmuiteam.qmui.alpha.QMUIAlphaImageButton) bindings[2]
        , (android.widget.LinearLayout) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
        , (androidx.appcompat.widget.Toolbar) bindings[5]
        , (android.widget.TextView) bindings[1]
        );
    this.backButton.setTag(null);
    this.recyclerView.setTag(null);
    this.refreshLayout.setTag(null);
    this.countText.setTag(null);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x40 is the full-rebind bit and appears in every section mask, so it recomputes all four
      // sections.
      mDirtyFlags = 0x40L;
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
      if (5 == variableId) {
        setViewModel((city.foxshare.venus.ui.state.ParkViewModel) variable);
      }
      else if (1 == variableId) {
        setAdapter((androidx.recyclerview.widget.ListAdapter) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  public void setViewModel(@Nullable ParkViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // A new view model (0x10) is part of every LiveData mask, so each section re-reads and
      // re-registers its LiveData from the new model.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }
  public void setAdapter(@Nullable androidx.recyclerview.widget.ListAdapter Adapter) {
    this.adapter = Adapter;
    synchronized(this) {
      // 0x20 only affects the item list section, because the adapter is used only there.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration in executeBindings; returning
    // true tells the base class that a rebind is needed.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelItemList((androidx.lifecycle.MutableLiveData<java.util.List<city.foxshare.venus.data.bean.FoxParkItemInfo>>) object, fieldId);
      case 1 :
        return onChangeViewModelParkInfo((androidx.lifecycle.MutableLiveData<city.foxshare.venus.data.bean.FoxParkInfo>) object, fieldId);
      case 2 :
        return onChangeViewModelButtonsEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 3 :
        return onChangeViewModelRefreshing((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  /**
   * Bits follow the slots: 0x1 item list, 0x2 park info, 0x4 buttons enabled and 0x8 refreshing. A
   * change counts only when fieldId is 0.
   */
  public final boolean onChangeViewModelItemList(androidx.lifecycle.MutableLiveData<java.util.List<city.foxshare.venus.data.bean.FoxParkItemInfo>> ViewModelItemList, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelParkInfo(androidx.lifecycle.MutableLiveData<city.foxshare.venus.data.bean.FoxParkInfo> ViewModelParkInfo, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelButtonsEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelButtonsEnabled, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelRefreshing(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelRefreshing, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking a snapshot and resetting under the lock lets a change that arrives mid-bind set
      // fresh bits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ParkViewModel viewModel = this.viewModel;
    ListAdapter adapter = this.adapter;
    String countString = null;
    boolean safeUnboxViewModelButtonsEnabled = false;
    boolean safeUnboxViewModelRefreshing = false;
    List<FoxParkItemInfo> viewModelItemListValue = null;

    // 0x7f covers all seven bits. Each inner mask combines one LiveData bit with 0x10 and 0x40,
    // and 0x71 also adds the adapter bit 0x20.
    if ((dirtyFlags & 0x7fL) != 0) {
        if ((dirtyFlags & 0x71L) != 0) {
                LiveData<List<FoxParkItemInfo>> viewModelItemList = null;
                if (viewModel != null) {
                  // read viewModel.itemList
                  viewModelItemList = viewModel.getItemList();
                }
                // Registering a null LiveData still drops the observer on the previous one, so a
                // replaced or removed model stops triggering rebinds.
                updateLiveDataRegistration(0, viewModelItemList);

                if (viewModelItemList != null) {
                  // read viewModel.itemList.getValue()
                  viewModelItemListValue = viewModelItemList.getValue();
                }
        }
        if ((dirtyFlags & 0x52L) != 0) {
                LiveData<FoxParkInfo> viewModelParkInfo = null;
                if (viewModel != null) {
                  // read viewModel.parkInfo
                  viewModelParkInfo = viewModel.getParkInfo();
                }
                updateLiveDataRegistration(1, viewModelParkInfo);

                FoxParkInfo viewModelParkInfoGetValue = null;
                if (viewModelParkInfo != null) {
                  // read viewModel.parkInfo.getValue()
                  viewModelParkInfoGetValue = viewModelParkInfo.getValue();
                }

                // With no park info both counts stay 0 and the text is formatted with the
                // arguments (0, 0). Otherwise, for example, freeNum 3 and totalNum 10 are passed
                // in that order as (3, 10).
                int totalNum = 0;
                int freeNum = 0;
                if (viewModelParkInfoGetValue != null) {
                  totalNum = viewModelParkInfoGetValue.getTotalNum();
                  freeNum = viewModelParkInfoGetValue.getFreeNum();
                }
                countString = countText.getResources().getString(2131886348, freeNum, totalNum);
        }
        if ((dirtyFlags & 0x54L) != 0) {
                LiveData<Boolean> viewModelButtonsEnabled = null;
                if (viewModel != null) {
                  // read viewModel.buttonsEnabled
                  viewModelButtonsEnabled = viewModel.getButtonsEnabled();
                }
                updateLiveDataRegistration(2, viewModelButtonsEnabled);

                // safeUnbox maps a missing LiveData or a null value to false, and that false is
                // what setEnabled receives.
                safeUnboxViewModelButtonsEnabled = ViewDataBinding.safeUnbox(
                    viewModelButtonsEnabled != null ? viewModelButtonsEnabled.getValue() : null);
        }
        if ((dirtyFlags & 0x58L) != 0) {
                LiveData<Boolean> viewModelRefreshing = null;
                if (viewModel != null) {
                  // read viewModel.refreshing
                  viewModelRefreshing = viewModel.getRefreshing();
                }
                updateLiveDataRegistration(3, viewModelRefreshing);

                // As above, a missing or null refreshing value becomes false before it reaches
                // setRefreshing.
                safeUnboxViewModelRefreshing = ViewDataBinding.safeUnbox(
                    viewModelRefreshing != null ? viewModelRefreshing.getValue() : null);
        }
    }
    // The write phase reuses the same masks, so a view is touched only when the value it shows was
    // recomputed above.
    if ((dirtyFlags & 0x54L) != 0) {
      ImageBindingAdapter.setEnabled(this.backButton, safeUnboxViewModelButtonsEnabled);
      ImageBindingAdapter.setEnabled(this.countText, safeUnboxViewModelButtonsEnabled);
    }
    if ((dirtyFlags & 0x58L) != 0) {
      this.refreshLayout.setRefreshing(safeUnboxViewModelRefreshing);
    }
    if ((dirtyFlags & 0x71L) != 0) {
      // This also runs when only the adapter changes, passing whatever list the view model holds
      // at that moment, or null when there is no model.
      ListBindingAdapters.setItems(this.recyclerView, adapter, viewModelItemListValue, false, false);
    }
    if ((dirtyFlags & 0x52L) != 0) {
      TextViewBindingAdapter.setText(this.countText, countString);
    }
  }
}
