/*
 * Binds the park detail screen: it locates the layout's views, nests the included toolbar binding,
 * and shows the image URL, address and name of the FoxPark inside vm.parkInfo. Changes are
 * recorded as bits in mDirtyFlags: setVm sets 0x2, a new parkInfo value arriving through
 * onFieldChange sets 0x1, and invalidateAll sets 0x4. Each of these requests a rebind.
 * executeBindings then takes and clears the mask under the lock. It walks from vm to parkInfo, to
 * its value, to getFoxPark(), checking for null at each step, writes the three views and then runs
 * the toolbar's bindings.
 */
package city.foxshare.venus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import city.foxshare.venus.R;

import unnamed.ImageBindingAdapter;

public class ActivityParkDetailBindingImpl extends ActivityParkDetailBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot count 8 matches the array mapBindings fills. The root at slot 0 includes
        // layout_toolbar, whose binding object goes into slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {4},
            new int[] {R.layout.layout_toolbar});
        // Views with an id but no binding expression get fixed slots 5, 6 and 7, which the private
        // constructor reads as tvAction, tvParkDesc and tvParkPriceInfo.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131231274, 5);
        sViewsWithIds.put(2131231282, 6);
        sViewsWithIds.put(R.id.mTvParkPriceInfo, 7);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout llRoot;
    @Nullable
    public final city.foxshare.venus.databinding.LayoutToolbarBinding layoutToolbar;

    public ActivityParkDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityParkDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 1 reserves a single observable slot, index 0, which executeBindings uses for the
        // parkInfo LiveData.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (com.qmuiteam.qmui.alpha.QMUIAlphaTextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        this.ivParkImage.setTag(null);
        this.tvAddress.setTag(null);
        this.tvName.setTag(null);
        this.layoutToolbar = (city.foxshare.venus.databinding.LayoutToolbarBinding) bindings[4];
        // Registers the toolbar binding as a child of this one. The overrides below also forward
        // invalidation, pending checks, the lifecycle owner and execution to it.
        setContainedBinding(this.layoutToolbar);
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is assigned, so the first pass can bind all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 alone is enough, because the 0x7 test in
                // executeBindings treats it like any other change and re-reads the whole chain.
                mDirtyFlags = 0x4L;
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
        // 8 is the same property id that setVm passes to notifyPropertyChanged. Any other id
        // returns false, so the caller knows this layout has no such variable.
        if (8 == variableId) {
            setVm((city.foxshare.venus.ui.page.near.NearViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable city.foxshare.venus.ui.page.near.NearViewModel Vm) {
        this.vm = Vm;
        synchronized(this) {
            // Bit 0x2 means the vm reference changed, so the next pass moves the LiveData
            // registration to the new vm's parkInfo.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the slot filled by updateLiveDataRegistration(0, parkInfo). Returning
        // true tells the superclass a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeVmParkInfo((androidx.lifecycle.MutableLiveData<city.foxshare.venus.model.entity.ParkInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmParkInfo(androidx.lifecycle.MutableLiveData<city.foxshare.venus.model.entity.ParkInfo> VmParkInfo, int fieldId) {
        // fieldId 0 means the LiveData value itself changed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The mask is copied and cleared under the lock, so bits set by another thread during this
        // pass are kept for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<city.foxshare.venus.model.entity.ParkInfo> parkInfo = null;
        city.foxshare.venus.model.entity.ParkInfo vmParkInfo = null;
        city.foxshare.venus.model.entity.FoxPark vmParkInfoFoxPark = null;
        java.lang.String vmParkInfoFoxParkAddress = null;
        java.lang.String vmParkInfoFoxParkName = null;
        java.lang.String vmParkInfoFoxParkImgUrl = null;
        city.foxshare.venus.ui.page.near.NearViewModel vm = this.vm;

        // Any of bits 0x1, 0x2 and 0x4 re-reads everything, since address, name and image all hang
        // off the same value. For example, a new parkInfo value sets 0x1, and 0x1 & 0x7 is
        // nonzero.
        if ((dirtyFlags & 0x7L) != 0) {

                if (vm != null) {
                    // read vm.parkInfo
                    parkInfo = vm.getParkInfo();
                }
                // Called on every pass, even with null, so the observer follows the parkInfo of
                // the current vm. A null argument drops the old registration.
                updateLiveDataRegistration(0, parkInfo);


                if (parkInfo != null) {
                    // read vm.parkInfo.getValue()
                    vmParkInfo = parkInfo.getValue();
                }


                if (vmParkInfo != null) {
                    // read vm.parkInfo.getValue().getFoxPark()
                    vmParkInfoFoxPark = vmParkInfo.getFoxPark();
                }


                // If vm, parkInfo, its value or the FoxPark is null, the three strings stay null
                // and the views below receive null.
                if (vmParkInfoFoxPark != null) {
                    // read vm.parkInfo.getValue().getFoxPark().getAddress()
                    vmParkInfoFoxParkAddress = vmParkInfoFoxPark.getAddress();
                    // read vm.parkInfo.getValue().getFoxPark().getName()
                    vmParkInfoFoxParkName = vmParkInfoFoxPark.getName();
                    // read vm.parkInfo.getValue().getFoxPark().getImgUrl()
                    vmParkInfoFoxParkImgUrl = vmParkInfoFoxPark.getImgUrl();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            ImageBindingAdapter.loadImage(this.ivParkImage, vmParkInfoFoxParkImgUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, vmParkInfoFoxParkAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, vmParkInfoFoxParkName);
        }
        // The toolbar's bindings run after this layout's, on every pass, whatever the mask holds.
        executeBindingsOn(layoutToolbar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.parkInfo
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
