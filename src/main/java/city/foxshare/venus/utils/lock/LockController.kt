/*
 * Drives a lock command over Bluetooth LE with MQTT as fallback, and reports the lock's replies to
 * an OnLockStatusListener. A control call puts the built frame, or a ready payload, into the
 * shared data field. It then either writes that data to a device already connected or scans and
 * connects. On connect, notifications are enabled on the read characteristic, and once they are on
 * the frame is written to the write characteristic. A failed connect, scan, notify or write, or a
 * disconnect before the write finishes, posts BLE_FAIL to the main-thread handler, which sends the
 * same data over MQTT; replies from both paths pass through handleResponse.
 */
package city.foxshare.venus.utils.lock

import android.bluetooth.BluetoothGatt
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import city.foxshare.venus.utils.BleHelper
import city.foxshare.venus.utils.lock.data.DeviceResponse
import city.foxshare.venus.utils.lock.utils.CrcUtil
import city.foxshare.venus.utils.lock.utils.HexUtil
import city.foxshare.venus.utils.lock.utils.HexUtil.encodeHexStr
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleGattCallback
import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.callback.BleScanAndConnectCallback
import com.clj.fastble.callback.BleScanCallback
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.clj.fastble.scan.BleScanRuleConfig
import java.util.UUID
import unnamed.MqttHelper
import unnamed.MqttOptions
import unnamed.MqttStatus
import unnamed.OnMqttMsgListener
import unnamed.OnMqttStatusChangeListener

/**
 * Holds one command at a time: each control call overwrites deviceNo, deviceMac, data and
 * messages, so a new call made while a BLE attempt is pending changes what that attempt writes or
 * sends on fallback.
 */
class LockController(context: Context, private val listener: OnLockStatusListener) {

    /**
     * The device of the current BLE link, set on connect success and cleared on any disconnect;
     * control reuses it when its address matches, which skips the scan.
     */
    private var mBleDevice: BleDevice? = null


    private val bleManager: BleManager
    private val mqttHelper: MqttHelper
    private val bleHelper: BleHelper

    /**
     * Raw replies seen since the last control call, compared by content, so the same reply
     * arriving by notification and again by MQTT is reported once.
     */
    private val messages = ArrayList<ByteArray>()

    /**
     * Hex text of the command; the notify-success callback and the BLE_FAIL handler read it when
     * they run, so they use the latest value, not the one from connect time.
     */
    private var data = ""
    /**
     * Also the MQTT subscription topic; incoming payloads are matched against it exactly.
     */
    private var deviceNo = ""
    /**
     * Kept after the command ends; the Bluetooth switch listener reconnects to this address when
     * the adapter turns on.
     */
    private var deviceMac = ""
    /**
     * True only after the last packet of a write is acknowledged; a passive disconnect while it is
     * false counts as a failed BLE attempt.
     */
    private var writeDone = false

    // 蓝牙操作失败时改用MQTT下发指令
    internal var lockControlHandler: Handler =
        Handler(Looper.getMainLooper()) { message ->
            if (message.what == BLE_FAIL) {
                // Subscribes before publishing, so replies on the bare deviceNo topic are already
                // being received.
                mqttSubscrible(deviceNo)
                mqttPubMessage(deviceNo, data)
            }
            // Returning true marks every message as handled, including messages with any other
            // what value, which do nothing.
            true
        }


    companion object {
        //重试次数、重试间隔
        const val retryCount = 1
        /**
         * One reconnect attempt, 2000 ms after a failed connect, as passed to setReConnectCount.
         */
        const val retryInterval: Long = 2000
        const val scanTimeout: Long = 3000
        const val connectTimeout: Long = 3000

        const val operateTimeout = 3000

        /**
         * Writes longer than this many bytes are split into packets, and bleWrite's callback sees
         * current and total per packet.
         */
        const val splitWriteNum = 200
        const val serviceUuid = "0000FFF0-0000-1000-8000-00805F9B34FB"
        const val serviceWriteUuid = "0000FFF2-0000-1000-8000-00805F9B34FB"
        const val serviceReadUuid = "0000FFF1-0000-1000-8000-00805F9B34FB"


        /**
         * Handler message code that triggers the MQTT fallback.
         */
        const val BLE_FAIL = 222
        const val serverURI = "tcp://broker.example"
        const val userName = "admin"
        // the broker account's password: the setting venus.mqttPassword (system property), by default none
        val password: String
            get() = System.getProperty("venus.mqttPassword", "")

        /**
         * QoS 0 for both publish and subscribe, so the broker delivers each message at most once.
         */
        const val qosType = 0

    }

