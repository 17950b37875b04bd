/*
 * Runs one raise or lower operation on a parking lock through LockController. open or close
 * records the direction and device number, shows a countdown dialog, starts the timer and sends a
 * write command. Every non-null response goes to handleResult, which stops the dialog, timer and
 * controller once the reported status matches the direction. If the timer runs out first, the
 * callback gets a failure message. The context must be an Activity, since the timer and onFinish
 * cast it to one.
 */
package city.foxshare.venus.utils.lock

import android.app.Activity
import android.content.Context
import android.os.CountDownTimer
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import city.foxshare.venus.model.logic.UserManager
import city.foxshare.venus.utils.lock.data.DeviceProtocol
import city.foxshare.venus.utils.lock.data.DeviceResponse

import unnamed.TipLoadingDialog
import unnamed.TipLoadingDialog as TimedTipDialog

/*
* 我方锁车升降锁
* */
class LockSideHelper(private val context: Context, private val callback: LockSideHelper.Callback) {
    /**
     * Number of seconds from the config that is both the countdown length and the dialog's tip
     * time; a non-numeric value throws here, at construction.
     */
    private val orderStartTime = Integer.parseInt(UserManager.config.checkStartOrderTime)
    private val countDownTimer = object : CountDownTimer((orderStartTime * 1000).toLong(), 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Seconds are truncated, so 10400 ms left gives 10 and triggers a status poll; with 30
            // configured the dialog counts down from about 30.
            val s = (millisUntilFinished / 1000).toInt()
            // 最后10秒内每5秒主动查询一次状态
            if (s <= 10) {
                // Polls at 10 and at 5 seconds left, if ticks land on those values.
                if (s % 5 == 0) {
                    status()
                }
            }
            (context as Activity).runOnUiThread {
                dialog.setRemainingTime(s)
            }
        }

        override fun onFinish() {
            (context as Activity).runOnUiThread {

                if (dialog.isShowing) {
                    dialog.g()
                }
            }
            // The failure message depends on the direction last requested.
            callback.onFailure(if (isOpen) "降锁出现异常，请检查设备蓝牙！" else "升锁出现异常，请检查设备蓝牙！")
        }
    }
    /**
     * True while lowering and false while raising; it selects the expected status in handleResult
     * and the failure text in onFinish.
     */
    private var isOpen = false
    private val controller = LockController(context, object : LockController.OnLockStatusListener {
        override fun onChange(response: DeviceResponse?, tr: Throwable?) {
            // Errors and null responses are dropped, so only the timer can end a failed attempt.
            response?.apply {
                handleResult(response = this)
            }
        }
    })

    /**
    锁车
     */
    fun close(deviceNo: String) {
        isOpen = false
        deviceno = deviceNo
        startClose()
    }

    /**
    开锁
     */
    fun open(deviceNo: String) {
        isOpen = true
        deviceno = deviceNo
        startOpen()
    }

    /**
    状态查询
     */
    fun status() {
        // A read command with the same device number; deviceno must already be set by open or
        // close.
        val params = LockParams.newBuilder()
            .setDeviceNo(deviceno)
            .setDeviceMac("")
            .setOType(DeviceProtocol.Type.READ.identity)
            .setDeviceControl(DeviceProtocol.Control.STATUS)
            .setPwd(DeviceProtocol.CONTROL_PWD)
            .setData("")
            .build()
        controller.controlOPenSide(params)
    }

    private fun control(params: LockParams) {
        // The timer starts before the command is sent, so its budget covers the whole round trip.
        countDownTimer.start()
        controller.controlOPenSide(params)
    }

    /**
     * Both are set only by open or close; calling status first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var deviceno: String
    private lateinit var dialog: TimedTipDialog
    private fun startOpen() {
        dialog = TipLoadingDialog.show(context,"降锁中").setTipTime(orderStartTime * 1000).setTipTextTimeVisible(true)
        dialog.refreshView()
        control(createLockParams(TYPE_UNLOCK))
    }

    private fun startClose() {
        dialog = TipLoadingDialog.show(context,"升锁中").setTipTime(orderStartTime * 1000).setTipTextTimeVisible(true)
        dialog.refreshView()
        control(createLockParams(TYPE_LOCK))

    }

    private fun createLockParams(lockTtype: Int): LockParams{
        return LockParams.newBuilder()
            .setDeviceNo(deviceno)
            .setDeviceMac("")
            .setOType(DeviceProtocol.Type.WRITE.identity)
            .setDeviceControl(DeviceProtocol.Control.ACTION_START)
            .setPwd(DeviceProtocol.CONTROL_PWD)
            .setData(lockTtype)
            .build()
    }

    fun handleResult(response: DeviceResponse) {
        // Lowering succeeds on "下位" and raising on "上位"; any other status leaves the timer
        // running.
        if (isOpen && response?.deviceStatus?.deviceStatus == "下位") {
            //降锁成功
            controller.onDestroy()
            dialog.g()
            countDownTimer.cancel()
            callback.onSuccess(response)
            TipLoadingDialog.showTip(this.context, "降锁成功", TipLoadingDialog.TipType.SUCCESS).setTipTime(1000)
        }
        if (isOpen.not() && response?.deviceStatus?.deviceStatus == "上位") {
            //锁车成功
            controller.onDestroy()
            dialog.g()
            countDownTimer.cancel()
            callback.onSuccess(response)
            TipLoadingDialog.showTip(context, "升锁成功", TipLoadingDialog.TipType.SUCCESS).setTipTime(1000)
        }
    }

    fun onDestroy() {
        countDownTimer.cancel()
        controller.onDestroy()
    }

    fun showMessage(msg: String) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }

    companion object {

        /**
         * Sent as the command data by createLockParams.
         */
        const val TYPE_LOCK = 1 // 锁车

        const val TYPE_UNLOCK = 0 // 开锁

    }

    interface Callback {

        fun onSuccess(device: DeviceResponse)

        fun onFailure(msg: String)

    }

}
