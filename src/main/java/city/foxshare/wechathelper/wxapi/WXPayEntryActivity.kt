/*
 * Receives the WeChat SDK's payment callback, maps its result code to one call on the payment
 * listener held in WeChatBaseHelper, and then clears that listener. onCreate builds an SDK API
 * object with the app id read by MetaUtil and hands it the launching intent, naming this activity
 * as the handler for onReq and onResp. onResume finishes the activity, so it only stays up long
 * enough to pass the result on.
 */
package city.foxshare.wechathelper.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import city.foxshare.wechathelper.WeChatBaseHelper
import city.foxshare.wechathelper.utils.Logger
import city.foxshare.wechathelper.utils.MetaUtil
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    companion object {
        private val TAG = WXPayEntryActivity::class.java.simpleName
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Logger.i(TAG,"onActivityResult($requestCode, $resultCode, $data)")
        super.onActivityResult(requestCode, resultCode, data)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val api = WXAPIFactory.createWXAPI(this, MetaUtil.getWeChatAppId(applicationContext), true)
        // Passing this as the handler routes the parsed request or response to onReq or onResp
        // below.
        api.handleIntent(intent, this)

        Logger.i(TAG,"onCreate WeChatAppId = ${MetaUtil.getWeChatAppId(applicationContext)}")
    }

    override fun onReq(req: BaseReq?) {
        Logger.i(TAG,"onReq($req)")
    }

    override fun onResp(resp: BaseResp?) {
        Logger.i(TAG,"onResp($resp)")
        if (resp != null) {
            val type = resp.type
            // Only payment responses reach the listener; any other response type is just logged.
            if (type == ConstantsAPI.COMMAND_PAY_BY_WX) {
                val errCode = resp.errCode
                // For example, errCode -2 calls onWeChatPaymentCancel, and a code such as -1 falls
                // to the else branch, which also passes errStr to onWeChatPaymentError.
                when(errCode) {
                    0 -> {//支付成功
                        WeChatBaseHelper.mOnWeChatPaymentListener?.onWeChatPaymentSuccess()
                    }
                    -2 -> WeChatBaseHelper.mOnWeChatPaymentListener?.onWeChatPaymentCancel()//支付取消
                    -4 -> WeChatBaseHelper.mOnWeChatPaymentListener?.onWeChatPaymentAuthDenied()//认证被否决
                    else -> {
                        val errStr = resp.errStr
                        Logger.i(TAG,"errCode = $errCode  errStr = $errStr")
                        WeChatBaseHelper.mOnWeChatPaymentListener?.onWeChatPaymentError(errCode, errStr)
                    }
                }
                // The listener is dropped after any payment result, so a caller must set it again
                // before each payment or later results are silently ignored.
                WeChatBaseHelper.mOnWeChatPaymentListener = null
            }
        }
    }

    public override fun onResume() {
        super.onResume()
        Logger.i(TAG,"onResume")
        // Finishing on resume keeps this activity from staying in the back stack.
        finish()
    }
}
