/*
 * Watches location-provider change broadcasts and tells a GpsStateListener whether location is
 * available. The receiver is registered during construction and stays registered until the owner
 * calls unregisterReceiver.
 */
package city.foxshare.venus.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager

class GpsHelper(private val context: Context, private val callback: GpsStateListener) {

    companion object {
        const val ACTION_PROVIDERS_CHANGED = LocationManager.PROVIDERS_CHANGED_ACTION
    }

    /**
     * GPS开关状态监听
     */
    interface GpsStateListener {
        /**
         * @param isOpen gps状态
         */
        fun onStateChanged(isOpen: Boolean)
    }

    private val receiver: BroadcastReceiver

    /**
     * This block must come before the registering init block, because init blocks run in order and
     * the receiver has to exist first.
     */
    init {
        receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (null != intent && intent.action == ACTION_PROVIDERS_CHANGED) {
                    // The broadcast carries no on/off value, so each change re-queries the
                    // providers through the helper's own context. Repeated broadcasts can report
                    // the same state again.
                    callback.onStateChanged(isGpsEnabled(context = this@GpsHelper.context))
                }
            }
        }
    }

    init {
        registerReceiver()
    }

    /**
     * Returns true when either the GPS or the network provider is enabled, so network-only
     * location counts as open.
     */
    fun isGpsEnabled(context: Context): Boolean {
        val locationManager: LocationManager = context.applicationContext
            .getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gps: Boolean = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val network: Boolean = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        return gps || network
    }

    fun registerReceiver() {
        val intentFilter = IntentFilter()
        intentFilter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION)
        context.registerReceiver(receiver, intentFilter)
    }

    fun unregisterReceiver() {
        context.unregisterReceiver(receiver)
    }


}
