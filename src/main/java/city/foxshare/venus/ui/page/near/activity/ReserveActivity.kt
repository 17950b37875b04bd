/*
 * Runs a parking reservation screen. It reads a park, a city and an optional space from the
 * launching intent, and lets the user pick entry and exit as day plus time in a three-column
 * picker. After each valid time change it fetches an estimated price. Reserving then creates an
 * order, and when that order has a price, a pay dialog offers balance, WeChat or Alipay. The day,
 * hour and minute picker indices live in fields that validation, the price lookup, order creation
 * and the three pay paths all read to build their request maps. Other screens reach it through
 * EventBusManager events keyed by tag, which set the plate or the space or drive payment
 * confirmation. A paid result enqueues a tagged WorkManager job to check the order, and onDestroy
 * cancels every job with that tag.
 */
package city.foxshare.venus.ui.page.near.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Html
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.work.BackoffPolicy
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import city.foxshare.venus.BR
import city.foxshare.venus.R
import city.foxshare.venus.http.OnDataCallback
import city.foxshare.venus.model.entity.CarNumInfo
import city.foxshare.venus.model.entity.Event
import city.foxshare.venus.model.entity.OrderInfo
import city.foxshare.venus.model.entity.ParkInfo
import city.foxshare.venus.model.entity.ParkItemInfo
import city.foxshare.venus.model.logic.EventBusManager
import city.foxshare.venus.model.logic.UserManager
import city.foxshare.venus.ui.page.base.MBaseActivity
import city.foxshare.venus.ui.page.home.activity.ParkOrderInfoWorker
import city.foxshare.venus.ui.page.login.BindPhoneActivity
import city.foxshare.venus.ui.page.mine.activity.CarActivity
import city.foxshare.venus.ui.page.near.NearViewModel

import com.google.gson.Gson
import com.qmuiteam.qmui.alpha.QMUIAlphaButton
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView

import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit

import unnamed.DataBindingConfig
import unnamed.DialogHelper
import unnamed.LayoutDialog
import unnamed.PayHelper
import unnamed.OptionsPickerBuilder
import unnamed.OptionsPickerView

class ReserveActivity : MBaseActivity() {

    /**
     * Set from the "info" extra in initView and read by the click handlers, the gate checks and
     * every request builder, so each of those uses assumes initView has run.
     */
    private lateinit var mParkInfo: ParkInfo

    private lateinit var mViewModel: NearViewModel

    /**
     * Filled with the first plate from fetchCarNumList or by a "carNum" event. The order and pay
     * maps send it as carLicense only for gated parks, but fetchPrice sends it whenever it is set.
     */
    private var carNumInfo: CarNumInfo? = null//车牌号码
    /**
     * Set only by a successful createOrder reply; the "not finished" branch of the status dialog
     * reads it with !!, so that path relies on submitOrder having succeeded first.
     */
    private var orderInfo: OrderInfo? = null//订单信息

    private var parkItemInfo: ParkItemInfo? = null//车位信息
    /**
     * Passed to CarActivity as an extra; it becomes true only after fetchCarNumList returned at
     * least one plate.
     */
    private var hasCarNum = false//是否有车牌号
    /**
     * Estimated amount that showPayDialog compares with the user's balance. fetchPrice assigns it
     * on a non-null result, and submitOrder falls back to the order's original price while it is
     * still unset; reading it before either throws.
     */
    private lateinit var orderPrePrice: BigDecimal

    /**
     * Day values are picker indices 0 to 2 into dayNameList and are sent unchanged as startDayNum
     * and endDayNum.
     */
    private var startDay = 0//入场日期：0-今天，1-明天，2-后天。
    private var endDay = 0//出场日期：0-今天，1-明天，2-后天。
    /**
     * Hour and minute fields hold picker indices, which equal clock values because hourList and
     * minuteList run 00..23 and 00..59 in order; index 9 shows as "09".
     */
    private var startHour = 0//入场时间 小时
    private var startMinute = 0//入场时间 分钟
    private var endHour = 0//出场时间 小时
    private var endMinute = 0//出场时间 分钟
    /**
     * Taken from the device clock each time the entry picker opens, so isStartTimeValid compares
     * against that snapshot rather than the time of confirmation.
     */
    private var nowHour = 0//当前时间的小时
    private var nowMinute = 0//当前时间的分钟
    private lateinit var mCityName: String//城市名称
    /**
     * Initialisers run in declaration order, but hourList and minuteList are getters with no
     * backing field, so calling them before their declarations works, and each call builds a fresh
     * list.
     */
    private val dayNameList: MutableList<String> = initDayString() //展示的日期文字数据集合
    /**
     * Second-level data for the linked picker: one 00..23 list for each of the three days.
     */
    private val hourOptions: MutableList<MutableList<String>> = getPickerViewHourData()
    /**
     * Third-level data: three days by twenty-four hours, each holding its own 00..59 list, so
     * every day and hour pair offers all sixty minutes.
     */
    private val minuteOptions: MutableList<MutableList<MutableList<String>>> = getPickerViewMinuteData()

    private fun initDayString(): MutableList<String> {
        return mutableListOf("今天", "明天", "后天")
    }

