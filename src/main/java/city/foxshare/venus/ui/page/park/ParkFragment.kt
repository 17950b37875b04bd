/*
 * Shows parking lots on a map around the user's location. Fixes that move far enough trigger a
 * city lookup, whose result is stored in AppSession as a LocationInfo and then used to load and
 * draw park markers. An "isLocationChange" event redraws from the stored location, and an
 * "isGpsChange" event restarts locating when GPS turns on. currentLatLng and previousLatLng hold
 * the last accepted point and the one before it, so a failed lookup can roll back.
 */
package city.foxshare.venus.ui.page.park

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.cardview.widget.CardView
import androidx.lifecycle.Observer
import city.foxshare.architecture.utils.toast.showFragmentToast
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
import unnamed.AmapHelper
import unnamed.AppSession
import unnamed.DataBindingConfig

class ParkFragment : BaseMapFragment() {

    private lateinit var parkViewModel: ParkViewModel
    /**
     * Fixed initial point that the first fix is compared against.
     */
    private var currentLatLng = LatLng(39.5427, 116.2317)
    private var previousLatLng = currentLatLng

    override fun onResume() {
        super.onResume()
        // Locating restarts on every resume; onPageStart here pairs with onPageEnd in onPause.
        startLocating()
        MobclickAgent.onPageStart("Park")
    }

    override fun initViewModel() {
        parkViewModel = getFragmentViewModel(ParkViewModel::class.java)
    }

    // Layout id and data-binding variable id of this page
    override fun getDataBindingConfig(): DataBindingConfig = DataBindingConfig(
        2131558527,
        5,
        parkViewModel
    )

    override fun onLocationChanged(location: AMapLocation?) {
        super.onLocationChanged(location)
        // Failed or missing fixes are dropped without touching the stored points.
        if (location == null || location.errorCode != 0) return
        if (!isMovedEnough(location)) return
        requestCityInfo(location)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindListeners()
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd("Park")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun bindListeners() {
        // Permission is requested before observers are bound; both observers follow
        // viewLifecycleOwner, so they stop when the view is destroyed.
        requestLocationPermission()
        requireView().findViewById<CardView>(R.id.searchView).setOnClickListener {
            startActivity(Intent(context,SearchActivity::class.java))
        }

        AppViewModel.getBooleanEvent("isLocationChange").observe(viewLifecycleOwner, Observer { isChange ->
            if(isChange) {
                // Uses the stored session location; the !! calls throw if it or its latitude or
                // longitude is null.
                val params = AppSession.getLocationInfo()
                val latLng = LatLng(params!!.latitude!!, params!!.longitude!!)
                animateToLocation(latLng)
                requestParks(params!!)
            }
        })

        AppViewModel.getEvent("isGpsChange",Boolean::class.java).observe(viewLifecycleOwner, Observer { isChange ->
            if(isChange) {
                showFragmentToast("Gps已开启")
                startLocating()
            }else{
                showFragmentToast("Gps未开启")
            }
        })
    }

    private fun isMovedEnough(location: AMapLocation): Boolean {
        // Moves the points only for fixes that isMovedBeyond accepts: with current A and a fix at
        // B, previous becomes A and current becomes B, while a rejected fix leaves both unchanged.
        if (AmapHelper.isMovedBeyond(currentLatLng, LatLng(location.latitude, location.longitude))) {
            previousLatLng = currentLatLng
            currentLatLng = LatLng(location.latitude, location.longitude)
            return true
        }
        return false
    }

    private fun requestCityInfo(location: AMapLocation) {
        val params =
            HashMap<String, String>()
        params["cityName"] = location.city
        parkViewModel.loadLocationInfo(params, object : OnDataCallback<CityInfo?> {
            override fun onSuccess(cityInfo: CityInfo?, s: String?) {
               if(cityInfo!=null){
                   val info = LocationInfo(
                       location.latitude,
                       location.longitude,
                       cityInfo!!.cityName,
                       cityInfo.cityCode,
                       cityInfo.simpleCode,
                       location.aoiName
                   )
                   // Stored before requestParks, whose success handler reads the session location
                   // to place the location marker.
                   AppSession.setLocationInfo(info)

                   requestParks(info)
               }else{
                   showFragmentToast("获取城市信息出错了")
               }
           }

            override fun onFail(i: Int, msg: String) {
                // Rolls back to the point before this fix, so the next fix is compared against it
                // and can retry the lookup; a null cityInfo on success keeps the new point.
                currentLatLng = previousLatLng
                showFragmentToast(msg)
            }
        })
    }

    private fun requestParks(info: LocationInfo) {
        val params =
            HashMap<String, String>()
        // The !! calls throw if the city name, latitude or longitude is missing.
        params["cityName"] = info.cityName!!
        params["latitude"] = info.latitude!!.toString()
        params["longitude"] = info.longitude!!.toString()
        params["tableName"] = ""
        parkViewModel.loadParkList(params, object : OnDataCallback<List<ParkInfo?>> {
            override fun onSuccess(parkList: List<ParkInfo?>?, mapLevel: String?) {
                // Old markers are cleared first, so a null list leaves the map empty and an empty
                // list shows only the location marker.
                clearMap()
                if (parkList != null) {
                    addLocationMarker(LatLng(AppSession.getLocationInfo()!!.latitude!!, AppSession.getLocationInfo()!!.longitude!!))
                    // Parks without latitude, longitude or name are skipped, so the !! on each
                    // kept item never throws.
                    for (info in parkList.filter { it?.latitude!=null && it?.longitude!=null && it?.name != null }) {
                        addParkMarker(info!!, 0)
                    }

                } else {
                    showFragmentToast("当前城市还未开通 ")
                }
            }

            override fun onFail(i: Int, msg: String) {
                showFragmentToast(msg)
            }
        })
    }
}
