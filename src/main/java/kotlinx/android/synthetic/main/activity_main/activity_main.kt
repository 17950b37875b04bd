// What the kotlin-android-extensions compiler plugin generated for layout activity_main: the plugin runs
// on the K1 compiler only, so the properties the code uses are written here by hand. Their types are left
// to inference, so they stay platform types as the plugin's were (see SyntheticViews).
package kotlinx.android.synthetic.main.activity_main

import android.app.Activity
import androidx.viewpager2.widget.ViewPager2
import city.foxshare.venus.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.android.synthetic.SyntheticViews

val Activity.mNavView get() = SyntheticViews.find<BottomNavigationView>(this, R.id.mNavView)
val Activity.mViewPager get() = SyntheticViews.find<ViewPager2>(this, R.id.mViewPager)
