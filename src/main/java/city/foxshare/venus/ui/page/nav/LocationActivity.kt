/*
 * Lets the user put one map marker at the device's current position and submit its latitude and
 * longitude through NavViewModel. onCreate reads the id, cityCode, title and type from the intent,
 * sets up the map and the AMap location client, and then asks for location permissions. Once
 * permission is granted and GPS is on, the client sends a fix to onLocationChanged, which stops
 * updates, places a marker there and centers the camera. The markers list is shared state:
 * addMarker keeps it to one entry, and SubmitTask reads it to build the request, choosing the edit
 * or create call by submitType.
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
import android.view.ViewGroup
import android.widget.TextView
import city.foxshare.architecture.utils.toast.showToast
import city.foxshare.venus.R
import city.foxshare.venus.data.http.OnDataCallback
import city.foxshare.venus.ui.page.base.BaseMapActivity
import city.foxshare.venus.ui.state.NavViewModel
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.AMapOptions
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.LocationSource
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import kotlinx.android.synthetic.main.activity_location.*
import unnamed.AmapHelper
import unnamed.CollectionUtils
import unnamed.DialogHelper
import unnamed.DataBindingConfig
import unnamed.PermissionCallback
import unnamed.PermissionRequest

class LocationActivity : BaseMapActivity(), AMapLocationListener, LocationSource {

    private lateinit var navViewModel: NavViewModel

    private lateinit var aMap: AMap
    private lateinit var aMapLocationClient: AMapLocationClient
    /**
     * Set by the map through activate and cleared in deactivate; while it is null, fixes still
     * place the marker but the map's own location layer is not updated.
     */
    private var locationChangedListener: LocationSource.OnLocationChangedListener? = null

    private lateinit var title: String
    private lateinit var latLng: LatLng
    private lateinit var id: String
    private lateinit var cityCode: String

    /**
     * Chooses the request in SubmitTask.submit: 0 calls the edit endpoint and 1 calls the create
     * endpoint. Any other value makes submit do nothing.
     */
    private var submitType = 0

    private val permissions = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.READ_PHONE_STATE
    )

    /**
     * Listens for location provider changes, so switching GPS on while this screen is open
     * restarts location without another permission request.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (AmapHelper.isGpsEnabled(this@LocationActivity)) {
                aMapLocationClient.startLocation()
            } else {
                showMessage("GPS未打开")
            }
        }
    }

    // 5 and 3 are the layout's binding variable ids
    override fun getDataBindingConfig(): DataBindingConfig = DataBindingConfig(R.layout.activity_location, 5, navViewModel).apply {
        // navViewModel must already be assigned by initViewModel before this runs, or reading the
        // lateinit property throws.
        addBindingParam(3, SubmitTask())
    }

    override fun initViewModel() {
        navViewModel = getViewModel(NavViewModel::class.java)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request code 123 restarts location; results for every other
        // request are ignored here.
        if (Activity.RESULT_OK == resultCode && requestCode == 123) aMapLocationClient.startLocation()
    }

    @SuppressLint("RestrictedApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered on the application context and unregistered in onDestroy, so the two calls
        // must use the same context.
        applicationContext.registerReceiver(receiver, IntentFilter("android.location.PROVIDERS_CHANGED"))
        // The map and the client are assigned before setupMap and initLocationClient, because both
        // of those read the lateinit fields.
        aMap = mapView.map
        aMapLocationClient = AMapLocationClient(this)
        // The !! throws if an extra is missing, so callers must supply title, id and cityCode. A
        // missing type defaults to 0, which is the edit path.
        title = intent.getStringExtra("title")!!
        id = intent.getStringExtra("id")!!
        submitType = intent.getIntExtra("type", 0)
        cityCode = intent.getStringExtra("cityCode")!!
        setupToolbar()
        setupMap()
        AmapHelper.initLocationClient(this, aMapLocationClient, this)
        // Called last, because its callbacks start aMapLocationClient, which must already be
        // configured.
        requestLocationPermission()
    }

    override fun onDestroy() {
        super.onDestroy()
        applicationContext.unregisterReceiver(receiver)
        // deactivate also calls onDestroy on the location client, so the client cannot be
        // restarted after this point.
        deactivate()
    }

    override fun onLocationChanged(aMapLocation: AMapLocation?) {
        if (aMapLocation != null && aMapLocation.errorCode == 0) {
            // Stopping after the first good fix means only one position is used, even though
            // setupMap sets a 2000 ms interval.
            aMapLocationClient.stopLocation()
            locationChangedListener?.onLocationChanged(aMapLocation)
            latLng = LatLng(aMapLocation.latitude, aMapLocation.longitude)
            // Each fix replaces the marker, so a later fix, for example one started by the GPS
            // receiver, moves the marker back and overwrites a drag.
            addMarker(latLng)
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14f))
        } else if (aMapLocation != null) {
            // A null location is ignored silently; a nonzero errorCode shows its errorInfo.
            showMessage("定位失败: ${aMapLocation.errorInfo}")
        }
    }

    /**
     * The map calls this because setupMap passes the activity to setLocationSource and enables the
     * my-location layer.
     */
    override fun activate(listener: LocationSource.OnLocationChangedListener) {
        locationChangedListener = listener
        aMapLocationClient.startLocation()
    }

    override fun deactivate() {
        locationChangedListener = null
        aMapLocationClient.disableBackgroundLocation(true)
        aMapLocationClient.stopLocation()
        aMapLocationClient.onDestroy()
    }

    private fun addMarker(latLng: LatLng) {
        // The marker icon is a bitmap taken from this inflated layout with the label fixed to "1",
        // so later changes to the view do not affect the marker.
        val markerView = ViewGroup.inflate(this, R.layout.util_layout_baidu_map_marker, null)
        val textView = markerView.findViewById<TextView>(R.id.tvNum)
        textView.text = "1"

        val bitmapDescriptor = BitmapDescriptorFactory.fromView(markerView)

        val markerOptions = MarkerOptions()
            .position(latLng)
            .draggable(true)
            .icon(bitmapDescriptor)

        // Removes every earlier marker from the map before adding the new one, so markers holds
        // exactly one entry after each call.
        for (marker in markers) {
            marker.remove()
        }
        markers.clear()
        markers.add(aMap.addMarker(markerOptions))
    }

    private fun requestLocationPermission() {
        PermissionRequest.with(this).permission(permissions).request(object : PermissionCallback {
            override fun onDenied(denied: MutableList<String>, never: Boolean) {
                // When never is true, the user has blocked the prompt, so the app opens the
                // settings screen for the denied permissions instead of asking again.
                if (never) {
                    showToast(this@LocationActivity, "被永久拒绝授权，请手动授予位置访问权限")
                    PermissionRequest.openPermissionSettings(this@LocationActivity, denied)
                } else {
                    showToast(this@LocationActivity, "获取位置访问权限失败")
                }
            }

            override fun onGranted(granted: MutableList<String>, all: Boolean) {
                // A partial grant does nothing: location starts only when all three permissions
                // are granted.
                if (all) {
                    if (AmapHelper.isGpsEnabled(this@LocationActivity)) {
                        aMapLocationClient.startLocation()
                    } else {
                        showMessage("GPS未打开")
                    }
                }
            }
        })
    }

    private fun setupMap() {
        aMap.showIndoorMap(false)

        val myLocationStyle = MyLocationStyle()
        // Enables the my-location layer and routes it through this LocationSource, so the blue dot
        // follows the fixes passed to locationChangedListener.
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE)
        aMap.uiSettings.isZoomControlsEnabled = true
        aMap.uiSettings.setZoomPosition(AMapOptions.ZOOM_POSITION_RIGHT_CENTER)
        aMap.uiSettings.isMyLocationButtonEnabled = false
        aMap.uiSettings.isRotateGesturesEnabled = false
        aMap.isMyLocationEnabled = true
        aMap.myLocationStyle = myLocationStyle
        aMap.setLocationSource(this)

        val option = AMapLocationClientOption()
        aMapLocationClient.setLocationListener(this)
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
        option.setInterval(2000L)
        aMapLocationClient.setLocationOption(option)

        aMap.setOnMarkerDragListener(MarkerDragListener())
    }

    private fun setupToolbar() {
        setSupportActionBar(toolbar)
        toolbar.title = "$title-定位更新"
        toolbar.setNavigationOnClickListener { onBackPressed() }
        // Shows usage help: drag the marker with a long press, then submit the coordinates.
        btn_hint.setOnClickListener {
            DialogHelper.showMessageDialog(
                this,
                message = "使用方法说明:\n1.长按拖动Marker\n2.提交上传 经纬度数据",
                confirmText = "知道了"
            )
        }
    }

    // Bound to the layout; submits the marker position
    inner class SubmitTask {
        fun submit() {
            // Rebuilt from markers on each submit, so a dragged marker's current position is sent
            // rather than the position of the original fix.
            positions.clear()
            for (marker in markers) {
                positions.add(marker.position)
            }
            if (submitType == 0) {
                // Both branches send the same four fields and differ only in the NavViewModel call
                // they use.
                submitLocationEdit(id, cityCode, CollectionUtils.pickItem(positions))
            } else if (submitType == 1) {
                submitNewLocation(id, cityCode, CollectionUtils.pickItem(positions))
            }
        }
    }

    private fun submitNewLocation(id: String, cityCode: String, position: LatLng) {
        val map = HashMap<String, String>().apply {
            put("id", id)
            put("city_code", cityCode)
            put("latitude", position.latitude.toString())
            put("longitude", position.longitude.toString())
        }
        // On success the activity shows the returned text, or a default message when data is null,
        // and then closes. On failure it shows msg and stays open so the user can submit again.
        navViewModel.updateParkItemLocation(map, object : OnDataCallback<String> {
            override fun onSuccess(data: String?, msg: String?) {
                if (data == null) {
                    showToast(this@LocationActivity, "操作成功")
                } else {
                    showToast(this@LocationActivity, data)
                }
                finish()
            }

            override fun onFail(code: Int, msg: String) {
                showToast(this@LocationActivity, msg)
            }
        })
    }

    private fun submitLocationEdit(id: String, cityCode: String, position: LatLng) {
        val map = HashMap<String, String>().apply {
            put("id", id)
            put("city_code", cityCode)
            put("latitude", position.latitude.toString())
            put("longitude", position.longitude.toString())
        }
        // Same handling as submitNewLocation, but the request goes to updateParkLocation.
        navViewModel.updateParkLocation(map, object : OnDataCallback<String> {
            override fun onSuccess(data: String?, msg: String?) {
                if (data == null) {
                    showToast(this@LocationActivity, "操作成功")
                } else {
                    showToast(this@LocationActivity, data)
                }
                finish()
            }

            override fun onFail(code: Int, msg: String) {
                showToast(this@LocationActivity, msg)
            }
        })
    }

    /**
     * Initialized when the activity is constructed, before onCreate runs, even though the
     * declaration appears after the methods that use it.
     */
    private val markers = ArrayList<Marker>()
    private val positions = ArrayList<LatLng>()

    class MarkerDragListener : AMap.OnMarkerDragListener {
        override fun onMarkerDragEnd(marker: Marker) {
        }

        override fun onMarkerDrag(marker: Marker?) {
        }

        override fun onMarkerDragStart(marker: Marker?) {
        }
    }

}
