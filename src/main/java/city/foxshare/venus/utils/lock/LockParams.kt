package city.foxshare.venus.utils.lock

import city.foxshare.venus.utils.lock.data.DeviceProtocol

/**
 * One lock command: the fields of the request frame (head, version, type, identities, password,
 * data) and where to send it (deviceNo, deviceMac). A non-empty payloadStr is sent as it stands
 * instead of a frame built from the fields.
 *
 * Callers fill it in three ways: the chained [Builder], [build]/[with] blocks that either assign
 * the properties or call the setters, and the setters on a built object.
 */
class LockParams {
    var head: String = DeviceProtocol.HEAD
    var version: Int = DeviceProtocol.VERSION
    var oType: Int = 0
    var mIdentity: Int = 0
    var sIdentity: Int = 0
    var pwd: String = ""

    // Int, Float or String; any other value sends no data bytes
    var data: Any = ""

    // Int data only: bytes written; isReverse writes Int and Float data low byte first
    var dataByteCount: Int = 1
    var isReverse: Boolean = false
    var payloadStr: String = ""
    var deviceNo: String = ""
    var deviceMac: String = ""

    fun setOType(oType: Int) = apply { this.oType = oType }
    fun setMIdentity(mIdentity: Int) = apply { this.mIdentity = mIdentity }
    fun setSIdentity(sIdentity: Int) = apply { this.sIdentity = sIdentity }
    fun setPwd(pwd: String) = apply { this.pwd = pwd }
    fun setData(data: Any) = apply { this.data = data }
    fun setDataByteCount(dataByteCount: Int) = apply { this.dataByteCount = dataByteCount }
    fun setReverse(isReverse: Boolean) = apply { this.isReverse = isReverse }
    fun setDeviceNo(deviceNo: String) = apply { this.deviceNo = deviceNo }
    fun setDeviceMac(deviceMac: String) = apply { this.deviceMac = deviceMac }

    class Builder {
        private val params = LockParams()

        fun setOType(oType: Int) = apply { params.oType = oType }
        fun setMIdentity(mIdentity: Int) = apply { params.mIdentity = mIdentity }
        fun setSIdentity(sIdentity: Int) = apply { params.sIdentity = sIdentity }
        fun setDeviceControl(control: DeviceProtocol.Control) = apply {
            params.mIdentity = control.mIdentity
            params.sIdentity = control.sIdentity
        }
        fun setPwd(pwd: String) = apply { params.pwd = pwd }
        fun setData(data: Any) = apply { params.data = data }
        fun setDataByteCount(dataByteCount: Int) = apply { params.dataByteCount = dataByteCount }
        fun setReverse(isReverse: Boolean) = apply { params.isReverse = isReverse }
        fun setPayloadStr(payloadStr: String) = apply { params.payloadStr = payloadStr }
        fun setDeviceNo(deviceNo: String) = apply { params.deviceNo = deviceNo }
        fun setDeviceMac(deviceMac: String) = apply { params.deviceMac = deviceMac }

        fun build(): LockParams = params
    }

    companion object {
        fun newBuilder() = Builder()

        fun build(block: LockParams.() -> Unit) = LockParams().apply(block)

        fun with(block: LockParams.() -> Unit) = LockParams().apply(block)
    }
}
