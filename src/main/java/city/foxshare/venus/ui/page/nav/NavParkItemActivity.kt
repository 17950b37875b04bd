/*
 * Guides the user to one parking spot and lets them open its ground lock. After Bluetooth is
 * enabled, onCreate starts the beacon service and the voice guide. A successful voice-guide start
 * begins location, and the first location fix triggers loadParkItem, then loadRoutePoints, then
 * the AMap navigation page. On arrival, or on a "NaviEnd" event with code "2-1", the recorded
 * route is measured and a car marker is animated along it. Beacon broadcasts speak matching voice
 * reminders and re-measure the rest of the route. The bound unlock action sends a lock command and
 * starts a one-second timer, which handleLockStatus disposes once the lock reports a final state.
 */
package city.foxshare.venus.ui.page.nav

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout

import androidx.appcompat.widget.Toolbar

import city.foxshare.architecture.utils.toast.showRemindToast
import city.foxshare.architecture.utils.toast.showToast
import city.foxshare.venus.R
import city.foxshare.venus.data.bean.LocationInfo
import city.foxshare.venus.data.bean.NaviItemInfo
import city.foxshare.venus.data.bean.OrderCreateInfo
import city.foxshare.venus.data.bean.ParkItemInfo
import city.foxshare.venus.data.bean.VoiceRemind
import city.foxshare.venus.data.http.OnDataCallback
import city.foxshare.venus.domain.service.BeaconService
import city.foxshare.venus.ui.page.base.BaseMapActivity
import city.foxshare.venus.ui.page.launcher.LoginActivity
import city.foxshare.venus.ui.page.mine.MyOrderActivity
import city.foxshare.venus.ui.page.mine.UserInfoActivity
import city.foxshare.venus.ui.state.AppViewModel
import city.foxshare.venus.ui.state.NavViewModel

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.LocationSource
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.utils.SpatialRelationUtil
import com.amap.api.maps.utils.overlay.MovingPointOverlay
import com.amap.api.navi.AmapNaviPage
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.DistanceResult
import com.amap.api.services.route.DistanceSearch

import java.util.concurrent.TimeUnit

import unnamed.AmapHelper
import unnamed.AppSession
import unnamed.BeaconInfo
import unnamed.Ble
import unnamed.BleDevice
import unnamed.BooleanCallback
import unnamed.DensityUtils
import unnamed.DialogHelper
import unnamed.Disposable
import unnamed.Observable2
import unnamed.DataBindingConfig
import unnamed.RxSchedulers
import unnamed.TipDialog
import unnamed.VoiceGuide
import unnamed.WaitDialog

// 使用高德官方导航组件进行路线导航
class NavParkItemActivity : BaseMapActivity(), LocationSource, AMapLocationListener {

    /**
     * parkId and parkItemId come from intent extras and key every server request; type comes from
     * the "from" extra, and handleLockStatus checks whether it equals "Park".
     */
    private lateinit var parkId: String
    private lateinit var parkItemId: String
    private lateinit var type: String
    private lateinit var navViewModel: NavViewModel

    /**
     * Read from the session in initViews; its cityCode is required by both loadParkItem and
     * loadRoutePoints.
     */
    private lateinit var locationInfo: LocationInfo

    /**
     * startPoint is set by the first good location fix and endPoint by the loaded park item;
     * navigate needs both, so it runs only after both callbacks.
     */
    private lateinit var startPoint: LatLng
    private lateinit var endPoint: LatLng

    private lateinit var parkItemInfo: ParkItemInfo
    /**
     * Park name followed by spot name; it becomes the navigation page title and the toolbar
     * prefix.
     */
    private var activityTitle = ""

    private lateinit var aMap: AMap
    private lateinit var aMapLocationClient: AMapLocationClient

    /**
     * Area name from the first location fix, passed to the navigation page with the start point.
     */
    private var aoiName = ""

    /**
     * Recorded route in server order; it is only appended to, in loadRoutePoints.
     */
    private val routePoints = ArrayList<LatLng>()
    /**
     * The point list last handed to calculateDistance; the "dis" observer redraws from it once the
     * measurement completes.
     */
    private val passedPoints = ArrayList<LatLng>()

