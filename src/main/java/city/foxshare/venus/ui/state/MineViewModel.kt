/*
 * Reads and updates the user profile through two repository calls. Each call uses a new repository
 * bound to this view model and passes on the caller's map and callback.
 */
package city.foxshare.venus.ui.state

import android.app.Application

import androidx.lifecycle.MutableLiveData

import city.foxshare.venus.data.bean.UserInfo
import city.foxshare.venus.data.http.OnDataCallback
import city.foxshare.venus.data.repository.DataRepository
import city.foxshare.venus.ui.page.base.BaseViewModel

class MineViewModel(application: Application) : BaseViewModel(application) {

    /**
     * loadUserInfo does not fill this field; its result goes only to the callback.
     */
    val userInfo = MutableLiveData<UserInfo>()

    /**
     * 获取用户信息
     */
    fun loadUserInfo(params: Map<String, String>, callback: OnDataCallback<UserInfo>) {
        DataRepository(this).userInfo(params, callback)
    }

    /**
     * 更新用户信息
     */
    fun updateUserInfo(params: Map<String, String>, callback: OnDataCallback<Any>) {
        DataRepository(this).userInfoUpdate(params, callback)
    }

}
