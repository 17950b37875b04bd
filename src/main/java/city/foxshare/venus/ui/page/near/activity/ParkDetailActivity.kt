/*
 * Shows one parking lot's details. The activity reads a ParkInfo from the launching intent and
 * posts it to NearViewModel's parkInfo for the bound layout. It then fills the free/total-space
 * and distance labels, and makes the distance label start NavActivity with the lot's name and
 * coordinates. initViewModel must run before createDataBindingConfig, because that method reads
 * the lateinit viewModel.
 */
package city.foxshare.venus.ui.page.near.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import city.foxshare.venus.R
import city.foxshare.venus.model.entity.ParkInfo
import city.foxshare.venus.ui.page.base.MBaseActivity
import city.foxshare.venus.ui.page.nav.NavActivity
import city.foxshare.venus.ui.page.near.NearViewModel
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView
import unnamed.DataBindingConfig

class ParkDetailActivity : MBaseActivity() {

    private lateinit var viewModel: NearViewModel

    private lateinit var parkInfo: ParkInfo

    override fun initViewModel() {
        viewModel = getViewModel(NearViewModel::class.java)
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        // 8 is the data binding variable id of the view model
        return DataBindingConfig(R.layout.activity_park_detail, 8, viewModel)
    }

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        // The !! throws if the intent carries no "info" extra, so callers must always supply it.
        parkInfo = intent.getParcelableExtra("info")!!
        viewModel.parkInfo.postValue(parkInfo)

        findViewById<TextView>(R.id.mTvParkItemInfo).text = "剩余车位：" + parkInfo.foxPark.freeNum + "    共" + parkInfo.foxPark.totalNum + "个车位"

        // Distances of 1000 or more are divided by 1000 and shown in km; smaller ones stay in
        // metres, so 800 gives "800m".
        var distanceText: String = if (parkInfo.foxPark.distance >= 1000) {
            (parkInfo.foxPark.distance / 1000).toString() + "km"
        } else {
            parkInfo.foxPark.distance.toString() + "m"
        }

        findViewById<QMUIAlphaTextView>(R.id.mTvNav).text = "距我${distanceText}"

        findViewById<QMUIAlphaTextView>(R.id.mTvNav).setOnClickListener(::onNavClick)
    }

    /**
     * Without location permission it only shows a message; otherwise it passes the lot's name,
     * latitude and longitude to NavActivity as extras.
     */
    private fun onNavClick(view: View?) {
        if (!hasLocationPermission()) {
            showShortToast("已拒绝授权【位置相关权限】，暂无法使用【导航】功能！")
            return
        }

        val intent = Intent(this, NavActivity::class.java)
        intent.putExtra("name", parkInfo.foxPark.name)
        intent.putExtra("latitude", parkInfo.foxPark.latitude)
        intent.putExtra("longitude", parkInfo.foxPark.longitude)

        startActivity(intent)
    }

}
