/*
 * Entry of the lock configuration tool (HomeFragment.openConfig). Scans for locks advertising the
 * FFF0 service and lists them under layout_mac; each row connects its lock over BLE. Connected
 * locks go into the spinner, and the one picked there is the current device: the command list
 * (ConfigViewModel.loadLockItems) is written to it, its MAC can be bound to its device number on
 * the server (device/bindmac), and its parameters open in ConfigParamActivity over the same
 * connection. ConfigADActivity is opened from the QR button. Replies come back as notifications
 * on FFF1 and are logged in tv_device_response.
 */
package city.foxshare.venus.ui.page.config

import android.annotation.SuppressLint
import android.bluetooth.BluetoothGatt
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import city.foxshare.venus.R
import city.foxshare.venus.http.OnDataCallback
import city.foxshare.venus.model.logic.EventBusManager
import city.foxshare.venus.model.logic.UserManager
import city.foxshare.venus.ui.adapter.CmdAdapter
import city.foxshare.venus.ui.adapter.ConfigAdapter
import city.foxshare.venus.ui.adapter.MySpinnerAdapter
import city.foxshare.venus.ui.page.base.MBaseActivity
import city.foxshare.venus.utils.lock.LockParams
import city.foxshare.venus.utils.lock.LockResultHandler
import city.foxshare.venus.utils.lock.data.DeviceProtocol
import city.foxshare.venus.utils.lock.data.DeviceResponse
import city.foxshare.venus.utils.lock.utils.CrcUtil
import city.foxshare.venus.utils.lock.utils.HexUtil

import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleGattCallback
import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.callback.BleScanCallback
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.clj.fastble.scan.BleScanRuleConfig
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.skydoves.powerspinner.PowerSpinnerView

import java.text.SimpleDateFormat
import java.util.UUID

import unnamed.DataBindingConfig

class ConfigHomeActivity : MBaseActivity() {

    /**
     * Set in initViewModel and read by getDataBindingConfig and bindMac. It is lateinit, so it
     * throws if it is read before being set.
     */
    private lateinit var mViewModel: ConfigViewModel

    /**
     * Locks found by the last scan; ConfigAdapter shows this same list.
     */
    private val scanDevices = arrayListOf<BleDevice>()
    /**
     * Created in initView over scanDevices. scan() changes its rows only through clearItems and
     * appendItem.
     */
    private lateinit var configAdapter: ConfigAdapter

    /**
     * Locks connected now, in the order they connected; the spinner lists them.
     */
    private val connectedDevices = arrayListOf<BleDevice>()

    /**
     * The lock picked in the spinner; commands, binding and parameters use it.
     */
    private var device: BleDevice? = null

    /**
     * The last command written, sent again when the lock answers with identity "0305".
     */
    private var pendingParams: LockParams? = null

    // 设备控制密码
    private val mPwd = DeviceProtocol.CONTROL_PWD

