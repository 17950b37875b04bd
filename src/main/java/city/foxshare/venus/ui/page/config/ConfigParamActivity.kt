/*
 * Lets the user read and write a lock's settings over Bluetooth Low Energy and shows each exchange
 * in a timestamped log. A ClickProxy method validates the input and builds LockParams. sendRead or
 * sendWrite stores those params, and buildFrame turns them into a CRC-checked frame that is
 * written to characteristic FFF2. Replies arrive as notifications on FFF1 and go through
 * LockResultHandler to ConfigParamResultCallback. The callback either resends the stored params or
 * puts the decoded content into the field that pendingField names. The device, the last params and
 * pendingField are shared by the write path and the notify path, so a read must set pendingField
 * before its frame goes out.
 */
package city.foxshare.venus.ui.page.config

import android.annotation.SuppressLint
import android.bluetooth.BluetoothGatt
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.method.HideReturnsTransformationMethod
import android.widget.EditText
import android.widget.TextView

import city.foxshare.venus.BR
import city.foxshare.venus.R
import city.foxshare.venus.model.entity.Event
import city.foxshare.venus.model.logic.EventBusManager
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
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.google.android.material.floatingactionbutton.FloatingActionButton

import java.text.SimpleDateFormat

import unnamed.DataBindingConfig

class ConfigParamActivity : MBaseActivity() {

    /**
     * Set in initViewModel and passed to the binding in getDataBindingConfig, so initViewModel has
     * to run first or this lateinit throws.
     */
    private lateinit var mViewModel: ConfigViewModel

    /**
     * Comes from the "ble" intent extra and is replaced with the device reported by
     * onConnectSuccess. onStart, stopNotify, sendRead and sendWrite dereference it with !!, so it
     * must be non-null by the time they run.
     */
    private var device: BleDevice? = null

    /**
     * Inserted as pwd into every frame built by buildInfoParams, buildParamParams and most of the
     * inline LockParams. restoreFactory, writeFactory and resetPassword use
     * DeviceProtocol.SUPER_PWD instead.
     */
    private lateinit var mPwd: String

    /**
     * The last params handed to sendRead or sendWrite. ConfigParamResultCallback writes them again
     * when a reply has identity "0305".
     */
    private var params: LockParams? = null

    /**
     * Runs the delayed connect and notify steps on the main thread. onStop clears all of them at
     * once, including a pending reconnect.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    /**
     * The EditText the next reply fills, from 0 to 11 as listed in applyReadResult, or -1 for
     * none. Only sendRead sets it to a real index. writePendingParams and applyReadResult both put
     * it back to -1.
     */
    private var pendingField: Int = -1

    /**
     * Decodes a reply's hex content into the EditText that pendingField selects. Fields 1 to 4 are
     * decoded as floats and fields 5 to 11 as ints. When pendingField is -1 or out of range,
     * nothing is shown, but the reset at the end still runs.
     */
    private fun applyReadResult(hex: String) {
        when (pendingField) {
            // The device number is rebuilt by appending each byte's decimal text. For example,
            // bytes 01 02 03 become "123", so each byte adds its own digits with no padding.
            0 -> {
                var temp: String = ""
                val list = HexUtil.hexStrToBytes(hex)
                list?.forEach {
                    temp += it.toString(10)
                }
                findViewById<EditText>(R.id.et_no)
                    .setText(temp)
            }
            1 -> {
                val decodeHexStrToFloat =
                    HexUtil.decodeHexStrToFloat(hex, true)
                findViewById<EditText>(R.id.et_voltage)
                    .setText(decodeHexStrToFloat.toString())
            }
            2 -> {
                val decodeHexStrToFloat =
                    HexUtil.decodeHexStrToFloat(hex, true)
                findViewById<EditText>(R.id.et_battery)
                    .setText(decodeHexStrToFloat.toString())
            }
            3 -> {
                val decodeHexStrToFloat =
                    HexUtil.decodeHexStrToFloat(hex, true)
                findViewById<EditText>(R.id.et_lock)
                    .setText(decodeHexStrToFloat.toString())
            }
            4 -> {
                val decodeHexStrToFloat =
                    HexUtil.decodeHexStrToFloat(hex, true)
                findViewById<EditText>(R.id.et_motor)
                    .setText(decodeHexStrToFloat.toString())
            }
            5 -> {
                val decodeHexStrToInt =
                    HexUtil.decodeHexStrToInt(hex, true)
                findViewById<EditText>(R.id.et_light)
                    .setText(decodeHexStrToInt.toString())
            }
            6 -> {
                val decodeHexStrToInt =
                    HexUtil.decodeHexStrToInt(hex, true)
                findViewById<EditText>(R.id.et_geo)
                    .setText(decodeHexStrToInt.toString())
            }
            7 -> {
                val decodeHexStrToInt =
                    HexUtil.decodeHexStrToInt(hex, true)
                findViewById<EditText>(R.id.et_order_up)
                    .setText(decodeHexStrToInt.toString())
            }
            8 -> {
                val decodeHexStrToInt =
                    HexUtil.decodeHexStrToInt(hex, true)
                findViewById<EditText>(R.id.et_up)
                    .setText(decodeHexStrToInt.toString())
            }
            9 -> {
                val decodeHexStrToInt =
                    HexUtil.decodeHexStrToInt(hex, true)
                findViewById<EditText>(R.id.et_geo_sleep)
                    .setText(decodeHexStrToInt.toString())
            }
            10 -> {
                val decodeHexStrToInt =
                    HexUtil.decodeHexStrToInt(hex, true)
                findViewById<EditText>(R.id.et_nb_sleep)
                    .setText(decodeHexStrToInt.toString())
            }
            11 -> {
                val decodeHexStrToInt =
                    HexUtil.decodeHexStrToInt(hex, true)
                findViewById<EditText>(R.id.et_no_stall)
                    .setText(decodeHexStrToInt.toString())
            }
            else -> Unit
        }
        // Cleared after every reply, so a later notification that no read asked for does not
        // overwrite a field.
        pendingField = -1
    }

