// What the kotlin-android-extensions compiler plugin generated for layout activity_nav: the plugin runs
// on the K1 compiler only, so the properties the code uses are written here by hand. Their types are left
// to inference, so they stay platform types as the plugin's were (see SyntheticViews).
package kotlinx.android.synthetic.main.activity_nav

import android.app.Activity
import city.foxshare.venus.R
import com.amap.api.maps.MapView
import kotlinx.android.synthetic.SyntheticViews

val Activity.mMapView get() = SyntheticViews.find<MapView>(this, R.id.mMapView)
