/*
 * Forwards the activity lifecycle to the MapView with id mapView, so the map is created, resumed,
 * paused, saved and destroyed together with the screen. It also gives empty bodies for every
 * navigation callback, so subclasses override only the events they need. Each of the three custom
 * navigation views is a new, empty LinearLayout. Views come from an id-to-view cache that is
 * created on first use and kept for the life of the activity.
 */
package city.foxshare.venus.ui.page.base

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import city.foxshare.architecture.ui.page.BaseActivity
import city.foxshare.venus.R

import com.amap.api.maps.MapView
import com.amap.api.navi.INaviInfoCallback
import com.amap.api.navi.model.AMapNaviLocation

/**
 * 基于高德地图的 Activity 基类
 */
abstract class BaseMapActivity : BaseActivity(), INaviInfoCallback {

    /**
     * The lookup runs after super.onCreate, so the layout holding mapView must already be attached
     * by then; a null lookup makes the non-null cast throw.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (findCachedViewById(R.id.mapView) as MapView).onCreate(savedInstanceState);
    }

    override fun onDestroy() {
        super.onDestroy()

        (findCachedViewById(R.id.mapView) as MapView).onDestroy();
    }

    override fun onPause() {
        super.onPause()

        (findCachedViewById(R.id.mapView) as MapView).onPause()
    }

    override fun onResume() {
        super.onResume()

        (findCachedViewById(R.id.mapView) as MapView).onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        (findCachedViewById(R.id.mapView) as MapView).onSaveInstanceState(outState)
    }

    override fun onInitNaviFailure() {

    }

    override fun getCustomNaviView(): View {
        return createPlaceholderView()
    }

    override fun getCustomNaviBottomView(): View {
        return createPlaceholderView()
    }

    override fun getCustomMiddleView(): View {
        return createPlaceholderView()
    }

    /**
     * Each call builds a new LinearLayout on this activity, so getCustomNaviView,
     * getCustomNaviBottomView and getCustomMiddleView never share one instance.
     */
    fun createPlaceholderView(): View {
        return LinearLayout(this)
    }

    override fun onArrivedWayPoint(wayID: Int) {

    }

    override fun onMapTypeChanged(mapType: Int) {

    }

    override fun onCalculateRouteFailure(errorInfo: Int) {

    }

    override fun onScaleAutoChanged(isAuto: Boolean) {

    }

    override fun onDayAndNightModeChanged(mode: Int) {

    }

    override fun onStopSpeaking() {

    }

    override fun onGetNavigationText(text: String?) {

    }

    override fun onArriveDestination(isEmulator: Boolean) {

    }

    override fun onNaviDirectionChanged(type: Int) {

    }

    override fun onCalculateRouteSuccess(ints: IntArray?) {

    }

    override fun onBroadcastModeChanged(mode: Int) {

    }

    override fun onReCalculateRoute(i: Int) {

    }

    override fun onExitPage(type: Int) {

    }

    override fun onStrategyChanged(strategy: Int) {

    }

    override fun onLocationChange(location: AMapNaviLocation?) {

    }

    override fun onStartNavi(i: Int) {

    }

    /**
     * Null until the first lookup and never cleared here.
     */
    private var viewCache: HashMap<Int, View?>? = null

    open fun findCachedViewById(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }

        // A null result is stored too, but because the test below is view == null, an id that is
        // not in the layout is searched again on every call.
        var view: View? = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }

        return view
    }

}
