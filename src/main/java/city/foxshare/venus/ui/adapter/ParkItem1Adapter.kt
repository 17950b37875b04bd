/*
 * Binds parking-space rows and sends their button clicks to an OnParkItemActionListener supplied
 * by the host. For a free space (status 0), the action button reads reserve or use depending on
 * distance, and its click calls onReserve or onUse by the same threshold. Any other status hides
 * the detail link and greys the button under a reserved or occupied label. The detail link always
 * calls onDetail.
 */
package city.foxshare.venus.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import city.foxshare.venus.R
import city.foxshare.venus.databinding.ItemParkItem1Binding
import city.foxshare.venus.model.entity.ParkItemInfo
import com.kunminx.binding_recyclerview.adapter.SimpleDataBindingAdapter

class ParkItem1Adapter(context: Context, listener: OnParkItemActionListener) :
    SimpleDataBindingAdapter<ParkItemInfo, ItemParkItem1Binding>(
        context,
        R.layout.item_park_item1,
        DiffUtils.getParkInfoItemCallback()
    ) {

    /**
     * Receives every click from the bound rows; onDetail, onReserve and onUse each get the row's
     * ParkItemInfo.
     */
    private var listener: OnParkItemActionListener = listener

    interface OnParkItemActionListener {
        fun onUse(item: ParkItemInfo)
        fun onReserve(item: ParkItemInfo)
        fun onDetail(item: ParkItemInfo)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindItem(
        binding: ItemParkItem1Binding?,
        item: ParkItemInfo,
        holder: RecyclerView.ViewHolder?
    ) {
        // A non-recyclable holder is kept out of the recycled pool, so grey styling set for an
        // occupied space is never carried onto another item.
        holder?.setIsRecyclable(false)
        binding?.let {
            it.info = item
            it.detailText.setOnClickListener {
                listener.onDetail(item)
            }
            //停车位可用
            if (item.status == 0) {
                it.detailText.visibility = View.VISIBLE
                //小于500米可使用
                if (item.dis!! > 500) {
                    it.actionText.text = "预约"
                } else {
                    it.actionText.text = "使用"
                }
                it.actionText.setOnClickListener {
                    // The click re-checks dis by the same rule as the label, so the label and the
                    // callback agree.
                    if (item.dis!! > 500) {
                        listener.onReserve(item)
                    } else {
                        listener.onUse(item)
                    }
                }
            } else {
                it.detailText.visibility = View.GONE
                //是否占用标记
                it.actionText.text = if (item.status == 1) {
                    "被预约"
                } else {
                    "已占用"
                }
                it.actionText.background = ContextCompat.getDrawable(
                    mContext,
                    R.drawable.btn_gray_bg
                )
                it.actionText.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.app_theme_color_999999
                    )
                )
            }
        }
    }
}
