// What the kotlin-android-extensions compiler plugin generated for layout activity_invoice_head_add (and
// the toolbar it includes): the plugin runs on the K1 compiler only, so the properties the code uses are
// written here by hand. Their types are left to inference, so they stay platform types as the plugin's
// were (see SyntheticViews).
package kotlinx.android.synthetic.main.activity_invoice_head_add

import android.app.Activity
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Switch
import android.widget.TextView
import city.foxshare.venus.R
import com.qmuiteam.qmui.alpha.QMUIAlphaButton
import kotlinx.android.synthetic.SyntheticViews

val Activity.mBtnSubmit get() = SyntheticViews.find<QMUIAlphaButton>(this, R.id.mBtnSubmit)
val Activity.mEtCompanyName get() = SyntheticViews.find<EditText>(this, R.id.mEtCompanyName)
val Activity.mEtCompanyNo get() = SyntheticViews.find<EditText>(this, R.id.mEtCompanyNo)
val Activity.mEtEmail get() = SyntheticViews.find<EditText>(this, R.id.mEtEmail)
val Activity.mLayoutCompanySH get() = SyntheticViews.find<LinearLayout>(this, R.id.mLayoutCompanySH)
val Activity.mRbCompany get() = SyntheticViews.find<RadioButton>(this, R.id.mRbCompany)
val Activity.mRbPerson get() = SyntheticViews.find<RadioButton>(this, R.id.mRbPerson)
val Activity.mRgType get() = SyntheticViews.find<RadioGroup>(this, R.id.mRgType)
val Activity.mSwDefault get() = SyntheticViews.find<Switch>(this, R.id.mSwDefault)
val Activity.mTvTitle get() = SyntheticViews.find<TextView>(this, R.id.mTvTitle)
val Activity.mTxtBtn get() = SyntheticViews.find<QMUIAlphaButton>(this, R.id.mTxtBtn)
