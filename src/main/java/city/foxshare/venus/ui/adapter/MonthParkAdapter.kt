/*
 * Binds the owner's parking records into selectable rows. Each row shows the park name, the end
 * date in a colour that marks expiry, and a checkbox. Checkbox changes report the record and its
 * current position to OnSelectListener; the checked state itself comes from item.isSelected.
 */
package city.foxshare.venus.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import city.foxshare.venus.R
import city.foxshare.venus.databinding.ItemMonthParkBinding
import city.foxshare.venus.model.entity.PrivateParkInfo
import com.kunminx.binding_recyclerview.adapter.SimpleDataBindingAdapter

/**
 * 业主停车记录列表适配器
 *
 */
class MonthParkAdapter(context: Context,
                       private val listener: OnSelectListener)
    : SimpleDataBindingAdapter<PrivateParkInfo, ItemMonthParkBinding>(
        context, R.layout.item_month_park, DiffUtils.getPrivateParkInfoItemCallback()) {

    interface OnSelectListener {
        fun onSelect(info: PrivateParkInfo, position: Int)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindItem(binding: ItemMonthParkBinding?, item: PrivateParkInfo?, holder: RecyclerView.ViewHolder?) {
        binding?.let {
            it.info = item!!
            // The park name and space name are joined with no separator.
            it.nameView.text = "${item.foxParkName}${item.foxParkItemName}"
            it.statusView.text = "(到期时间：${item.endDate})"
            // isExpire equal to 1 draws the date in red; any other value uses the dark text
            // colour.
            it.statusView.setTextColor(if(item.isExpire == 1) {
                ContextCompat.getColor(mContext, R.color.app_theme_color_F65050)
            } else {
                ContextCompat.getColor(mContext, R.color.app_theme_color_333333)
            })
            // The old listener is detached before the checked state is restored. Otherwise a
            // recycled row would call onSelect for this record just by being bound.
            it.selectBox.setOnCheckedChangeListener(null)
            it.selectBox.isChecked = item.isSelected
            // The new checked value is ignored, and the listener gets the item and the position
            // read at the moment of the change.
            it.selectBox.setOnCheckedChangeListener { _, _ ->
                if(holder == null) return@setOnCheckedChangeListener
                listener.onSelect(item, holder.bindingAdapterPosition)
            }
        }
    }
}
