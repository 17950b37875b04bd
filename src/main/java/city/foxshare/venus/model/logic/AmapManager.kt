package city.foxshare.venus.model.logic

import android.app.Activity
import androidx.core.content.ContextCompat
import city.foxshare.venus.R
import com.amap.api.maps.AMap
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Poi
import com.amap.api.maps.model.PolylineOptions
import com.amap.api.navi.AmapNaviPage
import com.amap.api.navi.AmapNaviParams
import com.amap.api.navi.AmapNaviType
import com.amap.api.navi.INaviInfoCallback

/**
 * The app's map helpers: distance to a space, driving navigation on AMap's navigation page, and
 * route lines.
 */
object AmapManager {

    // farther than this (metres) from the space asks the user before unlocking
    private const val FAR_DISTANCE = 500f

    fun isFar(start: LatLng, end: LatLng): Boolean =
        AMapUtils.calculateLineDistance(start, end) > FAR_DISTANCE

    /**
     * Opens AMap's navigation page for driving from start to end; the page reports to listener
     * (arrival, exit).
     */
    fun naviRoute(
        activity: Activity,
        startName: String,
        endName: String,
        start: LatLng,
        end: LatLng,
        listener: INaviInfoCallback
    ) {
        val params = AmapNaviParams(Poi(startName, start, ""), null, Poi(endName, end, ""), AmapNaviType.DRIVER)
        AmapNaviPage.getInstance().showRouteActivity(activity, params, listener)
    }

    fun addPolylines(activity: Activity, aMap: AMap, points: List<LatLng>, width: Float) {
        aMap.addPolyline(
            PolylineOptions()
                .addAll(points)
                .width(width)
                .color(ContextCompat.getColor(activity, R.color.app_theme_color_FF6E00))
        )
    }
}
