package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import city.foxshare.venus.model.entity.Event
import city.foxshare.venus.model.logic.EventBusManager
import city.foxshare.wechathelper.WeChatBaseHelper
import city.foxshare.wechathelper.listener.OnWeChatPaymentListener
import city.foxshare.wechathelper.utils.MetaUtil
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Starts a payment and tells the screens how it ended, as `Event("orderPayType", data)`. The code
 * a screen passes comes back in the data, so each screen acts only on its own payments:
 * - WeChat Pay: `"<code>:success"`, or `"<code>:fail"` for a payment that was cancelled, denied
 *   or failed;
 * - Alipay: `"alipay:<code>:fail"`; the screens ask the user whether the payment went through.
 * The event is posted on the main thread after the caller's own code has run.
 */
object PayHelper {

    private val mainHandler = Handler(Looper.getMainLooper())

    /** The code of the WeChat payment that waits for WeChat's answer, or null. */
    private var pendingWeChatCode: Int? = null

    /**
     * Hands WeChat a pay request for [order] (an order number, or the order parameters of a
     * reservation that is made on payment). The prepay fields of the request come from the
     * payment service, which is not part of this build, so WeChat refuses the request and the
     * payment ends as cancelled; an answer WeChat sends back goes through [onWeChatPayResp].
     */
    @JvmStatic
    fun wechatPay(context: Context, order: String, code: Int) {
        val appId = MetaUtil.getWeChatAppId(context)
        val api = WXAPIFactory.createWXAPI(context, appId, true)
        val request = PayReq()
        request.appId = appId
        request.extData = order
        pendingWeChatCode = code
        WeChatBaseHelper.mOnWeChatPaymentListener = object : OnWeChatPaymentListener {
            override fun onWeChatPaymentSuccess() = onWeChatPayResp(BaseResp.ErrCode.ERR_OK)
            override fun onWeChatPaymentCancel() = onWeChatPayResp(BaseResp.ErrCode.ERR_USER_CANCEL)
            override fun onWeChatPaymentAuthDenied() = onWeChatPayResp(BaseResp.ErrCode.ERR_AUTH_DENIED)
            override fun onWeChatPaymentError(errorCode: Int, errorMessage: String?) = onWeChatPayResp(errorCode)
        }
        if (!api.sendReq(request)) onWeChatPayResp(BaseResp.ErrCode.ERR_USER_CANCEL)
    }

    /** WeChat's answer (its `errCode`) to the payment started last; a second answer is ignored. */
    @JvmStatic
    fun onWeChatPayResp(errCode: Int) {
        val code = pendingWeChatCode ?: return
        pendingWeChatCode = null
        post(if (errCode == BaseResp.ErrCode.ERR_OK) "$code:success" else "$code:fail")
    }

    /**
     * Alipay with the order string from the server. The Alipay SDK is not part of this build, so
     * the attempt ends as a cancelled payment.
     */
    @JvmStatic
    fun aliPay(context: Context, orderInfo: String, code: Int) {
        post("alipay:$code:fail")
    }

    private fun post(data: String) {
        mainHandler.post { EventBusManager.post(Event("orderPayType", data)) }
    }
}
