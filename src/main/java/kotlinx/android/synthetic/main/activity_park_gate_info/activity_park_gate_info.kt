// What the kotlin-android-extensions compiler plugin generated for layout activity_park_gate_info: the
// plugin runs on the K1 compiler only, so the properties the code uses are written here by hand. Their
// types are left to inference, so they stay platform types as the plugin's were (see SyntheticViews).
package kotlinx.android.synthetic.main.activity_park_gate_info

import android.app.Activity
import android.widget.TextView
import city.foxshare.venus.R
import com.qmuiteam.qmui.alpha.QMUIAlphaButton
import kotlinx.android.synthetic.SyntheticViews

val Activity.mBtnOpen get() = SyntheticViews.find<QMUIAlphaButton>(this, R.id.mBtnOpen)
val Activity.mBtnOpenPhone get() = SyntheticViews.find<QMUIAlphaButton>(this, R.id.mBtnOpenPhone)
val Activity.mBtnYzxf get() = SyntheticViews.find<QMUIAlphaButton>(this, R.id.mBtnYzxf)
val Activity.mTvParkAddress get() = SyntheticViews.find<TextView>(this, R.id.mTvParkAddress)
val Activity.mTvParkItemNo get() = SyntheticViews.find<TextView>(this, R.id.mTvParkItemNo)
val Activity.mTvParkName get() = SyntheticViews.find<TextView>(this, R.id.mTvParkName)
val Activity.mTvParkPrice get() = SyntheticViews.find<TextView>(this, R.id.mTvParkPrice)
val Activity.mTvParkToll get() = SyntheticViews.find<TextView>(this, R.id.mTvParkToll)