    init {
        bleManager = BleManager.getInstance()
            .enableLog(false)
            .setReConnectCount(retryCount, retryInterval)
            .setSplitWriteNum(splitWriteNum)
            .setConnectOverTime(connectTimeout)
            .setOperateTimeout(operateTimeout)

        // The client id carries the creation time in milliseconds, so instances created at
        // different times use different ids.
        mqttHelper = MqttHelper(
            context, MqttOptions(
                serverURI, userName, password, "android-" + System.currentTimeMillis(),
                pubQos = qosType, subQos = qosType
            )
        )
        mqttHelper.addOnMsgListener(object : OnMqttMsgListener {
            override fun onSubMessage(topic: String, payload: ByteArray) {
                Log.e("MQTT接收", String(payload, Charsets.UTF_8))

                // Only payloads on the current device's exact topic are handled; the payload is
                // hex text, and a null parse result is dropped.
                if (deviceNo == topic) {
                    HexUtil.hexStrToBytes(String(payload, Charsets.UTF_8))?.let { handleResponse(it) }
                }
            }

            override fun onPubMessage(payload: ByteArray) {
                Log.e("MQTT发送", String(payload, Charsets.UTF_8))
            }
        })

        mqttHelper.addOnStatusChangeListener(object : OnMqttStatusChangeListener {
            override fun onChange(state: MqttStatus, error: Throwable?) {
                when (state) {
                    MqttStatus.SUCCESS -> {
                        Log.e("MQTT连接", "成功")
                    }
                    else -> {
                        Log.e("MQTT连接", "断开")
                    }
                }
            }
        })

        // When the adapter is switched on, reconnects to the last address if a control call has
        // set one.
        bleHelper = BleHelper(context, object: BleHelper.BleStateListener {
            override fun bleSwitchState(open: Boolean) {
                if (open) {
                    if (deviceMac.isNotEmpty()) {
                        bleConnect(deviceMac)
                    }
                }
            }
        })
    }

    private fun bleConnect(deviceMac: String) {
        // Reset so that a disconnect during this new attempt falls back to MQTT until a write
        // finishes.
        writeDone = false
        // Drops existing links first, so only the newly matched device ends up connected.
        bleManager.disconnectAllDevice()
        val scanRuleConfig = BleScanRuleConfig.Builder()
            .setServiceUuids(arrayOf(UUID.fromString(serviceUuid)))      // 只扫描指定的服务的设备
            .setDeviceMac(deviceMac)                  // 只扫描指定mac的设备
            .setAutoConnect(false)      // 连接时的autoConnect参数
            .setScanTimeOut(scanTimeout)              // 扫描超时时间
            .build()
        // Same singleton as bleManager; the scan rule is global and bleScan replaces it, so it is
        // set again before every scan.
        BleManager.getInstance().initScanRule(scanRuleConfig)
        bleManager.scanAndConnect(object : BleScanAndConnectCallback() {
            override fun onStartConnect() {
            }

            override fun onConnectFail(bleDevice: BleDevice?, exception: BleException?) {
                lockControlHandler.sendEmptyMessage(BLE_FAIL)

            }

            override fun onConnectSuccess(bleDevice: BleDevice?, gatt: BluetoothGatt?, status: Int) {
                mBleDevice = bleDevice

                // Notifications are enabled 500 ms after the link comes up, and the write waits
                // for notify success so the reply is not missed.
                lockControlHandler.postDelayed({
                    bleDevice?.let { bleNotify(it) }
                }, 500)

            }

            override fun onScanStarted(success: Boolean) {
            }

            override fun onScanning(result: BleDevice?) {
                if (result != null) {
                    // The rule filters by service and address, so the first hit is the target and
                    // scanning stops early.
                    bleManager.cancelScan()
                }
            }

            override fun onScanFinished(scanResultList: BleDevice?) {

                // A null result means no matching device was found within scanTimeout.
                if (scanResultList == null) {
                    lockControlHandler.sendEmptyMessage(BLE_FAIL)
                }

            }

            override fun onDisConnected(
                isActiveDisConnected: Boolean,
                device: BleDevice?,
                gatt: BluetoothGatt?,
                status: Int
            ) {
                mBleDevice = null

                // An active disconnect, such as disconnectAllDevice at the start of the next
                // connect, only closes the GATT; a passive one before the write completed falls
                // back to MQTT.
                if (isActiveDisConnected) {
                    gatt?.close()
                } else if (!writeDone) {
                    lockControlHandler.sendEmptyMessage(BLE_FAIL)
                }

            }
        })
    }


