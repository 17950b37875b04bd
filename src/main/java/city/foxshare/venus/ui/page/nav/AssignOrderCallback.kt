/*
 * Handles the reply to an order-assignment request: success shows a toast and opens my orders with
 * 3, while failure shows the error text in a dialog whose confirm button refuses the order through
 * RefuseClickListener.
 */
package city.foxshare.venus.ui.page.nav

import city.foxshare.architecture.utils.toast.toast
import city.foxshare.venus.data.http.OnDataCallback

import unnamed.DialogHelper

class AssignOrderCallback(val activity: NavParkItemActivity, val parkItemId : String, val orderId : String) : OnDataCallback<Any> {

    override fun onSuccess(data: Any?, msg: String?) {
        activity.toast("分配订单成功")
        activity.doOpenMyOrder(3)
    }

    override fun onFail(errCode: Int, errMsg: String) {
        DialogHelper.showDialog(activity, message = errMsg, positiveText = "确定", positiveListener = RefuseClickListener(this))
    }

}
