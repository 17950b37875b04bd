/*
 * Lists monthly parking rentals from ParkRentInfo with data binding. Each row shows the park name,
 * a three-line summary of rent hours, unit price and end time, and a status badge. isOverTime
 * decides both the badge (red or green drawable and colour) and whether deleteButton is shown.
 * Taps go to the OnVipActionListener given to the constructor, each one gated by ClickGuard.
 */
package city.foxshare.venus.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import city.foxshare.venus.R
import city.foxshare.venus.databinding.ItemVipBinding
import city.foxshare.venus.model.entity.ParkRentInfo

import com.kunminx.binding_recyclerview.adapter.SimpleDataBindingAdapter

import java.math.BigDecimal

import unnamed.ClickGuard

class VipAdapter(context: Context, var listener: OnVipActionListener) :
    SimpleDataBindingAdapter<ParkRentInfo, ItemVipBinding>(
        context,
        R.layout.item_vip,
        DiffUtils.getParkRentCallback()
    ) {

    @SuppressLint("SetTextI18n")
    override fun onBindItem(
        binding: ItemVipBinding?,
        item: ParkRentInfo,
        holder: RecyclerView.ViewHolder?
    ) {
        binding?.run {
            this.info = item
            this.nameText.text = item.foxParkName
            // monthRentPrice is rounded half-up to two decimals, so 150.5 shows as 150.50 and
            // 99.995 as 100.00.
            this.extraText.text = "月租时段：${item.foxParkMonthRent.monthRentStartTime} - ${item.foxParkMonthRent.monthRentEndTime}\n" +
                    "月租单价：${item.foxParkMonthRent.monthRentPrice.setScale(2, BigDecimal.ROUND_HALF_UP)}/月\n" +
                    "到期时间：${item.endTime}"
            // Both branches set the button visibility and the badge every time, so a recycled row
            // never keeps a previous rental's state.
            if (item.isOverTime) {
                deleteButton.setVisibility(View.VISIBLE)
                setStatus(
                    this,
                    R.drawable.shape_red,
                    R.color.app_color_red,
                    "过期"
                )
            } else {
                deleteButton.setVisibility(View.GONE)
                setStatus(
                    this,
                    R.drawable.shape_green,
                    R.color.app_theme_color_1CD96E,
                    "正常"
                )
            }
            // The listener is called only when ClickGuard.isClickAllowed() returns true.
            continueButton.setOnClickListener {
                if (ClickGuard.isClickAllowed()) listener.onItemClick(item)
            }
            // deleteButton is visible only for overdue rentals and reports its taps to
            // onRenewClick.
            deleteButton.setOnClickListener {
                if (ClickGuard.isClickAllowed()) listener.onRenewClick(item)
            }
        }
    }

    fun setStatus(binding: ItemVipBinding, id: Int, color: Int, text: String) {
        with(binding) {
            this.statusText.text = text
            this.statusText.background = ContextCompat.getDrawable(this@VipAdapter.mContext, id)
            this.statusText.setTextColor(
                ContextCompat.getColor(this@VipAdapter.mContext, color)
            )
        }
    }

    /**
     * Receives the row's ParkRentInfo: onItemClick for continueButton and onRenewClick for
     * deleteButton.
     */
    interface OnVipActionListener {
        fun onItemClick(info: ParkRentInfo)

        fun onRenewClick(info: ParkRentInfo)
    }
}
