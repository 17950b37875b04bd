package city.foxshare.wechathelper

import city.foxshare.wechathelper.listener.OnWeChatAuthLoginListener
import city.foxshare.wechathelper.listener.OnWeChatPaymentListener
import city.foxshare.wechathelper.listener.OnWeChatShareListener

/**
 * The listeners of the request in flight, kept until WeChat's reply reaches the entry activities
 * (wxapi), which report it and clear them.
 */
object WeChatBaseHelper {
    @JvmField
    var mOnWeChatAuthLoginListener: OnWeChatAuthLoginListener? = null

    @JvmField
    var mOnWeChatShareListener: OnWeChatShareListener? = null

    @JvmField
    var mOnWeChatPaymentListener: OnWeChatPaymentListener? = null
}
