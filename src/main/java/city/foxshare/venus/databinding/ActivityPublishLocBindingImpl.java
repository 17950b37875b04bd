/*
 * Binds the publish-location screen. It maps nine slots from the view tree, watches three LiveData
 * values on the HomeViewModel (hasLocation, searchTips and busy), and pushes those values plus the
 * adapter into the RecyclerView through static binding adapters. Each source owns one bit in
 * mDirtyFlags: setters and LiveData callbacks set bits under a lock, and executeBindings takes and
 * clears the whole word, then recomputes and applies only the expressions whose masks it hits.
 * Changing vm re-reads and re-registers all three LiveData values, while changing the adapter only
 * re-applies the adapter.
 */
package city.foxshare.venus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import city.foxshare.venus.R;
import city.foxshare.venus.ui.page.home.HomeViewModel;

import unnamed.ImageBindingAdapter;
import com.kunminx.binding_recyclerview.binding_adapter.RecyclerViewBindingAdapter;

public class ActivityPublishLocBindingImpl extends ActivityPublishLocBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // There are no included layouts; the ids below fill slots 3 to 8, while slots 0 to 2 hold the
    // root, the RecyclerView and a FrameLayout.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.searchView, 3);
    sViewsWithIds.put(R.id.buttonRight, 4);
    sViewsWithIds.put(R.id.toolbar, 5);
    sViewsWithIds.put(R.id.layout_marker, 6);
    sViewsWithIds.put(R.id.textView, 7);
    sViewsWithIds.put(R.id.buttonLeft, 8);
  }
  // views
  @NonNull
  public final android.widget.LinearLayout mboundView0;
  @NonNull
  public final android.widget.FrameLayout mboundView2;

  public ActivityPublishLocBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The nine slots are 0 for the root, 1 for the RecyclerView, 2 for the FrameLayout, and 3 to 8
    // for the ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ActivityPublishLocBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 3 is the number of LiveData slots used by onFieldChange and executeBindings: 0 is
    // hasLocation, 1 is searchTips and 2 is busy.
    super(bindingComponent, root, 3
        , (android.widget.ImageView) bindings[6]
        , (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[8]
        , (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[5]
        , (androidx.appcompat.widget.SearchView) bindings[4]
        , (androidx.appcompat.widget.Toolbar) bindings[3]
        , (android.widget.TextView) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.FrameLayout) bindings[2];
    this.mboundView2.setTag(null);
    // Clears the lookup tags on the views this binding reaches directly, as was done for the root.
    this.recyclerView.setTag(null);
    setRootTag(root);
    // Replaces the all-ones start value with the full-rebind bit 0x20 and schedules the first
    // pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 is in every mask that executeBindings tests (0x2f, 0x29, 0x2a, 0x2c and 0x30), so a
        // full invalidate reapplies every expression.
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
    // There are no included bindings, so only this binding's own flags count.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // These are the same ids that setVm and setAdapter pass to notifyPropertyChanged; any other id
    // returns false.
    if (8 == variableId) {
      setVm((HomeViewModel) variable);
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
  public void setVm(@Nullable HomeViewModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
      // Bit 0x8 lies in masks 0x29, 0x2a and 0x2c, so the next pass re-reads all three LiveData
      // values from the new model and moves their observers to it; the adapter is not re-applied
      // because 0x30 does not contain 0x8.
      mDirtyFlags |= 0x8L;
    }
    // Notifies the property-change callbacks registered on this binding before the rebind is
    // queued.
    notifyPropertyChanged(8);
    super.requestRebind();
  }
  @Override
  public void setAdapter(@Nullable androidx.recyclerview.widget.ListAdapter Adapter) {
    this.mAdapter = Adapter;
    synchronized(this) {
      // Bit 0x10 matches only mask 0x30, so a new adapter causes just setAdapter on the
      // RecyclerView and leaves the list and visibility untouched.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration; a true result means a dirty
    // bit was set and a rebind is wanted.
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
  private boolean onChangeVmVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmVisible, int fieldId) {
    // LiveData changes arrive with fieldId 0; any other id is declined. Example: hasLocation gets
    // a new value, so bit 0x1 is set; the next pass hits only masks 0x2f and 0x29, and only the
    // visibility call runs.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmTips(androidx.lifecycle.MutableLiveData<java.util.List<com.amap.api.services.help.Tip>> VmTips, int fieldId) {
    // Bit 0x2 hits masks 0x2f and 0x2a, so only searchTips is re-read and submitted.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmNotifyCurrentListChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmNotifyCurrentListChanged, int fieldId) {
    // Bit 0x4 hits masks 0x2f and 0x2c, so only busy is re-read and notifyCurrentListChanged runs.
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
    long dirtyFlags = 0;
    synchronized(this) {
      // The dirty word is copied and cleared under the lock, so a change that lands during the
      // pass sets a fresh bit for the next pass instead of being wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Each field is read once, so the whole pass works with one vm and one adapter.
    HomeViewModel vm = mVm;
    androidx.recyclerview.widget.ListAdapter adapter = mAdapter;

    // These defaults apply when vm or its LiveData is null: false for both booleans and null for
    // the list.
    boolean boolBaseValueVmVisibleGet = false;
    boolean boolBaseValueVmNotifyCurrentListChangedGet = false;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmNotifyCurrentListChangedGet = null;
    java.util.List<com.amap.api.services.help.Tip> vmTipsGet = null;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmVisibleGet = null;
    androidx.lifecycle.MutableLiveData<java.util.List<com.amap.api.services.help.Tip>> vmTipsGetAndroidxLifecycleMutableLiveDataJavaUtilListComAmapApiServicesHelpTip = null;

    // 0x2f gathers every bit that involves a vm LiveData value (0x1, 0x2, 0x4, 0x8 and 0x20), so
    // an adapter-only change (0x10) skips all of these reads.
    if ((dirtyFlags & 0x2fL) != 0) {

            if ((dirtyFlags & 0x29L) != 0) {

                    if (vm != null) {
                        // read vm.hasLocation
                        vmVisibleGet = vm.getHasLocation();
                    }
                    // Re-registering slot 0 on each read makes the observer follow the LiveData of
                    // the current vm, so replacing vm stops updates from the old model.
                    updateLiveDataRegistration(0, vmVisibleGet);

                    // read safeUnbox(vm.hasLocation.get())
                    boolBaseValueVmVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(vmVisibleGet != null ? vmVisibleGet.getValue() : null);
            }
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (vm != null) {
                        // read vm.searchTips
                        vmTipsGetAndroidxLifecycleMutableLiveDataJavaUtilListComAmapApiServicesHelpTip = vm.getSearchTips();
                    }
                    // Slot 1 works the same way; if vm or its LiveData is null, vmTipsGet stays
                    // null and null is submitted.
                    updateLiveDataRegistration(1, vmTipsGetAndroidxLifecycleMutableLiveDataJavaUtilListComAmapApiServicesHelpTip);

                    // read vm.searchTips.get()
                    vmTipsGet = vmTipsGetAndroidxLifecycleMutableLiveDataJavaUtilListComAmapApiServicesHelpTip != null ? vmTipsGetAndroidxLifecycleMutableLiveDataJavaUtilListComAmapApiServicesHelpTip.getValue() : null;
            }
        if ((dirtyFlags & 0x2cL) != 0) {

                if (vm != null) {
                    // read vm.busy
                    vmNotifyCurrentListChangedGet = vm.getBusy();
                }
                // Slot 2 follows vm.busy; below it, safeUnbox turns a missing value into false.
                updateLiveDataRegistration(2, vmNotifyCurrentListChangedGet);

                // read safeUnbox(vm.busy.get())
                boolBaseValueVmNotifyCurrentListChangedGet = androidx.databinding.ViewDataBinding.safeUnbox(vmNotifyCurrentListChangedGet != null ? vmNotifyCurrentListChangedGet.getValue() : null);
        }
    }
    // The adapter is applied when its own bit or a full invalidate is set, and it comes before the
    // list calls that follow.
    if ((dirtyFlags & 0x30L) != 0) {
        RecyclerViewBindingAdapter.setAdapter(this.recyclerView, adapter);
    }
    if ((dirtyFlags & 0x2cL) != 0) {
        // The unboxed busy value is passed as the notifyCurrentListChanged flag.
        RecyclerViewBindingAdapter.notifyCurrentListChanged(this.recyclerView, boolBaseValueVmNotifyCurrentListChangedGet);
    }
    if ((dirtyFlags & 0x2aL) != 0) {
        // The searchTips list, which may be null, goes to submitList.
        RecyclerViewBindingAdapter.submitList(this.recyclerView, vmTipsGet);
    }
    if ((dirtyFlags & 0x29L) != 0) {
        // The unboxed hasLocation value sets the RecyclerView's visibility through
        // ImageBindingAdapter.setVisible.
        ImageBindingAdapter.setVisible(this.recyclerView, boolBaseValueVmVisibleGet);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): vm.visible
      flag 1 (0x2L): vm.tips
      flag 2 (0x4L): vm.notifyCurrentListChanged
      flag 3 (0x8L): vm
      flag 4 (0x10L): adapter
      flag 5 (0x20L): null
    flag mapping end*/
}
