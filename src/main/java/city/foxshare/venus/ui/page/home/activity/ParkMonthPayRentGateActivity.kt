/*
 * Renews a monthly rental for a private parking spot: it loads the parks tied to the car named in
 * the launch extras, prices the chosen park for the chosen month count, creates an order and takes
 * payment by WeChat, Alipay or account balance. Control runs initView, loadParks, loadRentInfo,
 * bindRentInfo, and later the open button, loadOrderInfo, showPayDialog and one pay method.
 * parkItemId and monthAmount are the shared state that every price and order request reads.
 * Results from the external payment apps return through EventBusManager and are filtered in
 * observePayEvents, and each success path ends in onPaySuccess, which closes the screen.
 */
package city.foxshare.venus.ui.page.home.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.lifecycle.Observer

import city.foxshare.venus.R
import city.foxshare.venus.http.OnDataCallback
import city.foxshare.venus.model.entity.MonthRentInfo
import city.foxshare.venus.model.entity.PrivateParkInfo
import city.foxshare.venus.model.entity.PrivateParkOrderInfo
import city.foxshare.venus.model.logic.EventBusManager
import city.foxshare.venus.model.logic.UserManager
import city.foxshare.venus.ui.adapter.MonthParkAdapter
import city.foxshare.venus.ui.page.base.MBaseActivity
import city.foxshare.venus.ui.page.home.HomeViewModel

import com.qmuiteam.qmui.alpha.QMUIAlphaButton

import java.math.BigDecimal

import unnamed.DataBindingConfig
import unnamed.DialogHelper
import unnamed.LayoutDialog
import unnamed.PayHelper

class ParkMonthPayRentGateActivity : MBaseActivity() {
    /**
     * Month count sent as purchaseCount and monthAmount; the plus and minus buttons keep it at 1
     * or more.
     */
    private var monthAmount = 1

    /**
     * Stays 0 until loadParks succeeds, then holds the id of the selected park for the price and
     * order requests.
     */
    private var parkItemId = 0
    private var parkList: ArrayList<PrivateParkInfo> = ArrayList()
    private lateinit var mViewModel: HomeViewModel
    /**
     * Set only by a non-null loadRentInfo response, which is the only path into bindRentInfo, so
     * that method never reads it uninitialized.
     */
    private lateinit var monthRentInfo: MonthRentInfo

    private lateinit var carLicense: String
    private lateinit var foxParkId: String
    private lateinit var cityCode: String
    private lateinit var info: PrivateParkOrderInfo

    private fun payByAlipay(info: PrivateParkOrderInfo) {
        val map = HashMap<String, String>()
        // The double-bang throws if there is no current user or the user has no id, so a logged-in
        // user is a precondition for every pay request.
        map["payUserId"] = UserManager.getUser()?.id!!
        map["orderNum"] = info.orderNum
        mViewModel.payAliParkMonthOrder(map, object : OnDataCallback<String> {
            override fun onSuccess(url: String?, message: String?) {
                // A null URL is ignored silently, so nothing opens and no toast is shown.
                url?.let { openPay(it) }
            }

            override fun onFail(code: Int, msg: String) {
                // Code 203 is treated like a successful payment and closes the screen; every other
                // failure only shows its message and leaves the page open.
                if (code == 203) {
                    onPaySuccess()
                } else showShortToast(msg)
            }
        })
    }

    private fun payByBalance(info: PrivateParkOrderInfo) {
        val map = HashMap<String, String>()
        map["payUserId"] = UserManager.getUser()?.id!!
        map["orderNum"] = info.orderNum
        mViewModel.payBalanceParkMonthOrder(map, object : OnDataCallback<String> {
            override fun onSuccess(url: String?, message: String?) {
                // The returned string is ignored; a successful balance call alone counts as paid.
                onPaySuccess()
            }

            override fun onFail(code: Int, msg: String) {
                showShortToast(msg)
            }
        })
    }

    @SuppressLint("SetTextI18n")
    private fun bindRentInfo() {
        findViewById<TextView>(R.id.mTvTimeStart).text = monthRentInfo.startDate
        findViewById<TextView>(R.id.mTvTimeEnd).text = monthRentInfo.endDate
        findViewById<TextView>(R.id.mTvRule).text = monthRentInfo.priceRuleInfo
        // Rounds half up to two decimals, so a total of 12.345 shows as ￥12.35.
        findViewById<TextView>(R.id.mTvMoney).text = "￥${monthRentInfo.totalPrice.setScale(2, BigDecimal.ROUND_HALF_UP)}"
    }

