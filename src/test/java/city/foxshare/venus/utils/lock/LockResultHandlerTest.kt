/*
 * Builds reply frames by hand, feeds each to LockResultHandler.handleResponse and captures the
 * callback's code, response and error in a Result. The tests cover four cases: a read reply, a
 * status report, an error return code and a corrupted CRC. Between tests, only the identities,
 * return code and data of the frame change.
 */
package city.foxshare.venus.utils.lock

import city.foxshare.venus.utils.lock.data.DeviceResponse
import city.foxshare.venus.utils.lock.utils.CrcUtil
import city.foxshare.venus.utils.lock.utils.HexUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class LockResultHandlerTest {

    private class Result(val code: Int, val response: DeviceResponse?, val error: Throwable?)

    // A reply frame: head, version, type, length, identities, return code, data, CRC.
    private fun reply(m: Int, s: Int, code: Int, data: String): ByteArray {
        /**
         * The body holds mIdentity, sIdentity, return code and data. For example, reply(0x01,
         * 0x00, 0x00, "0000803F") gives body "0100000000803F": 14 hex digits, 7 bytes, so the
         * length field is "0007".
         */
        val body = "%02X%02X%02X".format(m, s, code) + data
        /**
         * The header fixes type 01 for every reply, status reports included.
         */
        val bytes = HexUtil.hexStrToBytes("4D534B4A000101" + "%04X".format(body.length / 2) + body)!!
        /**
         * The CRC covers the whole frame from the head on and is appended high byte first.
         */
        val crc = CrcUtil.CCITT(bytes, 0, bytes.size)
        return bytes + byteArrayOf((crc shr 8).toByte(), crc.toByte())
    }

    private fun parse(bytes: ByteArray): Result {
        var result: Result? = null
        LockResultHandler.handleResponse(bytes, object : LockResultHandler.Callback {
            override fun callback(code: Int, response: DeviceResponse?, error: Throwable?) {
                result = Result(code, response, error)
            }
        })
        // The "!!" fails the test if handleResponse returns without having called back
        // synchronously.
        return result!!
    }

    @Test
    fun readReplyGivesIdentityAndContent() {
        val result = parse(reply(0x01, 0x00, 0x00, "0000803F"))
        assertEquals(0, result.code)
        assertNull(result.error)
        assertEquals("0100", result.response!!.identity)
        assertEquals("0000803F", result.response!!.content)
        // A plain read reply carries no decoded status.
        assertNull(result.response!!.deviceStatus)
    }

    @Test
    fun statusReportGivesLockPosition() {
        // position 10 (lowered), car present, signal strength 0x17
        val status = parse(reply(0x02, 0xFF, 0xFF, "808017")).response!!.deviceStatus!!
        assertEquals("下位", status.deviceStatus)
        assertEquals("正常", status.motorStatus)
        assertEquals("有车", status.hasCar)
        // The signal byte 0x17 comes back as its decimal text, "23".
        assertEquals("23", status.xhqdStatus)
    }

    @Test
    fun errorCodeGivesItsMessage() {
        // With return code 3 and no data, the callback passes that code through, gives no response
        // and puts the code's message in the error.
        val result = parse(reply(0x02, 0x01, 0x03, ""))
        assertEquals(3, result.code)
        assertNull(result.response)
        assertEquals("密码错误", result.error!!.message)
    }

    @Test
    fun crcMismatchIsRejected() {
        val bytes = reply(0x01, 0x00, 0x00, "0000803F")
        // Bumping the last CRC byte (wrapping through toByte at 0xFF) makes the checksum disagree
        // with the frame.
        bytes[bytes.size - 1] = (bytes[bytes.size - 1] + 1).toByte()
        val result = parse(bytes)
        assertNull(result.response)
        assertEquals("CRC校验错误", result.error!!.message)
    }
}