    /**
     * Builds a new 24-entry list on every read and zero-pads single digits, so 7 becomes "07".
     * indexOf on the result turns a formatted hour back into its number.
     */
    val hourList: MutableList<String>
        get() {
            val mHours: MutableList<String> = ArrayList()
            for (i in 0..23) {
                var hour = i.toString() + ""
                if (hour.length == 1) hour = "0$hour"
                mHours.add(hour)
            }
            return mHours
        }

    /**
     * Same scheme as hourList for 0..59; indexOf("05") on the result gives 5.
     */
    private val minuteList: MutableList<String>
        get() {
            val mMinutes: MutableList<String> = ArrayList()
            for (i in 0..59) {
                var minute = i.toString() + ""
                if (minute.length == 1) minute = "0$minute"
                mMinutes.add(minute)
            }
            return mMinutes
        }

    private fun getPickerViewHourData(): MutableList<MutableList<String>> {
        val options2Items: MutableList<MutableList<String>> = ArrayList()
        for (i in 0 until 3) {
            options2Items.add(hourList)
        }
        return options2Items
    }

    private fun getPickerViewMinuteData(): MutableList<MutableList<MutableList<String>>> {
        val options3Items: MutableList<MutableList<MutableList<String>>> = ArrayList()
        for (i in 0 until 3) {
            val options2Items: MutableList<MutableList<String>> = ArrayList()
            for (j in 0..23) {
                options2Items.add(minuteList)
            }
            options3Items.add(options2Items)
        }
        return options3Items
    }

    /**
     * Asks the server to cancel the given order by user id and order id, toasts the outcome and
     * leaves the screen open. foxUserId is read with !!, so an order without it throws before any
     * request is made.
     */
    private fun cancelOrder(orderInfo: OrderInfo) {
        val map = HashMap<String, String>()
        map["foxUserId"] = orderInfo.foxUserId!!
        map["orderId"] = orderInfo.id.toString();
        mViewModel.cancelOrder(map, object : OnDataCallback<Any> {
            override fun onFail(code: Int, msg: String) {
                showShortToast(msg)
            }

            override fun onSuccess(data: Any?, msg: String?) {
                showShortToast("预约已取消")
            }
        })
    }

    /**
     * Bound into the layout as BR.click in getDataBindingConfig, so layout events call these
     * handlers. Being inner, it reads the activity's fields directly.
     */
    inner class ClickProxy {
        fun onParkDetailClick() {
            val intent = Intent(
                this@ReserveActivity,
                ParkDetailActivity::class.java
            )
            // The park goes over as a Parcelable under "info", the same key initView reads.
            intent.putExtra("info", mParkInfo)
            startActivity(intent)
        }

        fun onStartTimeClick() {
            showTimePicker(TYPE_START)
        }

        fun onEndTimeClick() {
            showTimePicker(TYPE_END)
        }

        fun onReserveClick() {
            // A user without a bound phone is sent to BindPhoneActivity and nothing else happens,
            // so reserve has to be tapped again afterwards.
            if (!UserManager.isHasPhone) {
                BindPhoneActivity.start(
                    this@ReserveActivity,
                    UserManager.user
                )
                return
            }
            // A plate is required only when hasGate is 1; a null hasGate counts as no gate, which
            // matches how initView hides the plate row.
            if (mParkInfo.foxPark.hasGate != null && mParkInfo.foxPark.hasGate == 1) { //有道闸

                if (carNumInfo == null) {
                    showShortToast("请选择车牌号码")
                    return
                }
            }
            // An empty time text stands for a missing or rejected pick, because each picker's
            // confirm clears its text when validation fails. The times themselves are not checked
            // again here.
            if (findViewById<TextView>(R.id.mTvStartTime).text
                    .isNullOrEmpty()
            ) {
                showShortToast("请选择入场时间")
                return
            }
            if (findViewById<TextView>(R.id.mTvEndTime).text
                    .isNullOrEmpty()
            ) {
                showShortToast("请选择出场时间")
                return
            }
            // The order is created first; submitOrder opens the pay dialog when it has a price.
            submitOrder()
        }


        fun onParkItemClick() {
            val intent = Intent(
                this@ReserveActivity,
                ParkItemActivity::class.java
            )
            intent.putExtra("info", mParkInfo)
            // Forwards the city name this screen received so ParkItemActivity gets the same value.
            intent.putExtra("city", mCityName)
            startActivity(intent)
        }

    }

