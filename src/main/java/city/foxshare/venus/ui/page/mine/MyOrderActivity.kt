/*
 * Shows the signed-in user's parking orders under four tabs and runs the order actions picked from
 * each row. One server list is kept in orders, and filterOrders copies the part that matches the
 * current tab into filteredOrders, which the view model exposes. The adapter reports a row action
 * as a code, and the listener sends it to cancel, end, pay, share, navigate or unlock. Unlocking
 * goes through several steps: fetch the parking item, check the distance from the user's position
 * (kept fresh by an AMap location client), send a Lockcmd payload to the device topic, and then
 * hand off to separate callback classes, a one-second timer and status checks. After most
 * successful actions, tabIndex is reset to 3 and the list is reloaded.
 */
package city.foxshare.venus.ui.page.mine

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import city.foxshare.architecture.ui.page.BaseActivity
import city.foxshare.architecture.utils.toast.showToast
import city.foxshare.venus.R
import city.foxshare.venus.data.bean.OrderInfo
import city.foxshare.venus.data.bean.ParkItemInfo
import city.foxshare.venus.data.bean.WepayInfo
import city.foxshare.venus.data.http.OnDataCallback
import city.foxshare.venus.ui.page.adapter.OrderAdapter
import city.foxshare.venus.ui.page.nav.NavParkItemActivity
import city.foxshare.venus.ui.state.AppViewModel
import city.foxshare.venus.ui.state.OrderViewModel
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.model.LatLng
import com.app.venus.pay.alipay.AliPay
import com.app.venus.pay.alipay.OnAliPayListener
import com.app.venus.pay.wechat.OnWeChatPayListener
import com.app.venus.pay.wechat.WeChatPay
import com.google.android.material.tabs.TabLayout
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.activity_my_order.*
import unnamed.AmapHelper
import unnamed.AppSession
import unnamed.DensityUtils
import unnamed.DialogFactory
import unnamed.DialogHelper
import unnamed.Disposable
import unnamed.LayoutDialog
import unnamed.LoadingDialog
import unnamed.DataBindingConfig
import unnamed.RxSchedulers
import unnamed.Observable2
import unnamed.ShareHelper

class MyOrderActivity : BaseActivity() {

    /**
     * Assigned in initViewModel. getDataBindingConfig and every request method read it, so it must
     * be set before they run.
     */
    private lateinit var orderViewModel: OrderViewModel
    private var locationClient: AMapLocationClient? = null
    /**
     * The user's last known position. The AMap listener overwrites it on each successful fix.
     * checkDistanceAndUnlock fills it from AppSession only while it is still null.
     */
    internal var startPoint: LatLng? = null
    private var endPoint: LatLng? = null
    /**
     * Only assigned in startUnlocking. openLock reads it, so openLock must not run before an
     * unlock has started.
     */
    internal lateinit var loadingDialog: LoadingDialog
    /**
     * Assigned by startUnlockTimer. openLock disposes it on a final status, and onDestroy checks
     * isInitialized because the timer may never have started.
     */
    internal lateinit var disposable: Disposable
    /**
     * Every order from the last successful loadOrders call. filterOrders always reads from this
     * list and never changes it.
     */
    internal val orders = ArrayList<OrderInfo>()
    /**
     * The view model's orders LiveData holds this same instance, posted once in setupViews, so
     * filterOrders edits it in place.
     */
    private val filteredOrders = ArrayList<OrderInfo>()
    /**
     * Position of the current tab. 3 is the last tab (全部), which shows all orders, so code that
     * resets it to 3 shows every order after the next reload.
     */
    internal var tabIndex = 3
    /**
     * Updated on each timer tick to the 1-based tick count. The first emission at 0 seconds stores
     * 1.
     */
    internal var elapsedSeconds = 1L
    /**
     * Read once from the session config when the activity is created. startUnlocking multiplies it
     * by 1000 for the loading dialog's tip time.
     */
    internal var checkStartTime = AppSession.getConfig().checkStartOrderTime.toInt()

