/*
 * Keeps the gate payment screen's RecyclerView in step with a HomeViewModel and an adapter through
 * a bit set of dirty flags. Setters and LiveData callbacks set bits and request a rebind.
 * executeBindings snapshots and clears the bits under the lock, rereads only the sources whose
 * bits are set, and re-registers observers on the view model's two LiveData fields. It then pushes
 * the adapter, the list-changed flag and the month park list to the RecyclerView in that order,
 * and finally rebinds the included toolbar.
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
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import city.foxshare.venus.R;
import city.foxshare.venus.model.entity.PrivateParkInfo;
import city.foxshare.venus.ui.page.home.HomeViewModel;

import com.qmuiteam.qmui.alpha.QMUIAlphaButton;

import java.util.List;

import com.kunminx.binding_recyclerview.binding_adapter.RecyclerViewBindingAdapter;

public class ActivityParkMonthRentGatePayBindingImpl extends ActivityParkMonthRentGatePayBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Twelve slots: 0 is the root layout, 1 the recycler view, 2 the included toolbar, and 3 to 11
    // the views with ids listed below.
    sIncludes = new ViewDataBinding.IncludedLayouts(12);
    sIncludes.setIncludes(0, 
        new String[] {"layout_toolbar"},
        new int[] {2},
        new int[] {R.layout.layout_toolbar});
    // Maps view id to slot. The constructor casts by these slot numbers, so both sides must change
    // together.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131231260, 3);
    sViewsWithIds.put(2131231145, 4);
    sViewsWithIds.put(2131231307, 5);
    sViewsWithIds.put(2131231141, 6);
    sViewsWithIds.put(2131231303, 7);
    sViewsWithIds.put(2131231302, 8);
    sViewsWithIds.put(2131231295, 9);
    sViewsWithIds.put(2131231262, 10);
    sViewsWithIds.put(2131231136, 11);
  }

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @Nullable
  public final LayoutToolbarBinding toolbarBinding;

  /**
   * Bit meanings: 0x1 is the notifyCurrentListChanged value, 0x2 the monthParks value, 0x4 vm, 0x8
   * adapter, and 0x10 full invalidation. The starting value of -1 is overwritten by invalidateAll
   * in the constructor.
   */
  public long mDirtyFlags = -1L;

  public ActivityParkMonthRentGatePayBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private ActivityParkMonthRentGatePayBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two local fields, which are the LiveData slots 0 and 1 that executeBindings registers. Slots
    // are cast out of order: for example, slot 11 becomes confirmButton and slot 6 becomes
    // monthCountText.
    super(bindingComponent, root, 2
        , (QMUIAlphaButton) bindings[11]
        , (TextView) bindings[6]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        , (TextView) bindings[10]
        , (TextView) bindings[9]
        , (TextView) bindings[8]
        , (TextView) bindings[7]
        , (TextView) bindings[5]
        );
    this.toolbarBinding = (LayoutToolbarBinding) bindings[2];
    setContainedBinding(this.toolbarBinding);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // The recycler view has no entry in sViewsWithIds and is reached through slot 1 instead.
    this.recyclerView = (RecyclerView) bindings[1];
    this.recyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 lies in every mask executeBindings tests, so the next pass reads every source and
        // updates every target.
        mDirtyFlags = 16L;
    }
    toolbarBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (toolbarBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 8 is the id of the "vm" variable, 1 the id of "adapter"
    if (8 == variableId) {
      setVm((HomeViewModel) variable);
    }
    else if (1 == variableId) {
      setAdapter((ListAdapter) variable);
    }
    else {
      // Unrecognised ids report false.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable HomeViewModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
      // 0x4 lies in masks 0x15 and 0x16, so a new vm makes the next pass refetch both LiveData
      // fields and move their observers.
      mDirtyFlags |= 0x4L;
    }
    // Notifies listeners on this binding that property 8 changed.
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public void setAdapter(@Nullable ListAdapter Adapter) {
    this.mAdapter = Adapter;
    synchronized(this) {
      // 0x8 meets only mask 0x18, so a new adapter on its own just reassigns the recycler view's
      // adapter.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is notifyCurrentListChanged and 1 is monthParks, matching the slots passed to
    // updateLiveDataRegistration. Any other id is ignored.
    switch (localFieldId) {
      case 0 :
        return onChangeVmNotifyCurrentListChanged((MutableLiveData<Boolean>) object, fieldId);
      case 1 :
        return onChangeVmMonthParks((MutableLiveData<List<PrivateParkInfo>>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmNotifyCurrentListChanged(MutableLiveData<Boolean> VmNotifyCurrentListChanged,
      int fieldId) {
    // fieldId 0 means the LiveData's value changed as a whole. Returning true lets the base
    // schedule a rebind.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmMonthParks(MutableLiveData<List<PrivateParkInfo>> VmMonthParks,
      int fieldId) {
    // Sets 0x2, which only masks 0x16 and 0x17 catch, so the next pass resubmits the list and
    // nothing else.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // The LiveData observers registered below only receive changes once an owner is set. The
    // toolbar gets the same owner.
    super.setLifecycleOwner(lifecycleOwner);
    toolbarBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot, then clear, under the lock, so bits set while this pass runs survive for the next
    // one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean vmNotifyCurrentListChangedGetValue = null;
    androidx.recyclerview.widget.ListAdapter adapter = mAdapter;
    city.foxshare.venus.ui.page.home.HomeViewModel vm = mVm;
    java.util.List<city.foxshare.venus.model.entity.PrivateParkInfo> vmMonthParksGetValue = null;
    androidx.lifecycle.MutableLiveData<java.util.List<city.foxshare.venus.model.entity.PrivateParkInfo>> vmMonthParks = null;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmNotifyCurrentListChanged = null;

    // 0x17 covers every source except the adapter, so an adapter-only change skips the LiveData
    // reads.
    if ((dirtyFlags & 0x17L) != 0) {
        if ((dirtyFlags & 0x15L) != 0) {
          if (vm != null) {
            // read vm.busy
            vmNotifyCurrentListChanged = vm.getBusy();
          }
          // With no vm, the LiveData is null and registering null drops the previous observer for
          // slot 0.
          updateLiveDataRegistration(0, vmNotifyCurrentListChanged);
          // read vm.busy.getValue()
          vmNotifyCurrentListChangedGetValue = vmNotifyCurrentListChanged != null ? vmNotifyCurrentListChanged.getValue() : null;
        }
        if ((dirtyFlags & 0x16L) != 0) {
          if (vm != null) {
            // read vm.privateParks
            vmMonthParks = vm.getPrivateParks();
          }
          updateLiveDataRegistration(1, vmMonthParks);
          // read vm.privateParks.getValue()
          vmMonthParksGetValue = vmMonthParks != null ? vmMonthParks.getValue() : null;
        }
    }
    // Example: after only setAdapter, dirtyFlags is 0x8. Then 0x8 & 0x18 is nonzero while the 0x15
    // and 0x16 tests give 0, so only this call runs.
    if ((dirtyFlags & 0x18L) != 0) {
      RecyclerViewBindingAdapter.setAdapter(this.recyclerView, adapter);
    }
    if ((dirtyFlags & 0x15L) != 0) {
      // safeUnbox turns a null value, such as when there is no vm or the LiveData is unset, into
      // false.
      RecyclerViewBindingAdapter.notifyCurrentListChanged(this.recyclerView, androidx.databinding.ViewDataBinding.safeUnbox(vmNotifyCurrentListChangedGetValue));
    }
    if ((dirtyFlags & 0x16L) != 0) {
      // The list passed here is null when vm or the LiveData value is absent.
      RecyclerViewBindingAdapter.submitList(this.recyclerView, vmMonthParksGetValue);
    }
    // The toolbar is rebound last, after this screen's own recycler view.
    executeBindingsOn(toolbarBinding);
  }
}
