/*
 * Fills each row of a profit list from a ProfitDetail: a type label chosen by orderType, a
 * multi-line summary, and a status label whose text and colour depend on orderStatus. The base
 * SimpleDataBindingAdapter inflates R.layout.item_park_income and compares items with the
 * ProfitDetail callback from DiffUtils. onBindItem is its per-row hook and runs each time a row is
 * shown.
 */
package city.foxshare.venus.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import city.foxshare.venus.R
import city.foxshare.venus.databinding.ItemParkIncomeBinding
import city.foxshare.venus.model.entity.ProfitDetail
import com.kunminx.binding_recyclerview.adapter.SimpleDataBindingAdapter

/**
 * Binds profit rows; the status label and colour are set for order status 0 or 1, and the
 * label is cleared for any other status.
 */
class ParkIncomeAdapter(context: Context) :
    SimpleDataBindingAdapter<ProfitDetail, ItemParkIncomeBinding>(
        context,
        R.layout.item_park_income,
        DiffUtils.getProfitDetailItemCallback()
    ) {

    /**
     * The colour lookups in onBindItem resolve against this context.
     */
    var context: Context = context

    @SuppressLint("SetTextI18n")
    override fun onBindItem(
        binding: ItemParkIncomeBinding?,
        detail: ProfitDetail?,
        holder: RecyclerView.ViewHolder?
    ) {
        binding?.let {
            // detail!! throws if a row is bound with a null item while its binding exists.
            it.info = detail!!
            // Only orderType 0 gets the first label; every other value, including unknown ones,
            // shows the reservation label.
            it.typeText.text = if (detail.orderType == 0) "即时停车" else "预约停车"
            // Builds four lines: the location names joined with no separator, "NO." plus the order
            // number, the start and end joined by "至", and then the remark.
            it.infoText.text = detail.cityName + detail.foxParkName + detail.foxParkItemName + "\nNO." +
                    detail.orderNumber + "\n" + detail.orderStart + "至" + detail.orderEnd + "\n" +
                    detail.remark
            when (detail.orderStatus) {
                0 -> {
                    it.orderRecordStatusText.text = "处理中"
                    it.orderRecordStatusText.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.app_theme_color_FF6E00
                        )
                    )
                }
                1 -> {
                    it.orderRecordStatusText.text = "已处理"
                    it.orderRecordStatusText.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.app_theme_color_1CD96E
                        )
                    )
                }
                else -> {
                    // Only the text is cleared here; the text colour stays as the previous bind of
                    // this view left it.
                    it.orderRecordStatusText.text = ""
                }
            }
        }
    }
}