    /**
     * mViewModel is lateinit, so this throws unless initViewModel has already run. The view model
     * is bound as BR.vm alongside the click proxy.
     */
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_reserve, BR.vm, mViewModel)
            .addBindingParam(BR.click, ClickProxy())
    }

    override fun initViewModel() {
        mViewModel =
            getActivityViewModel(
                NearViewModel::class.java
            )
    }

    /**
     * Called before super.onDestroy so pending order checks are dropped whenever the screen
     * closes, including after the finish in navigateToSuccess.
     */
    override fun onDestroy() {
        //结束订单查询的任务
        cancelOrderCheckWork()
        super.onDestroy()
    }

    /**
     * This cancels the WorkManager jobs tagged "checkOrderStatus".
     */
    private fun cancelOrderCheckWork() {
        //结束订单查询的后台任务
        WorkManager.getInstance(this).cancelAllWorkByTag("checkOrderStatus")
    }

    /**
     * Formats epoch milliseconds as 24-hour HH:mm in the default time zone, so a morning time such
     * as 9:05 gives "09:05"; showTimePicker splits the result on the colon.
     */
    @SuppressLint("SimpleDateFormat")
    fun formatTime(time: Long): String {
        val format =
            SimpleDateFormat("HH:mm")
        return format.format(time)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Both extras are required: a missing or non-ParkInfo "info" throws on the cast, and a
        // missing "city" throws on !!.
        mParkInfo = intent.getParcelableExtra<Parcelable>("info") as ParkInfo
        mCityName = intent.getStringExtra("city")!!

        // Optional. When it is null the label shows smart allocation until a "parkItem" event
        // supplies a space.
        parkItemInfo = intent.getParcelableExtra("item")


        mViewModel.parkInfo.postValue(mParkInfo)
        showParkItemName()
        setupViews()
        // Registered with this activity as lifecycle owner, so the observer is removed when the
        // activity is destroyed.
        observeEvents()
        // Only gated parks show the plate row and load the user's plates; both the plate text and
        // the plate button open CarActivity in "carNum" mode with the current hasCarNum.
        if (mParkInfo.foxPark.hasGate == null || mParkInfo.foxPark.hasGate != 1) {
            findViewById<RelativeLayout>(R.id.mLayoutCarNum).visibility =
                View.GONE
        } else {
            getEnterRecord()
            findViewById<RelativeLayout>(R.id.mLayoutCarNum).visibility =
                View.VISIBLE
            findViewById<TextView>(R.id.mTvCarNum).setOnClickListener { //输入或选择车牌号码
                val i = Intent(this, CarActivity::class.java)
                i.putExtra("type", "carNum")
                i.putExtra("hasCarNum", hasCarNum)
                startActivity(i)
            }
            findViewById<QMUIAlphaTextView>(R.id.mBtnCarNum).setOnClickListener { //输入或选择车牌号码
                val i = Intent(this, CarActivity::class.java)
                i.putExtra("type", "carNum")
                i.putExtra("hasCarNum", hasCarNum)
                startActivity(i)
            }
        }
        // Runs every time the screen opens; for a logged-in user with unfinished orders it offers
        // to leave for the order list.
        checkPendingOrders()
    }

    //显示预订车位，未指定时为智能分配
    private fun showParkItemName() {
        // Html.fromHtml renders the space name in bold after the label; a null parkItemInfo shows
        // the smart allocation text in its place.
        findViewById<TextView>(R.id.mTvParkItemNo).text =
            Html.fromHtml("预订车位 &emsp <font color= '#333333'> <b>" + (if (parkItemInfo == null) "智能分配" else parkItemInfo?.name) + "</b></font>")
    }

    @SuppressLint("SetTextI18n")
    private fun setupViews() {

    }

    private fun observeEvents() {
        // Each tag is handled on its own, and unknown tags are ignored. A null "carNum" payload
        // clears carNumInfo but leaves the shown plate text, while a null "parkItem" payload
        // resets the label to smart allocation.
        EventBusManager.observe().observe(this@ReserveActivity, Observer { event: Event ->
            when (event.tag) {
                "orderPayType" -> {
                    // The pay result is read as text, and any value containing "1" counts as paid.
                    // It then starts server-side polling using orderInfo's order number; without
                    // an order made here the result is not this screen's.
                    if (event.data.toString().contains("1") && orderInfo != null) { //确认是否支付成功
                        scheduleOrderCheck(orderInfo!!.orderNum.toString())
                    }
                }
                "carNum" -> {
                    carNumInfo = event.data as CarNumInfo?
                    if (carNumInfo != null) {
                        findViewById<TextView>(R.id.mTvCarNum).text =
                            carNumInfo!!.carLicense
                    }
                }
                "orderPayStatusType" -> {
                    // dialog is assigned in showPayDialog; a status that arrives before the pay
                    // dialog was shown here belongs to another screen's payment.
                    if (!::dialog.isInitialized) return@Observer
                    dialog.dismiss()
                    // The status payload must be a Boolean. On false the user decides: "paid" goes
                    // to success and "not finished" cancels the order. The background checks are
                    // cancelled right after the dialog is shown, before the user answers.
                    val paySuccess = event.data as Boolean
                    if (paySuccess) {
                        onPaymentSuccess()
                    } else {
                        DialogHelper.showDialog(
                            this@ReserveActivity,
                            message = "订单支付结果查询失败，是否已完成订单支付？",
                            positiveText = "已支付",
                            positiveListener = { _, _ ->
                                onPaymentSuccess()
                            },
                            negativeText = "未完成",
                            negativeListener = { _, _ ->
                                // 未完成则取消预约
                                cancelOrder(orderInfo!!)
                            })
                        cancelOrderCheckWork()
                    }
                }
                "parkItem" -> { //指定预订车位
                    parkItemInfo = event.data as ParkItemInfo?
                    showParkItemName()
                }
            }
        })
    }

    /**
     * Single entry point for every path this screen treats as paid: the status event, the balance
     * reply and Alipay failure code 203.
     */
    private fun onPaymentSuccess() {
        navigateToSuccess()
    }

    private fun scheduleOrderCheck(orderNum: String) { //开启订单查询任务
        val inputData =
            Data.Builder().putString("orderNum", orderNum).build()
        // The order number is the worker's only input, under "orderNum". Linear backoff from a
        // one-second base applies only when the worker asks to retry, and WorkManager raises
        // delays below its ten-second minimum to that minimum. The tag is what
        // cancelOrderCheckWork matches.
        val request = OneTimeWorkRequest.Builder(
            ParkOrderInfoWorker::class.java
        ).setBackoffCriteria(BackoffPolicy.LINEAR, 1, TimeUnit.SECONDS).setInputData(inputData)
            .addTag("checkOrderStatus").build()
        WorkManager.getInstance(this).enqueue(request)
    }


    private fun navigateToSuccess() { //支付完成转至预约成功界面
        // The pending-order dialogs post the same "order"/"add" event before they finish. finish()
        // removes this screen, so back does not return to the form.
        EventBusManager.post(Event("order", "add"))
        val intent = Intent(
            this@ReserveActivity,
            ReserveSuccessActivity::class.java
        )
        startActivity(intent)
        finish()
    }


    /**
     * Assigned by showPayDialog; the status handler checks isInitialized before dismissing it.
     */
    private lateinit var dialog: LayoutDialog

    /**
     * Builds the reservation request and hands it to PayHelper.wechatPay as a JSON string. The
     * Alipay and balance paths send the same fields through the view model instead.
     */
    private fun payByWechat() {
        val map = HashMap<String, Any?>()
        map["foxUserId"] = UserManager.user!!.id
        // foxUserName is added only when the user has a name, so the key can be missing from the
        // request.
        UserManager.user!!.userName?.let { map["foxUserName"] = it }
        map["foxParkId"] = mParkInfo.foxPark.id.toString()
        map["foxParkName"] = mParkInfo.foxPark.name!!
        // Without a chosen space the request sends id "0" and an empty name.
        if (parkItemInfo != null) {
            map["foxParkItemId"] = parkItemInfo!!.id.toString()
            map["foxParkItemName"] = parkItemInfo!!.name
        } else {
            map["foxParkItemId"] = "0"
            map["foxParkItemName"] = ""
        }
        if (mParkInfo.foxPark.hasGate != null && mParkInfo.foxPark.hasGate == 1) {
            if (carNumInfo != null) {
                map["carLicense"] = carNumInfo!!.carLicense
            }
        }

        map["cityName"] = mCityName;
        // Days go as strings, and the periods are rebuilt from the index fields as HH:mm, so
        // startHour 8 with startMinute 5 gives "08:05".
        map["startDayNum"] = startDay.toString() + ""
        map["endDayNum"] = endDay.toString() + ""
        map["startPeriod"] =
            "${hourList[startHour]}:${minuteList[startMinute]}"
        map["endPeriod"] = "${hourList[endHour]}:${minuteList[endMinute]}"
        map["orderType"] = "1"
        val paramJson = Gson().toJson(map)
        launchPaySdk(paramJson)
    }

    private fun launchPaySdk(param: String) {
        PayHelper.wechatPay(this, param, 1);
    }

    private fun payByAlipay() {
        val map = HashMap<String, String>()
        map["foxUserId"] = UserManager.user!!.id
        UserManager.user!!.userName?.let { map["foxUserName"] = it }
        map["foxParkId"] = mParkInfo.foxPark.id.toString()
        map["foxParkName"] = mParkInfo.foxPark.name!!
        if (parkItemInfo != null) {
            map["foxParkItemId"] = parkItemInfo!!.id.toString()
            map["foxParkItemName"] = parkItemInfo!!.name
        } else {
            map["foxParkItemId"] = "0"
            map["foxParkItemName"] = ""
        }
        if (mParkInfo.foxPark.hasGate != null && mParkInfo.foxPark.hasGate == 1) {
            if (carNumInfo != null) {
                map["carLicense"] = carNumInfo!!.carLicense
            }
        }
        map["cityName"] = mCityName
        map["startDayNum"] = startDay.toString() + ""
        map["endDayNum"] = endDay.toString() + ""
        map["startPeriod"] =
            "${hourList[startHour]}:${minuteList[startMinute]}"
        map["endPeriod"] = "${hourList[endHour]}:${minuteList[endMinute]}"
        map["orderType"] = "1"
        // Same request fields as the WeChat path, sent to the server first; only the returned
        // order string reaches PayHelper.aliPay.
        mViewModel.reserveByAliPay(
            map,
            object : OnDataCallback<String> {
                override fun onSuccess(data: String?, msg: String?) {
                    // Non-null data is the Alipay order string. It is passed on to the Alipay SDK.
                    if (data != null) {
                        startAliPay(data)
                    } else {
                        if (msg == "hasOrder") {//当前账号有待支付订单
                            showUnpaidOrderDialog()
                        } else {
                            showShortToast(
                                if (msg.isNullOrEmpty()) "返回数据出错了" else msg
                            )
                        }
                    }
                }

                override fun onFail(code: Int, msg: String) {
                    // "hasOrder" is matched on the message before the code is looked at. Failure
                    // code 203 goes to the success screen rather than a toast.
                    if (msg == "hasOrder") {
                        //当前账号有待支付订单
                        showUnpaidOrderDialog()
                    } else if (code == 203) {
                        onPaymentSuccess()
                    } else {
                        showShortToast(msg)
                    }
                }
            }
        )
    }

    /**
     * The confirm button posts a "toPay" event with empty data and closes this screen; cancel only
     * dismisses the prompt and leaves the form as it was.
     */
    private fun showUnpaidOrderDialog() { //当前账号有待支付订单
        DialogHelper.showDialog(
            this@ReserveActivity,
            message = "您还有待支付订单，请前往[订单]进行支付！",
            positiveText = "去支付",
            positiveListener = { _, _ ->
                //去支付-确定
                EventBusManager.post(
                    Event(
                        "toPay",
                        ""
                    )
                )
                //结束当前页
                finish()
            },
            negativeText = "取消")
    }

    private fun startAliPay(tag: String) {
        PayHelper.aliPay(this, tag, 1);
    }

    private fun payByBalance() {
        val map = HashMap<String, String>()
        map["foxUserId"] = UserManager.user!!.id
        UserManager.user!!.userName?.let { map["foxUserName"] = it }
        map["foxParkId"] = mParkInfo.foxPark.id.toString()
        map["foxParkName"] = mParkInfo.foxPark.name!!
        if (parkItemInfo != null) {
            map["foxParkItemId"] = parkItemInfo!!.id.toString()
            map["foxParkItemName"] = parkItemInfo!!.name
        } else {
            map["foxParkItemId"] = "0"
            map["foxParkItemName"] = ""
        }
        if (mParkInfo.foxPark.hasGate != null && mParkInfo.foxPark.hasGate == 1) {
            if (carNumInfo != null) {
                map["carLicense"] = carNumInfo!!.carLicense
            }
        }

        map["cityName"] = mCityName
        map["startDayNum"] = startDay.toString() + ""
        map["endDayNum"] = endDay.toString() + ""
        map["startPeriod"] =
            "${hourList[startHour]}:${minuteList[startMinute]}"
        map["endPeriod"] = "${hourList[endHour]}:${minuteList[endMinute]}"
        map["orderType"] = "1"
        mViewModel.reserveByBalance(
            map,
            object : OnDataCallback<String> {
                override fun onSuccess(data: String?, msg: String?) {
                    // Balance success is recognised only by this exact reply message and the data
                    // is ignored. Any other message is shown, and an empty one is replaced by a
                    // generic error text.
                    if (msg == "预约余额支付成功") { //跳转支付结果页面
                        onPaymentSuccess()
                    } else {
                        if (msg == "hasOrder") {//当前账号有待支付订单
                            showUnpaidOrderDialog()
                        } else {
                            showShortToast(if (msg.isNullOrEmpty()) "返回数据出错了" else msg)
                        }
                    }
                }

                override fun onFail(code: Int, msg: String) {
                    if (msg == "hasOrder") {
                        //当前账号有待支付订单
                        showUnpaidOrderDialog()
                    } else {
                        showShortToast(msg)
                    }
                }
            }
        )
    }

    //确认发起预约
    @SuppressLint("SetTextI18n")
    private fun showPayDialog() {
        dialog = LayoutDialog.show(
            this,
            R.layout.layout_pay
        ) { dialog: LayoutDialog, v: View ->
            var payType = 0
            val layoutOrder =
                v.findViewById<LinearLayout>(R.id.layout_order)
            layoutOrder.visibility = View.GONE
            val rBBalance =
                v.findViewById<RadioButton>(R.id.rb_balance)
            // The balance option is shown only when the estimated price is at or below the user's
            // balance. For example, a price of 12.50 against a balance of 10.00 hides it.
            // orderPrePrice comes from fetchPrice, or from the created order's price when no
            // estimate has arrived.
            if (orderPrePrice.compareTo(UserManager.user?.unionBalance!!) <= 0) {
                rBBalance.visibility = View.VISIBLE
            } else {
                rBBalance.visibility = View.GONE
            }
            // This is the visibility comparison reversed, so the balance option is visible exactly
            // when it is preselected. unionBalance is read with !!, so a null balance throws while
            // the dialog is being built.
            if (UserManager.user?.unionBalance!!.compareTo(orderPrePrice) >= 0) {
                rBBalance.isChecked = true
            } else {
                rBBalance.isChecked = false
            }
            rBBalance.text = "余额: " + UserManager.user?.unionBalance
            // If balance is not preselected the code starts at 0, so WeChat is used unless the
            // user picks another option.
            payType = if (rBBalance.isChecked) 2 else 0
            val radioGroup =
                v.findViewById<RadioGroup>(R.id.rg_pay_type)
            radioGroup.setOnCheckedChangeListener { _: RadioGroup?, i: Int ->
                when (i) {
                    R.id.rb_balance -> payType = 2
                    R.id.rb_wechat -> payType = 0
                    R.id.rb_aliypay -> payType = 1
                }
            }
            val mToPayAlphaButton: QMUIAlphaButton =
                v.findViewById(R.id.btn_pay)
            // The dialog is dismissed before the chosen request starts. If that request fails no
            // dialog remains, and tapping reserve again runs submitOrder from the start.
            mToPayAlphaButton.setOnClickListener {
                dialog.dismiss()
                when (payType) {
                    2 -> payByBalance()
                    0 -> payByWechat()
                    1 -> payByAlipay()
                }
            }
        }
        // Cancelable, so back dismisses the dialog without paying, and the order made by
        // submitOrder is left as it is.
        dialog.setCancelable(true)
        dialog.setTitle("订单支付")
    }

    //查询用户车牌列表，有则默认显示第一个，否则显示"请选择"
    private fun getEnterRecord() {
        // Requires a logged-in user because the id is read with !!. Only the first returned plate
        // becomes the default. An empty list changes the button text, and a failure only toasts.
        val uId = UserManager.user?.id

        //查询默认车牌
        val entryMap = mapOf("foxUserId" to uId!!)

        mViewModel.fetchCarNumList(entryMap, object : OnDataCallback<MutableList<CarNumInfo>> {
            override fun onSuccess(data: MutableList<CarNumInfo>?, msg: String?) {
                if (!data.isNullOrEmpty()) {
                    hasCarNum = true
                    carNumInfo = data[0]
                    carNumInfo?.let {
                        findViewById<TextView>(R.id.mTvCarNum).text =
                            carNumInfo!!.carLicense
                    }
                } else {
                    findViewById<QMUIAlphaTextView>(R.id.mBtnCarNum).text =
                        "请选择"
                    hasCarNum = false
                }
            }

            override fun onFail(code: Int, msg: String) {
                hasCarNum = false
                showShortToast(msg)
            }
        })
    }

    //入场时间不得早于当前时间
    private val isStartTimeValid: Boolean
        get() {
            // Only picks for today are checked, against the nowHour and nowMinute snapshot. At
            // 14:30, today 14:20 fails on minutes and today 13:59 on hours, while tomorrow 00:00
            // passes. Each failure also toasts, so reading this property has a visible side
            // effect.
            if (startDay == 0) {
                if (nowHour > startHour) {
                    showShortToast("入场时间选择不合理，请选择当前时间及以后！")
                    return false
                }
                if (nowHour == startHour && nowMinute > startMinute) {
                    showShortToast("入场时间选择不合理，请选择当前时间及以后！")
                    return false
                }
            }
            return true
        }

    //出场时间须晚于入场时间，且同一天内不得在同一小时
    private val isEndTimeValid: Boolean
        get() {
            // Compares days first and hours only when the days match; minutes are never compared.
            // Today 14:30 to 15:00 passes, today 14:30 to 14:50 fails as the same hour, and today
            // 22:00 to tomorrow 01:00 passes.
            if (startDay > endDay) {
                showShortToast("出场时间小于入场时间，请重新选择！")
                return false
            }
            if (startDay == endDay) {
                if (startHour > endHour) {
                    showShortToast("出场时间小于入场时间，请重新选择！")
                    return false
                }
                if (startHour == endHour) {
                    showShortToast("预约停车时间不得少于1小时，请重新选择！")
                    return false
                }
            }
            return true
        }

    //选择入场或出场时间
    @SuppressLint("SetTextI18n")
    private fun showTimePicker(flag: Int) {
        // TYPE_START edits the entry fields and any other flag edits the exit fields. Both
        // branches build the same styled picker over the shared day, hour and minute data; only
        // the title, the confirm handler and the opening values differ.
        var pvOptions: OptionsPickerView<Any>
        var title = ""
        if (flag == TYPE_START) {
            title = "入场时间"
            // The current HH:mm is split and mapped back to indices, so "09:05" gives nowHour 9
            // and nowMinute 5.
            val mTime = formatTime(System.currentTimeMillis())
            val strings = mTime.split(":")
            val tvHour = strings[0]
            val tvMin = strings[1]
            nowHour = hourList.indexOf(tvHour)
            nowMinute = minuteList.indexOf(tvMin)
            // The entry picker opens at the current time unless an entry time is shown, which a
            // cancelled pick keeps.
            if (findViewById<TextView>(R.id.mTvStartTime).text.isNullOrEmpty()) {
                startHour = hourList.indexOf(tvHour)
                startMinute = minuteList.indexOf(tvMin)
            }
            // The day column always opens on today, index 0, even after another day was picked;
            // hour and minute open on the stored values. Outside taps do not dismiss it, and only
            // the hour and minute columns wrap around.
            pvOptions = OptionsPickerBuilder(
                this
            ) { options1: Int, option2: Int, options3: Int, _: View? ->
                startDay = options1
                // The fields are overwritten before validation, so after a rejected pick they keep
                // the rejected values while the text is empty.
                startHour = option2
                startMinute = options3
                // An invalid entry clears its text. A valid one rechecks any exit already shown,
                // clearing it if it now falls before the entry or refreshing the price if not.
                if (!isStartTimeValid) {
                    findViewById<TextView>(R.id.mTvStartTime).text =
                        ""
                } else {
                    findViewById<TextView>(R.id.mTvStartTime).text =
                        dayNameList[startDay] + " " + hourList[startHour] + ":" + minuteList[startMinute]
                    if (!findViewById<TextView>(R.id.mTvEndTime).text.isNullOrEmpty()) {
                        if (!isEndTimeValid) {
                            findViewById<TextView>(R.id.mTvEndTime).text = ""
                        } else {
                            fetchPrice()
                        }
                    }
                }
            }
                .setTitleText(title)
                .setTitleSize(20)
                .setContentTextSize(18)
                .setSelectOptions(
                    0, if (flag == TYPE_START) startHour else endHour,
                    if (flag == TYPE_START) startMinute else endMinute
                )
                .setDividerColor(ContextCompat.getColor(this, R.color.app_theme_color_E5E5E5))
                .setBgColor(ContextCompat.getColor(this, R.color.app_theme_color_FFFFFF))
                .setTitleBgColor(ContextCompat.getColor(this, R.color.app_theme_color_FFFFFF))
                .setTitleColor(ContextCompat.getColor(this, R.color.app_theme_color_333333))
                .setCancelColor(ContextCompat.getColor(this, R.color.app_theme_color_666666))
                .setSubmitColor(ContextCompat.getColor(this, R.color.app_theme_color_FF6E00))
                .setTextColorCenter(ContextCompat.getColor(this, R.color.app_theme_color_333333))
                .setOutSideCancelable(false)
                .isCenterLabel(true)
                .setLabels("", "\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000:", "\u3000\u3000")
                .setCyclic(
                    false,
                    true,
                    true
                )
                .build()
        } else {
            title = "出场时间"
            // When no exit time is shown, the default exit is one hour after entry, for example
            // 14:30 becomes 15:30. When entry is hour 23, 24 - 23 = 1 is not greater than 1, so the
            // hour stays 23 and no day rollover happens here.
            if (findViewById<TextView>(R.id.mTvEndTime).text.isNullOrEmpty()) {
                endHour = if (24 - startHour > 1) {
                    startHour + 1
                } else {
                    23
                }
                endMinute = startMinute
            }
            // Same styling as the entry picker. It opens on endHour and endMinute, which the
            // default above fills in when no exit is shown.
            pvOptions = OptionsPickerBuilder(
                this
            ) { options1: Int, option2: Int, options3: Int, _: View? ->
                endDay = options1
                // As with the entry picker, a rejected exit leaves these fields at the rejected
                // values while its text is cleared.
                endHour = option2
                endMinute = options3
                if (!isEndTimeValid) {
                    findViewById<TextView>(R.id.mTvEndTime).text = ""
                } else {
                    findViewById<TextView>(R.id.mTvEndTime).text =
                        dayNameList[endDay] + " " + hourList[endHour] + ":" + minuteList[endMinute]
                    // The price is fetched after a valid exit is picked. Changing the entry time
                    // later refreshes the amount while an exit time is shown.
                    fetchPrice()
                }
            }
                .setTitleText(title)
                .setTitleSize(20)
                .setContentTextSize(18)
                .setSelectOptions(
                    0, if (flag == TYPE_START) startHour else endHour,
                    if (flag == TYPE_START) startMinute else endMinute
                )
                .setDividerColor(ContextCompat.getColor(this, R.color.app_theme_color_E5E5E5))
                .setBgColor(ContextCompat.getColor(this, R.color.app_theme_color_FFFFFF))
                .setTitleBgColor(ContextCompat.getColor(this, R.color.app_theme_color_FFFFFF))
                .setTitleColor(ContextCompat.getColor(this, R.color.app_theme_color_333333))
                .setCancelColor(ContextCompat.getColor(this, R.color.app_theme_color_666666))
                .setSubmitColor(ContextCompat.getColor(this, R.color.app_theme_color_FF6E00))
                .setTextColorCenter(ContextCompat.getColor(this, R.color.app_theme_color_333333))
                .setOutSideCancelable(false)
                .isCenterLabel(true)
                .setLabels("", "\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000:", "\u3000\u3000")
                .setCyclic(
                    false,
                    true,
                    true
                )
                .build()
        }
        // Linked data: three days, each with 24 hours, each hour with 60 minutes, so the confirm
        // callbacks receive indices 0..2, 0..23 and 0..59.
        pvOptions.setPicker(
            dayNameList,
            hourOptions,
            minuteOptions
        )
        pvOptions.show()
    }

    private fun fetchPrice() {
        val paramMap = HashMap<String, String>()
        paramMap["cityName"] = mCityName
        // The park key is parkId here, unlike foxParkId in the order and pay maps.
        paramMap["parkId"] = mParkInfo.foxPark.id.toString()
        paramMap["startDayNum"] = startDay.toString()
        paramMap["endDayNum"] = endDay.toString()
        paramMap["startPeriod"] =
            "${hourList[startHour]}:${minuteList[startMinute]}"
        paramMap["endPeriod"] = "${hourList[endHour]}:${minuteList[endMinute]}"
        if (carNumInfo != null) {
            paramMap["carLicense"] = carNumInfo!!.carLicense
        }

        mViewModel.fetchPrePrice(
            paramMap,
            object : OnDataCallback<BigDecimal?> {
                @SuppressLint("SetTextI18n")
                override fun onSuccess(data: BigDecimal?, msg: String?) {
                    // A null price leaves both the shown amount and orderPrePrice unchanged. The
                    // displayed figure is rounded half up to two places, so 12.345 shows as 12.35,
                    // while orderPrePrice keeps the unrounded value.
                    data?.let {
                        orderPrePrice = it
                        findViewById<TextView>(R.id.mTvAmount).text =
                            "约" + " ￥" + it.setScale(2, BigDecimal.ROUND_HALF_UP)
                    }
                }

                override fun onFail(code: Int, msg: String) {
                    showShortToast(msg)
                }
            }
        )
    }

    private fun submitOrder() {
        // Creates the order before any payment from the same fields the pay requests use. The
        // reply chooses between going straight to success, opening the pay dialog, or showing the
        // unpaid-order prompt.
        val user = UserManager.user!!
        val map = HashMap<String, String>()
        map["foxUserId"] = user.id
        user.userName?.let { map["foxUserName"] = it }
        map["foxParkId"] = mParkInfo.foxPark.id.toString()
        map["foxParkName"] = mParkInfo.foxPark.name!!
        if (parkItemInfo != null) {
            map["foxParkItemId"] = parkItemInfo!!.id.toString()
            map["foxParkItemName"] = parkItemInfo!!.name
        } else {
            map["foxParkItemId"] = "0"
            map["foxParkItemName"] = ""
        }

        if (mParkInfo.foxPark.hasGate != null && mParkInfo.foxPark.hasGate == 1) {
            if (carNumInfo != null) {
                map["carLicense"] = carNumInfo!!.carLicense
            }
        }

        map["cityName"] = mCityName;
        map["startDayNum"] = startDay.toString()
        map["endDayNum"] = endDay.toString()
        map["startPeriod"] = hourList[startHour] + ":" + minuteList[startMinute]
        map["endPeriod"] = hourList[endHour] + ":" + minuteList[endMinute]
        map["orderType"] = "1"
        mViewModel.createOrder(
            map,
            object : OnDataCallback<OrderInfo?> {
                override fun onSuccess(data: OrderInfo?, msg: String?) {
                    data?.let {
                        orderInfo = data
                        // An order with an original price of zero or less needs no payment and
                        // goes directly to success; any other is paid. A null originalPrice throws.
                        if (orderInfo!!.originalPrice!!
                                .compareTo(BigDecimal(0)) <= 0
                        ) {
                            navigateToSuccess()
                        } else {
                            // A price already fetched by fetchPrice takes precedence; the order's
                            // original price is used only when no estimate arrived.
                            if (!::orderPrePrice.isInitialized) orderPrePrice = orderInfo!!.originalPrice!!
                            showPayDialog()
                        }
                    }
                    // Null replies are handled here, apart from the data branch above, so exactly
                    // one of the two branches runs for each reply.
                    if (data == null) {
                        if (msg == "hasOrder") { //当前账号有待支付订单
                            showUnpaidOrderDialog()
                        } else {
                            showShortToast(if (msg.isNullOrEmpty()) "返回数据出错了" else msg)
                        }
                    }
                }

                override fun onFail(code: Int, msg: String) {
                    if (msg == "hasOrder") { //当前账号有待支付订单
                        showUnpaidOrderDialog()
                    } else {
                        showShortToast(msg)
                    }
                }
            }
        )
    }

    private fun checkPendingOrders() {
        //检查有无未完成订单 显示弹窗确认
        if (!UserManager.isLogin) {
            return
        }
        val userId = UserManager.user?.id
        //订单状态：0待使用，1使用中，6待支付
        val orderStatusMap = mapOf("foxUserId" to userId!!)
        mViewModel.payOrder(
            orderStatusMap,
            object : OnDataCallback<MutableList<OrderInfo>?> {
                override fun onSuccess(data: MutableList<OrderInfo>?, msg: String?) {
                    if (data != null && data.size > 0) {
                        // Several orders get one generic prompt whatever their status. A single
                        // order gets a prompt chosen by status, and a status other than 0, 1 or 6
                        // gets none. Every confirm posts "order"/"add" and finishes this screen.
                        if (data.size > 1) {
                            DialogHelper.showDialog(
                                this@ReserveActivity,
                                message = "您还有多笔订单未完成，请前往[订单]进行查看！",
                                positiveText = "去查看",
                                positiveListener = { _, _ ->
                                    EventBusManager.post(
                                        Event(
                                            "order",
                                            "add"
                                        )
                                    )
                                    finish()
                                },
                                negativeText = "取消")
                        } else {
                            if (data[0].orderStatus == 0) {
                                //您有一笔订单未开始，请前往[订单]进行使用！
                                DialogHelper.showDialog(
                                    this@ReserveActivity,
                                    message = "您还有预约订单未开始，请前往[订单]进行使用！",
                                    positiveText = "去使用",
                                    positiveListener = { _, _ ->
                                        EventBusManager.post(Event("order", "add"))
                                        finish()
                                    },
                                    negativeText = "取消")
                            } else if (data[0].orderStatus == 1) {
                                //您有一笔订单进行中，请前往[订单]进行查看！
                                DialogHelper.showDialog(
                                    this@ReserveActivity,
                                    message = "您还有停车订单进行中，请前往[订单]进行查看！",
                                    positiveText = "去查看",
                                    positiveListener = { _, _ ->
                                        EventBusManager.post(Event("order", "add"))
                                        finish()
                                    },
                                    negativeText = "取消")
                            } else if (data[0].orderStatus == 6) {
                                //您有一笔待支付订单，前往支付。
                                DialogHelper.showDialog(
                                    this@ReserveActivity,
                                    message = "您还有待支付订单，请前往[订单]进行支付！",
                                    positiveText = "去支付",
                                    positiveListener = { _, _ ->
                                        EventBusManager.post(Event("order", "add"))
                                        finish()
                                    },
                                    negativeText = "取消")
                            }
                        }
                    }
                }

                // Failures are ignored, so the form stays usable when the check cannot run.
                override fun onFail(code: Int, msg: String) {
                }
            })
    }

    companion object {
        /**
         * Flags for showTimePicker; any value other than TYPE_START opens the exit picker.
         */
        const val TYPE_START = 0
        const val TYPE_END = 1
    }
}