    private lateinit var marker: Marker
    /**
     * Stays null until drawRoute first runs with a non-empty route; later drawRoute calls reuse
     * it.
     */
    private var movingOverlay: MovingPointOverlay? = null
    /**
     * Distance-to-duration divisor for the marker animation; a 300 m route gives a duration of 50.
     */
    private val ratio = 6
    /**
     * Stays Int.MAX_VALUE until a mode 0 measurement sets it; mode 1 measurements then scale it
     * down.
     */
    private var totalDuration = Int.MAX_VALUE

    /**
     * navViewModel is lateinit here, so initViewModel must have run before this binding is built;
     * action 3 is PhoneBindAction, whose click starts the unlock flow.
     */
    override fun getDataBindingConfig(): DataBindingConfig {
        // layout id and binding variable id
        val pageConfig = DataBindingConfig(2131558443, 5, navViewModel)
        pageConfig.addAction(3, PhoneBindAction())
        return pageConfig
    }

    override fun initViewModel() {
        navViewModel = getViewModel(NavViewModel::class.java)
    }

    /**
     * Seconds the unlock wait dialog counts down from the session config; a value of 30 becomes
     * 30000 ms in unlockDevice.
     */
    internal var startTime = AppSession.instance.config.checkStartOrderTime.toInt()
    /**
     * Reached from handleLockStatus only when type is "Park". It builds an order from the session
     * user, the session city and the spot, with orderType "0". Success replaces the wait dialog
     * with a one-second tip, then opens order tab 3; failure only dismisses and toasts.
     */
    private fun createOrder(deviceInfo: ParkItemInfo) {
        val user = AppSession.instance.getUser()!!
        val locationInfo = AppSession.instance.locationInfo!!

        val params = HashMap<String, String>()
        params["foxUserId"] = user.id
        params["foxUserName"] = user.userName
        params["foxParkId"] = deviceInfo.parkId.toString()
        params["foxParkName"] = deviceInfo.parkName
        params["foxParkItemId"] = deviceInfo.id.toString()
        params["foxParkItemName"] = deviceInfo.name
        params["cityName"] = locationInfo.cityName!!
        params["orderType"] = "0"
        navViewModel.createOrder(params, object : OnDataCallback<OrderCreateInfo> {
            override fun onSuccess(data: OrderCreateInfo?, message: String?) {
                if (dialog.isShowing) {
                    dialog.dismiss()
                }

                val load = TipDialog.show(this@NavParkItemActivity, "开锁成功", TipDialog.Type.SUCCESS)
                load.setTipTime(1000)
                load.setOnDismissListener {
                    openMyOrder(3)
                }
            }

            override fun onFail(errCode: Int, message: String) {
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
                showToast(this@NavParkItemActivity, message)
            }
        })
    }

    /**
     * The message selects the outcome. "used" asks the user to accept or refuse a reassigned spot
     * and reports the choice through updateDeviceStatus. Any other message is appended to the
     * new-spot notice, and confirming opens order tab 3.
     */
    internal fun checkSpot(deviceInfo: ParkItemInfo) {
        val params = HashMap<String, String>()
        params["foxUserId"] = AppSession.instance.getUser()?.id!!
        params["deviceNo"] = deviceInfo.deviceNo

        navViewModel.unlockDevice(params, object : OnDataCallback<Any> {
            override fun onSuccess(data: Any?, message: String?) {
                when (message) {
                    "used" -> {
                        DialogHelper.showDialog(this@NavParkItemActivity,
                            null,
                            "您预约的车位已经被占用，是否接受系统为您协调的另外车位？",
                            "接受",
                            { _, _ ->
                                updateDeviceStatus(
                                    AppSession.instance.getUser()?.id!!,
                                    deviceInfo.deviceNo,
                                    "accept"
                                )
                            },
                            "不接受",
                            { _, _ -> updateDeviceStatus(
                                AppSession.instance.getUser()?.id!!,
                                deviceInfo.deviceNo,
                                "refuse") })
                    }
                    else -> {
                        DialogHelper.showDialog(this@NavParkItemActivity,
                            null,
                            "系统已为您找到新车位$message",
                            "确认",
                            { _, _ -> openMyOrder(3) })
                    }
                }
            }

            override fun onFail(errCode: Int, message: String) {
                showToast(this@NavParkItemActivity, message)
            }
        })
    }

