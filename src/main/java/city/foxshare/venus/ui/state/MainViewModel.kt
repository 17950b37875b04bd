/*
 * Groups four separate server calls: paying orders, updating the device push token, fetching the
 * user record and checking for a new version. Each method creates its own repository bound to this
 * view model and forwards the map and callback unchanged.
 */
package city.foxshare.venus.ui.state

import android.app.Application

import androidx.lifecycle.MutableLiveData

import city.foxshare.venus.data.bean.OrderInfo
import city.foxshare.venus.data.bean.UserInfo
import city.foxshare.venus.data.bean.VersionInfo
import city.foxshare.venus.data.http.OnDataCallback
import city.foxshare.venus.data.repository.DataRepository
import city.foxshare.venus.ui.page.base.BaseViewModel

class MainViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Public loading flag. No method here sets it, so any holder may post to it.
     */
    val loading = MutableLiveData<Boolean>()

    /**
     * 订单付款
     */
    fun payOrder(params: Map<String, String>, callback: OnDataCallback<List<OrderInfo>>) {
        // Payment replies with a list of orders rather than a single record.
        DataRepository(this).orderPay(params, callback)
    }

    /**
     * 更新设备推送标识
     */
    fun updateDeviceToken(params: Map<String, String>, callback: OnDataCallback<Any>) {
        DataRepository(this).updateDeviceToken(params, callback)
    }

    /**
     * 获取用户信息
     */
    fun loadUserInfo(params: Map<String, String>, callback: OnDataCallback<UserInfo>) {
        DataRepository(this).userInfo(params, callback)
    }

    /**
     * 检测版本更新
     */
    fun checkVersion(callback: OnDataCallback<VersionInfo>) {
        DataRepository(this).versionUpdate(callback)
    }

}
