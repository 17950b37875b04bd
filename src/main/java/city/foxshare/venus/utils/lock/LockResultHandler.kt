package city.foxshare.venus.utils.lock

import city.foxshare.venus.utils.lock.data.DeviceProtocol
import city.foxshare.venus.utils.lock.data.DeviceResponse
import city.foxshare.venus.utils.lock.data.DeviceStatus
import city.foxshare.venus.utils.lock.data.Error
import city.foxshare.venus.utils.lock.utils.CrcUtil
import city.foxshare.venus.utils.lock.utils.HexUtil

/**
 * Parses one reply frame from the lock (one BLE notification or one MQTT message). The reply
 * mirrors the request frame, with a return code where the request has its password:
 * head "MSKJ"(4) version(2) type(1) length(2) mIdentity(1) sIdentity(1) code(1) data(n) crc(2),
 * length = 3 + n, crc = CRC-16/XMODEM (CrcUtil.CCITT) over everything before it, big-endian.
 *
 * The callback gets (code, response, null) for return code 0x00 (success) and 0xFF (a message the
 * lock sends by itself), (code, null, error) for the other return codes, and
 * (CODE_INVALID, null, error) when the bytes are no valid frame.
 */
object LockResultHandler {

    private const val CODE_INVALID = -1

    // head, version, type and length
    private const val HEADER_SIZE = 9
    private const val CRC_SIZE = 2

    // mIdentity, sIdentity and the return code
    private const val MIN_LENGTH = 3

    // status flags (2 bytes) and the 4G signal strength
    private const val STATUS_SIZE = 3

    interface Callback {
        fun callback(code: Int, response: DeviceResponse?, error: Throwable?)
    }

    fun handleResponse(bytes: ByteArray, callback: Callback) {
        if (bytes.size < HEADER_SIZE + MIN_LENGTH + CRC_SIZE) {
            return invalid(callback, "数据长度错误")
        }
        if (String(bytes, 0, 4, Charsets.US_ASCII) != DeviceProtocol.HEAD) {
            return invalid(callback, "数据头错误")
        }
        val length = uInt16(bytes, 7)
        if (length < MIN_LENGTH || HEADER_SIZE + length + CRC_SIZE != bytes.size) {
            return invalid(callback, "数据长度错误")
        }
        if (CrcUtil.CCITT(bytes, 0, bytes.size - CRC_SIZE) != uInt16(bytes, bytes.size - CRC_SIZE)) {
            return invalid(callback, "CRC校验错误")
        }

        val code = bytes[HEADER_SIZE + 2].toInt() and 0xFF
        if (code != Error.SUCCESS.identity && code != Error.MSG.identity) {
            callback.callback(code, null, Exception(Error.getMsg(code)))
            return
        }

        val mIdentity = bytes[HEADER_SIZE].toInt() and 0xFF
        val sIdentity = bytes[HEADER_SIZE + 1].toInt() and 0xFF
        val data = bytes.copyOfRange(HEADER_SIZE + MIN_LENGTH, bytes.size - CRC_SIZE)
        val identity = HexUtil.encodeHexStr(byteArrayOf(bytes[HEADER_SIZE], bytes[HEADER_SIZE + 1]))
        val isStatus = mIdentity == DeviceProtocol.Control.STATUS.mIdentity &&
                sIdentity == DeviceProtocol.Control.STATUS.sIdentity

        val response = if (isStatus) {
            if (data.size < STATUS_SIZE) {
                return invalid(callback, "状态数据长度错误")
            }
            DeviceResponse(identity, null, parseStatus(data))
        } else {
            DeviceResponse(identity, if (data.isEmpty()) null else HexUtil.encodeHexStr(data), null)
        }
        callback.callback(code, response, null)
    }

    /**
     * Byte 0, from bit 7 down: position (2 bits: 01 上位, 10 下位, 00 中间位, 11 异常), motor stalled,
     * voltage below the alarm value, device locked, light fault, limit switch fault, 4G fault.
     * Byte 1, from bit 7 down: car present, water, pressure switch closed, ground sensor fault;
     * bits 3..0 unused. Byte 2: 4G signal strength (unsigned).
     */
    private fun parseStatus(data: ByteArray): DeviceStatus {
        val s1 = data[0].toInt() and 0xFF
        val s2 = data[1].toInt() and 0xFF
        fun bit(byte: Int, index: Int) = (byte shr index) and 1 == 1
        fun fault(byte: Int, index: Int) = if (bit(byte, index)) "故障" else "正常"
        return DeviceStatus(
            deviceStatus = when (s1 shr 6) {
                1 -> "上位"
                2 -> "下位"
                0 -> "中间位"
                else -> "异常"
            },
            motorStatus = if (bit(s1, 5)) "堵转" else "正常",
            voltageStatus = if (bit(s1, 4)) "电压低" else "正常",
            lockingStatus = if (bit(s1, 3)) "已锁定" else "正常",
            lightStatus = fault(s1, 2),
            switchStatus = fault(s1, 1),
            lteStatus = fault(s1, 0),
            hasCar = if (bit(s2, 7)) "有车" else "无车",
            jsStatus = if (bit(s2, 6)) "浸水" else "未浸水",
            ylkgStatus = if (bit(s2, 5)) "闭合" else "常开",
            dgStatus = fault(s2, 4),
            xhqdStatus = (data[2].toInt() and 0xFF).toString()
        )
    }

    private fun uInt16(bytes: ByteArray, offset: Int) =
        ((bytes[offset].toInt() and 0xFF) shl 8) or (bytes[offset + 1].toInt() and 0xFF)

    private fun invalid(callback: Callback, message: String) {
        callback.callback(CODE_INVALID, null, Exception(message))
    }
}
