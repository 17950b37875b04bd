// What the kotlin-android-extensions compiler plugin generated for layout activity_admin_park: the plugin
// runs on the K1 compiler only, so the properties the code uses are written here by hand. Their types are
// left to inference, so they stay platform types as the plugin's were (see SyntheticViews).
package kotlinx.android.synthetic.main.activity_admin_park

import android.app.Activity
import androidx.appcompat.widget.SearchView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import city.foxshare.venus.R
import com.google.android.material.tabs.TabLayout
import kotlinx.android.synthetic.SyntheticViews

val Activity.mRrefreshLayout get() = SyntheticViews.find<SwipeRefreshLayout>(this, R.id.mRrefreshLayout)
val Activity.mSearchView get() = SyntheticViews.find<SearchView>(this, R.id.mSearchView)
val Activity.mSearchViewDeviceNo get() = SyntheticViews.find<SearchView>(this, R.id.mSearchViewDeviceNo)
val Activity.mTabLayout get() = SyntheticViews.find<TabLayout>(this, R.id.mTabLayout)
