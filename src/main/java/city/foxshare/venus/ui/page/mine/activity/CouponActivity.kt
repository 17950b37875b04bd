/*
 * Opens the coupon screen by binding its layout to the activity-scoped HomeViewModel. initView
 * adds nothing, so the screen's content comes from the layout and its binding.
 */
package city.foxshare.venus.ui.page.mine.activity

import android.os.Bundle

import city.foxshare.venus.R
import city.foxshare.venus.ui.page.base.MBaseActivity
import city.foxshare.venus.ui.page.home.HomeViewModel

import unnamed.DataBindingConfig

class CouponActivity : MBaseActivity() {

    private lateinit var mViewModel: HomeViewModel

    override fun getDataBindingConfig(): DataBindingConfig {
        // This reads the lateinit mViewModel, so initViewModel must run first.
        return DataBindingConfig(R.layout.activity_coupon, 8, mViewModel)
    }

    override fun initViewModel() {
        mViewModel = getActivityViewModel(HomeViewModel::class.java)
    }

    override fun initView(savedInstanceState: Bundle?) {

    }
}
