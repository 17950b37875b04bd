/*
 * When WeChat is missing, onNotInstall is called alone. Otherwise onWeChatShareStart comes before
 * sending, and the other callbacks carry WeChat's response, which is typed nullable.
 */
package city.foxshare.wechathelper.listener

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX

/** Outcome of a share started by WeChatClient. */
interface OnWeChatShareListener {
    fun onNotInstall()

    fun onWeChatShareStart()

    fun onWeChatShareSuccess(resp: SendMessageToWX.Resp?)

    fun onWeChatShareCancel(resp: SendMessageToWX.Resp?)

    fun onWeChatShareAuthDenied(resp: SendMessageToWX.Resp?)

    fun onWeChatShareSentFailed(resp: SendMessageToWX.Resp?)

    fun onWeChatShareError(resp: SendMessageToWX.Resp?)
}
