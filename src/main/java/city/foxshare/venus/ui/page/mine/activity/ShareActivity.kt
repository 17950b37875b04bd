/*
 * Share page that, when the share button is tapped, decodes a bundled image and sends it to the
 * WeChat timeline through WeChatClient. initView sets a transparent status bar with light icons
 * and wires up the button, and the view model is bound only as vm. A toast appears only on a
 * successful share or when WeChat is not installed; the other callbacks have empty bodies.
 */
package city.foxshare.venus.ui.page.mine.activity

import android.graphics.BitmapFactory
import android.os.Bundle
import city.foxshare.venus.BR
import city.foxshare.venus.R
import city.foxshare.venus.ui.page.base.MBaseActivity
import city.foxshare.venus.ui.page.mine.MineViewModel
import city.foxshare.wechathelper.WeChatClient
import city.foxshare.wechathelper.enums.Scene
import city.foxshare.wechathelper.listener.OnWeChatShareListener
import com.gyf.immersionbar.ImmersionBar
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import unnamed.DataBindingConfig

/**
 * 分享
 */
class ShareActivity : MBaseActivity() {

    private lateinit var mViewModel: MineViewModel

    private fun shareToWeChat() {
        // The image is decoded from resources again on each tap; it is not kept between shares.
        val bitmap = BitmapFactory.decodeResource(resources, R.mipmap.ic_mine_share)
        // Scene.Timeline picks the timeline as the share target.
        WeChatClient.shareImage(bitmap, Scene.Timeline, object : OnWeChatShareListener {
            override fun onWeChatShareSuccess(resp: SendMessageToWX.Resp?) {
                showShortToast("分享成功")
            }

            override fun onWeChatShareStart() {

            }

            override fun onWeChatShareError(resp: SendMessageToWX.Resp?) {

            }

            override fun onWeChatShareCancel(resp: SendMessageToWX.Resp?) {

            }

            override fun onWeChatShareAuthDenied(resp: SendMessageToWX.Resp?) {

            }

            override fun onWeChatShareSentFailed(resp: SendMessageToWX.Resp?) {

            }

            // This toast is the only feedback given when WeChat is missing.
            override fun onNotInstall() {
                showShortToast("微信未安装")
            }

        })
    }

    /**
     * 获取数据绑定
     */
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_share,
            BR.vm,
            mViewModel)
    }

    override fun initViewModel() {
        mViewModel = getActivityViewModel(MineViewModel::class.java)
    }

    /**
     * statusBarDarkFont(false) keeps the status-bar icons light over the transparent bar colour.
     */
    override fun initView(savedInstanceState: Bundle?) {

        // 设置沉浸式状态栏
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .statusBarColor(R.color.app_theme_color_transparent)
            .init()

        // 设置分享按钮被单击后的点击事件回调
        findViewById<QMUIAlphaImageButton>(R.id.mBtnShare).setOnClickListener {
            shareToWeChat()
        }
    }
}
