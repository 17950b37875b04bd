/*
 * Lists parking spaces that can be reserved. Each row's reserve button sends throttled taps to
 * OnReserveActionListener, and bindReserveButton restyles the button from the space's status.
 */
package city.foxshare.venus.ui.page.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import city.foxshare.architecture.ui.databinding.binding_recyclerview.adapter.SimpleDataBindingAdapter
import city.foxshare.venus.R
import city.foxshare.venus.data.bean.ParkItemInfo
import city.foxshare.venus.databinding.ItemReserveBinding
import unnamed.ClickThrottle

/**
 * @describe 预约适配器
 */
class ReserveAdapter(private val context: Context, private val listener: OnReserveActionListener) :
    SimpleDataBindingAdapter<ParkItemInfo, ItemReserveBinding>(context, R.layout.item_reserve, DiffUtils.parkInfoItemCallback) {

    override fun bind(binding: ItemReserveBinding?, b: ParkItemInfo?, holder: RecyclerView.ViewHolder?) {

        binding?.run {
            // 车位信息
            parkItemInfo = b!!

            // 预约
            btnReserve.setOnClickListener { if (ClickThrottle.isAllowed()) listener.onReserve(b) }

            // 车位状态
            when (b.status) {
                // Statuses 0, 1 and 2 map to reservable, reserved by others and occupied, and only
                // 0 leaves the button clickable. The listener is set first because
                // setOnClickListener makes a view clickable, which would undo the false set here.
                // Any other status matches no branch and keeps the button's previous look and
                // clickability.
                0 -> bindReserveButton(binding, true, R.drawable.corner_00ff00, R.color.color_FFFFFF, "预约")
                1 -> bindReserveButton(binding, false, R.drawable.corner_999999, R.color.color_F5A623, "被预约")
                2 -> bindReserveButton(binding, false, R.drawable.corner_999999, R.color.color_F5A623, "已占用")
            }
        }
    }

    /**
     * @describe 绑定预约按钮
     */
    private fun bindReserveButton(
        binding: ItemReserveBinding, isClickable: Boolean, iconId: Int, colorId: Int, text: String) {

        // Only the button changes. With isClickable false the tap is blocked before it reaches
        // ClickThrottle or onReserve.
        binding.btnReserve.isClickable = isClickable
        binding.btnReserve.text = text
        binding.btnReserve.background = ContextCompat.getDrawable(context, iconId)
        binding.btnReserve.setTextColor(ContextCompat.getColor(context, colorId))
    }

    /**
     * @describe 车位监听器
     */
    interface OnReserveActionListener {
        fun onReserve(item: ParkItemInfo)
    }
}
