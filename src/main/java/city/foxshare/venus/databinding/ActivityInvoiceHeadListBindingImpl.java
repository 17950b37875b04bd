/*
 * Binds an invoice-head list screen by pushing a view model's LiveData list and a ListAdapter into
 * a RecyclerView through RecyclerViewBindingAdapter, alongside an included toolbar binding. Setters
 * and the LiveData observer only OR bits into mDirtyFlags and request a rebind. executeBindings
 * later swaps the flags to zero under the lock and uses bit masks to choose which of bindAdapter
 * and submitList to run. The toolbar binding is invalidated, checked, given the lifecycle owner
 * and executed together with this one.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import city.foxshare.venus.R;
import city.foxshare.venus.model.entity.InvoiceInfo;
import city.foxshare.venus.ui.page.mine.MineViewModel;

import com.alipictures.statemanager.StateLayout;

import java.util.List;

import com.kunminx.binding_recyclerview.binding_adapter.RecyclerViewBindingAdapter;

public class ActivityInvoiceHeadListBindingImpl extends ActivityInvoiceHeadListBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Five binding slots: 0 is the root layout, 1 the RecyclerView and 2 the included toolbar; 3
    // and 4 come from the view-id table below, and the constructor casts them to
    // SwipeRefreshLayout and StateLayout.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, 
        new String[] {"layout_toolbar"},
        new int[] {2},
        new int[] {R.layout.layout_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131231218, 3);
    sViewsWithIds.put(2131231529, 4);
  }
  @Nullable
  public final LayoutToolbarBinding layoutToolbar;
  @NonNull
  public final LinearLayout rootLayout;
  // dirty flags: 0x1 vm.invoiceHeadList, 0x2 vm, 0x4 adapter, 0x8 all
  public long mDirtyFlags = -1L;

  public ActivityInvoiceHeadListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityInvoiceHeadListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1: the one observed LiveData, vm.invoiceHeadList, uses local field id 0.
    super(bindingComponent, root, 1
      , (SwipeRefreshLayout) bindings[3]
      , (RecyclerView) bindings[1]
      , (StateLayout) bindings[4]
      );
    this.layoutToolbar = (LayoutToolbarBinding) bindings[2];
    setContainedBinding(this.layoutToolbar);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.recyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, because bit 0x8 alone matches both masks used in
        // executeBindings.
        mDirtyFlags = 8L;
    }
    layoutToolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any other variable id returns false, telling the caller this layout declares no such
    // variable.
    if (8 == variableId) {
      setVm((MineViewModel) variable);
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
  public void setVm(@Nullable MineViewModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
        mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }
  @Override
  public void setAdapter(@Nullable ListAdapter Adapter) {
    this.mAdapter = Adapter;
    synchronized(this) {
        mDirtyFlags |= 4L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    layoutToolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeVmInvoiceHeadList((MutableLiveData<List<InvoiceInfo>>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmInvoiceHeadList(MutableLiveData<List<InvoiceInfo>> VmInvoiceHeadList, int fieldId) {
    // Only fieldId 0 marks the list dirty; returning true makes the base class request a rebind,
    // and false means nothing changed.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MineViewModel vm = this.mVm;
    List<InvoiceInfo> vmInvoiceHeadListGetValue = null;
    ListAdapter adapter = this.mAdapter;

    // Mask 0xb covers the list (0x1), vm (0x2) and full invalidation (0x8). Setting only the
    // adapter gives 0x4, which skips this block, so the list is not re-read.
    if ((dirtyFlags & 0xbL) != 0) {
        LiveData<List<InvoiceInfo>> vmInvoiceHeadList = null;
        if (vm != null) {
          // read vm.invoiceHeadList
          vmInvoiceHeadList = vm.getInvoicesLiveData();
        }
        // Moves the observer to the current LiveData, or drops it when vm is null, so later list
        // changes reach onFieldChange; LiveData delivers only once a lifecycle owner is set.
        updateLiveDataRegistration(0, vmInvoiceHeadList);

        if (vmInvoiceHeadList != null) {
          // read vm.invoiceHeadList.getValue()
          vmInvoiceHeadListGetValue = vmInvoiceHeadList.getValue();
        }
    }
    // Mask 0xc is adapter (0x4) or full invalidation (0x8); on a full rebind the adapter is
    // attached before the list is passed below.
    if ((dirtyFlags & 0xcL) != 0) {
        RecyclerViewBindingAdapter.setAdapter(this.recyclerView, adapter);
    }
    if ((dirtyFlags & 0xbL) != 0) {
        // Receives null when vm, its LiveData or the LiveData's value is null.
        RecyclerViewBindingAdapter.submitList(this.recyclerView, vmInvoiceHeadListGetValue);
    }
    executeBindingsOn(layoutToolbar);
  }
}
