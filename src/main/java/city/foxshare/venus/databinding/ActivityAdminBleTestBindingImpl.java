/*
 * Concrete binding for activity_admin_ble_test that turns mVm, mAdapter and two LiveData values
 * from the view model into RecyclerView adapter, flag and list updates. Each setter or LiveData
 * change ORs a bit into mDirtyFlags and requests a rebind; executeBindings later takes and clears
 * those bits and redoes only the work whose inputs changed. The included layout_toolbar binding is
 * kept in step: it is executed, invalidated, asked for pending work and given the lifecycle owner
 * along with this one. Bits are 1 for the flag LiveData, 2 for the lock-levels LiveData, 4 for
 * mVm, 8 for mAdapter and 16 for a full refresh.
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
import city.foxshare.venus.ui.page.admin.AdminViewModel;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import java.util.List;

import com.kunminx.binding_recyclerview.binding_adapter.RecyclerViewBindingAdapter;

public class ActivityAdminBleTestBindingImpl extends ActivityAdminBleTestBinding {
    /**
     * Seven view slots; the root in slot 0 includes layout_toolbar into slot 2.
     */
    @Nullable
    public static final IncludedLayouts sIncludes = new IncludedLayouts(7);
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 16.
     */
    public long mDirtyFlags = -1;
    @NonNull
    public final LinearLayout mboundView0;
    @Nullable
    public final LayoutToolbarBinding mboundView2;

    static {
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{2}, new int[]{R.layout.layout_toolbar});
        // Maps view ids to slots 3 to 6, which the private constructor casts to textView,
        // imageButton, textView2 and fab.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131231608, 3);
        sViewsWithIds.put(2131231143, 4);
        sViewsWithIds.put(2131231609, 5);
        sViewsWithIds.put(2131230986, 6);
    }

    public ActivityAdminBleTestBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // mapBindings walks the view tree and fills a seven-element array that the private
        // constructor unpacks.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    /**
     * Slot 0 holds the LiveData from getFlagLive; only change id 0 sets bit 1.
     */
    private boolean onChangeVmNotifyCurrentListChanged(MutableLiveData<Boolean> mutableLiveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long j;
        // Snapshot and clear under the lock, so a change that arrives mid-pass sets fresh bits for
        // the next pass.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AdminViewModel adminViewModel = this.mVm;
        boolean safeUnbox;
        MutableLiveData<Boolean> notifyCurrentListChanged;
        List<String> list = null;
        ListAdapter listAdapter = this.mAdapter;
        // 23 is 16|4|2|1, so the view model is read only on a full refresh, a new mVm or a change
        // in one of its LiveData; a lone setAdapter gives 8 & 23 = 0 and skips it.
        if ((23 & j) != 0) {
            if ((j & 21) != 0) {
                if (adminViewModel != null) {
                    notifyCurrentListChanged = adminViewModel.getFlagLive();
                } else {
                    notifyCurrentListChanged = null;
                }
                // Re-registers slot 0 on the current LiveData, or on null, so a replaced mVm stops
                // driving this binding.
                updateLiveDataRegistration(0, notifyCurrentListChanged);
                // A null LiveData or a null value unboxes to false.
                safeUnbox = ViewDataBinding.safeUnbox(notifyCurrentListChanged != null ? notifyCurrentListChanged.getValue() : null);
            } else {
                safeUnbox = false;
            }
            if ((j & 22) != 0) {
                MutableLiveData<List<String>> list2 = null;
                if (adminViewModel != null) {
                    list2 = adminViewModel.getLockLevelsLive();
                }
                updateLiveDataRegistration(1, list2);
                if (list2 != null) {
                    list = (List) list2.getValue();
                }
            }
        } else {
            safeUnbox = false;
        }
        // 24 is 16|8: the adapter is reapplied only on a full refresh or after setAdapter.
        if ((j & 24) != 0) {
            RecyclerViewBindingAdapter.setAdapter(this.recyclerView, listAdapter);
        }
        if ((j & 21) != 0) {
            RecyclerViewBindingAdapter.notifyCurrentListChanged(this.recyclerView, safeUnbox);
        }
        if ((j & 22) != 0) {
            RecyclerViewBindingAdapter.submitList(this.recyclerView, list);
        }
        // Runs the toolbar binding's pending work on every pass, whatever the flags.
        ViewDataBinding.executeBindingsOn(this.mboundView2);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending when any own bit is set, otherwise whatever the included toolbar binding
        // reports.
        return this.mboundView2.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 16 appears in every mask (21, 22, 23, 24), so the next pass
            // redoes all work.
            this.mDirtyFlags = 16;
        }
        this.mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // i is the slot given to updateLiveDataRegistration: 0 for the flag LiveData, 1 for the
        // list.
        if (i == 0) {
            return onChangeVmNotifyCurrentListChanged((MutableLiveData) obj, i2);
        }
        if (i != 1) {
            return false;
        }
        return onChangeVmList((MutableLiveData) obj, i2);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar gets the same owner so its LiveData observers follow the same
        // lifecycle.
        this.mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setAdapter(@Nullable ListAdapter listAdapter) {
        this.mAdapter = listAdapter;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        // Property id 1 matches the id setVariable routes to setAdapter; setVm uses 8 the same
        // way.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setVm(@Nullable AdminViewModel adminViewModel) {
        this.mVm = adminViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * Returns false for any other id, telling the caller this layout has no such variable.
     */
    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        if (8 == i) {
            setVm((AdminViewModel) obj);
        } else if (1 != i) {
            return false;
        } else {
            setAdapter((ListAdapter) obj);
        }
        return true;
    }

    private ActivityAdminBleTestBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // 2 is the number of LiveData slots, 0 and 1; array slots 6, 4, 1, 3 and 5 become fab,
        // imageButton, recyclerView, textView and textView2.
        super(dataBindingComponent, view, 2, (FloatingActionButton) objArr[6], (QMUIAlphaImageButton) objArr[4], (RecyclerView) objArr[1], (TextView) objArr[3], (TextView) objArr[5]);
        this.mboundView2 = (LayoutToolbarBinding) objArr[2];
        setContainedBinding(this.mboundView2);
        this.mboundView0 = (LinearLayout) objArr[0];
        this.mboundView0.setTag(null);
        // Tags used while mapping are cleared from the bound views.
        this.recyclerView.setTag(null);
        setRootTag(view);
        // Forces the first executeBindings to apply every value.
        invalidateAll();
    }

    /**
     * Slot 1 holds the LiveData from getLockLevelsLive; only change id 0 sets bit 2.
     */
    private boolean onChangeVmList(MutableLiveData<List<String>> mutableLiveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }
}
