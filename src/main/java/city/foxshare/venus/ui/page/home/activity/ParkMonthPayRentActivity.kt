/*
 * Loads a monthly parking rental order by its order number and lets the user pay it by account
 * balance, Alipay or WeChat. The order number arrives through the launch intent, is fetched
 * through HomeViewModel, and is kept in info for display and for the pay dialog. The pay dialog
 * records a payment type and passes the order to one of three payment paths. A balance payment
 * finishes through its own server callback. Alipay and WeChat results come back as "orderPayType"
 * events that observePayEvents turns into a success exit or a toast.
 */
package city.foxshare.venus.ui.page.home.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import city.foxshare.venus.R
import city.foxshare.venus.http.OnDataCallback
import city.foxshare.venus.model.entity.Event
import city.foxshare.venus.model.entity.PrivateParkOrderInfo
import city.foxshare.venus.model.logic.EventBusManager
import city.foxshare.venus.model.logic.UserManager
import city.foxshare.venus.ui.page.base.MBaseActivity
import city.foxshare.venus.ui.page.home.HomeViewModel

import com.qmuiteam.qmui.alpha.QMUIAlphaButton

import java.math.BigDecimal

import kotlinx.android.synthetic.main.activity_park_month_rent_pay.*

import unnamed.LayoutDialog
import unnamed.LayoutDialog as BottomDialog
import unnamed.DialogHelper
import unnamed.DataBindingConfig
import unnamed.PayHelper

class ParkMonthPayRentActivity : MBaseActivity() {

    companion object {
        /**
         * 启动月租支付Activity
         *
         * @param context 上下文
         * @param orderNumber 订单编号
         */
        fun start(context: Context, orderNumber: String) {
            // The extra key "orderNumber" must match the key initView reads back.
            val intent = Intent(context, ParkMonthPayRentActivity::class.java)
            intent.putExtra("orderNumber", orderNumber)
            context.startActivity(intent)
        }
    }

    /**
     * Set in initViewModel and then read by getDataBindingConfig and loadOrderInfo; reading this
     * lateinit before it is set throws.
     */
    private lateinit var mViewModel: HomeViewModel
    private lateinit var orderNumber: String
    /**
     * Assigned only when the order fetch returns non-null data, which is why the pay button checks
     * isInitialized.
     */
    private lateinit var info: PrivateParkOrderInfo

    override fun getDataBindingConfig(): DataBindingConfig {
        // 8: 布局中绑定ViewModel的变量编号
        return DataBindingConfig(
            R.layout.activity_park_month_rent_pay,
            8,
            mViewModel
        )
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The !! throws if the extra is absent, so the page expects to be opened through start. An
        // empty number skips loading, shows the toast and leaves the page open without data.
        orderNumber = intent.getStringExtra("orderNumber")!!
        if (orderNumber.isNotEmpty()) {
            loadOrderInfo()
        } else {
            showShortToast("获取支付订单编号错误！")
        }
        // 支付
        mBtnOpen.setOnClickListener {
            // info is lateinit and only set after loadOrderInfo succeeds; tapping pay before that,
            // or after an empty order number, does nothing.
            if (::info.isInitialized) {
                showPayDialog(info)
            }
        }
        observePayEvents()
    }

    /**
     * 初始化ViewModel
     */
    override fun initViewModel() {
        mViewModel = getActivityViewModel(HomeViewModel::class.java)
    }

