/*
 * Shows the walking route inside a parking lot to one parking spot and unlocks that spot's lock
 * from the same screen. Each location fix stores the city name and checks Bluetooth. Once
 * Bluetooth is on, the spot is loaded, then its route points, which are drawn and measured leg by
 * leg before turn-by-turn navigation starts toward the spot. When the base class reports arrival,
 * a car marker moves along the drawn route and the unlock panel slides open. A successful unlock
 * posts an "order" event and closes the screen, and any "order" event seen on the bus also closes
 * it.
 */
package city.foxshare.venus.ui.page.nav

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.TextView
import city.foxshare.venus.R
import city.foxshare.venus.http.OnDataCallback
import city.foxshare.venus.model.entity.Event
import city.foxshare.venus.model.entity.NaviItemInfo
import city.foxshare.venus.model.entity.OrderInfo
import city.foxshare.venus.model.entity.ParkItemInfo
import city.foxshare.venus.model.entity.VoiceRemind
import city.foxshare.venus.model.logic.AmapManager
import city.foxshare.venus.model.logic.EventBusManager
import city.foxshare.venus.model.logic.UserManager
import city.foxshare.venus.ui.page.login.BindPhoneActivity
import city.foxshare.venus.utils.BleHelper
import city.foxshare.venus.utils.GpsHelper
import city.foxshare.venus.utils.lock.LockHelper
import com.amap.api.location.AMapLocation
import com.amap.api.maps.CameraUpdateFactory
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
import com.amap.api.services.route.DistanceSearch
import com.clj.fastble.BleManager
import com.qmuiteam.qmui.alpha.QMUIAlphaButton
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import unnamed.DataBindingConfig
import unnamed.TipLoadingDialog
import unnamed.ScreenUtils

class NavDetailActivity : BaseMapActivity() {

    private lateinit var mViewModel: NavModel
    private lateinit var cityName: String
    private lateinit var cityCode: String
    private var parkName: String = ""
    private lateinit var parkId: String
    private lateinit var parkItemId: String
    private var needCarNum: Int = 0

    private lateinit var end: LatLng

    private lateinit var marker: Marker
    private var movingOverlay: MovingPointOverlay? = null

    private lateinit var mGpsHelper: GpsHelper
    private lateinit var bleHelper: BleHelper
    private val routePoints = ArrayList<LatLng>()
    private val pendingPoints = ArrayList<LatLng>()
    private var totalDuration = Int.MAX_VALUE
    private var hasRoute = true
    private var labels = ArrayList<String>()

    private lateinit var lockHelper: LockHelper

    private lateinit var type: String
    private var orderInfo: OrderInfo? = null

    private val distances = ArrayList<Double>()
    private val scaledDistances = ArrayList<Double>()
    private val distanceScale = 4
    private var routeDistance = 0.toDouble()

    private lateinit var naviItemInfo: NaviItemInfo
    private lateinit var parkItemInfo: ParkItemInfo

