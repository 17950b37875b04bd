/*
 * Drives an admin screen that reads and writes configuration values on one lock device through
 * LockController and logs every reply with a timestamp. Each handler in ClickProxy sets
 * waitingResponse, builds a LockParams command and sends it through one of two paths.
 * sendParamsAt, used by reads, remembers which input field the answer belongs to; sendRequest,
 * used by writes, remembers none. Replies arrive through the listener set up in initView: identity
 * 0305 makes the last command go out once more along the same path, and any other reply with
 * content is decoded by applyReadValue into the field chosen by pendingIndex.
 */
package city.foxshare.venus.ui.page.admin

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.TextView
import city.foxshare.venus.BR
import city.foxshare.venus.R
import city.foxshare.venus.ui.page.base.MBaseActivity
import city.foxshare.venus.ui.page.config.ConfigViewModel
import city.foxshare.venus.utils.lock.LockController
import city.foxshare.venus.utils.lock.LockParams
import city.foxshare.venus.utils.lock.data.DeviceProtocol
import city.foxshare.venus.utils.lock.data.DeviceResponse
import city.foxshare.venus.utils.lock.utils.HexUtil
import com.google.android.material.floatingactionbutton.FloatingActionButton
import unnamed.DataBindingConfig
import java.text.SimpleDateFormat

/**
 * Tracks only one command at a time, because each send overwrites pendingParams, pendingIndex and
 * operateMode.
 */
class AdminParamActivity : MBaseActivity() {

    /**
     * Lateinit: assigned in initViewModel and read by getDataBindingConfig, so initViewModel has
     * to run first or the access throws.
     */
    private lateinit var mViewModel: ConfigViewModel
    /**
     * Used only for the screen heading.
     */
    private lateinit var title: String
    /**
     * Stamped onto every outgoing command by both send paths, and shown in the header line of the
     * log.
     */
    private lateinit var deviceNo: String

    /**
     * Password for all commands except reset password, restore factory and write factory, which
     * use DeviceProtocol.SUPER_PWD. Nothing shown reassigns it.
     */
    private var defaultPassword: String = DeviceProtocol.CONTROL_PWD

    companion object {
        /**
         * Passed by the layout's click bindings to handlers that take a mode. MODE_WRITE is also
         * the operateMode value that routes a resend through sendParamsAt.
         */
        const val MODE_READ = 0
        const val MODE_WRITE = 1
    }

    private lateinit var lockController: LockController
    /**
     * Last command sent, kept so a 0305 reply can resend it. It is null from the moment a click
     * starts until that handler actually sends.
     */
    private var pendingParams: LockParams? = null
    // Setting the flag drops the previous command until a new one is sent.
    private var waitingResponse = false
        set(value) {
            field = value
            // Clearing the flag to false keeps pendingParams, which the resend in onChange then
            // reads.
            if (value) pendingParams = null
        }
    /**
     * Index of the field that the next reply with content fills: 0 to 11 as set by the read
     * handlers, -1 for none. applyReadValue resets it after one reply, so a second reply with
     * content fills nothing.
     */
    private var pendingIndex: Int = -1
    // 1: resend through sendParamsAt, 2: resend through sendRequest
    private var operateMode: Int = MODE_WRITE



    override fun getDataBindingConfig(): DataBindingConfig {

        // Exposes a ClickProxy as BR.click, which is how the layout reaches the handlers below.
        return DataBindingConfig(R.layout.activity_admin_param, 8, mViewModel)
            .addBindingParam(BR.click, ClickProxy())

    }

    override fun initViewModel() {
        mViewModel = getActivityViewModel(ConfigViewModel::class.java)
    }

    override fun onDestroy() {
        // The controller created in initView is released here, before the base class's own
        // teardown.
        lockController.onDestroy()
        super.onDestroy()
    }

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        // getStringExtra gives null for a missing extra, and toString on that null yields the text
        // null rather than throwing.
        title = intent.getStringExtra("title").toString()
        deviceNo = intent.getStringExtra("deviceNo").toString()
        findViewById<TextView>(R.id.mTvTitle).text = "$title-参数配置"

