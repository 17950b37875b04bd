/*
 * Shows the account and security screen and runs its account-deletion flow. After initViewModel
 * sets the MineViewModel, getDataBindingConfig binds it and an AccountClickProxy to the layout.
 * The proxy's confirm dialog calls logout only from its positive button, and logout sends the
 * logoff request and ends the session on success.
 */
package city.foxshare.venus.ui.page.mine.activity

import android.content.Intent
import android.os.Bundle

import city.foxshare.venus.BR
import city.foxshare.venus.R
import city.foxshare.venus.http.OnDataCallback
import city.foxshare.venus.model.entity.Event
import city.foxshare.venus.model.logic.EventBusManager
import city.foxshare.venus.model.logic.UserManager
import city.foxshare.venus.ui.page.MainActivity
import city.foxshare.venus.ui.page.base.MBaseActivity
import city.foxshare.venus.ui.page.mine.MineViewModel

import unnamed.DataBindingConfig
import unnamed.DialogHelper

/**
 * 账户与安全
 */
class AccountActivity : MBaseActivity() {

    private lateinit var viewModel: MineViewModel

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_setting_account, 8, viewModel)
            .addBindingParam(BR.click, AccountClickProxy())
    }

    override fun initViewModel() {
        viewModel = getActivityViewModel(MineViewModel::class.java)
    }

    override fun initView(savedInstanceState: Bundle?) {

    }

    inner class AccountClickProxy {
        fun showLogoutConfirm() {
            DialogHelper.showDialog(this@AccountActivity, message = "注销账户后你的个人账户信息将会从示例应用中移出，确定要注销当前账号？",
                positiveText = "确认注销", positiveListener = { _, _ ->
                    logout()
                }, negativeText = "取消")
        }

        fun placeholderClick1() {

        }

        fun placeholderClick2() {

        }

        fun placeholderClick3() {

        }
    }

    /**
     * Needs a logged-in user: the id is sent as foxUserId, and a null user or id throws at !!. On
     * success it posts a "logout" event, clears the stored login, opens MainActivity and finishes
     * this screen, so Back does not return here. On failure the server's msg is dropped and a
     * fixed toast is shown.
     */
    private fun logout() {
        val map=HashMap<String,String>()
        map["foxUserId"] = UserManager.getUser()?.id!!
        viewModel.logoff(map, object : OnDataCallback<Any> {
            override fun onSuccess(data: Any?, msg: String?) {
                EventBusManager.post(Event("logout", ""))
                UserManager.clearLogin()
                startActivity(Intent(this@AccountActivity, MainActivity::class.java))
                finish()
            }

            override fun onFail(code: Int, msg: String) {
                showShortToast("注销账户失败，请联系客服人员！")

            }

        })
    }
}