    /**
     * Assigned by startTimer; handleLockStatus disposes it on a final lock state.
     */
    internal lateinit var disposable: Disposable

    @Suppress("CheckResult")
    private fun startTimer(deviceInfo: ParkItemInfo) {
        // The first tick arrives at once, then one per second. The map turns tick numbers 0, 1, 2
        // into elapsedSeconds values 1, 2, 3, each of which goes to ParkTimerConsumer.
        disposable = Observable2.interval(0, 1, TimeUnit.SECONDS)
            .subscribeOn(RxSchedulers.main())
            .map {
                elapsedSeconds = it + 1
                elapsedSeconds
            }.subscribe(ParkTimerConsumer(this, deviceInfo))
    }

    /**
     * Created by unlockDevice; the order, timer and lock-status callbacks all dismiss this same
     * dialog.
     */
    internal lateinit var dialog: TipDialog

    internal var elapsedSeconds = 1L
    /**
     * Shows a wait dialog with a visible countdown of startTime seconds and pushes the "Lockcmd:2"
     * command to the spot's device topic. Only the reply "ok" starts the polling timer. Any other
     * reply closes the dialog and shows that reply with a pay button that opens order tab 3.
     */
    private fun unlockDevice(deviceInfo: ParkItemInfo) {
        dialog = WaitDialog.show(this, "开锁中")
        dialog.setTipTime(startTime * 1000)
        dialog.setTipTextTimeVisible(true)

        val params = HashMap<String, String>()
        params["foxUserId"] = AppSession.instance.getUser()?.id!!
        params["topic"] = deviceInfo.deviceNo
        params["data"] = "Lockcmd:2"
        params["orderType"] = "0"

        navViewModel.pushMqtt(params, object : OnDataCallback<Any> {
            override fun onSuccess(data: Any?, message: String?) {
                when (message) {
                    "ok" -> {
                        startTimer(deviceInfo)
                    }
                    else -> {
                        if (dialog.isShowing) {
                            dialog.dismiss()
                        }
                        DialogHelper.showDialog(this@NavParkItemActivity, null, message!!,
                            "去支付", { _, _ -> openMyOrder(3) })
                    }
                }
            }

            override fun onFail(errCode: Int, message: String) {
                if (dialog.isShowing) {
                    dialog.dismiss()
                }

                showToast(this@NavParkItemActivity, message)
            }
        })
    }

    @SuppressLint("RestrictedApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the screen stays on throughout guidance.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        super.onCreate(savedInstanceState)
        // Reads the intent extras and session location that the later requests depend on.
        initViews()

        // Created here so the onResume registration, which follows onCreate, always has a
        // receiver.
        beaconReceiver = BeaconBroadcastReceiver()

        // Creates the location client before initBle, which may start location straight away.
        initMap()
        initBle()

        // Accepts only beacons stronger than -90 dBm: -85 passes, -95 is ignored. Each beaconId is
        // announced at most once, through notifiedIds.
        navViewModel.naviState.observe(this, { beacon ->
            if (beacon.rssi > -90) {
                if (!notifiedIds.contains(beacon.beaconId)) {
                    notifiedIds.add(beacon.beaconId)

                    // id2 and id3 are matched as strings against a reminder's major and minor.
                    val remind = findVoiceRemind(beacon.id2.toString(), beacon.id3.toString())
                    if (null != remind) {
                        speak(remind.remind)
                        showRemindToast(this, remind.remind)

                        // The reminder's recorded point is found in routePoints by exact
                        // coordinate equality.
                        val start = LatLng(remind.routeRecord.latitude, remind.routeRecord.longitude)

                        // With a 10-point route and a match at index 4, the subList covers points
                        // 4 to 9; with no match, startIndex equals the size and the subList is
                        // empty.
                        var startIndex = 0
                        for (point in routePoints) {
                            if (point == start) {
                                break
                            }
                            startIndex++
                        }

                        val drawPoints = routePoints.subList(startIndex, routePoints.size)
                        // a reminder off the route leaves no points to measure
                        if (drawPoints.isNotEmpty()) calculateDistance(1, drawPoints)
                    }
                }
            }
        })

        // Code "2-1" is handled like onArriveDestination; any other code cancels guidance and
        // closes the page.
        AppViewModel.getEvent("NaviEnd", String::class.java).observe(this, { code ->
            if (code == "2-1") {
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(endPoint, 19f))

                if (routePoints.isNotEmpty()) {
                    calculateDistance(0, routePoints)
                } else {
                    showBottomLayout()
                }
            } else {
                showToast(this@NavParkItemActivity, "导航已取消")
                finish()
            }
        })

