// What the kotlin-android-extensions compiler plugin generated for layout activity_login: the plugin runs
// on the K1 compiler only, so the properties the code uses are written here by hand. Their types are left
// to inference, so they stay platform types as the plugin's were (see SyntheticViews).
package kotlinx.android.synthetic.main.activity_login

import android.app.Activity
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import city.foxshare.venus.R
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView
import kotlinx.android.synthetic.SyntheticViews

val Activity.mAli get() = SyntheticViews.find<QMUIAlphaImageButton>(this, R.id.mAli)
val Activity.mCbAgree get() = SyntheticViews.find<CheckBox>(this, R.id.mCbAgree)
val Activity.mEtCode get() = SyntheticViews.find<EditText>(this, R.id.mEtCode)
val Activity.mEtPhone get() = SyntheticViews.find<EditText>(this, R.id.mEtPhone)
val Activity.mTvAgree get() = SyntheticViews.find<QMUISpanTouchFixTextView>(this, R.id.mTvAgree)
val Activity.mTvCode get() = SyntheticViews.find<TextView>(this, R.id.mTvCode)
val Activity.mWechat get() = SyntheticViews.find<QMUIAlphaImageButton>(this, R.id.mWechat)
