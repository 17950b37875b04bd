// What the kotlin-android-extensions compiler plugin generated for layout activity_share_park: the plugin
// runs on the K1 compiler only, so the properties the code uses are written here by hand. Their types are
// left to inference, so they stay platform types as the plugin's were (see SyntheticViews).
package kotlinx.android.synthetic.main.activity_share_park

import android.app.Activity
import android.widget.TextView
import city.foxshare.venus.R
import kotlinx.android.synthetic.SyntheticViews

// a TextView to the code, which sets its text as a String (the layout has an EditText)
val Activity.mTvDTX get() = SyntheticViews.find<TextView>(this, R.id.mTvDTX)
val Activity.mTvTotal get() = SyntheticViews.find<TextView>(this, R.id.mTvTotal)
val Activity.mTvTX get() = SyntheticViews.find<TextView>(this, R.id.mTvTX)
