/*
 * Shows the user's wallet balance and handles the withdrawal flow. The view first shows the cached
 * user from UserManager, then asks MineViewModel for fresh user info, saves the result and redraws
 * the amount and the withdraw button. Pull-to-refresh and "refresh" events from EventBusManager
 * run the same reload. A withdrawal goes from the confirm dialog in ClickProxy to WeChat
 * authorization, then a withdraw request with the returned openid, then a reload so the balance on
 * screen changes.
 */
package city.foxshare.venus.ui.page.mine.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View

import city.foxshare.venus.BR
import city.foxshare.venus.R
import city.foxshare.wechathelper.utils.MetaUtil
import city.foxshare.venus.http.OnDataCallback
import city.foxshare.venus.model.entity.Event
import city.foxshare.venus.model.entity.UserInfo
import city.foxshare.venus.model.logic.EventBusManager
import city.foxshare.venus.model.logic.UserManager
import city.foxshare.venus.ui.page.base.MBaseActivity
import city.foxshare.venus.ui.page.mine.MineViewModel
import city.foxshare.wechathelper.WeChatClient
import city.foxshare.wechathelper.listener.OnWeChatAuthLoginListener
import city.foxshare.wechathelper.net.response.AccessTokenInfo
import city.foxshare.wechathelper.net.response.WeChatUserInfo

import java.math.BigDecimal

import kotlinx.android.synthetic.main.activity_wallet.*

import unnamed.DataBindingConfig
import unnamed.DialogHelper
import unnamed.ScreenUtils

class WalletActivity : MBaseActivity() {

    /**
     * getDataBindingConfig reads this, so initViewModel must assign it first.
     */
    private lateinit var mViewModel: MineViewModel

