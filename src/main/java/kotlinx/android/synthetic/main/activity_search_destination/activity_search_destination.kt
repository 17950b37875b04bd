// What the kotlin-android-extensions compiler plugin generated for layout activity_search_destination:
// the plugin runs on the K1 compiler only, so the properties the code uses are written here by hand.
// Their types are left to inference, so they stay platform types as the plugin's were (see
// SyntheticViews).
package kotlinx.android.synthetic.main.activity_search_destination

import android.app.Activity
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import city.foxshare.venus.R
import com.donkingliang.labels.LabelsView
import com.qmuiteam.qmui.alpha.QMUIAlphaButton
import kotlinx.android.synthetic.SyntheticViews

val Activity.mBtnClear get() = SyntheticViews.find<QMUIAlphaButton>(this, R.id.mBtnClear)
val Activity.mLabelsHistory get() = SyntheticViews.find<LabelsView>(this, R.id.mLabelsHistory)
val Activity.mSearchView get() = SyntheticViews.find<SearchView>(this, R.id.mSearchView)
val Activity.mTVEmpty get() = SyntheticViews.find<TextView>(this, R.id.mTVEmpty)
