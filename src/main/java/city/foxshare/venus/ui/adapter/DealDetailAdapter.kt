/*
 * Lists capital transaction records. Each numeric type maps to a Chinese label, and the record's
 * time and amount are shown beside it.
 */
package city.foxshare.venus.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import city.foxshare.venus.R
import city.foxshare.venus.databinding.ItemDealDatailBinding
import city.foxshare.venus.model.entity.CapitalDetailInfo
import com.kunminx.binding_recyclerview.adapter.SimpleDataBindingAdapter
import java.math.BigDecimal

class DealDetailAdapter(context: Context): SimpleDataBindingAdapter<CapitalDetailInfo, ItemDealDatailBinding>(
    context, R.layout.item_deal_datail, DiffUtils.getDealDetailInfoCallback()
) {

    @SuppressLint("SetTextI18n")
    override fun onBindItem(
        binding: ItemDealDatailBinding?,
        item: CapitalDetailInfo,
        holder: RecyclerView.ViewHolder?
    ) {
        binding?.let {
            // Types 1 to 4 map to parking payment, reservation payment, reservation deposit refund
            // and top-up. Any other value falls back to the parking payment label.
            it.thirdText.text =
                when (item.type) {
                    1 -> "停车缴费"
                    2 -> "预约缴费"
                    3 -> "预约金退还"
                    4 -> "充值"
                    else -> "停车缴费"
                }
            it.fourthText.text = item.createTime
            // The amount is rounded half-up to two decimals before display, so 12.345 shows as
            // 12.35 and 8 shows as 8.00.
            it.secondText.text = item.money.setScale(2, BigDecimal.ROUND_HALF_UP).toString()
        }
    }
}
