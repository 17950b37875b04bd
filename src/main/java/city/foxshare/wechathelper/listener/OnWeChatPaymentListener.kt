package city.foxshare.wechathelper.listener

/** Outcome of a WeChat Pay request, reported by WXPayEntryActivity. */
interface OnWeChatPaymentListener {
    fun onWeChatPaymentSuccess()

    fun onWeChatPaymentCancel()

    fun onWeChatPaymentAuthDenied()

    fun onWeChatPaymentError(errorCode: Int, errorMessage: String?)
}
