/*
 * Dialog button handler that sets the callback's order and item to status "refuse" through its
 * activity.
 */
package city.foxshare.venus.ui.page.park

import android.content.DialogInterface

class RefuseClickListener(
  val callback: OrderAssignCallback,
) : DialogInterface.OnClickListener {
  override fun onClick(dialog: DialogInterface, which: Int) {
    callback.activity.runUpdateStatus(callback.orderId, callback.itemId, "refuse")
  }
}
