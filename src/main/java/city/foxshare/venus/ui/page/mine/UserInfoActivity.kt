/*
 * Shows the signed-in user's profile through the data-bound MineViewModel and lets them save a new
 * phone number. onCreate seeds userInfo from the session so the layout can fill its fields. The
 * submit button sends the user id and phone to the view model's update call, and a successful
 * update posts a change flag through AppViewModel.
 */
package city.foxshare.venus.ui.page.mine

import android.os.Bundle

import city.foxshare.architecture.ui.page.BaseActivity
import city.foxshare.architecture.utils.toast.showToast
import city.foxshare.venus.R
import city.foxshare.venus.data.http.OnDataCallback
import city.foxshare.venus.ui.state.AppViewModel
import city.foxshare.venus.ui.state.MineViewModel

import kotlinx.android.synthetic.main.activity_userinfo.*

import unnamed.AppSession
import unnamed.DataBindingConfig

class UserInfoActivity : BaseActivity() {

    private lateinit var mineViewModel: MineViewModel

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_userinfo, 5, mineViewModel)
    }

    override fun initViewModel() {
        mineViewModel = getActivityViewModel(MineViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
        // When logged out this is skipped and userInfo stays unset. postValue delivers the value
        // to observers on a later main-thread pass.
        if (AppSession.isLogin()) mineViewModel.userInfo.postValue(AppSession.getUserInfo())
    }

    private fun setupViews() {
        toolbar.title = "我的信息"
        toolbar.setNavigationOnClickListener { onBackPressed() }
        btn_submit.setOnClickListener {
            when {
                // Only an empty phone field is rejected, and the text is not checked further.
                et_phone.text.toString().isEmpty() -> {
                    showToast(this, "还未设置手机号")
                }
                else -> updateUserInfo()
            }
        }
    }

    private fun updateUserInfo() {
        val params: MutableMap<String, String> = HashMap()
        // The !! throws if no user info is stored. The empty-phone check does not guard against
        // that.
        params["id"] = AppSession.getUserInfo()?.id!!
        params["phone"] = et_phone.text.toString()
        mineViewModel.updateUserInfo(params, object : OnDataCallback<Any?> {
            override fun onSuccess(data: Any?, msg: String?) {
                showToast(this@UserInfoActivity, "信息更新成功")
                // Posts true under isUserInfoChange for AppViewModel observers. Unlike the
                // recharge screen, this one stays open.
                AppViewModel.postBoolean("isUserInfoChange", true)
            }

            override fun onFail(code: Int, msg: String) {
                showToast(this@UserInfoActivity, msg)
            }
        })
    }
}
