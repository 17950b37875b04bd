// What the kotlin-android-extensions compiler plugin generated for layout activity_wallet (and the
// toolbar it includes): the plugin runs on the K1 compiler only, so the properties the code uses are
// written here by hand. Their types are left to inference, so they stay platform types as the plugin's
// were (see SyntheticViews).
package kotlinx.android.synthetic.main.activity_wallet

import android.app.Activity
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import city.foxshare.venus.R
import com.qmuiteam.qmui.alpha.QMUIAlphaButton
import kotlinx.android.synthetic.SyntheticViews

val Activity.mBtnWithDraw get() = SyntheticViews.find<QMUIAlphaButton>(this, R.id.mBtnWithDraw)
val Activity.mRrefreshLayout get() = SyntheticViews.find<SwipeRefreshLayout>(this, R.id.mRrefreshLayout)
val Activity.mTvMoney get() = SyntheticViews.find<TextView>(this, R.id.mTvMoney)
val Activity.mTxtBtn get() = SyntheticViews.find<QMUIAlphaButton>(this, R.id.mTxtBtn)
