/*
 * Login screen offering phone-code login and WeChat authorization login, both gated by the
 * agreement checkbox in loginByType. The code flow signs the phone number, requests a code and
 * locks the code button for 60 s with countDownTimer. Phone login saves the returned user and
 * posts a "login" Event carrying it. WeChat login first runs WeChatClient.authLogin, then sends
 * the WeChat profile to the server. If the saved user has no phone, it opens BindPhoneActivity
 * before finishing. buildAgreementText turns the two agreement titles in the consent text into
 * tappable spans that open the documents.
 */
package city.foxshare.venus.ui.page.login

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod

import androidx.core.content.ContextCompat

import city.foxshare.venus.R
import city.foxshare.wechathelper.utils.MetaUtil
import city.foxshare.venus.app.FoxShareApp
import city.foxshare.venus.http.OnDataCallback
import city.foxshare.venus.model.entity.Event
import city.foxshare.venus.model.entity.UserInfo
import city.foxshare.venus.model.logic.EventBusManager
import city.foxshare.venus.model.logic.UserManager
import city.foxshare.venus.ui.page.base.MBaseActivity
import city.foxshare.wechathelper.WeChatClient
import city.foxshare.wechathelper.listener.OnWeChatAuthLoginListener
import city.foxshare.wechathelper.net.response.AccessTokenInfo
import city.foxshare.wechathelper.net.response.WeChatUserInfo

import java.util.HashMap

import kotlinx.android.synthetic.main.activity_login.*

import unnamed.DataBindingConfig
import unnamed.MD5Util

class LoginActivity : MBaseActivity() {

    private lateinit var viewModel: LoginViewModel
    /**
     * 点击事件代理类
     */
    inner class LoginClickProxy {
        /**
         * 用户同意协议后登录
         *
         */
        fun onLogin() {
            // The main button goes through the same agreement check as the quick-login buttons.
            loginByType(codeLoginType)
        }

        /**
         * 获取验证码, 需要校验手机号
         */
        fun onSendCode() {
            sendVerifyCode()
        }

    }

    override fun getDataBindingConfig(): DataBindingConfig {
        // 布局变量 id：8 绑定 ViewModel，2 绑定点击代理
        return DataBindingConfig(R.layout.activity_login, 8, viewModel)
                .addBindingParam(2, LoginClickProxy())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelled so the pending countdown cannot update mTvCode after destruction.
        countDownTimer.cancel()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 用户登录协议
        mTvAgree.movementMethod = LinkMovementMethod.getInstance()
        // LinkMovementMethod is set first so the TextView passes taps on to the spans built below.
        mTvAgree.text = buildAgreementText("已阅读并同意《青橙出行用户协议》和《青橙出行隐私协议》")
        // 阿里/微信快捷登录
        mAli.setOnClickListener { loginByType(quickLoginType) }
        mWechat.setOnClickListener { loginByType(wechatLoginType) }
    }

    override fun initViewModel() {
        viewModel = getActivityViewModel(LoginViewModel::class.java)
    }

