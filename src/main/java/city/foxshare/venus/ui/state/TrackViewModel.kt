/*
 * Holds tracking screen state: ObservableBoolean switches for data binding and LiveData text for
 * plate number and status.
 */
package city.foxshare.venus.ui.state

import android.app.Application

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData

import city.foxshare.venus.ui.page.base.BaseViewModel

class TrackViewModel(application: Application) : BaseViewModel(application) {

    var trackEnabled = ObservableBoolean()
    var mapEnabled = ObservableBoolean()
    var plateNumber = MutableLiveData<String>()
    var statusText = MutableLiveData<String>()

}
