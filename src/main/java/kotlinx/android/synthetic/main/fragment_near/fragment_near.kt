// What the kotlin-android-extensions compiler plugin generated for layout fragment_near: the plugin runs
// on the K1 compiler only, so the properties the code uses are written here by hand. Their types are left
// to inference, so they stay platform types as the plugin's were (see SyntheticViews).
package kotlinx.android.synthetic.main.fragment_near

import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import city.foxshare.venus.R
import com.amap.api.maps.MapView
import kotlinx.android.synthetic.SyntheticViews

val Fragment.mLayoutBtn get() = SyntheticViews.find<LinearLayout>(this, R.id.mLayoutBtn)
val Fragment.mLayoutPark get() = SyntheticViews.find<RelativeLayout>(this, R.id.mLayoutPark)
val Fragment.mMapView get() = SyntheticViews.find<MapView>(this, R.id.mMapView)
val Fragment.mTopView get() = SyntheticViews.find<RelativeLayout>(this, R.id.mTopView)
val Fragment.mTvAddress get() = SyntheticViews.find<TextView>(this, R.id.mTvAddress)
val Fragment.mTvCount get() = SyntheticViews.find<TextView>(this, R.id.mTvCount)
val Fragment.mTvLoc get() = SyntheticViews.find<TextView>(this, R.id.mTvLoc)