        // Posted by calculateDistance after each successful measurement; the value is ignored and
        // passedPoints is redrawn.
        AppViewModel.getEvent("dis", Int::class.java).observe(this, {
            drawRoute(passedPoints)
        })
    }

    /**
     * The callback answers the enable request: success starts the beacon service and the voice
     * guide, while refusal asks again. Lacking Bluetooth support only produces a toast, and the
     * enable check still follows.
     */
    private fun initBle() {
        bleManager.setCallback(object : BooleanCallback {
            override fun onResult(success: Boolean) {
                if (success) {
                    startBeacon()
                    startLocating()
                } else {
                    bleManager.requestEnable(this@NavParkItemActivity)
                }
            }
        })

        if (!bleManager.isSupported(this)) {
            showToast(this, "当前设备不支持蓝牙")
        }

        if (!bleManager.isEnabled()) {
            bleManager.requestEnable(this)
        } else {
            startBeacon()
            startLocating()
        }
    }

    private val bleManager: Ble<BleDevice> = Ble.getInstance()

    /**
     * The move listener is cleared before the overlay is destroyed, so a late callback cannot show
     * the bottom layout.
     */
    override fun onDestroy() {
        super.onDestroy()
        VoiceGuide.instance.stop()
        BeaconService.stop(this)

        if (null != movingOverlay) {
            movingOverlay!!.setMoveListener(null)
            movingOverlay!!.destroy()
        }
    }

    /**
     * Beacon broadcasts are received only while the page is resumed; onPause unregisters the same
     * receiver.
     */
    override fun onResume() {
        super.onResume()
        registerReceiver(beaconReceiver, createBeaconFilter())
    }

    override fun onPause() {
        super.onPause()
        unregisterReceiver(beaconReceiver)
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Stops and destroys the client. onLocationChanged calls this after the first good fix, so
     * locating happens only once.
     */
    override fun deactivate() {
        aMapLocationClient.stopLocation()
        aMapLocationClient.onDestroy()
    }

    /**
     * The map's listener is not stored, so fixes reach only onLocationChanged, never the map's own
     * location layer.
     */
    override fun activate(listener: LocationSource.OnLocationChangedListener) {
        aMapLocationClient.startLocation()
    }

    /**
     * errorCode 0 marks a usable fix, which stops locating and starts the park-item load. A failed
     * fix only toasts its code and message, and the client keeps running.
     */
    override fun onLocationChanged(location: AMapLocation?) {
        if (null != location && location.errorCode == 0) {
            deactivate()
            startPoint = LatLng(location.latitude, location.longitude)
            aoiName = location.aoiName

            AmapHelper.moveToLocation(this, aMap, startPoint)

            loadParkItem()
        } else {
            showToast(this, "定位失败,${location?.errorCode}: ${location?.errorInfo}")
        }
    }

    /**
     * Success stores parkItemInfo, which PhoneBindAction needs; sets endPoint and the title;
     * publishes the item to the view model; then loads the route. A null item or a failure stops
     * the chain with a toast.
     */
    private fun loadParkItem() {
        val params = mapOf(
            "cityCode" to locationInfo.cityCode!!,
            "foxParkItemId" to parkItemId,
        )

        navViewModel.loadParkItemInfo(params, object : OnDataCallback<ParkItemInfo> {
            override fun onSuccess(data: ParkItemInfo?, message: String?) {
                if (null != data) {
                    parkItemInfo = data
                    activityTitle = parkItemInfo.parkName + parkItemInfo.name
                    endPoint = LatLng(parkItemInfo.latitude, parkItemInfo.longitude)

                    findViewById<Toolbar>(R.id.toolbar).title = "${activityTitle}车位路线导航"

                    navViewModel.parkItem.postValue(parkItemInfo)

                    loadRoutePoints()
                } else {
                    showToast(this@NavParkItemActivity, "获取停车位数据出错了")
                }
            }

            override fun onFail(errCode: Int, message: String) {
                showToast(this@NavParkItemActivity, message)
            }
        })
    }

    /**
     * Stays null until loadRoutePoints succeeds, so findVoiceRemind yields nothing before then.
     */
    private var naviItemInfo: NaviItemInfo? = null

    /**
     * Whether the route is missing or present, and even when the data is null, onSuccess still
     * calls navigate; only onFail stops navigation. Points keep their server order.
     */
    private fun loadRoutePoints() {
        val params = mapOf(
            "cityCode" to locationInfo.cityCode!!,
            "parkId" to parkId,
            "parkItemId" to parkItemId
        )

        navViewModel.loadNaviItemPoint(params, object : OnDataCallback<NaviItemInfo> {
            override fun onSuccess(data: NaviItemInfo?, message: String?) {
                if (null != data) {
                    naviItemInfo = data

                    if (data.routeList.isNullOrEmpty()) {
                        showToast(this@NavParkItemActivity, "当前停车位未采集点位导航数据")
                    } else {
                        for (item in data.routeList) {
                            routePoints.add(LatLng(item.lat, item.long))
                        }
                    }
                } else {
                    showToast(this@NavParkItemActivity, "获取数据出错了")
                }

                navigate()
            }

            override fun onFail(errCode: Int, message: String) {
                showToast(this@NavParkItemActivity, message)
            }
        })
    }

    /**
     * Passing this as the listener is how onArriveDestination below receives the arrival.
     */
    private fun navigate() {
        AmapHelper.navigateTo(this, aoiName, activityTitle, startPoint, endPoint, this)
    }

    /**
     * Closes the navigation page and centres the map on endPoint at zoom 19. With a recorded route
     * it measures the whole route in mode 0, whose "dis" event then draws and animates it; without
     * one it shows the bottom layout directly.
     */
    override fun onArriveDestination(easyWay: Boolean) {
        super.onArriveDestination(easyWay)
        AmapNaviPage.getInstance().exitRouteActivity()

        // 将 aMap 中心点位调整为终点
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(endPoint, 19f))

        if (routePoints.isNotEmpty()) {
            calculateDistance(0, routePoints)
        } else {
            showBottomLayout()
        }
    }

    /**
     * The !! calls mean the page needs the parkId, parkItemId and from extras plus a session
     * location, or it throws.
     */
    private fun initViews() {
        locationInfo = AppSession.instance.locationInfo!!

        parkId = intent.getStringExtra("parkId")!!
        parkItemId = intent.getStringExtra("parkItemId")!!
        type = intent.getStringExtra("from")!!

        findViewById<Toolbar>(R.id.toolbar).title = "路线导航"
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { onBackPressed() }
    }

    private fun initMap() {
        val mapView = findViewById<MapView>(R.id.mapView)
        aMap= mapView.map
        aMapLocationClient = AMapLocationClient(this)
        AmapHelper.setupMap(aMap, this, null)
        AmapHelper.setupLocation(this, aMapLocationClient, this)
    }

    private fun startBeacon() {
        BeaconService.start(this)
    }

    /**
     * Location starts only after the voice guide initializes; if initialization fails, a toast is
     * shown and no fix is ever requested.
     */
    private fun startLocating() {
        VoiceGuide.instance.initialize(this, object : VoiceGuide.Callback {
            override fun onFail(message: String) {
                showToast(this@NavParkItemActivity, message)
            }

            override fun onSuccess() {
                aMapLocationClient.startLocation()
            }
        })
    }

    private lateinit var beaconReceiver: BeaconBroadcastReceiver

    @Suppress("DEPRECATION")
    private inner class BeaconBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if ("city.foxshare.venus.beacon.action" == action) {
                val beacons: ArrayList<BeaconInfo>? = intent.getParcelableArrayListExtra("beacons")
                if (null != beacons) {
                    val first = beacons.first()
                    navViewModel.naviState.postValue(first)
                }
            }
        }
    }

    /**
     * Linear search returning the first reminder whose major and minor equal the given strings, or
     * null.
     */
    private fun findVoiceRemind(major: String, minor: String): VoiceRemind? {
        if (null == naviItemInfo) {
            return null
        }

        var result: VoiceRemind? = null

        val voiceRemindList = naviItemInfo?.voiceRemindList
        if (!voiceRemindList.isNullOrEmpty()) {
            for (remind in voiceRemindList) {
                if (remind.major == major && remind.minor == minor) {
                    result = remind
                    break
                }
            }
        }

        return result
    }

    /**
     * Holds every beaconId already announced for the life of the page.
     */
    private var notifiedIds = ArrayList<String>()

    private fun speak(msg: String) {
        VoiceGuide.instance.speak(msg)
    }

    private fun createBeaconFilter(): IntentFilter {
        return IntentFilter("city.foxshare.venus.beacon.action")
    }

    private fun showBottomLayout() {
        val bottomLayout = findViewById<RelativeLayout>(R.id.layout_bottom)
        showView(bottomLayout)
    }

    /**
     * Makes the view visible, then animates from 0 to 100 dp, feeding each value to
     * ViewHeightUpdater.
     */
    private fun showView(view: View) {
        view.visibility = View.VISIBLE

        createAnimator(view, 0, DensityUtils.dpToPx(this, 100)).start()
    }

    private fun createAnimator(view: View, start: Int, end: Int): ValueAnimator {
        val animator = ValueAnimator.ofInt(start, end)
        animator.addUpdateListener(ViewHeightUpdater(view))
        return animator
    }

    /**
     * Mode 0 measures the full route and mode 1 the rest after a reminder. passedPoints is
     * replaced first so the later redraw uses these points. Every result distance is summed. Mode
     * 0 stores the total and derives duration as total / ratio. Mode 1 scales that duration by the
     * remaining share: total 600 with duration 100, remaining 150, gives 25.
     */
    private fun calculateDistance(mode: Int, points: List<LatLng>) {
        passedPoints.clear()
        passedPoints.addAll(points)

        val latLonPoints = ArrayList<LatLonPoint>()
        for (point in passedPoints) {
            latLonPoints.add(LatLonPoint(point.latitude, point.longitude))
        }

        val distanceSearch = DistanceSearch(this)
        distanceSearch.setDistanceSearchListener(object : DistanceSearch.OnDistanceSearchListener {
            override fun onDistanceSearched(result: DistanceResult?, code: Int) {
                if (code == AMapException.CODE_AMAP_SUCCESS) {
                    var distance = 0.0
                    for (item in result!!.distanceResults) {
                        distance += item.distance
                    }

                    when (mode) {
                        0 -> {
                            totalDistance = distance
                            totalDuration = (totalDistance / ratio).toInt()
                        }

                        1 -> totalDuration = ((distance / totalDistance) * totalDuration).toInt()
                    }

                    AppViewModel.postInt("dis", distance.toInt())
                }
            }
        })

        // All points except the last are origins, and the last point is the destination.
        val query = DistanceSearch.DistanceQuery()
        query.origins = latLonPoints.subList(0, latLonPoints.size - 1)
        query.destination = latLonPoints.last()
        query.type = 0
        distanceSearch.calculateRouteDistanceAsyn(query)
    }

    /**
     * Written only by mode 0 measurements; mode 1 divides by it.
     */
    private var totalDistance = 0.0

    /**
     * The first call with a recorded route draws the line and frames its first and last points
     * with 30 px padding. It also adds the car marker and creates the overlay, whose listener
     * shows the bottom layout once the remaining distance truncates to 0. Later calls only restart
     * the movement.
     */
    private fun drawRoute(points: ArrayList<LatLng>) {
        if (null == movingOverlay && routePoints.isNotEmpty()) {
            // 设置路线并设置地图中心点位
            AmapHelper.setupRoute(this, aMap, points, 16f)

            // 设置最佳视角显示
            val boundsBuilder = LatLngBounds.Builder()
            boundsBuilder.include(routePoints[0])
            boundsBuilder.include(routePoints[routePoints.size - 1])
            aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 30))

            val markerOptions = MarkerOptions()
            // car icon
            markerOptions.icon(BitmapDescriptorFactory.fromResource(2131689525))

            marker = aMap.addMarker(markerOptions)

            movingOverlay = MovingPointOverlay(aMap, marker)

            movingOverlay!!.setMoveListener { d ->
                runOnUiThread {
                    if (d.toInt() == 0) {
                        showBottomLayout()
                    }
                }
            }
        }

        // The nearest route index to the first point is overwritten with that point, and movement
        // starts from there.
        if (points.isNotEmpty()) {
            val start = points[0]
            val startPoint = SpatialRelationUtil.calShortestDistancePoint(points, start)
            points[startPoint.first] = start
            val allPoints = points.subList(startPoint.first, points.size)

            // After a 10 ms timer on the main thread, movement is stopped, given the new points
            // and totalDuration, then restarted.
            @Suppress("CheckResult")
            Observable2.timer(10, TimeUnit.MILLISECONDS)
                .observeOn(RxSchedulers.main())
                .subscribe {
                    movingOverlay!!.stopMove()
                    movingOverlay!!.setPoints(allPoints)
                    movingOverlay!!.setTotalDuration(totalDuration)
                    movingOverlay!!.startSmoothMove()
                }
        }
    }

    /**
     * Opens the orders page on the given tab and closes this page, so back navigation does not
     * return here.
     */
    internal fun openMyOrder(index: Int) {
        startActivity(Intent(this, MyOrderActivity::class.java).apply {
            putExtra("index", index)
        })

        finish()
    }

    /**
     * onBindClick uses parkItemInfo, so a click before loadParkItem succeeds would hit an
     * uninitialized lateinit.
     */
    inner class PhoneBindAction {
        fun onBindClick() {
            if (AppSession.instance.isPhoneBound()) {
                confirmUnlock(parkItemInfo)
            } else {
                DialogHelper.showDialog(this@NavParkItemActivity,
                    null,
                    "当前账号未绑定手机号，请前往个人中心绑定手机号",
                    "前往绑定",
                    { _, _ ->
                        startActivity(Intent(this@NavParkItemActivity, UserInfoActivity::class.java))
                    },
                    "暂不绑定")
            }

        }
    }

    /**
     * Logged-in users must confirm before unlockDevice runs; anyone else is sent to the login page
     * instead.
     */
    private fun confirmUnlock(deviceInfo: ParkItemInfo) {
        if (AppSession.instance.isLoggedIn()) {
            DialogHelper.showDialog(this, null, "确认使用后，地锁将为你打开！", "确认使用", { _, _ ->
                unlockDevice(deviceInfo)
            }, "取消")
        } else {
            startActivity(Intent(this, LoginActivity::class.java))
        }
    }

    /**
     * Reports the accept or refuse choice, and AssignOrderCallback receives the reply along with
     * the user and device.
     */
    private fun updateDeviceStatus(userId: String, deviceNo: String, status: String) {
        val params = HashMap<String, String>()
        params["foxUserId"] = userId
        params["deviceNo"] = deviceNo
        params["updateStatus"] = status
        navViewModel.updateOrder(params, AssignOrderCallback(this, userId, deviceNo))
    }

    /**
     * "locksts:8" stops the timer, then either creates a parking order when type is "Park" or
     * shows success and opens order tab 3. "other" stops the timer and reports that someone else
     * holds the spot. Any other status, or a failed request, leaves the timer and dialog running.
     */
    internal fun handleLockStatus(it: ParkItemInfo) {
        val params = HashMap<String, String>()
        params["foxUserId"] = AppSession.instance.getUser()?.id!!
        params["deviceNo"] = it.deviceNo

        navViewModel.checkDeviceStatus(params, object : OnDataCallback<Any> {
            override fun onSuccess(data: Any?, message: String?) {
                if (message != null) {
                    when (message) {
                        "locksts:8" -> {
                            disposable.dispose()

                            if (type == "Park") {
                                createOrder(it)
                            } else {
                                // 正常开锁流程
                                if (dialog.isShowing) {
                                    dialog.dismiss()
                                }

                                val load = TipDialog.show(this@NavParkItemActivity, "开锁成功", TipDialog.Type.SUCCESS)
                                load.setTipTime(1000)
                                load.setOnDismissListener {
                                    openMyOrder(3)
                                }
                            }
                        }

                        "other" -> {
                            if (dialog.isShowing) {
                                dialog.dismiss()
                            }
                            disposable.dispose()
                            DialogHelper.showDialog(this@NavParkItemActivity,
                                null,
                                "开锁失败，已被附近其他人占有。",
                                "知道了")
                        }
                    }
                }
            }

            override fun onFail(errCode: Int, message: String) {
            }
        })
    }
}