    /**
     * ClickProxy is registered under BR.click, so handlers in the layout call its methods.
     */
    override fun getDataBindingConfig(): DataBindingConfig {
        // 8 is the binding variable id of the view model
        return DataBindingConfig(R.layout.activity_wallet, 8, mViewModel)
                .addBindingParam(BR.click, ClickProxy())
    }

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        // The title bar's text button opens the transaction detail screen.
        mTxtBtn.visibility = View.VISIBLE
        mTxtBtn.text = "交易明细"
        mTxtBtn.setOnClickListener { onDealDetailClick(it) }
        // Shows the cached amount right away, before the network reload; with no cached user the
        // template renders "null".
        mTvMoney.text = "${UserManager.getUser()?.unionBalance}"
        // The button depends on balance, not the displayed unionBalance: a balance of 0.00 gives
        // GONE, 0.01 gives VISIBLE.
        mBtnWithDraw.visibility =
            if (UserManager.getUser()?.balance!! <= BigDecimal(0)) View.GONE else View.VISIBLE
        // Listeners and the refresh layout are set up before the first load, so its callback can
        // stop the spinner.
        observeEvents()
        initRefreshLayout()
        loadUserInfo()
    }

    private fun observeEvents() {
        // The activity is the lifecycle owner of this subscription.
        EventBusManager.observe().observe(this) { event ->
            onRefreshEvent(event)
        }
    }

    private fun onRefreshEvent(event: Event) {
        // Events with any other tag are ignored.
        if ("refresh" == event.tag) {
            loadUserInfo()
            // loadUserInfo is asynchronous, so this redraws from the cache as it stands now; the
            // fetch callback redraws again when fresh data arrives.
            mTvMoney.text = "${UserManager.getUser()?.unionBalance}"
            mBtnWithDraw.visibility =
                if (UserManager.getUser()?.balance!! <= BigDecimal(0)) View.GONE else View.VISIBLE
        }

    }

    fun initRefreshLayout() {
        mRrefreshLayout.setProgressViewOffset(true, -20, ScreenUtils.dp2px(this, 100))
        mRrefreshLayout.setColorSchemeResources(
            R.color.app_theme_color_FF6E00,
            R.color.app_theme_color_FF6E00
        )
        mRrefreshLayout.setOnRefreshListener { onRefresh() }
    }

    private fun onRefresh() {
        loadUserInfo()
    }

    /**
     * Every branch (success, failure, not logged in) sets isRefreshing to false, so a
     * pull-to-refresh spinner always stops.
     */
    private fun loadUserInfo() {
        if (checkLogin()) {
            val param = HashMap<String, String>()
            param["foxUserId"] = UserManager.getUser()?.id!!
            mViewModel.fetchUserInfo(param, object : OnDataCallback<UserInfo> {
                override fun onSuccess(data: UserInfo?, msg: String?) {
                    mRrefreshLayout.isRefreshing = false
                    // A null payload leaves both the cached user and the display unchanged.
                    if (data != null) {
                        // Saved first so the redraw below and later reads of UserManager see the
                        // new balances.
                        UserManager.saveUser(data)
                        mTvMoney.text = "${UserManager.getUser()?.unionBalance}"
                        mBtnWithDraw.visibility =
                            if (UserManager.getUser()?.balance!! <= BigDecimal(0)) View.GONE else View.VISIBLE
                    }
                }

                override fun onFail(code: Int, msg: String) {
                    mRrefreshLayout.isRefreshing = false
                }
            })
        } else {
            mRrefreshLayout.isRefreshing = false
        }
    }

    private fun onDealDetailClick(view: View) {
        startActivity(Intent(this, DealDetailActivity::class.java))
    }

    /**
     * Sends the user id, the WeChat app id from MetaUtil and the authorized openId; success
     * reloads user info so the withdraw button can hide once the balance reaches zero.
     */
    private fun withdrawToWeChat(openId: String) {
        val param = HashMap<String, String>()
        param["foxUserId"] = UserManager.getUser()?.id!!
        param["appId"] = MetaUtil.getWeChatAppId(this)
        param["openId"] = openId
        mViewModel.withdrawWechat(param, object : OnDataCallback<Any> {
            override fun onSuccess(data: Any?, msg: String?) {
                showShortToast("提现成功")
                loadUserInfo()
            }

            override fun onFail(code: Int, msg: String) {
                showShortToast(msg)
            }

        })
    }

    /**
     * Its methods are invoked from the layout through the click binding.
     */
    inner class ClickProxy {
        fun openRecharge() {
            val intent = Intent(this@WalletActivity, RechargeActivity::class.java)
            startActivity(intent)
        }

        /**
         * Shows the same not-yet-available toast as showComingSoonHint.
         */
        fun showComingSoon() {
            showShortToast("该功能未上线，敬请等待！")
        }

        fun openInvoice() {
            val intent = Intent(this@WalletActivity, InvoiceActivity::class.java)
            startActivity(intent)
        }

        fun showComingSoonHint() {
            showShortToast("该功能未上线，敬请等待！")
        }

        /**
         * Builds one line from the withdrawable balance and the gifted balance.
         */
        fun showBalanceDialog() {
            var message = "充值余额（可提现）："
            message = "$message${UserManager.getUser()?.balance}，赠送余额："
            message = "$message${UserManager.getUser()?.givenBalance}"

            DialogHelper.showDialog(this@WalletActivity, "温馨提示", message, "知道了")
        }

        /**
         * Only the positive button's listener leads on to WeChat authorization.
         */
        fun showWithdrawConfirm() {
            DialogHelper.showDialog(this@WalletActivity,
                    message = "确定要提现钱包所有余额？",
                    positiveText = "确定",
                    positiveListener = { _, _ ->
                        onWithdrawConfirmed()
                    },
                    negativeText = "取消")
        }

        private fun onWithdrawConfirmed() {
            startWeChatAuth()
        }
    }

    //weChat授权
    private fun startWeChatAuth() {
        // Every path except success with user info only shows a toast; no withdrawal request is
        // sent.
        WeChatClient.authLogin(object : OnWeChatAuthLoginListener {
            override fun onWeChatAuthLoginStart() {
            }

            override fun onWeChatAuthLoginAuthDenied() {
                showShortToast("微信授权取消")
            }

            override fun onWeChatAuthLoginCancel() {
                showShortToast("微信授权取消")
            }

            override fun onWeChatAuthLoginError(errorCode: Int?, errorMessage: String?) {
                showShortToast("微信授权发生异常:$errorMessage")
            }

            override fun onNotInstall() {
                showShortToast("未安装微信")
            }

            override fun onWeChatAuthLoginSuccess(
                accessTokenBean: AccessTokenInfo?,
                weChatUserInfo: WeChatUserInfo?
            ) {
                if (weChatUserInfo != null) {
                    // A null openid ends the flow silently.
                    weChatUserInfo.openid?.let { withdrawToWeChat(it) }
                } else {
                    showShortToast("微信授权失败")
                }
            }
        })
    }

    /**
     * Uses the activity-scoped instance that getDataBindingConfig binds.
     */
    override fun initViewModel() {
        mViewModel = getActivityViewModel(MineViewModel::class.java)
    }
}