    /**
     * 订单支付事件观察
     */
    private fun observePayEvents() {
        // Only events tagged "orderPayType" are handled. Their data is read as text and matched by
        // substring.
        EventBusManager.observe().observe(this) { event: Event ->
            if ("orderPayType" == event.tag) {
                // For Alipay text, any "6" in the string opens a confirmation dialog. Only the
                // "已支付" button counts as success and closes the page, while "未完成" leaves it open.
                if (event.data.toString().contains("alipay")) {
                    if (event.data.toString().contains("6")) {
                        DialogHelper.showDialog(
                            this,
                            message = "是否已完成订单支付？",
                            positiveText = "已支付",
                            positiveListener = DialogInterface.OnClickListener { _, _ ->
                                showPaySuccess()
                            },
                            negativeText = "未完成")
                    }
                } else {
                    // The text before the first colon is parsed as the status. For example,
                    // "6:fail" gives 6 and contains "fail", so it shows the not-completed toast.
                    // Other text starting with "6:" counts as paid, and any other status is
                    // ignored.
                    val payStatus = event.data.toString().split(":")[0].toInt()
                    if (payStatus == 6) {
                        if (event.data.toString().contains("fail")) {
                            showShortToast("支付未完成！")
                        } else {
                            showPaySuccess()
                        }
                    }
                }
            }
        }
    }

    /**
     * 加载订单信息
     */
    private fun loadOrderInfo() {
        // If the server returns null data or fails, the page closes, so it is never left showing
        // an empty order.
        mViewModel.fetchPrivateParkOrder(mapOf(
            Pair("foxUserItemOrderNumber", orderNumber)),
            callback = object : OnDataCallback<PrivateParkOrderInfo> {
                override fun onSuccess(data: PrivateParkOrderInfo?, msg: String?) {
                    if (data != null) {
                        info = data
                        showOrderInfo()
                    } else {
                        showShortToast("获取数据出错了")
                        finish()
                    }
                }

                override fun onFail(code: Int, msg: String) {
                    showShortToast(msg)
                    finish()
                }

            }
        )
    }

    /**
     * 显示订单信息
     */
    @SuppressLint("SetTextI18n")
    private fun showOrderInfo() {
        // The amounts below use setScale(2, 4), where 4 is BigDecimal's half-up rounding: 12.345
        // becomes ￥12.35, and a null amount shows ￥0.00.
        mTvOrderNum.text = info.orderNum
        mTvParkName.text = info.foxParkName
        mTvParkItemName.text = info.foxParkItemName
        mTvLicense.text = info.carLicense
        mTvMonthStart.text = info.startTime
        mTvMonthEnd.text = info.endTime
        mTvMonthRule.text = info.priceRuleInfo
        // 租赁月数
        mTvTimeDiff.text = "${info.purchaseQuantity}月"
        // 订单总金额
        mTvMoneyOriginal.text = "￥${info.totalPrice?.setScale(2, 4) ?: BigDecimal(0.0).setScale(2, 4)}"
        // 会员减免
        mTvMoneyDiscount.text = "￥${info.discountMoney?.setScale(2, 4) ?: BigDecimal(0.0).setScale(2, 4)}"
        // 实际金额
        mTvMoney.text = "￥${info.actualPrice?.setScale(2, 4) ?: BigDecimal(0.0).setScale(2, 4)}"
    }

    /**
     * 支付成功
     */
    private fun showPaySuccess() {
        showShortToast("月租续费成功！")
        // This is the shared exit for a balance success, Alipay code 203 and a confirmed or
        // successful payment event.
        finish()
    }