    /**
     * Uses the current parkItemId and monthAmount, so the order matches the last price shown only
     * if no reload is still pending.
     */
    private fun loadOrderInfo() {
        val map = mapOf(
            "id" to parkItemId.toString(),
            "monthAmount" to monthAmount.toString()
        )
        mViewModel.createPrivateParkOrder(map, object : OnDataCallback<PrivateParkOrderInfo> {
            override fun onSuccess(data: PrivateParkOrderInfo?, message: String?) {
                if (data != null) {
                    // Kept in the field and also passed on directly to the dialog.
                    info = data
                    showPayDialog(info)
                } else {
                    showShortToast("获取数据出错了")
                    finish()
                }

            }

            override fun onFail(code: Int, msg: String) {
                showShortToast(msg)
                finish()
            }
        })
    }

    /**
     * Called again after each park selection and month change; each response overwrites
     * monthRentInfo and redraws the price block.
     */
    private fun loadRentInfo() {
        val map = mapOf(
            "foxUserItemId" to parkItemId.toString(),
            "purchaseCount" to monthAmount.toString()
        )
        mViewModel.fetchMonthRentInfo(map, object : OnDataCallback<MonthRentInfo> {
            override fun onSuccess(info: MonthRentInfo?, message: String?) {
                if (info != null) {
                    monthRentInfo = info
                    bindRentInfo()
                } else {
                    showShortToast("获取月租订单信息数据出错了")
                }
            }

            override fun onFail(code: Int, msg: String) {
                showShortToast(msg)
            }
        })
    }

    private fun loadParks() {
        val map: Map<String, String> = mapOf(
            "carLicense" to carLicense,
            "cityCode" to cityCode,
            "foxParkId" to foxParkId
        )
        mViewModel.fetchPrivateParkInfos(map, object : OnDataCallback<List<PrivateParkInfo>> {
            override fun onSuccess(list: List<PrivateParkInfo>?, message: String?) {
                // A null or empty list shows the error toast and closes.
                if (list != null && list.isNotEmpty()) {
                    parkList.addAll(list)
                    // The first park starts selected, which matches the parkItemId taken two lines
                    // below.
                    parkList.first().isSelected = true
                    mViewModel.privateParks.postValue(parkList)

                    parkItemId = parkList.first().id
                    loadRentInfo()
                } else {
                    showShortToast("获取数据出错了")
                    finish()
                }
            }

            override fun onFail(code: Int, msg: String) {
                showShortToast(msg)
                finish()
            }
        })
    }

    private fun onPaySuccess() {
        showShortToast("月租续费成功！")
        finish()
    }

    /**
     * Reads mViewModel, so initViewModel must have run first, or the lateinit access throws.
     */
    override fun getDataBindingConfig(): DataBindingConfig {
        // 8 and 1 are the layout's data binding variable ids
        return DataBindingConfig(R.layout.activity_park_month_rent_gate_pay, 8, mViewModel)
                .addBindingParam(1, MonthParkAdapter(this, object : MonthParkAdapter.OnSelectListener {
                    override fun onSelect(item: PrivateParkInfo, position: Int) {
                        // Clears every other park and selects only the one whose id matches, so
                        // exactly one item stays selected even after repeated taps.
                        for (i in parkList) {
                            i.isSelected = item.id == i.id
                        }
                        mViewModel.privateParks.postValue(parkList)
                        // The busy flag is raised before the new price request; this page does not
                        // clear it itself.
                        mViewModel.busy.postValue(true)

                        parkItemId = item.id
                        loadRentInfo()
                    }
                }))
    }

