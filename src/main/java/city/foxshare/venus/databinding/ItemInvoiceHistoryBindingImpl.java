/*
 * Keeps the invoice history row's texts in step with an InvoiceOrderInfo item through a two-bit
 * dirty mask. The constructor maps six view slots, clears the tags of the bound views and calls
 * invalidateAll. setInfo records the item, sets bit 0x1 and schedules a rebind. executeBindings
 * then takes and clears the mask under the object lock. When either bit is set, it copies four
 * fields of the item into the invoice number, amount, title and time views. Every read and write
 * of the mask is synchronized on this.
 */
package city.foxshare.venus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import city.foxshare.venus.R;

public class ItemInvoiceHistoryBindingImpl extends ItemInvoiceHistoryBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the status view is looked up by id, into slot 5. Slots 1 to 4 hold the views that
        // carry binding expressions and are found by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mTvStatus, 5);
    }
    // views
    @NonNull
    public final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout mboundView0;

    public ItemInvoiceHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root layout, 1 to 4 are the bound text views, and 5 is the status
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemInvoiceHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: title is slot 1, invoice number 2, time 3,
        // money 4 and status 5. A local field count of 0 means no observable fields are watched,
        // which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // The tags used to find these four views are cleared once they are held. The status view
        // was found by id, so its tag is left alone.
        this.invoiceNoView.setTag(null);
        this.moneyView.setTag(null);
        this.titleView.setTag(null);
        this.timeView.setTag(null);
        this.mboundView0 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks root as belonging to this binding, so a later bind on the same view can find it.
        setRootTag(root);
        // Sets the mask to 0x2, so the first executeBindings fills the views even if setInfo is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so an earlier 0x1 bit is dropped. 0x2 alone still
                // passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a rebind is owed, from construction until executeBindings clears the
            // mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the info variable's id, the same one setInfo reports. A value of another type
        // throws ClassCastException here, and any other id returns false.
        if (3 == variableId) {
            setInfo((city.foxshare.venus.model.entity.InvoiceOrderInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable city.foxshare.venus.model.entity.InvoiceOrderInfo Info) {
        this.mInfo = Info;
        synchronized(this) {
            // The OR keeps a pending 0x2 from invalidateAll. For example, a fresh binding with
            // mask 0x2 becomes 0x3 and still gets a single rebind.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners about id 3 before scheduling the rebind.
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
            // Copying and then zeroing under the lock means a setInfo that arrives during this
            // pass sets a new bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, so all four values come from the same item.
        final city.foxshare.venus.model.entity.InvoiceOrderInfo Info = mInfo;
        java.lang.String infoGetCreateTime = null;
        java.lang.String infoGetInvoiceTitle = null;
        double infoGetInvoiceMoney = 0.0;
        java.lang.String infoGetInvoiceNo = null;
        java.lang.String moneyViewResourcesGetStringMoneyViewInfoGetInvoiceMoneyJavaLangObjectInfoGetInvoiceMoney = null;

        // 0x3 covers both the info bit and the invalidateAll bit. With a null item the strings
        // stay null and the amount stays 0.0, so the money text is the balance string formatted
        // with 0.0.
        if ((dirtyFlags & 0x3L) != 0) {


                if (Info != null) {
                    // read info.invoiceMoney
                    infoGetInvoiceMoney = Info.getInvoiceMoney();
                    // read info.invoiceTitle
                    infoGetInvoiceTitle = Info.getInvoiceTitle();
                    // read info.createTime
                    infoGetCreateTime = Info.getCreateTime();
                    // read info.invoiceNo
                    infoGetInvoiceNo = Info.getInvoiceNo();
                }


                // read @{moneyView.resources.getString(R.string.balance, info.invoiceMoney)}
                moneyViewResourcesGetStringMoneyViewInfoGetInvoiceMoneyJavaLangObjectInfoGetInvoiceMoney = moneyView.getResources().getString(R.string.balance, infoGetInvoiceMoney);
        }
        // Texts are written on the same condition under which they were computed. When neither bit
        // is set, the views keep what they show.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.invoiceNoView, infoGetInvoiceNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.moneyView, moneyViewResourcesGetStringMoneyViewInfoGetInvoiceMoneyJavaLangObjectInfoGetInvoiceMoney);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, infoGetInvoiceTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, infoGetCreateTime);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): null
        flag mapping end*/
}
