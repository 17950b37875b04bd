/*
 * Renders the user's own parking spaces. bind maps each item's status to a status badge and to one
 * of two button sets, then reports taps to OnMyParkActionListener as numeric action codes. The
 * status values are first written into four adapter-wide fields and then passed to bindStatus and
 * bindButtons. Those fields therefore carry data only within a single bind call.
 */
package city.foxshare.venus.ui.page.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import city.foxshare.architecture.ui.databinding.binding_recyclerview.adapter.SimpleDataBindingAdapter
import city.foxshare.venus.R
import city.foxshare.venus.data.bean.MyParkItemInfo
import city.foxshare.venus.databinding.ItemMyparkBinding

/**
 * @describe 我的车位适配器
 */
class MyParkAdapter(private val context: Context, private val listener: OnMyParkActionListener) :
    SimpleDataBindingAdapter<MyParkItemInfo, ItemMyparkBinding>(context, R.layout.item_mypark, DiffUtils.myParkInfoItemCallback) {

    /**
     * 状态背景
     */
    private var iconId: Int = 0

    /**
     * 字体颜色
     */
    private var colorId: Int = 0

    /**
     * 状态文字
     */
    private var buttonText: String = ""

    /**
     * 按钮状态
     */
    private var buttonEnabled: Boolean = false

    @SuppressLint("SetTextI18n")
    override fun bind(binding: ItemMyparkBinding?, b: MyParkItemInfo?, holder: RecyclerView.ViewHolder?) {

        // Both binding and item must be non-null, or the row is left as it was.
        if (binding != null && b != null) binding.run {
            // 绑定数据
            itemInfo = b

            // 停车位编号
            tvName.text = b.foxParkName + b.foxParkItemName

            // 根据状态显示操作按钮
            when (b.status) {
                // Each branch sets all four fields, so nothing from the previously bound row leaks
                // in. Example: status 2 yields the unusable icon, orange text, label "占用" and
                // buttonEnabled false.
                0 -> {

                    iconId = R.drawable.ic_status_usable
                    colorId = R.color.color_2A97F4
                    buttonText = "可用"
                    buttonEnabled = true
                }
                1 -> {

                    iconId = R.drawable.ic_status_booked
                    colorId = R.color.color_FF4F50
                    buttonText = "预约"
                    buttonEnabled = true
                }
                else -> {

                    iconId = R.drawable.ic_status_unusable
                    colorId = R.color.color_F5A623
                    buttonText = "占用"
                    buttonEnabled = false
                }
            }

            // 可停车时段
            val startPeriod = b.startPeriod
            // A null or empty startPeriod means the space has no time limit and gets the all-day
            // label. Otherwise start and end are joined with a dash.
            if (startPeriod.isNullOrEmpty()) {
                tvTime.text = "可停时段：全时段"
            } else {
                tvTime.text = "可停时段：${b.startPeriod}-${b.endPeriod}"
            }
            // Tapping the time text sends action 14, outside the button set chosen by status.
            tvTime.setOnClickListener { listener.onAction(b, 14) }

            // 绑定按钮
            bindStatus(binding, iconId, colorId, buttonText)
            bindButtons(binding, b, buttonEnabled)
        }
    }

    /**
     * @describe 绑定按钮
     */
    private fun bindButtons(binding: ItemMyparkBinding, item: MyParkItemInfo, enabled: Boolean) {

        // 开锁
        binding.btnOpen.visibility = if (enabled) View.VISIBLE else View.GONE
        // The two button pairs exclude each other. When enabled, open (10) and lock (11) are shown
        // and call (12) and change (13) are hidden; when disabled, the reverse. Listeners are
        // attached even to hidden buttons, so visibility alone decides what can be tapped.
        binding.btnOpen.setOnClickListener { listener.onAction(item, 10) }

        // 上锁
        binding.btnLock.visibility = if (enabled) View.VISIBLE else View.GONE
        binding.btnLock.setOnClickListener { listener.onAction(item, 11) }

        // 呼叫
        binding.btnCall.visibility = if (enabled) View.GONE else View.VISIBLE
        binding.btnCall.setOnClickListener { listener.onAction(item, 12) }

        // 更换
        binding.btnChange.visibility = if (enabled) View.GONE else View.VISIBLE
        binding.btnChange.setOnClickListener { listener.onAction(item, 13) }
    }

    /**
     * @describe 绑定状态
     */
    private fun bindStatus(binding: ItemMyparkBinding, iconId: Int, colorId: Int, text: String) {

        binding.tvStatus.text = text
        binding.tvStatus.background = ContextCompat.getDrawable(context, iconId)
        binding.tvStatus.setTextColor(ContextCompat.getColor(context, colorId))
    }

    /**
     * @describe 车位操作监听器
     */
    interface OnMyParkActionListener {
        /**
         * buttonId is 10 open, 11 lock, 12 call, 13 change or 14 time period.
         */
        fun onAction(item: MyParkItemInfo, buttonId: Int)
    }
}