    override fun initViewModel() {
        orderViewModel = getViewModel(OrderViewModel::class.java)
    }

    @SuppressLint("SetTextI18n")
    internal fun showOrderPayDialog(orderInfo: OrderInfo) {
        // The dialog's contents are built by OrderDetailBinder, which receives this activity and
        // the order. Here only the two button labels are set.
        val dialog = LayoutDialog.show(this, R.layout.rh_layout_common_dialog, OrderDetailBinder(this, orderInfo))
        dialog.setCancelButton("返回")
        dialog.setOkButton("订单支付")
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_my_order, 5, orderViewModel).apply {
            // The adapter passes an action code per row. Codes 10 to 15 are handled and any other
            // code is ignored.
            addBindingParam(1, OrderAdapter(this@MyOrderActivity, object : OrderAdapter.OnOrderActionListener {
                override fun onAction(orderInfo: OrderInfo, actionCode: Int) {
                    when (actionCode) {
                        // Cancel: asks for confirmation first, and only the confirm button calls
                        // cancelOrder.
                        10 -> {
                            DialogHelper.disc(
                                this@MyOrderActivity,
                                message = "确定要取消该订单吗？",
                                btnConfirm = "确定",
                                btnCancel = "取消",
                                confirm = { _, _ ->
                                    cancelOrder(orderInfo.foxUserId, orderInfo.id.toString())
                                }
                            )
                        }
                        // End: the warning text includes checkEndOrderTime from the session
                        // config. Confirming calls endOrder with the ids converted to strings.
                        11 -> {
                            DialogHelper.disc(
                                this@MyOrderActivity,
                                message = "结束订单${AppSession.getConfig().checkEndOrderTime}秒后系统将控制车位锁上升，可能会对您的爱车地盘造成损坏，请尽快离开！",
                                btnConfirm = "确认结束",
                                btnCancel = "稍后结束",
                                confirm = { _, _ ->
                                    endOrder(
                                        orderInfo.foxUserId,
                                        orderInfo.id.toString(),
                                        orderInfo.cityCode,
                                        orderInfo.foxParkItemId.toString()
                                    )
                                }
                            )
                        }
                        12 -> showOrderPayDialog(orderInfo)
                        // Share: the mini-program path carries the order id and the order's user
                        // id as query parameters. For example, order 42 of user u1 gives
                        // orderId=42&orderUserId=u1.
                        13 -> {
                            ShareHelper.shareMiniProgram(
                                this@MyOrderActivity, null, "车位已占好，等你来停车哟！",
                                "车位已占好，等你来停车哟！", path = "/pages/orderlist/orderlist?orderId=" + orderInfo.id + "&orderUserId=" + orderInfo.foxUserId
                            )
                        }
                        // Navigate: marks the source as Order and passes both ids as strings.
                        14 -> {
                            startActivity(
                                Intent(this@MyOrderActivity, NavParkItemActivity::class.java)
                                    .putExtra("from", "Order")
                                    .putExtra("parkId", orderInfo.foxParkId.toString())
                                    .putExtra("parkItemId", orderInfo.foxParkItemId.toString())
                            )
                        }
                        // Unlock: starts the chain fetchParkItemInfo, then checkDistanceAndUnlock,
                        // then startUnlocking.
                        15 -> {
                            fetchParkItemInfo(orderInfo)
                        }
                    }
                }
            }))
        }
    }

    internal fun startAliPay(orderInfo: String) {
        AliPay.Builder(this).apply {
            orderInfo(orderInfo)
            listener(object : OnAliPayListener {
                override fun onAliPay(resultStatus: String?, memo: String?, result: String?) {
                    // Only status 9000 is treated as success, which resets to the last tab and
                    // reloads. The 6001 branch and the else branch do the same thing and toast
                    // result, and the !! there throws if result is null.
                    when (resultStatus) {
                        "9000" -> {
                            showToast("支付成功")
                            tabIndex = 3
                            loadOrders()
                        }
                        "6001" -> showToast(result!!)
                        else -> showToast(result!!)
                    }
                }
            })
            // loading(true) is set before build(), so the builder's loading option is in place
            // when the payment starts.
            loading(true)
            build()
        }
    }

    internal fun startWeChatPay(wepayInfo: WepayInfo) {
        WeChatPay.Builder(this)
            .appId(wepayInfo.appid)
            .nonceStr(wepayInfo.noncestr)
            .packageValue(wepayInfo.packages)
            .partnerId(wepayInfo.partnerid)
            .prepayId(wepayInfo.prepayid)
            .sign(wepayInfo.sign)
            .timeStamp(wepayInfo.timestamp)
            .listener(object : OnWeChatPayListener {
                override fun onWeChatPay(errCode: Int, errMsg: String) {
                    showToast(errMsg)
                    // Only errCode 1 reloads the order list. The message has already been toasted
                    // above for every code.
                    when (errCode) {
                        1 -> {
                            tabIndex = 3
                            loadOrders()
                        }
                        -1 -> {
                            showToast(errMsg)
                        }
                        -2 -> {
                            showToast(errMsg)
                        }
                    }
                }
            })
            .build()
    }

    /**
     * Asks the server for an Alipay order string for this order, then passes it to startAliPay. A
     * null string does nothing.
     */
    internal fun requestAliPayOrder(orderInfo: OrderInfo) {
        val params = HashMap<String, String>()
        params["foxUserId"] = orderInfo.foxUserId
        params["foxOrderId"] = orderInfo.id.toString()
        orderViewModel.payAli(params, object : OnDataCallback<String> {
            override fun onSuccess(data: String?, message: String?) {
                data?.let {
                    startAliPay(it)
                }
            }

            override fun onFail(code: Int, message: String) {
                showToast(message)
            }
        })
    }

    /**
     * Pays from the account balance. On success, besides reloading, it posts true under
     * isUserInfoChange through AppViewModel so observers of that key are told.
     */
    internal fun confirmPayment(orderInfo: OrderInfo) {
        val params = HashMap<String, String>()
        params["foxUserId"] = orderInfo.foxUserId
        params["foxOrderId"] = orderInfo.id.toString()
        orderViewModel.payBalance(params, object : OnDataCallback<String> {
            override fun onSuccess(data: String?, message: String?) {
                showToast("支付成功")
                tabIndex = 3
                loadOrders()
                AppViewModel.postBoolean("isUserInfoChange", true)
            }

            override fun onFail(code: Int, message: String) {
                showToast(message)
            }
        })
    }

    internal fun fetchParkItemInfo(orderInfo: OrderInfo) {
        val params = mapOf(
            "cityCode" to orderInfo.cityCode,
            "foxParkItemId" to orderInfo.foxParkItemId.toString()
        )
        // A null item with a success response is treated as an error: it shows a toast and reloads
        // the list instead of unlocking.
        orderViewModel.loadParkItemInfo(params, object : OnDataCallback<ParkItemInfo> {
            override fun onSuccess(data: ParkItemInfo?, message: String?) {
                if (data != null) {
                    checkDistanceAndUnlock(orderInfo, data)
                } else {
                    showToast("获取信息出错了")
                    loadOrders()
                }
            }

            override fun onFail(code: Int, message: String) {
                showToast(message)
            }
        })
    }

    internal fun checkDistanceAndUnlock(orderInfo: OrderInfo, parkItemInfo: ParkItemInfo) {
        val lat = AppSession.getLocation()?.latitude
        val lng = AppSession.getLocation()?.longitude
        // Stops only when neither a tracked fix nor a session location exists. Once startPoint is
        // set, later calls keep using it even if AppSession has no location.
        if (startPoint == null && (lat == null || lng == null)) {
            showToast("定位中，请稍后再试")
            return
        }
        startPoint = startPoint ?: LatLng(lat!!, lng!!)
        endPoint = LatLng(parkItemInfo.latitude, parkItemInfo.longitude)
        // The range test is done by AmapHelper.isOutOfRange. When it fails, the cancel button
        // (导航过去) opens navigation to the spot, and confirm just closes the dialog.
        if (AmapHelper.isOutOfRange(startPoint!!, endPoint!!)) {
            DialogHelper.disc(this@MyOrderActivity, message = "您与选定车位的距离大于500米，不能开锁停车，谢谢！", btnConfirm = "知道了", btnCancel = "导航过去", cancel = { _, _ ->
                startActivity(
                    Intent(this@MyOrderActivity, NavParkItemActivity::class.java)
                        .putExtra("parkId", orderInfo.foxParkId)
                        .putExtra("parkItemId", orderInfo.foxParkItemId)
                )
            })
        } else {
            startUnlocking(orderInfo, parkItemInfo)
        }
    }

    private fun startUnlocking(orderInfo: OrderInfo, parkItemInfo: ParkItemInfo) {
        // The loading dialog is shown before the request so it covers the whole unlock sequence.
        // With a checkStartTime of 30, the tip time becomes 30000.
        loadingDialog = DialogFactory.show(this, "开锁中").apply {
            setTipTime(checkStartTime * 1000)
            setTipTextTimeVisible(true)
        }
        val params = HashMap<String, String>()
        params["foxUserId"] = orderInfo.foxUserId
        params["topic"] = parkItemInfo.deviceNo
        params["data"] = "Lockcmd" + ":2"
        // The payload is the string Lockcmd:2, sent to the device's number used as the topic.
        // SpotStatusCallback receives this activity, the order and the item, and handles the
        // result.
        orderViewModel.pushMqtt(params, SpotStatusCallback(this, orderInfo, parkItemInfo))
    }

    internal fun startUnlockTimer(orderInfo: OrderInfo, parkItemInfo: ParkItemInfo) {
        // Ticks from 0 every second on the main thread. map turns tick n into n+1, so
        // TimeoutCheckCallback sees 1, 2, 3 and so on. This is also the only place that sets
        // disposable.
        disposable = Observable2.interval(0, 1, TimeUnit.SECONDS)
            .observeOn(RxSchedulers.mainThread())
            .map {
                elapsedSeconds = it.inc()
                return@map it.inc()
            }
            .subscribe(TimeoutCheckCallback(this, orderInfo, parkItemInfo))
    }

    internal fun requestUnlock(orderInfo: OrderInfo, parkItemInfo: ParkItemInfo) {
        val params = HashMap<String, String>()
        params["foxUserId"] = orderInfo.foxUserId
        params["deviceNo"] = parkItemInfo.deviceNo
        // The unlock result goes to AllocationResultCallback together with the same order and
        // item.
        orderViewModel.unlockDevice(params, AllocationResultCallback(this, orderInfo, parkItemInfo))
    }

    internal fun cancelOrder(foxUserId: String, orderId: String) {
        val params = HashMap<String, String>()
        params["foxUserId"] = foxUserId
        params["orderId"] = orderId
        orderViewModel.cancelOrder(params, object : OnDataCallback<Any> {
            override fun onSuccess(data: Any?, message: String?) {
                showToast("取消订单成功")
                tabIndex = 3
                loadOrders()
            }

            override fun onFail(code: Int, message: String) {
                showToast(message)
            }
        })
    }

    internal fun endOrder(foxUserId: String, orderId: String, cityCode: String, foxParkItemId: String) {
        val params = HashMap<String, String>()
        params["foxUserId"] = foxUserId
        params["orderId"] = orderId
        params["cityCode"] = cityCode
        params["foxParkItemId"] = foxParkItemId
        orderViewModel.endOrder(params, object : OnDataCallback<Any> {
            override fun onSuccess(data: Any?, message: String?) {
                // A "break" message means the device lock did not rise, so a notice is shown. The
                // list is reloaded in both cases.
                if ("break" == message) {
                    DialogHelper.disc(this@MyOrderActivity, message = "设备升锁不成功，订单继续执行！", btnConfirm = "知道了", confirm = { dialog, _ ->
                        dialog.dismiss()
                    })
                }
                tabIndex = 3
                loadOrders()
            }

            override fun onFail(code: Int, message: String) {
                showToast(message)
            }
        })
    }

    internal fun updateDeviceStatus(userId: String, deviceNo: String, updateStatus: String) {
        val params = HashMap<String, String>()
        params["foxUserId"] = userId
        params["deviceNo"] = deviceNo
        params["updateStatus"] = updateStatus
        // The result goes to AssignOrderCallback, which receives this activity, the user id and
        // the device number.
        orderViewModel.updateOrder(params, AssignOrderCallback(this, userId, deviceNo))
    }

    internal fun openLock(orderInfo: OrderInfo, parkItemInfo: ParkItemInfo) {
        val params = HashMap<String, String>()
        params["foxUserId"] = orderInfo.foxUserId
        params["deviceNo"] = parkItemInfo.deviceNo
        orderViewModel.checkDeviceStatus(params, object : OnDataCallback<Any> {
            override fun onSuccess(data: Any?, message: String?) {
                // Only two status messages end the wait. Any other message leaves the timer
                // running and changes nothing.
                when (message) {
                    "locksts:8" -> {
                        // On locksts:8 the timer is stopped and a success dialog is shown for a
                        // tip time of 1000. When that dialog is dismissed, the list resets to the
                        // last tab and reloads.
                        disposable.dispose()
                        LoadingDialog.show(this@MyOrderActivity, "开锁成功", LoadingDialog.Type.SUCCESS)
                            .apply {
                                setTipTime(1000)
                                setOnDismissListener {
                                    tabIndex = 3
                                    loadOrders()
                                }
                            }
                    }
                    "other" -> {
                        // On other, the unlock loading dialog is closed if still showing and the
                        // timer is stopped. Confirming the notice reloads the list without
                        // changing tabIndex.
                        if (loadingDialog.isShow)
                            loadingDialog.doDismiss()
                        disposable.dispose()
                        DialogHelper.disc(this@MyOrderActivity, message = "开锁失败，已被附近其他人占有。", btnConfirm = "知道了", confirm = { _, _ ->
                            loadOrders()
                        })
                    }
                }
            }

            override fun onFail(code: Int, message: String) {

            }
        })
    }

    internal fun startWepay(orderInfo: OrderInfo) {
        val params = HashMap<String, String>()
        params["foxUserId"] = orderInfo.foxUserId
        params["foxOrderId"] = orderInfo.id.toString()
        // Asks the server for WeChat payment parameters, then passes them to startWeChatPay. A
        // failure toasts the message and reloads the list.
        orderViewModel.payWechat(params, object : OnDataCallback<WepayInfo> {
            override fun onSuccess(data: WepayInfo?, message: String?) {
                data?.let {
                    startWeChatPay(it)
                }
            }

            override fun onFail(code: Int, message: String) {
                showToast(message)
                loadOrders()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Location is started here and again in onResume. startLocation creates the client only
        // once, so the second call just restarts the existing client.
        setupViews()
        startLocation()
    }

    private fun setupViews() {
        toolbar.title = "我的订单"
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        setupRefresh()
        // Tab positions 0 to 3 match the indexes filterOrders expects, and their order must stay
        // in step with its status list.
        tab_layout.addTab(tab_layout.newTab().setText("待支付"))
        tab_layout.addTab(tab_layout.newTab().setText("已预约"))
        tab_layout.addTab(tab_layout.newTab().setText("进行中"))
        tab_layout.addTab(tab_layout.newTab().setText("全部"))
        tab_layout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                filterOrders(tab.position)
            }
        })
        // Posts the shared filteredOrders instance before the first load, so later in-place
        // filtering changes the list the view model already holds.
        orderViewModel.orders.postValue(filteredOrders)
        loadOrders()
    }

    private fun setupRefresh() {
        refreshLayout.setProgressViewOffset(true, -20, DensityUtils.dp2px(this@MyOrderActivity, 100))
        refreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary)
        // Pull-to-refresh is enabled only when the app bar offset is 0 or more, meaning the bar is
        // fully expanded.
        appbar.addOnOffsetChangedListener { appBarLayout, i ->
            refreshLayout.isEnabled = i >= 0
        }
        refreshLayout.setOnRefreshListener {
            loadOrders()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The !! is non-null here because onCreate always calls startLocation, which creates the
        // client.
        locationClient!!.stopLocation()
        locationClient!!.onDestroy()
        if (::disposable.isInitialized) disposable.dispose()
    }

    override fun onResume() {
        super.onResume()
        startLocation()
    }

    internal fun loadOrders() {
        val params = HashMap<String, String>()
        // Needs a logged-in user; a null user makes the !! throw. pageNum is always sent as 100.
        params["foxUserId"] = AppSession.getUser()?.id!!
        params["pageNum"] = "100"
        orderViewModel.loadOrderList(params, object : OnDataCallback<List<OrderInfo>> {
            // The refresh spinner is stopped on both success and failure. A null list clears
            // orders, which leads to the empty state.
            override fun onSuccess(data: List<OrderInfo>?, message: String?) {
                refreshLayout.isRefreshing = false
                orders.clear()
                if (data != null) {
                    orders.addAll(data)
                }
                // Re-applies the current tab, so a reload keeps the user's tab unless tabIndex was
                // reset to 3 beforehand.
                filterOrders(tabIndex)
            }

            override fun onFail(code: Int, message: String) {
                refreshLayout.isRefreshing = false
                showToast(message)
            }
        })
    }

    /**
     * The index must be 0 to 3. Index 0 keeps status 6, index 1 keeps status 0, index 2 keeps
     * status 1, and index 3 keeps all orders; for example, filterOrders(1) keeps only orders whose
     * orderStatus is 0.
     */
    internal fun filterOrders(index: Int) {
        tabIndex = index
        filteredOrders.clear()
        // 待支付, 已预约 (not started), 进行中; the last tab (全部) shows every order
        filteredOrders.addAll(if (index == 3) orders else orders.filter { it.orderStatus == listOf(6, 0, 1)[index] })
        // Passes EmptyState to stateLayout when nothing matches, and CoreState otherwise.
        if (filteredOrders.isEmpty()) {
            stateLayout.e("EmptyState")
        } else {
            stateLayout.e("CoreState")
        }
        orderViewModel.loading.postValue(true)
        // Keeps the visible tab in step when filtering starts from loadOrders. Selecting a tab
        // that is already selected counts as a reselect, which is ignored, so this does not call
        // filterOrders again.
        tab_layout.getTabAt(tabIndex)?.select()
    }

    private fun startLocation() {
        if (locationClient == null) {
            //初始化client
            locationClient = AMapLocationClient(this)
            val locationOption = AMapLocationClientOption()
            //设置定位监听
            locationClient!!.setLocationListener(object : AMapLocationListener {
                override fun onLocationChanged(location: AMapLocation?) {
                    location?.let {
                        // Only fixes with errorCode 0 update startPoint. Failed fixes leave the
                        // previous point in place.
                        if (it.errorCode == 0) {
                            startPoint = LatLng(it.latitude, it.longitude)
                        }
                    }
                }
            })
            locationOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            // Requests a high-accuracy fix every 2000 ms. The client is stopped before being
            // started so it runs with the option just set.
            locationOption.interval = 2000
            locationOption.locationPurpose = AMapLocationClientOption.AMapLocationPurpose.Transport
            locationClient!!.setLocationOption(locationOption)
            locationClient!!.stopLocation()
            locationClient!!.startLocation()
        } else {
            locationClient!!.startLocation()
        }
    }
}
