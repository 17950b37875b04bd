// What the kotlin-android-extensions compiler plugin generated for layout activity_share_park_bank_card:
// the plugin runs on the K1 compiler only, so the properties the code uses are written here by hand.
// Their types are left to inference, so they stay platform types as the plugin's were (see
// SyntheticViews).
package kotlinx.android.synthetic.main.activity_share_park_bank_card

import android.app.Activity
import android.widget.EditText
import city.foxshare.venus.R
import com.qmuiteam.qmui.alpha.QMUIAlphaButton
import kotlinx.android.synthetic.SyntheticViews

val Activity.mBtnSure get() = SyntheticViews.find<QMUIAlphaButton>(this, R.id.mBtnSure)
val Activity.mEtCardName get() = SyntheticViews.find<EditText>(this, R.id.mEtCardName)
val Activity.mEtCardNum get() = SyntheticViews.find<EditText>(this, R.id.mEtCardNum)
val Activity.mEtName get() = SyntheticViews.find<EditText>(this, R.id.mEtName)
val Activity.mEtPhone get() = SyntheticViews.find<EditText>(this, R.id.mEtPhone)
