/*
 * Binds InvoiceOrderInfo rows into item_invoice_history through data binding and diffs list
 * updates with DiffUtils' invoice callback. It hands each entry to the layout's info variable,
 * then sets the status label in code from invoiceStatus rather than in the layout.
 */
package city.foxshare.venus.ui.adapter

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import city.foxshare.venus.R
import city.foxshare.venus.databinding.ItemInvoiceHistoryBinding
import city.foxshare.venus.model.entity.InvoiceOrderInfo

import com.kunminx.binding_recyclerview.adapter.SimpleDataBindingAdapter

class InvoiceHistoryAdapter(
    var context: Context
) :
    SimpleDataBindingAdapter<InvoiceOrderInfo, ItemInvoiceHistoryBinding>(
        context,
        R.layout.item_invoice_history,
        DiffUtils.getInvoiceOrderInfoCallback()
    ) {

    override fun onBindItem(
        binding: ItemInvoiceHistoryBinding?,
        info: InvoiceOrderInfo?,
        holder: RecyclerView.ViewHolder?
    ) {
        binding?.apply {
            this.info = info!!
            // Codes 0, 1 and 2 each pick one fixed label; no branch exists for any other code, so
            // no label is set then.
            when (info.invoiceStatus) {
                0 -> {
                    statusView.text = "已申请"
                }
                1 -> {
                    statusView.text = "开票中"
                }
                2 -> {
                    statusView.text = "已开票"
                }
            }
        }
    }
}