    /**
     * getDataBindingConfig hands mViewModel to the layout, so this must have assigned it first.
     */
    override fun initViewModel() {
        mViewModel = getActivityViewModel(ConfigViewModel::class.java)
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        // Binding slot 8 gets the view model and slot 1 the command list adapter.
        return DataBindingConfig(R.layout.activity_config_home, 8, mViewModel)
            .addBindingParam(1, CmdAdapter(this, object : CmdAdapter.OnItemClickListener {
                // Tapping a row sends the command at that row's position. If no lock is picked or
                // the lock has dropped, it only shows a toast.
                override fun onItemClick(item: String?, position: Int) {
                    if (isDeviceConnected()) {
                        sendParams(lockCommand(position))
                    }
                }
            }))
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Tapping a scanned lock starts a connection to it. The lock reaches the spinner only when
        // onConnectSuccess fires.
        configAdapter = ConfigAdapter(this, scanDevices, object : ConfigAdapter.OnDeviceClickListener {
            override fun onDeviceClick(device: BleDevice) {
                connect(device)
            }
        })
        // The list of scanned locks is built in code and placed inside the layout_mac container.
        findViewById<LinearLayout>(R.id.layout_mac).addView(RecyclerView(this).apply {
            layoutManager = LinearLayoutManager(this@ConfigHomeActivity)
            adapter = configAdapter
        })

        val spinner = findViewById<PowerSpinnerView>(R.id.spinner)
        spinner.setSpinnerAdapter(MySpinnerAdapter(spinner))
        // Picking a lock in the spinner makes it the current device and opens notifications on it
        // again.
        spinner.setOnSpinnerItemSelectedListener<BleDevice> { _, _, _, item -> selectDevice(item) }

        findViewById<FloatingActionButton>(R.id.flb_add).setOnClickListener { scan() }
        findViewById<QMUIAlphaImageButton>(R.id.mBtnShare).setOnClickListener { bindMac() }
        findViewById<FloatingActionButton>(R.id.flb_admin).setOnClickListener { openParam() }
        findViewById<QMUIAlphaImageButton>(R.id.mBtnQr).setOnClickListener {
            startActivity(Intent(this, ConfigADActivity::class.java))
        }
        findViewById<FloatingActionButton>(R.id.fab_clear).setOnClickListener {
            findViewById<TextView>(R.id.tv_device_response).text = ""
        }

        // ConfigParamActivity takes the notify characteristic over and asks for it back on leaving
        EventBusManager.observe().observe(this) {
            // Any other tag is ignored. If no lock is picked when the request arrives, it is
            // dropped.
            if (it.tag == "openNotify") {
                device?.let { d -> enableNotify(d) }
            }
        }

        // Fills the command list that CmdAdapter shows. Its order has to match the positions
        // handled in lockCommand.
        mViewModel.loadLockItems()
    }

    /**
     * Commands in the order of ConfigViewModel.loadLockItems.
     */
    private fun lockCommand(position: Int): LockParams {
        // Positions 0 to 8 map to device-control commands. Any other position, for example 9,
        // becomes the start-order command with data 1.
        return when (position) {
            // Int data is written in dataByteCount bytes, which stays at its default of one here,
            // and isReverse stays false.
            0 -> buildParams(DeviceProtocol.Type.WRITE, DeviceProtocol.Control.ACTION_START, 1) // 升锁
            1 -> buildParams(DeviceProtocol.Type.WRITE, DeviceProtocol.Control.ACTION_START, 0) // 降锁
            2 -> buildParams(DeviceProtocol.Type.WRITE, DeviceProtocol.Control.ACTION_STOP, "") // 停止
            3 -> buildParams(DeviceProtocol.Type.WRITE, DeviceProtocol.Control.LIGHT, 1) // 迎宾灯闪烁
            4 -> buildParams(DeviceProtocol.Type.WRITE, DeviceProtocol.Control.LIGHT, 0) // 迎宾灯停止
            5 -> buildParams(DeviceProtocol.Type.WRITE, DeviceProtocol.Control.FATIGUE, 1) // 开始疲劳测试
            6 -> buildParams(DeviceProtocol.Type.WRITE, DeviceProtocol.Control.FATIGUE, 0) // 结束疲劳测试
            7 -> buildParams(DeviceProtocol.Type.WRITE, DeviceProtocol.Control.RESTORE, "") // 系统复位
            8 -> buildParams(DeviceProtocol.Type.READ, DeviceProtocol.Control.STATUS, "") // 设备状态
            else -> LockParams.with { // 开始订单
                // Built directly instead of through buildParams because the identities come from a
                // Business entry, not a Control entry.
                oType = DeviceProtocol.Type.WRITE.identity
                mIdentity = DeviceProtocol.Business.ORDER_COMPLY.mIdentity
                sIdentity = DeviceProtocol.Business.ORDER_COMPLY.sIdentity
                pwd = mPwd
                data = 1
            }
        }
    }