    /**
     * Appends one line of the form "HH:mm:ss: content" to the tv_response text. When the log is
     * empty, as at start or after btn_clear, it first writes a header line with the device MAC, or
     * "null" when there is no device.
     */
    @SuppressLint("SetTextI18n")
    private fun appendLog(content: String) {
        val lastContent = findViewById<TextView>(R.id.tv_response).text.toString()
        val time = "${currentTime()}: $content"
        if (lastContent.isNotEmpty()) {
            findViewById<TextView>(R.id.tv_response).text = "$lastContent\n$time"
        } else {
            findViewById<TextView>(R.id.tv_response).text =
                "${currentTime()}: 设备地址->${device?.mac}\n$time"
        }
    }

    /**
     * Gives wall-clock time as hours, minutes and seconds for log lines. A new formatter is built
     * on each call.
     */
    @SuppressLint("SimpleDateFormat")
    private fun currentTime() =
        SimpleDateFormat("HH:mm:ss").format(System.currentTimeMillis())

    // Frame: head + version + type + length + identities + pwd + data, followed by a CRC of all of it
    private fun buildFrame(params: LockParams): String {
        // Each piece is held as hex text. An encoding that yields null becomes an empty segment
        // instead of failing, and the frame is then one field shorter.
        val map = HashMap<String, String>()
        map["head"] = HexUtil.encodeHexStr(params.head) ?: ""
        map["version"] = HexUtil.encodeHexStr(params.version, 2) ?: ""
        map["oType"] = HexUtil.encodeHexStr(params.oType, 1) ?: ""
        map["mIdentity"] = HexUtil.encodeHexStr(params.mIdentity, 1) ?: ""
        map["sIdentity"] = HexUtil.encodeHexStr(params.sIdentity, 1) ?: ""
        map["pwd"] = HexUtil.encodeHexStr(params.pwd) ?: ""
        // Int data is encoded into dataByteCount bytes, with byte order set by isReverse. Float
        // data uses only isReverse. A String that HexUtil.isHexNumberRex accepts is used as is, so
        // hex text built by deviceNumber is not encoded twice. Any other type adds no data.
        when (params.data) {
            is Int -> {
                map["data"] = HexUtil.encodeHexStr(
                    params.data as Int,
                    params.dataByteCount,
                    params.isReverse
                ) ?: ""
            }
            is Float -> map["data"] =
                HexUtil.encodeHexStr(params.data as Float, params.isReverse) ?: ""
            is String -> {
                val dataStr = params.data as String
                if (HexUtil.isHexNumberRex(dataStr))
                    map["data"] = dataStr
                else
                    map["data"] = HexUtil.encodeHexStr(dataStr) ?: ""
            }
            else -> map["data"] = ""
        }
        // The length field counts only mIdentity, sIdentity, pwd and data. For example, 1 + 1
        // identity bytes, a pwd encoding to 6 bytes and 2 data bytes give 10, written in two
        // bytes. head, version, oType and the CRC are not counted.
        val length = HexUtil.hexStrToBytes("${map["mIdentity"]}${map["sIdentity"]}${map["pwd"]}${map["data"]}")?.size
        map["length"] = length?.let { HexUtil.encodeHexStr(it, 2) } ?: ""
        val headData =
            "${map["head"]}${map["version"]}${map["oType"]}${map["length"]}${map["mIdentity"]}${map["sIdentity"]}${map["pwd"]}${map["data"]}"
        // The CRC covers every byte before it, head included. Any change to a field after the
        // length is computed would make the checksum wrong. The !! throws if the assembled text
        // cannot be parsed as hex.
        val headBytes = HexUtil.hexStrToBytes(headData)!!
        val crc = CrcUtil.CCITT(headBytes, 0, headBytes.size)
        return headData + HexUtil.encodeHexStr(crc, 2)
    }

