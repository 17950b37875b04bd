/*
 * Fills the park item card's name line by joining a MyParkItemInfo's park name and item name.
 * setItemInfo and invalidateAll record dirty bits under a lock and request a rebind.
 * executeBindings then takes the bits and writes nameText when bit 1 (info set) or bit 2 (full
 * refresh) is pending. The buttons and the count and price texts are only mapped here and handed
 * to the base class.
 */
package city.foxshare.venus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import city.foxshare.venus.R;
import city.foxshare.venus.data.bean.MyParkItemInfo;

import com.qmuiteam.qmui.alpha.QMUIAlphaButton;

public class ItemMyparkBindingImpl extends ItemMyparkBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Six views are found by id into slots 2 to 7; slot 0 (the card) and slot 1 (the name
        // text) are not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362707, 2);
        sViewsWithIds.put(2131362708, 3);
        sViewsWithIds.put(2131361961, 4);
        sViewsWithIds.put(2131361954, 5);
        sViewsWithIds.put(2131361947, 6);
        sViewsWithIds.put(R.id.third_button, 7);
    }

    @NonNull
    public final CardView cardView;
    public long mDirtyFlags = -1L;

    public ItemMyparkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover the indices 0 through 7 read in the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ItemMyparkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the base class by position: [6] becomes firstButton, [5] secondButton, [7]
        // thirdButton (third_button), [4] fourthButton, [1] nameText, [2] countText and [3]
        // priceText. Changing sViewsWithIds means updating this line too.
        super(bindingComponent, root, 0, (QMUIAlphaButton) bindings[6], (QMUIAlphaButton) bindings[5], (QMUIAlphaButton) bindings[7], (QMUIAlphaButton) bindings[4], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        // Only the card and nameText, the two views not found by id, have their tags cleared.
        this.nameText.setTag(null);
        setRootTag(root);
        // Sets bit 2, so the first pass writes an empty name even before any item info is set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, folding any pending bit 1 into the full refresh.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 4 is handled; other ids return false and leave the item info unchanged.
        if (4 == variableId) {
            setItemInfo((MyParkItemInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemInfo(@Nullable MyParkItemInfo itemInfo) {
        this.mItemInfo = itemInfo;
        synchronized (this) {
            // Example: from 0 the flags become 1, and since 1 & 3 is nonzero the next pass
            // rebuilds the name; listeners are then told about id 4.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags under the lock keeps a concurrent setter's bit for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyParkItemInfo itemInfo = mItemInfo;
        String itemInfoParkName = null;
        String itemInfoName = null;
        String nameTextGetStringItemInfoParkNameItemInfoName = null;
        if ((dirtyFlags & 3) != 0) {
            // A null item info leaves both name parts null.
            if (itemInfo != null) {
                itemInfoParkName = itemInfo.getFoxParkName();
                itemInfoName = itemInfo.getFoxParkItemName();
            }
            // Null parts become empty strings before joining, so the text is never null and no
            // separator is added. For example, "North" and "B2" give "NorthB2", "North" with a
            // null item gives "North", and a null info gives "".
            nameTextGetStringItemInfoParkNameItemInfoName = (itemInfoParkName == null ? "" : itemInfoParkName) + (itemInfoName == null ? "" : itemInfoName);
        }

        if ((dirtyFlags & 3) != 0) {
            // Runs only when bit 1 or bit 2 was pending; otherwise nameText is left untouched.
            TextViewBindingAdapter.setText(this.nameText, nameTextGetStringItemInfoParkNameItemInfoName);
        }
    }
}