    /**
     * The identities are copied from the Control entry, and every frame carries the same control
     * password.
     */
    private fun buildParams(operationType: DeviceProtocol.Type, control: DeviceProtocol.Control, content: Any): LockParams {
        return LockParams.with {
            oType = operationType.identity
            mIdentity = control.mIdentity
            sIdentity = control.sIdentity
            pwd = mPwd
            data = content
        }
    }

    private fun scan() {
        // If Bluetooth is off, the screen only shows a toast and leaves the current list
        // untouched.
        if (!BleManager.getInstance().isBlueEnable) {
            showShortToast("先打开蓝牙")
            return
        }
        // Only devices advertising SERVICE_UUID are reported, and the scan stops by itself after 3
        // seconds.
        val config = BleScanRuleConfig.Builder()
            .setServiceUuids(arrayOf(UUID.fromString(SERVICE_UUID)))
            .setAutoConnect(false)
            .setScanTimeOut(3 * 1000L)
            .build()
        // The rule has to be installed before scan(), because the scan runs under whatever rule
        // BleManager holds at that moment.
        BleManager.getInstance().initScanRule(config)
        BleManager.getInstance().scan(object : BleScanCallback() {
            override fun onScanStarted(success: Boolean) {
                // Each new scan starts from an empty list, so locks found by an earlier scan
                // disappear.
                configAdapter.clearItems()
                logOnUi("开始蓝牙扫描...")
            }

            override fun onScanning(bleDevice: BleDevice?) {
                // Results that arrive as null are skipped.
                bleDevice?.let { configAdapter.appendItem(it) }
            }

            override fun onScanFinished(scanResultList: MutableList<BleDevice>?) {
                // The count is taken from scanDevices, which holds the rows appended during this
                // scan, not from scanResultList.
                logOnUi("蓝牙扫描结束，发现${scanDevices.size}个设备")
            }
        })
    }

    private fun connect(bleDevice: BleDevice) {
        // Any running scan is stopped before connecting.
        BleManager.getInstance().cancelScan()
        BleManager.getInstance().connect(bleDevice, object : BleGattCallback() {
            override fun onStartConnect() {
                logOnUi("蓝牙连接中...")
            }

            override fun onConnectFail(bleDevice: BleDevice?, exception: BleException?) {
                logOnUi("蓝牙连接失败->${exception?.description}")
            }

            override fun onConnectSuccess(bleDevice: BleDevice?, gatt: BluetoothGatt?, status: Int) {
                logOnUi("蓝牙连接成功")
                if (bleDevice == null) return
                // The lock is removed by MAC first, so a lock that reconnects is listed once. For
                // example, with A and B connected, A connecting again gives the order B, A.
                connectedDevices.removeAll { it.mac == bleDevice.mac }
                connectedDevices.add(bleDevice)
                val spinner = findViewById<PowerSpinnerView>(R.id.spinner)
                spinner.setItems(connectedDevices)
                // The newest connection is always the last entry, so it becomes the spinner's
                // selection and, through selectDevice, the current device.
                spinner.notifyItemSelected(connectedDevices.size - 1, bleDevice.mac)
                selectDevice(bleDevice)
            }

            override fun onDisConnected(isActiveDisConnected: Boolean, bleDevice: BleDevice?, gatt: BluetoothGatt?, status: Int) {
                logOnUi(if (isActiveDisConnected) "设备连接断开成功" else "设备连接中断->Status:$status")
                if (bleDevice == null) return
                // The lock leaves the spinner whichever way it disconnected.
                connectedDevices.removeAll { it.mac == bleDevice.mac }
                val spinner = findViewById<PowerSpinnerView>(R.id.spinner)
                spinner.setItems(connectedDevices)
                // The current device is cleared only if it was the lock that dropped. Disconnects
                // of other locks keep the selection.
                if (device?.mac == bleDevice.mac) {
                    device = null
                    spinner.clearSelectedItem()
                    findViewById<TextView>(R.id.tv_device_no).text = ""
                }
            }
        })
    }

    private fun selectDevice(bleDevice: BleDevice) {
        // The current device changes before notifications are enabled, so replies from this lock
        // pass the MAC check in enableNotify.
        device = bleDevice
        findViewById<TextView>(R.id.tv_device_no).text = "${bleDevice.name}(${bleDevice.mac})"
        enableNotify(bleDevice)
    }

