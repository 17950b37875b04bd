/*
 * Binds a phone number to the account that start() passes in as the "userInfo" extra. Sending a
 * code posts the phone number with an MD5 signature. When that succeeds, the code button is
 * disabled and countDownTimer counts down 60 s before enabling it again. Submitting sends the
 * phone, the code and the passed user's id and unionId. A non-null result is saved through
 * UserManager, a "refresh" Event is posted and the screen closes. onDestroy cancels the timer so
 * it stops touching the views.
 */
package city.foxshare.venus.ui.page.login

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer

import city.foxshare.venus.R
import city.foxshare.venus.app.FoxShareApp
import city.foxshare.venus.http.OnDataCallback
import city.foxshare.venus.model.entity.Event
import city.foxshare.venus.model.entity.UserInfo
import city.foxshare.venus.model.logic.EventBusManager
import city.foxshare.venus.model.logic.UserManager
import city.foxshare.venus.ui.page.base.MBaseActivity

import java.util.HashMap

import kotlinx.android.synthetic.main.activity_bind_phone.*

import unnamed.DataBindingConfig
import unnamed.MD5Util

class BindPhoneActivity : MBaseActivity() {

    private lateinit var viewModel: LoginViewModel
    /**
     * Null when the activity was started without the extra; submitBind then validates the inputs
     * but sends nothing.
     */
    private var userInfo: UserInfo? = null
    /**
     * 点击事件代理类
     */
    inner class BindPhoneClickProxy {

        fun onSubmit() {
            submitBind()
        }

        fun onSendCode() {
            sendVerifyCode()
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        // 布局变量 id：8 绑定 ViewModel，2 绑定点击代理
        return DataBindingConfig(R.layout.activity_bind_phone, 8, viewModel)
            .addBindingParam(2, BindPhoneClickProxy())
    }

    override fun onDestroy() {
        super.onDestroy()
        // A running CountDownTimer keeps firing after the activity is gone, so it is cancelled
        // here to stop onTick/onFinish from writing to mTvCode.
        countDownTimer.cancel()
    }

    override fun initViewModel() {
        viewModel = getActivityViewModel(LoginViewModel::class.java)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Reads back the Parcelable that start() stored under the same "userInfo" key.
        userInfo = intent.getParcelableExtra("userInfo")
    }

    /**
     * 60 000 ms in total with a tick every 1 000 ms. Only onFinish re-enables mTvCode, so the
     * button stays locked for the whole minute.
     */
    var countDownTimer = object : CountDownTimer(60000, 1000) {
        override fun onFinish() {
            mTvCode.isEnabled = true
            mTvCode.text = "获取验证码"
        }

        @SuppressLint("SetTextI18n")
        override fun onTick(millisUntilFinished: Long) {
            // Integer division rounds down: 42 700 ms left shows "42s".
            mTvCode.text = "${millisUntilFinished / 1000}s"
        }

    }

    private fun submitBind() {
        val phone = mEtPhone.text.toString()
        val code = mEtCode.text.toString()
        // Only emptiness is checked; the server decides whether the number and code are valid.
        if (phone.isEmpty()) {
            showShortToast("手机号不能为空")
            return
        }
        if (code.isEmpty()) {
            showShortToast("验证码不能为空")
            return
        }
        // Copied to a local val so the smart cast to non-null holds for the property read below.
        val info = userInfo
        if (info != null) {
            val params = HashMap<String, String>()
            params["phone"] = phone
            params["code"] = code
            params["foxUserId"] = info.id
            params["unionId"] = info.unionId!!
            viewModel.bindPhone(params, code, object : OnDataCallback<UserInfo> {
                override fun onSuccess(data: UserInfo?, message: String?) {
                    // A success callback with null data leaves the screen open and shows no
                    // message.
                    if (data != null) {
                        showShortToast("绑定手机成功")
                        UserManager.saveUser(data)
                        EventBusManager.post(Event("refresh", ""))
                        finish()
                    }
                }

                override fun onFail(code: Int, msg: String) {
                    showShortToast(msg)
                }

            })
        }

    }

    private fun sendVerifyCode() {
        val phone = mEtPhone.text.toString()
        if (phone.isEmpty()) {
            showShortToast("手机号不能为空")
            return
        }
        val params: HashMap<String, String> = HashMap()
        params["phoneNumber"] = phone
        // The signature is the MD5 of the app salt, "&" and the phone, e.g. salt + "&13800000000".
        params["sign"] = MD5Util.encode("${FoxShareApp.signSalt()}&$phone")
        viewModel.verifyCode(params, object : OnDataCallback<Any> {
            override fun onSuccess(data: Any?, message: String?) {
                // The button is disabled only once the server accepts the request, so a failed
                // send leaves it usable at once.
                mTvCode.isEnabled = false
                showShortToast("验证码已发送")
                countDownTimer.start()
            }

            override fun onFail(code: Int, msg: String) {
                showShortToast(msg)
            }

        })
    }

    companion object {
        /**
         * userInfo may be null, which the receiving screen tolerates by skipping submission.
         */
        fun start(context: Context, userInfo: UserInfo?) {
            val intent = Intent(context, BindPhoneActivity::class.java)
            intent.putExtra("userInfo", userInfo)
            context.startActivity(intent)
        }
    }

}
