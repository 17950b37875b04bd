/*
 * Screen that takes a device number from a scan-result event, shows it, and can run BLE
 * advertising with the Bluetooth adapter's name set to that number. initView registers the event
 * observer and scan button, captures the Bluetooth manager, adapter and advertise callback, then
 * asks the view model to load control items. Outcomes reach the user through showInfo, which
 * appends lines to an info text view, and list commands are refused until a device number exists.
 */
package city.foxshare.venus.ui.page.config

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.le.AdvertiseCallback
import android.bluetooth.le.AdvertiseData
import android.bluetooth.le.AdvertiseSettings
import android.bluetooth.le.BluetoothLeAdvertiser
import android.content.Context
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.widget.TextView
import city.foxshare.venus.R
import city.foxshare.venus.model.logic.EventBusManager
import city.foxshare.venus.ui.adapter.CmdAdapter
import city.foxshare.venus.ui.page.ScanActivity
import city.foxshare.venus.ui.page.base.MBaseActivity
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import unnamed.DataBindingConfig

class ConfigADActivity : MBaseActivity() {

    /**
     * Assigned in initViewModel; createBinding reads it, so initViewModel must run first or the
     * lateinit access throws.
     */
    internal lateinit var mViewModel: ConfigViewModel

    /**
     * Stays 0 in this class, which setTimeout treats as advertising with no time limit; nonzero
     * values are milliseconds.
     */
    private var advertiseTimeout: Int = 0                               // 广播超时时间 //
    private lateinit var mBluetoothManager: BluetoothManager                      // BluetoothManager //
    private lateinit var mBluetoothAdapter: BluetoothAdapter                      // BluetoothAdapter //
    /**
     * Null until startAdvertising fetches it; stopAdvertising does nothing while it is null.
     */
    private var advertiser: BluetoothLeAdvertiser? = null                       // Ble 广播 //
    private lateinit var mAdvertiseCallback: BleAdvertiseCallback                 // Ble 广播通知 //

    private lateinit var mAdvertiseSettings: AdvertiseSettings                   // Ble 广播设置 //
    private lateinit var mAdvertiseData: AdvertiseData                           // Ble 广播数据 //
    private lateinit var mScanResponseData: AdvertiseData                        // Ble 扫描响应数据 //

    /**
     * Empty until a scanAD event arrives; the command list refuses clicks while it is empty.
     */
    private var deviceNo: String = ""