    /**
     * 支付选择对话框
     */
    @SuppressLint("SetTextI18n", "SimpleDateFormat")
    private fun showPayDialog(
        orderInfo: PrivateParkOrderInfo
    ) {
        // 底部弹出对话框
        val dialog = LayoutDialog.show(
            this,
            R.layout.layout_pay,
            object: BottomDialog.ViewListener {
                override fun bindView(bottomDialog: BottomDialog, view: View) {
                    var payType = 0 // 0-微信支付 1-支付宝支付 2-余额支付
                    // 订单总计
                    val orderMoney = orderInfo.actualPrice?.setScale(2, 4) ?: BigDecimal(0.0).setScale(2, 4)
                    view.findViewById<TextView>(R.id.tv_order_no).text = orderInfo.orderNum
                    view.findViewById<TextView>(R.id.tv_order_time).text = orderInfo.createTime
                    view.findViewById<TextView>(R.id.tv_order_type).text = "月租缴费"
                    // The dialog charges actualPrice, the amount after the member discount, not
                    // totalPrice.
                    view.findViewById<TextView>(R.id.tv_order_amount).text = "￥${orderMoney}"
                    // 余额支付
                    val rbBalance = view.findViewById<RadioButton>(R.id.rb_balance)
                    // Example: an order of 30.00 with a balance of 50 shows the balance option
                    // checked. With a balance of 20, the option is hidden and unchecked, so the
                    // type stays 0 (WeChat).
                    rbBalance.visibility = if (orderMoney > UserManager.user?.unionBalance!!) View.GONE else View.VISIBLE
                    rbBalance.isChecked = UserManager.user?.unionBalance!! >= orderMoney
                    rbBalance.text = "余额: ${UserManager.user?.unionBalance}"
                    // The checked state is set before the change listener is attached, so the
                    // listener never reports it and this line has to sync payType by hand.
                    payType = if (rbBalance.isChecked) 2 else payType
                    // 支付方式选择
                    view.findViewById<RadioGroup>(R.id.rg_pay_type).setOnCheckedChangeListener { _, id ->
                        when (id) {
                            R.id.rb_balance -> payType = 2
                            R.id.rb_aliypay -> payType = 1
                            R.id.rb_wechat -> payType = 0
                        }
                    }
                    // 支付按钮
                    view.findViewById<QMUIAlphaButton>(R.id.btn_pay).setOnClickListener {
                        // The dialog is dismissed before payment starts, so it is already gone
                        // when a result or toast arrives.
                        bottomDialog.dismiss()
                        when (payType) {
                            2 -> {
                                payByBalance(orderInfo)
                            }
                            1 -> {
                                payByAlipay(orderInfo)
                            }
                            0 -> {
                                payWithWechat(orderInfo)
                            }
                        }
                    }
                }
            }
        )
        dialog.setCancelButton("返回")
        dialog.setTitle("订单支付")
    }

    /**
     * 余额支付
     */
    private fun payByBalance(
        orderInfo: PrivateParkOrderInfo
    ) {
        val params = HashMap<String, String>()
        // The payer is the current user, and the !! throws if no user is loaded.
        params["payUserId"] = UserManager.user?.id!!
        params["orderNum"] = orderInfo.orderNum
        mViewModel.payBalanceParkMonthOrder(
            params = params,
            callback = object : OnDataCallback<String> {
                // The returned data is ignored, and any success closes the page.
                override fun onSuccess(data: String?, msg: String?) {
                    showPaySuccess()
                }

                override fun onFail(code: Int, msg: String) {
                    showShortToast(msg)
                }
            }
        )
    }

    /**
     * 支付宝支付
     */
    private fun payByAlipay(orderInfo: PrivateParkOrderInfo) {
        val params = HashMap<String, String>()
        params["payUserId"] = UserManager.user?.id!!
        params["orderNum"] = orderInfo.orderNum
        mViewModel.payAliParkMonthOrder(
            params = params,
            callback = object : OnDataCallback<String> {
                override fun onSuccess(data: String?, msg: String?) {
                    // The returned string is handed to the Alipay SDK. A null string does nothing
                    // and shows no message.
                    if (data != null) {
                        payWithAlipay(data)
                    }
                }

                override fun onFail(code: Int, msg: String) {
                    // Code 203 is handled like a completed payment and closes the page instead of
                    // showing the message.
                    if (code == 203) {
                        showPaySuccess()
                    } else {
                        showShortToast(msg)
                    }
                }
            }
        )
    }

    /**
     * 微信支付
     *
     * @param orderInfo 订单信息
     */
    private fun payWithWechat(orderInfo: PrivateParkOrderInfo) {
        // 6 is the code this page's result handler reacts to, for WeChat as for Alipay.
        PayHelper.wechatPay(this, orderInfo.orderNum, 6)
    }

    /**
     * 支付
     *
     * @param alipay 支付宝订单字符串
     */
    private fun payWithAlipay(alipay: String) {
        // The outcome does not come back here. It arrives later as an "orderPayType" event handled
        // in observePayEvents.
        PayHelper.aliPay(this, alipay, 6)
    }

}
