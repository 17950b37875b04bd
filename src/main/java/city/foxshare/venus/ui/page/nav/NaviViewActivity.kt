/*
 * Runs turn-by-turn driving navigation between two points passed as intent extras and reports how
 * it ended. onCreate fills the start and end POIs, registers this activity with the shared
 * AMapNavi instance and forwards lifecycle calls to the navi view. The SDK then drives the flow
 * through callbacks: onInitNaviSuccess calculates a drive route and
 * onCalculateRouteSuccess(IntArray) starts navigation. Arrival, cancel, back press or init failure
 * each post a "NaviEnd" string event of the form "<naviType>-<code>" before closing. Most listener
 * callbacks are left empty.
 */
package city.foxshare.venus.ui.page.nav

import android.graphics.BitmapFactory
import android.os.Bundle
import city.foxshare.architecture.ui.page.BaseActivity
import city.foxshare.architecture.utils.toast.showToast
import city.foxshare.venus.R
import city.foxshare.venus.ui.state.AppViewModel
import city.foxshare.venus.ui.state.NavViewModel
import com.amap.api.maps.model.LatLng
import com.amap.api.navi.AMapNavi
import com.amap.api.navi.AMapNaviListener
import com.amap.api.navi.AMapNaviView
import com.amap.api.navi.AMapNaviViewListener
import com.amap.api.navi.model.AMapCalcRouteResult
import com.amap.api.navi.model.AMapLaneInfo
import com.amap.api.navi.model.AMapModelCross
import com.amap.api.navi.model.AMapNaviCameraInfo
import com.amap.api.navi.model.AMapNaviCross
import com.amap.api.navi.model.AMapNaviInfo
import com.amap.api.navi.model.AMapNaviLocation
import com.amap.api.navi.model.AMapNaviRouteNotifyData
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo
import com.amap.api.navi.model.AMapServiceAreaInfo
import com.amap.api.navi.model.AimLessModeCongestionInfo
import com.amap.api.navi.model.AimLessModeStat
import com.amap.api.navi.model.NaviInfo
import com.amap.api.navi.model.NaviPoi
import com.amap.api.navi.model.RouteOverlayOptions
import com.autonavi.tbt.TrafficFacilityInfo
import unnamed.DataBindingConfig

class NaviViewActivity : BaseActivity(), AMapNaviListener, AMapNaviViewListener{
    private lateinit var mAMapNavi: AMapNavi

    private lateinit var navViewModel: NavViewModel

    /**
     * Filled from the intent extras in onCreate; a missing name falls back to an empty string and
     * a missing type to 0.
     */
    private var startPoint:LatLng?=null
    private var startName:String=""
    private var endPoint:LatLng?=null
    private var endName:String=""
    private var naviType:Int=0
    /**
     * The name and coordinate of both POIs are replaced from the extras in onCreate before the
     * navi listener is registered, so route calculation sees the passed-in values.
     */
    private var startPoi = NaviPoi("起点名称", LatLng(39.825934, 116.342972), "")
    private var endPoi = NaviPoi("起点名称", LatLng(40.084894, 116.603039), "")
    /**
     * Stays empty, so the route has no intermediate stops.
     */
    private var wayPoints = ArrayList<NaviPoi>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 获取传递的参数
        startPoint = intent.getParcelableExtra<LatLng>("start")
        endPoint = intent.getParcelableExtra<LatLng>("end")
        startName = intent.getStringExtra("startName") ?: ""
        endName = intent.getStringExtra("endName") ?: ""
        naviType = intent.getIntExtra("type",0)

        // Without both coordinates the page closes before mAMapNavi is assigned, which is why
        // onDestroy checks isInitialized before touching it.
        if(startPoint==null || endPoint==null){
            showToast("导航数据错误")
            finish()
            return
        }
        startPoi.name=startName
        startPoi.coordinate=startPoint
        endPoi.name=endName
        endPoi.coordinate=endPoint

