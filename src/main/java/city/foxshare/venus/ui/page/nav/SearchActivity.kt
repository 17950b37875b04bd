/*
 * Runs a location picker screen on an AMap map: it gets the device position, lets the user search
 * for places, and shows nearby parking spots as markers. onCreate registers a GPS-state receiver,
 * wires the location source and asks for permissions. When every permission is granted and GPS is
 * on, one location fix is taken. Typing in the search view fetches input tips into NavViewModel,
 * and picking one runs reverseGeocode, then fetchCityInfo, then fetchParkList. That last step
 * redraws the map from the LocationInfo saved in AppSession. The active flag decides whether the
 * marker animates with the camera or jumps.
 */
package city.foxshare.venus.ui.page.nav

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.SearchView

import city.foxshare.architecture.utils.toast.toast
import city.foxshare.venus.R
import city.foxshare.venus.data.bean.CityInfo
import city.foxshare.venus.data.bean.LocationInfo
import city.foxshare.venus.data.bean.ParkInfo
import city.foxshare.venus.data.http.OnDataCallback
import city.foxshare.venus.ui.page.adapter.PoiTipAdapter
import city.foxshare.venus.ui.page.base.BaseMapActivity
import city.foxshare.venus.ui.page.launcher.LoginActivity
import city.foxshare.venus.ui.page.park.ParkPlaceActivity
import city.foxshare.venus.ui.page.reserve.ReservePlaceActivity
import city.foxshare.venus.ui.state.NavViewModel

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.LocationSource
import com.amap.api.maps.Projection
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeAddress
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.amap.api.services.help.Inputtips
import com.amap.api.services.help.InputtipsQuery
import com.amap.api.services.help.Tip

import kotlinx.android.synthetic.main.fragment_search_layout.*

import unnamed.AmapHelper
import unnamed.AppSession
import unnamed.DataBindingConfig
import unnamed.PermissionCallback
import unnamed.PermissionRequest

class SearchActivity : BaseMapActivity(), LocationSource, AMapLocationListener {

