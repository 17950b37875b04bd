/*
 * Performs login: login2 forwards the caller's parameter map and callback to a new repository
 * bound to this view model, and the user record comes back through the callback.
 */
package city.foxshare.venus.ui.state

import android.app.Application

import city.foxshare.venus.data.bean.UserInfo
import city.foxshare.venus.data.http.OnDataCallback
import city.foxshare.venus.data.repository.DataRepository
import city.foxshare.venus.ui.page.base.BaseViewModel

class LoginViewModel(application: Application) : BaseViewModel(application) {

    /**
     * 登录
     */
    fun login2(params: Map<String, String>, callback: OnDataCallback<UserInfo>) {
        DataRepository(this).login(params, callback)
    }

}
