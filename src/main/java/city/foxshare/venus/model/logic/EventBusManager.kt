package city.foxshare.venus.model.logic

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import city.foxshare.venus.model.entity.Event

/**
 * The app's one event channel: screens post [Event]s by tag and observe them with their lifecycle.
 * An observer gets only the events posted after it started observing (a screen opened later does
 * not see an event that was meant for the screens open at the time).
 */
object EventBusManager {
    private val events = object : MutableLiveData<Event>() {
        private var posted = 0

        override fun setValue(value: Event) {
            posted++
            super.setValue(value)
        }

        override fun observe(owner: LifecycleOwner, observer: Observer<in Event>) {
            var seen = posted
            super.observe(owner) { event ->
                if (posted > seen) {
                    seen = posted
                    observer.onChanged(event)
                }
            }
        }
    }

    fun post(event: Event) {
        if (Looper.myLooper() == Looper.getMainLooper()) events.setValue(event) else events.postValue(event)
    }

    fun observe(): LiveData<Event> = events
}
