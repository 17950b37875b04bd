/*
 * Shows nearby car parks on a map and keeps them in step with the device's position. Each resume
 * starts locating. A successful fix that AmapHelper.isMoved reports as a move updates
 * currentLatLng, looks up the city, stores the resulting LocationInfo in AppSession, and then
 * loads and draws the park list. App-wide events feed the same path: a location change recentres
 * the map and reloads parks from the stored session location, and a GPS change either restarts
 * locating or warns. previousLatLng lets a failed city lookup undo the move.
 */
package city.foxshare.venus.ui.page.reserve

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import city.foxshare.architecture.utils.toast.toast
import city.foxshare.venus.R
import city.foxshare.venus.data.bean.CityInfo
import city.foxshare.venus.data.bean.LocationInfo
import city.foxshare.venus.data.bean.ParkInfo
import city.foxshare.venus.data.http.OnDataCallback
import city.foxshare.venus.ui.page.base.BaseMapFragment
import city.foxshare.venus.ui.page.nav.SearchActivity
import city.foxshare.venus.ui.state.AppViewModel
import city.foxshare.venus.ui.state.ParkViewModel
import com.amap.api.location.AMapLocation
import com.amap.api.maps.model.LatLng
import com.umeng.analytics.MobclickAgent
import kotlinx.android.synthetic.main.fragment_map.*
import java.util.HashMap
import unnamed.AmapHelper
import unnamed.AppSession
import unnamed.DataBindingConfig

/**
 * 预约的 Fragment
 */
class ReserveFragment : BaseMapFragment() {

    /**
     * Set in initViewModel. getDataBindingConfig reads it, so any read before initViewModel
     * throws.
     */
    lateinit var parkViewModel: ParkViewModel
    /**
     * Starting reference point for movement checks: the first fix loads data only if isMoved
     * treats it as away from this point.
     */
    private var currentLatLng = LatLng(39.5427, 116.2317)
    private var previousLatLng = currentLatLng

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd("Reserve")
    }

    override fun onResume() {
        super.onResume()
        startLocating()
        MobclickAgent.onPageStart("Reserve")
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_map, 5, parkViewModel)
    }

    override fun onLocationChanged(location: AMapLocation?) {
        super.onLocationChanged(location)
        location?.let {
            // Fixes with an error code are ignored, which leaves both stored points unchanged.
            if (it.errorCode == AMapLocation.LOCATION_SUCCESS) {
                if (updateLocationIfMoved(it)) {
                    loadCityInfo(it)
                }
            }
        }
    }

    override fun initViewModel() {
        parkViewModel = getViewModel(ParkViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        searchView.setOnClickListener {
            startActivity(Intent(context, SearchActivity::class.java))
        }
        observeStates()
    }

    private fun observeStates() {
        requestLocationPermission()
        AppViewModel.getBooleanEvent("isLocationChange").observe(viewLifecycleOwner, Observer {
            if (it) {
                // Relies on AppSession already holding a location with latitude and longitude; the
                // !! operators throw otherwise.
                val locationInfo = AppSession.locationInfo!!
                val latLng = LatLng(locationInfo.latitude!!, locationInfo.longitude!!)
                animateToLocation(latLng)
                loadParks(locationInfo)
            }
        })
        AppViewModel.getEvent("isGpsChange", Boolean::class.javaPrimitiveType!!).observe(viewLifecycleOwner, Observer {
            if (it) {
                startLocating()
            } else {
                toast("Gps未开启")
            }
        })
    }

    /**
     * Returns true and shifts the old point into previousLatLng when the fix counts as a move.
     * Otherwise nothing changes, so small jitters do not reload the city or parks.
     */
    private fun updateLocationIfMoved(location: AMapLocation): Boolean {
        if (AmapHelper.isMoved(currentLatLng, LatLng(location.latitude, location.longitude))) {
            previousLatLng = currentLatLng
            currentLatLng = LatLng(location.latitude, location.longitude)
            return true
        }
        return false
    }

    private fun loadCityInfo(location: AMapLocation?) {
        val map = HashMap<String, String>()
        map["cityName"] = location!!.city
        parkViewModel.loadLocationInfo(map, object : OnDataCallback<CityInfo> {
            override fun onSuccess(t: CityInfo?, msg: String?) {
                if (t != null) {
                    val locationInfo = LocationInfo(
                        location!!.latitude, location.longitude, t.cityName, t.cityCode, t.simpleCode, location.aoiName
                    )
                    AppSession.saveLocationInfo(locationInfo)
                    loadParks(locationInfo)
                } else {
                    toast("获取城市信息出错了")
                }
            }

            override fun onFail(code: Int, msg: String) {
                // Undoes the move recorded by updateLocationIfMoved, so the next fix is measured
                // again from the point held before this one.
                currentLatLng = previousLatLng
                toast(msg)
            }
        })
    }

    private fun loadParks(locationInfo: LocationInfo) {
        val map = HashMap<String, String>()
        map["cityName"] = locationInfo.cityName!!
        map["latitude"] = locationInfo.latitude!!.toString()
        map["longitude"] = locationInfo.longitude!!.toString()
        map["tableName"] = ""
        parkViewModel.loadParkList(map, object : OnDataCallback<List<ParkInfo>> {
            override fun onFail(code: Int, msg: String) {
                toast(msg)
            }

            override fun onSuccess(t: List<ParkInfo>?, msg: String?) {
                // The map is cleared before the null check, so a null list leaves an empty map and
                // shows the not-yet-opened toast.
                clearMap()
                t?.let { parks ->
                    //当前位置圆点
                    val latLng = LatLng(AppSession.locationInfo!!.latitude!!, AppSession.locationInfo!!.longitude!!)
                    addLocationMarker(latLng)
                    // Parks missing a latitude, longitude or name get no marker.
                    parks.filter {
                            p -> p.latitude != null && p.longitude != null && p.name != null
                    }.forEach {
                        addParkMarker(it, 1)
                    }
                } ?: toast("当前城市还未开通 ")
            }

        })
    }
}
