/*
 * Profile page that binds MineViewModel and, when a user is logged in, posts UserManager's stored
 * user into userInfoLiveData for the layout to show.
 */
package city.foxshare.venus.ui.page.mine.activity

import android.os.Bundle
import city.foxshare.venus.BR
import city.foxshare.venus.R
import city.foxshare.venus.model.logic.UserManager
import city.foxshare.venus.ui.page.base.MBaseActivity
import city.foxshare.venus.ui.page.mine.MineViewModel
import unnamed.DataBindingConfig

/**
 * 用户个人信息页面
 */
class UserInfoActivity : MBaseActivity() {

    private lateinit var mViewModel: MineViewModel

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_user_info, BR.vm, mViewModel)
    }

    override fun initViewModel() {
        mViewModel = getActivityViewModel(MineViewModel::class.java)
    }

    override fun initView(savedInstanceState: Bundle?) {

        // When no user is logged in nothing is posted, so the LiveData keeps whatever value it
        // already held.
        if (UserManager.isLogin()) {

            mViewModel.userInfoLiveData.postValue(UserManager.getUser())
        }
    }
}
