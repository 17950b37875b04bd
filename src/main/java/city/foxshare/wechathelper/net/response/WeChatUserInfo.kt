package city.foxshare.wechathelper.net.response

/** Reply of sns/userinfo; an error reply carries only errcode and errmsg. */
data class WeChatUserInfo(
    val openid: String? = null,
    val nickname: String? = null,
    val headimgurl: String? = null,
    val unionid: String? = null,
    val errcode: Int? = null,
    val errmsg: String? = null
) {
    val isSuccess: Boolean
        get() = errcode == null || errcode == 0
}
