/*
 * Collects a route as an ordered series of numbered map markers joined by a polyline, then sends
 * those points to the server one at a time. onCreate reads the park identifiers from the intent,
 * configures the map and location client, asks for location permissions and loads points already
 * stored. A successful location fix is kept in latLng and stops the client; the layout's
 * ActionHandler drops a marker at that fix or starts the upload. The markers list is the source of
 * truth for the route, and refreshPolyline redraws the map from it. During upload, latLngs is the
 * queue and index is the cursor, shared across the asynchronous callbacks.
 */
package city.foxshare.venus.ui.page.nav

import android.Manifest
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import city.foxshare.architecture.utils.toast.toast
import city.foxshare.venus.R
import city.foxshare.venus.data.bean.FoxMapPointInfo
import city.foxshare.venus.data.http.OnDataCallback
import city.foxshare.venus.ui.page.base.BaseMapActivity
import city.foxshare.venus.ui.state.NavViewModel

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.LocationSource
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.maps.model.PolylineOptions
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton

import unnamed.AmapHelper
import unnamed.DialogHelper
import unnamed.DataBindingConfig
import unnamed.PermissionCallback
import unnamed.PermissionRequest

/**
 * Acts as its own LocationSource and AMapLocationListener, so the map's location layer and the
 * location client's fixes both come back through this class.
 */
