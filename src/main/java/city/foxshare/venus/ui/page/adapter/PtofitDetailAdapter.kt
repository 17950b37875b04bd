/*
 * Renders one profit record per row: the order type, a multi-line summary of city, park, space,
 * order number and period, and a coloured withdrawal status.
 */
package city.foxshare.venus.ui.page.adapter

import android.annotation.SuppressLint
import android.content.Context
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import city.foxshare.architecture.ui.databinding.binding_recyclerview.adapter.SimpleDataBindingAdapter
import city.foxshare.venus.R
import city.foxshare.venus.data.bean.ProfitDetail
import city.foxshare.venus.databinding.ItemProfitBinding

/**
 * @describe 收益详情适配器
 */
class PtofitDetailAdapter(private val context: Context) :
    SimpleDataBindingAdapter<ProfitDetail, ItemProfitBinding>(context, R.layout.item_profit, DiffUtils.profitDetailItemCallback) {

    @SuppressLint("SetTextI18n")
    override fun bind(binding: ItemProfitBinding?, b: ProfitDetail?, holder: RecyclerView.ViewHolder?) {

        // orderType 0 is labelled instant parking, and every other value, not just 1, is labelled
        // reserved parking. The summary puts the order number and the time range on their own
        // lines, e.g. "NO.123" and then "start至end".
        binding?.run {
            // 收益信息
            profitDetail = b!!

            // 订单类型
            tvName.text = if (b.orderType == 0) "即时停车" else "预约停车"

            // 其他信息
            tvInfo.text = b.cityName + b.foxParkName + b.foxParkItemName + "\nNO." +
                    b.orderNumber + "\n" + b.orderStart + "至" + b.orderEnd

            // 提现状态
            when (b.withdrawalFlag) {
                // Only flags 0 (red) and 1 (blue) change tvStatus. Any other value leaves the text
                // and colour already on the recycled view.
                0 -> {

                    tvStatus.text = "未提现"
                    tvStatus.setTextColor(ContextCompat.getColor(context, R.color.color_FF4F50))
                }
                1 -> {

                    tvStatus.text = "已提现"
                    tvStatus.setTextColor(ContextCompat.getColor(context, R.color.color_2A97F4))
                }
            }
        }
    }
}
