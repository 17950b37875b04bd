/*
 * Fills the payment bottom sheet for one order and hands the chosen payment to the activity.
 * onBindView writes the order fields and hides the balance option when the price exceeds the
 * user's balance. It then shares one AtomicReference between two listeners: the radio-group
 * listener writes the choice, and the confirm button reads it after dismissing the sheet.
 */
package city.foxshare.venus.ui.page.mine

import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import city.foxshare.venus.R
import city.foxshare.venus.data.bean.OrderInfo
import com.qmuiteam.qmui.alpha.QMUIAlphaButton
import java.util.concurrent.atomic.AtomicReference
import unnamed.AppSession
import unnamed.BottomDialog

internal class OrderDetailBinder(private val activity: MyOrderActivity,
    private val orderInfo: OrderInfo) : BottomDialog.ViewBinder {

    override fun onBindView(dialog: BottomDialog, root: View) {
      // selected pay method: 0 = WeChat, 1 = Alipay, 2 = balance
      val payChoice = AtomicReference<Int?>(0)
      root.findViewById<TextView>(R.id.tv_order_no).apply {
        text = orderInfo.orderNum
      }
      root.findViewById<TextView>(R.id.tv_order_time).apply {
        text = orderInfo.createTime
      }
      root.findViewById<TextView>(R.id.tv_order_type).apply {
        // Only type 0 shows as instant parking; every other value, including unknown ones, shows
        // as reserved.
        text = when (orderInfo.orderType) {
          0 -> "即时停车"
          else -> "预约停车"
        }
      }
      root.findViewById<TextView>(R.id.tv_order_amount).apply {
        text = "￥" + orderInfo.actualPrice.toString()
      }
      root.findViewById<RadioButton>(R.id.pay_by_balance).apply {
        // Equal amounts keep the option visible. For example, a balance of 12.5 with a price of
        // 12.5 shows it, while a price of 12.6 hides it.
        visibility = when (orderInfo.actualPrice > AppSession.getUserInfo()?.balance!!) {
          true -> View.GONE
          false -> View.VISIBLE
        }
        text = "余额: ${AppSession.getUserInfo()?.balance!!}"
      }
      root.findViewById<RadioGroup>(R.id.radio_group).apply {
        setOnCheckedChangeListener(PayMethodChangeListener(payChoice))
      }
      root.findViewById<QMUIAlphaButton>(R.id.cd_pay_confirm).apply {
        setOnClickListener(PayConfirmListener(dialog, payChoice))
      }
    }

    class PayMethodChangeListener(private val choice: AtomicReference<Int?>) : RadioGroup.OnCheckedChangeListener {

      override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // A checked id not listed here leaves the previous choice unchanged.
        when (checkedId) {
          R.id.pay_by_wechat -> choice.set(0)
          R.id.pay_by_alipay -> choice.set(1)
          R.id.pay_by_balance -> choice.set(2)
        }
      }
    }

    private inner class PayConfirmListener(
        private val dialog: BottomDialog,
        private val choice: AtomicReference<Int?>
    ) : View.OnClickListener {

      override fun onClick(v: View?) {
        dialog.dismiss()
        // The sheet is already dismissed, so a null or unlisted value closes it without starting
        // any payment.
        when (choice.get()) {
          0 -> activity.callFetchWepayInfo(orderInfo)
          1 -> activity.callRequestAliPayOrder(orderInfo)
          2 -> activity.callConfirmPayment(orderInfo)
        }
      }
    }
  }