    @SuppressLint("SetTextI18n", "SimpleDateFormat")
    private fun showPayDialog(info: PrivateParkOrderInfo) {
        val payDialog = LayoutDialog.show(this, R.layout.layout_pay) { dialog, view ->
            // 0 = WeChat, 1 = Alipay, 2 = balance
            var payType = 0
            view.findViewById<TextView>(R.id.tv_order_no).text = info.orderNum
            view.findViewById<TextView>(R.id.tv_order_time).text = info.createTime
            view.findViewById<TextView>(R.id.tv_order_type).text = "月租缴费"
            view.findViewById<TextView>(R.id.tv_order_amount).text =
                    "￥${info.totalPrice!!.setScale(2, BigDecimal.ROUND_HALF_UP)}"
            val rbBalance = view.findViewById<RadioButton>(R.id.rb_balance)
            // Together with the next line the button is visible exactly when it starts checked:
            // with a total of 30 and a balance of 25 it is hidden and payment falls back to
            // WeChat, while with a balance of 50 it is shown and chosen.
            rbBalance.visibility =
                    if (info.totalPrice!! > UserManager.getUser()?.unionBalance!!) View.GONE else View.VISIBLE
            rbBalance.isChecked = UserManager.getUser()?.unionBalance!! >= info.totalPrice!!
            rbBalance.text = "余额: ${UserManager.getUser()?.unionBalance}"
            // Set by hand because the change listener is attached below, after isChecked, and so
            // never sees this first selection.
            payType = if (rbBalance.isChecked) 2 else 0
            view.findViewById<RadioGroup>(R.id.rg_pay_type).setOnCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    R.id.rb_aliypay -> payType = 1
                    R.id.rb_balance -> payType = 2
                    R.id.rb_wechat -> payType = 0
                }
            }
            view.findViewById<QMUIAlphaButton>(R.id.btn_pay).setOnClickListener {
                // The dialog closes before payment starts, so a failed payment leaves the user on
                // the page with no dialog open.
                dialog.dismiss()
                when (payType) {
                    0 -> payByWechat(info)
                    1 -> payByAlipay(info)
                    2 -> payByBalance(info)
                }
            }
        }
        // Cancelling only closes the dialog; the order created on the server is not touched.
        payDialog.setCancelButton("返回")
        payDialog.setTitle("订单支付")
    }

    override fun initView(savedInstanceState: Bundle?) {
        // All three extras are required; a launch without them throws here, so Launcher.start is
        // the expected entry point.
        carLicense = intent.getStringExtra("carLicense")!!
        cityCode = intent.getStringExtra("cityCode")!!
        foxParkId = intent.getStringExtra("foxParkId")!!

        findViewById<TextView>(R.id.mTvLicense).text = carLicense
        loadParks()

        // Creates a new order on every tap, each one followed by its own pay dialog.
        findViewById<QMUIAlphaButton>(R.id.mBtnOpen).setOnClickListener {
            loadOrderInfo()
        }

        findViewById<TextView>(R.id.mTvValue).text = monthAmount.toString()
        // No upper bound is applied; each step requests a fresh price.
        findViewById<TextView>(R.id.mBtnPlus).setOnClickListener {
            monthAmount++
            findViewById<TextView>(R.id.mTvValue).text = monthAmount.toString()
            loadRentInfo()
        }
        findViewById<TextView>(R.id.mBtnReduce).setOnClickListener {
            // Values above 2 drop by one and anything else resets to 1, so 3 becomes 2, 2 becomes
            // 1 and 1 stays 1; the price is reloaded even when the count is unchanged.
            if (monthAmount > 2) monthAmount--
            else monthAmount = 1
            findViewById<TextView>(R.id.mTvValue).text = monthAmount.toString()
            loadRentInfo()
        }

        observePayEvents()
    }

    private fun observePayEvents() {
        // Bound to this activity's lifecycle, so events stop arriving once the screen is
        // destroyed.
        EventBusManager.observe().observe(this, Observer {
            if (it.tag == "orderPayType") {
                // Alipay results arrive as text containing "alipay"; only those with 7, the
                // request code passed to PayHelper.aliPay, are handled, and the user is asked to
                // confirm payment.
                if (it.data.toString().contains("alipay")) {
                    if (it.data.toString().contains("7")) DialogHelper.showDialog(this@ParkMonthPayRentGateActivity, null,
                            "是否已完成订单支付？", "已支付",
                            { _, _ -> onPaySuccess() }, "未完成")
                } else {
                    // Expects the text to start with a numeric type before the first colon, such
                    // as "7:fail"; text without "fail" counts as success.
                    val arr = it.data.toString().split(":")
                    val type = arr[0].toInt()
                    // Only type 7 results are handled; other types, such as the 6 of the gate
                    // order page below this one, are ignored.
                    if (type == 7) {
                        if (it.data.toString().contains("fail")) showShortToast("支付未完成！")
                        else onPaySuccess()
                    }
                }
            }
        })
    }

    override fun initViewModel() {
        // Uses the activity-scoped HomeViewModel, whose privateParks and busy values the layout
        // and the adapter share.
        mViewModel = getActivityViewModel(HomeViewModel::class.java)
    }

    companion object Launcher {
        /**
         * Fills the three extras that initView reads.
         */
        fun start(context: Context, carLicense: String, cityCode: String, foxParkId: String) {
            val intent = Intent(context, ParkMonthPayRentGateActivity::class.java)
            intent.putExtra("carLicense", carLicense)
            intent.putExtra("cityCode", cityCode)
            intent.putExtra("foxParkId", foxParkId)
            context.startActivity(intent)
        }
    }

    private fun payByWechat(info: PrivateParkOrderInfo) {
        // Request code 7 is this page's code for both WeChat and Alipay, apart from the 6 of the
        // gate order page that opened it.
        PayHelper.wechatPay(this, info.orderNum, 7)
    }

    /**
     * The URL is the one returned by payAliParkMonthOrder, and the result later comes back as an
     * orderPayType event.
     */
    private fun openPay(url: String) {
        PayHelper.aliPay(this, url, 7)
    }
}
