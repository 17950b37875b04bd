/*
 * Handles the reply to a spot-status check made while the activity's wait dialog is up, for one
 * order and parking item. An "ok" message keeps waiting by starting the unlock timer, leaving the
 * wait dialog open. Every other outcome first closes the wait dialog. "used" offers accept/refuse
 * buttons that report the choice for the item's device. Any other message is shown as the new-spot
 * notice, whose confirm moves to tab 3 and reloads orders. A failure shows the message as a toast.
 */
package city.foxshare.venus.ui.page.mine

import android.content.DialogInterface
import city.foxshare.architecture.utils.toast.showToast
import city.foxshare.venus.data.bean.OrderInfo
import city.foxshare.venus.data.bean.ParkItemInfo
import city.foxshare.venus.data.http.OnDataCallback
import unnamed.DialogHelper

internal class SpotStatusCallback(private val activity: MyOrderActivity, private val orderInfo: OrderInfo,
    private val parkItem: ParkItemInfo) : OnDataCallback<Any> {

    override fun onFail(code: Int, msg: String) {
      // The isShowing check lets this run safely even if the dialog was already closed elsewhere.
      if (activity.waitDialog.isShowing) {
        activity.waitDialog.dismiss()
      }
      showToast(activity, msg)
    }

    override fun onSuccess(result: Any?, msg: String?) {
      when (msg) {
        "ok" -> activity.callStartUnlockTimer(orderInfo, parkItem)
        "used" -> {
          if (activity.waitDialog.isShowing) {
            activity.waitDialog.dismiss()
          }
          DialogHelper.showDialog(activity, message = "您预约的车位已经被占用，是否接受系统为您协调的另外车位？", positive = "接受",
              positiveListener = SpotAcceptListener(), negative = "不接受", negativeListener = SpotRejectListener())
        }
        else -> {
          if (activity.waitDialog.isShowing) {
            activity.waitDialog.dismiss()
          }
          DialogHelper.showDialog(activity, message = "系统已为您找到新车位$msg", positive = "确认", positiveListener = SpotNoticeConfirmListener())
        }
      }
    }

    private inner class SpotAcceptListener : DialogInterface.OnClickListener {
      override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.callUpdateDeviceStatus(orderInfo.foxUserId, parkItem.deviceNo, "accept")
      }
    }

    private inner class SpotRejectListener : DialogInterface.OnClickListener {
      override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.callUpdateDeviceStatus(orderInfo.foxUserId, parkItem.deviceNo, "refuse")
      }
    }

    private inner class SpotNoticeConfirmListener : DialogInterface.OnClickListener {
      override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.tabIndex = 3
        activity.callLoadOrders()
      }
    }
  }
