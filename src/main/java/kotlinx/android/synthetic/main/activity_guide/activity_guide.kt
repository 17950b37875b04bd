// What the kotlin-android-extensions compiler plugin generated for layout activity_guide: the plugin runs
// on the K1 compiler only, so the properties the code uses are written here by hand. Their types are left
// to inference, so they stay platform types as the plugin's were (see SyntheticViews).
package kotlinx.android.synthetic.main.activity_guide

import android.app.Activity
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import city.foxshare.venus.R
import com.qmuiteam.qmui.alpha.QMUIAlphaButton
import kotlinx.android.synthetic.SyntheticViews

val Activity.mBtnBack get() = SyntheticViews.find<QMUIAlphaButton>(this, R.id.mBtnBack)
val Activity.mBtnNext get() = SyntheticViews.find<TextView>(this, R.id.mBtnNext)
val Activity.mViewPager get() = SyntheticViews.find<ViewPager2>(this, R.id.mViewPager)