    override fun initView(savedInstanceState: Bundle?) {

        //保持屏幕常亮
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Present only when the screen is opened from an existing order; the unlock button then
        // opens the lock with this order instead of with the spot id and city.
        orderInfo = intent.getParcelableExtra("info") as OrderInfo?

        cityCode = intent.getStringExtra("cityCode")!!
        // These `!!` reads throw at startup if the starting Intent lacks the extra, so every
        // caller has to supply parkId, parkItemId and from.
        parkId = intent.getStringExtra("parkId")!!
        parkItemId = intent.getStringExtra("parkItemId")!!
        type = intent.getStringExtra("from")!!
        // The value 1 means a car number is required; the unlock call receives it as `needCarNum
        // == 1`.
        needCarNum = intent.getIntExtra("isNeedCarNum", 0)


        // Turning GPS back on asks for one more fix, and that fix restarts the Bluetooth check and
        // data loading through onLocationReceived.
        mGpsHelper = GpsHelper(this, object : GpsHelper.GpsStateListener {
            override fun onStateChanged(isOn: Boolean) {
                if (isOn) {
                    locateOnce()
                    showShortToast("GPS打开")
                } else {
                    showShortToast("GPS关闭")
                }
            }
        })

        // Covers the case where checkBluetooth had to switch the adapter on: loading waits for
        // this callback instead of running right away.
        bleHelper = BleHelper(this, object : BleHelper.BleStateListener {
            override fun bleSwitchState(isOn: Boolean) {
                if (isOn) {
                    showShortToast("蓝牙打开")
                    loadParkItem()
                } else {
                    showShortToast("蓝牙关闭")

                }
            }
        })

        lockHelper = LockHelper(this, object : LockHelper.Callback {
            override fun onSuccess(deviceNo: String) {
                // Coming from an order, the screen closes at once; otherwise a success tip shows
                // for 1000 ms and the event is posted only when the tip is dismissed.
                if (type == "Order") {
                    EventBusManager.post(Event("order", "add"))
                    finish()
                } else {
                    TipLoadingDialog.showTip(this@NavDetailActivity, "开锁成功", TipLoadingDialog.TipType.SUCCESS).setTipTime(1000)
                        .setOnDismissListener {
                            EventBusManager.post(Event("order", "add"))
                            finish()
                        }
                }
            }

            override fun onFailure(error: String) {
                showShortToast(error)
            }
        })

        // A user with no phone number is sent to bind one first, and nothing is unlocked on that
        // tap.
        findViewById<QMUIAlphaButton>(R.id.mBtnUse).setOnClickListener {
            if (!UserManager.isHasPhone()) {
                BindPhoneActivity.start(this, UserManager.getUser())
                return@setOnClickListener
            }
            if (type == "Order") {
                orderInfo?.let { lockHelper.open(it) }
            } else {
                if (!::cityName.isInitialized) return@setOnClickListener
                lockHelper.open(parkItemId, cityCode, cityName, needCarNum == 1)
            }
        }

        observeEvents()
    }