    fun encrypt(str: String): String {
        val transform = "AES/ECB/NoPadding"
        // the setting venus.adKey (system property), by default the key written here
        val key = System.getProperty("venus.adKey", "YOUR_AES_KEY_16B")
        val cipher: Cipher = Cipher.getInstance(transform)
        val secretKey = SecretKeySpec(
            key.toByteArray(charset = Charsets.UTF_8), "AES"
        )
        cipher.init(Cipher.ENCRYPT_MODE, secretKey)
        return Base64.encodeToString(
            cipher.doFinal(str.toByteArray(charset = Charsets.UTF_8)), Base64.NO_WRAP
        )
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_config_ad, 8, mViewModel)
            .addBindingParam(1, CmdAdapter(this, object : CmdAdapter.OnItemClickListener {
                override fun onItemClick(item: String?, position: Int) {
                    // Checked before the position, so every command, stop included, needs a
                    // scanned device number.
                    if (deviceNo.isEmpty()) {
                        showShortToast("设备编号为空")
                        return
                    }

                    // Only position 5 has an action, stopping the advertisement; other positions
                    // do nothing.
                    when (position) {
                        5 -> {
                            // 停止广播
                            stopAdvertising()
                        }

                        else -> Unit
                    }
                }
            }))
    }

    override fun initViewModel() {
        mViewModel = getActivityViewModel(ConfigViewModel::class.java)
    }

    override fun initView(bundle: Bundle?) {
        initListeners()
        initBluetooth()
        mViewModel.loadControlItems()
    }

    private fun initListeners() {
        EventBusManager.observe().observe(this@ConfigADActivity) {
            // The tag matches the one openScanner passes to ScanActivity; the result data, via
            // toString, is shown, kept as the device number and advertised.
            if (it.tag == "scanAD") {
                findViewById<TextView>(R.id.tv_device_no)
                    .text = it.data.toString()

                this@ConfigADActivity.deviceNo = it.data.toString()
                startAdvertising(deviceNo)
            }
        }

        findViewById<QMUIAlphaImageButton>(R.id.mBtnQr)
            .setOnClickListener {
                this.openScanner()
            }
    }

    private fun initBluetooth() {
        // 初始化 BluetoothManager 及广播回调
        (getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager)
            .also {
                mBluetoothManager = it
                // These lateinit fields are read by startAdvertising, which would throw if run
                // before initBluetooth.
                mBluetoothAdapter = mBluetoothManager.adapter
                mAdvertiseCallback = BleAdvertiseCallback()
            }
    }

    /**
     * 打开二维码扫描仪
     */
    private fun openScanner() {
        ScanActivity.start(this, "scanAD")
    }

    /**
     * 启动广播
     */
    private fun startAdvertising(deviceNo: String) {
        // Returns when Bluetooth is off, before any settings or name change.
        if (!mBluetoothAdapter.isEnabled) {
            showShortToast("先打开蓝牙")
            return
        }

        // The adapter's name is what setIncludeDeviceName(true) below puts in the advertisement,
        // so this is how the device number is broadcast; a long number can exceed the 31-byte
        // payload and end in ADVERTISE_FAILED_DATA_TOO_LARGE.
        mBluetoothAdapter.name = deviceNo

        mAdvertiseSettings = AdvertiseSettings.Builder()
            // 设置广播的模式
            .setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY)
            // 设置TX的功率级别
            .setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH)
            // 设置广播的超时时间，0 表示持续广播
            .setTimeout(advertiseTimeout)
            // 不可连接
            .setConnectable(false)
            .build()

        mAdvertiseData = AdvertiseData.Builder()
            // 包含设备名字
            .setIncludeDeviceName(true)
            // 不包含发射功率
            .setIncludeTxPowerLevel(false)
            .build()

        // 扫描响应数据为空
        mScanResponseData = AdvertiseData.Builder()
            .build()

        // 获取 BluetoothLeAdvertiser，并确认蓝牙已打开
        advertiser = mBluetoothAdapter.bluetoothLeAdvertiser
        // bluetoothLeAdvertiser is null when the adapter cannot advertise or Bluetooth is off, so
        // both are checked before starting.
        if (advertiser != null && mBluetoothAdapter.isEnabled) {
            Log.d(
                "foxshare-ad",
                "mBluetoothLeAdvertiser != null = ${advertiser != null} "
                        + "mBluetoothAdapter.isMultipleAdvertisementSupported = ${mBluetoothAdapter.isMultipleAdvertisementSupported}"
            )

            advertiser?.startAdvertising(
                mAdvertiseSettings,
                mAdvertiseData,
                mScanResponseData,
                mAdvertiseCallback
            )
        } else {
            showInfo("该手机芯片不支持BLE广播")
        }
    }

    /**
     * 停止广播
     */
    private fun stopAdvertising() {
        // stopAdvertising returns Unit, so the message appears whenever an advertiser exists,
        // whether or not an advertisement was running.
        advertiser?.stopAdvertising(mAdvertiseCallback)
            ?.apply {
                showInfo("停止Ble广播")
            }
    }

    override fun onDestroy() {
        advertiser?.stopAdvertising(mAdvertiseCallback)
        advertiser = null
        super.onDestroy()
    }

    /**
     * 显示信息
     */
    @SuppressLint("SetTextI18n")
    fun showInfo(info: String) {
        // View.post queues the append on the view's UI-thread message queue, so showInfo may be
        // called from any thread.
        findViewById<TextView>(R.id.tv_device_info)
            .post {
                this@ConfigADActivity.appendInfo(info)
            }
    }

    /**
     * 追加显示信息
     */
    private fun appendInfo(info: String) {
        // Each call adds a newline and a space: existing text A followed by info B becomes A, a
        // line break, then a space and B.
        findViewById<TextView>(R.id.tv_device_info)
            .text = "${findViewById<TextView>(R.id.tv_device_info).text}\n $info"
    }

    /**
     * 获取默认信息
     */
    fun getDefaultInfo() = ""

    /**
     * 广播回调，接收通知
     */
    private inner class BleAdvertiseCallback : AdvertiseCallback() {

        /**
         * 广播无法启动，错误提醒
         */
        override fun onStartFailure(errorCode: Int) {
            // Only the too-large case gets its own message; every other code is shown as its
            // number.
            when (errorCode) {
                ADVERTISE_FAILED_DATA_TOO_LARGE -> {
                    showInfo("启动Ble广播失败 数据报文超出31字节")
                }

                else -> {
                    showInfo("启动Ble广播失败 errorCode = $errorCode")
                }
            }
        }

        /**
         * Ble的广播设置成功
         */
        override fun onStartSuccess(settingsInEffect: AdvertiseSettings) {
            // With this screen's settings (not connectable, timeout 0), the message reports
            // success, not connectable and continuous advertising.
            val info: StringBuffer = StringBuffer("启动Ble广播成功")

            // 启动之后，是否可连接
            if (settingsInEffect.isConnectable) {
                info.append(", 可连接")
            } else {
                info.append(", 不可连接")
            }

            // 广播时长
            val duration = settingsInEffect.timeout
            if (duration == 0) {
                info.append(", 持续广播")
            } else {
                // A nonzero timeout is shown in milliseconds; for example, 30000 gives 30000 ms.
                info.append(", 广播时长 $duration ms")
            }
            showInfo(info.toString())
        }
    }
}
