// What the kotlin-android-extensions compiler plugin generated for layout activity_publish_loc: the
// plugin runs on the K1 compiler only, so the properties the code uses are written here by hand. Their
// types are left to inference, so they stay platform types as the plugin's were (see SyntheticViews).
package kotlinx.android.synthetic.main.activity_publish_loc

import android.app.Activity
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import city.foxshare.venus.R
import com.qmuiteam.qmui.alpha.QMUIAlphaButton
import kotlinx.android.synthetic.SyntheticViews

val Activity.mBtnConfirm get() = SyntheticViews.find<QMUIAlphaButton>(this, R.id.mBtnConfirm)
val Activity.mSearchView get() = SyntheticViews.find<SearchView>(this, R.id.mSearchView)
// a TextView to the code, which sets its text as a String (the layout has an EditText)
val Activity.mTvCurLoc get() = SyntheticViews.find<TextView>(this, R.id.mTvCurLoc)
