/*
 * Lists parking spaces for immediate use. Each row has a use button and a detail button whose
 * throttled taps go to OnParkActionListener, and bindUseButton restyles the use button from the
 * space's status.
 */
package city.foxshare.venus.ui.page.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import city.foxshare.architecture.ui.databinding.binding_recyclerview.adapter.SimpleDataBindingAdapter
import city.foxshare.venus.R
import city.foxshare.venus.data.bean.ParkItemInfo
import city.foxshare.venus.databinding.ItemParkBinding
import androidx.core.content.ContextCompat
import unnamed.ClickThrottle

/**
 * @describe 车位适配器
 */
class ParkAdapter(private val context: Context, private val listener: OnParkActionListener) :
    SimpleDataBindingAdapter<ParkItemInfo, ItemParkBinding>(context, R.layout.item_park, DiffUtils.parkInfoItemCallback) {

    override fun bind(binding: ItemParkBinding?, b: ParkItemInfo?, holder: RecyclerView.ViewHolder?) {

        binding?.run {
            // 车位信息
            parkItemInfo = b!!

            // 使用
            btnUse.setOnClickListener { if (ClickThrottle.isAllowed()) listener.onSelect(b) }
            // 详情
            detailButton.setOnClickListener { if (ClickThrottle.isAllowed()) listener.onDetail(b) }
            // 车位状态
            when (b.status) {
                // Status 0 makes the button clickable with the label "使用". Status 1 shows "被预约"
                // and any other value shows "已占用", both non-clickable. Order matters:
                // setOnClickListener above makes a view clickable, so isClickable has to be set
                // after it, as bindUseButton does.
                0 -> bindUseButton(binding, true, R.drawable.corner_00ff00,R.color.color_FFFFFF, "使用")
                1 -> bindUseButton(binding, false, R.drawable.corner_999999,R.color.color_F5A623, "被预约")
                else -> bindUseButton(binding, false, R.drawable.corner_999999,R.color.color_F5A623, "已占用")
            }
        }
    }

    /**
     * @describe 绑定使用按钮
     */
    private fun bindUseButton(binding: ItemParkBinding, isClickable: Boolean, iconId: Int, colorId: Int, text: String) {
        // Clearing isClickable stops taps on a reserved or occupied space from reaching onSelect,
        // while the detail button stays active.
        binding.btnUse.isClickable = isClickable
        binding.btnUse.text = text
        binding.btnUse.background = ContextCompat.getDrawable(context, iconId)
        binding.btnUse.setTextColor(ContextCompat.getColor(context, colorId))
    }

    /**
     * @describe 车位监听器
     */
    interface OnParkActionListener {
        fun onSelect(item: ParkItemInfo)
        fun onDetail(item: ParkItemInfo)
    }
}
