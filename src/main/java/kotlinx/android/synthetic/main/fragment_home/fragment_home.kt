// What the kotlin-android-extensions compiler plugin generated for layout fragment_home: the plugin runs
// on the K1 compiler only, so the properties the code uses are written here by hand. Their types are left
// to inference, so they stay platform types as the plugin's were (see SyntheticViews).
package kotlinx.android.synthetic.main.fragment_home

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import city.foxshare.venus.R
import com.qmuiteam.qmui.alpha.QMUIAlphaButton
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout
import com.youth.banner.Banner
import kotlinx.android.synthetic.SyntheticViews

val Fragment.mBanner get() = SyntheticViews.find<Banner<*, *>>(this, R.id.mBanner)
val Fragment.mBtnPay get() = SyntheticViews.find<QMUIAlphaButton>(this, R.id.mBtnPay)
val Fragment.mIvDot get() = SyntheticViews.find<View>(this, R.id.mIvDot)
val Fragment.mLayoutHomeFlb get() = SyntheticViews.find<LinearLayout>(this, R.id.mLayoutHomeFlb)
val Fragment.mLayoutNoPark get() = SyntheticViews.find<LinearLayout>(this, R.id.mLayoutNoPark)
val Fragment.mLayoutNoPer get() = SyntheticViews.find<LinearLayout>(this, R.id.mLayoutNoPer)
val Fragment.mLayoutOrder get() = SyntheticViews.find<QMUIRoundRelativeLayout>(this, R.id.mLayoutOrder)
val Fragment.mRrefreshLayout get() = SyntheticViews.find<SwipeRefreshLayout>(this, R.id.mRrefreshLayout)
val Fragment.mTopView get() = SyntheticViews.find<RelativeLayout>(this, R.id.mTopView)
val Fragment.mTvAcount get() = SyntheticViews.find<TextView>(this, R.id.mTvAcount)
val Fragment.mTvCity get() = SyntheticViews.find<QMUIAlphaTextView>(this, R.id.mTvCity)
val Fragment.mTvDesc get() = SyntheticViews.find<TextView>(this, R.id.mTvDesc)
val Fragment.mTvOrderTime get() = SyntheticViews.find<TextView>(this, R.id.mTvOrderTime)
val Fragment.mTvParkInfo get() = SyntheticViews.find<TextView>(this, R.id.mTvParkInfo)
val Fragment.mTvParkMore get() = SyntheticViews.find<QMUIAlphaTextView>(this, R.id.mTvParkMore)
val Fragment.mTvParkTime get() = SyntheticViews.find<TextView>(this, R.id.mTvParkTime)
val Fragment.recycler get() = SyntheticViews.find<RecyclerView>(this, R.id.recycler)
