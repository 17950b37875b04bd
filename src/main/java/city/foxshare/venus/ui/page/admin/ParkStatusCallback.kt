/*
 * Reports a geomagnetic sensor reading to AdminParkItemActivity, where "0" means no car and any
 * other value means a car. isOn chooses between a toast and showDiciStatus, and a failure toasts
 * the server message.
 */
package city.foxshare.venus.ui.page.admin

import city.foxshare.venus.http.OnDataCallback

/**
 * 查询地磁状态的回调
 */
class ParkStatusCallback(
    private val isOn: Boolean,
    private val activity: AdminParkItemActivity
) : OnDataCallback<String> {
    override fun onSuccess(obj: String?, msg: String?) {
        if (isOn) {
            activity.showShortToast("地磁当前状态：${if (obj == "0") "无车" else "有车"}")
        } else {
            // Null reaches the error toast only in this branch; with isOn, null is not "0" and
            // shows as a car.
            if (obj == null) {
                activity.showShortToast("刷新地磁状态出错了请联系管理员")
            } else {
                activity.showDiciStatus(if (obj == "0") "无车" else "有车")
            }
        }
    }

    override fun onFail(code: Int, msg: String) {
        activity.showShortToast(msg)
    }
}
