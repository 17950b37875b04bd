/*
 * Starts AMap navigation toward a destination passed in the intent. The base class's one-shot
 * location fix calls onLocationReceived, which reads the destination extras and calls
 * startNavigation. A GpsHelper runs another fix whenever GPS is turned on. Reaching the
 * destination closes the route page, posts a "navEnd" event and finishes, and leaving the
 * navigation page also finishes.
 */
package city.foxshare.venus.ui.page.nav

import android.os.Bundle

import city.foxshare.venus.R
import city.foxshare.venus.model.entity.Event
import city.foxshare.venus.model.logic.EventBusManager
import city.foxshare.venus.utils.GpsHelper

import com.amap.api.location.AMapLocation
import com.amap.api.maps.model.LatLng
import com.amap.api.navi.AmapNaviPage

import unnamed.DataBindingConfig

class NavActivity : BaseMapActivity() {

    private lateinit var mViewModel: NavModel
    private lateinit var mGpsHelper: GpsHelper

    override fun getDataBindingConfig(): DataBindingConfig {
        // 8 is the binding variable id of the view model
        return DataBindingConfig(R.layout.activity_nav, 8, mViewModel)
    }

    override fun initViewModel() {
        mViewModel = getActivityViewModel(NavModel::class.java)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Turning GPS on triggers another fix, so a success calls onLocationReceived and starts
        // navigation again.
        mGpsHelper = GpsHelper(this, object : GpsHelper.GpsStateListener {
            override fun onStateChanged(open: Boolean) {
                if (open) {
                    locateOnce()
                    showShortToast("GPS打开")
                } else {
                    showShortToast("GPS关闭")
                }
            }
        })
    }

    override fun onDestroy() {
        // The GPS receiver is unregistered before the base class releases location clients and the
        // map.
        mGpsHelper.unregisterReceiver()
        super.onDestroy()
    }

    /**
     * 地图定位后跳转到 高德官方导航页面，此处用于接收并使用数据。
     */
    override fun onLocationReceived(location: AMapLocation) {
        // 计算并进行高德关键跳转
        val latitude: Double = intent.getDoubleExtra("latitude", 0.0)
        // Missing coordinates default to 0.0, while a missing name fails at the !! below.
        val longitude: Double = intent.getDoubleExtra("longitude", 0.0)
        val name: String = intent.getStringExtra("name")!!

        startNavigation(endName = name, end = LatLng(latitude, longitude))
    }

    override fun onArriveDestination(p0: Boolean) {
        super.onArriveDestination(p0)
        // 获取实例
        AmapNaviPage.getInstance().exitRouteActivity()
        // The event carries the tag "navEnd" and the value true.
        EventBusManager.post(Event("navEnd" ,true))
        finish()
    }

    override fun onExitPage(p0: Int) {
       // Leaving the navigation page ends this activity too.
       finish()
    }

}
