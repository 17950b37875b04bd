/*
 * Handles the order-assignment response for ParkPlaceActivity: success shows a toast and calls
 * openOrderPage(3), while failure shows the message in a dialog whose button marks the order and
 * item as refused.
 */
package city.foxshare.venus.ui.page.park

import city.foxshare.architecture.utils.toast.showToast
import city.foxshare.venus.data.http.OnDataCallback
import unnamed.DialogHelper

class OrderAssignCallback(val activity: ParkPlaceActivity,
                          val orderId: String,
                          val itemId: String) : OnDataCallback<Any> {

  override fun onSuccess(o: Any?, s: String?) {
    activity.showToast("分配订单成功")
    activity.openOrderPage(3)
  }

  override fun onFail(i: Int, msg: String) {
    DialogHelper.show(activity, null,  msg, "确定", RefuseClickListener(this))
  }
}
