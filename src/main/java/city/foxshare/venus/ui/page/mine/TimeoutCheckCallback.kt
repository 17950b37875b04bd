/*
 * Receives elapsed-second ticks for one order and parking item and decides whether to keep
 * retrying the lock or ask the user. While the tick is at or below the activity's checkStartTime,
 * it updates the wait dialog countdown and calls callOpenLock again. Once past that value, it
 * closes the wait dialog, asks whether the car is parked, and disposes the activity's subscription
 * so no further ticks arrive.
 */
package city.foxshare.venus.ui.page.mine

import android.content.DialogInterface
import city.foxshare.venus.data.bean.OrderInfo
import city.foxshare.venus.data.bean.ParkItemInfo
import unnamed.DialogHelper
import unnamed.ValueConsumer

internal class TimeoutCheckCallback(private val activity: MyOrderActivity, private val orderInfo: OrderInfo,
    private val parkItem: ParkItemInfo) : ValueConsumer<Long> {

    override fun accept(sec: Long) {
      // With checkStartTime 30, tick 30 still retries and tick 31 asks the user.
      if (sec > activity.checkStartTime) {
        if (activity.waitDialog.isShowing) {
          activity.waitDialog.dismiss()
        }
        DialogHelper.showDialog(activity, message = "您的爱车已停入车位了吗？", positive = "已停好",
            positiveListener = ParkedConfirmListener(), negative = "车锁没开", negativeListener = ParkedCancelListener())
        activity.disposable.dispose()
      } else {
        activity.waitDialog.updateCountdown(activity.checkStartTime - activity.elapsedSeconds.toInt())
        activity.callOpenLock(orderInfo, parkItem)
      }
    }

    private inner class ParkedConfirmListener : DialogInterface.OnClickListener {
      override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.tabIndex = 3
        activity.callLoadOrders()
      }
    }

    private inner class ParkedCancelListener : DialogInterface.OnClickListener {
      override fun onClick(dialog: DialogInterface?, which: Int) {
        // Choosing that the lock did not open asks the activity to request the unlock again.
        activity.callRequestUnlock(orderInfo, parkItem)
      }
    }
  }
