/*
 * Binds InvoiceOrderInfo rows into item_invoice_order and sets the status label's text and colour
 * from invoiceStatus.
 */
package city.foxshare.venus.ui.page.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import city.foxshare.architecture.ui.databinding.binding_recyclerview.adapter.SimpleDataBindingAdapter
import city.foxshare.venus.R
import city.foxshare.venus.data.bean.InvoiceOrderInfo
import city.foxshare.venus.databinding.ItemInvoiceOrderBinding

class InvoiceAdapter(private var context: Context) :
    SimpleDataBindingAdapter<InvoiceOrderInfo, ItemInvoiceOrderBinding>(
        context, R.layout.item_invoice_order, DiffUtils.getInvoiceOrderInfoCallback()
    ) {

    override fun onBindItem(
        dataBing: ItemInvoiceOrderBinding?,
        bean: InvoiceOrderInfo?,
        holder: RecyclerView.ViewHolder?
    ) {
        dataBing?.let {
            // Handed to the layout's invoiceOrder variable first; the status label below is then
            // set directly on the view.
            it.invoiceOrder = bean!!
            // Status 0 shows "开票中" and status 1 shows "已完成", each with its own colour id resolved
            // through the constructor context.
            when (bean.invoiceStatus) {
                0 -> {
                    it.tvStatus.text = "开票中"
                    it.tvStatus.setTextColor(ContextCompat.getColor(context, 2131099731))

                }
                1 -> {
                    it.tvStatus.text = "已完成"
                    it.tvStatus.setTextColor(ContextCompat.getColor(context, 2131099725))

                }
            }

        }
    }
}
