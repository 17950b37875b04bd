/*
 * Posts a locPermission event after either permission outcome; the method receiving the denied
 * list first stores each denied permission through UserManager.
 */
package city.foxshare.venus.ui.page.home

import android.util.Log
import city.foxshare.venus.model.entity.Event
import city.foxshare.venus.model.logic.EventBusManager
import city.foxshare.venus.model.logic.UserManager
import unnamed.qa2

/**
 * 定位权限回调。
 */
class LocationPermissionCallback : qa2 {

    override fun b(granted: MutableList<String>, all: Boolean) {
        EventBusManager.post(Event("locPermission", ""))
    }

    override fun a(denied: MutableList<String>, never: Boolean) {
        Log.e("noPermission", denied.toString())
        // Each denied permission is saved with true before the event is posted, so listeners that
        // read the stored status find it already written.
        denied.forEach {
            UserManager.savePermissionStatus(it, true)
        }
        EventBusManager.post(Event("locPermission", ""))
    }
}
