/*
 * Binds invoice header entries into rows. Each row shows a status label only for entries whose
 * isDefault is 0, and a tap anywhere on the row passes that entry to OnSelectListener.
 */
package city.foxshare.venus.ui.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import city.foxshare.venus.R
import city.foxshare.venus.databinding.ItemInvoiceHeadBinding
import city.foxshare.venus.model.entity.InvoiceInfo
import com.kunminx.binding_recyclerview.adapter.SimpleDataBindingAdapter

class InvoiceHeadAdapter(private val context: Context,
                         private val listener: OnSelectListener)
    : SimpleDataBindingAdapter<InvoiceInfo, ItemInvoiceHeadBinding>(
        context, R.layout.item_invoice_head,
        DiffUtils.getInvoiceInfoCallback()
) {
    interface OnSelectListener {
        fun onSelect(invoiceInfo: InvoiceInfo)
    }

    override fun onBindItem(binding: ItemInvoiceHeadBinding?, item: InvoiceInfo?, holder: RecyclerView.ViewHolder?) {
        binding?.let {
            it.info = item!!
            // Both branches set the visibility, so a recycled row never keeps the previous entry's
            // label. Only 0 shows the label; any other value hides it.
            if(item.isDefault == 0) {
                it.statusText.visibility = View.VISIBLE
            } else {
                it.statusText.visibility = View.GONE
            }
            // The click reports the item captured at bind time.
            it.root.setOnClickListener { _ ->
                listener.onSelect(item)
            }
        }
    }
}
