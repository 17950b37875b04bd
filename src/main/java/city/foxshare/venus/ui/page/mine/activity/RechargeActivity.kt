/*
 * Lets the user pick or type a recharge amount and a payment method, then pays in two steps: it
 * creates a recharge order through MineViewModel, then either starts WeChat payment with the order
 * number or requests an Alipay string for it. The payment outcome arrives as an orderPayType event
 * on EventBusManager, not through a callback. observeEventBus turns that event into success
 * (refresh event, toast, finish) or into a re-enabled amount field. The enabled flag of mEtMoney
 * acts as shared state: it is cleared when a recharge starts and set again on request failure or
 * an unfinished payment.
 */
package city.foxshare.venus.ui.page.mine.activity

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.widget.EditText
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import city.foxshare.venus.BR
import city.foxshare.venus.R
import city.foxshare.venus.http.OnDataCallback
import city.foxshare.venus.model.entity.Event
import city.foxshare.venus.model.entity.RechargeInfo
import city.foxshare.venus.model.entity.RechargeOrder
import city.foxshare.venus.model.logic.EventBusManager
import city.foxshare.venus.model.logic.UserManager
import city.foxshare.venus.ui.adapter.RechargeAdapter
import city.foxshare.venus.ui.page.base.MBaseActivity
import city.foxshare.venus.ui.page.mine.MineViewModel
import com.qmuiteam.qmui.alpha.QMUIAlphaButton
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView
import unnamed.DataBindingConfig
import unnamed.DialogHelper
import unnamed.PayHelper
import java.util.ArrayList
import java.util.HashMap

class RechargeActivity : MBaseActivity() {

    /**
     * 0 means WeChat and 1 means Alipay; it starts at 0, so WeChat is used until the Alipay radio
     * button is checked.
     */
    private var payType: Int = 0
    private lateinit var mViewModel: MineViewModel
    private val rechargeInfos: ArrayList<RechargeInfo> = ArrayList()
    /**
     * Built at field initialisation with this activity; it receives rechargeInfos once, in
     * initRechargeOptions.
     */
    private val adapter: RechargeAdapter = RechargeAdapter(this)

