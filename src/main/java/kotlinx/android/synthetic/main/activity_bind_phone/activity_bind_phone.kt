// What the kotlin-android-extensions compiler plugin generated for layout activity_bind_phone: the plugin
// runs on the K1 compiler only, so the properties the code uses are written here by hand. Their types are
// left to inference, so they stay platform types as the plugin's were (see SyntheticViews).
package kotlinx.android.synthetic.main.activity_bind_phone

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import city.foxshare.venus.R
import kotlinx.android.synthetic.SyntheticViews

val Activity.mEtCode get() = SyntheticViews.find<EditText>(this, R.id.mEtCode)
val Activity.mEtPhone get() = SyntheticViews.find<EditText>(this, R.id.mEtPhone)
val Activity.mTvCode get() = SyntheticViews.find<TextView>(this, R.id.mTvCode)
