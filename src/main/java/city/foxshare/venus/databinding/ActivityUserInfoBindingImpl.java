/*
 * Binds a MineViewModel's user-info LiveData to an avatar image and two text views. It also passes
 * lifecycle, invalidation and pending-binding queries on to an included toolbar binding. setVm and
 * LiveData change callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings
 * later takes and clears those bits under the object lock, walks from vm to the LiveData, its
 * value and the value's fields with a null check at each step, and writes the results to the
 * views. The LiveData is observed through local field slot 0, whose changes reach
 * onChangeVmUserInfo.
 */
package city.foxshare.venus.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class ActivityUserInfoBindingImpl extends ActivityUserInfoBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // The toolbar include sits inside the root view (slot 0) and lands at bindings slot 4; no
        // view is found by id alone, so sViewsWithIds stays null.
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{4}, new int[]{city.foxshare.venus.R.layout.layout_toolbar});
        sViewsWithIds = null;
    }

    // 0x1: vm.userInfo, 0x2: vm, 0x4: invalidate all
    public long mDirtyFlags = -1L;
    @Nullable
    public final LayoutToolbarBinding toolbar;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView phoneText;

    /**
     * mapBindings fills five slots: 0 root, 1 avatar, 2 name, 3 phone, 4 toolbar; the 1 passed to
     * super reserves one observable slot for the user-info LiveData.
     */
    private ActivityUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 1, (QMUIRadiusImageView) bindings[1]);
        // Clears the tag the layout used to locate this view, now that the view is held in a
        // field.
        this.avatarImage.setTag(null);
        this.toolbar = (LayoutToolbarBinding) bindings[4];
        // Links the toolbar as a child of this binding.
        setContainedBinding(this.toolbar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.phoneText = (TextView) bindings[3];
        this.phoneText.setTag(null);
        setRootTag(root);

        // Starts from a full invalidation so the first pass writes every view even before any vm
        // is set.
        invalidateAll();
    }

    public ActivityUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x4 instead of OR-ing is enough, because executeBindings tests 0x7 and so
            // treats 0x4 like any other bit.
            mDirtyFlags = 0x4L;
        }
        // The toolbar keeps its own dirty flags, so it has to be invalidated separately.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts too, so a caller that waits on this binding also waits
        // for the toolbar.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 8 is the only variable handled here; any other id returns false so the caller knows
        // it was not applied.
        if (8 == variableId) {
            setVm((city.foxshare.venus.ui.page.mine.MineViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable city.foxshare.venus.ui.page.mine.MineViewModel Vm) {
        this.mVm = Vm;
        synchronized (this) {
            // Only records the change; the views update on the next executeBindings pass, where
            // 0x2 passes the 0x7 test.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the LiveData registered by updateLiveDataRegistration in
                // executeBindings.
                return onChangeVmUserInfo((androidx.lifecycle.MutableLiveData<city.foxshare.venus.model.entity.UserInfo>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmUserInfo(androidx.lifecycle.MutableLiveData<city.foxshare.venus.model.entity.UserInfo> VmUserInfo, int fieldId) {
        // Only fieldId 0 sets the userInfo bit and returns true so a rebind follows; any other
        // field id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change that arrives during the
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmUserInfoPhone = null;
        java.lang.String vmUserInfoUserName = null;
        androidx.lifecycle.MutableLiveData<city.foxshare.venus.model.entity.UserInfo> vmUserInfo = null;
        city.foxshare.venus.ui.page.mine.MineViewModel vm = this.mVm;
        city.foxshare.venus.model.entity.UserInfo vmUserInfoGetValue = null;
        java.lang.String vmUserInfoHeardUrl = null;

        // Any of the three bits re-reads the chain; for example, setVm alone leaves 0x2, and 0x2 &
        // 0x7 = 2, which is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {

                if (vm != null) {
                    // read vm.userInfo
                    vmUserInfo = vm.getUserInfoLiveData();
                }
                // This runs even when vmUserInfo is null, so replacing or clearing vm swaps or
                // drops the LiveData observed in slot 0.
                updateLiveDataRegistration(0, vmUserInfo);

                if (vmUserInfo != null) {
                    // read vm.userInfo.getValue()
                    vmUserInfoGetValue = vmUserInfo.getValue();
                }

                // With no vm, no LiveData or no value, all three strings stay null and are still
                // written to the views below.
                if (vmUserInfoGetValue != null) {
                    // read vm.userInfo.getValue().userName
                    vmUserInfoUserName = vmUserInfoGetValue.getUserName();
                    // read vm.userInfo.getValue().phone
                    vmUserInfoPhone = vmUserInfoGetValue.getPhone();
                    // read vm.userInfo.getValue().heardUrl
                    vmUserInfoHeardUrl = vmUserInfoGetValue.getHeardUrl();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            unnamed.ImageBindingAdapter.loadImage(this.avatarImage, vmUserInfoHeardUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, vmUserInfoUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, vmUserInfoPhone);
        }
        // The toolbar's pending bindings run on every pass, even when this binding had no dirty
        // bits.
        executeBindingsOn(toolbar);
    }
}