    /**
     * Returns true only when a device is stored and BleManager reports it connected. Otherwise it
     * shows a toast and returns false, so onStart falls back to connect.
     */
    private fun isDeviceConnected(): Boolean {
        return if (device != null && BleManager.getInstance().isConnected(device)) {
            true
        } else {
            showShortToast("设备未连接")
            false
        }
    }

    private fun enableNotify(device: BleDevice, serviceUUID: String, uuid: String) {
        // Subscribes to the notify characteristic. Every change is logged as hex and then parsed
        // by LockResultHandler, with a new ConfigParamResultCallback for each packet. A null
        // packet is logged but not parsed.
        BleManager.getInstance().notify(
            device,
            serviceUUID,
            uuid,
            false,
            object : BleNotifyCallback() {
                @SuppressLint("SetTextI18n")
                override fun onCharacteristicChanged(data: ByteArray?) {
                    appendLog("接收数据->\n${HexUtil.encodeHexStr(data)}")
                    data?.let {
                        LockResultHandler.handleResponse(
                            it,
                            ConfigParamResultCallback(this@ConfigParamActivity)
                        )
                    }
                }

                override fun onNotifyFailure(e: BleException?) {
                    appendLog("设备数据变化通知打开失败->${e?.description}")
                }

                override fun onNotifySuccess() {
                    appendLog("设备数据变化通知打开成功")
                }
            },
        )
    }

    /**
     * Sends the frame without touching pendingField. This lets a resend from
     * ConfigParamResultCallback keep the field index of the read that is being repeated.
     */
    private fun writeParams(
        device: BleDevice,
        serviceUUID: String,
        writeUUID: String,
        params: LockParams
    ) {
        // The success callback logs the bytes BleManager reports as just written. A failure is
        // only logged and is not retried.
        BleManager.getInstance().write(
            device,
            serviceUUID,
            writeUUID,
            HexUtil.hexStrToBytes(buildFrame(params))!!,
            object : BleWriteCallback() {
                override fun onWriteFailure(e: BleException?) {
                    appendLog("发送失败->${e?.description}")
                }

                override fun onWriteSuccess(
                    current: Int,
                    total: Int,
                    justWrite: ByteArray?
                ) {
                    appendLog("发送数据->\n${HexUtil.encodeHexStr(justWrite)}")
                }
            },
        )
    }

    // Same as writeParams, but no read result is awaited
    private fun writePendingParams(
        device: BleDevice,
        serviceUUID: String,
        writeUUID: String,
        params: LockParams
    ) {
        // Clearing the index before the write means that any content in the reply to a write
        // reaches applyReadResult with -1 and changes no field.
        pendingField = -1
        BleManager.getInstance().write(
            device,
            serviceUUID,
            writeUUID,
            HexUtil.hexStrToBytes(buildFrame(params))!!,
            object : BleWriteCallback() {
                override fun onWriteFailure(e: BleException?) {
                    appendLog("发送失败->${e?.description}")
                }

                override fun onWriteSuccess(
                    current: Int,
                    total: Int,
                    justWrite: ByteArray?
                ) {
                    appendLog("发送数据->\n${HexUtil.encodeHexStr(justWrite)}")
                }
            },
        )
    }

