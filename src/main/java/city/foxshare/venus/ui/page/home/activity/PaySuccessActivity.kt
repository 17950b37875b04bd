/*
 * Runs the Bluetooth LE unlock step after payment. It scans for the device whose name matches the
 * deviceNo extra and connects to it. It then turns on notifications and writes one lock command,
 * whose data is 0 when lockDown is true and 1 otherwise. Replies that arrive as notifications are
 * parsed by LockResultHandler and passed to ResponseCallback. If Bluetooth is off, a dialog asks
 * the user to turn it on, and the registered state receiver restarts the whole scan-and-connect
 * flow once the adapter reports STATE_ON. encodeLockParams builds the outgoing hex frame and
 * appends a CRC.
 */
package city.foxshare.venus.ui.page.home.activity

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import city.foxshare.venus.R
import city.foxshare.venus.ui.page.base.MBaseActivity
import city.foxshare.venus.ui.page.home.HomeViewModel
import city.foxshare.venus.utils.lock.LockParams
import city.foxshare.venus.utils.lock.LockResultHandler
import city.foxshare.venus.utils.lock.data.DeviceProtocol
import city.foxshare.venus.utils.lock.utils.CrcUtil
import city.foxshare.venus.utils.lock.utils.HexUtil
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.callback.BleScanAndConnectCallback
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.clj.fastble.scan.BleScanRuleConfig
import java.text.SimpleDateFormat
import java.util.UUID
import unnamed.DataBindingConfig
import unnamed.DialogHelper

