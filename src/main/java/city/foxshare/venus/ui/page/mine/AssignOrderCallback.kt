/*
 * Handles the reply to an order-assignment request for one user and device. Success shows a toast,
 * sets the activity to tab 3 and reloads orders. Failure shows the server message in a dialog
 * whose only button sends "refuse" for the same user and device.
 */
package city.foxshare.venus.ui.page.mine

import android.content.DialogInterface
import city.foxshare.architecture.utils.toast.showToast
import city.foxshare.venus.data.http.OnDataCallback
import unnamed.DialogHelper

internal class AssignOrderCallback(private val activity: MyOrderActivity, private val foxUserId: String,
    private val deviceNo: String) : OnDataCallback<Any> {

    override fun onFail(code: Int, msg: String) {
      DialogHelper.showDialog(activity, message = msg, positive = "确定", positiveListener = AssignRetryListener())
    }

    override fun onSuccess(result: Any?, msg: String?) {
      showToast(activity, "分配订单成功")
      activity.tabIndex = 3
      activity.callLoadOrders()
    }

    private inner class AssignRetryListener : DialogInterface.OnClickListener {
      override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.callUpdateDeviceStatus(foxUserId, deviceNo, "refuse")
      }
    }
  }
