/*
 * Confirm button of the assignment-failure dialog; it sets the callback's park item and order to
 * status refuse.
 */
package city.foxshare.venus.ui.page.nav

import android.content.DialogInterface

class RefuseClickListener(private val callback: AssignOrderCallback) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        callback.activity.doUpdateStatus(callback.parkItemId,callback.orderId,"refuse")
    }

}
