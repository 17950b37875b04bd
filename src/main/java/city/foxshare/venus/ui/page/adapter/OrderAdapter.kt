/*
 * Renders order rows. bind maps orderStatus to a coloured status badge and six button-visibility
 * flags, stores them in adapter fields, then hands them to bindStatus and bindActions. Every
 * button tap passes through ClickThrottle.isAllowed() before it reaches OnOrderActionListener with
 * an action code from 10 to 15. The fields are adapter-wide and are written and read within one
 * bind call.
 */
package city.foxshare.venus.ui.page.adapter

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import city.foxshare.architecture.ui.databinding.binding_recyclerview.adapter.SimpleDataBindingAdapter
import city.foxshare.venus.R
import city.foxshare.venus.data.bean.OrderInfo
import city.foxshare.venus.databinding.ItemOrderBinding
import unnamed.ClickThrottle

/**
 * @describe 订单适配器
 */
class OrderAdapter(private val context: Context, private val listener: OnOrderActionListener) :
    SimpleDataBindingAdapter<OrderInfo, ItemOrderBinding>(context, R.layout.item_order, DiffUtils.orderInfoItemCallback) {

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
    private var statusText: String = ""

    /**
     * 取消状态
     */
    private var canCancel: Boolean = false

    /**
     * 结束状态
     */
    private var canEnd: Boolean = false

    /**
     * 付款状态
     */
    private var canPay: Boolean = false

    /**
     * 分享状态
     */
    private var canShare: Boolean = false

    /**
     * 导航状态
     */
    private var canNavigate: Boolean = false

    /**
     * 开锁状态
     */
    private var canOpen: Boolean = false

    /**
     * Receives the row's binding, item and holder; the holder is not used here.
     */
    override fun bind(binding: ItemOrderBinding?, b: OrderInfo?, holder: RecyclerView.ViewHolder?) {

        // A null binding leaves the row untouched; a null item throws at the !! that follows.
        binding?.run {
            // 绑定数据
            orderInfo = b!!

            // 根据状态显示操作按钮
            when (b.orderStatus) {
                // Status 0 (not started) is the only state that can be cancelled, navigated to or
                // unlocked. Sharing also needs orderType 1. Example: status 0 with orderType 2
                // shows cancel, navigate and open but not share.
                0 -> {

                    iconId = R.drawable.ic_status_usable
                    colorId = R.color.color_2A97F4
                    statusText = "未开始"

                    canCancel = true
                    canEnd = false
                    canPay = false
                    canShare = b.orderType == 1
                    canNavigate = true
                    canOpen = true
                }
                // In progress: the end button is the only one visible.
                1 -> {

                    iconId = R.drawable.ic_status_booked
                    colorId = R.color.color_FF4F50
                    statusText = "进行中"

                    canCancel = false
                    canEnd = true
                    canPay = false
                    canShare = false
                    canNavigate = false
                    canOpen = false
                }
                // Statuses 2, 4, 5 and 7 share the grey unusable icon and orange text, and all
                // hide every button, so only the label tells them apart.
                2 -> {

                    iconId = R.drawable.ic_status_unusable
                    colorId = R.color.color_F5A623
                    statusText = "已完成"

                    canCancel = false
                    canEnd = false
                    canPay = false
                    canShare = false
                    canNavigate = false
                    canOpen = false
                }
                3 -> {

                    // The exception status is the only one with its own icon and colour; it also
                    // hides every button.
                    iconId = R.drawable.ic_status_exception
                    colorId = R.color.color_FF5004
                    statusText = "异常"

                    canCancel = false
                    canEnd = false
                    canPay = false
                    canShare = false
                    canNavigate = false
                    canOpen = false
                }
                4 -> {

                    iconId = R.drawable.ic_status_unusable
                    colorId = R.color.color_F5A623
                    statusText = "已取消"

                    canCancel = false
                    canEnd = false
                    canPay = false
                    canShare = false
                    canNavigate = false
                    canOpen = false
                }
                5 -> {

                    iconId = R.drawable.ic_status_unusable
                    colorId = R.color.color_F5A623
                    statusText = "上锁中"

                    canCancel = false
                    canEnd = false
                    canPay = false
                    canShare = false
                    canNavigate = false
                    canOpen = false
                }
                // Awaiting payment: pay is the only button shown.
                6 -> {

                    iconId = R.drawable.ic_status_unusable
                    colorId = R.color.color_F5A623
                    statusText = "待支付"

                    canCancel = false
                    canEnd = false
                    canPay = true
                    canShare = false
                    canNavigate = false
                    canOpen = false
                }
                7 -> {

                    iconId = R.drawable.ic_status_unusable
                    colorId = R.color.color_F5A623
                    statusText = "已分享"

                    canCancel = false
                    canEnd = false
                    canPay = false
                    canShare = false
                    canNavigate = false
                    canOpen = false
                }
            }

            // 显示状态
            bindStatus(binding, iconId, colorId, statusText)
            // An orderStatus outside 0–7 matches no branch. The badge and flags passed here are
            // then whatever the previous bind call left in the fields.
            bindActions(
                binding, b, canCancel, canEnd, canPay, canShare, canNavigate, canOpen
            )
        }
    }

    /**
     * @describe 绑定操作
     */
    private fun bindActions(
        binding: ItemOrderBinding, item: OrderInfo, cancelEnabled: Boolean, endEnabled: Boolean,
        payEnabled: Boolean, shareEnabled: Boolean, naviEnabled: Boolean, openEnabled: Boolean
    ) {

        // 取消
        binding.btnCancel.visibility = if (cancelEnabled) View.VISIBLE else View.GONE
        // Listeners are attached to every button, hidden ones included, so visibility alone
        // decides what the user can reach. Each tap is dropped unless ClickThrottle.isAllowed()
        // returns true.
        binding.btnCancel.setOnClickListener {
            if (ClickThrottle.isAllowed()) listener.onAction(item, 10) }

        // 结束
        binding.btnEnd.visibility = if (endEnabled) View.VISIBLE else View.GONE
        binding.btnEnd.setOnClickListener {
            if (ClickThrottle.isAllowed()) listener.onAction(item, 11) }

        // 支付
        binding.btnPay.visibility = if (payEnabled) View.VISIBLE else View.GONE
        binding.btnPay.setOnClickListener {
            if (ClickThrottle.isAllowed()) listener.onAction(item, 12) }

        // 分享
        binding.btnShare.visibility = if (shareEnabled) View.VISIBLE else View.GONE
        binding.btnShare.setOnClickListener {
            if (ClickThrottle.isAllowed()) listener.onAction(item, 13) }

        // 导航
        binding.btnNavi.visibility = if (naviEnabled) View.VISIBLE else View.GONE
        binding.btnNavi.setOnClickListener {
            if (ClickThrottle.isAllowed()) listener.onAction(item, 14) }

        // 开锁
        binding.btnOpen.visibility = if (openEnabled) View.VISIBLE else View.GONE
        binding.btnOpen.setOnClickListener {
            if (ClickThrottle.isAllowed()) listener.onAction(item, 15) }
    }

    /**
     * @describe 绑定状态
     */
    private fun bindStatus(binding: ItemOrderBinding, iconId: Int, colorId: Int, text: String) {

        // The badge background and text colour are resolved from resource ids through the
        // adapter's context on every bind.
        binding.tvStatus.text = text
        binding.tvStatus.background = ContextCompat.getDrawable(context, iconId)
        binding.tvStatus.setTextColor(ContextCompat.getColor(context, colorId))
    }

    /**
     * @describe 订单监听器
     */
    interface OnOrderActionListener {
        /**
         * buttonId is 10 cancel, 11 end, 12 pay, 13 share, 14 navigate or 15 open.
         */
        fun onAction(order: OrderInfo, buttonId: Int)
    }
}
