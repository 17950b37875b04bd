/*
 * Drives a lock over Bluetooth LE from an admin screen and logs each step with a timestamp in a
 * text view. A click on the command list sets the mode flags and the start time, then scans for
 * the device and connects to it. Once connected, the code turns on notifications, and on success
 * writes one command frame. Every notification is parsed by LockResultHandler into
 * ResponseCallback. That callback can resend the stored command, and it disconnects once the
 * reported status matches the chosen direction. The fields device, orderMode, downLock,
 * pendingParams and startTime are shared across these callbacks, and device must be set by a
 * successful connect before any notify or write uses it.
 */
package city.foxshare.venus.ui.page.admin

import android.annotation.SuppressLint
import android.bluetooth.BluetoothGatt
import android.os.Bundle
import android.widget.TextView
import city.foxshare.venus.R
import city.foxshare.venus.ui.adapter.CmdAdapter
import city.foxshare.venus.ui.page.base.MBaseActivity
import city.foxshare.venus.utils.lock.LockParams
import city.foxshare.venus.utils.lock.LockResultHandler
import city.foxshare.venus.utils.lock.data.DeviceProtocol
import city.foxshare.venus.utils.lock.data.DeviceResponse
import city.foxshare.venus.utils.lock.utils.CrcUtil
import city.foxshare.venus.utils.lock.utils.HexUtil
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.callback.BleScanAndConnectCallback
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.clj.fastble.scan.BleScanRuleConfig
import com.google.android.material.floatingactionbutton.FloatingActionButton
import java.text.SimpleDateFormat
import java.util.UUID
import unnamed.DataBindingConfig

class AdminBleTestActivity : MBaseActivity() {
    /**
     * Assigned in initViewModel, and getDataBindingConfig reads it, so reading it before that
     * assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var mViewModel: AdminViewModel

    /**
     * Set in onConnectSuccess and cleared in onDisConnected; enableDefaultNotify and sendParams
     * dereference it with !!, so they throw while no device is connected.
     */
    private var device: BleDevice? = null

    /**
     * orderMode chooses the ORDER_COMPLY frame over ACTION_START; downLock chooses the data value
     * or preset payload, and which reported status ends the run.
     */
    var orderMode = false
    var downLock = false
    private var deviceNo = ""
    /**
     * Holds the last command given to sendParams, so ResponseCallback can write it again.
     */
    private var pendingParams: LockParams? = null
    /**
     * Reset on each recognised list click; the elapsed time logged at the end is measured from it.
     */
    var startTime: Long = System.currentTimeMillis()

    override fun initViewModel() {
        mViewModel = getActivityViewModel(AdminViewModel::class.java)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // getStringExtra returns null for a missing extra, and toString on null gives the text
        // "null", so deviceNo is never null but can be "null".
        title = intent.getStringExtra("title").toString()
        deviceNo = intent.getStringExtra("deviceNo").toString()

        findViewById<TextView>(R.id.mTvTitle).text = "$title-蓝牙操作"

        findViewById<TextView>(R.id.tv_device_no).text = deviceNo

        bindClickListeners()

        mViewModel.loadLockLevels()
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        // 8 and 1 are the binding variable ids of the layout
        return DataBindingConfig(R.layout.activity_admin_ble_test, 8, mViewModel).addBindingParam(1, CmdAdapter(this, object : CmdAdapter.OnItemClickListener {
            override fun onItemClick(cmd: String?, position: Int) {
                // Positions 0 and 1 use direct control and 2 and 3 use order mode; even positions
                // leave downLock false and odd ones set it true. Any other position keeps the
                // earlier flags and startTime but still starts a scan below.
                when (position) {
                    0 -> {
                        orderMode = false
                        downLock = false
                        startTime = System.currentTimeMillis()

                        logOnUi("升锁执行开始")
                    }

                    1 -> {
                        orderMode = false
                        downLock = true
                        startTime = System.currentTimeMillis()

                        logOnUi("降锁执行开始")
                    }

                    2 -> {
                        orderMode = true
                        downLock = false
                        startTime = System.currentTimeMillis()

                        logOnUi("升锁执行开始")
                    }

                    3 -> {
                        orderMode = true
                        downLock = true
                        startTime = System.currentTimeMillis()

                        logOnUi("降锁执行开始")
                    }
                }

                startScanAndConnect()
            }
        }))
    }