        mAMapNavi = AMapNavi.getInstance(applicationContext)
        // Registers this activity for the SDK callbacks below; route calculation starts only from
        // onInitNaviSuccess.
        mAMapNavi.addAMapNaviListener(this)
        mAMapNavi.setUseInnerVoice(true)

        setupRouteOverlay()

        // The navi view gets its lifecycle forwarded from this activity; onPause, onResume and
        // onDestroy do the same.
        findViewById<AMapNaviView>(R.id.navi_view).onCreate(savedInstanceState)
        findViewById<AMapNaviView>(R.id.navi_view).setAMapNaviViewListener(this)

    }

    override fun onPause() {
        super.onPause()
        findViewById<AMapNaviView>(R.id.navi_view).onPause()
    }

    override fun onResume() {
        super.onResume()
        findViewById<AMapNaviView>(R.id.navi_view).onResume()
    }


    override fun onDestroy() {
        super.onDestroy()
        findViewById<AMapNaviView>(R.id.navi_view).onDestroy()
        // stopNavi runs before destroy so navigation ends before the shared instance is released.
        if (::mAMapNavi.isInitialized) {
            mAMapNavi.stopNavi()
            mAMapNavi.destroy()
        }
    }

    /**
     * Reads the view's current options, replaces their route overlay textures for each traffic
     * state and assigns the options back to the view.
     */
    private fun setupRouteOverlay(){
        val viewOptions = findViewById<AMapNaviView>(R.id.navi_view).viewOptions
        // Custom route textures for each traffic state
        val routeOverlayOptions = RouteOverlayOptions()
        routeOverlayOptions.setArrowOnTrafficRoute(BitmapFactory.decodeResource(resources,2131689474))
        routeOverlayOptions.setNormalRoute(BitmapFactory.decodeResource(resources,2131689473))
        // Unknown and smooth traffic use the same bitmap resource.
        routeOverlayOptions.setUnknownTraffic(BitmapFactory.decodeResource(resources,2131689478))
        routeOverlayOptions.setSmoothTraffic(BitmapFactory.decodeResource(resources,2131689478))
        routeOverlayOptions.setSlowTraffic(BitmapFactory.decodeResource(resources,2131689479))
        routeOverlayOptions.setJamTraffic(BitmapFactory.decodeResource(resources,2131689475))
        routeOverlayOptions.setVeryJamTraffic(BitmapFactory.decodeResource(resources,2131689476))

        viewOptions.routeOverlayOptions=routeOverlayOptions
        findViewById<AMapNaviView>(R.id.navi_view).viewOptions=viewOptions
    }

    override fun initViewModel() {
        // getDataBindingConfig reads navViewModel, so this must run before it or the lateinit
        // access throws.
        navViewModel = getActivityViewModel(NavViewModel::class.java)

    }

    // Layout id and data-binding variable id of this page
    override fun getDataBindingConfig(): DataBindingConfig = DataBindingConfig(
        2131558444,
        5,
        navViewModel
    )

    /**
     * This and the other empty overrides only satisfy AMapNaviListener or AMapNaviViewListener and
     * ignore their events.
     */
    override fun OnUpdateTrafficFacility(p0: AMapNaviTrafficFacilityInfo?) {

    }

    override fun OnUpdateTrafficFacility(p0: TrafficFacilityInfo?) {

    }

    override fun OnUpdateTrafficFacility(p0: Array<out AMapNaviTrafficFacilityInfo>?) {

    }

    override fun hideCross() {

    }

    override fun hideLaneInfo() {

    }

    override fun hideModeCross() {

    }

    override fun notifyParallelRoad(p0: Int) {

    }

    /**
     * Posts "<naviType>-1", for example "2-1" for type 2; this is the only success code, and the
     * other exits that post use "-2".
     */
    override fun onArriveDestination() {
        showToast("到达目的地")
        AppViewModel.postString("NaviEnd",naviType.toString()+"-1")
        finish()
    }

    override fun onArrivedWayPoint(p0: Int) {

    }

    override fun onCalculateRouteFailure(p0: Int) {

    }

    override fun onCalculateRouteFailure(p0: AMapCalcRouteResult?) {

    }

    /**
     * Left empty: navigation is started only from the IntArray overload below.
     */
    override fun onCalculateRouteSuccess(p0: AMapCalcRouteResult?) {

    }

    override fun onCalculateRouteSuccess(p0: IntArray?) {
        // Starts navigation with type 1 once a route is calculated; nothing else in this activity
        // calls startNavi.
        mAMapNavi.startNavi(1)
    }

    override fun onEndEmulatorNavi() {

    }

    override fun onGetNavigationText(p0: Int, p1: String?) {

    }

    override fun onGetNavigationText(p0: String?) {

    }

    override fun onGpsOpenStatus(p0: Boolean) {

    }

    override fun onGpsSignalWeak(p0: Boolean) {

    }

    /**
     * Posts the "-2" code and closes without calculating any route.
     */
    override fun onInitNaviFailure() {
        AppViewModel.postString("NaviEnd",naviType.toString()+"-2")
        finish()
    }

    override fun onInitNaviSuccess() {
        // If strategyConvert throws, the strategy stays 0 and the route is still requested.
        var drivingStrategy = 0
        try {
            drivingStrategy = mAMapNavi.strategyConvert(true, false, false, false, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Uses the POIs filled in onCreate and the empty way-point list; success continues in
        // onCalculateRouteSuccess.
        mAMapNavi.calculateDriveRoute(startPoi, endPoi, wayPoints, drivingStrategy)
    }

    override fun onLocationChange(p0: AMapNaviLocation?) {

    }

    override fun onLockMap(p0: Boolean) {

    }

    override fun onMapTypeChanged(p0: Int) {

    }

    /**
     * Returns false without acting; the system back key is handled in onBackPressed, which posts
     * "-2" before the normal back handling.
     */
    override fun onNaviBackClick(): Boolean = false;
    override fun onBackPressed() {
        AppViewModel.postString("NaviEnd",naviType.toString()+"-2")
        super.onBackPressed()
    }

    /**
     * Same "-2" code as back press and init failure.
     */
    override fun onNaviCancel() {
        AppViewModel.postString("NaviEnd",naviType.toString()+"-2")
        finish()
    }

    override fun onNaviInfoUpdate(p0: NaviInfo?) {

    }

    override fun onNaviInfoUpdated(p0: AMapNaviInfo?) {

    }

    override fun onNaviMapMode(p0: Int) {

    }

    override fun onNaviRouteNotify(p0: AMapNaviRouteNotifyData?) {

    }

    override fun onNaviSetting() {

    }

    override fun onNaviTurnClick() {

    }

    override fun onNaviViewLoaded() {

    }

    override fun onNaviViewShowMode(p0: Int) {

    }

    override fun onNextRoadClick() {

    }

    override fun onPlayRing(p0: Int) {

    }

    override fun onReCalculateRouteForTrafficJam() {

    }

    override fun onReCalculateRouteForYaw() {

    }

    override fun onScanViewButtonClick() {

    }

    override fun onServiceAreaUpdate(p0: Array<out AMapServiceAreaInfo>?) {

    }

    override fun onStartNavi(p0: Int) {

    }

    override fun onTrafficStatusUpdate() {

    }

    override fun showCross(p0: AMapNaviCross?) {

    }

    override fun showLaneInfo(p0: AMapLaneInfo?) {

    }

    override fun showLaneInfo(
        p0: Array<out AMapLaneInfo>?,
        p1: ByteArray?,
        p2: ByteArray?
    ) {

    }

    override fun showModeCross(p0: AMapModelCross?) {

    }

    override fun updateAimlessModeCongestionInfo(p0: AimLessModeCongestionInfo?) {

    }

    override fun updateAimlessModeStatistics(p0: AimLessModeStat?) {

    }

    override fun updateCameraInfo(p0: Array<out AMapNaviCameraInfo>?) {

    }


    override fun updateIntervalCameraInfo(
        p0: AMapNaviCameraInfo?,
        p1: AMapNaviCameraInfo?,
        p2: Int
    ) {

    }

}
