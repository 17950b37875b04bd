package city.foxshare.wechathelper.net

import city.foxshare.wechathelper.net.converter.CustomGsonConverterFactory
import city.foxshare.wechathelper.net.response.AccessTokenInfo
import city.foxshare.wechathelper.net.response.WeChatUserInfo
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import unnamed.MainThreadSchedulers
import unnamed.NetClient
import unnamed.ReactiveStream
import unnamed.WorkerSchedulers
import java.util.concurrent.TimeUnit

object WeChatHelperRetrofitManager {
    @Volatile
    private var instance: Retrofit? = null

    private fun createRetrofit(): Retrofit {
        val builder = NetClient.Builder()
        builder.retryOnConnectionFailure(true)
        builder.connectTimeout(15, TimeUnit.SECONDS)
        builder.writeTimeout(15, TimeUnit.SECONDS)
        builder.readTimeout(15, TimeUnit.SECONDS)

        return Retrofit.Builder()
            .baseUrl("https://api.weixin.qq.com/")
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

    fun getAccessToken(appId: String?, secret: String?, code: String?): ReactiveStream<AccessTokenInfo> {
        val data = HashMap<String, String>()
        data["appid"] = appId ?: ""
        data["secret"] = secret ?: ""
        data["code"] = code ?: ""
        data["grant_type"] = "authorization_code"

        return ReactiveStream.just(data)
            .subscribeOn(WorkerSchedulers.io())
            .flatMap<AccessTokenInfo> { param ->
                getRetrofitInstance().create<WeChatRetrofitMethods>(WeChatRetrofitMethods::class.java).getAccessToken(param)
            }
            .observeOn(MainThreadSchedulers.mainThread())
    }

    fun getWeChatUserInfo(accessToken: String?, openId: String?): ReactiveStream<WeChatUserInfo> {
        val data = HashMap<String, String>()
        data["access_token"] = accessToken ?: ""
        data["openid"] = openId ?: ""

        return ReactiveStream.just(data)
            .subscribeOn(WorkerSchedulers.io())
            .flatMap<WeChatUserInfo> { param ->
                getRetrofitInstance().create<WeChatRetrofitMethods>(WeChatRetrofitMethods::class.java).getWeChatUserInfo(param)
            }
            .observeOn(MainThreadSchedulers.mainThread())
    }
}
