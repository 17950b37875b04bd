/*
 * Handles elapsed-second ticks: before checkStartOrderTime2 it updates the countdown and polls the
 * lock, and after it asks whether the car is parked and stops ticking.
 */
package city.foxshare.venus.ui.page.park

import city.foxshare.venus.data.bean.ParkItemInfo
import unnamed.DialogHelper
import unnamed.ValueConsumer

class ParkTimerObserver<T>(val activity: ParkPlaceActivity,
                           val info: ParkItemInfo) : ValueConsumer<Long> {

  override fun accept(elapsedSeconds: Long) {
    if (elapsedSeconds > activity.checkStartOrderTime2) {
      if (activity.dialog.isShown) {
        activity.dialog.hide()
      }

      DialogHelper.show(activity,
        null,
        "您的爱车已停入车位了吗？",
        "已停好",
        ParkedConfirmListener(this),
        "车锁没开",
        LockFailureListener(this))
      activity.disposable.dispose()
    } else {
      // The remaining time comes from the activity's elapsedSeconds field: a limit of 60 with 45
      // elapsed shows 15.
      activity.dialog.setSeconds(activity.checkStartOrderTime2 - activity.elapsedSeconds.toInt())
      activity.runCheckLockStatus(info)
    }
  }
}
