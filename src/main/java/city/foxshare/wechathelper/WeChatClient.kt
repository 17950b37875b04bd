/*
 * Checks that WeChat is installed, stores the caller's listener in WeChatBaseHelper, signals the
 * start, and then hands a request to the SDK. Call init first: api is lateinit, so using it before
 * init throws.
 */
package city.foxshare.wechathelper

import android.content.Context
import android.graphics.Bitmap
import city.foxshare.wechathelper.enums.Scene
import city.foxshare.wechathelper.listener.OnWeChatAuthLoginListener
import city.foxshare.wechathelper.listener.OnWeChatShareListener
import city.foxshare.wechathelper.utils.BitmapUtil
import city.foxshare.wechathelper.utils.MetaUtil
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Sign-in and sharing through WeChat. [init] registers the app id read from the manifest; WeChat's
 * replies come back through the wxapi entry activities to the listeners kept in [WeChatBaseHelper].
 */
object WeChatClient {
    private lateinit var api: IWXAPI
    private var loggable = false

    @JvmStatic
    fun init(context: Context, loggable: Boolean = false) {
        // An app id missing from the manifest arrives as an empty string, not as an error.
        val appId = MetaUtil.getWeChatAppId(context)
        api = WXAPIFactory.createWXAPI(context.applicationContext, appId, true)
        api.registerApp(appId)
        this.loggable = loggable
    }

    @JvmStatic
    fun isLoggable() = loggable

    @JvmStatic
    fun authLogin(listener: OnWeChatAuthLoginListener) {
        // When WeChat is missing, onNotInstall is the only callback: no listener is stored and no
        // start is signalled.
        if (!api.isWXAppInstalled) {
            listener.onNotInstall()
            return
        }
        // This is stored before sending and replaces any earlier sign-in listener, so only the
        // latest request's listener gets the reply.
        WeChatBaseHelper.mOnWeChatAuthLoginListener = listener
        listener.onWeChatAuthLoginStart()
        api.sendReq(SendAuth.Req().apply {
            scope = "snsapi_userinfo"
            state = System.currentTimeMillis().toString()
        })
    }

    @JvmStatic
    fun shareImage(bitmap: Bitmap, scene: Scene, listener: OnWeChatShareListener) {
        if (!api.isWXAppInstalled) {
            listener.onNotInstall()
            return
        }
        WeChatBaseHelper.mOnWeChatShareListener = listener
        listener.onWeChatShareStart()
        // The thumbnail is 150 px wide and keeps the aspect ratio, so 600x900 becomes 150x225.
        // coerceAtLeast(1) keeps a zero width from dividing by zero.
        val thumb = Bitmap.createScaledBitmap(bitmap, 150, 150 * bitmap.height / bitmap.width.coerceAtLeast(1), true)
        api.sendReq(SendMessageToWX.Req().apply {
            transaction = "img" + System.currentTimeMillis()
            message = WXMediaMessage(WXImageObject(bitmap)).apply {
                thumbData = BitmapUtil.bitmapToByteArray(thumb, true)
            }
            this.scene = scene.type
        })
    }
}
