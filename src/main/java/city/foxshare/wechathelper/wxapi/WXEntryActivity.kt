/*
 * Receives the results WeChat sends back after a login authorization or a share, then closes
 * itself. onCreate hands the launching intent to the WeChat API, which calls onResp. onResp sends
 * auth results into an access-token request followed by a user-info request, and share results to
 * the share listener. Both listeners are shared static fields on WeChatBaseHelper and are treated
 * as single-use: each is cleared once its outcome is delivered.
 */
package city.foxshare.wechathelper.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log

import city.foxshare.wechathelper.WeChatBaseHelper
import city.foxshare.wechathelper.net.WeChatHelperRetrofitManager
import city.foxshare.wechathelper.net.response.AccessTokenInfo
import city.foxshare.wechathelper.utils.Logger
import city.foxshare.wechathelper.utils.MetaUtil

import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import io.reactivex.rxkotlin.subscribeBy

/**
 * 微信分享/授权返回
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    companion object {
        private val TAG = WXEntryActivity::class.java.simpleName
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Logger.i(TAG, "onActivityResult($requestCode, $resultCode, $data)")
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // handleIntent parses the WeChat result carried by the launching intent and calls onReq or
        // onResp on this activity.
        WXAPIFactory.createWXAPI(this, MetaUtil.getWeChatAppId(applicationContext), true)
                .handleIntent(intent, this)
        Logger.i(TAG, "onCreate  WeChatAppId = ${MetaUtil.getWeChatAppId(applicationContext)}")
    }

    /**
     * 授权或分享响应
     */
    override fun onResp(resp: BaseResp?) {
        Logger.i(TAG, "onResp($resp)")
        // A null response, or any type other than auth or share, matches no branch and is ignored.
        when (resp?.type) {
            ConstantsAPI.COMMAND_SENDAUTH -> when (resp.errCode) {
                BaseResp.ErrCode.ERR_OK -> {
                    // If the response is not a SendAuth.Resp, code is null and is still sent to
                    // the token request.
                    val authResp = resp as? SendAuth.Resp
                    val code = authResp?.code
                    // Holds the token info seen in filter so the final success callback can pass
                    // token and user info together.
                    var tmp: AccessTokenInfo? = null
                    WeChatHelperRetrofitManager.getAccessToken(MetaUtil.getWeChatAppId(applicationContext), MetaUtil.getWeChatSecret(applicationContext), code)
                            .filter {
                                tmp = it
                                val success = it.isSuccess
                                if (!success) {
                                    WeChatBaseHelper.mOnWeChatAuthLoginListener?.onWeChatAuthLoginError(it.errcode, it.errmsg)
                                    WeChatBaseHelper.mOnWeChatAuthLoginListener = null
                                }
                                success
                            }
                            .flatMap {
                                WeChatHelperRetrofitManager.getWeChatUserInfo(it.access_token, it.openid)
                            }
                            .subscribeBy({
                                Log.e("WeChatBaseHelper", it.toString())
                                WeChatBaseHelper.mOnWeChatAuthLoginListener?.onWeChatAuthLoginError(null, it.message)
                                WeChatBaseHelper.mOnWeChatAuthLoginListener = null
                                it.printStackTrace()
                            }, {
                                // Clearing on completion makes the login listener single-use once
                                // the stream ends.
                                WeChatBaseHelper.mOnWeChatAuthLoginListener = null
                            }, {
                                // The user-info reply can itself report failure even after a valid
                                // token.
                                if (it.isSuccess) {
                                    WeChatBaseHelper.mOnWeChatAuthLoginListener?.onWeChatAuthLoginSuccess(tmp, it)
                                } else {
                                    WeChatBaseHelper.mOnWeChatAuthLoginListener?.onWeChatAuthLoginError(it.errcode, it.errmsg)
                                }
                            })
                }

                BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                    //用户拒绝授权
                    WeChatBaseHelper.mOnWeChatAuthLoginListener?.onWeChatAuthLoginAuthDenied()
                    WeChatBaseHelper.mOnWeChatAuthLoginListener = null
                }

                BaseResp.ErrCode.ERR_USER_CANCEL -> {
                    //用户取消
                    WeChatBaseHelper.mOnWeChatAuthLoginListener?.onWeChatAuthLoginCancel()
                    WeChatBaseHelper.mOnWeChatAuthLoginListener = null
                }

                else -> {
                    WeChatBaseHelper.mOnWeChatAuthLoginListener?.onWeChatAuthLoginError(null, null)
                    WeChatBaseHelper.mOnWeChatAuthLoginListener = null
                }
            }

            ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX -> {
                val sendResp = resp as? SendMessageToWX.Resp
                // A failed cast leaves sendResp null, which falls to the else branch.
                when (sendResp?.errCode) {
                    BaseResp.ErrCode.ERR_OK -> //发送成功
                        WeChatBaseHelper.mOnWeChatShareListener?.onWeChatShareSuccess(sendResp)
                    BaseResp.ErrCode.ERR_SENT_FAILED ->
                        WeChatBaseHelper.mOnWeChatShareListener?.onWeChatShareSentFailed(sendResp)
                    BaseResp.ErrCode.ERR_AUTH_DENIED ->
                        WeChatBaseHelper.mOnWeChatShareListener?.onWeChatShareAuthDenied(sendResp)
                    BaseResp.ErrCode.ERR_USER_CANCEL ->
                        WeChatBaseHelper.mOnWeChatShareListener?.onWeChatShareCancel(sendResp)
                    else ->
                        WeChatBaseHelper.mOnWeChatShareListener?.onWeChatShareError(sendResp)
                }
                // Cleared after every share outcome so a later response cannot reach a listener
                // from an earlier share.
                WeChatBaseHelper.mOnWeChatShareListener = null
            }
        }
    }

    override fun onResume() {
        super.onResume()
        Logger.i(TAG, "onResume()")
        // Finishing on first resume closes this activity right after onCreate has dispatched the
        // intent, so it never stays on screen.
        finish()
    }

    override fun onReq(baseReq: BaseReq?) {
        // Requests coming from WeChat are only logged.
        Logger.i(TAG, "onReq($baseReq)")
    }
}