class PaySuccessActivity : MBaseActivity() {
    private lateinit var mViewModel: HomeViewModel
    private var deviceNo = ""
    private var bleDevice: BleDevice? = null
    /**
     * Chooses the command data (true sends 0, false sends 1) and which reported status
     * ResponseCallback treats as done. ResponseCallback reads it, so it must stay visible outside
     * the class. Nothing in this file changes it.
     */
    var lockDown = true

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        // onDestroy unregisters this receiver without any check, so registration comes first and
        // happens on every path through initView.
        registerStateReceiver()
        // Throws if the extra is missing. The value becomes the device-name filter of the scan
        // rule.
        deviceNo = intent.getStringExtra("deviceNo")!!
        // When BLE is unsupported nothing happens at all: no scan, no dialog and no message.
        if (BleManager.getInstance().isSupportBle()) {
            if (BleManager.getInstance().isBlueEnable()) {
                scanAndConnectDevice()
            } else {
                // enableBluetooth only asks for the adapter to be turned on. Scanning resumes
                // later from bluetoothStateReceiver when STATE_ON arrives. The negative button
                // does nothing.
                DialogHelper.showDialog(
                    this@PaySuccessActivity,
                    message = "为保证设备在网络不佳的情况下完成开锁，需要打开手机蓝牙连接开锁！",
                    positiveText = "确认打开",
                    positiveListener = { dialog, which ->
                        BleManager.getInstance().enableBluetooth()
                    },
                    negativeText = "暂不使用"
                )
            }
        }
    }

    override fun initViewModel() {
        mViewModel = getActivityViewModel(HomeViewModel::class.java)
    }

    /**
     * Reads the lateinit mViewModel, so initViewModel must already have run; otherwise this
     * throws.
     */
    override fun getDataBindingConfig(): DataBindingConfig {
        //8: 布局中绑定变量的id
        return DataBindingConfig(R.layout.activity_pay_success, 8, mViewModel)
    }

    /**
     * Connections are dropped before the manager is destroyed. The receiver is then removed so
     * that a late STATE_ON cannot start a scan on a destroyed activity.
     */
    override fun onDestroy() {
        BleManager.getInstance().disconnectAllDevice()
        BleManager.getInstance().destroy()
        unregisterReceiver(bluetoothStateReceiver)
        super.onDestroy()
    }

    //开始扫描并连接设备
    private fun scanAndConnectDevice(){
        // Drops any earlier connection, so a restart triggered by the state receiver begins again
        // from scanning.
        BleManager.getInstance().disconnectAllDevice()

        // Only devices that advertise this service UUID and match deviceNo as their name are
        // accepted. The scan gives up after 3000 ms.
        val scanRuleConfig = BleScanRuleConfig.Builder()
            .setServiceUuids(arrayOf(UUID.fromString("0000FFF0-0000-1000-8000-00805F9B34FB")))
            .setDeviceName(true, deviceNo)
            .setAutoConnect(false)
            .setScanTimeOut(3000)
            .build()
        BleManager.getInstance().initScanRule(scanRuleConfig)

        BleManager.getInstance().scanAndConnect(object : BleScanAndConnectCallback() {
            override fun onScanStarted(success: Boolean) {
                showMessage("开始蓝牙扫描...")
            }

            override fun onScanning(bleDevice1: BleDevice?) {
                showMessage("蓝牙扫描中...")
                if (bleDevice1 != null) {
                    // Stops scanning at the first matching device instead of waiting out the 3 s
                    // timeout.
                    BleManager.getInstance().cancelScan()
                }
            }

            override fun onScanFinished(scanResultList: BleDevice?) {
                showMessage("蓝牙扫描结束")
                // A null result means nothing matched within the scan window. There is no retry;
                // the flow only starts again on the next STATE_ON.
                if (scanResultList == null) {
                    showMessage("未发现蓝牙设备")
                }
            }

            override fun onStartConnect() {
                showMessage("蓝牙连接中...")
            }

            override fun onConnectFail(bleDevice1: BleDevice?, exception: BleException?) {
                showMessage("蓝牙连接失败-${exception}")
            }

            override fun onConnectSuccess(
                bleDevice1: BleDevice?,
                gatt: BluetoothGatt?,
                status: Int
            ) {
                showMessage("蓝牙连接成功")
                // Must be set before enableNotify, which dereferences bleDevice with !!.
                bleDevice = bleDevice1
                //连接成功通知锁开锁
                val lockParam = LockParams.Builder()
                    .setOType(DeviceProtocol.Type.WRITE.identity)
                    .setMIdentity(DeviceProtocol.Control.ACTION_START.mIdentity)
                    .setSIdentity(DeviceProtocol.Control.ACTION_START.sIdentity)
                    .setPwd(DeviceProtocol.CONTROL_PWD)
                    .setData(if (lockDown) 0 else 1)
                    .build()
                // Notifications go on first; enableNotify's callbacks then send the command, so
                // the device's reply reaches ResponseCallback.
                enableNotify()
            }

            override fun onDisConnected(
                isActiveDisConnected: Boolean,
                bleDevice1: BleDevice?,
                gatt: BluetoothGatt?,
                status: Int
            ) {
                // The device is held only while a connection is up.
                bleDevice = null
                if (isActiveDisConnected) {
                    showMessage("设备连接断开成功")
                    // The gatt is closed here only after an active disconnect; an unexpected drop
                    // is only logged.
                    gatt?.close()
                } else {
                    showMessage("设备连接中断->Status:$status")
                }
            }
        })
    }

    private fun registerStateReceiver() {
        val filter = IntentFilter()
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        registerReceiver(bluetoothStateReceiver, filter)
    }

    private val bluetoothStateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val action = intent?.action ?: return
            if (action == BluetoothAdapter.ACTION_STATE_CHANGED) {
                // The default of 0 matches none of the listed states, so a broadcast without
                // EXTRA_STATE is ignored.
                when (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)) {
                    BluetoothAdapter.STATE_OFF -> showMessage("蓝牙已关闭")
                    BluetoothAdapter.STATE_TURNING_ON -> showMessage("蓝牙打开中...")
                    BluetoothAdapter.STATE_ON -> {
                        showMessage("蓝牙已打开")
                        // Every time the adapter turns on, the full disconnect, scan and connect
                        // sequence runs again.
                        scanAndConnectDevice()
                    }
                    BluetoothAdapter.STATE_TURNING_OFF -> showMessage("蓝牙关闭中...")
                }
            }
        }
    }

    private fun enableNotify() {
        // Replies are read from characteristic FFF1 of service FFF0. Commands are written to FFF2
        // of the same service in sendLockParams.
        notifyCharacteristic(
            bleDevice!!,
            "0000FFF0-0000-1000-8000-00805F9B34FB",
            "0000FFF1-0000-1000-8000-00805F9B34FB"
        )
    }

    //蓝牙通知
    private fun notifyCharacteristic(
        bleDevice: BleDevice,
        uuid_service: String,
        uuid_notify: String
    ) {
        BleManager.getInstance().notify(
            bleDevice, uuid_service, uuid_notify,
            false,
            object : BleNotifyCallback() {
                override fun onNotifySuccess() {
                    showMessage("蓝牙通知打开成功")
                    //通知成功发送开锁指令
                    val param = LockParams.Builder()
                        .setOType(DeviceProtocol.Type.WRITE.identity)
                        .setMIdentity(DeviceProtocol.Control.ACTION_START.mIdentity)
                        .setSIdentity(DeviceProtocol.Control.ACTION_START.sIdentity)
                        .setPwd(DeviceProtocol.CONTROL_PWD)
                        .setData(if (lockDown) 0 else 1)
                        .build()
                    sendLockParams(param)
                }

                // The command is sent even when notification setup fails. In that case replies may
                // never reach ResponseCallback, so the connection is not closed by it.
                override fun onNotifyFailure(exception: BleException?) {
                    showMessage("蓝牙通知打开失败->${exception?.description}")
                    //通知失败发送开锁指令
                    val param = LockParams.Builder()
                        .setOType(DeviceProtocol.Type.WRITE.identity)
                        .setMIdentity(DeviceProtocol.Control.ACTION_START.mIdentity)
                        .setSIdentity(DeviceProtocol.Control.ACTION_START.sIdentity)
                        .setPwd(DeviceProtocol.CONTROL_PWD)
                        .setData(if (lockDown) 0 else 1)
                        .build()
                    sendLockParams(param)
                }

                @SuppressLint("SetTextI18n")
                override fun onCharacteristicChanged(data: ByteArray?) {
                    showMessage("蓝牙接收数据->\n${HexUtil.encodeHexStr(data)}")
                    if (data != null) {
                        // A new ResponseCallback is made for each notification. It reads lockDown
                        // from this activity when it runs.
                        LockResultHandler.handleResponse(
                            data,
                            ResponseCallback(this@PaySuccessActivity)
                        )
                    }
                }
            }
        )
    }

    //发送开锁指令
    private fun sendLockParams(lockParam: LockParams) {
        writeCharacteristic(
            bleDevice!!,
            "0000FFF0-0000-1000-8000-00805F9B34FB",
            "0000FFF2-0000-1000-8000-00805F9B34FB",
            lockParam
        )
    }

    //蓝牙发送
    private fun writeCharacteristic(
        bleDevice: BleDevice,
        uuid_service: String,
        uuid_write: String,
        lockParam: LockParams
    ) {
        BleManager.getInstance().write(
            bleDevice,
            uuid_service,
            uuid_write,
            HexUtil.hexStrToBytes(encodeLockParams(lockParam))!!,
            object : BleWriteCallback() {
                override fun onWriteSuccess(
                    current: Int,
                    total: Int,
                    justWrite: ByteArray?
                ) {
                    showMessage("发送数据->\n${HexUtil.encodeHexStr(justWrite)}")
                }

                override fun onWriteFailure(exception: BleException?) {
                    showMessage("发送失败->${exception?.description}")
                }
            }
        )
    }

    /**
     * 协议数据打包
     *
     * @return 附带CRC校验的十六进制数据
     */
    fun encodeLockParams(lockParam: LockParams): String {
        // Each field is kept as a hex string. version is written as 2 bytes; oType, mIdentity and
        // sIdentity as 1 byte each; head and pwd at their own width.
        val map = HashMap<String, String>()
        map["head"] = HexUtil.encodeHexStr(lockParam.head) ?: ""
        map["version"] = HexUtil.encodeHexStr(lockParam.version, 2) ?: ""
        map["oType"] = HexUtil.encodeHexStr(lockParam.oType, 1) ?: ""
        map["mIdentity"] = HexUtil.encodeHexStr(lockParam.mIdentity, 1) ?: ""
        map["sIdentity"] = HexUtil.encodeHexStr(lockParam.sIdentity, 1) ?: ""
        map["pwd"] = HexUtil.encodeHexStr(lockParam.pwd) ?: ""
        // An Int is written with dataByteCount bytes in the byte order set by isReverse. A Float
        // uses isReverse only. A String that is already hex goes in as it is, and any other String
        // is hex-encoded first. Any other type leaves the data empty.
        val data = when (val data1 = lockParam.data) {
            is Int -> HexUtil.encodeHexStr(data1, lockParam.dataByteCount, lockParam.isReverse)
            is Float -> HexUtil.encodeHexStr(data1, lockParam.isReverse)
            is String -> {
                if (!HexUtil.isHexNumberRex(data1)) {
                    HexUtil.encodeHexStr(data1)
                } else {
                    data1
                }
            }
            else -> {
                ""
            }
        }
        map["data"] = data ?: ""
        // The length field counts only mIdentity, sIdentity, pwd and data; head, version, oType
        // and the CRC are not counted. For example, 1-byte identities, a 4-byte pwd and 1-byte
        // data give 1+1+4+1 = 7, written in 2 bytes.
        val totalData = map["mIdentity"] + map["sIdentity"] + map["pwd"] + map["data"]
        val totalBytes = HexUtil.hexStrToBytes(totalData)
        // If the payload hex cannot be converted, the length field is left empty and the frame is
        // built without it.
        val len =
            if (totalBytes == null) {
                ""
            } else {
                HexUtil.encodeHexStr(
                    totalBytes.size, 2
                ) ?: ""
            }
        map["length"] = len

        // Frame order: head, version, oType, length, mIdentity, sIdentity, pwd, data. The CRC is
        // appended after these.
        val headData =
            map["head"] + map["version"] + map["oType"] + map["length"] + map["mIdentity"] + map["sIdentity"] + map["pwd"] + map["data"]
        val bytes = HexUtil.hexStrToBytes(headData)!!
        // CRC-CCITT is computed over every byte of the frame so far and appended as 2 bytes of
        // hex.
        val crc = CrcUtil.CCITT(bytes, 0, bytes.size)
        return headData + HexUtil.encodeHexStr(crc, 2)
    }

    @SuppressLint("SetTextI18n")
    fun showMessage(msg: String) {
        // Output goes only to logcat, at error level, under one fixed tag; no view is updated.
        Log.e("handleResponseMsg", msg)
    }

    @SuppressLint("SimpleDateFormat")
    private fun currentTimeString(): String {
        // Formats the current time as hours, minutes and seconds in the device's default time
        // zone.
        return SimpleDateFormat("HH:mm:ss").format(System.currentTimeMillis())
    }
}
