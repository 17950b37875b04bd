/*
 * Shows one parking lot's details and bookable spaces, then takes the user from picking a time
 * window to creating a reservation order and paying for it. The lot arrives as the "info" intent
 * extra, and the city comes from the session location; loadParkData sends two requests and posts
 * their results into parkViewModel's LiveData, which the data-bound layout and ReserveAdapter
 * display. Tapping reserve on a space first checks that a phone number is bound, then opens a
 * wheel dialog that writes startDay, endDay, startTime and endTime as the wheels move. Those four
 * fields are read back by checkTimeRange and createReserveOrder. After an order is made, payment
 * goes through Alipay, WeChat or balance, and each success path ends in cmd2Orders.
 */
package city.foxshare.venus.ui.page.reserve

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import city.foxshare.architecture.ui.page.BaseActivity
import city.foxshare.architecture.utils.toast.showToast
import city.foxshare.venus.R
import city.foxshare.venus.data.bean.LocationInfo
import city.foxshare.venus.data.bean.OrderCreateInfo
import city.foxshare.venus.data.bean.ParkDetailInfo
import city.foxshare.venus.data.bean.ParkInfo
import city.foxshare.venus.data.bean.ParkItemInfo
import city.foxshare.venus.data.bean.WepayInfo
import city.foxshare.venus.data.http.OnDataCallback
import city.foxshare.venus.ui.page.adapter.ReserveAdapter
import city.foxshare.venus.ui.page.mine.MyOrderActivity
import city.foxshare.venus.ui.page.mine.UserInfoActivity
import city.foxshare.venus.ui.page.nav.NavParkActivity
import city.foxshare.venus.ui.state.AppViewModel
import city.foxshare.venus.ui.state.ParkViewModel
import com.app.venus.pay.alipay.AliPay
import com.app.venus.pay.alipay.OnAliPayListener
import com.app.venus.pay.wechat.OnWeChatPayListener
import com.app.venus.pay.wechat.WeChatPay
import com.contrarywind.view.WheelView
import com.google.android.material.appbar.AppBarLayout
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import java.text.SimpleDateFormat
import kotlin.math.abs
import unnamed.AppSession
import unnamed.DialogHelper
import unnamed.ImmersionBar
import unnamed.ListWheelAdapter
import unnamed.OnWheelSelectedListener
import unnamed.DataBindingConfig
import unnamed.PayDialog
import unnamed.dpToPx

/**
 * 预约停车界面
 */
class ReservePlaceActivity : BaseActivity() {

    //region 属性

    /**
     * [ParkViewModel] 实例
     */
    private lateinit var parkViewModel: ParkViewModel

    /**
     * 停车场信息
     */
    private lateinit var parkInfo: ParkInfo

    /**
     * 可选的预约日期
     */
    private val dayOptions = listOf("今天", "明天", "后天")

    /**
     * 可选的预约时段
     */
    private val timeOptions = listOf(
        "00:00", "01:00", "02:00", "03:00", "04:00", "05:00", "06:00",
        "07:00", "08:00", "09:00", "10:00", "11:00", "12:00", "13:00", "14:00",
        "15:00", "16:00", "17:00", "18:00", "19:00", "20:00", "21:00", "22:00", "23:00"
    )

    /**
     * Index into dayOptions: 0 is today, 1 tomorrow, 2 the day after. The wheel listeners set it,
     * and showReserveDialog resets it to 0 each time the dialog opens.
     */
    private var startDay = 0
    private var endDay = 0

    /**
     * Index into timeOptions, 0–23, so the index equals the hour. createReserveOrder sends it as
     * the matching label, e.g. 15 becomes "15:00".
     */
    private var startTime = 0
    private var endTime = 0

    /**
     * Session location captured once in loadInitialData; every refresh in loadParkData reads its
     * cityName.
     */
    private lateinit var locationInfo: LocationInfo

    //endregion

    //region ImmersionBar

