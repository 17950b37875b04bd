/*
 * Shows a map of nearby parking sites and a panel for one chosen site. initView sets up the map
 * and the event observers, then asks for a single high-accuracy location fix. A successful fix
 * centres the camera, requests parks for the city and coordinates, and redraws the markers. When a
 * camera move ends, the new centre is reverse-geocoded. A changed city reloads the parks; the same
 * city reselects the loaded park nearest the centre. The view model's parkInfo drives the panel,
 * and ClickProxy, bound into the layout, opens the search, park, reservation and navigation
 * screens.
 */
package city.foxshare.venus.ui.page.near

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import city.foxshare.venus.BR
import city.foxshare.venus.R
import city.foxshare.venus.http.OnDataCallback
import city.foxshare.venus.model.entity.ParkInfo
import city.foxshare.venus.model.entity.SearchHistoryInfo
import city.foxshare.venus.model.logic.EventBusManager
import city.foxshare.venus.ui.page.base.MBaseFragment
import city.foxshare.venus.ui.page.home.activity.ParkActivity
import city.foxshare.venus.ui.page.home.activity.SearchDestinationActivity
import city.foxshare.venus.ui.page.nav.NavActivity
import city.foxshare.venus.ui.page.near.activity.ReserveActivity
import city.foxshare.venus.utils.GpsHelper
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.maps.AMap
import com.amap.api.maps.AMapOptions
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.CameraUpdate
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptor
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.fitsTitleBar
import kotlinx.android.synthetic.main.fragment_near.*
import unnamed.ScreenUtils
import unnamed.DataBindingConfig

/**
 * Both listener interfaces are registered on the map in initMap. MapView lifecycle calls are
 * forwarded by hand in the overrides at the end.
 */
class NearFragment : MBaseFragment(), AMap.OnMapLoadedListener, AMap.OnCameraChangeListener {
    private lateinit var mViewModel: NearViewModel
    private lateinit var mGpsHelper: GpsHelper
    private lateinit var mAmap: AMap
    private var locationClient: AMapLocationClient? = null
    /**
     * mLocPosition holds the device fix only. addParkMarkers checks isInitialized because it can
     * run before any fix has arrived.
     */
    private lateinit var mLocPosition: LatLng
    /**
     * mCenterPosition is the camera target or a chosen search result, and latitude/longitude
     * mirror it. loadParks sends latitude and longitude, so parks are fetched around the centre,
     * not the device.
     */
    private lateinit var mCenterPosition: LatLng
    private var latitude = 0.0
    private var longitude = 0.0
    /**
     * Set only by showParkInfo and cleared on a failed load. The reserve, park and nav clicks read
     * it.
     */
    private var selectedPark: ParkInfo? = null