    /**
     * Same flow as bleConnect, but the scan matches the advertised name instead of an address;
     * controlOPenSide uses it because it has no address.
     */
    private fun bleConnectName(deviceName: String) {
        writeDone = false
        bleManager.disconnectAllDevice()
        val scanRuleConfig = BleScanRuleConfig.Builder()
            .setServiceUuids(arrayOf(UUID.fromString(serviceUuid)))      // 只扫描指定的服务的设备
            .setDeviceName(true, deviceName)         // 只扫描指定广播名的设备
            .setAutoConnect(false)      // 连接时的autoConnect参数
            .setScanTimeOut(scanTimeout)              // 扫描超时时间
            .build();
        BleManager.getInstance().initScanRule(scanRuleConfig)

        bleManager.scanAndConnect(object : BleScanAndConnectCallback() {
            override fun onStartConnect() {
                Log.e("bleConnectName", "onStartConnect")
            }

            override fun onConnectFail(bleDevice: BleDevice?, exception: BleException?) {
                Log.e("bleConnectName", "onConnectFail")
                lockControlHandler.sendEmptyMessage(BLE_FAIL)

            }

            override fun onConnectSuccess(bleDevice: BleDevice?, gatt: BluetoothGatt?, status: Int) {
                Log.e("bleConnectName", "onConnectSuccess")
                mBleDevice = bleDevice

                lockControlHandler.postDelayed({
                    bleDevice?.let { bleNotify(it) }
                }, 500)

            }

            override fun onScanStarted(success: Boolean) {
                Log.e("bleConnectName", "onScanStarted")
            }

            override fun onScanning(result: BleDevice?) {
                Log.e("bleConnectName", "onScanning")
                if (result != null) {
                    bleManager.cancelScan()
                }
            }

            override fun onScanFinished(scanResultList: BleDevice?) {
                Log.e("bleConnectName", "onScanFinished")
                if (scanResultList == null) {
                    lockControlHandler.sendEmptyMessage(BLE_FAIL)
                }
            }

            override fun onDisConnected(
                isActiveDisConnected: Boolean,
                device: BleDevice?,
                gatt: BluetoothGatt?,
                status: Int
            ) {
                Log.e("bleConnectName", "onDisConnected")
                mBleDevice = null

                if (isActiveDisConnected) {
                    gatt?.close()
                } else if (!writeDone) {
                    lockControlHandler.sendEmptyMessage(BLE_FAIL)
                }
            }
        })
    }


    // 组帧：头、版本、类型、长度、身份、密码、数据，末尾附加CRC校验
    private fun handleLockParams(params: LockParams): String {

        // A field that fails to encode becomes an empty string rather than null, so the frame
        // leaves that field out.
        val map = HashMap<String, String?>()
        val head = params.head
        map["head"] = encodeHexStr(head) ?: ""
        map["version"] = encodeHexStr(params.version, 2) ?: ""
        map["oType"] = encodeHexStr(params.oType, 1) ?: ""
        map["mIdentity"] = encodeHexStr(params.mIdentity, 1) ?: ""
        map["sIdentity"] = encodeHexStr(params.sIdentity, 1) ?: ""
        map["pwd"] = encodeHexStr(params.pwd) ?: ""
        val data = params.data
        // Int data uses dataByteCount and byte order, and Float uses byte order only. A String
        // that is already hex passes through as it is, and other strings are encoded. Any other
        // type sends no data.
        map["data"] =
            when (data) {
                is Int -> {
                    encodeHexStr(data, params.dataByteCount, params.isReverse)
                }
                is Float -> {
                    encodeHexStr(data, params.isReverse)
                }
                is String -> {
                    if (HexUtil.isHexNumberRex(data)) {
                        data
                    } else {
                        encodeHexStr(data)
                    }
                }
                else -> {
                    ""
                }
            } ?: ""

        // Length counts only the bytes of mIdentity, sIdentity, pwd and data, not head, version,
        // oType or the CRC. For example, 1+1+6+4 bytes gives 12, written with width 2.
        map["length"] =
            HexUtil.hexStrToBytes("" + map["mIdentity"] + map["sIdentity"] + map["pwd"] + map["data"])?.size
                ?.let {
                    encodeHexStr(
                        it,
                        2
                    )
                } ?: ""


        // Frame order: head, version, oType, length, the two identities, pwd, then data; length
        // comes before the fields it counts.
        val hexStr = "" + map["head"] + map["version"] + map["oType"] + map["length"] +
                map["mIdentity"] + map["sIdentity"] + map["pwd"] + map["data"]

        val bs = HexUtil.hexStrToBytes(hexStr)!!
        // A CCITT CRC over every byte of the frame so far is appended as the last field, with
        // width 2.
        return hexStr + encodeHexStr(CrcUtil.CCITT(bs, 0, bs.size), 2)
    }

