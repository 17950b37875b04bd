/*
 * Fills an invoice order card from one InvoiceOrderInfo. setInvoiceOrder stores the order, sets
 * bit 0x1 and requests a rebind. executeBindings copies and clears the flags, and for bit 0x1 or
 * the invalidate-all bit 0x2 it writes the invoice number, title and formatted amount. Nothing
 * inside the order is observed.
 */
package city.foxshare.venus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemInvoiceOrderBindingImpl extends ItemInvoiceOrderBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only slot 4 is found by view id; slots 0 to 3 come from tagged views, which is why only
        // those four have their tags cleared.
        sViewsWithIds.put(2131362707, 4);
    }
    @NonNull
    public final androidx.cardview.widget.CardView mboundView0;

    public ItemInvoiceOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemInvoiceOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes to invoiceNo, 1 to title, 3 to text1 and 4 to text; executeBindings writes
        // nothing into text.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.invoiceNo.setTag(null);
        this.title.setTag(null);
        this.text1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 4 is the only accepted variable, matching the id the setter passes to
        // notifyPropertyChanged.
        if (4 == variableId) {
            setInvoiceOrder((city.foxshare.venus.data.bean.InvoiceOrderInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInvoiceOrder(@Nullable city.foxshare.venus.data.bean.InvoiceOrderInfo InvoiceOrder) {
        this.mInvoiceOrder = InvoiceOrder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock lets a setInvoiceOrder call made during binding set a fresh
            // bit and get its own pass.
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxInvoiceOrderInvoiceMoneyAndroidResourcesGetStringInvoiceOrderInvoiceTitle = null;
        java.lang.String invoiceOrderInvoiceTitle = null;
        city.foxshare.venus.data.bean.InvoiceOrderInfo invoiceOrder = mInvoiceOrder;
        java.lang.String invoiceOrderInvoiceNo = null;
        double invoiceOrderInvoiceMoney = 0.0d;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null order leaves the number and title null, which clears those views, and the
                // amount at 0.0, which is still formatted.
                if (invoiceOrder != null) {
                    // read invoiceOrder.invoiceMoney
                    invoiceOrderInvoiceMoney = invoiceOrder.getInvoiceMoney();
                    // read invoiceOrder.invoiceTitle
                    invoiceOrderInvoiceTitle = invoiceOrder.getInvoiceTitle();
                    // read invoiceOrder.invoiceNo
                    invoiceOrderInvoiceNo = invoiceOrder.getInvoiceNo();
                }


                // format invoiceOrder.invoiceMoney
                androidxDatabindingViewDataBindingSafeUnboxInvoiceOrderInvoiceMoneyAndroidResourcesGetStringInvoiceOrderInvoiceTitle = text1.getResources().getString(2131886151, invoiceOrderInvoiceMoney);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.invoiceNo, invoiceOrderInvoiceNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, invoiceOrderInvoiceTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text1, androidxDatabindingViewDataBindingSafeUnboxInvoiceOrderInvoiceMoneyAndroidResourcesGetStringInvoiceOrderInvoiceTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invoiceOrder
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