    /**
     * 设置状态栏，加载数据并初始化界面
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // parkViewModel is lateinit, so initViewModel must have set it before loadInitialData
        // runs, or that access throws.
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).apply {
            statusBarColor(2131099734)
            titleBar(findViewById<Toolbar>(R.id.toolbar))
        }.init()
        // Must run before setupToolbar, because the toolbar title and the navigation button's
        // extra both read parkInfo.
        loadInitialData()
        setupToolbar()
    }

    //endregion

    //region 逻辑处理

    /**
     * 处理支付宝支付请求
     */
    internal fun fetchAliPayOrder(orderInfo: OrderCreateInfo) {
        // Builds the same two keys as the balance and WeChat requests: the user id and the order
        // id as text.
        val params = HashMap<String, String>()
        params["foxUserId"] = orderInfo.foxUserId
        params["foxOrderId"] = orderInfo.id.toString()
        parkViewModel.reserveAliPay(params, object : OnDataCallback<String> {
            override fun onSuccess(bean: String?, errorMessage: String?) {
                // The returned string is handed straight to the Alipay SDK as its order info. A
                // null body is dropped without any message.
                bean?.let {
                    launchAliPay(it)
                }
            }

            override fun onFail(errorCode: Int, msg: String) {
                showToast(this@ReservePlaceActivity, msg)
            }
        })
    }

    /**
     * 调用支付宝支付
     */
    private fun launchAliPay(orderInfo: String) {
        AliPay.Builder(this).apply {
            orderInfo(orderInfo)
            listener(object : OnAliPayListener {
                override fun onAliPay(resultStatus: String?, memo: String?, description: String) {
                    // Only "9000" counts as paid and leads on to the order list. Every other
                    // status, including "6001", only shows the SDK's description, and the user
                    // stays on this screen.
                    when (resultStatus) {
                        "9000" -> {
                            showToast(this@ReservePlaceActivity, "支付成功")
                            cmd2Orders()
                        }
                        "6001" -> showToast(this@ReservePlaceActivity, description)
                        else -> showToast(this@ReservePlaceActivity, description)
                    }
                }
            })
            // Internal rather than private, so code outside this class in the same module can
            // start a balance payment for an order it holds.
            loading(true)
        }.build()
    }

    /**
     * 处理余额支付请求
     */
    internal fun requestBalancePay(orderInfo: OrderCreateInfo) {
        val params = HashMap<String, String>()
        params["foxUserId"] = orderInfo.foxUserId
        params["foxOrderId"] = orderInfo.id.toString()
        parkViewModel.reserveBalancePay(params, object : OnDataCallback<String> {
            override fun onSuccess(bean: String?, errorMessage: String?) {
                showToast(this@ReservePlaceActivity, "支付成功")
                // Posts a flag on the shared AppViewModel so observers of "isUserInfoChange" know
                // the user data, such as the balance, has changed after the deduction.
                AppViewModel.postBoolean("isUserInfoChange", true)
                cmd2Orders()
            }

            override fun onFail(errorCode: Int, msg: String) {
                showToast(this@ReservePlaceActivity, msg)
            }
        })
    }

    /**
     * 校验时间范围
     *
     * @return 是否校验通过
     */
    private fun checkTimeRange() : Boolean {
        // Days are compared first and hours only when the days match. For example, start day 1 at
        // 08:00 with end day 0 at 22:00 fails, while start day 0 at 22:00 with end day 1 at 08:00
        // passes. Equal start and end also pass.
        if (startDay > endDay) {
            showMessage("结束时间不能小于开始时间")
            return false
        } else if (startDay == endDay && startTime > endTime) {
            showMessage("结束时间不能小于开始时间")
            return false
        }
        return true
    }

    /**
     * 加载初始数据
     */
    private fun loadInitialData() {
        // The non-null assertions throw at once if the caller left out the "info" extra or the
        // session has no location.
        parkInfo = intent.getParcelableExtra("info")!!
        locationInfo = AppSession.locationInfo!!
        // Raises the loading flag before the first load. The refresh spinner itself is only reset
        // by the park item callbacks.
        parkViewModel.loadingFlag.postValue(true)
        loadParkData()
    }

    /**
     * 设置下拉刷新布局
     */
    private fun setupRefreshLayout() {
        findViewById<SwipeRefreshLayout>(R.id.refreshLayout).apply {
            // 设置下拉刷新起始位置
            setProgressViewOffset(true, -20, dpToPx(100))
            // 设置刷新动画颜色
            setColorSchemeResources(2131099731, 2131099731)
            // 设置刷新回调
            setOnRefreshListener {
                // A pull-to-refresh runs the same two requests as the first load, so both the lot
                // detail and the space list are replaced.
                loadParkData()
            }
        }
    }

