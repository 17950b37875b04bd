/*
 * Shows the route to a park: initToolbar reads the target ParkInfo from the intent and the cached
 * location, and the activity starts AMap location updates. The first successful fix becomes the
 * start point and launches AMap navigation toward the park. Later fixes either animate the camera
 * to the new point or only move the marker, depending on followLocation. Map touches and onPause
 * clear followLocation and onResume sets it again. A NaviEnd event or arrival at the destination
 * closes the navigation page and this activity.
 */
package city.foxshare.venus.ui.page.nav

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MotionEvent
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer

import city.foxshare.architecture.utils.toast.toast
import city.foxshare.venus.R
import city.foxshare.venus.data.bean.LocationInfo
import city.foxshare.venus.data.bean.ParkInfo
import city.foxshare.venus.ui.page.base.BaseMapActivity
import city.foxshare.venus.ui.state.AppViewModel
import city.foxshare.venus.ui.state.NavViewModel

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.LocationSource
import com.amap.api.maps.MapView
import com.amap.api.maps.Projection
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.navi.AmapNaviPage

import unnamed.AmapHelper
import unnamed.AppSession
import unnamed.DataBindingConfig

/**
 * 停车场路线导航
 */
class NavParkActivity : BaseMapActivity(), LocationSource, AMapLocationListener {

    private lateinit var navViewModel: NavViewModel

    private lateinit var aMap: AMap

    private lateinit var aMapLocationClient: AMapLocationClient

    /**
     * Stays null until the first successful fix, and onLocationChanged relies on that to tell the
     * first fix from later ones.
     */
    private var locationMarker : Marker? = null

    /**
     * Filled lazily in animateCameraTo, where it only serves as a non-null check.
     */
    private var projection : Projection? = null

    /**
     * Last target passed to animateCamera; cameraCallback moves the marker there when the
     * animation ends or is cancelled.
     */
    private var cameraTarget : LatLng?  = null

    /**
     * While true, new fixes pan the camera; while false they only move the marker.
     */
    private var followLocation : Boolean = true

    /**
     * Cached location loaded in initToolbar; startRoute can fall back to it for the start point
     * and start name.
     */
    private lateinit var locationInfo : LocationInfo

    private lateinit var info : ParkInfo

    /**
     * Set from the first fix just before startRoute runs.
     */
    private lateinit var startPoint : LatLng

    private lateinit var endPoint : LatLng

    private lateinit var startName : String

    private lateinit var endName : String