    override fun initViewModel() {
        // mViewModel is lateinit and is read by getDataBindingConfig and the recharge calls, so
        // this must run before them or Kotlin throws UninitializedPropertyAccessException.
        mViewModel = getActivityViewModel(
            MineViewModel::class.java
        )
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_recharge, 8, mViewModel)
            .addBindingParam(BR.adapter, adapter)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Every option is unchecked before the tapped one is checked, so exactly one shows
        // selected. Tapping position 2 checks "50" and writes "50" into the amount field, which is
        // also re-enabled in case an earlier attempt left it disabled.
        adapter.setOnItemClickListener { _, _, position ->
            for (item in rechargeInfos) {
                item.isChecked = false
            }
            rechargeInfos[position].isChecked = true
            adapter.notifyDataSetChanged()
            mEtMoney.setText(rechargeInfos[position].money)
            if (!mEtMoney.isEnabled) {
                mEtMoney.isEnabled = true
            }
        }
        initRechargeOptions()
        mTvAgree.movementMethod = LinkMovementMethod.getInstance()
        val str = "点击立即充值，即表示已阅读并同意《充值协议》"
        mTvAgree.text = buildAgreementText(str)
        mRgPayType.setOnCheckedChangeListener { _: RadioGroup?, checkId ->
            if (checkId == R.id.mRbAliypay) {
                payType = 1
            } else if (checkId == R.id.mRbWechat) {
                payType = 0
            }
        }
        mBtnRecharge.setOnClickListener {
            val money = mEtMoney.text.toString()
            // Only an empty field or the exact text "0" is rejected. Disabling the field keeps the
            // amount fixed while the order and payment are in flight.
            if (money.isNotEmpty() && money != "0") {
                mEtMoney.isEnabled = false
                createWechatRecharge(money)
            } else {
                showShortToast("请选择或输入充值金额")
            }
        }
        observeEventBus()
    }

    /**
     * Each of these getters calls findViewById on every access rather than caching the view.
     */
    private val mTvAgree: QMUISpanTouchFixTextView
        private get() = findViewById(R.id.mTvAgree)
    private val mEtMoney: EditText
        private get() = findViewById(R.id.mEtMoney)
    private val mRgPayType: RadioGroup
        private get() = findViewById(R.id.mRgPayType)
    private val mBtnRecharge: QMUIAlphaButton
        private get() = findViewById(R.id.mBtnRecharge)

    /**
     * 充值选项
     */
    private fun initRechargeOptions() {
        rechargeInfos.add(RechargeInfo("10"))
        rechargeInfos.add(RechargeInfo("20"))
        rechargeInfos.add(RechargeInfo("50"))
        rechargeInfos.add(RechargeInfo("100"))
        rechargeInfos.add(RechargeInfo("200"))
        rechargeInfos.add(RechargeInfo("500"))
        adapter.submitList(rechargeInfos)
    }

    /**
     * 构建协议点击区域
     */
    private fun buildAgreementText(text: String): SpannableString {
        val normalFgColor = ContextCompat.getColor(this, R.color.app_color_orange)
        val pressFgColor = ContextCompat.getColor(this, R.color.app_color_orange_pressed)
        val normalBgColor = ContextCompat.getColor(this, R.color.app_theme_color_transparent)
        val pressBgColor = ContextCompat.getColor(this, R.color.app_theme_color_transparent)
        val spanString = SpannableString(text)
        var searchFrom = 0
        val searchText = "《充值协议》"
        var start: Int
        var end: Int
        // Stores each match position in start and stops when indexOf returns -1. Moving searchFrom
        // to end spans each occurrence once; this text has exactly one.
        while (text.indexOf(searchText, searchFrom).also { start = it } > -1) {
            end = start + searchText.length
            val span = AgreementSpan(
                normalFgColor,
                pressFgColor,
                normalBgColor,
                pressBgColor,
                this,
                searchText
            )
            // With INCLUSIVE_EXCLUSIVE, text inserted at the span's start joins it and text at its
            // end does not.
            spanString.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            searchFrom = end
        }
        return spanString
    }

    /**
     * 支付逻辑
     */
    private fun observeEventBus() {
        // Only orderPayType events count. An Alipay result containing "3" asks the user whether
        // payment finished and trusts the answer. Any other data is split on ":". When the first
        // piece parses to 3, data containing "fail" (for example "3:fail") re-enables the field,
        // and any other status-3 result completes the recharge.
        EventBusManager.observe().observe(this) { event ->
            if (event.tag == "orderPayType") {
                if (event.data.toString().contains("alipay")) {
                    if (event.data.toString().contains("3")) {
                        DialogHelper.showDialog(
                            this,
                            message = "是否已完成订单支付？",
                            positiveText = "已支付",
                            positiveListener = { _, _ ->
                                onRechargeSuccess()
                            },
                            negativeText = "未完成",
                            negativeListener = { _, _ ->
                                mEtMoney.isEnabled = true
                            }
                        )
                    }
                } else {
                    val status = event.data.toString().split(":")
                    if (status[0].toInt() == 3) {
                        if (event.data.toString().contains("fail")) {
                            showShortToast("支付未完成！")
                            mEtMoney.isEnabled = true
                        } else {
                            onRechargeSuccess()
                        }
                    }
                }
            }
        }
    }

    private fun startPayment(orderNum: String) {
        // The 3 matches the status the orderPayType handler checks for.
        PayHelper.wechatPay(this, orderNum, 3)
    }

    private fun onRechargeSuccess() {
        // Posts refresh with empty data so observers elsewhere can reload, then clears the field
        // before finishing.
        EventBusManager.post(Event("refresh", ""))
        showShortToast("充值成功")
        mEtMoney.setText("")
        finish()
    }

    /**
     * 创建充值订单，按支付方式继续支付
     */
    private fun createWechatRecharge(money: String) {
        val params: MutableMap<String, String> = HashMap()
        // The double-bang throws if there is no user or id. foxUserName is added only when a name
        // exists.
        params["foxUserId"] = UserManager.getUser()?.id!!
        UserManager.getUser()?.userName?.let {
            params["foxUserName"] = it
        }
        // Sent as chargeMoney here, while the Alipay step sends the same amount as rechargeMoney.
        params["chargeMoney"] = money
        mViewModel.payWechatRechargeOrder(params, object : OnDataCallback<RechargeOrder?> {
            override fun onSuccess(obj: RechargeOrder?, msg: String?) {
                // A null order starts no payment. Otherwise payType picks WeChat (0) with the
                // order number, or Alipay (1), which needs a second request.
                if (obj != null) {
                    when (payType) {
                        0 -> startPayment(obj.orderNum)
                        1 -> createAliRecharge(money, obj.orderNum)
                    }
                }
            }

            // Request failures show the server message and re-enable the field so the user can
            // retry.
            override fun onFail(code: Int, msg: String) {
                showShortToast(msg)
                mEtMoney.isEnabled = true
            }
        })
    }

    /**
     * 阿里充值
     */
    private fun createAliRecharge(money: String, orderNum: String) {
        val params: MutableMap<String, String> = HashMap()
        params["foxUserId"] = UserManager.getUser()?.id!!
        params["rechargeMoney"] = money
        params["orderNumber"] = orderNum
        mViewModel.payAliRecharge(params, object : OnDataCallback<String> {
            override fun onSuccess(obj: String?, msg: String?) {
                if (obj != null) {
                    // The returned string goes to PayHelper.aliPay with 3, the value the Alipay
                    // branch of the event handler looks for.
                    PayHelper.aliPay(this@RechargeActivity, obj, 3)
                }
            }

            override fun onFail(code: Int, msg: String) {
                showShortToast(msg)
                mEtMoney.isEnabled = true
            }
        })
    }
}
