/*
 * Negative button of the parked-car question; it sends the activity back to doCheckSpot with the
 * same park item, so the spot check runs again.
 */
package city.foxshare.venus.ui.page.nav

import android.content.DialogInterface

class CancelUnlockClickListener(private val consumer: ParkTimerConsumer<*>) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        consumer.activity.doCheckSpot(consumer.parkItemInfo)
    }

}
