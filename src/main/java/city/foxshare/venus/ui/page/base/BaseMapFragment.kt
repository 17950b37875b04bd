/*
 * Hosts a map inside a fragment. onViewCreated forwards creation to the MapView, takes its AMap,
 * builds a location client, registers a receiver for location-provider changes, wires the locate
 * button and initializes a TrackManager; the other lifecycle methods forward to the same MapView.
 * onLocationChanged stops the client on every fix, so each startLocating call yields at most one
 * camera move. requestLocationPermission sets up the map and the location config, then starts
 * locating, once all permissions are granted and GPS is on. Park markers are drawn with their
 * ParkInfo kept by position, and a click opens a page chosen by login state and type.
 */
package city.foxshare.venus.ui.page.base

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Point
import android.location.LocationManager
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import city.foxshare.architecture.ui.page.BaseFragment
import city.foxshare.architecture.utils.toast.showToast
import city.foxshare.venus.R
import city.foxshare.venus.data.bean.ParkInfo
import city.foxshare.venus.ui.page.launcher.LoginActivity
import city.foxshare.venus.ui.page.park.ParkPlaceActivity
import city.foxshare.venus.ui.page.reserve.ReservePlaceActivity

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.LocationSource
import com.amap.api.maps.MapView
import com.amap.api.maps.Projection
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton

import unnamed.AmapHelper
import unnamed.AppSession
import unnamed.PermissionCallback
import unnamed.PermissionRequest
import unnamed.TrackListener
import unnamed.TrackManager

/**
 * 基于高德地图 SDK 的 Fragment 基类
 */
