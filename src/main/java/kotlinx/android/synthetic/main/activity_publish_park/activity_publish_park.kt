// What the kotlin-android-extensions compiler plugin generated for layout activity_publish_park: the
// plugin runs on the K1 compiler only, so the properties the code uses are written here by hand. Their
// types are left to inference, so they stay platform types as the plugin's were (see SyntheticViews).
package kotlinx.android.synthetic.main.activity_publish_park

import android.app.Activity
import android.widget.TextView
import city.foxshare.venus.R
import com.classichu.lineseditview.LinesEditView
import kotlinx.android.synthetic.SyntheticViews

val Activity.mEtDesc get() = SyntheticViews.find<LinesEditView>(this, R.id.mEtDesc)
// a TextView to the code, which sets its text as a String (the layout has an EditText)
val Activity.mTvCity get() = SyntheticViews.find<TextView>(this, R.id.mTvCity)
// a TextView to the code, which sets its text as a String (the layout has an EditText)
val Activity.mTvLoc get() = SyntheticViews.find<TextView>(this, R.id.mTvLoc)
val Activity.mTvType get() = SyntheticViews.find<TextView>(this, R.id.mTvType)