    /**
     * 停车场标记
     */
    private val markerList = arrayListOf<Marker>()

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(
            R.layout.activity_nav_park,
            5,
            navViewModel,
        )
    }

    override fun initViewModel() {
        navViewModel = getActivityViewModel(NavViewModel::class.java)
    }

    @SuppressLint("RestrictedApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        // initToolbar must run before any fix arrives, because startRoute reads the info and
        // locationInfo fields that it fills.
        super.onCreate(savedInstanceState)
        // 初始化标题栏
        initToolbar()
        // 初始化导航地图
        aMap = (getCachedView(R.id.mapView) as MapView).getMap()
        aMapLocationClient = AMapLocationClient(this)
        // Any touch on the map stops camera following until the next onResume.
        AmapHelper.initMap(aMap, this, object : AMap.OnMapTouchListener {
            override fun onTouch(event: MotionEvent?) {
                followLocation = false
            }
        })
        AmapHelper.initLocation(this, aMapLocationClient, this)
        aMapLocationClient.startLocation()
        // 导航结束
        AppViewModel.getEvent("NaviEnd", String::class.java).observe(this, Observer {
            // If the event value equals "1-1", the AMap route page is closed before finishing; any
            // other value shows a cancel toast and just finishes.
            if (it == "1-1") {
                AmapNaviPage.getInstance().exitRouteActivity()
                finish()
            }else{
                toast("导航已取消")
                finish()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops updates and destroys the location client when the screen goes away.
        deactivate()
    }

    /**
     * A null fix is ignored and a nonzero errorCode only shows a toast. On errorCode 0 with no
     * marker yet, the fix's point and street become the start, the marker is added and navigation
     * starts. Every later fix pans or moves the marker instead.
     */
    override fun onLocationChanged(loc: AMapLocation?) {
        if (loc != null) {
            if (loc.errorCode == 0) {
                val latLng = LatLng(loc.latitude, loc.longitude)
                if (locationMarker == null) {
                    startPoint = LatLng(loc.latitude, loc.longitude)
                    startName = loc.street
                    locationMarker = AmapHelper.addMarker(this, aMap, latLng)
                    startRoute()
                } else {
                    if (followLocation) {
                        animateCameraTo(latLng)
                    } else {
                        updateMarkerPosition(latLng)
                    }
                }
            }else {
                toast("定位失败," + loc.errorCode + " : " + loc.errorInfo)
            }
        }
    }

    /**
     * Pins the marker to its current screen pixel position before the camera moves, so it keeps
     * its place on screen during the pan; cameraCallback then puts it back on the geographic
     * target.
     */
    private fun animateCameraTo(target: LatLng) {
        if (projection == null) {
            projection = aMap.projection
        }
        val marker = locationMarker
        if (marker != null) {
            if (projection != null) {
                val markerTarget = marker.getPosition()
                val startPoint = aMap.projection.toScreenLocation(markerTarget)
                marker.setPositionByPixels(startPoint.x, startPoint.y)
            }
        }
        cameraTarget = target
        // The pan lasts 1000 ms, and cameraCallback runs whether it completes or is interrupted.
        aMap.animateCamera(
            CameraUpdateFactory.changeLatLng(target),
            1000L,
            cameraCallback
        )
    }

    /**
     * Moves the marker without touching the camera and skips the call when the marker already sits
     * on the target.
     */
    private fun updateMarkerPosition(target: LatLng) {
        val marker = locationMarker
        if (marker != null) {
            val markerTarget = marker.getPosition()
            if (markerTarget == null || markerTarget != target) {
                marker.setPosition(target)
            }
        }
    }

    /**
     * Both outcomes re-anchor the marker to cameraTarget, so an interrupted pan does not leave it
     * pinned to screen pixels.
     */
    private val cameraCallback = object : AMap.CancelableCallback {
        override fun onFinish() {
            val marker = locationMarker
            if (marker != null) {
                val target = cameraTarget
                if (target != null) {
                    marker.setPosition(target)
                }
            }
        }

        override fun onCancel() {
            val marker = locationMarker
            if (marker != null) {
                val target = cameraTarget
                if (target != null) {
                    marker.setPosition(target)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen stops camera following, so fixes that come in meanwhile only move the
        // marker.
        followLocation = false
    }

    override fun onResume() {
        super.onResume()
        followLocation = true
    }

    override fun onArriveDestination(naviFlag : Boolean){
        super.onArriveDestination(naviFlag)
        AmapNaviPage.getInstance().exitRouteActivity()
        finish()
    }

    /**
     * Only restarts the client; the passed listener is not stored.
     */
    override fun activate(listener: LocationSource.OnLocationChangedListener) {
        aMapLocationClient.startLocation()
    }

    override fun deactivate() {
        aMapLocationClient.stopLocation()
        aMapLocationClient.onDestroy()
    }

    /**
     * Besides setting the title, this loads locationInfo and info; because of the !! operators, a
     * missing cached location or intent extra throws here.
     */
    private fun initToolbar() {
        //获取当前定位
        locationInfo = AppSession.locationCache.getLocationInfo()!!
        info = intent.getParcelableExtra<ParkInfo>(INFO_KEY)!!
        (getCachedView(R.id.toolbar) as Toolbar).setTitle(info?.name + "停车场路线导航")
        (getCachedView(R.id.toolbar) as Toolbar).setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onBackPressed()
            }
        })
    }

    private fun startRoute() {
        // The start comes from the first fix and the end point and end name from info; all four
        // are handed to AmapHelper.startNavi together with this activity.
        this.startPoint = startPoint ?: LatLng(locationInfo.latitude!!, locationInfo.longitude!!)
        this.endPoint = LatLng(info?.latitude!!,info?.longitude!!)
        this.startName = startName ?: locationInfo.name!!
        this.endName = info?.name!!

        AmapHelper.startNavi(this, startName, endName, startPoint, endPoint, this@NavParkActivity)
    }

    /**
     * Intent extra key under which the caller passes the ParkInfo.
     */
    private val INFO_KEY = "info"
}
