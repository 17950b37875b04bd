/*
 * Binds one apply-record card by writing a MyParkItemApplyInfo's remark into remarkText.
 * setApplyInfo and invalidateAll set bits in mDirtyFlags under a lock and ask for a rebind.
 * executeBindings later takes and clears those bits, and updates the view only when bit 1 (value
 * set) or bit 2 (full refresh) is pending. The layout is mapped into a three-slot array: slot 0 is
 * the card, slot 1 the remark text and slot 2 the time text.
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
import city.foxshare.venus.data.bean.MyParkItemApplyInfo;

public class ItemMyparkApplyBindingImpl extends ItemMyparkApplyBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Only time_text is looked up by id, into slot 2; slots 0 and 1 are not listed here and
        // are filled by mapBindings itself.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.time_text, 2);
    }

    @NonNull
    public final CardView cardView;
    @NonNull
    public final TextView remarkText;
    /**
     * Bit 1 means the apply info changed and bit 2 means rebind everything; starting at -1 keeps
     * every bit set until the constructor's invalidateAll narrows it to 2.
     */
    public long mDirtyFlags = -1L;

    public ItemMyparkApplyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 3 must be one more than the highest slot index read below, or reading
        // bindings[2] would go out of range.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ItemMyparkApplyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed by slot, not by name: bindings[2] (time text) goes first and
        // bindings[1] (remark text) second.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.cardView = (CardView) bindings[0];
        // The card and the remark text are not in sViewsWithIds, and their tags are cleared once
        // they have been mapped.
        this.cardView.setTag(null);
        this.remarkText = (TextView) bindings[1];
        this.remarkText.setTag(null);
        setRootTag(root);
        // Sets bit 2, so the first pass runs even with no apply info and leaves the remark unset.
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
            // Overwrites rather than ORs: a pending bit 1 is folded into the full refresh, since 2
            // & 3 is already nonzero.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 4 is accepted; any other id returns false. A value of the wrong type
        // throws ClassCastException at the cast.
        if (4 == variableId) {
            setApplyInfo((MyParkItemApplyInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setApplyInfo(@Nullable MyParkItemApplyInfo applyInfo) {
        this.mApplyInfo = applyInfo;
        synchronized (this) {
            // Example: after a pass the flags are 0, and setting new info makes them 1; since 1 &
            // 3 is nonzero, the next pass reads the remark.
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
            // Snapshot and clear under the lock, so a setter that runs during binding sets a fresh
            // bit and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        MyParkItemApplyInfo applyInfo = this.mApplyInfo;
        String applyInfoRemark = null;
        if ((dirtyFlags & 3) != 0) {
            // A null apply info leaves the remark null, and null is then passed to setText instead
            // of keeping the previous remark.
            if (applyInfo != null)
                applyInfoRemark = applyInfo.getRemark();
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.remarkText, applyInfoRemark);
        }
    }
}
