// What the kotlin-android-extensions compiler plugin generated for layout activity_invoice_head (and the
// toolbar it includes): the plugin runs on the K1 compiler only, so the properties the code uses are
// written here by hand. Their types are left to inference, so they stay platform types as the plugin's
// were (see SyntheticViews).
package kotlinx.android.synthetic.main.activity_invoice_head

import android.app.Activity
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import city.foxshare.venus.R
import com.qmuiteam.qmui.alpha.QMUIAlphaButton
import kotlinx.android.synthetic.SyntheticViews

val Activity.btn_change get() = SyntheticViews.find<QMUIAlphaButton>(this, R.id.btn_change)
val Activity.mBtnSubmit get() = SyntheticViews.find<QMUIAlphaButton>(this, R.id.mBtnSubmit)
val Activity.mEtCompanyName get() = SyntheticViews.find<EditText>(this, R.id.mEtCompanyName)
val Activity.mEtCompanyNo get() = SyntheticViews.find<EditText>(this, R.id.mEtCompanyNo)
val Activity.mEtEmail get() = SyntheticViews.find<EditText>(this, R.id.mEtEmail)
val Activity.mEtType get() = SyntheticViews.find<TextView>(this, R.id.mEtType)
val Activity.mLayoutCompanySH get() = SyntheticViews.find<LinearLayout>(this, R.id.mLayoutCompanySH)
val Activity.mTvCount get() = SyntheticViews.find<TextView>(this, R.id.mTvCount)
// a TextView to the code, which sets its text as a String (the layout has an EditText)
val Activity.mTvMoney get() = SyntheticViews.find<TextView>(this, R.id.mTvMoney)
val Activity.mTxtBtn get() = SyntheticViews.find<QMUIAlphaButton>(this, R.id.mTxtBtn)
