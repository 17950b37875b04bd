/*
 * Concrete activity_park binding that shows the name and cover image of the park inside
 * HomeViewModel's parkInfo LiveData. The constructor maps twelve slots, hands the ten layout views
 * to the abstract parent and wires the included toolbar. setVm and LiveData changes set dirty bits
 * and request a rebind. executeBindings walks vm, parkInfo, its value and its FoxPark null-safely,
 * re-registers the LiveData observer, then writes the image and name before rebinding the toolbar.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import city.foxshare.venus.R;
import city.foxshare.venus.model.entity.FoxPark;
import city.foxshare.venus.model.entity.ParkInfo;
import city.foxshare.venus.ui.page.home.HomeViewModel;

import com.alipictures.statemanager.StateLayout;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import unnamed.ImageBindingAdapter;

public class ActivityParkBindingImpl extends ActivityParkBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Twelve slots: 0 root, 1 cover image, 2 name text, 3 toolbar include, and 4 to 11 for the
    // views looked up by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(12);
    sIncludes.setIncludes(0, 
            new String[]{"layout_toolbar"},
            new int[]{3},
            new int[]{R.layout.layout_toolbar});
    sViewsWithIds = new SparseIntArray();
    // Each raw resource id maps to one slot from 4 to 11; the constructor's casts show which view
    // type sits in each slot.
    sViewsWithIds.put(2131231221, 4);
    sViewsWithIds.put(2131231207, 5);
    sViewsWithIds.put(2131231233, 6);
    sViewsWithIds.put(2131231244, 7);
    sViewsWithIds.put(2131231133, 8);
    sViewsWithIds.put(2131231644, 9);
    sViewsWithIds.put(2131231529, 10);
    sViewsWithIds.put(2131231446, 11);
  }
  // views
  @Nullable
  public final city.foxshare.venus.databinding.LayoutToolbarBinding toolbarBinding;
  @NonNull
  public final android.widget.LinearLayout rootLayout;

  public ActivityParkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private ActivityParkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field, slot 0, is reserved for the parkInfo LiveData. The slot indices below must
    // match the tables above, or a cast throws ClassCastException.
    super(bindingComponent, root, 1
      , (QMUIAlphaImageButton) bindings[8]
      , (QMUIRadiusImageView) bindings[1]
      , (RelativeLayout) bindings[5]
      , (SwipeRefreshLayout) bindings[4]
      , (TextView) bindings[6]
      , (TextView) bindings[7]
      , (TextView) bindings[2]
      , (RecyclerView) bindings[11]
      , (StateLayout) bindings[10]
      , (TextView) bindings[9]
      );
    this.coverImage.setTag(null);
    this.nameText.setTag(null);
    this.toolbarBinding = (city.foxshare.venus.databinding.LayoutToolbarBinding) bindings[3];
    setContainedBinding(this.toolbarBinding);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the invalidate bit, 0x2 marks a new vm and 0x1 a parkInfo change; any of them
        // passes the 0x7 mask.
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
      setVm((city.foxshare.venus.ui.page.home.HomeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable city.foxshare.venus.ui.page.home.HomeViewModel Vm) {
    this.vm = Vm;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    // Id 8 matches the id setVariable accepts, so vm observers hear of the change before the
    // rebind is queued.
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
            // Slot 0 only ever holds the LiveData registered in executeBindings, so the cast
            // holds.
            return onChangeVmParkInfo((MutableLiveData<ParkInfo>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeVmParkInfo(MutableLiveData<ParkInfo> vmParkInfo, int fieldId) {
    // Only fieldId 0, a new LiveData value, dirties the binding; returning true tells the base
    // class to rebind.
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
    String vmParkInfoFoxParkName = null;
    FoxPark vmParkInfoFoxPark = null;
    LiveData<ParkInfo> vmParkInfo = null;
    HomeViewModel vm = this.vm;
    String vmParkInfoFoxParkImgUrl = null;
    ParkInfo vmParkInfoValue = null;

    synchronized(this) {
        // Snapshot and reset happen together under the lock, so updates arriving during the pass
        // are not lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x7L) != 0) {

            if (vm != null) {
                // read vm.park
                vmParkInfo = vm.getPark();
            }
        // Re-registering on each pass follows a replaced LiveData; a null vm or a null getParkInfo
        // result drops the observer for slot 0.
        updateLiveDataRegistration(0, vmParkInfo);


                if (vmParkInfo != null) {
                    // read vm.park.getValue()
                    vmParkInfoValue = vmParkInfo.getValue();
                }


                if (vmParkInfoValue != null) {
                    // read vm.park.getValue().getFoxPark()
                    vmParkInfoFoxPark = vmParkInfoValue.getFoxPark();
                }


                // If any link from vm to FoxPark is null, name and image URL stay null and are
                // still pushed to the views: the text is cleared and loadImage receives null.
                if (vmParkInfoFoxPark != null) {
                    // read vm.park.getValue().getFoxPark().getName()
                    vmParkInfoFoxParkName = vmParkInfoFoxPark.getName();
                    // read vm.park.getValue().getFoxPark().getImgUrl()
                    vmParkInfoFoxParkImgUrl = vmParkInfoFoxPark.getImgUrl();
                }
    }
    // This uses the same mask as above, so the views are written only when a bit was set, while
    // the toolbar below rebinds on every pass.
    if ((dirtyFlags & 0x7L) != 0) {

        ImageBindingAdapter.loadImage(this.coverImage, vmParkInfoFoxParkImgUrl);
        TextViewBindingAdapter.setText(this.nameText, vmParkInfoFoxParkName);
    }
    executeBindingsOn(toolbarBinding);
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