    private fun isDeviceConnected(): Boolean {
        val d = device
        // Two conditions must hold: a lock has been picked, and BleManager still reports it as
        // connected. Callers just return on false, because the toast has already been shown.
        return if (d != null && BleManager.getInstance().isConnected(d)) {
            true
        } else {
            showShortToast("设备未连接")
            false
        }
    }

    /**
     * 绑定设备MAC: the lock advertises its device number as its name
     */
    private fun bindMac() {
        if (!isDeviceConnected()) return
        val d = device!!
        val map = HashMap<String, String>()
        // open_id is added only when the logged-in user has a managerOpenId. Otherwise the request
        // carries only deviceNo and mac.
        UserManager.getUser()?.managerOpenId?.let {
            map["open_id"] = it
        }
        // A lock without an advertised name is bound with an empty device number.
        map["deviceNo"] = d.name.orEmpty()
        map["mac"] = d.mac
        mViewModel.bindDevice(map, object : OnDataCallback<Any> {
            override fun onSuccess(data: Any?, msg: String?) {
                // Uses the lock captured when the request was sent, even if another lock is picked
                // before the reply arrives.
                logOnUi("绑定MAC->${d.name}:${d.mac}")
                showShortToast("绑定成功")
            }

            override fun onFail(code: Int, msg: String) {
                showShortToast(msg)
            }
        })
    }

    private fun openParam() {
        if (!isDeviceConnected()) return
        // The current lock and the control password go to ConfigParamActivity, which reuses the
        // open connection.
        startActivity(
            Intent(this, ConfigParamActivity::class.java)
                .putExtra("ble", device)
                .putExtra("pwd", mPwd)
        )
    }

    private fun enableNotify(bleDevice: BleDevice) {
        // Each call installs a fresh callback for this lock. It is made after selection, after a
        // connect, and when an "openNotify" event arrives.
        BleManager.getInstance().notify(bleDevice, SERVICE_UUID, NOTIFY_UUID, false, object : BleNotifyCallback() {
            override fun onNotifySuccess() {
                logOnUi("蓝牙通知打开成功")
            }

            override fun onNotifyFailure(exception: BleException?) {
                logOnUi("蓝牙通知打开失败->${exception?.description}")
            }

            override fun onCharacteristicChanged(data: ByteArray?) {
                // The raw bytes are logged before parsing, so frames that fail to parse still
                // appear in the log.
                logOnUi("蓝牙接收数据->\n" + HexUtil.encodeHexStr(data))
                if (data != null) {
                    LockResultHandler.handleResponse(data, object : LockResultHandler.Callback {
                        override fun callback(code: Int, response: DeviceResponse?, error: Throwable?) {
                            // If parsing fails, only the error message is logged and no resend
                            // follows.
                            if (response == null) {
                                logOnUi("数据解析->${error?.message}")
                                return
                            }
                            logOnUi("数据解析->\n$response")
                            // A "0305" reply triggers a resend only when it comes from the current
                            // device. Each such reply resends the last command once, and the
                            // resend records it as pending again.
                            if (response.identity == "0305" && bleDevice.mac == device?.mac) {
                                pendingParams?.let { sendParams(it) }
                            }
                        }
                    })
                }
            }
        })
    }

