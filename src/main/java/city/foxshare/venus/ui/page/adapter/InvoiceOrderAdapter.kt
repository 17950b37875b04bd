/*
 * Binds one OrderInfo to each row of an invoice-selection list and passes checkbox changes to the
 * listener given at construction, so the screen can keep its own set of chosen orders.
 */
package city.foxshare.venus.ui.page.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import city.foxshare.architecture.ui.databinding.binding_recyclerview.adapter.SimpleDataBindingAdapter
import city.foxshare.venus.R
import city.foxshare.venus.data.bean.OrderInfo
import city.foxshare.venus.databinding.ItemInvoiceBinding

/**
 * @describe 发票申请适配器
 */
class InvoiceOrderAdapter(context: Context, private val listener: OnInvoiceCheckedListener) :
    SimpleDataBindingAdapter<OrderInfo, ItemInvoiceBinding>(context, R.layout.item_invoice, DiffUtils.orderInfoItemCallback) {

    override fun bind(binding: ItemInvoiceBinding?, b: OrderInfo?, holder: RecyclerView.ViewHolder?) {

        binding?.run {
            orderInfo = b!!
            // The listener is replaced on every bind, so a recycled row reports the order it now
            // shows, together with the new checked state.
            checkBox.setOnCheckedChangeListener { _, isChecked -> listener.onChecked(b, isChecked) }
        }
    }

    /**
     * @describe 勾选发票订单监听器
     */
    interface OnInvoiceCheckedListener {
        fun onChecked(order: OrderInfo, checked: Boolean)
    }
}
