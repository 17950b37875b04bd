/*
 * Writes an InvoiceInfo's invoice title into titleText at the head of an invoice list. statusText
 * is found by its mTvStatus id, while titleText and the root come from binding tags. setInfo sets
 * the info flag, notifies property 3 and schedules a rebind. executeBindings takes and clears the
 * flags under the lock and sets the title text; statusText is never written here.
 */
package city.foxshare.venus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import city.foxshare.venus.R;

public class ItemInvoiceHeadBindingImpl extends ItemInvoiceHeadBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // mTvStatus goes to slot 2; slot 1 is the tagged title view and slot 0 the root.
        sViewsWithIds.put(R.id.mTvStatus, 2);
    }
    // views
    @NonNull
    public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout mboundView0;

    public ItemInvoiceHeadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root, title and status.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemInvoiceHeadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // statusText takes slot 2 and titleText slot 1, matching the base constructor's argument
        // order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags are cleared only on the tag-mapped views, the root and the title.
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; executeBindings tests 0x3, so it causes the title
                // write.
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
        // 3 is the id of the "info" variable
        if (3 == variableId) {
            // A value that is not an InvoiceInfo makes this cast throw ClassCastException; other
            // ids return false.
            setInfo((city.foxshare.venus.model.entity.InvoiceInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable city.foxshare.venus.model.entity.InvoiceInfo Info) {
        this.mInfo = Info;
        synchronized(this) {
            // OR keeps any pending full-refresh bit rather than replacing it.
            mDirtyFlags |= 0x1L;
        }
        // Announces that property 3 (info) changed before the rebind is scheduled.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so a setInfo during the pass
            // marks a new bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String infoInvoiceTitle = null;
        // mInfo is read once, so the pass works on a single value.
        city.foxshare.venus.model.entity.InvoiceInfo info = mInfo;

        if ((dirtyFlags & 0x3L) != 0) {



                // With null info, infoInvoiceTitle stays null and titleText is set to null text.
                // With dirty 0x1, 0x1 & 0x3 = 1, so the title is read and written.
                if (info != null) {
                    // read info.invoiceTitle
                    infoInvoiceTitle = info.getInvoiceTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, infoInvoiceTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Info
        flag 1 (0x2L): null
    flag mapping end*/
}