    /**
     * Any failure here, including a success with no data, ends the activity, because `end` and the
     * title depend on this spot. `end` is set before loadNaviItem runs, so startNavigation and
     * onArriveDestination can read it.
     */
    private fun loadParkItem() {
        val map = mapOf(
            "cityCode" to cityCode,
            "foxParkItemId" to parkItemId
        )
        mViewModel.fetchParkItemInfo(map, object : OnDataCallback<ParkItemInfo> {
            @SuppressLint("SetTextI18n")
            override fun onSuccess(info: ParkItemInfo?, msg: String?) {
                info?.let {
                    parkItemInfo = it
                    parkName = "${parkItemInfo.parkName}${parkItemInfo.name}"
                    end = LatLng(parkItemInfo.latitude, parkItemInfo.longitude)
                    findViewById<TextView>(R.id.mTvTitle).text = parkName + "车位路线导航"
                    mViewModel.parkItem.postValue(parkItemInfo)
                    loadNaviItem()
                } ?: kotlin.run {
                    showShortToast("获取停车位数据出错了")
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
     * This can run more than once, since every location fix leads to loadParkItem again. Each
     * successful response calls startNavigation again, even when no route points came back.
     */
    private fun loadNaviItem() {
        val map = mapOf(
            "cityCode" to cityCode,
            "parkId" to parkId,
            "parkItemId" to parkItemId
        )
        mViewModel.fetchNaviItemPoint(map, object : OnDataCallback<NaviItemInfo> {
            override fun onSuccess(info: NaviItemInfo?, msg: String?) {
                // This is captured before the new response is applied, so later loads neither
                // append duplicate points nor draw the polyline again.
                val loaded = routePoints.isNotEmpty()
                info?.let {
                    naviItemInfo = it
                    if (it.routeList.isNotEmpty()) {
                        if (!loaded) for (point in it.routeList) {
                            routePoints.add(LatLng(point.lat, point.long))
                        }
                        hasRoute = true
                    } else {
                        hasRoute = false
                    }
                } ?: kotlin.run {
                    hasRoute = false
                }
                // routePoints is filled and drawn only on the first successful load.
                if (!loaded && routePoints.isNotEmpty()) {
                    AmapManager.addPolylines(
                        activity = this@NavDetailActivity,
                        aMap = aMap,
                        points = routePoints,
                        width = 16f
                    )
                    searchDistances()
                }
                startNavigation(parkName, end)
            }

            override fun onFail(code: Int, msg: String) {
                showShortToast(msg)
            }

        })
    }

    /**
     * Every "order" event closes this screen, including the one this activity posts after a
     * successful unlock. The observer is tied to this activity's lifecycle.
     */
    private fun observeEvents() {
        EventBusManager.observe().observe(this) {
            if (it.tag == "order") {
                finish()
            }
        }
    }

    /**
     * Each leg's driving distance is divided by 4 to give the move time for the car marker. For
     * example, legs of 40 m and 60 m give 10 + 15, so totalDuration is 25.
     */
    private fun searchDistances() {
        val search = DistanceSearch(this)
        // Every reply appends its legs and adds up all scaled legs received so far, so
        // totalDuration grows as replies come in. It stays Int.MAX_VALUE until the first
        // successful reply.
        search.setDistanceSearchListener { result, errorCode ->
            if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
                for (item in result.distanceResults) {
                    distances.add(item.distance.toDouble())
                    scaledDistances.add((item.distance / distanceScale).toDouble())
                }

                var distance = 0.0
                for (number in scaledDistances) {
                    distance += number
                }
                totalDuration = distance.roundToInt()
            }
        }

        val points = ArrayList<LatLonPoint>()
        for (point in routePoints) {
            points.add(LatLonPoint(point.latitude, point.longitude))
        }
        // One query per leg: each point is the origin and the next point the destination, so the
        // results are the route's legs. A one-point route has no leg and sends no query.
        for (i in 1 until points.size) {
            val query = DistanceSearch.DistanceQuery()
            query.origins = points.subList(i - 1, i)
            query.destination = points[i]
            // Type 0 asks for straight-line distance between the points instead of a driving
            // route.
            query.type = 0
            search.calculateRouteDistanceAsyn(query)
        }
    }

    /**
     * Only the first call builds the marker and overlay and frames the route. Later calls reuse
     * the same overlay and only restart the move.
     */
    private fun startCarMovement(points: ArrayList<LatLng>) {
        if (movingOverlay == null) {
            if (routePoints.isNotEmpty()) {
                val builder = LatLngBounds.Builder()
                builder.include(routePoints[0])
                builder.include(routePoints[routePoints.size - 1])
                // Fits the first and last route points on screen with 30 px of padding. Points in
                // between can still fall outside the view.
                aMap.animateCamera(
                    CameraUpdateFactory.newLatLngBounds(
                        builder.build(), 30
                    )
                )
                marker = aMap.addMarker(
                    MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_car))
                )
                movingOverlay = MovingPointOverlay(aMap, marker)
                movingOverlay!!.setMoveListener { i ->
                    runOnUiThread {
                        // When the value passed to the move listener truncates to 0, the unlock
                        // panel opens. Each update also moves the camera to the marker at zoom 20.
                        if (i.toInt() == 0) {
                            showParkItemLayout()
                        }
                        if (movingOverlay!!.position != null) {
                            aMap.moveCamera(
                                CameraUpdateFactory.newLatLngZoom(
                                    movingOverlay!!.position,
                                    20f
                                )
                            )
                        }
                    }
                }
                movingOverlay!!.setTotalDuration(totalDuration)
            }
        }
        if (points.isNotEmpty()) {
            val point = points[0]
            // The passed list is routePoints itself, so the write on the next line changes the
            // stored route. newPoints is a subList view backed by that same list.
            val pair = SpatialRelationUtil.calShortestDistancePoint(points, point)
            points[pair.first] = point
            val newPoints = points.subList(pair.first, points.size)
            // restart the smooth move on the main thread after a short delay
            Observable.timer(10, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Stopping first lets a repeated arrival restart the move from the new points
                    // instead of running on over the old ones.
                    movingOverlay!!.stopMove()
                    movingOverlay!!.setPoints(newPoints)
                    movingOverlay!!.setTotalDuration(totalDuration)
                    movingOverlay!!.startSmoothMove()
                }
        }

    }

    /**
     * The navigation page is closed and "navEnd" is posted before the local animation starts. With
     * no route points, the panel opens at once instead.
     */
    override fun onArriveDestination(ensureArrive: Boolean) {
        super.onArriveDestination(ensureArrive)
        AmapNaviPage.getInstance().exitRouteActivity()
        EventBusManager.post(Event("navEnd", true))
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(end, 20f))
        if (routePoints.isNotEmpty()) {
            startCarMovement(routePoints)
        } else {
            showParkItemLayout()
        }
    }

    override fun onLocationReceived(aMapLocation: AMapLocation) {
        // cityName is only set here, and the unlock button reads it. Pressing the button before
        // the first location fix does nothing because the lateinit property is not yet set.
        cityName = aMapLocation.city
        checkBluetooth()
    }

    /**
     * Missing BLE support only shows a toast; the code still goes on to check and enable the
     * adapter.
     */
    private fun checkBluetooth() {
        if (!BleManager.getInstance().isSupportBle) {
            showShortToast("当前设备不支持蓝牙")
        }
        // If the adapter is null, the comparison with false fails, so nothing loads and no enable
        // request is shown.
        if (BleManager.getInstance().isBlueEnable) {
            loadParkItem()
        } else if (BleManager.getInstance().bluetoothAdapter?.enable() == false) {
            // Android 13 and later refuse enable() to apps; the system asks the user instead.
            // Either way loadParkItem runs from the Bluetooth state listener once the adapter is on.
            startActivity(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
        }
    }

    /**
     * The move listener is cleared before the overlay is destroyed, so no listener callback
     * touches the finished activity.
     */
    override fun onDestroy() {
        bleHelper.unregisterReceiver()
        mGpsHelper.unregisterReceiver()
        lockHelper.onDestroy()
        movingOverlay?.setMoveListener(null)
        movingOverlay?.destroy()
        super.onDestroy()
    }

    /**
     * Returns the first reminder whose major and minor both match, or null when the list is null,
     * empty or has no match. It reads the lateinit naviItemInfo, so calling it before the first
     * successful route load throws.
     */
    fun findVoiceRemind(major: String, minor: String): VoiceRemind? {
        naviItemInfo.let {
            if (it.voiceRemindList != null) {
                val voiceRemindList = naviItemInfo.voiceRemindList
                voiceRemindList?.let { list ->
                    if (list.isNotEmpty()) {
                        for (item in list) {
                            if (item.major == major && item.minor == minor) {
                                return item
                            }
                        }
                    }
                }
            }
        }
        return null
    }

    private fun showParkItemLayout() {
        val freeLayout = findViewById<RelativeLayout>(R.id.mLayoutParkItem)
        freeLayout.expand()
    }

    /**
     * The view becomes visible at height 0 and then grows to 100 dp, using ValueAnimator's default
     * duration.
     */
    private fun View.expand() {
        this.visibility = View.VISIBLE
        createHeightAnimator(this, 0, ScreenUtils.dp2px(this@NavDetailActivity, 100)).start()
    }

    /**
     * Each frame writes the animated height into the view's layout params and assigns them back,
     * which makes the view lay out again at that height.
     */
    private fun createHeightAnimator(v: View, start: Int, end: Int): ValueAnimator {
        val animator = ValueAnimator.ofInt(start, end)
        animator.addUpdateListener {
            val value = it.animatedValue as Int
            val layoutParams = v.layoutParams
            layoutParams.height = value
            v.layoutParams = layoutParams
        }
        return animator
    }

    // 8: binding variable id of the view model
    override fun getDataBindingConfig(): DataBindingConfig =
        DataBindingConfig(R.layout.activity_nav_detail, 8, mViewModel)

    /**
     * getDataBindingConfig passes mViewModel to the binding, so this has to run before it.
     * Otherwise the lateinit read throws.
     */
    override fun initViewModel() {
        mViewModel = getActivityViewModel(NavModel::class.java)
    }

}
