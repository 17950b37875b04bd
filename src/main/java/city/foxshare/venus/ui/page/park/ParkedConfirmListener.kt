/*
 * Dialog button handler that creates the order for the observer's parking item.
 */
package city.foxshare.venus.ui.page.park

import android.content.DialogInterface

class ParkedConfirmListener(val observer: ParkTimerObserver<*>) : DialogInterface.OnClickListener {
  override fun onClick(di: DialogInterface, i: Int) {
    observer.activity.runCreateOrder(observer.info)
  }
}
