/*
 * Binds each parking-space entry into a row showing its name, its allowed parking period, the time
 * slots already booked and one action button. The button's label, colours and click handling
 * depend on the entry's status and, for free spaces, on its distance. Clicks from the detail
 * button and the action button go to the ParkItemListener supplied by the caller. The adapter
 * keeps no per-row state: the sidePark flag and the listener are fixed at construction.
 */
package city.foxshare.venus.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import city.foxshare.venus.R
import city.foxshare.venus.model.entity.ParkItemInfo
import city.foxshare.venus.ui.page.base.BaseRecyclerAdapter
import city.foxshare.venus.ui.page.base.RecyclerViewHolder
import com.qmuiteam.qmui.alpha.QMUIAlphaButton

/**
 * 首页车位列表适配器
 *
 */
class HomeParkItemAdapter(context: Context,
                          private val sidePark: Boolean = false,
                          list: ArrayList<ParkItemInfo>,
                          private val listener: ParkItemListener)
    : BaseRecyclerAdapter<ParkItemInfo>(context, list) {

    /**
     * Callbacks for the two row buttons. The detail button calls onInfoClick, and a free space's
     * action button calls either onReserve or onUse depending on the entry's dis value.
     */
    interface ParkItemListener {
        fun onUse(info: ParkItemInfo)
        fun onReserve(info: ParkItemInfo)
        fun onInfoClick(info: ParkItemInfo)
    }

    override fun getLayoutResId(viewType: Int): Int = R.layout.item_park_item1

    @SuppressLint("SetTextI18n")
    override fun bindItem(holder: RecyclerViewHolder?, position: Int, item: ParkItemInfo?) {
        // With no holder nothing is bound and the row keeps whatever its views last showed.
        if(holder == null) return
        val mTvName = holder.getView<TextView>(R.id.mTvName)
        val mTvPeriod = holder.getView<TextView>(R.id.mTvPeriod)
        val mTvAppointTime = holder.getView<TextView>(R.id.mTvAppointTime)
        val btnDetail = holder.getView<QMUIAlphaButton>(R.id.mBtnDetail)
        val btnOperate = holder.getView<QMUIAlphaButton>(R.id.mBtnOperate)

        // The views are looked up before this check, but they are only filled when the item is
        // non-null.
        item?.let {
            // 停车位名称
            mTvName.text = it.name
            // 可停时段
            mTvPeriod.text = if(it.startPeriod == null) {
                "可停时段:全时段"
            } else {
                "可停时段:${it.startPeriod}-${it.endPeriod}"
            }
            // 车位详情
            btnDetail.setOnClickListener { _ ->
                listener.onInfoClick(it)
            }

            val list = it.appointmentList
            // A null or empty appointment list hides the booked-slots line entirely, so it takes
            // no space in the row.
            if(list.isNullOrEmpty()) {
                mTvAppointTime.visibility = View.GONE
            } else {
                // Each booked slot goes on its own line under the header; for entries "a" and "b"
                // the text is the header, then "\na", then "\nb".
                var times = "已被预约时段："
                for(appointTime in list) {
                    times += "\n$appointTime"
                }
                mTvAppointTime.visibility = View.VISIBLE
                mTvAppointTime.text = times
            }

            // 可用车位
            when(it.status) {
                // Status 0 is a free space; status 1 is a reserved space, and any other value is
                // shown as occupied.
                0 -> {
                    // In side-park mode a free space only gets the idle label, and no click
                    // listener is set in this branch.
                    if(sidePark) {
                        btnOperate.text = "空闲中"
                    } else {
                        btnDetail.visibility = View.VISIBLE
                        // dis must be non-null here or the !! throws. A value above 500 shows
                        // reserve, so 800 gives "预约", while 500 or less gives "使用".
                        btnOperate.text = if(it.dis!! > 500) "预约" else "使用"
                        // dis is read again when the button is clicked, so the callback matches
                        // the label only while dis is unchanged.
                        btnOperate.setOnClickListener { _ ->
                            if(it.dis!! > 500) {
                                // 预约
                                listener.onReserve(it)
                            } else {
                                // 使用
                                listener.onUse(it)
                            }
                        }
                    }
                }
                1 -> {
                    // 预约中
                    btnDetail.visibility = View.GONE
                    btnOperate.text = "预约中"
                    // Clearing the listener stops a recycled row from firing the previous item's
                    // action on a reserved space.
                    btnOperate.setOnClickListener(null)
                    // A reserved space gets the gray background and gray text to mark the button
                    // as inactive.
                    btnOperate.background = ContextCompat.getDrawable(context, R.drawable.btn_gray_bg)
                    btnOperate.setTextColor(ContextCompat.getColor(context, R.color.app_theme_color_999999))
                }
                else -> {
                    // 占用
                    btnDetail.visibility = View.GONE
                    btnOperate.text = "占用中"
                    // Occupied spaces are handled like reserved ones: the listener is cleared and
                    // the same gray styling is applied.
                    btnOperate.setOnClickListener(null)
                    btnOperate.background = ContextCompat.getDrawable(context, R.drawable.btn_gray_bg)
                    btnOperate.setTextColor(ContextCompat.getColor(context, R.color.app_theme_color_999999))
                }
            }
        }
    }
}
