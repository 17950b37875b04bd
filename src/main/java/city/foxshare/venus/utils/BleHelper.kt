/*
 * Watches the system Bluetooth on/off broadcasts and passes only the settled states to a
 * BleStateListener. The receiver is registered as soon as the helper is built, so the owner must
 * call unregisterReceiver to stop the callbacks.
 */
package city.foxshare.venus.utils

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

class BleHelper(private val context: Context, private val callback: BleStateListener) {

    companion object {
        const val ACTION_STATE_CHANGED = BluetoothAdapter.ACTION_STATE_CHANGED
    }

    /**
     * 蓝牙开关状态监听
     */
    interface BleStateListener {
        /**
         * @param enable 蓝牙状态
         */
        fun bleSwitchState(enable: Boolean)
    }

    private val receiver: BroadcastReceiver

    /**
     * This init block must stay above the one that registers: Kotlin runs init blocks in order,
     * and receiver would not yet be set.
     */
    init {
        receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (null != intent && intent.action == ACTION_STATE_CHANGED) {
                    val blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)

                    when (blueState) {
                        // Transitional states are ignored. A missing EXTRA_STATE falls back to 0,
                        // which matches no branch, so only STATE_ON and STATE_OFF reach the
                        // callback.
                        BluetoothAdapter.STATE_TURNING_ON -> {}
                        BluetoothAdapter.STATE_ON -> callback.bleSwitchState(true)
                        BluetoothAdapter.STATE_TURNING_OFF -> {}
                        BluetoothAdapter.STATE_OFF -> callback.bleSwitchState(false)
                    }
                }
            }
        }
    }

    init {
        registerReceiver()
    }

    fun registerReceiver() {
        val intentFilter = IntentFilter()
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        context.registerReceiver(receiver, intentFilter)
    }

    fun unregisterReceiver() {
        context.unregisterReceiver(receiver)
    }

}
