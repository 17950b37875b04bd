/*
 * Dialog button handler that re-runs the reserved-spot check for the observer's parking item.
 */
package city.foxshare.venus.ui.page.park

import android.content.DialogInterface

class LockFailureListener(val observer: ParkTimerObserver<*>) : DialogInterface.OnClickListener {
  override fun onClick(di: DialogInterface, i: Int) {
    observer.activity.runCheckReservedSpot(observer.info)
  }
}
