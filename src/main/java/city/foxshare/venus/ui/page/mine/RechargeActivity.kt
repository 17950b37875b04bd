/*
 * Lets a signed-in user top up a balance by picking or typing an amount and choosing WeChat Pay or
 * Alipay. The data-bound layout gets the view model and a RechargeSubmitter. submit() reads the
 * amount field and the payType that the radio group listener keeps. It asks the view model for a
 * server order, then hands the returned parameters to the matching pay SDK builder. Either SDK's
 * success callback ends in onRechargeSuccess, which posts a change flag and closes the screen.
 */
package city.foxshare.venus.ui.page.mine

import android.os.Bundle
import android.widget.RadioGroup
import android.widget.TextView

import city.foxshare.architecture.ui.page.BaseActivity
import city.foxshare.architecture.utils.toast.showToast
import city.foxshare.venus.R
import city.foxshare.venus.data.bean.WepayInfo
import city.foxshare.venus.data.http.OnDataCallback
import city.foxshare.venus.ui.state.AppViewModel
import city.foxshare.venus.ui.state.RechargeViewModel

import com.app.venus.pay.alipay.AliPay
import com.app.venus.pay.alipay.OnAliPayListener
import com.app.venus.pay.wechat.WeChatPay

import kotlinx.android.synthetic.main.activity_recharge.*

import unnamed.AppSession
import unnamed.DataBindingConfig

class RechargeActivity : BaseActivity() {

    private lateinit var rechargeViewModel: RechargeViewModel
    /**
     * 0 selects WeChat Pay and 1 selects Alipay. It stays 0 until the radio group reports a
     * change, so WeChat Pay is the default.
     */
    private var payType: Int = 0

    override fun getDataBindingConfig(): DataBindingConfig {
        // This reads the lateinit rechargeViewModel, so initViewModel has to run first. The
        // submitter passed as a binding parameter is the object the layout calls to submit.
        return DataBindingConfig(R.layout.activity_recharge, 5, rechargeViewModel)
            .addBindingParam(3, RechargeSubmitter())
    }

    override fun initViewModel() {
        rechargeViewModel = getActivityViewModel(RechargeViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
        setupAmountLabels()
    }

    private fun setupViews() {
        toolbar.title = "会员充值"
        toolbar.setNavigationOnClickListener { onBackPressed() }
        // Any checked id other than these two buttons leaves payType unchanged.
        rg_pay_type.setOnCheckedChangeListener { _: RadioGroup?, checkedId: Int ->
            when (checkedId) {
                R.id.rb_wepay -> payType = 0
                R.id.rb_alipay -> payType = 1
            }
        }
    }

    private fun setupAmountLabels() {
        val labels = ArrayList<String>()
        labels.add("￥10")
        labels.add("￥30")
        labels.add("￥50")
        labels.add("￥100")
        labels.add("￥200")
        labels.add("￥300")
        this.labels.setLabels(labels)
        // The label's data is its text. Stripping the currency sign turns "￥50" into "50", so the
        // amount field holds a bare number.
        this.labels.setOnLabelSelectChangeListener { label: TextView?, data: Any?, isSelect: Boolean, position: Int ->
            val amount = data as String
            et_amount.setText(amount.replace("￥", ""))
        }
    }

    private fun requestWeChatOrder(amount: String) {
        val params: MutableMap<String, String> = HashMap()
        // The !! throws if no user info is stored, so this path assumes a logged-in session.
        params["foxUserId"] = AppSession.getUserInfo()?.id!!
        params["rechargeMoney"] = amount
        // A successful response with a null order does nothing. A failure shows the server's
        // message.
        rechargeViewModel.rechargeWePay(params, object : OnDataCallback<WepayInfo?> {
            override fun onSuccess(data: WepayInfo?, msg: String?) {
                if (data != null) startWeChatPay(data)
            }

            override fun onFail(code: Int, msg: String) {
                showToast(this@RechargeActivity, msg)
            }
        })
    }

    private fun startWeChatPay(wepayInfo: WepayInfo) {
        // Each builder field is copied from the server's WepayInfo. The listener shows every
        // message, and only state 1 counts as a completed recharge.
        WeChatPay.Builder(this)
            .appId(wepayInfo.appid)
            .nonceStr(wepayInfo.noncestr)
            .packageValue(wepayInfo.packages)
            .partnerId(wepayInfo.partnerid)
            .prepayId(wepayInfo.prepayid)
            .sign(wepayInfo.sign)
            .timeStamp(wepayInfo.timestamp)
            .listener { state: Int, message: String ->
                showToast(this, message)
                if (state == 1) onRechargeSuccess()
            }
            .build()
    }

    private fun requestAliPayOrder(amount: String) {
        val params: MutableMap<String, String> = HashMap()
        params["foxUserId"] = AppSession.getUserInfo()?.id!!
        params["rechargeMoney"] = amount
        // The server returns the order string for Alipay. A null string does nothing.
        rechargeViewModel.rechargeAliPay(params, object : OnDataCallback<String?> {
            override fun onSuccess(data: String?, msg: String?) {
                if (data != null) startAliPay(data)
            }

            override fun onFail(code: Int, msg: String) {
                showToast(this@RechargeActivity, msg)
            }
        })
    }

    private fun startAliPay(orderInfo: String) {
        AliPay.Builder(this)
            .orderInfo(orderInfo)
            .listener(object : OnAliPayListener {
                override fun onAliPay(resultStatus: String?, result: String?, msg: String) {
                    // Only status 9000 completes the recharge. Every other status, 6001 included,
                    // just shows the message.
                    when (resultStatus) {
                        "9000" -> onRechargeSuccess()
                        "6001" -> showToast(this@RechargeActivity, msg)
                        else -> showToast(this@RechargeActivity, msg)
                    }
                }
            })
            .loading(true)
            .build()
    }

    /**
     * Clears the field and posts true under isRechargeChange so AppViewModel observers can
     * refresh, then finishes the activity.
     */
    private fun onRechargeSuccess() {
        showToast(this, "充值成功")
        et_amount.setText("")
        AppViewModel.postBoolean("isRechargeChange", true)
        finish()
    }

    inner class RechargeSubmitter {
        /**
         * Only emptiness is checked, and the text is sent as typed, so "30" becomes
         * rechargeMoney=30. A payType other than 0 or 1 does nothing.
         */
        fun submit() {
            when {
                et_amount.text.toString().isEmpty() -> {
                    showToast(this@RechargeActivity, "请选择或输入充值金额")
                }
                payType == 0 -> { // 微信支付
                    requestWeChatOrder(et_amount.text.toString())
                }
                payType == 1 -> { // 支付宝支付
                    requestAliPayOrder(et_amount.text.toString())
                }
            }
        }
    }

}