class GatherActivity : BaseMapActivity(), LocationSource, AMapLocationListener {
    private lateinit var navViewModel: NavViewModel
    private lateinit var aMap: AMap
    private lateinit var aMapLocationClient: AMapLocationClient
    private lateinit var title: String
    private lateinit var parkId: String
    private lateinit var parkItemId: String
    private lateinit var cityCode: String
    /**
     * Position in latLngs of the point being uploaded; resetToFirst sets it to 0 and each
     * successful upload advances it by one.
     */
    private var index = 0
    /**
     * Created lazily on the first getCachedView call.
     */
    private var cachedViews: HashMap<Int, View>? = null
    private val permissions = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.READ_PHONE_STATE,
    )
    /**
     * Assigned only after a fix with error code 0; addCurrentPoint checks isInitialized before
     * reading it.
     */
    private lateinit var latLng: LatLng
    private var locationChangedListener: LocationSource.OnLocationChangedListener? = null
    /**
     * Order of this list sets both the marker labels and the order of the polyline vertices.
     */
    private val markers = ArrayList<Marker>()
    /**
     * Rebuilt from marker positions on every refreshPolyline, and read as the upload queue by
     * uploadPoint and resetToFirst.
     */
    private val latLngs = ArrayList<LatLng>()
    private val mapPoints = ArrayList<FoxMapPointInfo>()
    /**
     * Runs on each location provider change broadcast and restarts positioning when GPS is on;
     * registration in onCreate and unregistration in onDestroy must stay paired.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (AmapHelper.isGpsEnabled(this@GatherActivity)) {
                aMapLocationClient.startLocation()
            } else {
                showToast("GPS未打开")
            }
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        // 5 and 3 are the binding variable ids for the view model and the handler
        return DataBindingConfig(R.layout.activity_gather, 5, navViewModel).apply {
            // Exposes ActionHandler so the layout can call addCurrentPoint and clearPoints.
            addBindingParam(3, ActionHandler())
        }
    }

    override fun initViewModel() {
        navViewModel = createViewModel(NavViewModel::class.java)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request code 123 restarts positioning; other results are ignored.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                123 -> {
                    aMapLocationClient.startLocation()
                }
            }
        }
    }

    @SuppressLint("RestrictedApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applicationContext.registerReceiver(receiver, IntentFilter("android.location.PROVIDERS_CHANGED"))
        // aMap and aMapLocationClient must be assigned before setupMap, which configures both.
        aMap = (getCachedView(R.id.mapView) as MapView).map
        aMapLocationClient = AMapLocationClient(this)
        // All four extras are required; a missing one throws here because of the non-null
        // assertion.
        title = intent.getStringExtra("title")!!
        parkId = intent.getStringExtra("parkId")!!
        parkItemId = intent.getStringExtra("parkItemId")!!
        cityCode = intent.getStringExtra("cityCode")!!
        setupToolbar()
        setupMap()
        AmapHelper.initLocation(this, aMapLocationClient, this)
        requestLocationPermission()
        loadMapPoints()
    }

    override fun onDestroy() {
        super.onDestroy()
        applicationContext.unregisterReceiver(receiver)
        // Stops and destroys the location client, so it cannot be started again afterwards.
        deactivate()
    }

    private fun requestLocationPermission() {
        PermissionRequest.with(this).apply {
            permission(permissions)
            request(object : PermissionCallback() {

                override fun onGranted(granted: List<String>, isAll: Boolean) {
                    // Positioning starts only when every requested permission was granted; a
                    // partial grant does nothing.
                    if (isAll) {
                        if (AmapHelper.isGpsEnabled(this@GatherActivity)) {
                            aMapLocationClient.startLocation()
                        } else {
                            showToast("GPS未打开")
                        }
                    }
                }

                override fun onDenied(denied: List<String>, doNotAskAgain: Boolean) {
                    // When the user chose not to be asked again, the app's permission settings
                    // screen is opened instead.
                    if (doNotAskAgain) {
                        toast(
                            this@GatherActivity,
                            "被永久拒绝授权，请手动授予位置访问权限"
                        )
                        PermissionRequest.startPermissionActivity(this@GatherActivity, denied)
                    } else {
                        toast(this@GatherActivity, "获取位置访问权限失败")
                    }
                }
            })
        }
    }

    /**
     * Called by the map once its location layer is enabled; the stored listener forwards each fix
     * to the map's position indicator.
     */
    override fun activate(listener: LocationSource.OnLocationChangedListener) {
        locationChangedListener = listener
        aMapLocationClient.startLocation()
    }

    override fun deactivate() {
        aMapLocationClient.disableBackgroundLocation(true)
        aMapLocationClient.stopLocation()
        aMapLocationClient.onDestroy()
    }

    private fun setupMap() {
        aMap.showIndoorMap(false)
        val locationStyle = MyLocationStyle().apply {
            myLocationType(1)
        }
        aMap.apply {
            uiSettings.apply {
                isZoomControlsEnabled = true
                zoomPosition = 1
                isMyLocationButtonEnabled = false
                isRotateGesturesEnabled = false
            }
            isMyLocationEnabled = true
            myLocationStyle = locationStyle
            setLocationSource(this@GatherActivity)
        }
        aMapLocationClient.apply {
            setLocationListener(this@GatherActivity)
            setLocationOption(
                AMapLocationClientOption().apply {
                    setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
                    // The 2 second interval only matters while fixes keep failing, because
                    // onLocationChanged stops the client after the first success.
                    setInterval(2000L)
                }
            )
        }
        aMap.apply {
            // Clicking a tracked marker deletes it and renumbers the rest; returning false keeps
            // the map's default click handling.
            setOnMarkerClickListener {
                if (markers.contains(it)) {
                    markers.remove(it)
                    refreshPolyline()
                }
                false
            }
            setOnMarkerDragListener(object : AMap.OnMarkerDragListener {
                override fun onMarkerDragStart(marker: Marker?) {
                }

                override fun onMarkerDrag(marker: Marker?) {
                }

                // By the time dragging ends the marker already holds its new position, so the
                // rebuild redraws the line through it.
                override fun onMarkerDragEnd(marker: Marker) {
                    refreshPolyline()
                }
            })
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(getCachedView(R.id.toolbar) as Toolbar)
        (getCachedView(R.id.toolbar) as Toolbar).apply {
            title = "${this@GatherActivity.title}-路径采集"
            setNavigationOnClickListener {
                this@GatherActivity.onBackPressed()
            }
        }
        (getCachedView(R.id.btn_hint) as QMUIAlphaImageButton).setOnClickListener {
            DialogHelper.showDialog(
                this,
                message = "使用方法说明:\n1.打点添加Marker\n2.长按拖动Marker\n3.点击删除Marker\n4.提交上传 经纬度数据",
                confirmText = "知道了"
            )
        }
    }

    override fun onLocationChanged(amapLocation: AMapLocation?) {
        amapLocation?.let { location ->
            if (location.errorCode == 0) {
                locationChangedListener?.onLocationChanged(location)
                // One fix is enough, so the client stops here; the provider receiver or request
                // 123 can start it again.
                aMapLocationClient.stopLocation()
                latLng = LatLng(location.latitude, location.longitude)
                aMap.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        latLng,
                        14f
                    )
                )
            }
        }
    }

    private fun addMarker(number: Int, point: LatLng) {
        val view = ViewGroup.inflate(this, R.layout.marker_start_end, null)
        val tvNum: TextView = view.findViewById(R.id.tv_num)
        // Labels are shown from 1, so index 0 displays as 1.
        tvNum.text = (number + 1).toString()
        val markerOptions = MarkerOptions()
            .position(point)
            .draggable(true)
            .icon(BitmapDescriptorFactory.fromView(view))
        markers.add(aMap.addMarker(markerOptions))
    }

    /**
     * Redraws the whole route from the markers list. For example, with markers A, B and C,
     * clicking B leaves latLngs as [A, C], which are redrawn as markers 1 and 2 joined by one
     * segment.
     */
    private fun refreshPolyline() {
        latLngs.clear()
        for (marker in markers) {
            latLngs.add(marker.position)
        }
        // Clearing the map makes the existing Marker objects stale, so the list is emptied and
        // filled again by addMarker below.
        aMap.clear()
        markers.clear()
        aMap.addPolyline(
            PolylineOptions()
                .addAll(latLngs)
                .width(20f)
                .color(ContextCompat.getColor(this@GatherActivity, R.color.themeColor))
        )
        for ((i, latLng) in latLngs.withIndex()) {
            addMarker(i, latLng)
        }
    }

    /**
     * Uploads one point and chains the next from its success callback. With three points it sends
     * index 0, 1 and 2; when index reaches 3, equal to the size, it shows a toast and finishes. A
     * failure ends the chain and leaves index on the failed point.
     */
    private fun uploadPoint(latLng: LatLng) {
        val params = HashMap<String, String?>()
        params["id"] = parkId
        params["parkItemId"] = parkItemId
        params["city_code"] = cityCode
        params["latitude"] = latLng.latitude.toString()
        params["longitude"] = latLng.longitude.toString()
        navViewModel.addMapPoint(params, object : OnDataCallback<String> {
            override fun onSuccess(data: String?, msg: String?) {
                index += 1
                if (index < latLngs.size) {
                    uploadPoint(latLngs[index])
                } else {
                    toast(this@GatherActivity, "点位添加成功")
                    finish()
                }
            }

            override fun onFail(code: Int, msg: String) {
                toast(this@GatherActivity, msg)
            }
        })
    }

    /**
     * Deletes the points stored on the server first, then re-uploads the whole route from index 0.
     * With an empty route nothing is uploaded and the screen stays open.
     */
    private fun resetToFirst() {
        val params = HashMap<String, String?>()
        params["id"] = parkId
        params["parkItemId"] = parkItemId
        params["city_code"] = cityCode
        navViewModel.clearMap(params, object : OnDataCallback<String> {
            override fun onSuccess(data: String?, msg: String?) {
                index = 0
                if (latLngs.isNotEmpty()) {
                    uploadPoint(latLngs[0])
                }
            }

            override fun onFail(code: Int, msg: String) {
                toast(this@GatherActivity, msg)
            }
        })
    }

    private fun loadMapPoints() {
        val params = HashMap<String, String?>()
        params["id"] = parkId
        params["parkItemId"] = parkItemId
        params["city_code"] = cityCode
        // Draws the stored route for this park item when the screen opens.
        navViewModel.loadMapPoints(params, object : OnDataCallback<List<FoxMapPointInfo>> {
            override fun onSuccess(
                data: List<FoxMapPointInfo>?,
                msg: String?
            ) {
                mapPoints.clear()
                data?.let { mapPoints.addAll(it) }
                // refreshPolyline runs inside the loop, so n loaded points cause n full redraws;
                // labels end up following list position, whatever indexOf returned.
                mapPoints.forEach {
                    addMarker(
                        mapPoints.indexOf(it),
                        LatLng(it.latitude, it.longitude)
                    )
                    refreshPolyline()
                }
            }

            override fun onFail(code: Int, msg: String) {
                toast(this@GatherActivity, msg)
            }
        })

    }

    /**
     * Looks up each id with findViewById once and caches the result; a null result is cached as
     * well but looked up again on the next call.
     */
    override fun getCachedView(id: Int): View? {
        if (cachedViews == null) {
            cachedViews = HashMap()
        }
        var view: View? = cachedViews!![id]
        if (view == null) {
            view = findViewById(id)
            cachedViews!![id] = view
        }
        return view
    }

    /**
     * Click targets bound into the layout.
     */
    inner class ActionHandler {
        fun addCurrentPoint() {
            if (this@GatherActivity::latLng.isInitialized) {
                // Using markers.size as the number gives the new marker the next label after the
                // existing ones.
                addMarker(markers.size, latLng)
                refreshPolyline()
            }
        }

        /**
         * Rather than only clearing the map, this replaces the server's points with the current
         * route and then closes the screen once the upload succeeds.
         */
        fun clearPoints() {
            resetToFirst()
        }
    }
}