    /**
     * onGranted starts location only when all four of these are granted, so refusing the storage
     * or phone-state permission also blocks location.
     */
    private val permissions = arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.MANAGE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE)

    private lateinit var aMap: AMap
    private lateinit var aMapLocationClient: AMapLocationClient
    private lateinit var locationInfo: LocationInfo
    private lateinit var navViewModel: NavViewModel

    private var locationMarker: Marker? = null
    private var projection: Projection? = null
    private var targetLatLng: LatLng? = null
    /**
     * Set false by a map touch or by onPause and true again by onResume; a selected tip animates
     * the camera only while it is true.
     */
    private var active: Boolean = true

    /**
     * Keyed by exact coordinates, so the click listener can find the ParkInfo for a marker's
     * position; for a second park at the same coordinates the first entry is kept.
     */
    private val parkMarkers = hashMapOf<LatLng, ParkInfo>()

    // Restarts location once the GPS provider state changes to enabled
    private val gpsReceiver = object: BroadcastReceiver(){
        override fun onReceive(context: Context?, intent: Intent?) {
            // The filter matches any provider change, so switching GPS off also lands here and
            // only shows the toast.
            if(AmapHelper.isGpsEnabled(this@SearchActivity)) {
                aMapLocationClient.startLocation()
            } else {
                showToast("GPS未打开")
            }
        }
    }

    /**
     * Both outcomes snap the marker to the target, so even an interrupted animation leaves it at
     * the chosen place.
     */
    private val cameraCallback = object: AMap.CancelableCallback {
        override fun onCancel() {
            locationMarker?.run {
                targetLatLng?.run {
                    position = this
                }
            }
        }

        override fun onFinish() {
            locationMarker?.run {
                targetLatLng?.run {
                    position = this
                }
            }
        }
    }

    /**
     * Bound into the layout through DataBindingConfig so a view in the layout can trigger back
     * navigation.
     */
    inner class BackAction {
        fun navigateBack() {
            this@SearchActivity.onBackPressed()
        }
    }

    /**
     * Implemented in getDataBindingConfig and handed to PoiTipAdapter, which reports the tapped
     * tip through it.
     */
    interface TipListener {
        fun onTipSelected(tip: Tip)
    }

    /**
     * Replaces the locationMarker reference, so later moves and camera animations act on this
     * marker.
     */
    fun addLocationMarker(latLng: LatLng): Marker {
        val marker = AmapHelper.createMarker(this, aMap, latLng)
        locationMarker = marker
        return marker
    }

    /**
     * Requires non-null latitude and longitude; fetchParkList filters out parks without them
     * before calling.
     */
    @SuppressLint("SetTextI18n")
    fun addParkMarker(info: ParkInfo, mode: Int) {
        val lng = LatLng(info.latitude!!, info.longitude!!)
        if (!parkMarkers.containsKey(lng)) {
            parkMarkers[lng] = info
        }
        val markerView = ViewGroup.inflate(this, R.layout.park_marker_layout, null)
        val tvCount = markerView.findViewById<TextView>(R.id.tv_name)
        val tvStatus = markerView.findViewById<TextView>(R.id.tv_stay)
        // For example a park named A with 3 free places is labelled "A : 3".
        tvCount.text = "${info.name} : ${info.freeNum}"
        tvStatus.visibility = View.GONE
        markerView.tag = info
        val options = MarkerOptions().position(lng)
                .setFlat(true)
                .icon(BitmapDescriptorFactory.fromView(markerView))
        aMap.addMarker(options)
        // There is one click listener per map, so each call replaces it and the mode from the
        // latest call applies to every marker. Returning false leaves AMap's default click
        // handling in place.
        aMap.setOnMarkerClickListener {
            if(!AppSession.isLoggedIn()) {
                startActivity(Intent(this, LoginActivity::class.java))
            } else {
                if (mode == 0) {
                    startActivity(Intent(this, ParkPlaceActivity::class.java).putExtra("info", parkMarkers[it.position]))
                } else {
                    startActivity(Intent(this, ReservePlaceActivity::class.java).putExtra("info", parkMarkers[it.position]))
                }
            }
            false
        }
    }

    fun requestLocationPermissions() {
        val request = PermissionRequest.with(this)
        request.permissions(permissions)
        request.request(object: PermissionCallback {
            override fun onDenied(denied: List<String>, never: Boolean) {
                // never is true when the user has blocked further prompts, so only the system
                // settings can grant the permission then.
                if(never) {
                    this@SearchActivity.toast("被永久拒绝授权，请手动授予存储权限")
                    PermissionRequest.openSettings(this@SearchActivity, denied)
                } else {
                    this@SearchActivity.toast("获取位置访问权限失败")
                }
            }

            override fun onGranted(granted: List<String>, all: Boolean) {
                if(all) {
                    if (AmapHelper.isGpsEnabled(this@SearchActivity)) {
                        aMapLocationClient.startLocation()
                    } else {
                        showToast("GPS未打开")
                    }
                }
            }
        })
    }

    fun clearMap(){
        aMap.clear()
    }

    /**
     * Ends in fetchCityInfo, which refreshes the session location and the park markers for the
     * picked point.
     */
    private fun reverseGeocode(b: LatLng) {
        val search = GeocodeSearch(this)
        search.setOnGeocodeSearchListener(object: GeocodeSearch.OnGeocodeSearchListener {
            override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
                val address = result?.regeocodeAddress
                // Only result code 1000 with an address is handled; any other outcome ends the
                // chain silently.
                if (rCode != 1000 || address == null) {
                    return
                }
                // locationInfo is set only by a successful location fix, so this check avoids
                // touching it before one arrives.
                if (this@SearchActivity::locationInfo.isInitialized) {
                    locationInfo.latitude = b.latitude
                    locationInfo.longitude = b.longitude
                    locationInfo.name = address.formatAddress
                }
                fetchCityInfo(address, b)
            }

            override fun onGeocodeSearched(result: GeocodeResult?, rCode: Int) {

            }
        })
        // Searches within 200 meters of the point, with the coordinates given as AMap coordinates.
        val query = RegeocodeQuery(LatLonPoint(b.latitude, b.longitude), 200F, GeocodeSearch.AMAP)
        search.getFromLocationAsyn(query)
    }

    fun initToolbar() {
        setSupportActionBar(toolbar)
        toolbar.title = "选择位置"
        toolbar.setNavigationOnClickListener { onBackPressed() }

        search_view.setOnQueryTextListener(object: SearchView.OnQueryTextListener {
            override fun onQueryTextChange(text: String?): Boolean {
                // Every keystroke starts a new tip request; searchTips ignores an empty string.
                searchTips(text!!)
                return false
            }

            override fun onQueryTextSubmit(text: String?): Boolean {
                return false
            }
        })
    }

    private fun fetchCityInfo(c: RegeocodeAddress, b: LatLng) {
        val params = hashMapOf(
                "cityName" to c.city
        )
        navViewModel.loadLocationInfo(params, object: OnDataCallback<CityInfo> {
            override fun onSuccess(data: CityInfo?, message: String?) {
                if(data != null){
                    // Joins the geocoded coordinates and address with the city name and codes
                    // returned by the server.
                    val result = LocationInfo(b.latitude, b.longitude, data.cityName, data.cityCode, data.simpleCode, c.formatAddress)
                    // Must be saved before fetchParkList, because that method reads the location
                    // marker position back from AppSession.
                    AppSession.saveLocationInfo(result)
                    fetchParkList(result)
                } else {
                    this@SearchActivity.toast("获取城市信息出错了")
                }
            }

            override fun onFail(errorCode: Int, message: String) {
                this@SearchActivity.toast(message)
            }
        })
    }

    /**
     * Sends the coordinates as strings, so latitude 31.5 becomes "31.5".
     */
    private fun fetchParkList(info: LocationInfo) {
        val params = hashMapOf(
                "cityName" to info.cityName!!,
                "latitude" to info.latitude!!.toString(),
                "longitude" to info.longitude!!.toString(),
                "tableName" to "")
        navViewModel.loadParkList(params, object: OnDataCallback<List<ParkInfo>> {
            override fun onSuccess(data: List<ParkInfo>?, message: String?) {
                // Clears the map on any success, so a null list leaves it without even the
                // location marker.
                this@SearchActivity.clearMap()
                if(data != null) {
                    val locationLatLng = LatLng(AppSession.getLocationInfo()!!.latitude!!, AppSession.getLocationInfo()!!.longitude!!)
                    addLocationMarker(locationLatLng)
                    data.filter {
                        it.latitude != null && it.longitude != null && it.name != null
                    }.forEach {
                        addParkMarker(it, 0)
                    }
                } else {
                    this@SearchActivity.toast("当前城市还未开通 ")
                }
            }

            override fun onFail(errorCode: Int, message: String) {
                this@SearchActivity.toast(message)
            }

        })
    }

    private fun searchTips(s: String) {
        if(s.isEmpty()) {
            return
        }
        val query = InputtipsQuery(s, null)
        // With no city given and cityLimit off, tips can come from any city.
        query.cityLimit = false
        val inputTips = Inputtips(this, query)
        inputTips.setInputtipsListener { tips, code ->
            if(code == 1000) {
                // Tips without a point are dropped, because selecting one needs coordinates.
                // Setting loading to true marks the list as ready to show.
                navViewModel.tips.postValue(tips.filter {
                    it.point != null
                })
                navViewModel.loading.postValue(true)
            } else {
                showToast("未搜索到相应数据")
            }
        }
        inputTips.requestInputtipsAsyn()
    }

    private fun showAddress(title: String, detail: String){
        tv_address.text = title
        tv_address_detail.text = detail
    }

    private fun moveMarker(lng: LatLng) {
        locationMarker?.run {
            val position = this.position
            // Only sets a position when the marker is not already there.
            if(position == null || position != lng) {
                locationMarker?.position = lng
            }
        }
    }

    /**
     * First pins the marker at its current screen pixel so it stays still while the camera moves.
     * cameraCallback then places it on the new coordinates.
     */
    private fun animateCamera(j: LatLng) {
        if(projection == null) {
            projection = aMap.projection
        }
        locationMarker?.run {
            if(projection != null) {
                val position = this.position
                val point = aMap.projection.toScreenLocation(position)
                locationMarker!!.setPositionByPixels(point.x, point.y)
            }
        }
        targetLatLng = j
        // Pans the camera to j over 1000 ms without changing zoom.
        aMap.animateCamera(CameraUpdateFactory.changeLatLng(j), 1000L, cameraCallback)
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        // data binding variable ids
        val config = DataBindingConfig(R.layout.fragment_search_layout, 5, navViewModel).apply {
            put(3, BackAction())
            put(1, PoiTipAdapter(this@SearchActivity, object: TipListener{
                override fun onTipSelected(tip: Tip) {
                    if(!tipSelected) {
                        tipSelected = true
                    }
                    val name = tip.name
                    val district = tip.district
                    val detail = tip.address
                    showAddress(name, "$district$detail")
                    val b = LatLng(tip.point.latitude, tip.point.longitude)
                    reverseGeocode(b)
                    navViewModel.loading.postValue(false)
                    // Clearing the query also fires onQueryTextChange with an empty string, which
                    // searchTips ignores.
                    search_view.setQuery("", true)
                    refresh()
                    // active is false after a map touch, so the marker then just jumps to the tip
                    // without moving the camera.
                    if(active) {
                        animateCamera(b)
                    } else {
                        this@SearchActivity.moveMarker(b)
                    }
                }
            }))
        }
        return config
    }

    private var tipSelected = false

    override fun initViewModel() {
        navViewModel = getViewModel(NavViewModel::class.java)
    }

    override fun activate(listener: LocationSource.OnLocationChangedListener) {
        aMapLocationClient.startLocation()
    }

    /**
     * Also called from onDestroy; after onDestroy on the client, it cannot be used to locate
     * again.
     */
    override fun deactivate() {
        aMapLocationClient.disableBackgroundLocation(true)
        aMapLocationClient.stopLocation()
        aMapLocationClient.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Starts location only for request code 123 with an OK result.
        if(resultCode == Activity.RESULT_OK && requestCode == 123) {
            aMapLocationClient.startLocation()
        }
    }

    @SuppressLint("RestrictedApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered on the application context and removed in onDestroy.
        applicationContext.registerReceiver(gpsReceiver, IntentFilter("android.location.PROVIDERS_CHANGED"))
        initToolbar()
        aMap = mapView.map
        aMapLocationClient = AMapLocationClient(this)

        // Any touch on the map sets active to false, so later tip selections stop animating the
        // camera.
        AmapHelper.initMap(aMap, this, AMap.OnMapTouchListener {
            active = false
        })
        AmapHelper.setLocationSource(this, aMapLocationClient, this)
        requestLocationPermissions()
    }

    override fun onDestroy() {
        super.onDestroy()
        applicationContext.unregisterReceiver(gpsReceiver)
        deactivate()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onLocationChanged(location: AMapLocation?) {
        location?.run {
            if(errorCode == 0) {
                // Stopping after the first good fix makes locating a one-shot request until
                // something starts it again.
                aMapLocationClient.stopLocation()
                val latLng = LatLng(this.latitude, this.longitude)
                // Needs location info already saved in AppSession and reuses that object, so the
                // fields set below change the stored instance.
                locationInfo = AppSession.getLocationInfo()!!
                locationInfo.latitude = this.latitude
                locationInfo.longitude = this.longitude
                locationInfo.name = this.aoiName
                showAddress(aoiName, address)
                // The marker is created only once; later fixes do not move it.
                if(locationMarker == null) {
                    locationMarker = AmapHelper.createMarker(this@SearchActivity, aMap, latLng)
                }
            } else {
                Log.e("AmapLocationError", "定位失败,${this.errorCode} : ${this.errorInfo}")
            }
        }
    }

    override fun onPause() {
        super.onPause()
        active = false
    }

    override fun onResume() {
        super.onResume()
        active = true
    }
}