    /**
     * startLocation, onLocateClick, onNavClick and initView test this array with hasPermissions.
     */
    private val permissions = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.READ_PHONE_STATE
    )

    /**
     * Used both when the map first loads and in every moveToCenter.
     */
    private val zoomLevel = 15f

    /**
     * Set from the location fix and from reverse geocoding. A change seen in reverseGeocode
     * triggers a reload, and the value is passed on to the park and reservation screens.
     */
    private var cityName = ""

    private var address = ""
    private val parkList = ArrayList<ParkInfo>()
    /**
     * Maps a marker position back to its park for marker clicks. When two parks share coordinates,
     * the first one added keeps the entry.
     */
    private val parkByPosition = HashMap<LatLng, ParkInfo>()
    /**
     * Keyed by exact distance, so two parks at the same float distance collapse into one entry,
     * and the later park wins.
     */
    private val parkByDistance = HashMap<Float, ParkInfo>()

    override fun getDataBindingConfig(): DataBindingConfig {
        // The view model goes in under binding variable 8, and ClickProxy under BR.click, so the
        // layout can call its methods.
        return DataBindingConfig(R.layout.fragment_near, 8, mViewModel)
            .addBindingParam(BR.click, ClickProxy())
    }

    override fun initViewModel() {
        // getDataBindingConfig reads this lateinit field, so the field must be set before the
        // binding is built.
        mViewModel = getFragmentViewModel(NearViewModel::class.java)
    }

    override fun initView(savedInstanceState: Bundle?)  {
        ImmersionBar.with(this).apply {
            statusBarColor(R.color.app_theme_color_transparent)
            // The status bar becomes transparent, and mTopView is padded so it clears the status
            // bar.
            this@NearFragment.fitsTitleBar(mTopView)
        }.init()
        // MapView must get onCreate before its map is read. It also needs the lifecycle forwarding
        // in onResume, onPause, onSaveInstanceState and onDestroyView below.
        mMapView.onCreate(savedInstanceState)
        mAmap = mMapView.map
        // The order matters here. observeEvents creates mGpsHelper, and startLocation reads it, so
        // swapping these two calls would throw on the uninitialized lateinit.
        initMap()
        observeEvents()
        startLocation()
        if (!hasPermissions(permissions)) {
            // startLocation has already returned early in this case, so this text replaces any
            // location line.
            mTvLoc.text = "当前位置：已拒绝授权位置权限，无法获取位置"
        }
    }

    @SuppressLint("SetTextI18n")
    private fun observeEvents() {
        // The observer is tied to this fragment's lifecycle. Tags with empty branches are
        // deliberately ignored.
        EventBusManager.observe().observe(this) {
            when (it.tag) {
                "search" -> {
                    (it.data as SearchHistoryInfo).let {info ->
                        latitude = info.latitude
                        longitude = info.longitude
                        // A search result moves the centre without touching mLocPosition, then
                        // geocodes the new point to decide whether to reload.
                        mCenterPosition = LatLng(latitude, longitude)
                        moveToCenter()
                        reverseGeocode(mCenterPosition)
                    }
                }
                "foreground" -> {
                    // data is cast directly, so a non-Boolean payload on this tag throws.
                    if (it.data as Boolean) {
                        startLocation()
                    }
                }
                "locPermission" -> {
                    startLocation()
                }
                "navEnd" -> {
                    startLocation()
                }
                "login" -> {
                }
                "refresh" -> {
                }
                "toPay" -> {
                }
                "location" -> {
                }
            }
        }

        // Turning GPS on restarts location. Turning it off only shows a toast.
        mGpsHelper = GpsHelper(requireContext(), object : GpsHelper.GpsStateListener {
            override fun onStateChanged(isEnabled: Boolean) {
                if (isEnabled) {
                    startLocation()
                    showToast("GPS打开")
                } else {
                    showToast("GPS关闭")
                }
            }
        })

        mViewModel.parkInfo.observe(this) {
            // A null value is ignored, so posting null never hides the panel.
            it?.let { showParkInfo(it) }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showParkInfo(it: ParkInfo) {
        selectedPark = it
        showParkPanel(true)
        it.let {
            // Distances of 1000 or more are divided by 1000 and shown in km; smaller ones are
            // shown raw in m. For example, 850 shows as 850m.
            val distanceDesc = if (it.foxPark.distance >= 1000) { "${(it.foxPark.distance / 1000)}km" } else { "${it.foxPark.distance}m" }
            mTvAddress.text = "$distanceDesc | ${it.foxPark.address}"
            mTvCount.text = "${it.foxPark.freeNum}"
            // The reserve button appears only while at least one space is free.
            mLayoutBtn.visibility = if (it.foxPark.freeNum > 0) View.VISIBLE  else View.GONE
        }
    }

    private fun initMap() {
        with(mAmap) {
            setOnMapLoadedListener(this@NearFragment)
            setOnCameraChangeListener(this@NearFragment)
            // 设置地图样式
            uiSettings.apply {
                isZoomControlsEnabled = false // 隐藏放大缩小按钮
                isRotateGesturesEnabled = false // 是否可旋转地图
                isTiltGesturesEnabled = false // 是否可倾斜地图
                isMyLocationButtonEnabled = false
                logoPosition = AMapOptions.LOGO_POSITION_BOTTOM_LEFT
            }
        }
    }

    /**
     * There are two guards: permissions, then GPS. The client is built once and reused, and since
     * it is set to a single fix, each call yields at most one onLocationChanged.
     */
    private fun startLocation() {
        if (!hasPermissions(permissions)) {
            return
        }

        if (!mGpsHelper.isGpsEnabled(requireContext())) {
            showToast("GPS未打开，无法使用定位获取附近车场信息")
            return
        }

        if (locationClient == null) {
            locationClient = AMapLocationClient(requireContext())
            val option = AMapLocationClientOption()
            locationClient?.apply {
                setLocationListener { location ->
                    onLocationChanged(location)
                }
                // 设置为高精度定位模式
                option.apply {
                    // Hight_Accuracy is the SDK's own constant spelling.
                    locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
                    // 仅定位一次
                    isOnceLocation = true
                }
                // 设置定位参数
                setLocationOption(option)
                // 启动定位
                startLocation()
            }
        } else {
            locationClient?.startLocation()
        }
    }

    /**
     * On success, the device fix and the centre both move to the fix, the text updates, the camera
     * recentres and parks reload. A null location produces a toast that shows null for both the
     * code and the info.
     */
    private fun onLocationChanged(location: AMapLocation?) {
        if (location != null && location.errorCode == AMapLocation.LOCATION_SUCCESS) {
            latitude = location.latitude
            longitude = location.longitude
            cityName = location.city
            address = location.address
            mLocPosition = LatLng(location.latitude, location.longitude)
            mCenterPosition = LatLng(latitude, longitude)
            showLocationText()
            moveToCenter()
            loadParks()
        } else {
            showToast("定位失败,${location?.errorCode}: ${location?.errorInfo}")
        }
    }

    override fun onMapLoaded() {
        // zoomTo changes only the zoom and keeps the current target.
        mAmap.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel))
    }

    private fun moveToCenter() {
        mAmap.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                mCenterPosition,
                zoomLevel
            )
        )
    }

    @SuppressLint("SetTextI18n")
    private fun showLocationText() {
        mTvLoc.text = Html.fromHtml("当前位置:<font color= '#333333'> <b>$address</b></font>")
        // Resets the free-space count, because this text shows only when no park panel is visible.
        mTvCount.text = "0"
    }

    private fun addLocationMarker(location: LatLng): Marker {
        // The marker layout is inflated without a parent and rendered to a bitmap icon.
        val marker = ViewGroup.inflate(requireContext(), R.layout.view_location_marker, null)
        val bitmap = BitmapDescriptorFactory.fromView(marker)
        return addMarker(location, bitmap)
    }

    private fun setupMyLocation() {
        val myLocationStyle = MyLocationStyle().apply {
            // 定位小蓝点样式
            myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE) // 定位
            showMyLocation(true) // 显示定位点
            strokeColor(Color.parseColor("#ff6e00"))
            strokeWidth(ScreenUtils.dp2px(requireContext(), 40).toFloat())
            radiusFillColor(Color.parseColor("#33ff6e00"))
            anchor(0.5f, 0.5f)
        }

        mAmap.isMyLocationEnabled = true
        mAmap.setMyLocationStyle(myLocationStyle)
    }

    override fun onCameraChange(position: CameraPosition?) {
    }

    override fun onCameraChangeFinish(position: CameraPosition?) {
        // Fires for every finished move, including moveToCenter and the zoom buttons. It is
        // skipped while the fragment is not resumed.
        if (position != null && isResumed) {
            latitude = position.target.latitude
            longitude = position.target.longitude
            mCenterPosition = LatLng(latitude, longitude)
            reverseGeocode(mCenterPosition)
        }
    }

    private fun addParkMarkers() {
        // clear removes every overlay, including the previous park and location markers, before
        // the redraw. The click listener is re-registered on each redraw.
        mAmap.clear()
        mAmap.setOnMarkerClickListener {marker ->
            if (!parkByPosition.containsKey(marker.position)) return@setOnMarkerClickListener false
            // Without a login, the tap neither selects the park nor opens it.
            if (checkLogin()) {
                val park = parkByPosition[marker.position]
                mViewModel.parkInfo.postValue(park)
                startActivity(Intent(requireContext(), ParkActivity::class.java)
                    .also {
                        it.putExtra("info", park)
                        it.putExtra("cityName", cityName)
                    },
                )
            }
            // Returning false lets the map's default marker click handling run as well.
            false
        }
        if (hasLocationPermission() && ::mLocPosition.isInitialized) {
            addLocationMarker(mLocPosition)
        }
        if (parkList.isEmpty()) {
            return
        }
        // Parks missing a latitude, longitude or name get no marker and cannot be clicked.
        parkList.filter {
            it.foxPark.latitude != null && it.foxPark.longitude != null && it.foxPark.name != null
        }.forEach parkList@{
            val latLng = LatLng(it.foxPark.latitude!!, it.foxPark.longitude!!)
            createParkMarker(latLng, it)
            if (!parkByPosition.containsKey(latLng)) {
                parkByPosition[latLng] = it
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun createParkMarker(location: LatLng, info: ParkInfo): Marker {
        val mapView = ViewGroup.inflate(requireContext(), R.layout.view_marker, null)
        val mLayout = mapView.findViewById<LinearLayout>(R.id.layout_marker)
        val mTvParkCount = mapView.findViewById<TextView>(R.id.tv_park_count)
        mTvParkCount.text = "${info.foxPark.name} : ${info.foxPark.freeNum}"
        // The ratio uses float division, and more than 20% free means the "many" icon. For
        // example, 3 of 10 gives 0.3, which is many, while 2 of 10 gives exactly 0.2, which is
        // less. With 0 of 0 the ratio is NaN, so the comparison fails and the "less" icon is used.
        if (info.foxPark.freeNum.toFloat().div(info.foxPark.totalNum) > 0.2) {
            mLayout.setBackgroundResource(R.mipmap.ic_park_many)
        } else {
            mLayout.setBackgroundResource(R.mipmap.ic_park_less)
        }
        return addMarker(location, BitmapDescriptorFactory.fromView(mapView))
    }

    private fun loadParks() {
        HashMap<String, String>().let {
            it["cityName"] = cityName
            it["latitude"] = latitude.toString()
            it["longitude"] = longitude.toString()
            it["limit"] = "0"
            it["tableName"] = ""
            mViewModel.fetchNearParks(it, object : OnDataCallback<List<ParkInfo>> {
                override fun onSuccess(data: List<ParkInfo>?, msg: String?) {
                    // Each successful load replaces the whole list. A null or empty list clears it
                    // and hides the park panel.
                    parkList.clear()
                    parkByPosition.clear()
                    data?.takeIf { it.isNotEmpty() }?.let {list ->
                        parkList.addAll(list)
                        // The first park in the response is selected, and the parkInfo observer
                        // then fills the panel.
                        mViewModel.parkInfo.postValue(parkList[0])
                    } ?: run {
                        showParkPanel(false)
                    }
                    // The marker redraw happens even for an empty result, so old park markers are
                    // cleared.
                    mViewModel.parkInfoList.postValue(parkList)
                    addParkMarkers()
                }
                override fun onFail(code: Int, msg: String) {
                    // A failed load drops all park state and the selection, then shows the
                    // location line instead of the panel.
                    parkList.clear()
                    parkByDistance.clear()
                    parkByPosition.clear()
                    selectedPark = null
                    showParkPanel(false)
                }
            })
        }
    }

    private fun showParkPanel(isShow: Boolean) {
        // The park panel and the location line are shown in turn, never together. Hiding the panel
        // refreshes the location text.
        mLayoutPark.visibility = if (isShow) View.VISIBLE else View.GONE
        mTvLoc.visibility = if (isShow) View.GONE else View.VISIBLE
        if (!isShow) {
            showLocationText()
        }
    }

    @Suppress("UNUSED")
    inner class ClickProxy {
        fun onSearchClick() {
            startActivity(Intent(requireContext(), SearchDestinationActivity::class.java))
        }
        fun onLocateClick() {
            if (!hasPermissions(permissions)) {
                showToast("已拒绝授权【位置相关权限】，暂无法使用【定位】功能！")
            }
            // Runs even after the toast. startLocation itself returns early when permission is
            // missing.
            startLocation()
        }
        fun onZoomInClick() {
            animateCameraWithCallback(CameraUpdateFactory.zoomIn(), null)
        }
        fun onZoomOutClick() {
            animateCameraWithCallback(CameraUpdateFactory.zoomOut(), null)
        }
        fun onReserveClick() {
            if (checkLogin()) {
                startActivity(Intent(requireContext(), ReserveActivity::class.java).also {
                    // The key used here is "city", while the park screen receives "cityName".
                    it.putExtra("info", selectedPark)
                    it.putExtra("city", cityName)
                })
            }
        }
        fun onParkClick() {
            // Does nothing until a park has been selected.
            selectedPark?.let {
                startActivity(Intent(requireContext(), ParkActivity::class.java)
                    .also { intent ->
                        intent.putExtra("info", selectedPark)
                        intent.putExtra("cityName", cityName)
                    },
                )
            }
        }
        fun onNavClick() {
            if (!hasPermissions(permissions)) {
                showToast("已拒绝授权【位置相关权限】，暂无法使用【导航】功能！")
            } else {
                startActivity(
                    Intent(requireContext(), NavActivity::class.java)
                        .also {
                            // With no selected park, the name and coordinates are passed as null.
                            it.putExtra("name", selectedPark?.foxPark?.name)
                            it.putExtra("latitude", selectedPark?.foxPark?.latitude)
                            it.putExtra("longitude", selectedPark?.foxPark?.longitude)
                        },
                )
            }
        }
    }

    private fun addMarker(location: LatLng, bitmap: BitmapDescriptor): Marker {
        // The anchor at 0.5, 0.5 centres each icon on its coordinate.
        return mAmap.addMarker(
            MarkerOptions()
            .position(location)
            .icon(bitmap)
            .anchor(0.5f, 0.5f)
        )
    }

    private fun animateCameraWithCallback(cameraUpdate: CameraUpdate, callback: AMap.CancelableCallback?) {
        // Animates over 300 ms, and the resulting camera-change finish then re-geocodes the new
        // centre.
        mAmap.animateCamera(cameraUpdate, 300, callback)
    }

    private fun reverseGeocode(location: LatLng) {
        // A new GeocodeSearch is created per call, and the result arrives asynchronously. rCode is
        // ignored, so any non-null result is acted on.
        val geocodeSearch = GeocodeSearch(requireContext())
        geocodeSearch.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
            override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
                result?.let {
                    // When the city is the same, the address text is not refreshed. Only the
                    // nearest park is reselected.
                    if (cityName != result.regeocodeAddress.city) {
                        cityName = result.regeocodeAddress.city
                        address = result.regeocodeAddress.formatAddress
                        showLocationText()
                        loadParks()
                    } else {
                        parkByDistance.clear()
                        if (parkList.isNotEmpty()) {
                            parkList.forEach {
                                if (it.foxPark.latitude == null || it.foxPark.longitude == null) return@forEach
                                // Straight-line distance is measured from the queried point. For
                                // example, parks at 350 m and 1200 m lead to the 350 m one being
                                // selected.
                                val distance = AMapUtils.calculateLineDistance(
                                    location,
                                    LatLng(
                                        it.foxPark.latitude!!,
                                        it.foxPark.longitude!!,
                                    ),
                                )
                                parkByDistance[distance] = it
                            }
                            // The smallest distance key gives the park closest to the map centre.
                            // Parks without coordinates are skipped, so a minimum may not exist.
                            val parkByDistanceNear = parkByDistance.minByOrNull {
                                it.key
                            }
                            parkByDistanceNear?.let { mViewModel.parkInfo.postValue(it.value) }
                        }
                    }
                }
            }

            override fun onGeocodeSearched(result: GeocodeResult?, rCode: Int) {
            }
        })

        // The point is searched within a 200 m radius, with the coordinates treated as the AMap
        // type.
        val query = RegeocodeQuery(
            LatLonPoint(location.latitude, location.longitude),
            200f, // 半径，单位：米
            GeocodeSearch.AMAP
        )
        geocodeSearch.getFromLocationAsyn(query)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mMapView.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
        mMapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mMapView.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stopping and nulling the client releases it with the fragment. A later instance builds
        // its own client in startLocation.
        locationClient?.stopLocation()
        locationClient?.onDestroy()
        locationClient = null
    }

    override fun onDestroyView() {
        // The map view goes with the fragment view, so it is destroyed while it still exists.
        if (mMapView != null) {
            mMapView.onDestroy()
        }
        super.onDestroyView()
    }
}
