/*
 * Binds the invoice-history screen: the view model's invoice LiveData list and a Boolean LiveData
 * signal feed a RecyclerView through RecyclerViewBindingAdapter, together with a ListAdapter and an
 * included toolbar. The two LiveData fields are observed under local ids 0 and 1, and their change
 * callbacks, like the setters, only OR bits into mDirtyFlags and request a rebind. executeBindings
 * takes and clears the flags under the lock and re-reads only the LiveData whose masks match. It
 * then calls bindAdapter, notifyListChanged and submitList in that order and finally runs the
 * toolbar binding.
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
import city.foxshare.venus.model.entity.InvoiceOrderInfo;
import city.foxshare.venus.ui.page.mine.MineViewModel;

import com.alipictures.statemanager.StateLayout;

import java.util.List;

import com.kunminx.binding_recyclerview.binding_adapter.RecyclerViewBindingAdapter;

public class ActivityInvoiceHistoryBindingImpl extends ActivityInvoiceHistoryBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Four slots: 0 is the root layout, 1 the RecyclerView, 2 the included toolbar, and 3 the view
    // from the id table, which the constructor casts to StateLayout.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
        new String[] {"layout_toolbar"},
        new int[] {2},
        new int[] {R.layout.layout_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131231529, 3);
  }
  // dirty flags: 0x1 vm.invoiceList, 0x2 vm.notifyCurrentListChanged, 0x4 vm, 0x8 adapter, 0x10 all
  public long mDirtyFlags = -1L;
  @Nullable
  public final LayoutToolbarBinding invoiceHistoryToolbar;
  @NonNull
  public final LinearLayout rootLayout;
  @NonNull
  public final RecyclerView recyclerView;

  public ActivityInvoiceHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityInvoiceHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 2 matches the two LiveData fields handled in onFieldChange.
    super(bindingComponent, root, 2
      , (StateLayout) bindings[3]
      );
    this.invoiceHistoryToolbar = (LayoutToolbarBinding) bindings[2];
    setContainedBinding(this.invoiceHistoryToolbar);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.recyclerView = (RecyclerView) bindings[1];
    this.recyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x10 alone satisfies every mask in executeBindings, so every binding runs on the
        // next pass.
        mDirtyFlags = 16L;
    }
    invoiceHistoryToolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // The included toolbar's pending work also counts, since executeBindings runs it too.
    if (invoiceHistoryToolbar.hasPendingBindings()) {
            return true;
        }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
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
    this.vm = Vm;
    synchronized(this) {
        mDirtyFlags |= 4L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }
  @Override
  public void setAdapter(@Nullable ListAdapter Adapter) {
    this.adapter = Adapter;
    synchronized(this) {
        mDirtyFlags |= 8L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    invoiceHistoryToolbar.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * Local field 0 is vm.invoiceList and 1 is vm.notifyCurrentListChanged, matching the ids passed
   * to updateLiveDataRegistration; any other id is ignored.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeVmInvoiceList((MutableLiveData<List<InvoiceOrderInfo>>) object, fieldId);
      case 1 :
        return onChangeVmNotifyCurrentListChanged((MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmInvoiceList(MutableLiveData<List<InvoiceOrderInfo>> VmInvoiceList, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmNotifyCurrentListChanged(MutableLiveData<Boolean> VmNotifyCurrentListChanged, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 2L;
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
    MineViewModel vm = this.vm;
    boolean vmNotifyCurrentListChangedGetValue = false;
    List<InvoiceOrderInfo> vmInvoiceListGetValue = null;
    ListAdapter adapter = this.adapter;

    // Mask 0x17 is every bit except the adapter's, so a change to the adapter alone skips both
    // LiveData reads.
    if ((dirtyFlags & 0x17L) != 0) {
        // Mask 0x15 is invoiceList, vm or all. For example, a notifyCurrentListChanged event sets
        // only 0x2, and 0x2 & 0x15 is 0, so the list is neither re-read nor re-submitted.
        if ((dirtyFlags & 0x15L) != 0) {
                LiveData<List<InvoiceOrderInfo>> vmInvoiceList = null;
                if (vm != null) {
                  // read vm.invoiceList
                  vmInvoiceList = vm.getInvoiceOrdersLiveData();
                }

                updateLiveDataRegistration(0, vmInvoiceList);

                if (vmInvoiceList != null) {
                  // read vm.invoiceList.getValue()
                  vmInvoiceListGetValue = vmInvoiceList.getValue();
                }
        }
        if ((dirtyFlags & 0x16L) != 0) {
                LiveData<Boolean> vmNotifyCurrentListChanged = null;
                if (vm != null) {
                  // read vm.notifyCurrentListChanged
                  vmNotifyCurrentListChanged = vm.getFlagLiveData();
                }

                // A null vm passes null here, dropping the observer from any earlier LiveData;
                // safeUnbox then turns a missing LiveData or a null value into false.
                updateLiveDataRegistration(1, vmNotifyCurrentListChanged);

                // read vm.notifyCurrentListChanged.getValue()
                vmNotifyCurrentListChangedGetValue = safeUnbox(
                    vmNotifyCurrentListChanged != null ? vmNotifyCurrentListChanged.getValue() : null);
        }
    }
    // Mask 0x18 is adapter or all; on a full rebind this runs before the list calls below.
    if ((dirtyFlags & 0x18L) != 0) {
        RecyclerViewBindingAdapter.setAdapter(this.recyclerView, adapter);
    }
    if ((dirtyFlags & 0x16L) != 0) {
        // Runs whenever the Boolean is re-read, including the false that comes from a null vm or
        // LiveData.
        RecyclerViewBindingAdapter.notifyCurrentListChanged(this.recyclerView, vmNotifyCurrentListChangedGetValue);
    }
    if ((dirtyFlags & 0x15L) != 0) {
        // Receives null when vm, its invoiceList LiveData or that LiveData's value is null.
        RecyclerViewBindingAdapter.submitList(this.recyclerView, vmInvoiceListGetValue);
    }
    // Runs the toolbar's pending bindings within this same pass.
    executeBindingsOn(invoiceHistoryToolbar);
  }
}
