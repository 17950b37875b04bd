/*
 * Base for screens that show an AMap map, find the user's position once, and start AMap navigation
 * from it. It forwards lifecycle calls to the map view. On creation it runs one high-accuracy
 * location fix. On success it stores the start point and POI name, drops a marker, centers the
 * camera, then calls the subclass's onLocationReceived. startNavigation asks for permissions and
 * passes the stored start and the given end to AmapManager.naviRoute, with this activity as the
 * INaviInfoCallback. Its callbacks are empty here for subclasses to override.
 */
package city.foxshare.venus.ui.page.nav

import android.Manifest
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import city.foxshare.venus.R
import city.foxshare.venus.model.logic.AmapManager
import city.foxshare.venus.ui.page.base.MBaseActivity

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptor
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.navi.INaviInfoCallback
import com.amap.api.navi.model.AMapNaviLocation

import kotlinx.android.synthetic.main.activity_nav.*

abstract class BaseMapActivity : MBaseActivity() , INaviInfoCallback {
    // Assigned in onCreate right after the map view is created.
    lateinit var aMap: AMap
    // start and startName are set only by a successful fix; startNavigation reads them, so it
    // needs one first or the lateinit access throws.
    private lateinit var start: LatLng
    private lateinit var startName: String
    // Holds clients still waiting for their callback, so onDestroy can release those that never
    // answered; each locateOnce call adds its own.
    private val locationClients = mutableListOf<AMapLocationClient>()

    private val locationAndPhonePermissions = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.READ_PHONE_STATE,
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The map view must get onCreate with the saved state before its map is read on the next
        // line.
        mMapView.onCreate(savedInstanceState)
        aMap = mMapView.map
        locateOnce() // 触发一次定位
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pending location clients are released before the map view itself is destroyed.
        locationClients.forEach { it.onDestroy() }
        locationClients.clear()
        mMapView.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        mMapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        mMapView.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mMapView.onSaveInstanceState(outState)
    }

    /**
     * 定位并添加覆盖物后执行（如启航）
     */
    abstract fun onLocationReceived(location: AMapLocation)

    /**
     * 单纯添加标记覆盖物
     * @param position 位置
     * @return 标记覆盖物对象
     */
    fun addMarker(position: LatLng, icon: BitmapDescriptor): Marker {
        // An anchor of (0.5, 0.5) centers the icon on the position instead of pinning its bottom
        // edge there.
        val markerOptions = MarkerOptions()
            .position(position)
            .icon(icon)
            .anchor(0.5f, 0.5f)
        return aMap.addMarker(markerOptions)
    }

    /**
     * 添加定位标记覆盖物
     * @param position 位置
     * @return 标记覆盖物对象
     */
    fun addLocationMarker(position: LatLng): Marker {
        // The inflated view is turned into a bitmap descriptor, so the marker keeps a snapshot of
        // the view.
        val view = View.inflate(this, R.layout.view_location_marker, null)
        val descriptor = BitmapDescriptorFactory.fromView(view)
        moveCameraTo(position)
        // 添加额外标记覆盖物
        return addMarker(position, descriptor)
    }

    open fun moveCameraTo(position: LatLng) {
        // Centers on the position at a fixed zoom level of 14.
        val cameraUpdate = CameraUpdateFactory.newLatLngZoom(position, 14f)
        aMap.moveCamera(cameraUpdate)
    }

    fun startNavigation(endName: String, end: LatLng) {
        // Routing starts only from onGranted, after the location and phone-state permissions are
        // granted.
        requestPermissions(locationAndPhonePermissions, object : MBaseActivity.PermissionListener {
            override fun onGranted() {
                AmapManager.naviRoute(
                    this@BaseMapActivity,
                    this@BaseMapActivity.startName,
                    endName,
                    this@BaseMapActivity.start,
                    end,
                    this@BaseMapActivity,
                )
            }
        })
    }

    // Returns a new empty layout on each call, used by the three custom navi view getters.
    fun createEmptyView(): View {
        return LinearLayout(this)
    }

    // These navigation callbacks do nothing; NavActivity overrides onArriveDestination and
    // onExitPage.
    override fun onArriveDestination(p0: Boolean) {

    }

    override fun onStartNavi(p0: Int) {

    }

    override fun onCalculateRouteSuccess(p0: IntArray?) {
    }

    override fun onCalculateRouteFailure(p0: Int) {
    }

    override fun onReCalculateRoute(p0: Int) {
    }

    override fun onExitPage(p0: Int) {
    }

    override fun onStrategyChanged(p0: Int) {
    }

    override fun getCustomNaviView(): View {
        return createEmptyView()
    }

    override fun getCustomNaviBottomView(): View {
        return createEmptyView()
    }

    override fun getCustomMiddleView(): View {
        return createEmptyView()
    }

    override fun onArrivedWayPoint(p0: Int) {
    }

    override fun onInitNaviFailure() {
    }

    override fun onGetNavigationText(p0: String?) {
    }

    override fun onLocationChange(p0: AMapNaviLocation?) {

    }

    override fun onScaleAutoChanged(p0: Boolean) {

    }

    override fun onMapTypeChanged(p0: Int) {
    }

    override fun onNaviDirectionChanged(p0: Int) {
    }

    override fun onDayAndNightModeChanged(p0: Int) {
    }

    override fun onBroadcastModeChanged(p0: Int) {
    }

    override fun onStopSpeaking() {
    }

    /**
     * 定位监听器
     */
    private fun handleLocation(locationClient: AMapLocationClient, location: AMapLocation?) {
        // A null location or any error code skips the start point, marker and hook, but still
        // releases the client below.
        if (location != null && location.errorCode == AMapLocation.LOCATION_SUCCESS) {
            start = LatLng(location.latitude, location.longitude)
            startName = location.poiName

            // The marker and camera move come first, so the subclass hook runs with the map
            // already centered on the start.
            addLocationMarker(start)
            onLocationReceived(location)
        }
        // Stops and releases the client after its one-shot callback, whether or not the fix
        // succeeded.
        locationClient.stopLocation()
        locationClient.onDestroy()
        locationClients.remove(locationClient)
    }

    /**
     * 进行一次定位
     */
    fun locateOnce() {
        // Each call makes its own client, so repeat calls such as NavActivity's GPS-on relocation
        // never share one.
        val locationClient = AMapLocationClient(this)
        locationClients.add(locationClient)
        val locationOption = AMapLocationClientOption()

        locationClient.setLocationListener { location -> handleLocation(locationClient, location) }
        locationOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy // 高精度模式
        // Once mode gives one callback per start, which handleLocation then uses to release the
        // client.
        locationOption.isOnceLocation = true // 单次定位
        locationClient.setLocationOption(locationOption)
        locationClient.startLocation()
    }
}
