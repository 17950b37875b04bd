/*
 * Fills the own-parking-spot row binding. The constructor maps 14 slots from the item_park_self
 * layout, passes 13 of them to the base in its parameter order, and keeps slot 0 as layoutRoot. No
 * view text here depends on the item: setInfo only stores it, and executeBindings only clears
 * mDirtyFlags. The text in these views is therefore not written by this class.
 */
package city.foxshare.venus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import city.foxshare.venus.R;

public class ItemParkSelfBindingImpl extends ItemParkSelfBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 13 are all found by view id. Only slot 0, the root, comes from a binding tag,
        // which gives the total of 14.
        sViewsWithIds.put(R.id.mTvName, 1);
        sViewsWithIds.put(R.id.mTvStatus, 2);
        sViewsWithIds.put(2131231283, 3);
        sViewsWithIds.put(2131231300, 4);
        sViewsWithIds.put(2131231196, 5);
        sViewsWithIds.put(2131231251, 6);
        sViewsWithIds.put(2131231140, 7);
        sViewsWithIds.put(R.id.mBtnDown, 8);
        sViewsWithIds.put(R.id.mBtnUp, 9);
        sViewsWithIds.put(R.id.mBtnCall, 10);
        sViewsWithIds.put(R.id.mBtnChange, 11);
        sViewsWithIds.put(R.id.mBtnOpenShare, 12);
        sViewsWithIds.put(R.id.mBtnCloseShare, 13);
    }
    @NonNull
    public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout layoutRoot;

    public ItemParkSelfBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemParkSelfBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[10]
            , (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[11]
            , (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[13]
            , (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[8]
            , (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[12]
            , (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[7]
            , (com.qmuiteam.qmui.alpha.QMUIAlphaButton) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // The root is cast to QMUIRoundLinearLayout and its binding tag is cleared. It is assigned
        // after the super call because the base has no parameter for it.
        this.layoutRoot = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only bit this class ever raises after construction. It keeps
                // hasPendingBindings true until the next pass clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the only variable accepted, and it must be a MyParkItemInfo. Any other id
        // returns false.
        if (3 == variableId) {
            setInfo((city.foxshare.venus.model.entity.MyParkItemInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable city.foxshare.venus.model.entity.MyParkItemInfo Info) {
        // No dirty bit is raised and no rebind is requested, so calling setInfo alone leaves
        // hasPendingBindings as it was.
        this.mInfo = Info;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The lock matches invalidateAll and hasPendingBindings, so the reset is never seen
            // half done.
            mDirtyFlags = 0;
        }
    }
    // bit 0: info, bit 1: invalidate all
    public long mDirtyFlags = 0xffffffffffffffffL;
}