    private fun bindClickListeners() {
        findViewById<FloatingActionButton>(R.id.fab_clear).setOnClickListener {
            findViewById<TextView>(R.id.tv_device_response).text = ""
        }
    }

    @SuppressLint("SetTextI18n")
    private fun logOnUi(msg: String) {
        // BLE callbacks call this method too, so the view is only touched on the UI thread; each
        // entry is appended on a new line, with no newline before the first one.
        runOnUiThread {
            val responseView = findViewById<TextView>(R.id.tv_device_response)
            val currentText = responseView.text.toString()
            val formatted = "${currentTimeString()}: $msg"
            responseView.text = if (currentText.isEmpty()) formatted else "$currentText\n$formatted"
        }
    }

    @SuppressLint("SimpleDateFormat")
    fun currentTimeString(): String {
        // A new formatter is built on each call, using the default time zone.
        val formatter = SimpleDateFormat("HH:mm:ss")
        return formatter.format(System.currentTimeMillis())
    }

    /**
     * Truncates to whole seconds. For example, 3725000 ms gives 3725 s, then 1 hour with 125 s
     * left, then 2 minutes and 5 seconds: "1时2分5秒". A negative duration gives 0 for every part.
     */
    fun formatDuration(durationMillis: Long): String {
        val totalSeconds = (durationMillis / 1000).toInt()
        val hours = if (totalSeconds >= 3600) totalSeconds / 3600 else 0
        var remainingSeconds = totalSeconds - hours * 3600
        val minutes = if (remainingSeconds >= 60) remainingSeconds / 60 else 0
        remainingSeconds -= minutes * 60
        val seconds = if (remainingSeconds >= 0) remainingSeconds else 0
        return "${hours}时${minutes}分${seconds}秒"
    }

    private fun enableDefaultNotify() {
        enableNotify(device!!, "0000FFF0-0000-1000-8000-00805F9B34FB", "0000FFF1-0000-1000-8000-00805F9B34FB")
    }

    private fun startScanAndConnect() {
        // Each run starts with no open connection, so an earlier connection is never reused.
        BleManager.getInstance().disconnectAllDevice()

        // Filters on the FFF0 service and on deviceNo as a fuzzy name match, and stops scanning
        // after 3 seconds.
        val config = BleScanRuleConfig.Builder().setServiceUuids(
            arrayOf(UUID.fromString("0000FFF0-0000-1000-8000-00805F9B34FB"))
        ).setDeviceName(true, deviceNo).setAutoConnect(false).setScanTimeOut(3 * 1000L).build()

        BleManager.getInstance().initScanRule(config)
        BleManager.getInstance().scanAndConnect(object : BleScanAndConnectCallback() {
            override fun onScanStarted(success: Boolean) {
                logOnUi("开始蓝牙扫描...")
            }

            override fun onScanning(bleDevice: BleDevice?) {
                logOnUi("蓝牙扫描中...")
                // Cancelling at the first match ends the scan early, and scanAndConnect then
                // connects to that device.
                if (bleDevice != null) {
                    BleManager.getInstance().cancelScan()
                }
            }

            override fun onScanFinished(scanResult: BleDevice?) {
                logOnUi("蓝牙扫描结束")
                // A null result means no connect attempt follows, and the run ends here.
                if (scanResult == null) {
                    logOnUi("未发现蓝牙设备")
                }
            }


            override fun onStartConnect() {
                logOnUi("蓝牙连接中...")
            }

            override fun onConnectFail(bleDevice: BleDevice?, exception: BleException?) {
                logOnUi("蓝牙连接失败-$exception")
            }

            override fun onConnectSuccess(bleDevice: BleDevice?, gatt: BluetoothGatt?, status: Int) {
                logOnUi("蓝牙连接成功")
                // Must be stored before enableDefaultNotify, which reads the field with !!.
                device = bleDevice
                enableDefaultNotify()
            }

            override fun onDisConnected(
                isActiveDisConnected: Boolean, device: BleDevice?, gatt: BluetoothGatt?, status: Int
            ) {
                // Cleared on both kinds of disconnect; the gatt is closed only when the disconnect
                // was requested by this code.
                this@AdminBleTestActivity.device = null

                if (!isActiveDisConnected) {
                    logOnUi("设备连接中断->Status:$status")
                } else {
                    logOnUi("设备连接断开成功")
                    gatt?.close()
                }
            }
        })
    }