    private fun sendParams(params: LockParams) {
        // With no current device nothing is written, and pendingParams keeps its earlier value.
        val d = device ?: return
        // The command is recorded before the write, so a "0305" reply resends it even if this
        // write failed.
        pendingParams = params
        BleManager.getInstance().write(d, SERVICE_UUID, WRITE_UUID, HexUtil.hexStrToBytes(buildFrame(params))!!,
            object : BleWriteCallback() {
                override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
                    logOnUi("发送数据->\n${HexUtil.encodeHexStr(justWrite)}")
                }

                override fun onWriteFailure(exception: BleException?) {
                    logOnUi("发送失败->${exception?.description}")
                }
            })
    }

    // Frame: head + version + type + length + identities + pwd + data, followed by a CRC of all of it
    private fun buildFrame(params: LockParams): String {
        // The map only holds each field's hex text under a name until the frame is assembled in
        // order.
        val map = HashMap<String, String>()
        map["head"] = HexUtil.encodeHexStr(params.head) ?: ""
        map["version"] = HexUtil.encodeHexStr(params.version, 2) ?: ""
        map["oType"] = HexUtil.encodeHexStr(params.oType, 1) ?: ""
        map["mIdentity"] = HexUtil.encodeHexStr(params.mIdentity, 1) ?: ""
        map["sIdentity"] = HexUtil.encodeHexStr(params.sIdentity, 1) ?: ""
        map["pwd"] = HexUtil.encodeHexStr(params.pwd) ?: ""
        val value = params.data
        // Int data is encoded in dataByteCount bytes. Float data follows isReverse. A String
        // already in hex form is used as given, and any other text is hex-encoded. Other types,
        // and any encoding that comes back null, add no bytes.
        map["data"] = when (value) {
            is Int -> HexUtil.encodeHexStr(value, params.dataByteCount, params.isReverse)
            is Float -> HexUtil.encodeHexStr(value, params.isReverse)
            is String -> if (HexUtil.isHexNumberRex(value)) value else HexUtil.encodeHexStr(value)
            else -> ""
        } ?: ""
        // The length counts mIdentity, sIdentity, pwd and data only
        val length = HexUtil.hexStrToBytes("${map["mIdentity"]}${map["sIdentity"]}${map["pwd"]}${map["data"]}")?.size
        // The length is written as two bytes. For example, one byte each for mIdentity and
        // sIdentity, a 6-byte password and 1-byte data give 9.
        map["length"] = length?.let { HexUtil.encodeHexStr(it, 2) } ?: ""
        val headData =
            "${map["head"]}${map["version"]}${map["oType"]}${map["length"]}${map["mIdentity"]}${map["sIdentity"]}${map["pwd"]}${map["data"]}"
        // buildFrame never reads payloadStr, so every command from this screen goes out as a built
        // frame.
        val headBytes = HexUtil.hexStrToBytes(headData)!!
        // The CRC covers every byte from head through data and is appended as two bytes.
        val crc = CrcUtil.CCITT(headBytes, 0, headBytes.size)
        return headData + HexUtil.encodeHexStr(crc, 2)
    }

    @SuppressLint("SetTextI18n")
    private fun logOnUi(msg: String) {
        // BLE callbacks may arrive off the main thread, so the log view is updated on the UI
        // thread.
        runOnUiThread {
            val responseView = findViewById<TextView>(R.id.tv_device_response)
            val currentText = responseView.text.toString()
            val formatted = "${currentTime()}: $msg"
            // Each message is appended on a new line, and the log grows until fab_clear empties
            // it.
            responseView.text = if (currentText.isEmpty()) formatted else "$currentText\n$formatted"
        }
    }

    @SuppressLint("SimpleDateFormat")
    private fun currentTime(): String = SimpleDateFormat("HH:mm:ss").format(System.currentTimeMillis())

    /**
     * Leaving the screen stops any scan and disconnects every device BleManager holds.
     */
    override fun onDestroy() {
        BleManager.getInstance().cancelScan()
        BleManager.getInstance().disconnectAllDevice()
        super.onDestroy()
    }

    companion object {
        /**
         * Scanning filters on this service, and notify and write both go through it.
         */
        private const val SERVICE_UUID = "0000FFF0-0000-1000-8000-00805F9B34FB"
        /**
         * The lock's replies arrive as notifications on this characteristic.
         */
        private const val NOTIFY_UUID = "0000FFF1-0000-1000-8000-00805F9B34FB"
        /**
         * Command frames from sendParams are written to this characteristic.
         */
        private const val WRITE_UUID = "0000FFF2-0000-1000-8000-00805F9B34FB"
    }
}
