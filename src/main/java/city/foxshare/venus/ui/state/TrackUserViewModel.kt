/*
 * Loads tracked terminal users for a service id by forwarding it to a new DataRepository on each
 * call. The list arrives only through the callback; trackUsers and loadingFlag are not written
 * here.
 */
package city.foxshare.venus.ui.state

import android.app.Application

import androidx.lifecycle.MutableLiveData

import city.foxshare.venus.data.bean.TrackUserInfo
import city.foxshare.venus.data.http.OnDataCallback
import city.foxshare.venus.data.repository.DataRepository
import city.foxshare.venus.ui.page.base.BaseViewModel

class TrackUserViewModel(application: Application) : BaseViewModel(application) {

    val trackUsers = MutableLiveData<List<TrackUserInfo>>()
    val loadingFlag = MutableLiveData<Boolean>()

    fun loadTerminalList(serviceId: String, onDataCallback: OnDataCallback<List<TrackUserInfo>>) {
        DataRepository(this).terminalList(serviceId, onDataCallback)
    }

}