    override fun onDestroy() {
        // Disconnects and releases the BLE manager before the base class tears down.
        BleManager.getInstance().disconnectAllDevice()
        BleManager.getInstance().destroy()

        super.onDestroy()
    }

    /**
     * A new instance is created for each notification; it reads and changes the activity's fields
     * directly.
     */
    class ResponseCallback(private val activity: AdminBleTestActivity) : LockResultHandler.Callback {
        override fun callback(code: Int, deviceResponse: DeviceResponse?, error: Throwable?) {
            if (deviceResponse != null) {
                activity.logOnUi("数据解析->\n$deviceResponse")

                // On identity "0305", the last sent command is written again as it was, not
                // rebuilt.
                if (deviceResponse.identity != null && (deviceResponse.identity == "0305")) {
                    activity.pendingParams?.let {
                        activity.sendParams(it)
                    }
                }

                // Only the status that matches the chosen direction ends the run. Any other status
                // logs nothing more and waits for the next notification. Disconnecting then ends
                // the run through onDisConnected.
                if (activity.downLock) {
                    if (deviceResponse.deviceStatus?.deviceStatus == "下位") {
                        activity.logOnUi("降锁执行结束")

                        activity.logOnUi(
                            "降锁执行结束总耗时：" + activity.formatDuration(System.currentTimeMillis() - activity.startTime)
                        )

                        BleManager.getInstance().disconnectAllDevice()
                        return
                    }
                }

                if (!activity.downLock) {
                    if (deviceResponse.deviceStatus?.deviceStatus == "上位") {
                        activity.logOnUi("升锁执行结束")

                        activity.logOnUi(
                            "升锁执行结束总耗时：" + activity.formatDuration(System.currentTimeMillis() - activity.startTime)
                        )

                        BleManager.getInstance().disconnectAllDevice()
                    }
                }
            } else {
                // With no parsed response, only the error message is logged; code is not used.
                activity.logOnUi("数据解析->${error?.message}")
            }
        }
    }

    private fun enableNotify(device: BleDevice, serviceUuid: String, characteristicUuid: String) {
        BleManager.getInstance()
            .notify(device, serviceUuid, characteristicUuid, false, object : BleNotifyCallback() {
                override fun onNotifySuccess() {
                    logOnUi("蓝牙通知打开成功")

                    // Direct control sends ACTION_START with data 1 when downLock is false and 0
                    // when it is true.
                    if (!orderMode) {
                        sendParams(
                            LockParams.Builder().apply {
                                setOType(DeviceProtocol.Type.WRITE.identity)
                                setMIdentity(DeviceProtocol.Control.ACTION_START.mIdentity)
                                setSIdentity(DeviceProtocol.Control.ACTION_START.sIdentity)
                                setPwd(DeviceProtocol.CONTROL_PWD)
                                setData(if (!downLock) 1 else 0)
                            }.build()
                        )
                    } else {
                        sendParams(
                            LockParams.Builder().apply {
                                setOType(DeviceProtocol.Type.WRITE.identity)
                                setMIdentity(DeviceProtocol.Business.ORDER_COMPLY.mIdentity)
                                setSIdentity(DeviceProtocol.Business.ORDER_COMPLY.sIdentity)
                                setPwd(DeviceProtocol.CONTROL_PWD)
                                // The preset payload string takes precedence in buildHexPayload,
                                // so the identities, password and empty data set here are not
                                // encoded into the written frame.
                                setData("")
                                setPayloadStr(
                                    if (!downLock) {
                                        "4D534B4A000102000902016D736B6A677303EAA7"
                                    } else {
                                        "4D534B4A000102000902016D736B6A677302FA86"
                                    }
                                )
                            }.build()
                        )
                    }
                }

                override fun onNotifyFailure(exception: BleException?) {
                    logOnUi("蓝牙通知打开失败->${exception?.description}")
                }

                @SuppressLint("SetTextI18n")
                override fun onCharacteristicChanged(data: ByteArray?) {
                    // Raw bytes are logged before parsing; a null array is logged but not passed
                    // on.
                    logOnUi("蓝牙接收数据->\n" + HexUtil.encodeHexStr(data))

                    if (data != null) {
                        LockResultHandler.handleResponse(data, ResponseCallback(this@AdminBleTestActivity))
                    }
                }
            })
    }

