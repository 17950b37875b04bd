// What the kotlin-android-extensions compiler plugin generated for layout activity_share_park_withdrawal:
// the plugin runs on the K1 compiler only, so the properties the code uses are written here by hand.
// Their types are left to inference, so they stay platform types as the plugin's were (see
// SyntheticViews).
package kotlinx.android.synthetic.main.activity_share_park_withdrawal

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import city.foxshare.venus.R
import com.qmuiteam.qmui.alpha.QMUIAlphaButton
import kotlinx.android.synthetic.SyntheticViews

val Activity.mBtnWithDraw get() = SyntheticViews.find<QMUIAlphaButton>(this, R.id.mBtnWithDraw)
val Activity.mEtMoney get() = SyntheticViews.find<EditText>(this, R.id.mEtMoney)
val Activity.mTvCard get() = SyntheticViews.find<TextView>(this, R.id.mTvCard)
val Activity.mTvMoney get() = SyntheticViews.find<TextView>(this, R.id.mTvMoney)