    /**
     * Bound to the layout as BR.click. Methods that take a type read from the lock when it is 0
     * and write the matching EditText when it is 1, and any other value does nothing. Write paths
     * check the text first and show a toast instead of sending when the check fails.
     */
    inner class ClickProxy() {
        /**
         * Builds params for a DeviceProtocol.Info entry, taking both identities from it and using
         * the user's password. It defaults to one data byte in normal order. buildParamParams is
         * the same but for DeviceProtocol.Param.
         */
        fun buildInfoParams(
            operationType: DeviceProtocol.Type,
            paramType: DeviceProtocol.Info,
            content: Any,
            byteCount: Int = 1,
            reverse: Boolean = false
        ): LockParams {
            return LockParams.with {
                oType = operationType.identity
                mIdentity = paramType.mIdentity
                sIdentity = paramType.sIdentity
                pwd = mPwd
                data = content
                dataByteCount = byteCount
                isReverse = reverse
            }
        }

        fun buildParamParams(
            operationType: DeviceProtocol.Type,
            paramType: DeviceProtocol.Param,
            content: Any,
            byteCount: Int = 1,
            reverse: Boolean = false
        ): LockParams {
            return LockParams.with {
                oType = operationType.identity
                mIdentity = paramType.mIdentity
                sIdentity = paramType.sIdentity
                pwd = mPwd
                data = content
                dataByteCount = byteCount
                isReverse = reverse
            }
        }

        /**
         * Storing params and field before the write keeps them ready for the reply, which can
         * arrive as soon as the frame is sent. field must match the case in applyReadResult for
         * the EditText to update. Requires a stored device because of the !!.
         */
        fun sendRead(params: LockParams, field: Int) {
            this@ConfigParamActivity.params = params
            pendingField = field
            writeParams(
                device!!,
                "0000FFF0-0000-1000-8000-00805F9B34FB",
                "0000FFF2-0000-1000-8000-00805F9B34FB",
                params
            )
        }

        /**
         * Same storage of params as sendRead, but through writePendingParams, so the lock's answer
         * fills no field.
         */
        fun sendWrite(params: LockParams) {
            this@ConfigParamActivity.params = params
            writePendingParams(
                device!!,
                "0000FFF0-0000-1000-8000-00805F9B34FB",
                "0000FFF2-0000-1000-8000-00805F9B34FB",
                params
            )
        }

        /**
         * Sends a write for RESTORE_FACTORY with the super password and an empty data value.
         */
        fun restoreFactory() {
            sendWrite(LockParams.with {
                oType = DeviceProtocol.Type.WRITE.identity
                mIdentity = DeviceProtocol.Info.RESTORE_FACTORY.mIdentity
                sIdentity = DeviceProtocol.Info.RESTORE_FACTORY.sIdentity
                pwd = DeviceProtocol.SUPER_PWD
                data = ""
            })
        }

        /**
         * Sends a write for WRITE_FACTORY with the super password and an empty data value.
         */
        fun writeFactory() {
            sendWrite(LockParams.with {
                oType = DeviceProtocol.Type.WRITE.identity
                mIdentity = DeviceProtocol.Info.WRITE_FACTORY.mIdentity
                sIdentity = DeviceProtocol.Info.WRITE_FACTORY.sIdentity
                pwd = DeviceProtocol.SUPER_PWD
                data = ""
            })
        }

        /**
         * The new password goes in as String data while the frame itself carries the super
         * password. This differs from controlPassword, which uses the user's password through
         * buildInfoParams.
         */
        fun resetPassword() {
            val newPwd = findViewById<EditText>(R.id.et_new_pwd).text.toString()
            if (newPwd.isNotEmpty()) {
                // Only inputs of exactly 6 characters are sent.
                if (newPwd.length != 6) {
                    showShortToast("请输入6位新密码")
                } else {
                    sendWrite(LockParams.with {
                        oType = DeviceProtocol.Type.WRITE.identity
                        mIdentity = DeviceProtocol.Info.RESET_PWD.mIdentity
                        sIdentity = DeviceProtocol.Info.RESET_PWD.sIdentity
                        pwd = DeviceProtocol.SUPER_PWD
                        data = newPwd
                    })
                }
            } else showShortToast("新密码为空")
        }

        /**
         * An empty field gives one toast and any length other than 6 gives another. Only a
         * 6-character value is sent as CONTROL_PWD data, with the current mPwd in the frame.
         */
        fun controlPassword() {
            val newPwd = findViewById<EditText>(R.id.et_pwd).text.toString()
            if (newPwd.isNotEmpty()) {
                if (newPwd.length != 6) {
                    showShortToast("请输入6位密码")
                } else {
                    sendWrite(buildInfoParams(DeviceProtocol.Type.WRITE, DeviceProtocol.Info.CONTROL_PWD, newPwd))
                }
            } else showShortToast("新密码为空")
        }

        /**
         * Reading passes field 0, so the reply is shown as decimal digits in et_no.
         */
        fun deviceNumber(type: Int) {
            when(type) {
                0 -> {
                    sendRead(buildInfoParams(DeviceProtocol.Type.READ, DeviceProtocol.Info.NUMBER, ""), 0)
                }
                1 -> {
                    val deviceNumber = findViewById<EditText>(R.id.et_no).text.toString()
                    if (deviceNumber.isNotEmpty()) {
                        // Only inputs of exactly 12 characters are accepted.
                        if (deviceNumber.length != 12) {
                            showShortToast("请输入12位设备编号数字")
                        } else {
                            // Each character is parsed as an integer and its hex encoding
                            // appended. For example, "123456789012" yields twelve encoded digits,
                            // and buildFrame keeps them as given when the hex check accepts them.
                            var number: String = ""
                            deviceNumber.forEach {
                                number += HexUtil.encodeHexStr(it.toString().toInt())
                            }
                            sendWrite(buildInfoParams(DeviceProtocol.Type.WRITE, DeviceProtocol.Info.NUMBER, number))
                        }
                    } else {
                        showShortToast("设备编号为空")
                    }
                }
            }
        }

        /**
         * Read only, with field 1. The voltage reply is decoded as a float into et_voltage.
         */
        fun batteryVoltage() {
            sendRead(buildParamParams(DeviceProtocol.Type.READ, DeviceProtocol.Param.BATTERY_VOLTAGE, ""), 1)
        }

        /**
         * Reading uses field 2. Writing sends the alarm value as a float with isReverse set.
         */
        fun batteryAlarm(type: Int) {
            when(type) {
                0 -> {
                    sendRead(buildParamParams(DeviceProtocol.Type.READ, DeviceProtocol.Param.BATTERY_VOLTAGE_ALARM, ""), 2)
                }
                1 -> {
                    val alarm = findViewById<EditText>(R.id.et_battery).text.toString()
                    if (alarm.isNotEmpty()) {
                        // Accepts only text that has a dot, parses as a float and has at most two
                        // decimals. For example, "3.6" and "3.65" are sent, while "3" and "3.655"
                        // get the invalid-value toast.
                        if (alarm.contains(".") && alarm.toFloatOrNull() != null) {
                            if (alarm.split(".")[1].length <= 2) {
                                sendWrite(LockParams.with {
                                    oType = DeviceProtocol.Type.WRITE.identity
                                    mIdentity = DeviceProtocol.Param.BATTERY_VOLTAGE_ALARM.mIdentity
                                    sIdentity = DeviceProtocol.Param.BATTERY_VOLTAGE_ALARM.sIdentity
                                    pwd = mPwd
                                    data = alarm.toFloat()
                                    isReverse = true
                                })
                            } else {
                                showShortToast("请输入合法预警值")
                            }
                        } else {
                            showShortToast("请输入合法预警值")
                        }
                    } else {
                        showShortToast("预警值为空")
                    }
                }
            }
        }

        /**
         * Unlike the alarm check, this needs exactly two digits after the first dot. For example,
         * "3.30" is sent but "3.3" is refused. The float is then sent with isReverse set.
         */
        fun calibrateVoltage() {
            val param = findViewById<EditText>(R.id.et_jz_voltage).text.toString()
            if (param.isNotEmpty()) {
                if (param.contains(".")) {
                    if (param.split(".")[1].length == 2) {
                        sendWrite(LockParams.with {
                            oType = DeviceProtocol.Type.WRITE.identity
                            mIdentity = DeviceProtocol.Param.CALIBRATION_VOLTAGE.mIdentity
                            sIdentity = DeviceProtocol.Param.CALIBRATION_VOLTAGE.sIdentity
                            pwd = mPwd
                            data = param.toFloat()
                            isReverse = true
                        })
                    } else {
                        showShortToast("请输入合法校准电压值")
                    }
                } else {
                    showShortToast("请输入合法校准电压值")
                }
            } else {
                showShortToast("电压值为空")
            }
        }

        /**
         * Same two-decimal rule as calibrateVoltage, applied to et_jz_current and sent as
         * CALIBRATION_CURRENT.
         */
        fun calibrateCurrent() {
            val param = findViewById<EditText>(R.id.et_jz_current).text.toString()
            if (param.isNotEmpty()) {
                if (param.contains(".")) {
                    if (param.split(".")[1].length == 2) {
                        sendWrite(LockParams.with {
                            oType = DeviceProtocol.Type.WRITE.identity
                            mIdentity = DeviceProtocol.Param.CALIBRATION_CURRENT.mIdentity
                            sIdentity = DeviceProtocol.Param.CALIBRATION_CURRENT.sIdentity
                            pwd = mPwd
                            data = param.toFloat()
                            isReverse = true
                        })
                    } else {
                        showShortToast("请输入合法校准电流值")
                    }
                } else {
                    showShortToast("请输入合法校准电流值")
                }
            } else {
                showShortToast("电流值为空")
            }
        }

        /**
         * Reading uses field 6. Writing refuses 0 and sends any other integer as two bytes with
         * reverse set to true.
         */
        fun geomagneticActive(type: Int) {
            when(type) {
                0 -> {
                    sendRead(buildParamParams(DeviceProtocol.Type.READ, DeviceProtocol.Param.GEOMAGNETIC_ACTIVE, ""), 6)
                }
                1 -> {
                    val param = findViewById<EditText>(R.id.et_geo).text.toString()
                    if (param.isNotEmpty()) {
                        if (param.toInt() != 0) {
                            sendWrite(buildParamParams(DeviceProtocol.Type.WRITE, DeviceProtocol.Param.GEOMAGNETIC_ACTIVE, param.toInt(), 2, true))
                        } else {
                            showShortToast("请输入正确的时间")
                        }
                    } else {
                        showShortToast("时间为空")
                    }
                }
            }
        }

        /**
         * Reading uses field 5. Writing refuses 0 and sends the count as two bytes with reverse
         * set to true.
         */
        fun lightFlashCount(type: Int) {
            when(type) {
                0 -> {
                    sendRead(buildParamParams(DeviceProtocol.Type.READ, DeviceProtocol.Param.LIGHT_FLASH_COUNT, ""), 5)
                }
                1 -> {
                    val param = findViewById<EditText>(R.id.et_light).text.toString()
                    if (param.isNotEmpty()) {
                        if (param.toInt() != 0) {
                            sendWrite(buildParamParams(DeviceProtocol.Type.WRITE, DeviceProtocol.Param.LIGHT_FLASH_COUNT, param.toInt(), 2, true))
                        } else {
                            showShortToast("请输入正确的次数")
                        }
                    } else {
                        showShortToast("次数为空")
                    }
                }
            }
        }

        /**
         * Reading uses field 3. Writing uses the same dot-and-at-most-two-decimals check as
         * batteryAlarm before sending a float with isReverse set.
         */
        fun deviceLock(type: Int) {
            when(type) {
                0 -> {
                    sendRead(buildParamParams(DeviceProtocol.Type.READ, DeviceProtocol.Param.DEVICE_LOCK, ""), 3)
                }
                1 -> {
                    val param = findViewById<EditText>(R.id.et_lock).text.toString()
                    if (param.isNotEmpty()) {
                        if (param.contains(".") && param.toFloatOrNull() != null) {
                            if (param.split(".")[1].length <= 2) {
                                sendWrite(LockParams.with {
                                    oType = DeviceProtocol.Type.WRITE.identity
                                    mIdentity = DeviceProtocol.Param.DEVICE_LOCK.mIdentity
                                    sIdentity = DeviceProtocol.Param.DEVICE_LOCK.sIdentity
                                    pwd = mPwd
                                    data = param.toFloat()
                                    isReverse = true
                                })
                            } else {
                                showShortToast("请输入合法锁定值")
                            }
                        } else {
                            showShortToast("请输入合法锁定值")
                        }
                    } else {
                        showShortToast("锁定值为空")
                    }
                }
            }
        }

        /**
         * Reading uses field 4. Writing uses the same float check as deviceLock and sends
         * MOTOR_CURRENT_STALL.
         */
        fun motorCurrentStall(type: Int) {
            when(type) {
                0 -> {
                    sendRead(buildParamParams(DeviceProtocol.Type.READ, DeviceProtocol.Param.MOTOR_CURRENT_STALL, ""), 4)
                }
                1 -> {
                    val param = findViewById<EditText>(R.id.et_motor).text.toString()
                    if (param.isNotEmpty()) {
                        if (param.contains(".") && param.toFloatOrNull() != null) {
                            if (param.split(".")[1].length <= 2) {
                                sendWrite(LockParams.with {
                                    oType = DeviceProtocol.Type.WRITE.identity
                                    mIdentity = DeviceProtocol.Param.MOTOR_CURRENT_STALL.mIdentity
                                    sIdentity = DeviceProtocol.Param.MOTOR_CURRENT_STALL.sIdentity
                                    pwd = mPwd
                                    data = param.toFloat()
                                    isReverse = true
                                })
                            } else {
                                showShortToast("请输入合法堵转值")
                            }
                        } else {
                            showShortToast("请输入合法堵转值")
                        }
                    } else {
                        showShortToast("堵转值为空")
                    }
                }
            }
        }

        /**
         * Reading uses field 7. Writing refuses 0 and sends the value as two bytes with reverse
         * set to true.
         */
        fun orderDelayRise(type: Int) {
            when(type) {
                0 -> {
                    sendRead(buildParamParams(DeviceProtocol.Type.READ, DeviceProtocol.Param.ORDER_DELAY_RISE, ""), 7)
                }
                1 -> {
                    val param = findViewById<EditText>(R.id.et_order_up).text.toString()
                    if (param.isNotEmpty()) {
                        if (param.toInt() != 0) {
                            sendWrite(buildParamParams(DeviceProtocol.Type.WRITE, DeviceProtocol.Param.ORDER_DELAY_RISE, param.toInt(), 2, true))
                        } else {
                            showShortToast("请输入正确的时间")
                        }
                    } else {
                        showShortToast("时间为空")
                    }
                }
            }
        }

        /**
         * Reading uses field 8. Writing refuses 0 and sends the value as two bytes with reverse
         * set to true.
         */
        fun geomagneticDelayRise(type: Int) {
            when(type) {
                0 -> {
                    sendRead(buildParamParams(DeviceProtocol.Type.READ, DeviceProtocol.Param.GEOMAGNETIC_DELAY_RISE, ""), 8)
                }
                1 -> {
                    val param = findViewById<EditText>(R.id.et_up).text.toString()
                    if (param.isNotEmpty()) {
                        if (param.toInt() != 0) {
                            sendWrite(buildParamParams(DeviceProtocol.Type.WRITE, DeviceProtocol.Param.GEOMAGNETIC_DELAY_RISE, param.toInt(), 2, true))
                        } else {
                            showShortToast("请输入正确的时间")
                        }
                    } else {
                        showShortToast("时间为空")
                    }
                }
            }
        }

        /**
         * Reading uses field 9. Writing refuses 0 and anything above 10 and sends the value as one
         * byte, leaving isReverse at its default.
         */
        fun geomagneticDormant(type: Int) {
            when(type) {
                0 -> {
                    sendRead(buildParamParams(DeviceProtocol.Type.READ, DeviceProtocol.Param.GEOMAGNETIC_DORMANT, ""), 9)
                }
                1 -> {
                    val param = findViewById<EditText>(R.id.et_geo_sleep).text.toString()
                    if (param.isNotEmpty()) {
                        if (param.toInt() != 0 && param.toInt() <= 10) {
                            sendWrite(LockParams.with {
                                oType = DeviceProtocol.Type.WRITE.identity
                                mIdentity = DeviceProtocol.Param.GEOMAGNETIC_DORMANT.mIdentity
                                sIdentity = DeviceProtocol.Param.GEOMAGNETIC_DORMANT.sIdentity
                                pwd = mPwd
                                data = param.toInt()
                                dataByteCount = 1
                            })
                        } else {
                            showShortToast("请输入正确的时间")
                        }
                    } else {
                        showShortToast("时间为空")
                    }
                }
            }
        }

        fun nbDormant(type: Int) {
            when(type) {
                0 -> {
                    sendRead(buildParamParams(DeviceProtocol.Type.READ, DeviceProtocol.Param.NB_DORMANT, ""), 10)
                }
                1 -> {
                    val param = findViewById<EditText>(R.id.et_nb_sleep).text.toString()
                    if (param.isNotEmpty()) {
                        // Zero and values above one byte are rejected. The value is sent as a
                        // single byte.
                        if (param.toInt() != 0 && param.toInt() <= 255) {
                            sendWrite(LockParams.with {
                                oType = DeviceProtocol.Type.WRITE.identity
                                mIdentity = DeviceProtocol.Param.NB_DORMANT.mIdentity
                                sIdentity = DeviceProtocol.Param.NB_DORMANT.sIdentity
                                pwd = mPwd
                                data = param.toInt()
                                dataByteCount = 1
                            })
                        } else {
                            showShortToast("请输入正确的时间")
                        }
                    } else {
                        showShortToast("时间为空")
                    }
                }
            }
        }

        /**
         * Reading uses field 11. Writing sends two bytes with reverse set to true.
         */
        fun noStall(type: Int) {
            when(type) {
                0 -> {
                    sendRead(buildParamParams(DeviceProtocol.Type.READ, DeviceProtocol.Param.NO_STALL, ""), 11)
                }
                1 -> {
                    val param = findViewById<EditText>(R.id.et_no_stall).text.toString()
                    if (param.isNotEmpty()) {
                        // The range is inclusive: 120 and 500 are both sent, while 119 and 501 get
                        // the toast.
                        if (param.toInt() < 120 || param.toInt() > 500) {
                            showShortToast("请输入正确的时间 大于120 小于500")
                        } else {
                            sendWrite(buildParamParams(DeviceProtocol.Type.WRITE, DeviceProtocol.Param.NO_STALL, param.toInt(), 2, true))
                        }
                    } else {
                        showShortToast("时间为空")
                    }
                }
            }
        }
    }

