/*
 * Binds the activity-scoped HomeViewModel into the activity_msg layout and sets up nothing else,
 * since initView is empty.
 */
package city.foxshare.venus.ui.page.home.activity

import android.os.Bundle
import city.foxshare.venus.R
import city.foxshare.venus.ui.page.base.MBaseActivity
import city.foxshare.venus.ui.page.home.HomeViewModel
import unnamed.DataBindingConfig

class ReverseNavActivity : MBaseActivity() {

    private lateinit var viewModel: HomeViewModel

    override fun getDataBindingConfig(): DataBindingConfig {
        // 8 为布局中 viewModel 的绑定变量 id
        return DataBindingConfig(
            R.layout.activity_msg, 8, viewModel
        )
    }


    override fun initViewModel() {
        // Must run before getDataBindingConfig, which reads the lateinit viewModel.
        viewModel = getActivityViewModel(HomeViewModel::class.java)
    }

    override fun initView(savedInstanceState: Bundle?) {

    }


}
