package city.foxshare.venus.model.logic

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import city.foxshare.venus.model.entity.Event

/**
 * The app's one event channel: screens post [Event]s by tag and observe them with their lifecycle.
 */
object EventBusManager {
    private val events = MutableLiveData<Event>()

    fun post(event: Event) {
        if (Looper.myLooper() == Looper.getMainLooper()) events.value = event else events.postValue(event)
    }

    fun observe(): LiveData<Event> = events
}
