/*
 * User notes screen that builds a fixed list of guide entries, each with a title and a URL from
 * UserManager.config, and publishes it through the shared MineViewModel. The layout receives a
 * UserGuideAdapter whose click listener opens the tapped entry's URL in WebActivity, using the
 * entry's name as the page title. initView starts the load once each time the screen is created.
 */
package city.foxshare.venus.ui.page.mine.activity

import android.os.Bundle
import city.foxshare.venus.BR
import city.foxshare.venus.R
import city.foxshare.venus.model.entity.UserGuideInfo
import city.foxshare.venus.model.logic.UserManager
import city.foxshare.venus.ui.adapter.UserGuideAdapter
import city.foxshare.venus.ui.page.WebActivity
import city.foxshare.venus.ui.page.base.MBaseActivity
import city.foxshare.venus.ui.page.mine.MineViewModel
import unnamed.DataBindingConfig

/**
 * 用户须知界面
 */
class UserGuideActivity : MBaseActivity() {

    private lateinit var mViewModel: MineViewModel

    /**
     * 加载用户须知的条目
     */
    private fun loadGuides() {

        // The five entries keep this order. The list is rebuilt on every call, so it reads the
        // config values as they stand at that moment.
        val userGuides = listOf(
            UserGuideInfo("车主", UserManager.config.userSecret),
            UserGuideInfo("业主", UserManager.config.userSecret),
            UserGuideInfo("计费规则", UserManager.config.userSecret),
            UserGuideInfo("超时服务规则", UserManager.config.userSecret),
            UserGuideInfo("用户违规处理", UserManager.config.userSecret)
        )
        // postValue lets the list be published from any thread. Observers receive a copy rather
        // than the local list.
        mViewModel.userGuidesLiveData.postValue(userGuides.toMutableList())
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_user_guide,
            BR.vm,
            mViewModel)
            .addBindingParam(BR.adapter, UserGuideAdapter(
                this,
                object : UserGuideAdapter.OnGuideClickListener {
                    override fun onGuideClick(item: UserGuideInfo) {

                        // The entry's name doubles as the page title, so the web page carries the
                        // same heading as the row that was tapped.
                        WebActivity.start(this@UserGuideActivity, item.url, item.name)
                    }
                }
            ))
    }

    override fun initViewModel() {
        mViewModel = getActivityViewModel(MineViewModel::class.java)
    }

    override fun initView(savedInstanceState: Bundle?) {

        loadGuides()
    }
}
