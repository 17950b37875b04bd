package city.foxshare.venus.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import city.foxshare.venus.R
import city.foxshare.venus.databinding.ItemOrderBinding
import city.foxshare.venus.model.entity.OrderInfo
import com.kunminx.binding_recyclerview.adapter.SimpleDataBindingAdapter
import java.math.RoundingMode
import unnamed.ClickGuard

/**
 * Lists orders with a status badge and the actions the status allows, reported to
 * OrderActionListener by code: 10 cancel, 11 end, 12 pay, 13 share, 14 navigate, 15 unlock.
 * A not-started order (0) offers navigate, share (reservations only), unlock and cancel in the
 * button row; an order in progress (1) offers end, an unpaid one (6) pay, and a pay-first order
 * awaiting payment (8) pay and cancel, in the bottom row. Other statuses offer nothing.
 */
class OrderAdapter(private val context: Context, private val listener: OrderActionListener) :
    SimpleDataBindingAdapter<OrderInfo, ItemOrderBinding>(context, R.layout.item_order, DiffUtils.getOrderInfoItemCallback()) {

    interface OrderActionListener {
        fun onOrderAction(item: OrderInfo, action: Int)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindItem(binding: ItemOrderBinding?, item: OrderInfo?, holder: RecyclerView.ViewHolder?) {
        if (binding == null || item == null) return
        binding.info = item
        binding.mTvName.text = "${item.foxParkName ?: ""}${item.foxParkItemName ?: ""}"
        binding.mTvAddress.text = item.cityName ?: ""
        binding.mTvNo.text = item.orderNum ?: ""
        binding.mTvTime.text = if (item.orderEndTime.isNullOrEmpty()) item.orderStartTime ?: item.createTime ?: ""
        else "${item.orderStartTime ?: ""}至${item.orderEndTime}"
        binding.mTvType.text = when (item.orderType) {
            0 -> "立即停车"
            1 -> "预约停车"
            else -> ""
        }
        // Like the pay dialog: a status 8 order shows its original price, any other the actual one.
        val price = if (item.orderStatus == 8) item.originalPrice else item.actualPrice
        binding.mTvMoney.text = "￥" + (price?.setScale(2, RoundingMode.HALF_UP)?.toString() ?: "0.00")

        var canCancel = false
        var canEnd = false
        var canPay = false
        var canShare = false
        var canNavigate = false
        var canOpen = false
        when (item.orderStatus) {
            0 -> {
                bindStatus(binding, R.drawable.ic_status_usable, R.color.color_2A97F4, "未开始")
                canCancel = true
                canShare = item.orderType == 1
                canNavigate = true
                canOpen = true
            }
            1 -> {
                bindStatus(binding, R.drawable.ic_status_booked, R.color.color_FF4F50, "进行中")
                canEnd = true
            }
            2 -> bindStatus(binding, R.drawable.ic_status_unusable, R.color.color_F5A623, "已完成")
            3 -> bindStatus(binding, R.drawable.ic_status_exception, R.color.color_FF5004, "异常")
            4 -> bindStatus(binding, R.drawable.ic_status_unusable, R.color.color_F5A623, "已取消")
            5 -> bindStatus(binding, R.drawable.ic_status_unusable, R.color.color_F5A623, "上锁中")
            6 -> {
                bindStatus(binding, R.drawable.ic_status_unusable, R.color.color_F5A623, "待支付")
                canPay = true
            }
            7 -> bindStatus(binding, R.drawable.ic_status_unusable, R.color.color_F5A623, "已分享")
            8 -> {
                bindStatus(binding, R.drawable.ic_status_unusable, R.color.color_F5A623, "待支付")
                canPay = true
                canCancel = true
            }
            else -> bindStatus(binding, R.drawable.ic_status_unusable, R.color.color_F5A623, "")
        }

        // Button row of a not-started order.
        bindAction(binding.mBtnNav, canNavigate, item, 14)
        bindAction(binding.mBtnSharePark, canShare, item, 13)
        bindAction(binding.mBtnOpen, canOpen, item, 15)
        bindAction(binding.mBtnCancel, canCancel && item.orderStatus == 0, item, 10)
        // Bottom row: one main action (end or pay), with cancel beside pay where allowed.
        binding.mBtnSingle.text = if (canEnd) "结束订单" else "继续支付"
        bindAction(binding.mBtnSingle, canEnd || canPay, item, if (canEnd) 11 else 12)
        bindAction(binding.mBtnSingleCancel, canPay && canCancel, item, 10)
    }

    private fun bindAction(button: View, enabled: Boolean, item: OrderInfo, action: Int) {
        button.visibility = if (enabled) View.VISIBLE else View.GONE
        button.setOnClickListener { if (ClickGuard.isClickAllowed()) listener.onOrderAction(item, action) }
    }

    private fun bindStatus(binding: ItemOrderBinding, iconId: Int, colorId: Int, text: String) {
        binding.mTvStatus.text = text
        binding.mTvStatus.background = ContextCompat.getDrawable(context, iconId)
        binding.mTvStatus.setTextColor(ContextCompat.getColor(context, colorId))
    }
}
