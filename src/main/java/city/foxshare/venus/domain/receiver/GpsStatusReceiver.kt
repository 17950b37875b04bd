/*
 * Listens for location-provider change broadcasts and republishes the current GPS on/off state
 * through AppViewModel under the key isGpsChange.
 */
package city.foxshare.venus.domain.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import city.foxshare.venus.ui.state.AppViewModel

import unnamed.AmapHelper

class GpsStatusReceiver: BroadcastReceiver() {

    private val action = "android.location.PROVIDERS_CHANGED"

    override fun onReceive(context: Context?, intent: Intent?) {
        // Other actions are ignored, and a null context is skipped because the GPS check needs
        // one.
        if (intent?.action == action && context != null) {
            val gpsEnabled = AmapHelper.isGpsEnabled(context)
            AppViewModel.postBoolean("isGpsChange", gpsEnabled)
        }
    }
}
