/*
 * Builds one shared Retrofit client on first use and exposes two calls that turn plain arguments
 * into query maps and return the responses as RxJava Observables. Each call wraps its map in an
 * Observable and issues the request inside flatMap, so the network work runs on an io thread.
 * Results are then delivered on the Android main thread.
 */
package city.foxshare.wechathelper.net

import city.foxshare.wechathelper.net.converter.CustomGsonConverterFactory
import city.foxshare.wechathelper.net.response.AccessTokenInfo
import city.foxshare.wechathelper.net.response.WeChatUserInfo
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import java.util.concurrent.TimeUnit

object WeChatHelperRetrofitManager {
    /**
     * Volatile makes the write done under the lock visible to threads that read the field without
     * taking the lock.
     */
    @Volatile
    private var instance: Retrofit? = null

    private fun createRetrofit(): Retrofit {
        val builder = OkHttpClient.Builder()
        // Failed connections are retried, and connect, write and read each give up after 15
        // seconds.
        builder.retryOnConnectionFailure(true)
        builder.connectTimeout(15, TimeUnit.SECONDS)
        builder.writeTimeout(15, TimeUnit.SECONDS)
        builder.readTimeout(15, TimeUnit.SECONDS)

        return Retrofit.Builder()
            .baseUrl(System.getProperty("venus.wechatApiUrl", "https://api.weixin.qq.com/"))
            .client(builder.build())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(CustomGsonConverterFactory.create())
            .build()
    }

    // Lazily creates the shared Retrofit instance (double-checked locking).
    @JvmStatic
    fun getRetrofitInstance(): Retrofit {
        if (instance == null) {
            synchronized(this) {
                if (instance == null) {
                    instance = createRetrofit()
                }
            }
        }
        return instance!!
    }

    fun getAccessToken(appId: String?, secret: String?, code: String?): Observable<AccessTokenInfo> {
        // Null arguments are sent as empty strings, and grant_type is always authorization_code.
        val data = HashMap<String, String>()
        data["appid"] = appId ?: ""
        data["secret"] = secret ?: ""
        data["code"] = code ?: ""
        data["grant_type"] = "authorization_code"

        return Observable.just(data)
            .subscribeOn(Schedulers.io())
            .flatMap<AccessTokenInfo> { param ->
                getRetrofitInstance().create<WeChatRetrofitMethods>(WeChatRetrofitMethods::class.java).getAccessToken(param)
            }
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getWeChatUserInfo(accessToken: String?, openId: String?): Observable<WeChatUserInfo> {
        // Null arguments are sent as empty strings, and the request follows the same
        // io-then-main-thread path as getAccessToken.
        val data = HashMap<String, String>()
        data["access_token"] = accessToken ?: ""
        data["openid"] = openId ?: ""

        return Observable.just(data)
            .subscribeOn(Schedulers.io())
            .flatMap<WeChatUserInfo> { param ->
                getRetrofitInstance().create<WeChatRetrofitMethods>(WeChatRetrofitMethods::class.java).getWeChatUserInfo(param)
            }
            .observeOn(AndroidSchedulers.mainThread())
    }
}
