/*
 * Shows the parking spot behind a device code and lets the user either unlock it directly or pay
 * for an order that lowers the lock. The activity starts from a device code, loads the spot's
 * info, and gates the open button on location permission, loaded data and a bound lock device. For
 * lock model 1 it creates an order, shows a pay dialog and, for some payment paths, queues tagged
 * background status checks whose outcome comes back as an event on the event bus. Other models go
 * straight to LockHelper, whose success callback ends in unlockSuccess.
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
import androidx.work.BackoffPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import city.foxshare.venus.R
import city.foxshare.venus.http.OnDataCallback
import city.foxshare.venus.model.entity.Event
import city.foxshare.venus.model.entity.OrderInfo
import city.foxshare.venus.model.entity.ParkInfo1
import city.foxshare.venus.model.logic.EventBusManager
import city.foxshare.venus.model.logic.UserManager
import city.foxshare.venus.ui.page.base.MBaseActivity
import city.foxshare.venus.ui.page.home.HomeViewModel
import city.foxshare.venus.utils.lock.LockHelper
import com.qmuiteam.qmui.alpha.QMUIAlphaButton
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import org.json.JSONException
import org.json.JSONObject
import unnamed.DialogHelper
import unnamed.PayHelper
import unnamed.LayoutDialog
import unnamed.LayoutDialog as gv0
import unnamed.DataBindingConfig
import unnamed.TipLoadingDialog

class ParkInfoActivity : MBaseActivity() {
    companion object {
        /**
         * The deviceNo extra is read back in initView with a non-null assertion and parsed as a
         * JSON object, so callers pass the JSON text, not a bare number.
         */
        fun start(context: Context, deviceNo: String) {
            Intent(context, ParkInfoActivity::class.java).apply {
                putExtra("deviceNo", deviceNo)
                context.startActivity(this)
            }
        }
    }

    private lateinit var mViewModel: HomeViewModel
    private lateinit var deviceNo: String
    /**
     * Assigned only by a successful loadParkInfo; the open button checks isInitialized before
     * using it.
     */
    private lateinit var info: ParkInfo1
    /**
     * Set when createOrder succeeds and read by the pay-status event handling; touching it before
     * an order exists throws because it is lateinit.
     */
    private lateinit var orderInfo: OrderInfo
    /**
     * Assigned by showPayDialog and used by the "orderPayStatusType" handler, so that event must
     * not arrive before the pay dialog has been shown.
     */
    private lateinit var dialog: gv0
    private lateinit var lockHelper: LockHelper

    override fun getDataBindingConfig(): DataBindingConfig {
        // 8 is the binding variable id of the view model
        return DataBindingConfig(R.layout.activity_park_info, 8, mViewModel)
    }

    override fun initViewModel() {
        mViewModel = getActivityViewModel(HomeViewModel::class.java)
    }

    override fun onDestroy() {
        // Stops pending order status checks so no result event arrives after the activity is gone;
        // only the work tagged "checkOrderStatus" is cancelled.
        cancelOrderStatusWork()
        this.lockHelper.onDestroy()

        super.onDestroy()
    }

    /**
     * The passed parkInfo is not read; after the one-second success tip closes, it posts the
     * order-added event and closes the screen.
     */
    fun unlockSuccess(parkInfo: ParkInfo1) {
        TipLoadingDialog.showTip(this, "开锁成功", TipLoadingDialog.TipType.SUCCESS).setTipTime(1000).setOnDismissListener {
            EventBusManager.post(Event("order", "add"))
            this.finish()
        }

    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra throws here, before any view setup.
        deviceNo = intent.getStringExtra("deviceNo")!!
        lockHelper = LockHelper(this, object : LockHelper.Callback {
            override fun onFailure(error: String) {
                showShortToast(error)
            }

            override fun onSuccess(deviceNo: String) {
                // The lock reports success with its own device number, but the screen's loaded
                // info is what is passed on.
                unlockSuccess(info)
            }

        })
        this.loadParkInfo()

        findViewById<QMUIAlphaButton>(R.id.mBtnOpen).setOnClickListener { btnOpen ->
            if (!hasLocationPermission()) {
                showShortToast("已拒绝授权【位置相关权限】，因无法进行位置判断不能使用【开锁】功能！")

                return@setOnClickListener
            }
            // info is lateinit and set only after loadParkInfo succeeds, so a tap before the data
            // arrives is ignored.
            if (!::info.isInitialized) {
                return@setOnClickListener
            }
            if (info.foxParkItem.deviceNo.isNullOrEmpty()) {
                showShortToast("此车位未绑定车锁设备")

                return@setOnClickListener
            }
            // Model 1 goes through the paid-order flow; any other value unlocks at once without an
            // order.
            if (info.foxPark.xlockModel == 1) {
                createOrder(info)
            } else {
                lockHelper.open(
                    info.foxParkItem.id.toString(),
                    info.cityCode,
                    info.cityName,
                    if (info.hasGate == 1) true else false
                )
            }
        }

        observeOrderEvents()
    }

    private fun observeOrderEvents() {
        // Observing with the activity as lifecycle owner means events are delivered only while it
        // is active and stop after it is destroyed.
        EventBusManager.observe().observe(this@ParkInfoActivity) { event: Event ->
            val tag = event.tag
            val data = event.data

            when {
                (tag == "orderPayType") -> {
                    // The match is a substring test on the data's text, so any payload whose text
                    // contains that digit starts a status check.
                    if (data.toString().contains("9")) {
                        this.enqueueOrderStatusCheck(this.orderInfo!!.orderNum.toString())
                    }
                }

                tag == "orderPayStatusType" -> {
                    dialog.g()

                    // The cast assumes this tag always carries a Boolean; true means the
                    // background check confirmed payment.
                    if (event.data as Boolean) {
                        showPaySuccessDialog()
                    } else {
                        // When the check fails, the user decides: claiming payment shows the
                        // success dialog, while declining cancels the order on the server.
                        DialogHelper.showDialog(this, message = "订单支付结果查询失败，是否已完成订单支付？", positiveText = "已支付",
                            positiveListener = { dialog, which ->
                                showPaySuccessDialog()
                            },
                            negativeText = "未完成",
                            negativeListener = { dialog, which ->
                                cancelOrder(orderInfo)
                            })
                        // Cancels the WorkManager jobs tagged "checkOrderStatus".
                        cancelOrderStatusWork()
                    }
                }
            }
        }
    }

    /**
     * Not cancelable, so the only way out is the button, which announces the new order and closes
     * the screen.
     */
    fun showPaySuccessDialog() {
        this.showShortToast("支付成功")
        DialogHelper.showDialog(this, title = "温馨提示", message = "支付成功请等待车位锁下降到位后再进行停车！", positiveText = "知道了",
            positiveListener = { dialog, which ->
                EventBusManager.post(Event("order", "add"))
                this.finish()
            }, cancelable = false)
    }

    @SuppressLint("SetTextI18n")
    fun showPayDialog(orderInfo: OrderInfo) {
        dialog = LayoutDialog.show(this, R.layout.layout_pay) { dialog, itemView ->
            // 0: WeChat, 1: Alipay, 2: balance
            var payType = 0
            itemView.findViewById<TextView>(R.id.tv_order_no).text = orderInfo.orderNum
            itemView.findViewById<TextView>(R.id.tv_order_time).text = orderInfo.createTime
            itemView.findViewById<TextView>(R.id.tv_order_type).text = "即时停车"
            // Status 8 shows the original price; other statuses show the actual price. Both are
            // rounded half-up to two decimals, e.g. 12.345 becomes 12.35.
            if (orderInfo.orderStatus == 8) {
                itemView.findViewById<TextView>(R.id.tv_order_amount).text =
                    "￥" + orderInfo.originalPrice?.setScale(2, BigDecimal.ROUND_HALF_UP)
            } else {
                itemView.findViewById<TextView>(R.id.tv_order_amount).text =
                    "￥" + orderInfo.actualPrice?.setScale(2, BigDecimal.ROUND_HALF_UP)
            }

            val rbBalance = itemView.findViewById<RadioButton>(R.id.rb_balance)
            // Hidden exactly when the actual price exceeds the balance, and checked exactly when
            // it does not, so the balance option is preselected whenever it is shown. Example:
            // balance 5.00 and price 3.20 make it visible and checked, so payType becomes 2; a
            // price of 6.00 hides it and leaves payType at 0.
            rbBalance.visibility = if (orderInfo.actualPrice!! > UserManager.user?.unionBalance!!
            ) {
                View.GONE
            } else View.VISIBLE
            rbBalance.isChecked =
                UserManager.user?.unionBalance!! >= orderInfo.actualPrice!!
            rbBalance.text = "余额: ${UserManager.user?.unionBalance}"

            payType = if (rbBalance.isChecked) 2 else 0

            itemView.findViewById<RadioGroup>(R.id.rg_pay_type).setOnCheckedChangeListener({ group, checkedId ->
                when (checkedId) {
                    R.id.rb_wechat -> payType = 0
                    R.id.rb_aliypay -> payType = 1
                    R.id.rb_balance -> payType = 2
                }
            })

            // Only the WeChat path hands off to an external app with no server call here; the
            // Alipay and balance paths first request the server.
            itemView.findViewById<QMUIAlphaButton>(R.id.btn_pay).setOnClickListener {
                when (payType) {
                    0 -> {
                        payByOrderInfo(orderInfo)
                    }

                    1 -> {
                        payByAlipay(orderInfo)
                    }

                    2 -> {
                        payByBalance(orderInfo)
                    }
                }
            }
        }

        dialog.setCancelButton("返回")
        dialog.setTitle("订单支付")
    }

    private fun cancelOrderStatusWork() {
        // Removes every queued or running check with this tag, including any duplicates from
        // repeated events.
        WorkManager.getInstance(this).cancelAllWorkByTag("checkOrderStatus")
    }

    /**
     * Each call queues a new independent request, so repeated payment events can leave several
     * checks running until they are cancelled by tag.
     */
    private fun enqueueOrderStatusCheck(orderNum: String) {
        val data: androidx.work.Data = androidx.work.Data.Builder()
            .putString("orderNum", orderNum)
            .build()

        val orderStatusCheckWork =
            OneTimeWorkRequest.Builder(ParkOrderInfoWorker::class.java)
                .setBackoffCriteria(
                    BackoffPolicy.LINEAR,
                    1, // 重试间隔为1秒
                    TimeUnit.SECONDS
                )
                .setInputData(data)
                .addTag("checkOrderStatus")
                .build()

        WorkManager.getInstance(this)
            .enqueue(orderStatusCheckWork)
    }


    fun loadParkInfo() {
        // A malformed extra yields an empty map, which is still sent to the server.
        val map = parseJsonToMap(deviceNo)
        mViewModel.fetchInfoByDeviceNo(map, object : OnDataCallback<ParkInfo1> {
            override fun onSuccess(iparkInfo: ParkInfo1?, message: String?) {
                // A null body counts as an error as much as a failed call, and both close the
                // screen because nothing else can be shown without the info.
                if (iparkInfo != null) {
                    info = iparkInfo
                    showParkInfo()
                } else {
                    showShortToast("获取车位数据出错了")
                    finish()
                }
            }

            override fun onFail(code: Int, message: String) {
                showShortToast(message)
                finish()
            }
        })
    }

    @SuppressLint("SetTextI18n")
    private fun showParkInfo() {
        (findViewById<TextView>(R.id.mTvParkName)).text = info.foxParkItem.parkName
        (findViewById<TextView>(R.id.mTvParkItemNo)).text = info.foxParkItem.name
        (findViewById<TextView>(R.id.mTvParkAddress)).text = info.cityName
        var toll = ""
        // Each rule is followed by a newline, so rules "A" and "B" give "A\nB\n", and null rules
        // leave the text empty.
        info.rules?.forEach {
            toll += it.rule + "\n"
        }
        (findViewById<TextView>(R.id.mTvParkToll)).text = toll
    }

    /**
     * Every value is stored as its string form, so {"deviceNo":"A1","n":2} becomes deviceNo=A1 and
     * n=2. A nested object is kept as its JSON text. On a JSON error the entries read so far are
     * returned.
     */
    fun parseJsonToMap(jsonString: String?): HashMap<String, String> {
        val map = HashMap<String, String>()

        try {
            val jsonObject = JSONObject(jsonString)
            val keys = jsonObject.keys()

            while (keys.hasNext()) {
                val key = keys.next()
                val value = jsonObject.get(key)
                map[key] = value.toString()
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return map
    }

    fun createOrder(parkInfo1: ParkInfo1) {
        val map = mapOf(
            Pair("foxParkId", parkInfo1.foxParkItem.parkId.toString()),
            Pair("foxParkName", parkInfo1.foxParkItem.parkName),
            Pair("foxParkItemId", parkInfo1.foxParkItem.id.toString()),
            Pair("foxParkItemName", parkInfo1.foxParkItem.name),
            Pair("cityCode", parkInfo1.cityCode),
            Pair("cityName", parkInfo1.cityName),
            Pair("foxUserId", UserManager.user?.id!!),
            Pair("foxUserName", UserManager.user?.userName!!)
        )

        mViewModel.createXOrder(map, object : OnDataCallback<OrderInfo> {
            override fun onSuccess(t: OrderInfo?, message: String?) {
                // A successful response with no order body does nothing, leaving no dialog and no
                // message.
                t?.let {
                    orderInfo = it
                    showPayDialog(orderInfo)
                }
            }

            override fun onFail(code: Int, message: String) {
                showShortToast(message)
            }
        })
    }

    fun cancelOrder(orderInfo: OrderInfo) {
        val map =
            mapOf(
                "foxUserId" to UserManager.user?.id!!,
                "orderId" to orderInfo.id.toString()
            )
        mViewModel.cancelXOrder(map, object : OnDataCallback<Any> {
            override fun onSuccess(t: Any?, message: String?) {
                showShortToast("已取消")
            }

            override fun onFail(code: Int, message: String) {
                showShortToast(message)
            }
        })

    }

    fun payByOrderInfo(orderInfo: OrderInfo) {
        // The order number must be non-null. The result of this payment is expected back through
        // the event bus rather than a callback here.
        PayHelper.wechatPay(this@ParkInfoActivity, orderInfo.orderNum!!, 9)
    }

    fun openOrderPage(orderNum: String) {
        // The string passed here is what the server returned from payAliX, not the order number
        // the parameter name suggests.
        PayHelper.aliPay(this@ParkInfoActivity, orderNum, 9)
    }

    fun payByAlipay(orderInfo: OrderInfo) {
        val map = HashMap<String, String>()
        map["foxOrderNum"] = orderInfo.orderNum.toString()
        map["payUserId"] = UserManager.user?.id!!
        mViewModel.payAliX(map, object : OnDataCallback<String> {
            override fun onSuccess(data: String?, message: String?) {
                data?.let {
                    openOrderPage(it)
                }
            }

            override fun onFail(code: Int, message: String) {
                when (code) {
                    // Code 203 is treated as the order already being paid and shows the success
                    // dialog instead of an error.
                    203 -> showPaySuccessDialog()
                    else -> showShortToast(message)
                }
            }
        })
    }

    fun payByBalance(orderInfo: OrderInfo) {
        val map = HashMap<String, String>()
        map["foxOrderNum"] = orderInfo.orderNum.toString()
        map["payUserId"] = UserManager.user?.id!!
        mViewModel.payBalanceX(map, object : OnDataCallback<String> {
            override fun onSuccess(data: String?, message: String?) {
                // A successful balance charge is not shown as paid directly; it starts the status
                // check, whose result arrives as an "orderPayStatusType" event.
                enqueueOrderStatusCheck(orderInfo.orderNum.toString())
            }

            override fun onFail(code: Int, message: String) {
                showShortToast(message)
            }
        })
    }
}
