/*
 * Binds a ParkInfo to a park list item by loading the FoxPark image URL into imageView and writing
 * the FoxPark name into nameText. setInfo stores the value, sets bit 1 in dirtyFlags, notifies
 * property 3 and schedules a rebind. executeBindings snapshots and clears the flags under the lock
 * and pushes both values when bit 1 or bit 2 is set. infoText and statusText are mapped by id and
 * left for other code.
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

import city.foxshare.venus.model.entity.FoxPark;
import city.foxshare.venus.model.entity.ParkInfo;

import com.qmuiteam.qmui.alpha.QMUIAlphaRelativeLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import unnamed.ImageBindingAdapter;

public class ItemParkBindingImpl extends ItemParkBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 3 and 4 come from ids. Slots 1 and 2, imageView and nameText, are found through
        // binding tags instead, and slot 0 is the root.
        ItemParkBindingImpl.sViewsWithIds.put(2131231233, 3);
        ItemParkBindingImpl.sViewsWithIds.put(2131231244, 4);
    }

    @NonNull
    public final QMUIAlphaRelativeLayout rootLayout;
    public long dirtyFlags = -1L;

    public ItemParkBindingImpl(@Nullable DataBindingComponent bindingComponent,
                               @NonNull View root) {
        // 5 slots: the root plus slots 1 to 4.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 5, ItemParkBindingImpl.sIncludes,
                        ItemParkBindingImpl.sViewsWithIds));
    }

    private ItemParkBindingImpl(DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        // Order follows the ItemParkBinding constructor: image slot 1, infoText slot 3, statusText
        // slot 4, nameText slot 2.
        super(bindingComponent, root, 0, (QMUIRadiusImageView) bindings[1],
                (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[2]);
        // The tags of the two bound views and of the root are cleared after mapBindings has read
        // them.
        this.imageView.setTag(null);
        this.nameText.setTag(null);
        this.rootLayout = (QMUIAlphaRelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId,
                               @Nullable Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            this.setInfo((ParkInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset happen together under the lock, so a setInfo during the update
            // sets a new bit and is handled by the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        FoxPark foxPark = null;
        String imageViewGetImgUrl = null;
        String nameTextGetName = null;
        ParkInfo info = this.mInfo;

        // Mask 3 matches bit 1 (setInfo) or bit 2 (invalidateAll). For example, flags of 1 give 1
        // & 3 = 1, so both views update.
        if ((dirtyFlags & 3) != 0) {
            // Two null checks guard the chain: a null info or a null FoxPark leaves both URL and
            // name null, and those nulls are still passed to the adapters.
            if (info != null) {
                foxPark = info.getFoxPark();
            }
            if (foxPark != null) {
                imageViewGetImgUrl = foxPark.getImgUrl();
                nameTextGetName = foxPark.getName();
            }
        }
        // Views are written only after every value is computed, outside the lock.
        if ((dirtyFlags & 3) != 0) {
            ImageBindingAdapter.loadImage(this.imageView, imageViewGetImgUrl);
            TextViewBindingAdapter.setText(this.nameText, nameTextGetName);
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
        // Replaces the flags with 2L, which passes the mask in executeBindings, then schedules a
        // rebind.
        synchronized (this) {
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
    public void setInfo(@Nullable ParkInfo Info) {
        this.mInfo = Info;
        synchronized (this) {
            // Bit 1 is set before the rebind request so the scheduled pass treats info as changed.
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }
}
