/*
 * Binds order entries in a selectable invoice list. Each row shows the parking duration, the price
 * rounded to two decimals and a checkbox that reports the row's position to OnCheckedListener.
 * formatParkDuration takes the calendar difference between the two time strings and returns only
 * the largest non-zero unit.
 */
package city.foxshare.venus.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import city.foxshare.venus.R
import city.foxshare.venus.databinding.ItemInvoiceBinding
import city.foxshare.venus.model.entity.OrderInfo
import com.kunminx.binding_recyclerview.adapter.SimpleDataBindingAdapter
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * 发票列表适配器
 *
 */
class InvoiceAdapter(context: Context,
                     private val listener: OnCheckedListener)
    : SimpleDataBindingAdapter<OrderInfo, ItemInvoiceBinding>(
        context, R.layout.item_invoice, DiffUtils.getOrderInfoItemCallback()) {

    /**
     * 格式化停车时长
     *
     * @param startTime     开始时间
     * @param endTime       结束时间
     * @return 停车时长
     */
    @SuppressLint("SimpleDateFormat")
    fun formatParkDuration(startTime: String, endTime: String): String {
        // The pattern expects a two-digit year. parse throws a ParseException when a string does
        // not match this pattern.
        val formatter = SimpleDateFormat("yy-MM-dd HH:mm:ss")
        val date: Date = formatter.parse(endTime)
        val date1: Date = formatter.parse(startTime)
        val diff: Long = date.time - date1.time

        val calendar1: Calendar = getCalendar(date)
        val calendar2: Calendar = getCalendar(date1)

        var year: Int = calendar1.get(Calendar.YEAR) - calendar2.get(Calendar.YEAR)
        var month: Int = calendar1.get(Calendar.MONTH) - calendar2.get(Calendar.MONTH)
        var day: Int = calendar1.get(Calendar.DAY_OF_MONTH) - calendar2.get(Calendar.DAY_OF_MONTH)
        // If the end's time of day is earlier than the start's, the last day is not complete. For
        // example, 21-03-10 20:00:00 to 21-03-12 08:00:00 gives a day difference of 2, which drops
        // to 1.
        if (calendar1.get(Calendar.HOUR_OF_DAY) * 3600 + calendar1.get(Calendar.MINUTE) * 60 + calendar1.get(Calendar.SECOND) <
            calendar2.get(Calendar.HOUR_OF_DAY) * 3600 + calendar2.get(Calendar.MINUTE) * 60 + calendar2.get(Calendar.SECOND)) day--
        if (day < 0) {
            // Borrow a month and add the length of the month before the end month. For 21-01-31
            // 10:00:00 to 21-02-02 10:00:00, day is 2-31=-29, and adding January's 31 days gives
            // 2.
            month--
            calendar1.add(Calendar.MONTH, -1)
            day += calendar1.getActualMaximum(Calendar.DAY_OF_MONTH)
        }

        // A negative month borrows a year, so -1 becomes 11 and year drops by one.
        if (month < 0) { month = 12 + month; month %= 12; year --; }

        // The hours, minutes and seconds come from the raw millisecond difference. They only show
        // up in the result when year, month and day are all zero.
        val days = diff / (1000 * 60 * 60 * 24)
        val diffHours: Long = diff - days * (1000 * 60 * 60 * 24)
        val hours = diffHours / (1000 * 60 * 60)
        val diffMinutes: Long = diffHours - hours * (1000 * 60 * 60)
        val minutes = diffMinutes / (1000 * 60)
        val seconds = diff / 1000 - days * 24 * 60 * 60 - hours * 60 * 60 - minutes * 60

        // The first non-zero unit wins, so 1 day 3 hours gives "1天". Equal times give the prefix
        // with nothing after it.
        return "停车时间：" + when {
            year > 0 -> "${year}年"
            month > 0 -> "${month}月"
            day > 0 -> "${day}天"
            hours > 0 -> "${hours}小时"
            minutes > 0 -> "${minutes}分钟"
            seconds > 0 -> "${seconds}秒"
            else -> ""
        }
    }

    interface OnCheckedListener {
        fun onCheckedChanged(index: Int, isChecked: Boolean)
    }

    /**
     * item must not be null. When a start time exists, orderEndTime must be non-null too, or the
     * !! throws; without a start time the duration text is null.
     */
    override fun onBindItem(binding: ItemInvoiceBinding?, item: OrderInfo?, holder: RecyclerView.ViewHolder?) {
        binding?.let {
            it.info = item!!
            it.firstText.text = item.orderStartTime?.let { start ->
                formatParkDuration(start, item.orderEndTime!!)
            }
            it.selectBox.isChecked = item.isSelected
            // HALF_UP rounding to two places turns 12.345 into 12.35.
            it.secondText.text = "￥${item.actualPrice?.setScale(2, BigDecimal.ROUND_HALF_UP)}"

            it.selectBox.setOnCheckedChangeListener { _, isChecked ->
                if(holder == null) return@setOnCheckedChangeListener
                // The position is read when the checkbox changes, so it reflects the row's current
                // adapter position rather than the one at bind time.
                listener.onCheckedChanged(holder.bindingAdapterPosition, isChecked)
            }
        }
    }

    /**
     * The calendar uses the device's default time zone and locale, matching the formatter used for
     * parsing.
     */
    fun getCalendar(date: Date): Calendar {
        val calendar = Calendar.getInstance()
        calendar.time = date
        return calendar
    }
}
