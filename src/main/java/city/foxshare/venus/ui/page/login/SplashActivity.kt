/*
 * Shows the launch screen, fetches the app configuration and then decides where to go. initView
 * starts loadAppConfig, and either callback routes by UserManager.getFirst(): when it is true the
 * privacy dialog is shown, otherwise openMain runs at once. In the dialog, agreeing stores false
 * through saveFirst and calls openMain, while declining ends the process. highlightLinks builds
 * the dialog text, turning each bracketed policy or agreement title into a clickable span.
 */
package city.foxshare.venus.ui.page.login

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Process
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater

import androidx.core.content.ContextCompat

import city.foxshare.venus.R
import city.foxshare.venus.http.OnDataCallback
import city.foxshare.venus.model.entity.AppConfig
import city.foxshare.venus.model.logic.UserManager
import city.foxshare.venus.model.repository.DataRepository
import city.foxshare.venus.ui.page.MainActivity
import city.foxshare.venus.ui.page.base.MBaseActivity

import com.amap.api.maps.MapsInitializer
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView

import kotlin.system.exitProcess

import unnamed.DataBindingConfig
import unnamed.DialogHelper

/**
 *  启动页
 */
class SplashActivity : MBaseActivity() {

    /**
     * Assigned in initViewModel and read by getDataBindingConfig, so it must be set before the
     * binding is built; being lateinit, reading it earlier throws.
     */
    private lateinit var mViewModel: LoginViewModel

    /**
     * 高亮显示协议
     */
    private fun highlightLinks(text: String): SpannableString {
        val color = ContextCompat.getColor(this, R.color.app_color_orange)
        val backgroundPressedColor = ContextCompat.getColor(this, R.color.app_color_orange_pressed)
        val backgroundCancelColor =
            ContextCompat.getColor(this, R.color.app_theme_color_transparent)
        val linkTextColor = ContextCompat.getColor(this, R.color.app_theme_color_transparent)
        // A new span object is made for each match, because setting the same span instance again
        // on a Spannable moves it to the new range instead of adding a second one.
        val spannableString = SpannableString(text)
        val privacyKeyword = "《隐私政策》"
        var searchIndex = 0
        while (true) {
            // Scans forward from searchIndex for every occurrence; for example, with the
            // six-character title found at index 2, the span covers 2 to 8 and the next search
            // starts at 8. A title written in plain quotes instead of 《》, as in the first
            // paragraph of the dialog text, does not match and stays unlinked.
            val index = text.indexOf(privacyKeyword, searchIndex)
            if (index > -1) {
                val endIndex = index + privacyKeyword.length
                val privacyPolicySpan =
                    PrivacyPolicySpan(
                        color,
                        backgroundPressedColor,
                        backgroundCancelColor,
                        linkTextColor,
                        this,
                        privacyKeyword
                    )
                spannableString.setSpan(
                    privacyPolicySpan,
                    index,
                    endIndex,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                searchIndex = endIndex
            } else {
                break
            }
        }
        // Same scan, restarted at 0 for the agreement title, so both kinds of span can sit on one
        // string.
        val agreementKeyword = "《用户协议》"
        searchIndex = 0
        while (true) {
            val index = text.indexOf(agreementKeyword, searchIndex)
            if (index > -1) {
                val endIndex = index + agreementKeyword.length
                val userAgreementSpan =
                    UserAgreementSpan(
                        color,
                        backgroundPressedColor,
                        backgroundCancelColor,
                        linkTextColor,
                        this,
                        agreementKeyword
                    )
                spannableString.setSpan(
                    userAgreementSpan,
                    index,
                    endIndex,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                searchIndex = endIndex
            } else {
                break
            }
        }
        return spannableString
    }

    /**
     * 显示隐私对话框
     */
    @SuppressLint("InflateParams")
    private fun showPrivacyDialog() {
        val inflate = LayoutInflater.from(this).inflate(R.layout.layout_privacy, null)
        val mTvPrivacy = inflate.findViewById<QMUISpanTouchFixTextView>(R.id.mTvPrivacy)
        // LinkMovementMethod passes touches on to the clickable spans; without it the highlighted
        // titles would not respond.
        mTvPrivacy.movementMethod = LinkMovementMethod.getInstance()
        mTvPrivacy.text = highlightLinks(
            "欢迎使用示例停车！\n" +
                    "\n" +
                    "请您务必审慎阅读、充分理解\"用户协议\"和\"隐私政策\"各条款，包括但不限于：为了更精确的向你展示附近的停车场信息，提供" +
                    "停车服务，我们需要收集你的设备标识符（IMEI、Android ID、Serial）,Mac地址，申请位置权限等。你可以在系统\"设置\"" +
                    "中查看、变更、删除个人信息并管理你的授权。\n" +
                    "\n" +
                    "你可以阅读《隐私政策》和《用户协议》了解详细信息。如您同意以上协议内容，请点击\"同意\"，开始使用我们的产品和服务！"
        )
        // Declining kills this process and exits; only if that throws does it print the error and
        // finish the activity instead.
        DialogHelper
            .showDialog(this,
                title = "",
                view = inflate,
                positiveText = "同意",
                positiveListener = { _, _ ->
                    UserManager.saveFirst(false)
                    openMain()
                },
                negativeText = "暂不使用",
                negativeListener = { _, _ ->
                    try {
                        Process.killProcess(Process.myPid())
                        exitProcess(0)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        finish()
                    }
                }
            )
    }

    fun openMain() {
        // Tells the AMap SDK its privacy notice was shown and accepted before MainActivity starts;
        // finish then drops the splash so Back does not return to it.
        MapsInitializer.updatePrivacyShow(this, true, true)
        MapsInitializer.updatePrivacyAgree(this, true)
        MainActivity.start(this)
        finish()
    }

    /**
     * 拉取应用配置
     */
    private fun loadAppConfig() {
        val dataRepository: DataRepository = DataRepository()
        dataRepository.appConfig(object : OnDataCallback<AppConfig?> {
            override fun onSuccess(data: AppConfig?, message: String?) {
                // A null config is not saved, but routing still continues.
                if (data != null) {
                    UserManager.saveConfig(data)
                }
                if (UserManager.getFirst()) {
                    showPrivacyDialog()
                } else {
                    openMain()
                }
            }

            // On failure nothing is saved and the same routing as on success runs, so a failed
            // request does not keep the app on the splash.
            override fun onFail(code: Int, msg: String) {
                if (UserManager.getFirst()) {
                    showPrivacyDialog()
                } else {
                    openMain()
                }
            }
        })
    }

    override fun initViewModel() {
        mViewModel = getActivityViewModel(LoginViewModel::class.java)
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        // 8: binding variable id of the view model
        return DataBindingConfig(R.layout.activity_splash, 8, mViewModel)
    }

    override fun initView(savedInstanceState: Bundle?) {
        loadAppConfig()
    }
}