    private fun handleResponse(bytes: ByteArray) {

        // Repeats within one command are ignored, for example a status that arrives by
        // notification and again by MQTT.
        if (messages.any { it.contentEquals(bytes) }) {

            return
        }
        messages.add(bytes)

        LockResultHandler.handleResponse(bytes, object : LockResultHandler.Callback {
            override fun callback(code: Int, data: DeviceResponse?, errorMsg: Throwable?) {
                // For each new reply the listener gets the parsed result or error first, then the
                // raw hex.
                listener.onChange(data, errorMsg)
                listener.onOriginalData(encodeHexStr(bytes))
            }

        })

    }


    /**
     * Called after every successful connect; writing starts only in onNotifySuccess.
     */
    fun bleNotify(bleDevice: BleDevice) {
        bleManager.notify(
            bleDevice,
            serviceUuid,
            serviceReadUuid,
            object : BleNotifyCallback() {
                override fun onNotifySuccess() {
                    // Reads the data field rather than a captured copy, so the latest command is
                    // sent.
                    bleWrite(bleDevice, data)
                }

                override fun onNotifyFailure(failException: BleException?) {
                    lockControlHandler.sendEmptyMessage(BLE_FAIL)
                }

                // This parameter hides the data field; here it is the device's reply.
                override fun onCharacteristicChanged(data: ByteArray?) {
                    if (data != null) {
                        handleResponse(data)
                    }
                }
            })

    }

    /**
     * Scans for any device that offers the service and reports to the caller's callback. It
     * replaces the global scan rule, which bleConnect and bleConnectName set again before their
     * own scans.
     */
    fun bleScan(bleScanCallback: BleScanCallback) {

        val scanRuleConfig = BleScanRuleConfig.Builder()
            .setServiceUuids(arrayOf(UUID.fromString(serviceUuid)))      // 只扫描指定的服务的设备
            .setAutoConnect(false)      // 连接时的autoConnect参数
            .setScanTimeOut(scanTimeout)              // 扫描超时时间
            .build()
        BleManager.getInstance().initScanRule(scanRuleConfig)

        BleManager.getInstance().scan(bleScanCallback)
    }

    fun control(params: LockParams) {
        // Clears the repeat filter, so a reply identical to one from the previous command is still
        // reported.
        messages.clear()
        deviceNo = params.deviceNo
        deviceMac = params.deviceMac
        val payloadStr = params.payloadStr
        // A non-empty payloadStr is sent as given, and no frame is built.
        data = if (payloadStr.isEmpty()) {
            handleLockParams(params)
        } else {
            payloadStr
        }


        if (deviceMac.isNotEmpty()) {
            if (isSupportBle() && isBlueEnable()) {
                // Reuses the live link when its address matches, ignoring case; otherwise it scans
                // and connects, and the write follows once notifications are on.
                mBleDevice?.takeIf { it.mac.equals(deviceMac, ignoreCase = true) }?.let {
                    bleWrite(it, data)
                } ?: this@LockController.bleConnect(deviceMac)
            } else {
                // When Bluetooth is unsupported or off, or no address was given, the command goes
                // by MQTT at once.
                lockControlHandler.sendEmptyMessage(BLE_FAIL)
            }
        } else {
            lockControlHandler.sendEmptyMessage(BLE_FAIL)
        }

    }

    /**
     * Like control, but it finds the device by a name containing deviceNo and leaves deviceMac
     * unchanged; when Bluetooth is off it asks to switch it on instead of falling back.
     */
    fun controlOPenSide(params: LockParams) {
        messages.clear()
        deviceNo = params.deviceNo
        val payloadStr = params.payloadStr
        data = if (payloadStr.isEmpty()) {
            handleLockParams(params)
        } else {
            payloadStr
        }
        if (isSupportBle()) {
            if (isBlueEnable()) {
                mBleDevice?.takeIf { it.name?.contains(deviceNo) == true }?.let {
                    bleWrite(it, data)
                } ?: this@LockController.bleConnectName(deviceNo)
            } else {
                if (openBle()) {
                    // A short pause on the calling thread after asking for the adapter to turn on,
                    // before scanning by name.
                    Thread.sleep(100)
                    bleConnectName(deviceNo)
                }
            }
        } else {
            lockControlHandler.sendEmptyMessage(BLE_FAIL)
        }
    }

