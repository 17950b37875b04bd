/*
 * Binds a MyParkItemApplyInfo to the park application item by writing its city name into
 * cityNameText. setInfo stores the value, sets bit 1 in dirtyFlags, notifies property 3 and
 * requests a rebind. executeBindings then takes and clears the flags under the lock and updates
 * the text when bit 1 or bit 2 (set by invalidateAll) is present. Only cityNameText is driven by
 * data; nameText and statusText are exposed for other code to fill.
 */
package city.foxshare.venus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import city.foxshare.venus.R;
import city.foxshare.venus.model.entity.MyParkItemApplyInfo;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;

public class ItemParkApplyBindingImpl extends ItemParkApplyBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 2 and 3 are found by id. Slot 1, cityNameText, has no entry here and is picked up
        // through its binding tag, while slot 0 is the root.
        ItemParkApplyBindingImpl.sViewsWithIds.put(R.id.mTvName, 2);
        ItemParkApplyBindingImpl.sViewsWithIds.put(R.id.mTvStatus, 3);
    }

    @NonNull
    public final QMUIRoundRelativeLayout rootLayout;
    /**
     * -1L marks every bit dirty until the constructor's invalidateAll sets 2L.
     */
    public long dirtyFlags = -1L;

    public ItemParkApplyBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                    @NonNull View root) {
        // 4 slots: the root plus slots 1 to 3.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4, ItemParkApplyBindingImpl.sIncludes,
                        ItemParkApplyBindingImpl.sViewsWithIds));
    }

    private ItemParkApplyBindingImpl(DataBindingComponent bindingComponent, View root,
                                     Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2],
                (TextView) bindings[3]);
        // The bound text view's tag and the root's tag are cleared now that mapBindings has read
        // them.
        this.cityNameText.setTag(null);
        this.rootLayout = (QMUIRoundRelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId,
                               @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 3 is the same id setInfo reports through notifyPropertyChanged.
        if (3 == variableId) {
            this.setInfo((MyParkItemApplyInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying then zeroing under the lock means a setInfo arriving during the view update
            // sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String cityNameTextGetCityName = null;
        MyParkItemApplyInfo info = this.mInfo;

        // Mask 3 covers bit 1 from setInfo and bit 2 from invalidateAll. For example, flags of 2
        // after construction give 2 & 3 = 2, so the text is written even though setInfo has not
        // been called.
        if ((dirtyFlags & 3) != 0) {
            // A null info leaves the city name null, and that null is still passed to setText.
            if (info != null) {
                cityNameTextGetCityName = info.getCityName();
            }
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.cityNameText, cityNameTextGetCityName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed; bit 2 alone already satisfies the mask in executeBindings.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId,
                                 Object object,
                                 int fieldId) {
        return false;
    }

    @Override
    public void setInfo(@Nullable MyParkItemApplyInfo Info) {
        this.mInfo = Info;
        synchronized (this) {
            // Bit 1 is set before the rebind request so the scheduled pass sees info as changed.
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }
}