    /**
     * Wires the activity_config_param layout to mViewModel and exposes ClickProxy under BR.click,
     * so layout clicks call the ClickProxy methods.
     */
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_config_param, 8, mViewModel).addBindingParam(
            BR.click,
            ClickProxy()
        )
    }

    /**
     * After the back press, notifications on FFF1 are turned off and an "openNotify" event with
     * true is posted through EventBusManager.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        stopNotify()
        EventBusManager.post(Event("openNotify", true))
    }

    /**
     * Each start first drops any earlier subscription and then waits 1000 ms. After the wait it
     * subscribes again if the link is up, or else calls connect, which subscribes on success.
     */
    override fun onStart() {
        super.onStart()
        stopNotify()
        // 延时等待指定时间完成后续操作
        mHandler.postDelayed({
            if (isDeviceConnected()) {
                enableNotify(device!!, "0000FFF0-0000-1000-8000-00805F9B34FB", "0000FFF1-0000-1000-8000-00805F9B34FB")
            } else {
                connect(device)
            }
        }, 1000)
    }

    /**
     * Removing every queued runnable stops the delayed notify-or-connect step and any reconnect
     * posted by onDisConnected once the screen is no longer visible.
     */
    override fun onStop() {
        super.onStop()
        mHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Reads the device and password passed in by the caller before any BLE call can use them.
     */
    override fun initView(savedInstanceState: Bundle?) {
        device = intent.getParcelableExtra("ble")
        mPwd = intent.getStringExtra("pwd").toString()

        // Replacing the transformation removes any password masking, so the device number and both
        // password fields show their characters.
        findViewById<EditText>(R.id.et_no).transformationMethod = HideReturnsTransformationMethod.getInstance()
        findViewById<EditText>(R.id.et_pwd).transformationMethod = HideReturnsTransformationMethod.getInstance()
        findViewById<EditText>(R.id.et_new_pwd).transformationMethod = HideReturnsTransformationMethod.getInstance()

        // Emptying the log makes the next appendLog write the device header line again.
        findViewById<FloatingActionButton>(R.id.btn_clear).setOnClickListener {
            findViewById<TextView>(R.id.tv_response).text = ""
        }
    }

    /**
     * On success it stores the device and subscribes to notifications. A disconnect that was not
     * requested by the app is retried after 1 s while the screen is not finishing. A failed
     * connect is only logged.
     */
    private fun connect(device: BleDevice?) {
        BleManager.getInstance().connect(
            device,
            object : BleGattCallback() {
                override fun onConnectSuccess(
                    device: BleDevice?,
                    gatt: BluetoothGatt?,
                    i: Int
                ) {
                    // Keeps the connected device so that later writes, resends and reconnect
                    // attempts use it.
                    this@ConfigParamActivity.device = device
                    appendLog("蓝牙连接成功")
                    appendLog("蓝牙服务获取成功")
                    enableNotify(
                        device!!,
                        "0000FFF0-0000-1000-8000-00805F9B34FB",
                        "0000FFF1-0000-1000-8000-00805F9B34FB"
                    )
                }

                override fun onDisConnected(
                    isActiveDisConnected: Boolean,
                    device: BleDevice?,
                    gatt: BluetoothGatt?,
                    status: Int
                ) {
                    appendLog("设备连接中断->Status:$status")
                    // A reconnect is attempted only when the link dropped without being asked to
                    // and the screen is not finishing.
                    // It waits 1 s and uses the stored device.
                    if (!isActiveDisConnected && !isFinishing) {
                        // 延时等待指定时间完成后续操作
                        mHandler.postDelayed({
                            connect(this@ConfigParamActivity.device)
                        }, 1000)
                    }
                }

                override fun onConnectFail(
                    device: BleDevice?,
                    exception: BleException?
                ) {
                    appendLog("设备连接失败->${exception?.description}")
                }

                override fun onStartConnect() {
                    appendLog("设备连接中")
                }
            },
        )
    }

    override fun initViewModel() {
        mViewModel = getActivityViewModel(ConfigViewModel::class.java)
    }

    /**
     * Turns off notifications on FFF1. Called in onStart before resubscribing and on back press.
     * It throws if no device is stored.
     */
    fun stopNotify() {
        BleManager.getInstance().stopNotify(
            device!!,
            "0000FFF0-0000-1000-8000-00805F9B34FB",
            "0000FFF1-0000-1000-8000-00805F9B34FB"
        )
    }

    /**
     * Handles each reply the notify characteristic delivers: logs it, writes the last command
     * again when the lock answers with identity "0305", and puts the read data of other replies into
     * the field that pendingField names.
     */
    class ConfigParamResultCallback(private val activity: ConfigParamActivity) : LockResultHandler.Callback {
        /**
         * A null response means parsing failed, so only the error message is logged. Otherwise the
         * parsed response is logged before it is acted on.
         */
        override fun callback(code: Int, response: DeviceResponse?, error: Throwable?) {
            if (response == null) {
                activity.appendLog("数据解析->${error?.message}")
                return
            }
            activity.appendLog("数据解析->\n$response")
            // The resend goes through writeParams, so pendingField is left as it was. A repeated
            // read still fills its field, and a repeated write still fills none.
            if (response.identity == "0305") {
                val device = activity.device
                val params = activity.params
                if (device != null && params != null) {
                    activity.writeParams(device, "0000FFF0-0000-1000-8000-00805F9B34FB", "0000FFF2-0000-1000-8000-00805F9B34FB", params)
                }
            }
            // For any other identity with content, the hex is passed to applyReadResult, which
            // uses and then clears pendingField.
            if (response.identity != "0305") response.content?.let { activity.applyReadResult(it) }
        }
    }

    /**
     * These equal the 0 and 1 type values that the ClickProxy read and write methods switch on.
     */
    companion object {
        const val TYPE_READ = 0
        const val TYPE_WRITE = 1
    }
}
