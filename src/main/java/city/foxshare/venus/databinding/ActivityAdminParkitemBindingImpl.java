/*
 * Binds the admin park item layout to an AdminViewModel and a ListAdapter, keeping the
 * RecyclerView held in recyclerView2 in step with the view model's item list and flag LiveData.
 * Setters and LiveData callbacks record changes as bits in mDirtyFlags. executeBindings takes and
 * clears those bits under one lock, then pushes only what changed. The included toolbar binding
 * receives each invalidation, pending check, lifecycle owner and rebind pass. The RecyclerView the
 * base class stores as recyclerView (slot 10) gets no bindings here; all list updates go to
 * recyclerView2 (slot 1).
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
import city.foxshare.venus.model.entity.FoxParkItemInfo;
import city.foxshare.venus.ui.page.admin.AdminViewModel;

import com.qmuiteam.qmui.alpha.QMUIAlphaButton;

import java.util.List;

import com.kunminx.binding_recyclerview.binding_adapter.RecyclerViewBindingAdapter;

public class ActivityAdminParkitemBindingImpl extends ActivityAdminParkitemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Eleven slots match the count passed to mapBindings; slot 0 is the root, and the toolbar
        // include under it goes to slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{2},
                new int[]{R.layout.layout_toolbar});
        // Keys map to slots 3 to 10, which the private constructor casts into the buttons,
        // layouts, SwipeRefreshLayout and base RecyclerView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131231221, 3);
        sViewsWithIds.put(2131230870, 4);
        sViewsWithIds.put(2131230863, 5);
        sViewsWithIds.put(2131230849, 6);
        sViewsWithIds.put(2131230844, 7);
        sViewsWithIds.put(2131230862, 8);
        sViewsWithIds.put(2131230936, 9);
        sViewsWithIds.put(2131231446, 10);
    }

    @NonNull
    public final RecyclerView recyclerView2;
    @Nullable
    public final LayoutToolbarBinding toolbar;
    @NonNull
    public final LinearLayout contentLayout;
    // dirty bits: 0x1 item list, 0x2 list-changed flag, 0x4 vm, 0x8 adapter, 0x10 invalidate all
    public long mDirtyFlags = -1L;

    public ActivityAdminParkitemBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Looks the views up into an eleven-slot array before the private constructor reads it.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityAdminParkitemBindingImpl(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // The slot order does not follow the parameter order: firstButton comes from slot 7,
        // secondButton from 6, thirdButton from 8 and fourthButton from 5. The 2 counts the
        // observed LiveData fields, local ids 0 and 1.
        super(bindingComponent, root, 2,
                (QMUIAlphaButton) bindings[7],
                (QMUIAlphaButton) bindings[6],
                (QMUIAlphaButton) bindings[8],
                (QMUIAlphaButton) bindings[5],
                (LinearLayout) bindings[4],
                (LinearLayout) bindings[9],
                (SwipeRefreshLayout) bindings[3],
                (RecyclerView) bindings[10]);
        this.contentLayout = (LinearLayout) bindings[0];
        // The tag is cleared now that the view is held in a field.
        this.contentLayout.setTag(null);
        this.recyclerView2 = (RecyclerView) bindings[1];
        this.recyclerView2.setTag(null);
        this.toolbar = (LayoutToolbarBinding) bindings[2];
        // Makes this binding the parent of the included toolbar binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Leaves only bit 0x10 set, which every mask in executeBindings includes, so the first
        // pass attaches the adapter and pushes the flag and the list.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any dirty bit, or pending toolbar work below, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x10 is enough, since it falls inside all of the masks 0x17, 0x15, 0x16
            // and 0x18.
            mDirtyFlags = 0x10L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 8 matches notifyPropertyChanged in setVm and 1 matches setAdapter; other ids return
        // false without side effects.
        if (8 == variableId) {
            setVm((AdminViewModel) variable);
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
    public void setVm(@Nullable AdminViewModel Vm) {
        this.mVm = Vm;
        synchronized (this) {
            // 0x4 makes the next pass fetch both LiveData again from the new view model and move
            // the observers to them.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setAdapter(@Nullable ListAdapter adapter) {
        this.mAdapter = adapter;
        synchronized (this) {
            // 0x8 is covered only by mask 0x18, so this change reattaches the adapter and nothing
            // else.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is the item list LiveData and id 1 the flag LiveData, as registered in
        // executeBindings; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmParkItemInfos((MutableLiveData<List<FoxParkItemInfo>>) object, fieldId);
            case 1 :
                return onChangeVmNotifyCurrentListChanged((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmParkItemInfos(MutableLiveData<List<FoxParkItemInfo>> VmParkItemInfos, int fieldId) {
        // Only fieldId 0 sets the item-list bit and returns true.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNotifyCurrentListChanged(MutableLiveData<Boolean> VmNotifyCurrentListChanged, int fieldId) {
        // Sets 0x2, which only the 0x16 mask checks, so only the flag is pushed again.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The copy and reset happen under one lock, so bits set by a callback during this pass
        // survive for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<Boolean> VmNotifyCurrentListChanged = null;
        Boolean VmNotifyCurrentListChangedGet = null;
        LiveData<List<FoxParkItemInfo>> VmParkItemInfos = null;
        ListAdapter adapter = mAdapter;
        AdminViewModel Vm = mVm;
        List<FoxParkItemInfo> VmParkItemInfosGet = null;

        // Example: a flag change sets 0x2, which hits 0x16 but not 0x15, so getFlagLive is read
        // and notifyCurrentListChanged runs while the list is left alone.
        if ((dirtyFlags & 0x17L) != 0) {
                if ((dirtyFlags & 0x15L) != 0) {
                        // read vm.parkItemInfos
                        if (Vm != null) {
                            // getParkItemLive is read on a list, vm or full invalidation; a null
                            // vm leaves it null.
                            VmParkItemInfos = Vm.getParkItemLive();
                        }
                        // Called even with null so that a replaced or removed view model's
                        // LiveData stops reporting to slot 0.
                        updateLiveDataRegistration(0, VmParkItemInfos);

                        if (VmParkItemInfos != null) {
                            // read vm.parkItemInfos.getValue()
                            VmParkItemInfosGet = VmParkItemInfos.getValue();
                        }
                }
                if ((dirtyFlags & 0x16L) != 0) {
                        // read vm.notifyCurrentListChanged
                        if (Vm != null) {
                            // getFlagLive is read here only on a flag, vm or full invalidation.
                            VmNotifyCurrentListChanged = Vm.getFlagLive();
                        }
                        updateLiveDataRegistration(1, VmNotifyCurrentListChanged);

                        if (VmNotifyCurrentListChanged != null) {
                            // read vm.notifyCurrentListChanged.getValue()
                            VmNotifyCurrentListChangedGet = VmNotifyCurrentListChanged.getValue();
                        }
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Runs before the flag and list calls, so on a full rebind the adapter is already on
            // recyclerView2 when they run.
            RecyclerViewBindingAdapter.setAdapter(this.recyclerView2, adapter);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // A null Boolean, from a missing vm or an unset value, becomes false through
            // safeUnbox.
            RecyclerViewBindingAdapter.notifyCurrentListChanged(this.recyclerView2, ViewDataBinding.safeUnbox(VmNotifyCurrentListChangedGet));
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // A null list is passed through unchanged when the vm or its LiveData is null.
            RecyclerViewBindingAdapter.submitList(this.recyclerView2, VmParkItemInfosGet);
        }
        // Flushes the toolbar's pending bindings as part of this pass.
        executeBindingsOn(toolbar);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the toolbar's LiveData observers on the same lifecycle as this binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }
}
