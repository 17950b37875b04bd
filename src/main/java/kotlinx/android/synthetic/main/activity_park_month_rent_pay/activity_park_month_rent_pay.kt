// What the kotlin-android-extensions compiler plugin generated for layout activity_park_month_rent_pay:
// the plugin runs on the K1 compiler only, so the properties the code uses are written here by hand.
// Their types are left to inference, so they stay platform types as the plugin's were (see
// SyntheticViews).
package kotlinx.android.synthetic.main.activity_park_month_rent_pay

import android.app.Activity
import android.widget.TextView
import city.foxshare.venus.R
import com.qmuiteam.qmui.alpha.QMUIAlphaButton
import kotlinx.android.synthetic.SyntheticViews

val Activity.mBtnOpen get() = SyntheticViews.find<QMUIAlphaButton>(this, R.id.mBtnOpen)
val Activity.mTvLicense get() = SyntheticViews.find<TextView>(this, R.id.mTvLicense)
val Activity.mTvMoney get() = SyntheticViews.find<TextView>(this, R.id.mTvMoney)
val Activity.mTvMoneyDiscount get() = SyntheticViews.find<TextView>(this, R.id.mTvMoneyDiscount)
val Activity.mTvMoneyOriginal get() = SyntheticViews.find<TextView>(this, R.id.mTvMoneyOriginal)
val Activity.mTvMonthEnd get() = SyntheticViews.find<TextView>(this, R.id.mTvMonthEnd)
val Activity.mTvMonthRule get() = SyntheticViews.find<TextView>(this, R.id.mTvMonthRule)
val Activity.mTvMonthStart get() = SyntheticViews.find<TextView>(this, R.id.mTvMonthStart)
val Activity.mTvOrderNum get() = SyntheticViews.find<TextView>(this, R.id.mTvOrderNum)
val Activity.mTvParkItemName get() = SyntheticViews.find<TextView>(this, R.id.mTvParkItemName)
val Activity.mTvParkName get() = SyntheticViews.find<TextView>(this, R.id.mTvParkName)
val Activity.mTvTimeDiff get() = SyntheticViews.find<TextView>(this, R.id.mTvTimeDiff)
