/*
 * Concrete activity_nav_detail binding that shows the name and usage period of the park item held
 * in NavModel's parkItemInfo LiveData. Inflation maps seven slots, and both setVm and LiveData
 * changes set bits in mDirtyFlags and request a rebind. executeBindings reads the model chain
 * null-safely, re-registers the LiveData observer and writes both text views before rebinding the
 * included toolbar. The time text uses one of two string resources, depending on whether the start
 * period is null.
 */
package city.foxshare.venus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import city.foxshare.venus.R;
import city.foxshare.venus.model.entity.ParkItemInfo;
import city.foxshare.venus.ui.page.nav.NavModel;

import com.qmuiteam.qmui.alpha.QMUIAlphaButton;

public class ActivityNavDetailBindingImpl extends ActivityNavDetailBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slots: 0 root, 1 content frame, 2 name text, 3 time text, 4 toolbar include, 5 container, 6
    // action button.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, 
            new String[]{"layout_toolbar"},
            new int[]{4},
            new int[]{R.layout.layout_toolbar});
    // Only container and action_button are found by id; the other slots come from the layout's
    // binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.container, 5);
    sViewsWithIds.put(R.id.action_button, 6);
  }
  // views
  @Nullable
  public final LayoutToolbarBinding toolbarBinding;
  @NonNull
  public final android.widget.LinearLayout rootLayout;
  @NonNull
  public final android.widget.FrameLayout contentLayout;

  public ActivityNavDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ActivityNavDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field: slot 0 holds the parkItemInfo LiveData registered in executeBindings.
    super(bindingComponent, root, 1
      , (QMUIAlphaButton) bindings[6]
      , (RelativeLayout) bindings[5]
      , (TextView) bindings[2]
      , (TextView) bindings[3]
      );
    this.nameText.setTag(null);
    this.timeText.setTag(null);
    this.toolbarBinding = (LayoutToolbarBinding) bindings[4];
    setContainedBinding(this.toolbarBinding);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.contentLayout = (android.widget.FrameLayout) bindings[1];
    this.contentLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 marks a full invalidate, 0x2 a new vm and 0x1 a LiveData change; all three fall
        // within the 0x7 mask checked in executeBindings.
        mDirtyFlags = 4;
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
    if (8 == variableId) {
      setVm((city.foxshare.venus.ui.page.nav.NavModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable city.foxshare.venus.ui.page.nav.NavModel Vm) {
    this.vm = Vm;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    // Property id 8 is the same id that setVariable routes here, so observers of vm are told
    // before the rebind is queued.
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbarBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeVmParkItemInfo((MutableLiveData<ParkItemInfo>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeVmParkItemInfo(MutableLiveData<ParkItemInfo> vmParkItemInfo, int fieldId) {
    // Only fieldId 0, a change of the LiveData value, dirties the binding; returning true asks the
    // base class to rebind.
    if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
            return true;
        }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    LiveData<ParkItemInfo> vmParkItemInfo = null;
    NavModel vm = this.vm;
    ParkItemInfo vmParkItemInfoValue = null;
    String vmParkItemInfoName = null;
    String vmParkItemInfoStartPeriod = null;
    boolean vmParkItemInfoStartPeriodNull = false;
    String useParkTimeText = null;
    String timeTextValue = null;

    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x7L) != 0) {

            if (vm != null) {
                // read vm.parkItem
                vmParkItemInfo = vm.getParkItem();
            }
            // Calling this on every pass moves the observer to the vm's current LiveData; with a
            // null vm the registration for slot 0 is dropped.
            updateLiveDataRegistration(0, vmParkItemInfo);


            if (vmParkItemInfo != null) {
                // read vm.parkItem.getValue()
                vmParkItemInfoValue = vmParkItemInfo.getValue();
            }

            // A null value leaves name and start period null, so the name text is cleared and the
            // all-time string is chosen.
            if (vmParkItemInfoValue != null) {
                // read vm.parkItem.getValue().getName()
                vmParkItemInfoName = vmParkItemInfoValue.getName();
                // read vm.parkItem.getValue().getStartPeriod()
                vmParkItemInfoStartPeriod = vmParkItemInfoValue.getStartPeriod();
            }

            vmParkItemInfoStartPeriodNull = (vmParkItemInfoStartPeriod) == (null);
            // mark which of the two time texts is needed
            if(vmParkItemInfoStartPeriodNull) {
                    // 0x10 and 0x8 only live in the local copy and select which string is built
                    // below; they never reach mDirtyFlags.
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
    }
    if ((dirtyFlags & 0x8L) != 0) {
        String vmParkItemInfoEndPeriod = null;
        if (vmParkItemInfoValue != null) {
            // read vm.parkItem.getValue().getEndPeriod()
            vmParkItemInfoEndPeriod = vmParkItemInfoValue.getEndPeriod();
        }
        // Example: startPeriod 08:00 and endPeriod 18:00 become the two format arguments of
        // use_park_time; endPeriod is passed as read, even when null.
        useParkTimeText = timeText.getResources().getString(R.string.use_park_time, vmParkItemInfoStartPeriod, vmParkItemInfoEndPeriod);
    }
    if ((dirtyFlags & 0x7L) != 0) {
        // With a null startPeriod the 0x8 branch never ran, so use_park_all_time is used instead
        // of useParkTimeText.
        timeTextValue = ((vmParkItemInfoStartPeriodNull) ? (timeText.getResources().getString(R.string.use_park_all_time)) : (useParkTimeText));

        TextViewBindingAdapter.setText(this.nameText, vmParkItemInfoName);
        TextViewBindingAdapter.setText(this.timeText, timeTextValue);
    }
    // The toolbar is rebound after this binding's own views on every pass, even when no bit was
    // set.
    executeBindingsOn(toolbarBinding);
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
