/*
 * Serves a version-update check: checkVersion builds a repository bound to this view model and
 * passes on the caller's callback, which alone receives the result.
 */
package city.foxshare.venus.ui.state

import android.app.Application

import city.foxshare.venus.data.bean.VersionInfo
import city.foxshare.venus.data.http.OnDataCallback
import city.foxshare.venus.data.repository.DataRepository
import city.foxshare.venus.ui.page.base.BaseViewModel

class AboutViewModel(application: Application) : BaseViewModel(application) {

    /**
     * 检测版本更新
     */
    fun checkVersion(callback: OnDataCallback<VersionInfo>) {
        DataRepository(this).versionUpdate(callback)
    }

}
