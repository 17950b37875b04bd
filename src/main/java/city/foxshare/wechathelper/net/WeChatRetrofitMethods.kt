/*
 * Each call takes its query parameters as a map and yields an RxJava Observable of the decoded
 * reply. The paths are relative to the Retrofit base URL.
 */
package city.foxshare.wechathelper.net

import city.foxshare.wechathelper.net.response.AccessTokenInfo
import city.foxshare.wechathelper.net.response.WeChatUserInfo
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.QueryMap

/** WeChat's OAuth endpoints that the helper calls. */
interface WeChatRetrofitMethods {
    @GET("sns/oauth2/access_token")
    fun getAccessToken(@QueryMap params: Map<String, String>): Observable<AccessTokenInfo>

    @GET("sns/userinfo")
    fun getWeChatUserInfo(@QueryMap params: Map<String, String>): Observable<WeChatUserInfo>
}
