/*
 * Handles each parsed lock reply. It logs the reply and, when the reported device status matches
 * the direction set by the activity's lockDown, disconnects all BLE devices, which ends the
 * session through onDisConnected.
 */
package city.foxshare.venus.ui.page.home.activity

import city.foxshare.venus.utils.lock.LockResultHandler
import city.foxshare.venus.utils.lock.data.DeviceResponse
import com.clj.fastble.BleManager

internal class ResponseCallback(private val activity: PaySuccessActivity) :
    LockResultHandler.Callback {
    override fun callback(code: Int, response: DeviceResponse?, e: Throwable?) {
        if (response != null) {
            activity.showMessage("数据解析->\n${response}")
            if (activity.lockDown) {
                if (response.deviceStatus?.deviceStatus == "下位") {
                    activity.showMessage("降锁执行结束")
                    BleManager.getInstance().disconnectAllDevice()
                    return
                }
            }
            if (!activity.lockDown) {
                if (response.deviceStatus?.deviceStatus == "上位") {
                    activity.showMessage("升锁执行结束")
                    BleManager.getInstance().disconnectAllDevice()
                }
            }
        } else {
            // On a parse failure only the error message is logged, and the connection stays open.
            activity.showMessage("数据解析->${e?.message}")
        }
    }
}
