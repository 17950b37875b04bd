/*
 * Shows the About screen. initViewModel must run before getDataBindingConfig, which binds the
 * activity_setting_about layout to the MineViewModel and to an AboutClickProxy under BR.click, so
 * the layout's click bindings call the proxy's methods. initView fills in the version label. The
 * proxy's handlers open a web page, open the company description screen, ask before dialling, show
 * a toast or launch a WeChat mini program.
 */
package city.foxshare.venus.ui.page.mine.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.TextView

import city.foxshare.venus.BR
import city.foxshare.venus.R
import city.foxshare.wechathelper.utils.MetaUtil
import city.foxshare.venus.ui.page.WebActivity
import city.foxshare.venus.ui.page.base.MBaseActivity
import city.foxshare.venus.ui.page.mine.MineViewModel

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import unnamed.AppUtils
import unnamed.DataBindingConfig
import unnamed.DialogHelper

/**
 * 关于我们
 */
class AboutActivity : MBaseActivity() {

    /**
     * Set in initViewModel and read by getDataBindingConfig, so a call to the latter before the
     * former throws on the lateinit access.
     */
    private lateinit var viewModel: MineViewModel

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_setting_about, 8, viewModel)
            .addBindingParam(BR.click, AboutClickProxy())
    }

    override fun initViewModel() {
        viewModel = getActivityViewModel(MineViewModel::class.java)
    }

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        val tvVersion: TextView = findViewById(R.id.tv_version)
        // Two lines: the app label, then the version name from AppUtils, so a versionName of 2.1.0
        // reads "Version 2.1.0".
        tvVersion.text = "示例应用\nVersion ${AppUtils.getVersionName(this)}"
    }

    inner class AboutClickProxy  {

        fun openWebsite() {
            WebActivity.start(this@AboutActivity, "http://company.example:8088/p_index.html#/index", "示例企业")
        }

        fun openCompanyDesc() {
            startActivity(Intent(this@AboutActivity, CompanyDescActivity::class.java))
        }

        fun callCompany() {
            showDialConfirm("0123-4567890")
        }

        fun showWechatTip() {
            showShortToast("请前往微信搜索关注公众号 示例应用")
        }

        fun openMiniProgram() {
            launchMiniProgram()
        }

    }

    /**
     * Only the positive button acts. It fires ACTION_DIAL with a tel: URI, which opens the dialer
     * with the number filled in instead of placing the call.
     */
    private fun showDialConfirm(phone: String) {
        DialogHelper.showDialog(this, message = "是否拨打：$phone", positiveText = "拨打", positiveListener = { _, _ ->
            val dialIntent = Intent(Intent.ACTION_DIAL)
            dialIntent.data = Uri.parse("tel:$phone")
            startActivity(dialIntent)
        }, negativeText = "取消")
    }

    private fun launchMiniProgram() {
        // Builds the WeChat API client with the app id that MetaUtil reads, then sends one launch
        // request naming the mini program's user name and page path. The result of sendReq is not
        // checked.
        val wxApi = WXAPIFactory.createWXAPI(this, MetaUtil.getWeChatAppId(this))
        val req = WXLaunchMiniProgram.Req()
        req.userName = "YOUR_MINI_PROGRAM_USERNAME"
        req.path = "pages/index/index"
        req.miniprogramType = 0
        wxApi.sendReq(req)
    }

}