    fun openBle(): Boolean {

       // Returns the adapter's enable result; true means turning on has started, not that the
       // adapter is already on.
       return bleManager.bluetoothAdapter.enable()

    }

    fun isBlueEnable(): Boolean {

        return bleManager.isBlueEnable

    }

    fun isSupportBle(): Boolean {

        return bleManager.isSupportBle

    }

    fun mqttPubMessage(topic: String, payload: String) {
        // Publishes to deviceNo with the "mskj" prefix, while subscriptions use the bare deviceNo,
        // so commands and replies travel on different topics.
        mqttHelper.pubMessage("mskj" + topic, payload.toByteArray(Charsets.UTF_8))

    }

    fun mqttUnsubscribe() {
        // Uses the deviceNo from the latest control call.
        mqttUnsubscribe(deviceNo)
    }

    fun mqttUnsubscribe(topic: String) {
        mqttHelper.unsubscribe(topic)
    }

    fun mqttSubscrible(topic: String) {
        mqttHelper.subscribe(topic)
    }

    /**
     * Forgets the device, leaves the device topic, closes MQTT and drops BLE links, then stops
     * listening for adapter switches so no reconnect can start afterwards.
     */
    fun onDestroy() {
        mBleDevice = null
        mqttUnsubscribe(deviceNo)
        mqttHelper.disconnect()

        bleManager.disconnectAllDevice()
        bleHelper.unregisterReceiver()
    }

    /**
     * Skips BLE entirely and publishes a newly built frame; payloadStr is not used on this path.
     */
    fun control(params: LockParams, isVip: Boolean) {
        messages.clear()
        deviceNo = params.deviceNo
        deviceMac = params.deviceMac
        // straight to MQTT, leaving `data` alone: it is the command a pending BLE write or BLE_FAIL
        // still sends (a status poll made meanwhile would otherwise replace an unlock)
        mqttSubscrible(deviceNo)
        mqttPubMessage(deviceNo, handleLockParams(params))
    }

    /**
     * Callback for replies; onOriginalData has an empty default, so an implementer can override
     * only onChange.
     */
    interface OnLockStatusListener {
        fun onChange(response: DeviceResponse?, throwable: Throwable?)
        fun onOriginalData(data:String?) {

        }
    }

    /**
     * Connects straight to a known device without scanning, for example one found by bleScan.
     * Unlike bleConnect it neither resets writeDone nor drops other links. Any passive disconnect
     * here falls back to MQTT, even after a finished write.
     */
    fun bleConnect(bleDevice: BleDevice) {
        bleManager.connect(bleDevice, object : BleGattCallback() {
            override fun onConnectFail(bleDevice: BleDevice?, exception: BleException?) {

                lockControlHandler.sendEmptyMessage(BLE_FAIL)

            }

            override fun onConnectSuccess(
                bleDevice: BleDevice?,
                gatt: BluetoothGatt?,
                status: Int
            ) {
                this@LockController.mBleDevice = bleDevice

                lockControlHandler.postDelayed({
                    bleDevice?.let {
                        bleNotify(it)
                    }
                }, 500)


            }


            override fun onDisConnected(
                isActiveDisConnected: Boolean,
                device: BleDevice?,
                gatt: BluetoothGatt?,
                status: Int
            ) {
                this@LockController.mBleDevice = null

                if (isActiveDisConnected) {
                    gatt?.close()
                } else {
                    lockControlHandler.sendEmptyMessage(BLE_FAIL)
                }

            }

            override fun onStartConnect() {

            }
        })

    }


    fun bleWrite(bleDevice: BleDevice, data: String) {

        writeDone = false
        lockControlHandler.postDelayed({
            // The text here is hex, from handleLockParams or payloadStr.
            val hexStrToBytes = HexUtil.hexStrToBytes(data)!!
            bleManager.write(
                bleDevice,
                serviceUuid,
                serviceWriteUuid,
                hexStrToBytes,
                object : BleWriteCallback() {
                    override fun onWriteSuccess(
                        current: Int,
                        total: Int,
                        justWrite: ByteArray?
                    ) {
                        // Only the last packet's success marks the write done; for example, 450
                        // bytes go as packets of 200, 200 and 50, so writeDone is set at current 3
                        // of total 3.
                        if (current == total) {
                            writeDone = true
                        }
                    }

                    override fun onWriteFailure(exception: BleException?) {
                        // A failed packet falls back to MQTT using the current data field.
                        lockControlHandler.sendEmptyMessage(BLE_FAIL)
                    }
                })
        }, 500)

    }
}
