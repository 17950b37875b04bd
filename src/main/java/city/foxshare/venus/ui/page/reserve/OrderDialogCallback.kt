/*
 * Fills an order-payment dialog with the order's number, time, type and price, lets the user pick
 * a payment channel, and hands the order back to ReservePlaceActivity. A single local payType,
 * captured by both the radio-group listener and the confirm button, carries the choice between
 * them.
 */
package city.foxshare.venus.ui.page.reserve

import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import city.foxshare.venus.R
import city.foxshare.venus.data.bean.OrderCreateInfo
import com.qmuiteam.qmui.alpha.QMUIAlphaButton
import unnamed.AppSession
import unnamed.OrderDialog

class OrderDialogCallback(
    val activity: ReservePlaceActivity,
    val info: OrderCreateInfo
): OrderDialog.OnBind {

    override fun onBind(dialog: OrderDialog, v: View) {
        //支付方式
        var payType = 0 //默认微信
        //绑定订单信息
        with(v) {
            findViewById<TextView>(R.id.tv_order_no).text = info.orderNum
            findViewById<TextView>(R.id.tv_order_time).text = info.createTime
            findViewById<TextView>(R.id.tv_order_type).text =
                if (info.orderType == 0) "即时停车" else "预约停车"
            findViewById<TextView>(R.id.tv_order_amount).text = "￥${info.originalPrice}"
        }
        //处理UI交互
        with(v) {
            val balance = findViewById<RadioButton>(R.id.rbBalance)
            val cost = info.originalPrice
            // Needs user info with a balance already in AppSession; the !! throws otherwise.
            val restMoney = AppSession.userInfo?.balance!!
            // Balance payment is hidden only when the price exceeds the balance: price 30 with
            // balance 20 hides it, price 20 with balance 20 keeps it.
            balance.visibility =
                if (cost > restMoney) View.GONE else View.VISIBLE
            balance.text = "余额: ${AppSession.userInfo?.balance!!}"
            //支付方式切换
            findViewById<RadioGroup>(R.id.rgPayType).setOnCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    R.id.rbAliPay -> payType = 1
                    R.id.rbBalance -> payType = 2
                    R.id.rbWeChat -> payType = 0
                }
            }
            //确认支付
            findViewById<QMUIAlphaButton>(R.id.btnConfirmPay).setOnClickListener {
                // The dialog closes before dispatching, whichever channel is chosen.
                dialog.dismiss()
                when (payType) {
                    0 -> activity.requestWeChatPrepay(info)
                    1 -> activity.requestAliPayOrder(info)
                    2 -> activity.payWithBalance(info)
                }
            }
        }
    }
}
