/*
 * Settings screen whose layout calls the ClickProxy handlers through data binding to open the
 * about, account, notification and legal pages, check for updates and log out. The MineViewModel
 * is assigned in initViewModel and then passed to the binding config with a ClickProxy, so
 * initViewModel has to run first. A manual update check goes through checkUpdate. It either passes
 * the server's VersionInfo to showUpdateDialog, which builds and starts an ApkDownloader, or
 * writes a current-version label. Logout posts an event, clears the stored login and token, and
 * returns to MainActivity.
 */
package city.foxshare.venus.ui.page.mine.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import city.foxshare.venus.BR
import city.foxshare.venus.R
import city.foxshare.venus.http.OnDataCallback
import city.foxshare.venus.model.entity.Event
import city.foxshare.venus.model.entity.VersionInfo
import city.foxshare.venus.model.logic.EventBusManager
import city.foxshare.venus.model.logic.UserManager
import city.foxshare.venus.ui.page.MainActivity
import city.foxshare.venus.ui.page.WebActivity
import city.foxshare.venus.ui.page.base.MBaseActivity
import city.foxshare.venus.ui.page.mine.MineViewModel
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView
import unnamed.AppUtils
import unnamed.DataBindingConfig
import unnamed.DialogHelper
import unnamed.DownloadDialogConfig
import unnamed.ApkDownloader

/**
 * 设置界面
 */
class SettingActivity: MBaseActivity() {

    /**
     * This is lateinit, so reading it before initViewModel assigns it throws
     * UninitializedPropertyAccessException; getDataBindingConfig reads it.
     */
    private lateinit var mViewModel: MineViewModel

    /**
     * Asks the server for the latest version. A newer one opens the update dialog; otherwise the
     * version label says the app is current. A null payload changes nothing on screen; a failure
     * shows its message in a toast.
     */
    private fun checkUpdate() {
        mViewModel.checkVersionUpdate(object : OnDataCallback<VersionInfo> {
            @SuppressLint("SetTextI18n")
            override fun onSuccess(data: VersionInfo?, msg: String?) {

                data?.let {

                    // The two integer version codes are compared directly: a server value of 12
                    // against an installed 11 opens the dialog, while 11 against 11, or any lower
                    // server value, falls through to the label.
                    if (data.version > AppUtils.getVersionCode(this@SettingActivity)) {
                        // 弹出对话框
                        showUpdateDialog(data)
                    } else {
                        // 通过 id 通过 findViewById 获得 QMUIAlphaTextView
                        findViewById<QMUIAlphaTextView>(R.id.mTvVersion).apply {
                            // The label shows the installed version name, not the server's, so it
                            // names what is actually running.
                            text = "已是最新版 V${AppUtils.getVersionName(this@SettingActivity)}"
                        }
                    }
                }
            }

            // A failed check shows its message so the user gets feedback.
            override fun onFail(code: Int, msg: String) {
                showShortToast(msg)
            }
        })
    }

    /**
     * 弹出应用更新对话框
     */
    private fun showUpdateDialog(data: VersionInfo) {
        // The expression !(forceUpdate != 1) is true only when forceUpdate is exactly 1, so a
        // value of 0, 2 or anything else passes false to setForceUpdate. The button and progress
        // colours share one theme colour resource.
        val config = DownloadDialogConfig()
            .setAutoInstall(true)
            .setPositiveColor(ContextCompat.getColor(this, R.color.app_theme_color_FF6E00))
            .setProgressColor(ContextCompat.getColor(this, R.color.app_theme_color_FF6E00))
            .setTextColor(ContextCompat.getColor(this, R.color.app_theme_color_FFFFFF))
            .setShowNotification(true)
            .setForceUpdate(!(data.forceUpdate != 1))
        // The URL, version code, title and description all come from the same VersionInfo, and the
        // APK is always saved under one fixed file name.
        val downloader =
            ApkDownloader.with(this).setFileName("foxshare.apk").setDownloadUrl(data.download)
                .setIcon(R.mipmap.ic_launcher)
                .setDialogConfig(config).setVersionCode(data.version).setTitle(data.name)
                .setDescription(data.remark)
        // Nothing is downloaded or shown until start is called on the fully configured downloader.
        downloader.start()
    }

    /**
     * A fresh instance is handed to the layout as the click variable, so these methods are the
     * layout's handlers. Because the class is inner, each method can start activities from, or
     * finish, the enclosing screen.
     */
    inner class ClickProxy {

        // 打开关于页面
        fun openAbout() {
            startActivity(Intent(this@SettingActivity, AboutActivity::class.java))
        }

        // 手动检查更新
        fun onCheckUpdateClick() {
            checkUpdate()
        }

        // 账号安全
        fun openAccount() {
            // The account page and the notification page both open only when checkLogin returns
            // true; otherwise nothing is started.
            if (checkLogin()) {
                startActivity(Intent(this@SettingActivity, AccountActivity::class.java))
            }
        }

        // 打开消息通知设置页面
        fun openMsgSetting() {
            if (checkLogin()) {
                startActivity(Intent(this@SettingActivity, MsgSettingActivity::class.java))
            }
        }

        // 退出登录确认
        fun showLogoutDialog() {
            // No negative listener is passed, so cancelling runs none of the logout steps. On
            // confirm, the event is posted before the stored login and token are cleared, and
            // finish then removes this settings screen after MainActivity is started.
            DialogHelper.showDialog(
                this@SettingActivity, message = "确定要退出账号？",
                positiveText = "确定", positiveListener = { dialog, which ->

                    EventBusManager.post(Event("logout", ""))

                    // 清除用户在本地存储的token值
                    UserManager.clearLogin()
                    UserManager.clearToken()

                    val intent = Intent(this@SettingActivity, MainActivity::class.java)
                    startActivity(intent)
                    finish()
                }, negativeText = "取消"
            )
        }

        // 打开用户协议页面
        fun openUserAgreement() {
            // Both legal URLs are read from UserManager.config at click time rather than being
            // cached in this screen.
            WebActivity.start(
                this@SettingActivity, UserManager.config.userAgreement, "用户协议"
            )
        }

        // 打开隐私政策页面
        fun openPrivacyPolicy() {
            WebActivity.start(
                this@SettingActivity, UserManager.config.userSecret, "隐私政策"
            )
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        // The layout refers to the view model by the name vm and to the handlers by the name
        // click.
        return DataBindingConfig(R.layout.activity_setting, BR.vm, mViewModel)
            .addBindingParam(BR.click, ClickProxy())
    }

    override fun initViewModel() {
        mViewModel = getActivityViewModel(MineViewModel::class.java)
    }

    override fun initView(savedInstanceState: Bundle?) {

    }
}
