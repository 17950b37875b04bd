package unnamed

import android.content.Context
import android.location.LocationManager

/** The other version's map helper: whether the device's GPS provider is on. */
object AmapHelper {
    @JvmStatic
    fun isGpsEnabled(context: Context): Boolean {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }
}
