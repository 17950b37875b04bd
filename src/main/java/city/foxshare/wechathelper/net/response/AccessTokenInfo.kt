package city.foxshare.wechathelper.net.response

/** Reply of sns/oauth2/access_token; an error reply carries only errcode and errmsg. */
data class AccessTokenInfo(
    val access_token: String? = null,
    val expires_in: Int = 0,
    val refresh_token: String? = null,
    val openid: String? = null,
    val scope: String? = null,
    val unionid: String? = null,
    val errcode: Int? = null,
    val errmsg: String? = null
) {
    val isSuccess: Boolean
        get() = errcode == null || errcode == 0
}
