/*
 * Holds the four text views of an invoice order card and the bound InvoiceOrderInfo.
 * setInvoiceOrder is left to a subclass, which stores the order and schedules the rebind that
 * fills the views.
 */
package city.foxshare.venus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemInvoiceOrderBinding extends ViewDataBinding {
    /**
     * Read by the subclass when binding; assign it through setInvoiceOrder so that a rebind is
     * requested.
     */
    @Bindable
    public city.foxshare.venus.data.bean.InvoiceOrderInfo mInvoiceOrder;

    @NonNull
    public final android.widget.TextView invoiceNo;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.TextView text1;
    @NonNull
    public final android.widget.TextView text;

    public ItemInvoiceOrderBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView invoiceNo
        , android.widget.TextView title
        , android.widget.TextView text1
        , android.widget.TextView text
    ) {
        // localFieldCount is passed straight to ViewDataBinding; the subclass here passes 0.
        super(bindingComponent, root, localFieldCount);
        this.invoiceNo = invoiceNo;
        this.title = title;
        this.text1 = text1;
        this.text = text;
    }

    public abstract void setInvoiceOrder(@Nullable city.foxshare.venus.data.bean.InvoiceOrderInfo InvoiceOrder);
}
