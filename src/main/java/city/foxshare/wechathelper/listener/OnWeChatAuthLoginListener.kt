/*
 * onNotInstall is called alone, with no start. Otherwise onWeChatAuthLoginStart comes before the
 * request is sent, and the other callbacks report the reply later.
 */
package city.foxshare.wechathelper.listener

import city.foxshare.wechathelper.net.response.AccessTokenInfo
import city.foxshare.wechathelper.net.response.WeChatUserInfo

/** Outcome of a WeChat sign-in started by WeChatClient.authLogin. */
interface OnWeChatAuthLoginListener {
    fun onNotInstall()

    fun onWeChatAuthLoginStart()

    fun onWeChatAuthLoginSuccess(accessTokenInfo: AccessTokenInfo?, userInfo: WeChatUserInfo?)

    fun onWeChatAuthLoginCancel()

    fun onWeChatAuthLoginAuthDenied()

    fun onWeChatAuthLoginError(errorCode: Int?, errorMessage: String?)
}
