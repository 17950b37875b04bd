/*
 * Positive button of the parked-car question. For type Park it creates the order. For any other
 * type it closes the countdown dialog, shows a success tip with tip time 1000 and opens my orders
 * once the tip is dismissed, through UnlockDismissListener.
 */
package city.foxshare.venus.ui.page.nav

import android.content.DialogInterface

import unnamed.TipDialog

class UnlockClickListener(val consumer: ParkTimerConsumer<*>) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        if (consumer.activity.type == "Park") {
            consumer.activity.doCreateOrder(consumer.parkItemInfo)
        } else {
            if (consumer.activity.dialog.isShowing) {
                consumer.activity.dialog.dismiss()
            }
            val unlockTipsDialog = TipDialog.show(consumer.activity, "开锁成功", TipDialog.TipType.SUCCESS)
            unlockTipsDialog.setTipTime(1000)
            unlockTipsDialog.setOnDismissListener(UnlockDismissListener(this))
        }
    }
}