    companion object {
        /**
         * These values are only compared against each other in loginByType, so they just need to
         * be distinct.
         */
        const val codeLoginType = 101
        // 微信授权登录
        const val wechatLoginType = 102
        // 阿里快捷登录
        const val quickLoginType = 103

        /**
         * The context must be an Activity for the transition cast; the cast runs after
         * startActivity has already been called.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, LoginActivity::class.java))
            (context as Activity).overridePendingTransition(R.anim.in_activity, R.anim.out_activity)
        }

    }


    /**
     * 验证码计时器
     */
    var countDownTimer = object : CountDownTimer(60000, 1000) {

        /**
         * 结束
         */
        override fun onFinish() {
            mTvCode.isEnabled = true
            mTvCode.text = "获取验证码"
        }

        /**
         * 计时中
         */
        @SuppressLint("SetTextI18n")
        override fun onTick(millisUntilFinished: Long) {
            // The whole seconds left, rounded down: 4 700 ms shows "4s".
            mTvCode.text = "${millisUntilFinished / 1000}s"
        }

    }

    /**
     * 手机号登录操作
     *
     */
    private fun loginWithPhone() {
        val phone = mEtPhone.text.toString()
        val code = mEtCode.text.toString()
        // Phone and code are checked in that order, so an empty phone is reported even if the code
        // is empty too.
        if (phone.isEmpty()) {
            showShortToast("手机号不能为空")
            return
        }
        if (code.isEmpty()) {
            showShortToast("验证码不能为空")
            return
        }
        val params: HashMap<String, String> = HashMap()
        params["phone"] = phone
        params["code"] = code
        // The code is passed both inside params and as a separate argument to loginByCode.
        viewModel.loginByCode(params, code, object : OnDataCallback<UserInfo> {
            override fun onSuccess(data: UserInfo?, message: String?) {
                // A success with null data does nothing, and the screen stays open.
                if (data != null) {
                    showShortToast("登录成功")
                    UserManager.saveUser(data)
                    // Unlike the "refresh" event from BindPhoneActivity, this event carries the
                    // logged-in UserInfo as its payload.
                    EventBusManager.post(Event("login", data))
                    finish()
                }
            }

            override fun onFail(code: Int, msg: String) {
                showShortToast(msg)
            }

        })
    }

    /**
     * 解析协议文本
     *
     */
    private fun buildAgreementText(text: String): SpannableString {
        // The normal and pressed backgrounds use the same transparent color, so a press changes
        // only the text color.
        val normalColor = ContextCompat.getColor(this, R.color.app_color_orange)
        val pressedColor = ContextCompat.getColor(this, R.color.app_color_orange_pressed)
        val normalBgColor = ContextCompat.getColor(this, R.color.app_theme_color_transparent)
        val pressedBgColor = ContextCompat.getColor(this, R.color.app_theme_color_transparent)

        // For the given consent text, "已阅读并同意" takes 6 chars, so the user agreement spans [6,16).
        // "和" sits at 16, and the privacy title spans [17,27).
        val spannableText = SpannableString(text)
        // 用户协议
        var fromIndex = 0
        // Each match moves fromIndex past its end, so the search continues after it and the loop
        // ends once indexOf returns -1.
        while (true) {
            val indexOf = text.indexOf("《青橙出行用户协议》", fromIndex, false)
            if (indexOf > -1) {
                fromIndex = indexOf + "《青橙出行用户协议》".length
                // SPAN_INCLUSIVE_EXCLUSIVE makes text inserted at the span's start join the span,
                // while text inserted at its end does not.
                spannableText.setSpan(UserAgreementSpan(normalColor, pressedColor, normalBgColor, pressedBgColor, this, "《青橙出行用户协议》"),
                        indexOf, fromIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            } else {
                break
            }
        }
        // 隐私协议
        fromIndex = 0
        while (true) {
            val indexOf = text.indexOf("《青橙出行隐私协议》", fromIndex, false)
            if (indexOf > -1) {
                fromIndex = indexOf + "《青橙出行用户协议》".length
                spannableText.setSpan(PrivacyPolicySpan(normalColor, pressedColor, normalBgColor, pressedBgColor, this, "《青橙出行隐私协议》"),
                        indexOf, fromIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            } else {
                break
            }
        }
        return spannableText
    }

    private fun sendVerifyCode() {
        val phone = mEtPhone.text.toString()
        if (phone.isEmpty()) {
            showShortToast("手机号不能为空")
            return
        }
        val params: HashMap<String, String> = HashMap()
        params["phoneNumber"] = phone
        // Signed the same way as in BindPhoneActivity: MD5 of salt + "&" + phone.
        params["sign"] = MD5Util.encode("${FoxShareApp.signSalt()}&$phone")
        viewModel.verifyCode(params, object : OnDataCallback<Any> {
            override fun onSuccess(data: Any?, message: String?) {
                showShortToast("验证码已发送")
                mTvCode.isEnabled = false
                countDownTimer.start()
            }

            override fun onFail(code: Int, msg: String) {
                showShortToast(msg)
            }

        })
    }

    /**
     * 微信登录
     *
     */
    private fun loginWithWeChat(info: WeChatUserInfo) {
        val params: HashMap<String, String> = HashMap()
        params["appId"] = MetaUtil.getWeChatAppId(this)
        // Nullable WeChat fields are added only when present, so missing values are left out of
        // the request rather than sent as null.
        info.headimgurl?.let { params["heardUrl"] = it }
        info.unionid?.let { params["unionId"] = it }
        info.openid?.let { params["openId"] = it }
        info.nickname?.let { params["userName"] = it }
        viewModel.loginByWechat(params, object : OnDataCallback<UserInfo> {

            override fun onSuccess(data: UserInfo?, message: String?) {
                if (data != null) {
                    showShortToast("登录成功")
                    UserManager.saveUser(data)
                    EventBusManager.post(Event("login", data))
                    // Checked after saveUser. A user without a phone is sent to BindPhoneActivity
                    // with the returned UserInfo, which supplies the id and unionId that binding
                    // needs.
                    if (!UserManager.isHasPhone) {
                        BindPhoneActivity.start(this@LoginActivity, data)
                    }
                    // Finishes in both cases, so backing out of the binding screen does not return
                    // here.
                    finish()
                }
            }

            override fun onFail(code: Int, msg: String) {
                showShortToast(msg)
            }

        })
    }

    private fun loginByType(type: Int) {
        // This guard runs before every login type, including the WeChat authorization.
        if (!mCbAgree.isChecked) {
            showShortToast("同意协议条款才可以登录")
            return
        }
        // A type matching none of the constants falls through with no action.
        when (type) {
            codeLoginType -> {
                loginWithPhone()
            }

            wechatLoginType -> {
                startWeChatAuth()
            }

            quickLoginType -> {
                loginWithPhone()
            }

        }
    }

    private fun startWeChatAuth() {
        // Only a success that includes a WeChat user profile continues to server login. Denial and
        // cancellation show the same toast.
        WeChatClient.authLogin(object : OnWeChatAuthLoginListener {
            override fun onNotInstall() {
                showShortToast("未安装微信")
            }

            override fun onWeChatAuthLoginAuthDenied() {
                showShortToast("微信授权取消")
            }

            override fun onWeChatAuthLoginCancel() {
                showShortToast("微信授权取消")
            }

            override fun onWeChatAuthLoginError(errorCode: Int?, errorMessage: String?) {
                // Null code or message are printed as "null" in the toast.
                showShortToast("微信授权发生异常$errorCode:$errorMessage")
            }

            override fun onWeChatAuthLoginStart() {
                showShortToast("微信登录中...")
            }

            override fun onWeChatAuthLoginSuccess(accessTokenInfo: AccessTokenInfo?, userInfo: WeChatUserInfo?) {
                if (userInfo != null) {
                    // The access token is not used; only the profile fields are forwarded.
                    loginWithWeChat(userInfo)
                } else {
                    showShortToast("微信授权失败")
                }
            }

        })
    }
}