    /**
     * 设置Toolbar和透明渐变效果
     */
    private fun setupToolbar() {
        findViewById<Toolbar>(R.id.toolbar).apply {
            title = parkInfo.name
            setNavigationOnClickListener { onBackPressed() }
        }
        setupRefreshLayout()
        // 注册滑动监听，添加透明度渐变效果
        findViewById<AppBarLayout>(R.id.appbar).addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            // 处理下拉刷新
            findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isEnabled = verticalOffset >= 0
            // Fades the location button and count panel as the bar collapses. At offset 0 they are
            // fully opaque, and at the full scroll range fully hidden. In between, alpha is 1
            // minus |offset| divided by 100dp in px: with 100dp = 300px and offset -60, alpha is 1
            // − 0.2 = 0.8.
            when (abs(verticalOffset)) {
                0 -> {
                    findViewById<QMUIAlphaImageButton>(R.id.btn_location).transitionAlpha = 1f
                    findViewById<LinearLayout>(R.id.layout_count).transitionAlpha = 1f
                }
                appBarLayout.totalScrollRange -> {
                    findViewById<LinearLayout>(R.id.layout_count).transitionAlpha = 0f
                    findViewById<QMUIAlphaImageButton>(R.id.btn_location).transitionAlpha = 0f
                }
                else -> {
                    val alpha = 1 - abs(verticalOffset.toFloat() / dpToPx(100))
                    findViewById<LinearLayout>(R.id.layout_count).transitionAlpha = alpha
                    findViewById<QMUIAlphaImageButton>(R.id.btn_location).transitionAlpha = alpha
                }
            }
        })
        findViewById<QMUIAlphaImageButton>(R.id.btn_location).setOnClickListener {
            // Passes the same ParkInfo on to the navigation screen under the same "info" key this
            // screen reads.
            startActivity(Intent(this, NavParkActivity::class.java).apply {
                putExtra("info", parkInfo)
            })
        }
    }

    /**
     * 加载停车场信息
     */
    private fun loadParkData() {
        val map = HashMap<String, String>()
        // Throws if the session location has no city name. The map is shared by both requests
        // below.
        map["cityName"] = locationInfo.cityName!!
        map["isPre"] = "0"
        map["parkId"] = parkInfo.id.toString()
        map["tableName"] = ""
        // The detail and space-list requests are independent, so either can finish first. Each
        // posts only its own LiveData.
        parkViewModel.loadParkDetail(map, object : OnDataCallback<ParkDetailInfo> {
            override fun onSuccess(bean: ParkDetailInfo?, errorMessage: String?) {
                parkViewModel.parkDetail.postValue(bean)
            }

            override fun onFail(errorCode: Int, msg: String) {
                showToast(this@ReservePlaceActivity, msg)
            }
        })
        parkViewModel.loadParkItems(map, object : OnDataCallback<List<ParkItemInfo>> {
            override fun onSuccess(bean: List<ParkItemInfo>?, errorMessage: String?) {
                // The spinner is cleared only here and in onFail below, so it stops once the space
                // list answers, whatever the detail request does.
                findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
                parkViewModel.parkItems.postValue(bean)
            }

            override fun onFail(errorCode: Int, msg: String) {
                findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
                showToast(this@ReservePlaceActivity, msg)
            }
        })
    }

    /**
     * 显示支付对话框
     */
    @SuppressLint("SetTextI18n")
    private fun showPayDialog(orderInfo: OrderCreateInfo) {
        // The callback gets this activity and the order. The dialog's payment choices are handled
        // through that callback, not in this class.
        val callback = OrderDialogCallback(this@ReservePlaceActivity, orderInfo)
        PayDialog.create(this, 2131558562, callback).apply {
            setLeftButtonText("返回")
            setTitleText("订单支付")
        }
    }

    /**
     * 为停车场创建预约订单
     *
     * @param info [ParkItemInfo] 停车位信息
     */
    private fun createReserveOrder(info: ParkItemInfo) {
        // The non-null assertions throw if no user is logged in, the user has no id, or the
        // location lacks a city.
        val userInfo = AppSession.userInfo!!
        val locInfo = AppSession.locationInfo!!
        val params = HashMap<String, String>()
        params["foxUserId"] = userInfo.id!!
        params["foxUserName"] = userInfo.userName
        params["foxParkId"] = info.parkId.toString()
        params["foxParkName"] = info.parkName
        params["foxParkItemId"] = info.id.toString()
        params["foxParkItemName"] = info.name
        params["cityName"] = locInfo.cityName!!
        // Days go out as their numeric index and hours as their label. For example, startDay 0,
        // startTime 15, endDay 1, endTime 9 sends "0", "15:00", "1", "09:00".
        params["startDayNum"] = startDay.toString()
        params["endDayNum"] = endDay.toString()
        params["startPeriod"] = timeOptions[startTime]
        params["endPeriod"] = timeOptions[endTime]
        params["orderType"] = "1"
        parkViewModel.createOrder(params, object : OnDataCallback<OrderCreateInfo> {
            override fun onSuccess(bean: OrderCreateInfo?, errorMessage: String?) {
                if (bean != null) {
                    // The order already exists at this point. Paying the deposit opens the pay
                    // dialog, while "pay later" still reports success and moves to the order list.
                    DialogHelper.showDialog(this@ReservePlaceActivity,
                        message = "支付预约金,系统将会更长时间的帮您预留车位。预约金额为：￥${bean.originalPrice}",
                        positiveText = "确认支付", positiveListener = { _, _ ->
                            showPayDialog(bean)
                        }, negativeText = "以后支付", negativeListener = { _, _ ->
                            showMessage("预约成功")
                            cmd2Orders()
                        })
                } else {
                    showToast(this@ReservePlaceActivity, "返回数据出错了")
                }
            }

            override fun onFail(errorCode: Int, msg: String) {
                showToast(this@ReservePlaceActivity, msg)
            }
        })
    }

    /***
     * 设置滚轮基本样式
     */
    private fun configureWheel(wheel: WheelView) {
        wheel.apply {
            setCyclic(false)
            setDividerColor(ContextCompat.getColor(this@ReservePlaceActivity, 2131099731))
            setTextColorCenter(ContextCompat.getColor(this@ReservePlaceActivity, 2131099731))
            setAlphaGradient(true)
            setTextSize(16f)
            // Every wheel starts at index 0. The two time wheels are moved again afterwards, and
            // the day wheels stay at 0, matching startDay and endDay.
            currentItem = 0
        }
    }

    /**
     * 显示预约时间段选择对话框
     */
    private fun showReserveDialog(info: ParkItemInfo) {
        val layout = layoutInflater.inflate(2131558556, null)
        val wvStartDay = layout.findViewById<WheelView>(R.id.wheel1)
        val wvStartTime = layout.findViewById<WheelView>(R.id.wheel2)
        val wvEndDay = layout.findViewById<WheelView>(R.id.wheel3)
        val wvEndTime = layout.findViewById<WheelView>(R.id.wheel4)
        // 默认从下一个整点开始，预约时长为6小时
        val currentDate = formatTime(System.currentTimeMillis())
        // Truncates the current time to the hour so it matches a timeOptions label. For example,
        // "14:35" becomes "14:00", index 14.
        val currentTime = currentDate.split(":")[0] + ":00"
        val timeOption = timeOptions.indexOf(currentTime)
        // Starts at the next hour, but never past 23: at 23:40, index 23 plus 1 is clamped to 23.
        startTime = minOf(timeOption + 1, timeOptions.size - 1)
        // The selection fields live on the activity and survive between dialogs, so the day fields
        // are reset here along with the recomputed hours.
        startDay = 0
        endDay = 0
        // Adds six hours only when more than six remain in the day; otherwise the end is set to
        // 23. Start 15 gives end 21. Start 18 gives 23, since 24 − 18 = 6 is not more than 6, so
        // the default window is five hours. Start 23 gives an end of 23 as well.
        endTime = if ((24 - startTime) > 6) {
            startTime + 6
        } else {
            23
        }
        configureWheel(wvStartDay)
        configureWheel(wvStartTime)
        configureWheel(wvEndDay)
        configureWheel(wvEndTime)
        // Moves the time wheels onto the computed defaults so the wheels show the same values the
        // fields hold before any scrolling.
        wvStartTime.currentItem = startTime
        wvEndTime.currentItem = endTime
        wvStartDay.adapter = ListWheelAdapter(dayOptions)
        // Each listener writes straight into its field. Nothing is validated until the confirm
        // button calls checkTimeRange.
        wvStartDay.setOnItemSelectedListener(object : OnWheelSelectedListener {
            override fun onItemSelected(index: Int) {
                startDay = index
            }
        })
        wvStartTime.adapter = ListWheelAdapter(timeOptions)
        wvStartTime.setOnItemSelectedListener(object : OnWheelSelectedListener {
            override fun onItemSelected(index: Int) {
                startTime = index
            }
        })
        wvEndDay.adapter = ListWheelAdapter(dayOptions)
        wvEndDay.setOnItemSelectedListener(object : OnWheelSelectedListener {
            override fun onItemSelected(index: Int) {
                endDay = index
            }
        })
        wvEndTime.adapter = ListWheelAdapter(timeOptions)
        wvEndTime.setOnItemSelectedListener(object : OnWheelSelectedListener {
            override fun onItemSelected(index: Int) {
                endTime = index
            }
        })
        val title = TextView(this).apply {
            text = "预约停车时段"
            setPadding(0, 60, 0, 0)
            gravity = Gravity.CENTER
            setTextAppearance(2131951866)
        }
        AlertDialog.Builder(this).apply {
            setCustomTitle(title)
            setView(layout)
            setPositiveButton("确认预约") { _, _ ->
                if (checkTimeRange()) {
                    createReserveOrder(info)
                }
            }
            setNeutralButton("取消", null)
        }.create().apply {
            // Back presses and outside touches are both blocked, so only the two buttons can close
            // the dialog.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            show()
        }
    }

    /**
     * 跳转到订单列表界面
     */
    private fun cmd2Orders() {
        val intent = Intent(this, MyOrderActivity::class.java).apply {
            // Index 1 is passed to the order list screen. Finishing this activity keeps it off the
            // back stack after a booking or payment.
            putExtra("index", 1)
        }
        startActivity(intent)
        finish()
    }

    /**
     * 格式化时间展示
     */
    @SuppressLint("SimpleDateFormat")
    private fun formatTime(l: Long): String = SimpleDateFormat("HH:mm").format(l)

    //endregion

    //region 微信支付

    /**
     * 调用微信支付
     *
     * @param info [WepayInfo]
     */
    private fun launchWeChatPay(info: WepayInfo) {
        WeChatPay.Builder(this).apply {
            // Each field of the prepay response is copied one to one into the WeChat SDK builder.
            appId(info.appid)
            nonceStr(info.noncestr)
            packageValue(info.packages)
            partnerId(info.partnerid)
            prepayId(info.prepayid)
            sign(info.sign)
            timeStamp(info.timestamp)
            listener(object : OnWeChatPayListener {
                override fun onWeChatPay(errorCode: Int, info: String) {
                    showToast(this@ReservePlaceActivity, info)
                    // The message is shown for every result, but only errorCode 1 moves on to the
                    // order list.
                    if (errorCode == 1) {
                        cmd2Orders()
                    }
                }
            })
        }.build()
    }

    /**
     * 请求微信预支付
     */
    internal fun fetchWeChatPrepay(orderInfo: OrderCreateInfo) {
        val params = HashMap<String, String>()
        params["foxUserId"] = orderInfo.foxUserId
        params["foxOrderId"] = orderInfo.id.toString()
        parkViewModel.reserveWePay(params, object : OnDataCallback<WepayInfo> {
            override fun onSuccess(bean: WepayInfo?, errorMessage: String?) {
                // A null prepay body is ignored, and the user gets no feedback.
                bean?.let {
                    launchWeChatPay(bean)
                }
            }

            override fun onFail(errorCode: Int, msg: String) {
                showToast(this@ReservePlaceActivity, msg)
            }
        })
    }

    //endregion

    //region 适配

    override fun getDataBindingConfig(): DataBindingConfig =
        DataBindingConfig(2131558446, 5, parkViewModel).apply {
            // The adapter is bound with variable id 1 and reports reserve taps through this
            // listener.
            addBindingParam(1, ReserveAdapter(this@ReservePlaceActivity, object : ReserveAdapter.OnReserveActionListener {
                override fun onReserve(item: ParkItemInfo) {
                    // Users without a bound phone never reach the time dialog. They are only
                    // offered a jump to the profile screen.
                    if (AppSession.isPhoneBound) {
                        showReserveDialog(item)
                    } else {
                        DialogHelper.showDialog(this@ReservePlaceActivity,
                            message = "当前账号未绑定手机号，请前往个人中心绑定手机号",
                            positiveText = "前往绑定",
                            positiveListener = { _, _ -> startActivity(Intent(this@ReservePlaceActivity, UserInfoActivity::class.java)) },
                            negativeText = "暂不绑定")
                    }
                }
            }))
        }

    //endregion

    /**
     * 实例化关联的[ViewModel]对象
     */
    override fun initViewModel() {
        // Obtains the activity-scoped ParkViewModel. Both loadInitialData and getDataBindingConfig
        // read this field, so it must be set before either runs.
        parkViewModel = getActivityViewModel(ParkViewModel::class.java)
    }

}
