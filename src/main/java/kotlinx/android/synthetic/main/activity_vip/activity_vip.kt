// What the kotlin-android-extensions compiler plugin generated for layout activity_vip (and the toolbar
// it includes): the plugin runs on the K1 compiler only, so the properties the code uses are written here
// by hand. Their types are left to inference, so they stay platform types as the plugin's were (see
// SyntheticViews).
package kotlinx.android.synthetic.main.activity_vip

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import city.foxshare.venus.R
import com.qmuiteam.qmui.alpha.QMUIAlphaButton
import kotlinx.android.synthetic.SyntheticViews

val Activity.mRefreshLayout get() = SyntheticViews.find<SwipeRefreshLayout>(this, R.id.mRefreshLayout)
val Activity.mTxtBtn get() = SyntheticViews.find<QMUIAlphaButton>(this, R.id.mTxtBtn)
val Activity.recycler get() = SyntheticViews.find<RecyclerView>(this, R.id.recycler)