    private fun writeCommand(device: BleDevice, serviceUuid: String, characteristicUuid: String, params: LockParams) {
        BleManager.getInstance()
            .write(device, serviceUuid, characteristicUuid, HexUtil.hexStrToBytes(buildHexPayload(params))!!,
                object : BleWriteCallback() {
                    override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
                        logOnUi("发送数据->\n${HexUtil.encodeHexStr(justWrite)}")
                    }

                    override fun onWriteFailure(exception: BleException?) {
                        logOnUi("发送失败->${exception?.description}")
                    }
                })
    }

    private fun sendParams(params: LockParams) {
        // The last command is kept so it can be written again when the device answers with
        // identity "0305".
        pendingParams = params
        // Commands are written to FFF2, and replies arrive as notifications on FFF1 of the same
        // service.
        writeCommand(device!!, "0000FFF0-0000-1000-8000-00805F9B34FB", "0000FFF2-0000-1000-8000-00805F9B34FB", params)
    }

    // Frame: head, version, type, length, identities, password, data, then a CRC-CCITT of all of it
    private fun buildHexPayload(params: LockParams): String {
        // A preset payload is returned as is, with no length or CRC added.
        if (params.payloadStr.isNotEmpty()) {
            return params.payloadStr
        }

        val data = mutableMapOf<String, String>()

        data["head"] = HexUtil.encodeHexStr(params.head) ?: ""
        data["version"] = HexUtil.encodeHexStr(params.version, 2) ?: ""
        data["oType"] = HexUtil.encodeHexStr(params.oType, 1) ?: ""
        data["mIdentity"] = HexUtil.encodeHexStr(params.mIdentity, 1) ?: ""
        data["sIdentity"] = HexUtil.encodeHexStr(params.sIdentity, 1) ?: ""
        data["pwd"] = HexUtil.encodeHexStr(params.pwd) ?: ""

        val value = params.data
        // An Int is encoded in dataByteCount bytes and honours isReverse; a Float honours
        // isReverse; a String that passes isHexNumberRex is used as is, otherwise it is encoded.
        // Any other type, or a null result, leaves data empty.
        data["data"] = when (value) {
            is Int -> HexUtil.encodeHexStr(value, params.dataByteCount, params.isReverse)
            is Float -> HexUtil.encodeHexStr(value, params.isReverse)
            is String -> if (HexUtil.isHexNumberRex(value)) value else HexUtil.encodeHexStr(value)
            else -> ""
        } ?: ""

        // The length covers only the identities, password and data, not the head, version or type.
        // For example, 1 + 1 + a 4-byte password + 1 data byte gives 7, written in 2 bytes.
        val bodyHex = "${data["mIdentity"]}${data["sIdentity"]}${data["pwd"]}${data["data"]}"
        val length = HexUtil.hexStrToBytes(bodyHex)?.size
        data["length"] = length?.let { HexUtil.encodeHexStr(it, 2) } ?: ""

        val combined = "${data["head"]}${data["version"]}${data["oType"]}${data["length"]}" +
                "${data["mIdentity"]}${data["sIdentity"]}${data["pwd"]}${data["data"]}"
        val checksumPayload = HexUtil.hexStrToBytes(combined)!!
        // The CRC covers every byte from head through data, and its 2-byte hex is appended last.
        val checksum = CrcUtil.CCITT(checksumPayload, 0, checksumPayload.size)

        return combined + HexUtil.encodeHexStr(checksum, 2)
    }
}
