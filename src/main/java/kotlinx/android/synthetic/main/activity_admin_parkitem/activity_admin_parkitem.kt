// What the kotlin-android-extensions compiler plugin generated for layout activity_admin_parkitem (and
// the toolbar it includes): the plugin runs on the K1 compiler only, so the properties the code uses are
// written here by hand. Their types are left to inference, so they stay platform types as the plugin's
// were (see SyntheticViews).
package kotlinx.android.synthetic.main.activity_admin_parkitem

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import city.foxshare.venus.R
import com.qmuiteam.qmui.alpha.QMUIAlphaButton
import kotlinx.android.synthetic.SyntheticViews

val Activity.btn_busall get() = SyntheticViews.find<QMUIAlphaButton>(this, R.id.btn_busall)
val Activity.btn_downall get() = SyntheticViews.find<QMUIAlphaButton>(this, R.id.btn_downall)
val Activity.btn_status get() = SyntheticViews.find<QMUIAlphaButton>(this, R.id.btn_status)
val Activity.btn_upall get() = SyntheticViews.find<QMUIAlphaButton>(this, R.id.btn_upall)
val Activity.dz_container get() = SyntheticViews.find<LinearLayout>(this, R.id.dz_container)
val Activity.mRrefreshLayout get() = SyntheticViews.find<SwipeRefreshLayout>(this, R.id.mRrefreshLayout)
val Activity.mTvTitle get() = SyntheticViews.find<TextView>(this, R.id.mTvTitle)
val Activity.mTxtBtn get() = SyntheticViews.find<QMUIAlphaButton>(this, R.id.mTxtBtn)
val Activity.recycler get() = SyntheticViews.find<RecyclerView>(this, R.id.recycler)
