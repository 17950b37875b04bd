/*
 * Shows one parking lot's header, price rules and list of spaces, and lets the user navigate,
 * reserve, or start using a space. initView reads the ParkInfo and city name from the intent, ties
 * the header to the view model's park LiveData, builds the space adapter, then sends four
 * requests: unfinished orders, city code, price rules and spaces. Using a space either opens a
 * lock through LockHelper or creates an order and leads the user through a payment dialog that
 * pays by WeChat, Alipay or balance. A new location fix recomputes the distance and reloads rules
 * and spaces. Most finished flows post an "order" event, which this activity's own observer
 * answers by finishing.
 */
package city.foxshare.venus.ui.page.home.activity

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import city.foxshare.venus.R
import city.foxshare.venus.http.OnDataCallback
import city.foxshare.venus.model.entity.CityInfo
import city.foxshare.venus.model.entity.Event
import city.foxshare.venus.model.entity.OrderInfo
import city.foxshare.venus.model.entity.ParkDetailInfo
import city.foxshare.venus.model.entity.ParkInfo
import city.foxshare.venus.model.entity.ParkItemInfo
import city.foxshare.venus.model.logic.EventBusManager
import city.foxshare.venus.model.logic.UserManager
import city.foxshare.venus.ui.adapter.HomeParkItemAdapter
import city.foxshare.venus.ui.page.base.MBaseActivity
import city.foxshare.venus.ui.page.home.HomeViewModel
import city.foxshare.venus.ui.page.login.BindPhoneActivity
import city.foxshare.venus.ui.page.nav.NavActivity
import city.foxshare.venus.ui.page.nav.NavDetailActivity
import city.foxshare.venus.ui.page.near.activity.ReserveActivity
import city.foxshare.venus.utils.lock.LockHelper

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.qmuiteam.qmui.alpha.QMUIAlphaButton
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton

import unnamed.DataBindingConfig
import unnamed.DialogButtonListener
import unnamed.DialogHelper
import unnamed.ScreenUtils
import unnamed.LayoutDialog
import unnamed.PayHelper
import unnamed.TipLoadingDialog

class ParkActivity : MBaseActivity() {

    private lateinit var mViewModel: HomeViewModel
    /**
     * Parcelable read from the "info" extra. Most methods force-unwrap its foxPark, so the screen
     * needs it to be present. Its foxPark.distance is overwritten on each location fix.
     */
    private var parkInfo: ParkInfo? = null
    private lateinit var cityName: String
    /**
     * Filled asynchronously by loadCityCode. Read by lock opening, order creation and the
     * NavDetailActivity extras.
     */
    private var cityCode: String = ""
    /**
     * Recreated by every startLocating call and released in onDestroy.
     */
    private var locationClient: AMapLocationClient? = null
    /**
     * Last space the user acted on. Set by onUse, by onReserve, and by the non-side-parking branch
     * of onInfoClick.
     */
    private var parkItemInfo: ParkItemInfo? = null
    private lateinit var lockHelper: LockHelper
    private lateinit var adapter: HomeParkItemAdapter
    /**
     * Park distance in metres, copied onto each loaded space as dis. It is seeded by
     * updateParkHeader from the intent's ParkInfo and refreshed by onLocationUpdated.
     */
    private var distance = 0
    /**
     * The same list instance is given to the adapter, so loadParkItems changes it in place and
     * then notifies the adapter.
     */
    private val datas: ArrayList<ParkItemInfo> = arrayListOf()
    ////////////////////////////////生命周期/////////////////////////////////
    override fun isImmersive(): Boolean {
        return true
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        // 8: binding variable id
        return DataBindingConfig(R.layout.activity_park, 8, mViewModel)
    }

    override fun initViewModel() {
        // Activity-scoped, so one HomeViewModel instance serves every request and the park
        // LiveData used here.
        mViewModel = getActivityViewModel(HomeViewModel::class.java)
    }

