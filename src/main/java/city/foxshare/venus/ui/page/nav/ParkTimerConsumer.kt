/*
 * Receives countdown ticks for NavParkItemActivity. Until a tick passes startOrderTime, it
 * refreshes the remaining time and the lock status. After that it swaps the countdown dialog for
 * the parked-car question and disposes the timer so no further ticks arrive.
 */
package city.foxshare.venus.ui.page.nav

import city.foxshare.venus.data.bean.ParkItemInfo

import unnamed.DialogHelper
import unnamed.ValueConsumer

class ParkTimerConsumer<T>(val activity: NavParkItemActivity, val parkItemInfo: ParkItemInfo) : ValueConsumer<Long> {
    override fun accept(t: Long) {
        if (t > activity.startOrderTime) {
            if (activity.dialog.isShowing) {
                activity.dialog.dismiss()
            }
            DialogHelper.showDialog(activity, message = "您的爱车已停入车位了吗？", positiveText = "已停好", positiveListener = UnlockClickListener(this), negativeText = "车锁没开", negativeListener = CancelUnlockClickListener(this))
            activity.disposable.dispose()
        } else {
            // Example: with startOrderTime 60 and elapsedSeconds 15, the dialog shows 45
            // remaining.
            activity.dialog.setRemainingTime(activity.startOrderTime
                    - activity.elapsedSeconds.toInt())
            activity.doHandleLockStatus(parkItemInfo)
        }
    }

}
