/*
 * Binds an order list item layout. The public constructor has the library walk the inflated view
 * tree into a 17-slot array using sViewsWithIds, and the private constructor hands those views to
 * the base class and marks everything dirty. Later calls to setVariable or setInfo store the
 * OrderInfo. dirtyFlags is the state that invalidateAll, executeBindings and hasPendingBindings
 * share under the instance lock, and executeBindings here only resets it.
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

import city.foxshare.venus.R;
import city.foxshare.venus.model.entity.OrderInfo;

import com.qmuiteam.qmui.alpha.QMUIAlphaButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public class ItemOrderBindingImpl extends ItemOrderBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slot indices in the bindings array, and each slot number must match the
     * index the private constructor reads. For example, R.id.mBtnCancel goes to slot 12, which
     * becomes the first button passed to the base constructor. Slot 0 is left for the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        ItemOrderBindingImpl.sViewsWithIds.put(R.id.mTvName, 1);
        ItemOrderBindingImpl.sViewsWithIds.put(2131231262, 2);
        ItemOrderBindingImpl.sViewsWithIds.put(R.id.mTvStatus, 3);
        ItemOrderBindingImpl.sViewsWithIds.put(2131231306, 4);
        ItemOrderBindingImpl.sViewsWithIds.put(R.id.mTvNo, 5);
        ItemOrderBindingImpl.sViewsWithIds.put(2131231300, 6);
        ItemOrderBindingImpl.sViewsWithIds.put(2131231233, 7);
        ItemOrderBindingImpl.sViewsWithIds.put(2131231196, 8);
        ItemOrderBindingImpl.sViewsWithIds.put(2131231133, 9);
        ItemOrderBindingImpl.sViewsWithIds.put(2131231149, 10);
        ItemOrderBindingImpl.sViewsWithIds.put(2131231136, 11);
        ItemOrderBindingImpl.sViewsWithIds.put(R.id.mBtnCancel, 12);
        ItemOrderBindingImpl.sViewsWithIds.put(R.id.mLayoutBottom, 13);
        ItemOrderBindingImpl.sViewsWithIds.put(R.id.mTvHint, 14);
        ItemOrderBindingImpl.sViewsWithIds.put(R.id.mBtnSingleCancel, 15);
        ItemOrderBindingImpl.sViewsWithIds.put(R.id.mBtnSingle, 16);
    }

    @NonNull
    public final QMUIRoundLinearLayout rootLayout;
    /**
     * Starts at -1L with all bits set, so the binding reports pending work even before the
     * constructor's invalidateAll replaces it with 2L.
     */
    public long dirtyFlags = -1L;

    public ItemOrderBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                @NonNull View root) {
        // 17 is slot 0 for the root plus slots 1 to 16 from sViewsWithIds; the count must cover
        // the highest slot, 16.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 17, ItemOrderBindingImpl.sIncludes,
                        ItemOrderBindingImpl.sViewsWithIds));
    }

    private ItemOrderBindingImpl(DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        // The casts follow the parameter order of ItemOrderBinding's constructor rather than slot
        // order, so slots 12, 9, 11 and 10 go in that sequence. The 0 says no observable local
        // fields are tracked, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0, (QMUIAlphaButton) bindings[12],
                (QMUIAlphaButton) bindings[9], (QMUIAlphaButton) bindings[11],
                (QMUIAlphaButton) bindings[10], (QMUIAlphaButton) bindings[16],
                (QMUIAlphaButton) bindings[15], (LinearLayout) bindings[13],
                (LinearLayout) bindings[8], (TextView) bindings[7], (TextView) bindings[14],
                (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[5],
                (TextView) bindings[3], (TextView) bindings[6], (TextView) bindings[4]);
        // Slot 0 is the layout's root view; setTag(null) clears the tag mapBindings has already
        // read, and setRootTag stores this binding on root so it can be looked up from the view.
        this.rootLayout = (QMUIRoundLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // invalidateAll sets dirtyFlags to 2L and requests a rebind, so executeBindings is
        // scheduled once right after construction.
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId,
                               @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 3 is accepted and cast to OrderInfo. Any other id returns false so the
        // caller knows this layout has no such variable, and a value of another type fails the
        // cast with ClassCastException.
        if (3 == variableId) {
            this.setInfo((OrderInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setInfo(@Nullable OrderInfo Info) {
        this.mInfo = Info;
    }

    @Override
    public void executeBindings() {
        // Clears the flags under the same lock the writers use, so a concurrent invalidateAll
        // lands either before or after the reset, never halfway.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock as the writers; any nonzero value, including the initial -1L,
        // means a rebind is still owed.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so any other pending bit is replaced by 2L.
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId,
                                 Object object,
                                 int fieldId) {
        // With no observable local fields registered, no field change ever calls for a rebind.
        return false;
    }
}
