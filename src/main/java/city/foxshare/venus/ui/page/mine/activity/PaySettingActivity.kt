/*
 * Binds activity_pay_setting to HomeViewModel and sets up nothing further in initView, so the
 * layout and its bindings alone shape this payment settings screen.
 */
package city.foxshare.venus.ui.page.mine.activity

import android.os.Bundle

import city.foxshare.venus.R
import city.foxshare.venus.ui.page.base.MBaseActivity
import city.foxshare.venus.ui.page.home.HomeViewModel

import unnamed.DataBindingConfig

/**
 * 描述：缴费设置页
 */
class PaySettingActivity : MBaseActivity() {
    private lateinit var mViewModel: HomeViewModel

    override fun getDataBindingConfig(): DataBindingConfig {
        // 8: binding variable id of the view model
        return DataBindingConfig(R.layout.activity_pay_setting, 8, mViewModel)
    }

    override fun initViewModel() {
        // getDataBindingConfig reads this lateinit property, so it must be assigned before the
        // config is built, or Kotlin throws.
        mViewModel = getActivityViewModel(HomeViewModel::class.java)
    }

    override fun initView(savedInstanceState: Bundle?) {

    }
}
