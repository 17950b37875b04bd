/*
 * Serves the login flow by sending each request to a new DataRepository created per call and
 * handing the caller's OnDataCallback straight through. Results and errors arrive only through
 * that callback, and no state is kept between calls.
 */
package city.foxshare.venus.ui.page.login

import androidx.lifecycle.ViewModel
import city.foxshare.venus.http.OnDataCallback
import city.foxshare.venus.model.entity.AppConfig
import city.foxshare.venus.model.entity.UserInfo
import city.foxshare.venus.model.entity.VersionInfo
import city.foxshare.venus.model.repository.DataRepository

/**
 * 登录 ViewModel
 */
class LoginViewModel : ViewModel() {

    /**
     * 检查 App 版本更新
     */
    fun checkVersionUpdate(callback: OnDataCallback<VersionInfo>) {
        DataRepository().versionUpdate(callback)
    }

    /**
     * App 配置
     */
    fun fetchAppConfig(callback: OnDataCallback<AppConfig?>) {
        // The callback is typed for a nullable AppConfig, so a success may carry null and callers
        // must check for it.
        DataRepository().appConfig(callback)
    }

    /**
     * 验证码
     */
    fun verifyCode(params: Map<String, String>, callback: OnDataCallback<Any>) {
        DataRepository().verifyCode(params, callback)
    }

    /**
     * 验证码登录
     */
    fun loginByCode(params: Map<String, String>, code: String, callback: OnDataCallback<UserInfo>) {
        // The code travels as its own argument beside the params map, not inside it; bindPhone
        // passes its code the same way.
        DataRepository().codeLogin(params, code, callback)
    }

    /**
     * 用户信息
     */
    fun fetchUserInfo(params: Map<String, String>, callback: OnDataCallback<UserInfo>) {
        DataRepository().userInfo(params, callback)
    }

    /**
     * 微信登录
     */
    fun loginByWechat(params: Map<String, String>, callback: OnDataCallback<UserInfo>) {
        DataRepository().wechatLogin(params, callback)
    }

    /**
     * 绑定手机号码
     */
    fun bindPhone(params: Map<String, String>, code: String, callback: OnDataCallback<UserInfo>) {
        DataRepository().bindPhone(params, code, callback)
    }

    /**
     * 上传设备 Token
     */
    fun updateDeviceToken(params: Map<String, String>, callback: OnDataCallback<Any>) {
        DataRepository().updateDeviceToken(params, callback)
    }
}