abstract class BaseMapFragment : BaseFragment(), LocationSource,
        AMapLocationListener {

    /**
     * Requested as one batch by requestLocationPermission; onGranted acts only when every entry is
     * granted.
     */
    private val permissions = arrayOf(
            "android.permission.MANAGE_EXTERNAL_STORAGE",
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.READ_PHONE_STATE"
    )

    /**
     * 高德地图核心类
     */
    private lateinit var aMap: AMap

    /**
     * 定位客户端
     */
    private lateinit var aMapLocationClient: AMapLocationClient

    /**
     * 位置定位图标
     */
    private var locationMarker: Marker? = null

    /**
     * 屏幕上指定一个点的经纬度坐标点和地理坐标点之间的转换
     */
    private var projection: Projection? = null

    /**
     * 地图绑定的停车场信息
     */
    private val parkInfoMap = HashMap<LatLng, ParkInfo>()

    /**
     * Registered on the application context in onViewCreated and unregistered in onDestroy. Each
     * provider change either starts one more location request or shows a message.
     */
    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            if (AmapHelper.isGpsOpen(requireContext())) {
                getLocationClient().startLocation()
            } else {
                showMessage("GPS未打开")
            }
        }

    }

    /**
     * Assigned at the end of onViewCreated, so calling getTrackManager before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var trackManager: TrackManager

    /**
     * The listed codes in each callback pass silently and any other code is logged with its
     * message.
     */
    private var listener: TrackListener = object : TrackListener() {
        /**
         * 绑定服务回调
         * @param code 回调状态码
         * @param msg 回调信息
         */
        override fun onBindServiceCallback(code: Int, msg: String) {
            Log.w("onBindServiceCallback", "status: ${code}, msg: $msg")
        }

        /**
         * 开启轨迹采集回调
         * @param code 回调状态码
         * @param msg 回调信息
         */
        override fun onStartGatherCallback(code: Int, msg: String) {
            when (code) {
                2009, 2010 -> {

                }
                else -> {
                    Log.w("onStartGatherCallback", "status: ${code}, msg: $msg")
                }
            }
        }

        /**
         * 开启轨迹服务回调
         * @param code 回调状态码
         * @param msg 回调信息
         */
        override fun onStartTrackCallback(code: Int, msg: String) {
            when (code) {
                // Gathering starts only from inside this callback, so it follows the track service
                // reporting one of these codes, and its own results come back to this same
                // listener.
                2005, 2006 -> {
                    // 启动轨迹采集
                    trackManager.startGather(listener)
                }
                2007 -> {

                }
                else -> {
                    Log.w("onStartTrackCallback", "status: ${code}, msg: $msg")
                }
            }
        }

        /**
         * 停止轨迹采集回调
         * @param code 回调状态码
         * @param msg 回调信息
         */
        override fun onStopGatherCallback(code: Int, msg: String) {
            when (code) {
                2013 -> {

                }
                else -> {
                    Log.w("onStopGatherCallback", "status: ${code}, msg: $msg")
                }
            }
        }

        /**
         * 停止轨迹服务回调
         * @param code 回调状态码
         * @param msg 回调信息
         */
        override fun onStopTrackCallback(code: Int, msg: String) {
            when (code) {
                2014 -> {

                }
                else -> {
                    Log.w("onStopTrackCallback", "status: ${code}, msg: $msg")
                }
            }
        }
    }

    /**
     * The passed OnLocationChangedListener is not stored, so nothing is pushed to it from here;
     * this only starts the client.
     */
    override fun activate(listener: LocationSource.OnLocationChangedListener) {
        aMapLocationClient.startLocation()
    }

    /**
     * Called from onDestroy as well, after the MapView is destroyed.
     */
    override fun deactivate() {
        aMapLocationClient.stopLocation()
        aMapLocationClient.onDestroy()
    }

    /**
     * The stored marker is what onLocationChanged checks, what the click listener skips and what
     * animateToLocation moves; the !! throws if the helper returns null.
     */
    fun addLocationMarker(latLng: LatLng): Marker {
        val marker = AmapHelper.createLocationMarker(requireContext(), aMap, latLng)
        locationMarker = marker
        return marker!!
    }

    /**
     * The nullable cast and safe call accept a null lookup, which findViewById returns once
     * onDestroyView has emptied the cache and getView() is null.
     */
    override fun onDestroy() {
        super.onDestroy()

        (findViewById(R.id.mapView) as MapView?)?.onDestroy()
        deactivate()

        requireContext().applicationContext.unregisterReceiver(receiver)
    }

    override fun onLocationChanged(location: AMapLocation?) {
        // Stopping first turns each start into a single fix.
        aMapLocationClient.stopLocation()

        // A null location gives null here, which never equals LOCATION_SUCCESS, so null and failed
        // fixes change nothing.
        if (location?.errorCode == AMapLocation.LOCATION_SUCCESS) {
            val latLng = LatLng(location.latitude, location.longitude)
            // The marker is created on the first good fix only; later fixes move the camera but
            // not the marker.
            if (locationMarker == null) {
                addLocationMarker(latLng)
            }

            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14F))
        }
    }

    override fun onPause() {
        super.onPause()

        (findViewById(R.id.mapView) as MapView).onPause()
    }

    override fun onResume() {
        super.onResume()

        (findViewById(R.id.mapView) as MapView).onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        (findViewById(R.id.mapView) as MapView).onSaveInstanceState(outState)
    }

    /**
     * MapView.onCreate has to run before .map is read. aMap and aMapLocationClient are lateinit
     * and are set here, so activate, addParkMarker or clearMap throw if they are called earlier.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (findViewById(R.id.mapView) as MapView).onCreate(savedInstanceState)
        aMap = (findViewById(R.id.mapView) as MapView).map

        // Built on the application context, like the receiver below.
        aMapLocationClient = AMapLocationClient(requireContext().applicationContext)

        requireContext().applicationContext.registerReceiver(
                receiver,
                IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION)
        )

        (findViewById(R.id.btn_loc) as QMUIAlphaImageButton).setOnClickListener {
            startLocating()
        }

        // A new instance is made on every onViewCreated, and getTrackManager hands out this
        // instance.
        trackManager = TrackManager()
        trackManager.initialize(requireContext())
    }

    /**
     * 在 Map 中添加停车场 Marker
     */
    @SuppressLint("SetTextI18n")
    fun addParkMarker(info: ParkInfo, type: Int) {
        // Throws if latitude or longitude is null.
        val position = LatLng(info.latitude!!, info.longitude!!)

        // The first ParkInfo at a position wins: if B is added later at A's exact LatLng, B's
        // label is drawn, but a click still opens A.
        if (!parkInfoMap.containsKey(position)) {
            parkInfoMap[position] = info
        }

        val markerView = ViewGroup.inflate(getContext(), R.layout.marker_custom_park, null)
        val tvCount = markerView.findViewById<TextView>(R.id.tv_count)
        val tvStatus = markerView.findViewById<TextView>(R.id.tv_status)

        // For example, name "P1" and freeNum 5 give "P1 : 5".
        tvCount.text = "${info.name} : ${info.freeNum}"
        tvStatus.visibility = View.GONE

        // The marker keeps only the bitmap made from this view, so the click handler finds the
        // info through parkInfoMap by position, not through this tag.
        markerView.tag = info

        val options: MarkerOptions = MarkerOptions()
                .position(position)
                .setFlat(true)
                .icon(BitmapDescriptorFactory.fromView(markerView))
        aMap.addMarker(options)

        /**
         * 设置 Marker 点击事件监听器
         * 如果返回 true
         * 则表示接口已响应事件,不再向下传递
         * 否则将向下传递
         */
        aMap.setOnMarkerClickListener {
            // Each call sets a new listener in place of the last one, so the type from the latest
            // addParkMarker call decides the page for every marker.
            if (it == locationMarker) return@setOnMarkerClickListener false
            if (AppSession.isLogin()) {
                // Type 0 opens ParkPlaceActivity; any other value opens ReservePlaceActivity.
                if (type == 0) {
                    startActivity(
                            Intent(getContext(), ParkPlaceActivity::class.java)
                                    .putExtra("info", parkInfoMap[it.position])
                    )

                } else {
                    startActivity(
                            Intent(getContext(), ReservePlaceActivity::class.java)
                                    .putExtra("info", parkInfoMap[it.position])
                    )
                }
            } else {
                startActivity(
                        Intent(getContext(), LoginActivity::class.java)
                )
            }
            // Returning false even after a page is opened lets the click pass on, as the note
            // above describes.
            false
        }
    }

    /**
     * 请求定位权限
     */
    fun requestLocationPermission() {
        val callback = object : PermissionCallback() {
            override fun onDenied(denied: MutableList<String>, never: Boolean) {
                // never means the user has turned the request down for good, so the settings page
                // is opened for the denied permissions; otherwise only a toast is shown.
                if (never) {
                    showToast(this@BaseMapFragment, "被永久拒绝授权，请手动授予位置访问权限")
                    PermissionRequest.openPermissionSettings(requireContext(), denied)
                } else {
                    showToast(this@BaseMapFragment, "获取位置访问权限失败")
                }
            }

            override fun onGranted(granted: MutableList<String>, all: Boolean) {
                // A partial grant does nothing.
                if (all) {
                    // The three steps below run in order: map setup, then client config, then the
                    // first request.
                    if (AmapHelper.isGpsOpen(requireContext())) {
                        // 1、初始化高德地图 SDK
                        AmapHelper.initMap(aMap, this@BaseMapFragment, null)

                        // 2、初始化配置
                        AmapHelper.initLocation(requireContext(), getLocationClient(), this@BaseMapFragment)

                        // 3、开始定位
                        startLocating()
                    } else {
                        showMessage("GPS未开启,无法获取当前位置")
                    }
                }
            }
        }

        val request = PermissionRequest.from(requireActivity())
        request.permission(permissions)
        request.request(callback)
    }

    /**
     * 清除地图所有覆盖物
     */
    fun clearMap() {
        aMap.clear()
    }

    /**
     * 获取定位类
     */
    fun getLocationClient(): AMapLocationClient {
        return aMapLocationClient
    }

    fun getTrackManager(): TrackManager {
        return trackManager
    }

    /**
     * 开始定位
     */
    fun startLocating() {
        aMapLocationClient.startLocation()
    }

    /**
     * 平滑移动地图至指定位置
     */
    fun animateToLocation(latLng: LatLng) {
        // Read once from aMap and reused on later calls.
        if (projection == null) {
            projection = aMap.projection
        }

        // The marker's map position is turned into screen pixels and set back by those pixels, so
        // it is held at the screen point it already shows while the camera moves.
        if (locationMarker != null && projection != null) {
            val start: Point = aMap.projection.toScreenLocation(locationMarker!!.position)
            locationMarker!!.setPositionByPixels(start.x, start.y)
        }

        // 1000 ms animation with no completion callback.
        aMap.animateCamera(CameraUpdateFactory.changeLatLng(latLng), 1000, null)
    }

    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Called from onDestroyView, so a new view hierarchy is looked up fresh.
     */
    override fun clearViewCache() {
        if (viewCache != null) {
            viewCache!!.clear()
        }
    }

    open fun findViewById(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }

        var view = viewCache!![id]
        if (view == null) {
            // With no root view, null is returned and nothing is cached.
            val rootView: View = getView() ?: return null

            view = rootView.findViewById(id)
            viewCache!![id] = view
        }

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()

        clearViewCache()
    }

}
