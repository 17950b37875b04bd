/*
 * Fetches application configuration: loadAppConfig hands its callback to a new repository bound to
 * this view model, and the config list arrives only through that callback.
 */
package city.foxshare.venus.ui.state

import android.app.Application

import city.foxshare.venus.data.bean.AppConfigInfo
import city.foxshare.venus.data.http.OnDataCallback
import city.foxshare.venus.data.repository.DataRepository
import city.foxshare.venus.ui.page.base.BaseViewModel

class LauncherViewModel(application: Application) : BaseViewModel(application) {

    /**
     * 获取应用配置
     */
    fun loadAppConfig(callback: OnDataCallback<List<AppConfigInfo>>) {
        DataRepository(this).appConfig(callback)
    }

}