    override fun initView(savedInstanceState: Bundle?) {
        parkInfo = intent.getParcelableExtra("info")
        // Force-unwrapped, so opening the screen without a "cityName" extra throws here.
        cityName = intent.getStringExtra("cityName")!!
        // postValue delivers later on the main thread. The observer registered next still gets the
        // value, because LiveData hands the latest value to an observer once it becomes active.
        // The header is therefore drawn from the intent data before any location fix.
        mViewModel.park.postValue(parkInfo)
        mViewModel.park.observe(this) { ParkInfo ->
            updateParkHeader(ParkInfo)
        }
        // Both callbacks come from LockHelper after lockHelper.open. On success a tip shows for
        // 1000 ms. When it is dismissed, an "order" event is posted, and onEventReceived turns
        // that event into finish().
        lockHelper = LockHelper(this@ParkActivity, object : LockHelper.Callback {
            override fun onSuccess(deviceNo: String) {
                TipLoadingDialog.showTip(this@ParkActivity, "开锁成功", TipLoadingDialog.TipType.SUCCESS)
                    .setTipTime(1000)
                    .setOnDismissListener {
                        EventBusManager.post(Event("order", "add"))
                    }
            }

            override fun onFailure(error: String) {
                showShortToast(error)
            }

        })
        observeEvents()
        setupRefresh()
        findViewById<QMUIAlphaImageButton>(R.id.mBtnNav).setOnClickListener { v -> onNavClick(v) }

        val info = parkInfo?.foxPark
        // foxPark is force-unwrapped here. sideParking is passed to the adapter and also picks the
        // navigation target in onInfoClick.
        val sideParking = info!!.sideParking
        val listener: HomeParkItemAdapter.ParkItemListener = object : HomeParkItemAdapter.ParkItemListener {
            // The checks run in a fixed order: location permission, then login, then a bound phone
            // number. Only after all three does the lock-model branch run. parkItemInfo is stored
            // before the phone check.
            override fun onUse(info: ParkItemInfo) {
                if (!hasLocationPermission()) {
                    showLongToast("已拒绝授权【位置相关权限】，无法定位不能判断车和锁的开锁距离！")
                    return
                }
                if (checkLogin()) {

                    parkItemInfo = info
                    if (!UserManager.isHasPhone) {
                        BindPhoneActivity.start(this@ParkActivity, UserManager.user)
                        return
                    }
                    // xlockModel == 1 goes through a server order and the payment dialog. Any
                    // other value, including null, opens the lock directly with the space id and a
                    // gate flag that is true only when hasGate == 1.
                    if (parkInfo!!.foxPark?.xlockModel == 1) {
                        startParkItem(parkItemInfo!!)
                    } else {
                        // cityCode starts empty and is set when the city info callback
                        // returns. It becomes empty when that callback returns null data.
                        lockHelper.open(
                            parkItemInfo!!.id.toString(),
                            cityCode,
                            cityName,
                            parkInfo?.foxPark?.hasGate == 1
                        )
                    }
                }
            }

            // parkItemInfo is set even when the login check fails. The reserve screen receives the
            // park, the item and the city name.
            override fun onReserve(info: ParkItemInfo) {
                parkItemInfo = info
                if (checkLogin()) {
                    val i = Intent(this@ParkActivity, ReserveActivity::class.java)
                    i.putExtra("info", parkInfo)
                    i.putExtra("item", parkItemInfo)
                    i.putExtra("city", cityName)
                    startActivity(i)
                }
            }

            override fun onInfoClick(item: ParkItemInfo) {
                if (!hasLocationPermission()) {
                    showShortToast("已拒绝授权【位置相关权限】，暂无法使用【导航】功能！")
                    return
                }
                // A side-parking park navigates straight to the space's own coordinates, titled
                // with the park name followed by the space name. Otherwise NavDetailActivity gets
                // the park id and space id as strings, plus the city code and the raw hasGate
                // value.
                if (parkInfo?.foxPark!!.sideParking) {
                    val intent = Intent(this@ParkActivity, NavActivity::class.java)
                    intent.putExtra("name", parkInfo?.foxPark?.name + item.name)
                    intent.putExtra("latitude", item.latitude)
                    intent.putExtra("longitude", item.longitude)
                    startActivity(intent)
                } else {
                    parkItemInfo = item
                    val intent = Intent(this@ParkActivity, NavDetailActivity::class.java)
                    intent.putExtra("from", "Park")
                    intent.putExtra("cityCode", cityCode)
                    intent.putExtra("parkId", item.parkId.toString())
                    intent.putExtra("parkItemId", item.id.toString())
                    intent.putExtra("isNeedCarNum", parkInfo?.foxPark?.hasGate)
                    startActivity(intent)
                }
            }
        }
        adapter = HomeParkItemAdapter(this, sideParking, datas, listener)
        findViewById<RecyclerView>(R.id.recycler).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recycler).adapter = adapter

