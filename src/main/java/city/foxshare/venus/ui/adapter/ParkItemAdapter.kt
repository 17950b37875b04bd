/*
 * Binds parking-space rows for a picking screen. Each row lists the slots already reserved and
 * shows either an occupied or a reservable action. Choosing a reservable space posts an Event
 * tagged "parkItem" carrying the item through EventBusManager, then finishes the hosting Activity.
 * The item is therefore handed over through the event bus before this screen closes.
 */
package city.foxshare.venus.ui.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import city.foxshare.venus.R
import city.foxshare.venus.databinding.ItemParkItemBinding
import city.foxshare.venus.model.entity.Event
import city.foxshare.venus.model.entity.ParkItemInfo
import city.foxshare.venus.model.logic.EventBusManager
import com.kunminx.binding_recyclerview.adapter.SimpleDataBindingAdapter

class ParkItemAdapter(context: Context) :
    SimpleDataBindingAdapter<ParkItemInfo, ItemParkItemBinding>(
        context,
        R.layout.item_park_item,
        DiffUtils.getParkInfoItemCallback()
    ) {

    @SuppressLint("SetTextI18n")
    override fun onBindItem(
        binding: ItemParkItemBinding?,
        item: ParkItemInfo,
        holder: RecyclerView.ViewHolder?
    ) {
        // A non-recyclable holder is never reused for another item, so the styles and the click
        // listener set below stay with this row.
        holder?.setIsRecyclable(false)
        binding?.let {
            it.info = item
            //被预约时段
            if (!item.appointmentList.isNullOrEmpty()) {
                it.parkStatusText.visibility = View.VISIBLE
                var status = "已被预约时段："
                for (str in item.appointmentList!!) {
                    status += "\n$str"
                }
                it.parkStatusText.text = status
            } else {
                it.parkStatusText.visibility = View.GONE
            }
            //停车位使用中
            if (item.status == 2) {
                it.actionText.visibility = View.VISIBLE
                it.actionText.text = "占用中"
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
            } else {
                it.actionText.visibility = View.VISIBLE
                it.actionText.text = "可预约"
                it.actionText.background = ContextCompat.getDrawable(
                    mContext,
                    R.drawable.btn_bg_rec
                )
                it.actionText.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.app_theme_color_FFFFFF
                    )
                )
                // The listener goes on addParkBtn, not actionText, and is set only in the
                // reservable branch; occupied rows get no listener here.
                it.addParkBtn.setOnClickListener {
                    // The event is posted before finish so the item leaves before the Activity is
                    // torn down. mContext must be an Activity, or the cast throws on click.
                    EventBusManager.post(Event("parkItem", item))
                    //关闭界面
                    (mContext as Activity).finish()
                }
            }
        }
    }
}
