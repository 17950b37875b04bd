/*
 * Base screen for admin map pages that hosts the MapView with id mMapView and passes each reported
 * map center to the subclass through onPositionChanged. initView runs from MBaseActivity.onCreate.
 * It takes the AMap, configures its gestures and camera listener, asks for location and phone
 * permissions, and builds a GpsHelper. A granted request or GPS turning on starts a one-shot
 * high-accuracy fix. A successful fix stores currentLatLng, may drop a center marker, centers the
 * camera at zoom 14 and reports the position; after that, each finished camera move reports its
 * target.
 */
package city.foxshare.venus.ui.page.admin

import android.Manifest
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import city.foxshare.venus.R
import city.foxshare.venus.ui.page.base.MBaseActivity
import city.foxshare.venus.utils.GpsHelper

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.maps.AMap
import com.amap.api.maps.AMapOptions
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptor
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions

abstract class BaseAdminMapActivity : MBaseActivity(), AMap.OnCameraChangeListener {
    protected lateinit var aMap: AMap
    /**
     * Separate cache used by the overridden findViewCached and clearViewCache; it is already
     * filled during MBaseActivity.onCreate because those calls dispatch to the override.
     */
    protected val viewCache8 = mutableMapOf<Int, View?>()
    /**
     * These are requested together, and PermissionRequestCallback calls onGranted only when all
     * are granted, so refusing just READ_PHONE_STATE also stops location from starting.
     */
    protected val locationAndPhonePermissions = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE
    )

    /**
     * 将地图中心点移动到指定位置
     */
    protected fun moveCameraTo(lng: LatLng) = aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(lng, 14f))

    protected fun initUiSettings() {
        // Registering this activity makes each finished pan or zoom call onCameraChangeFinish,
        // which is how dragging the map reaches onPositionChanged.
        aMap.setOnCameraChangeListener(this)
        aMap.uiSettings.isZoomControlsEnabled = true
        aMap.uiSettings.isRotateGesturesEnabled = false
        aMap.uiSettings.isTiltGesturesEnabled = false
        aMap.uiSettings.isMyLocationButtonEnabled = false
        aMap.uiSettings.logoPosition = AMapOptions.LOGO_POSITION_BOTTOM_LEFT
    }

    /**
     * Only decides whether a marker is added at the first fix; the camera move and the
     * onPositionChanged call happen either way.
     */
    open fun shouldLocateOnStart(): Boolean = true

    lateinit var gpsHelper: GpsHelper

    private var locationClient: AMapLocationClient? = null

    /**
     * 根据本地位置将地图聚焦到当前位置
     */
    private fun startLocation() {
        // startLocation can run more than once, on permission grant and on each GPS-on event, so
        // the previous client is destroyed before a new one replaces it.
        locationClient?.onDestroy()
        val mLocationClient = AMapLocationClient(this)
        locationClient = mLocationClient
        val mLocationOption = AMapLocationClientOption()
        mLocationClient.setLocationListener { amapLocation ->
            if (amapLocation != null && amapLocation.errorCode == AMapLocation.LOCATION_SUCCESS) {
                currentLatLng = LatLng(amapLocation.latitude, amapLocation.longitude)
                if (shouldLocateOnStart()) addCenterMarker(currentLatLng)
                moveCameraTo(currentLatLng)
                onPositionChanged(currentLatLng)
                mLocationClient.stopLocation()
            }
        }
        mLocationOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        mLocationOption.isOnceLocation = true
        mLocationClient.setLocationOption(mLocationOption)
        mLocationClient.startLocation()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Forwarded after super.onCreate, so initView has already read the map from this view by
        // the time it receives the saved state.
        findViewCached<MapView>(R.id.mMapView)!!.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        gpsHelper.unregisterReceiver()
        locationClient?.onDestroy()
        locationClient = null
        super.onDestroy()
        findViewCached<MapView>(R.id.mMapView)!!.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        findViewCached<MapView>(R.id.mMapView)!!.onPause()
    }

    override fun onResume() {
        super.onResume()
        findViewCached<MapView>(R.id.mMapView)!!.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        findViewCached<MapView>(R.id.mMapView)!!.onSaveInstanceState(outState)
    }

    /**
     * 地图拖动停止时回调
     */
    protected abstract fun onPositionChanged(position: LatLng)

    override fun onCameraChange(cameraPosition: CameraPosition?) {}

    override fun onCameraChangeFinish(cameraPosition: CameraPosition?) {
        cameraPosition?.let { onPositionChanged(LatLng(it.target.latitude, it.target.longitude)) }
    }

    /**
     * 在指定位置添加中心标记并移动地图
     */
    private fun addCenterMarker(loc: LatLng): Marker {
        val icon = BitmapDescriptorFactory.fromView(ViewGroup.inflate(this@BaseAdminMapActivity, R.layout.view_location_marker, null))
        moveCameraTo(loc)
        return addPositionMarker(loc, icon)
    }

    /**
     * The anchor (0.5, 0.5) puts the center of the icon, not its bottom edge, on loc.
     */
    protected fun addPositionMarker(loc: LatLng, des: BitmapDescriptor): Marker = aMap.addMarker(
        MarkerOptions()
            .position(loc)
            .icon(des)
            .anchor(0.5f, 0.5f)
    )

    override fun initView(savedInstanceState: Bundle?) {
        aMap = findViewCached<MapView>(R.id.mMapView)!!.map
        initUiSettings()
        requestPermissions(locationAndPhonePermissions, object : MBaseActivity.PermissionListener {
            override fun onGranted() {// 定位
                startLocation()
            }
        })
        gpsHelper = GpsHelper(this@BaseAdminMapActivity, object : GpsHelper.GpsStateListener {
            override fun onStateChanged(isOn: Boolean) {
                // Turning GPS on restarts location, which moves the camera back to the new fix;
                // turning it off only shows a toast.
                if (isOn) {
                    startLocation()
                    showShortToast("GPS打开")
                } else {
                    showShortToast("GPS关闭")
                }
            }
        })
    }

    override fun clearViewCache() {
        viewCache8.clear()
    }

    override fun <T : View?> findViewCached(id: Int): T? {
        if (viewCache8.containsKey(id)) return viewCache8[id] as T?
        val view = findViewById<T>(id)
        // Misses are not cached, so an absent id is looked up again on each call.
        if (view != null) {
            viewCache8[id] = view
        }
        return view
    }

    /**
     * Set only by a successful fix; reading it before one throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var currentLatLng: LatLng
}