        // 输入框密码显示
        findViewById<EditText>(R.id.et_no).transformationMethod = HideReturnsTransformationMethod.getInstance()
        findViewById<EditText>(R.id.et_pwd).transformationMethod = HideReturnsTransformationMethod.getInstance()
        findViewById<EditText>(R.id.et_new_pwd).transformationMethod = HideReturnsTransformationMethod.getInstance()

        // 清空数据
        findViewById<FloatingActionButton>(R.id.btn_clear).setOnClickListener {
            // Clears only the log text; pending command state is left as it is.
            clearResponse(it)
        }

        // The listener is the only place replies arrive. Everything it reads is state that the
        // click handlers set before sending.
        lockController = LockController(this, object : LockController.OnLockStatusListener {

            // Raw data is ignored; only parsed responses are handled.
            override fun onOriginalData(result: String?) {}

            override fun onChange(response: DeviceResponse?, tx: Throwable?) {
                if (response != null) {
                    // Resends only if a command was sent after the last click and no resend has
                    // happened since. Clearing waitingResponse first means a second 0305 for the
                    // same click is only logged.
                    if (response.identity == "0305" && pendingParams != null && waitingResponse) {
                        waitingResponse = false
                        // operateMode picks the path the command first took. A resent read
                        // therefore goes back through sendParamsAt and restores pendingIndex for
                        // the reply that follows it.
                        if (operateMode == MODE_WRITE) {
                            sendParamsAt(pendingParams!!, pendingIndex)
                        } else {
                            sendRequest(pendingParams!!)
                        }
                    }
                    // Every non-null reply is logged, the 0305 one included, after any resend has
                    // started.
                    appendResponse("数据解析->\n$response")

                    // This runs for every non-retry response that has content. Which field is filled
                    // depends only on pendingIndex, not on the response itself.
                    if (response.identity != "0305") response.content?.let { applyReadValue(it) }
                } else {
                    // A null response logs the throwable's message. If both are null, string
                    // concatenation writes the text null.
                    appendResponse("数据解析->" + tx?.message)
                }
            }
        })

    }

    /**
     * Indexes 1 to 4 are decoded as floats and 5 to 11 as integers, both with the reverse flag
     * true. -1 or any other index matches no branch and only resets pendingIndex.
     */
    private fun applyReadValue(content: String) {
        when (pendingIndex) {
            0 -> {
                var no = ""
                // Each byte is printed in decimal and the pieces are joined; for example, bytes 01
                // 02 0A give 1, 2 and 10, so 1210. Byte.toString is signed, so 0x80 and above
                // print with a minus sign. A null byte array leaves the text empty.
                HexUtil.hexStrToBytes(content)?.forEach {
                    no += it.toString(10)
                }
                findViewById<EditText>(R.id.et_no).setText(no)
            }
            1 -> {
                val value = HexUtil.decodeHexStrToFloat(content, true)
                findViewById<EditText>(R.id.et_voltage).setText(value.toString())
            }
            2 -> {
                val value = HexUtil.decodeHexStrToFloat(content, true)
                findViewById<EditText>(R.id.et_battery).setText(value.toString())
            }
            3 -> {
                val value = HexUtil.decodeHexStrToFloat(content, true)
                findViewById<EditText>(R.id.et_lock).setText(value.toString())
            }
            4 -> {
                val value = HexUtil.decodeHexStrToFloat(content, true)
                findViewById<EditText>(R.id.et_motor).setText(value.toString())
            }
            5 -> {
                val value = HexUtil.decodeHexStrToInt(content, true)
                findViewById<EditText>(R.id.et_light).setText(value.toString())
            }
            6 -> {
                val value = HexUtil.decodeHexStrToInt(content, true)
                findViewById<EditText>(R.id.et_geo).setText(value.toString())
            }
            7 -> {
                val value = HexUtil.decodeHexStrToInt(content, true)
                findViewById<EditText>(R.id.et_order_up).setText(value.toString())
            }
            8 -> {
                val value = HexUtil.decodeHexStrToInt(content, true)
                findViewById<EditText>(R.id.et_up).setText(value.toString())
            }
            9 -> {
                val value = HexUtil.decodeHexStrToInt(content, true)
                findViewById<EditText>(R.id.et_geo_sleep).setText(value.toString())
            }
            10 -> {
                val value = HexUtil.decodeHexStrToInt(content, true)
                findViewById<EditText>(R.id.et_nb_sleep).setText(value.toString())
            }
            11 -> {
                val value = HexUtil.decodeHexStrToInt(content, true)
                findViewById<EditText>(R.id.et_no_stall).setText(value.toString())
            }
        }
        // Reset after every decoded reply, so only the first reply with content after a read fills
        // a field.
        pendingIndex = -1
    }

    @SuppressLint("SetTextI18n")
    private fun appendResponse(data: String) {
        // The log lives entirely in the TextView's text. Each call reads it back and appends one
        // line.
        val oldData = findViewById<TextView>(R.id.tv_response).text.toString()
        val formatNow = formatNow()
        val newData = "$formatNow: $data"
        if (oldData.isNotEmpty()) {
            findViewById<TextView>(R.id.tv_response).text = "${oldData}\n${newData}"
        } else {
            // The first entry after an empty log (at start or after clearing) is preceded by a
            // header naming the device. formatNow is called again for that header, so the two
            // stamps can differ if a second passes between the calls.
            findViewById<TextView>(R.id.tv_response).text = "${formatNow()}: 设备编号->$deviceNo\n${newData}"
        }
    }

    private fun clearResponse(view: View) {
        findViewById<TextView>(R.id.tv_response).text = ""
    }

    @SuppressLint("SimpleDateFormat")
    private fun formatNow(): String {
        // 24-hour time of day only, in the default time zone. A new formatter is made on each
        // call.
        val format = SimpleDateFormat("HH:mm:ss")
        return format.format(System.currentTimeMillis())
    }

    /**
     * Read path. It stores params, the target field index and MODE_WRITE, so a 0305 reply resends
     * through here and the read's answer still lands in the right field.
     */
    private fun sendParamsAt(params: LockParams, index: Int) {
        operateMode = MODE_WRITE
        pendingParams = params
        pendingIndex = index
        // Whatever device number and MAC the params carried are overwritten before the controller
        // gets the command.
        params.deviceNo = deviceNo
        params.deviceMac = ""
        lockController.control(params)
    }

    /**
     * Write path. Same as sendParamsAt, but it stores operateMode 2 and pendingIndex -1, so its
     * reply fills no field and a resend comes back through here.
     */
    private fun sendRequest(params: LockParams) {
        operateMode = 2
        pendingParams = params
        pendingIndex = -1
        params.deviceNo = deviceNo
        params.deviceMac = ""
        lockController.control(params)
    }

    /**
     * Click handlers are bound into the layout as BR.click. Each one sets waitingResponse before
     * it validates input, so the flag stays set even when validation returns early; setting it drops
     * the previous command, so a refused write leaves nothing to resend.
     */
    inner class ClickProxy {


        // 信息参数设置 设备编号
        fun onDeviceNoClick(mode: Int) {
            // Set before the mode check. For a mode other than the two constants nothing is sent,
            // so pendingParams stays null.
            waitingResponse = true
            when (mode) {
                MODE_READ -> {
                    // The read carries empty data; the reply fills et_no through index 0.
                    val params = buildInfoParams(DeviceProtocol.Type.READ, DeviceProtocol.Info.NUMBER, "")
                    sendParamsAt(params, 0)
                }
                MODE_WRITE -> {
                    val value = findViewById<EditText>(R.id.et_no).text.toString()
                    if (value.isNotEmpty()) {
                        // Only inputs of exactly 12 characters are accepted.
                        if (value.length != 12) {
                            showShortToast("请输入12位设备编号数字")
                            return
                        }

                        var resultStr = ""
                        value.forEach {
                            // Each typed character is encoded on its own, and the encodings are
                            // joined in typed order. Index 0 of applyReadValue likewise turns each
                            // reply byte into its own decimal piece.
                            resultStr += HexUtil.encodeHexStr(it.toString().toInt())
                        }

                        // Uses buildInfoParams' defaults: one data byte count and no reverse.
                        val params = buildInfoParams(DeviceProtocol.Type.WRITE, DeviceProtocol.Info.NUMBER, resultStr)
                        sendRequest(params)
                    } else {
                        showShortToast("设备编号为空")
                    }
                }
            }
        }
        // 信息参数设置 控制密码
        fun onPasswordClick() {
            // As in every handler, the flag is set first, so an empty or wrong-length entry still
            // clears any earlier command.
            waitingResponse = true
            val value = findViewById<EditText>(R.id.et_pwd).text.toString()
            if (value.isNotEmpty()) {
                // Only inputs of exactly 6 characters are accepted. The text is sent as typed.
                if (value.length != 6) {
                    showShortToast("请输入6位密码")
                    return
                }
                // The new control password is sent under defaultPassword. defaultPassword itself
                // is not changed, so later commands keep using the constant.
                val params = buildInfoParams(DeviceProtocol.Type.WRITE, DeviceProtocol.Info.CONTROL_PWD, value)
                sendRequest(params)
            } else {
                showShortToast("新密码为空")
            }
        }

        // 信息参数设置 重置密码
        fun onResetPasswordClick() {
            waitingResponse = true
            val value = findViewById<EditText>(R.id.et_new_pwd).text.toString()
            if (value.isNotEmpty()) {
                if (value.length != 6) {
                    showShortToast("请输入6位新密码")
                    return
                }
                // Built directly rather than through buildInfoParams so it can carry
                // DeviceProtocol.SUPER_PWD. No data byte count or reverse flag is set here.
                val params = LockParams.build {
                    setOType(DeviceProtocol.Type.WRITE.identity)
                    setMIdentity(DeviceProtocol.Info.RESET_PWD.mIdentity)
                    setSIdentity(DeviceProtocol.Info.RESET_PWD.sIdentity)
                    setPwd(DeviceProtocol.SUPER_PWD)
                    setData(value)
                }
                sendRequest(params)
            } else {
                showShortToast("新密码为空")
            }
        }

        // 信息参数设置 电流校准
        fun onCurrentCalibrateClick() {
            waitingResponse = true
            val value = findViewById<EditText>(R.id.et_jz_current).text.toString()
            if (value.isNotEmpty()) {
                // The dot check runs before split, so index 1 exists below.
                if (!value.contains(".")) {
                    showShortToast("请输入合法校准电流值")
                    return
                }
                // Exactly two digits are required after the first dot: 1.25 passes, while 1.2 and
                // 1.250 fail.
                if (value.split(".")[1].length != 2) {
                    showShortToast("请输入合法校准电流值")
                    return
                }
                val params = LockParams.build {
                    setOType(DeviceProtocol.Type.WRITE.identity)
                    setMIdentity(DeviceProtocol.Param.CALIBRATION_CURRENT.mIdentity)
                    setSIdentity(DeviceProtocol.Param.CALIBRATION_CURRENT.sIdentity)
                    setPwd(defaultPassword)
                    // Sent as a Float with the reverse flag set; how the float is laid out in
                    // bytes is left to LockParams.
                    setData(value.toFloat())
                    setReverse(true)
                }
                sendRequest(params)
            } else {
                showShortToast("电流值为空")
            }
        }

        // 信息参数设置 电压校准
        fun onVoltageCalibrateClick() {
            waitingResponse = true
            val value = findViewById<EditText>(R.id.et_jz_voltage).text.toString()
            if (value.isNotEmpty()) {
                if (!value.contains(".")) {
                    showShortToast("请输入合法校准电压值")
                    return
                }
                // Same two-decimal rule as current calibration: 12.50 passes and 12.5 fails.
                if (value.split(".")[1].length != 2) {
                    showShortToast("请输入合法校准电压值")
                    return
                }
                val params = LockParams.build {
                    setOType(DeviceProtocol.Type.WRITE.identity)
                    setMIdentity(DeviceProtocol.Param.CALIBRATION_VOLTAGE.mIdentity)
                    setSIdentity(DeviceProtocol.Param.CALIBRATION_VOLTAGE.sIdentity)
                    setPwd(defaultPassword)
                    setData(value.toFloat())
                    setReverse(true)
                }
                sendRequest(params)
            } else {
                showShortToast("电压值为空")
            }
        }

        // 信息参数设置 恢复出厂
        fun onRestoreFactoryClick() {
            // There is no input or confirmation step. One click sends the command with SUPER_PWD
            // and empty data.
            waitingResponse = true
            val params = LockParams.build {
                setOType(DeviceProtocol.Type.WRITE.identity)
                setMIdentity(DeviceProtocol.Info.RESTORE_FACTORY.mIdentity)
                setSIdentity(DeviceProtocol.Info.RESTORE_FACTORY.sIdentity)
                setPwd(DeviceProtocol.SUPER_PWD)
                setData("")
            }
            sendRequest(params)
        }

        // 信息参数设置 写出厂设置
        fun onWriteFactoryClick() {
            // Same shape as restore factory, differing only in the Info entry.
            waitingResponse = true
            val params = LockParams.build {
                setOType(DeviceProtocol.Type.WRITE.identity)
                setMIdentity(DeviceProtocol.Info.WRITE_FACTORY.mIdentity)
                setSIdentity(DeviceProtocol.Info.WRITE_FACTORY.sIdentity)
                setPwd(DeviceProtocol.SUPER_PWD)
                setData("")
            }
            sendRequest(params)
        }

        // 状态参数设置 电池电压
        fun onBatteryVoltageRead() {
            waitingResponse = true
            val params = buildParamParams(DeviceProtocol.Type.READ, DeviceProtocol.Param.BATTERY_VOLTAGE, "")
            // A read-only value; index 1 routes the reply into et_voltage.
            sendParamsAt(params, 1)
        }

        // 状态参数设置 电池电量
        fun onBatteryAlarmClick(mode: Int) {
            waitingResponse = true
            when (mode) {
                MODE_READ -> {
                    val params = buildParamParams(DeviceProtocol.Type.READ, DeviceProtocol.Param.BATTERY_VOLTAGE_ALARM, "")
                    sendParamsAt(params, 2)
                }
                MODE_WRITE -> {
                    val value = findViewById<EditText>(R.id.et_battery).text.toString()
                    if (value.isNotEmpty()) {
                        // toFloatOrNull rejects text such as 3.a before split is reached. Text
                        // without a dot, such as 37, also fails.
                        if (!value.contains(".") || value.toFloatOrNull() == null) {
                            showShortToast("请输入合法预警值")
                            return
                        }
                        // One or two decimals are accepted, unlike calibration: 3.7 and 3.75 pass,
                        // and 3.755 fails.
                        if (value.split(".")[1].length > 2) {
                            showShortToast("请输入合法预警值")
                            return
                        }
                        val params = LockParams.build {
                            setOType(DeviceProtocol.Type.WRITE.identity)
                            setMIdentity(DeviceProtocol.Param.BATTERY_VOLTAGE_ALARM.mIdentity)
                            setSIdentity(DeviceProtocol.Param.BATTERY_VOLTAGE_ALARM.sIdentity)
                            setPwd(defaultPassword)
                            // et_battery is both filled by the read (index 2) and used as the
                            // source of this write.
                            setData(value.toFloat())
                            setReverse(true)
                        }
                        sendRequest(params)
                    } else {
                        showShortToast("预警值为空")
                    }
                }
            }
        }

        // 状态参数设置 设备锁定状态
        fun onLockClick(mode: Int) {
            // Same read/write pattern and decimal rules as the alarm value, against DEVICE_LOCK
            // and et_lock (index 3).
            waitingResponse = true
            when (mode) {
                MODE_READ -> {
                    val params = buildParamParams(DeviceProtocol.Type.READ, DeviceProtocol.Param.DEVICE_LOCK, "")
                    sendParamsAt(params, 3)
                }
                MODE_WRITE -> {
                    val value = findViewById<EditText>(R.id.et_lock).text.toString()
                    if (value.isNotEmpty()) {
                        if (!value.contains(".") || value.toFloatOrNull() == null) {
                            showShortToast("请输入合法锁定值")
                            return
                        }
                        if (value.split(".")[1].length > 2) {
                            showShortToast("请输入合法锁定值")
                            return
                        }
                        val params = LockParams.build {
                            setOType(DeviceProtocol.Type.WRITE.identity)
                            setMIdentity(DeviceProtocol.Param.DEVICE_LOCK.mIdentity)
                            setSIdentity(DeviceProtocol.Param.DEVICE_LOCK.sIdentity)
                            setPwd(defaultPassword)
                            setData(value.toFloat())
                            setReverse(true)
                        }
                        sendRequest(params)
                    } else {
                        showShortToast("锁定值为空")
                    }
                }
            }
        }

        // 状态参数设置 电机堵转电流值
        fun onMotorClick(mode: Int) {
            // Same pattern again for motor stall current, with et_motor and index 4.
            waitingResponse = true
            when (mode) {
                MODE_READ -> {
                    val params = buildParamParams(DeviceProtocol.Type.READ, DeviceProtocol.Param.MOTOR_CURRENT_STALL, "")
                    sendParamsAt(params, 4)
                }
                MODE_WRITE -> {
                    val value = findViewById<EditText>(R.id.et_motor).text.toString()
                    if (value.isNotEmpty()) {
                        if (!value.contains(".") || value.toFloatOrNull() == null) {
                            showShortToast("请输入合法堵转值")
                            return
                        }
                        if (value.split(".")[1].length > 2) {
                            showShortToast("请输入合法堵转值")
                            return
                        }
                        val params = LockParams.build {
                            setOType(DeviceProtocol.Type.WRITE.identity)
                            setMIdentity(DeviceProtocol.Param.MOTOR_CURRENT_STALL.mIdentity)
                            setSIdentity(DeviceProtocol.Param.MOTOR_CURRENT_STALL.sIdentity)
                            setPwd(defaultPassword)
                            setData(value.toFloat())
                            setReverse(true)
                        }
                        sendRequest(params)
                    } else {
                        showShortToast("堵转值为空")
                    }
                }
            }
        }

        // 状态参数设置 闪灯次数
        fun onLightCountClick(mode: Int) {
            waitingResponse = true
            when (mode) {
                MODE_READ -> {
                    val params = buildParamParams(DeviceProtocol.Type.READ, DeviceProtocol.Param.LIGHT_FLASH_COUNT, "")
                    sendParamsAt(params, 5)
                }
                MODE_WRITE -> {
                    val value = findViewById<EditText>(R.id.et_light).text.toString()
                    if (value.isNotEmpty()) {
                        // Zero is the only value refused here; no upper bound is checked.
                        if (value.toInt() == 0) {
                            showShortToast("请输入正确的次数")
                            return
                        }
                        // Two data bytes with reverse set. The read side decodes it as an integer
                        // through index 5.
                        val params = buildParamParams(DeviceProtocol.Type.WRITE, DeviceProtocol.Param.LIGHT_FLASH_COUNT, value.toInt(), dataByteCount = 2, reverse = true)
                        sendRequest(params)
                    } else {
                        showShortToast("次数为空")
                    }
                }
            }
        }

        // 状态参数设置 地磁激活时间
        fun onGeoTimeClick(mode: Int) {
            waitingResponse = true
            when (mode) {
                MODE_READ -> {
                    val params = buildParamParams(DeviceProtocol.Type.READ, DeviceProtocol.Param.GEOMAGNETIC_ACTIVE, "")
                    sendParamsAt(params, 6)
                }
                MODE_WRITE -> {
                    val value = findViewById<EditText>(R.id.et_geo).text.toString()
                    if (value.isNotEmpty()) {
                        // Same rule as the flash count, refusing only zero. The read fills et_geo
                        // through index 6.
                        if (value.toInt() == 0) {
                            showShortToast("请输入正确的时间")
                            return
                        }
                        val params = buildParamParams(DeviceProtocol.Type.WRITE, DeviceProtocol.Param.GEOMAGNETIC_ACTIVE, value.toInt(), dataByteCount = 2, reverse = true)
                        sendRequest(params)
                    } else {
                        showShortToast("时间为空")
                    }
                }
            }
        }

        // 状态参数设置 地磁延时进单
        fun onOrderDelayClick(mode: Int) {
            waitingResponse = true
            when (mode) {
                MODE_READ -> {
                    val params = buildParamParams(DeviceProtocol.Type.READ, DeviceProtocol.Param.ORDER_DELAY_RISE, "")
                    // Index 7 routes the read reply into et_order_up.
                    sendParamsAt(params, 7)
                }
                MODE_WRITE -> {
                    val value = findViewById<EditText>(R.id.et_order_up).text.toString()
                    if (value.isNotEmpty()) {
                        if (value.toInt() == 0) {
                            showShortToast("请输入正确的时间")
                            return
                        }
                        val params = buildParamParams(DeviceProtocol.Type.WRITE, DeviceProtocol.Param.ORDER_DELAY_RISE, value.toInt(), dataByteCount = 2, reverse = true)
                        sendRequest(params)
                    } else {
                        showShortToast("时间为空")
                    }
                }
            }
        }

        // 状态参数设置 地磁延时进岗
        fun onGeoDelayClick(mode: Int) {
            waitingResponse = true
            when (mode) {
                MODE_READ -> {
                    val params = buildParamParams(DeviceProtocol.Type.READ, DeviceProtocol.Param.GEOMAGNETIC_DELAY_RISE, "")
                    // Index 8 routes the read reply into et_up.
                    sendParamsAt(params, 8)
                }
                MODE_WRITE -> {
                    val value = findViewById<EditText>(R.id.et_up).text.toString()
                    if (value.isNotEmpty()) {
                        if (value.toInt() == 0) {
                            showShortToast("请输入正确的时间")
                            return
                        }
                        val params = buildParamParams(DeviceProtocol.Type.WRITE, DeviceProtocol.Param.GEOMAGNETIC_DELAY_RISE, value.toInt(), dataByteCount = 2, reverse = true)
                        sendRequest(params)
                    } else {
                        showShortToast("时间为空")
                    }
                }
            }
        }

        // 状态参数设置 地磁休眠时间
        fun onGeoSleepClick(mode: Int) {
            waitingResponse = true
            when (mode) {
                MODE_READ -> {
                    val params = buildParamParams(DeviceProtocol.Type.READ, DeviceProtocol.Param.GEOMAGNETIC_DORMANT, "")
                    sendParamsAt(params, 9)
                }
                MODE_WRITE -> {
                    val value = findViewById<EditText>(R.id.et_geo_sleep).text.toString()
                    if (value.isNotEmpty()) {
                        // The accepted range is 1 to 10 inclusive: 10 passes and 11 fails.
                        if (value.toInt() == 0 || value.toInt() > 10) {
                            showShortToast("请输入正确的时间")
                            return
                        }
                        val params = LockParams.build {
                            setOType(DeviceProtocol.Type.WRITE.identity)
                            setMIdentity(DeviceProtocol.Param.GEOMAGNETIC_DORMANT.mIdentity)
                            setSIdentity(DeviceProtocol.Param.GEOMAGNETIC_DORMANT.sIdentity)
                            setPwd(defaultPassword)
                            // Sent as one data byte without the reverse flag. The read fills
                            // et_geo_sleep through index 9.
                            setData(value.toInt())
                            setDataByteCount(1)
                        }
                        sendRequest(params)
                    } else {
                        showShortToast("时间为空")
                    }
                }
            }
        }

        // 状态参数设置 NB模组休眠时间
        fun onNbSleepClick(mode: Int) {
            waitingResponse = true
            when (mode) {
                MODE_READ -> {
                    val params = buildParamParams(DeviceProtocol.Type.READ, DeviceProtocol.Param.NB_DORMANT, "")
                    // Index 10 routes the read reply into et_nb_sleep.
                    sendParamsAt(params, 10)
                }
                MODE_WRITE -> {
                    val value = findViewById<EditText>(R.id.et_nb_sleep).text.toString()
                    if (value.isNotEmpty()) {
                        // Zero and values above one byte are rejected. The value is sent as a
                        // single byte.
                        if (value.toInt() == 0 || value.toInt() > 255) {
                            showShortToast("请输入正确的时间")
                            return
                        }
                        // No reverse flag is set, which matches the single data byte.
                        val params = LockParams.build {
                            setOType(DeviceProtocol.Type.WRITE.identity)
                            setMIdentity(DeviceProtocol.Param.NB_DORMANT.mIdentity)
                            setSIdentity(DeviceProtocol.Param.NB_DORMANT.sIdentity)
                            setPwd(defaultPassword)
                            setData(value.toInt())
                            setDataByteCount(1)
                        }
                        sendRequest(params)
                    } else {
                        showShortToast("时间为空")
                    }
                }
            }
        }

        // 状态参数设置 无车超时为无车锁定
        fun onNoStallClick(mode: Int) {
            waitingResponse = true
            when (mode) {
                MODE_READ -> {
                    val params = buildParamParams(DeviceProtocol.Type.READ, DeviceProtocol.Param.NO_STALL, "")
                    // Index 11 routes the read reply into et_no_stall.
                    sendParamsAt(params, 11)
                }
                MODE_WRITE -> {
                    val value = findViewById<EditText>(R.id.et_no_stall).text.toString()
                    if (value.isNotEmpty()) {
                        // The accepted range is 120 to 500 inclusive: 120 and 500 pass, 119 and
                        // 501 fail.
                        if (value.toInt() < 120 || value.toInt() > 500) {
                            showShortToast("请输入正确的时间 大于120 小于500")
                            return
                        }
                        // Values up to 500 exceed one byte, so two data bytes are sent, with
                        // reverse set.
                        val params = buildParamParams(DeviceProtocol.Type.WRITE, DeviceProtocol.Param.NO_STALL, value.toInt(), dataByteCount = 2, reverse = true)
                        sendRequest(params)
                    } else {
                        showShortToast("时间为空")
                    }
                }
            }
        }

        // ******************** 信息参数设置发送指令 ********************
        fun buildInfoParams(operationType: DeviceProtocol.Type, paramType: DeviceProtocol.Info, content: Any, dataByteCount: Int = 1, reverse: Boolean = false): LockParams {
            // Builds an Info-group command under defaultPassword. The defaults, one data byte and
            // no reverse, are what the device-number read and write use.
            return LockParams.build {
                setOType(operationType.identity)
                setMIdentity(paramType.mIdentity)
                setSIdentity(paramType.sIdentity)
                setPwd(defaultPassword)
                setData(content)
                setDataByteCount(dataByteCount)
                setReverse(reverse)
            }
        }

        // ******************** 状态参数设置发送指令 ********************
        fun buildParamParams(operationType: DeviceProtocol.Type, paramType: DeviceProtocol.Param, content: Any, dataByteCount: Int = 1, reverse: Boolean = false): LockParams {
            // Same builder for the Param group. Reads pass empty content with the defaults;
            // integer writes override it to two bytes with reverse.
            return LockParams.build {
                setOType(operationType.identity)
                setMIdentity(paramType.mIdentity)
                setSIdentity(paramType.sIdentity)
                setPwd(defaultPassword)
                setData(content)
                setDataByteCount(dataByteCount)
                setReverse(reverse)
            }
        }

    }


}