        // The four requests are independent and their callbacks may arrive in any order, so the
        // list can appear before cityCode is filled.
        checkUnfinishedOrders()
        loadCityCode()
        loadPriceRules()
        loadParkItems()
    }


    override fun onDestroy() {
        // Releases the lock helper and the location client before the base class tears the
        // activity down.
        lockHelper.onDestroy()
        locationClient?.onDestroy()
        locationClient = null
        super.onDestroy()
    }

    override fun onRestart() {
        super.onRestart()
        // Coming back to this screen reads the location again, which reloads the distance, rules
        // and spaces. Apart from this, startLocating runs only from events, so on first entry the
        // distance comes from the intent.
        startLocating()
    }

    ////////////////////////////////事件监听/////////////////////////////////
    private fun startLocating() {
        // Destroys any earlier client first, so repeated triggers leave only one client running.
        this.locationClient?.onDestroy()
        val locationClient = AMapLocationClient(this)
        this.locationClient = locationClient
        val locationOption = AMapLocationClientOption()
        // Null and failed fixes are ignored. Because isOnceLocation is set, a failed attempt is
        // not retried here.
        locationClient.setLocationListener { location ->
            if (location != null) {
                if (location.errorCode == AMapLocation.LOCATION_SUCCESS) {
                    // Each successful fix refreshes the city code, then the distance and both
                    // lists. stopLocation ends the one-shot request.
                    loadCityCode()
                    onLocationUpdated(location)
                    locationClient.stopLocation()
                }
            }
        }
        locationOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        locationOption.isOnceLocation = true
        locationClient.setLocationOption(locationOption)
        locationClient.startLocation()
    }

    private fun setupRefresh() {
        val refreshLayout = findViewById<SwipeRefreshLayout>(R.id.mRrefreshLayout)
        //设置样式刷新显示的位置
        refreshLayout.setProgressViewOffset(true, -20, ScreenUtils.dp2px(this, 100))
        //重新设置刷新时动画的颜色
        refreshLayout.setColorSchemeResources(R.color.app_theme_color_FF6E00, R.color.app_theme_color_FF6E00)
        //这里请求网络
        refreshLayout.setOnRefreshListener {
            // Pull-to-refresh reloads only the spaces. Price rules and the header distance are not
            // fetched again.
            loadParkItems()
        }
    }

    private fun onLocationUpdated(location: AMapLocation) {
        // Both park coordinates are force-unwrapped. calculateLineDistance returns straight-line
        // metres, and toInt truncates them: 1234.7 m becomes 1234.
        val parkPt = LatLng(parkInfo?.foxPark?.latitude!!, parkInfo?.foxPark?.longitude!!)
        val locationPt = LatLng(location.latitude, location.longitude)
        distance = AMapUtils.calculateLineDistance(parkPt, locationPt).toInt()
        parkInfo?.foxPark?.distance = distance
        mViewModel.park.postValue(parkInfo) //重置车场距离
        loadPriceRules()
        loadParkItems()
    }

    private fun observeEvents() {
        // Bound to this activity as lifecycle owner, so events stop arriving once it is destroyed.
        EventBusManager.observe().observe(this) { event ->
            onEventReceived(
                event
            )
        }
    }

    private fun onEventReceived(event: Event) {
        // "navEnd" and a true "foreground" event re-locate. "order" and "toPay" close the screen.
        // "orderPayType" asks whether payment finished, and its positive button shows the success
        // dialog. Any other tag is ignored.
        when (event.tag) {
            "navEnd" -> startLocating()

            "foreground" -> if (event.data as Boolean) {
                startLocating()
            }

            "order" -> finish()

            "toPay" -> finish()

            "orderPayType" -> DialogHelper.showDialog(
                this@ParkActivity,
                message = "是否已完成订单支付？",
                positiveText = "已支付",
                positiveListener = DialogInterface.OnClickListener { dialog, which -> showPaySuccess() },
                negativeText = "未完成"
            )
            else -> {}
        }
    }

    ///////////////////////////////////数据/////////////////////////////////
    @SuppressLint("NotifyDataSetChanged")
    private fun loadParkItems() {
        val params: MutableMap<String, String> = HashMap()
        params["cityName"] = cityName
        params["parkId"] = parkInfo?.foxPark?.id.toString()
        mViewModel.fetchParkItems(params, object : OnDataCallback<List<ParkItemInfo?>?> {
            override fun onSuccess(data: List<ParkItemInfo?>?, message: String?) {
                // The refresh spinner is stopped on both the success path and the failure path.
                findViewById<SwipeRefreshLayout>(R.id.mRrefreshLayout).setRefreshing(false)
                // The list is cleared before the result is checked. A null or empty response
                // therefore leaves the adapter empty and shows the error state.
                datas.clear()
                if (data?.isNotEmpty() == true) {
                    showCoreState()
                    for (obj in data) {
                        // Every space gets the current park distance. For example, after a 350 m
                        // fix each item's dis is 350.
                        obj?.dis = distance
                        datas.add(obj!!)
                    }
                } else {
                    showErrorState()
                }
                // A full refresh is used because the whole list was replaced.
                adapter.notifyDataSetChanged()
            }

            override fun onFail(code: Int, message: String) {
                findViewById<SwipeRefreshLayout>(R.id.mRrefreshLayout).setRefreshing(false)
                showErrorState()
            }
        })
    }

    private fun loadPriceRules() {
        val params: MutableMap<String, String> = HashMap()
        params["cityName"] = cityName
        params["parkId"] = parkInfo?.foxPark?.id.toString()
        params["isPre"] = "0"
        mViewModel.fetchParkInfo(params, object : OnDataCallback<ParkDetailInfo?> {
            override fun onSuccess(data: ParkDetailInfo?, message: String?) {
                if (data != null) {
                    // Rules are joined with newlines and no trailing newline: rules A, B, C give
                    // "A\nB\nC". If data is null, the rules are null or empty, or the request
                    // fails, the rule text keeps whatever it showed before.
                    val rules = data.foxPriceRule.rules
                    if (null != rules && rules.isNotEmpty()) {
                        var rule = ""
                        for (m in rules) {
                            rule += if (rule.isNotEmpty()) {
                                "\n"
                            } else {
                                ""
                            }
                            rule += m.rule
                        }
                        findViewById<TextView>(R.id.tv_rule).text = rule
                    }
                }
            }

            override fun onFail(code: Int, message: String) {}
        })
    }

    private fun loadCityCode() {
        val params: MutableMap<String, String> = HashMap()
        params["cityName"] = cityName
        mViewModel.fetchCityInfo(params, object : OnDataCallback<CityInfo?> {
            override fun onSuccess(info: CityInfo?, message: String?) {
                if (info != null) {
                    cityCode = info.cityCode
                } else {
                    cityCode = ""
                }
            }

            // A failure leaves cityCode as it was, so a code from an earlier success survives a
            // later failed request.
            override fun onFail(code: Int, message: String) {

            }
        })
    }

    private fun startParkItem(battery: ParkItemInfo) {
        // The order request is built from the chosen space and the current user. User id and name
        // are force-unwrapped, which relies on checkLogin having passed in onUse.
        val map: Map<String, String> = mapOf(
            "foxParkId" to battery.parkId.toString(),
            "foxParkName" to battery.parkName,
            "foxParkItemId" to battery.id.toString(),
            "foxParkItemName" to battery.name,
            "cityCode" to cityCode,
            "cityName" to cityName,
            "foxUserId" to UserManager.user?.id!!,
            "foxUserName" to UserManager.user?.userName!!
        )

        // Only a non-null order opens the payment dialog. A success with null data shows nothing.
        mViewModel.createXOrder(map, object : OnDataCallback<OrderInfo?> {
            override fun onSuccess(info: OrderInfo?, message: String?) {
                if (info != null) {
                    showPayDialog(info)
                }
            }

            override fun onFail(code: Int, message: String) {
                showShortToast(message)
            }
        })
    }

    private fun showPayDialog(b: OrderInfo) {
        // LayoutDialog inflates layout_pay and calls bindPayDialog to fill in its fields and wire
        // its buttons.
        val dialog = LayoutDialog.show(this, R.layout.layout_pay) { dialog, v ->
            bindPayDialog(b, dialog, v)
        }
        // The cancel button closes the dialog, then asks for confirmation. Continuing rebuilds a
        // new payment dialog for the same order, and confirming calls cancelOrder. The
        // confirmation itself cannot be dismissed.
        dialog.setCancelButton("返回", object : DialogButtonListener {
            override fun onClick(baseDialog: com.kongzue.dialog.util.a?, v: View?): Boolean {
                baseDialog?.g()
                DialogHelper.showDialog(
                    this@ParkActivity,
                    message = "当前订单未支付,确认取消？",
                    positiveText = "继续支付",
                    positiveListener = DialogInterface.OnClickListener { dialog, which ->
                        showPayDialog(b)
                    },
                    negativeText = "确认取消",
                    negativeListener = DialogInterface.OnClickListener { dialog, which ->
                        cancelOrder(b)
                    },
                    cancelable = false
                )
                return true
            }

        })
        // Not cancelable, so the only way to leave an unpaid order is the cancel button path
        // above.
        dialog.setCancelable(false)
        dialog.setTitle("订单支付")
    }

    private fun payOrderOnline(info: OrderInfo) {
        val map: MutableMap<String, String> = HashMap()
        map["foxOrderNum"] = info.orderNum.toString()
        map["payUserId"] = UserManager.user?.id!!

        // The server returns an order string, which showPaymentPage hands to PayHelper.aliPay. A
        // failure with code 203 goes to showPaySuccess instead of a toast, and every other code
        // shows its message.
        mViewModel.payAliX(map, object : OnDataCallback<String?> {
            override fun onSuccess(data: String?, message: String?) {
                if (data != null) {
                    showPaymentPage(data)
                }
            }

            override fun onFail(code: Int, msg: String) {
                if (code == 203) {
                    showPaySuccess()
                } else {
                    showShortToast(msg)
                }
            }
        })

    }

    private fun showPaymentPage(orderInfo: String) {
        PayHelper.aliPay(this, orderInfo, 9)
    }

    private fun payOrderNumber(info: OrderInfo) {
        // This path calls PayHelper.wechatPay directly with the order number, without a server
        // request here. orderNum is force-unwrapped.
        PayHelper.wechatPay(
            this,
            info.orderNum!!,
            9
        )
    }

    private fun payWithBalance(info: OrderInfo) {
        val map: MutableMap<String, String> = HashMap()
        map["foxOrderNum"] = info.orderNum.toString()
        map["payUserId"] = UserManager.user?.id!!
        // Any success, whatever data holds, shows the success dialog.
        mViewModel.payBalanceX(map, object : OnDataCallback<String?> {
            override fun onSuccess(data: String?, message: String?) {
                showPaySuccess()
            }

            override fun onFail(code: Int, msg: String) {
                showShortToast(msg)
            }
        })
    }

    private fun cancelOrder(info: OrderInfo) {
        val map: Map<String, String> = mapOf(
            "foxUserId" to UserManager.user?.id!!,
            "orderId" to info.id.toString()
        )
        // A successful cancel only shows a toast, and the screen stays open.
        mViewModel.cancelXOrder(map, object : OnDataCallback<Any?> {
            override fun onSuccess(data: Any?, message: String?) {
                showShortToast("已取消")
            }

            override fun onFail(code: Int, msg: String) {
                showShortToast(msg)
            }
        })
    }

    private fun checkUnfinishedOrders() {
        // Runs only for logged-in users. Two or more open orders give one general prompt. With
        // exactly one order, statuses 0, 1 and 6 each get their own prompt, and any other status
        // shows nothing. Every confirming button posts an "order" event and finishes.
        if (!UserManager.isLogin) {
            return
        }
        val map: Map<String, String> = mapOf(
            "foxUserId" to UserManager.user?.id!!
        )
        mViewModel.payOrder(map, object : OnDataCallback<List<OrderInfo?>?> {
            override fun onSuccess(data: List<OrderInfo?>?, message: String?) {
                if (data != null && data.size > 0) {
                    if (data.size > 1) {
                        DialogHelper.showDialog(
                            this@ParkActivity,
                            message = "您还有多笔订单未完成，请前往[订单]进行查看！",
                            positiveText = "去查看",
                            positiveListener = DialogInterface.OnClickListener { dialog, which ->
                                EventBusManager.post(Event("order", "add"))
                                finish()
                            },
                            negativeText = "取消"
                        )
                    } else {
                        // The single entry is force-unwrapped. A null status matches no branch, so
                        // no dialog appears.
                        when (data.get(0)!!.orderStatus) {
                            0 -> DialogHelper.showDialog(
                                this@ParkActivity,
                                message = "您还有预约订单未开始，请前往[订单]进行使用！",
                                positiveText = "去使用",
                                positiveListener = DialogInterface.OnClickListener { dialog, which ->
                                    EventBusManager.post(Event("order", "add"))
                                    finish()
                                },
                                negativeText = "取消"
                            )
                            1 -> DialogHelper.showDialog(
                                this@ParkActivity,
                                message = "您还有停车订单进行中，请前往[订单]进行查看！",
                                positiveText = "去查看",
                                positiveListener = DialogInterface.OnClickListener { dialog, which ->
                                    EventBusManager.post(Event("order", "add"))
                                    finish()
                                },
                                negativeText = "取消"
                            )
                            6 -> DialogHelper.showDialog(
                                this@ParkActivity,
                                message = "您还有待支付订单，请前往[订单]进行支付！",
                                positiveText = "去支付",
                                positiveListener = DialogInterface.OnClickListener { dialog, which ->
                                    EventBusManager.post(Event("order", "add"))
                                    finish()
                                },
                                negativeText = "取消"
                            )
                        }
                    }
                }
            }

            override fun onFail(code: Int, msg: String) {

            }
        })
    }

    private fun showPaySuccess() {
        // Reached from balance payment, the 203 Alipay failure code and the "orderPayType" event.
        // The dialog cannot be cancelled, and its only button posts the "order" event and closes
        // the screen.
        showShortToast("支付成功")
        DialogHelper.showDialog(
            this@ParkActivity,
            title = "温馨提示",
            message = "支付成功请等待车位锁下降到位后再进行停车！",
            positiveText = "知道了",
            positiveListener = DialogInterface.OnClickListener { dialog, which ->
                EventBusManager.post(Event("order", "add"))
                finish()
            },
            cancelable = false
        )
    }

    private fun bindPayDialog(b: OrderInfo, dialog: LayoutDialog, view: View) {

        // Fills the order number, creation time and a fixed order-type label from the order.
        view.findViewById<TextView>(R.id.tv_order_no).text = b.orderNum
        view.findViewById<TextView>(R.id.tv_order_time).text = b.createTime
        view.findViewById<TextView>(R.id.tv_order_type).text = "即时停车"

        // The amount shown is originalPrice when orderStatus is 8 and actualPrice otherwise, with
        // two decimal places. For example, actualPrice 3.5 is shown as ￥3.50.
        if (b.orderStatus?.equals(8) != null && b.orderStatus == 8) {
            view.findViewById<TextView>(R.id.tv_order_amount).text =
                "￥" + b.originalPrice?.setScale(2, 4)
        } else {
            view.findViewById<TextView>(R.id.tv_order_amount).text =
                "￥" + b.actualPrice?.setScale(2, 4)
        }
        val rbBalance = view.findViewById<RadioButton>(R.id.rb_balance)
        // The balance option is shown and preselected only when actualPrice does not exceed the
        // user's balance. A price of 12.00 against a balance of 20.00 shows it checked, while a
        // balance of 5.00 hides it. Both values are force-unwrapped.
        rbBalance.visibility =
            if (b.actualPrice!! <= UserManager.user?.unionBalance!!) View.VISIBLE else View.GONE
        rbBalance.isChecked = UserManager.user?.unionBalance!! >= b.actualPrice!!
        rbBalance.text = "余额: " + UserManager.user?.unionBalance
        // index follows the selected radio button: 0 for WeChat, 1 for Alipay, 2 for balance. It
        // starts at 2 when balance is preselected and at 0 otherwise. Pressing pay without
        // touching the group therefore uses WeChat or balance accordingly.
        var index = if (rbBalance.isChecked) 2 else 0
        view.findViewById<RadioGroup>(R.id.rg_pay_type)
            .setOnCheckedChangeListener { group, checkedId ->
                when (checkedId) {
                    R.id.rb_wechat -> {
                        index = 0
                    }
                    R.id.rb_aliypay -> {
                        index = 1
                    }
                    R.id.rb_balance -> {
                        index = 2
                    }
                }
            }
        // The pay button dispatches on the current index, and each tap starts a new payment
        // attempt for the same order.
        view.findViewById<QMUIAlphaButton>(R.id.btn_pay).setOnClickListener {
            when (index) {
                0 -> payOrderNumber(b)
                1 -> payOrderOnline(b)
                2 -> payWithBalance(b)
            }
        }
    }

    ////////////////////////////////界面/////////////////////////////////
    //更新界面数据
    private fun updateParkHeader(info: ParkInfo) {
        // Reached through the park LiveData observer, once for the intent value and again after
        // each location fix.
        findViewById<TextView>(R.id.mTvTitle).text = info.foxPark.name
        //距离
        val distance = StringBuilder()
        // Distances below 1000 are shown in metres as they are. From 1000 up, integer division is
        // used, so 1999 shows "1km" and 999 shows "999m".
        if (info.foxPark.distance >= 1000) {
            distance.append(info.foxPark.distance / 1000)
            distance.append("km")
        } else {
            distance.append(info.foxPark.distance)
            distance.append("m")
        }
        findViewById<TextView>(R.id.mTvAddress).text = distance.toString() + " | " + info.foxPark.address

        // Html.fromHtml draws the total and free space counts in bold, each in its own colour, on
        // one line.
        findViewById<TextView>(R.id.mTvCount).text = Html.fromHtml("总车位:<font color= '#333333'> <b>" + info.foxPark.totalNum + "</b></font> &emsp" + " 剩余车位:<font color= '#FF6E00'> <b>" + info.foxPark.freeNum + "</b></font>")

        // this.distance is the field, since the local StringBuilder above shadows the name.
        // Storing it here lets spaces loaded before any fix carry the intent's distance.
        this.distance = info.foxPark.distance
    }

    /**
     * Navigates to the whole park's coordinates, unlike onInfoClick, which may target a single
     * space. It also needs location permission.
     */
    private fun onNavClick(v: View) {
        if (!hasLocationPermission()) {
            showShortToast("已拒绝授权【位置相关权限】，暂无法使用【导航】功能！")
            return
        }
        val intent = Intent(this, NavActivity::class.java)
        intent.putExtra("name", parkInfo?.foxPark?.name)
        intent.putExtra("latitude", parkInfo?.foxPark?.latitude)
        intent.putExtra("longitude", parkInfo?.foxPark?.longitude)
        startActivity(intent)
    }
}
