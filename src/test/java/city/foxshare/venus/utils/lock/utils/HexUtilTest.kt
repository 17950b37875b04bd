/*
 * Checks that HexUtil and CrcUtil, composed field by field, rebuild exactly the fixed request
 * frames used by the app. It also checks single-precision floats in low-byte-first order, decoding
 * one and encoding one.
 */
package city.foxshare.venus.utils.lock.utils

import city.foxshare.venus.utils.lock.data.DeviceProtocol
import org.junit.Assert.assertEquals
import org.junit.Test

class HexUtilTest {

    // the password inside the ready-made frames (6D736B6A6773)
    private val pwd = "mskjgs"

    // Composes a request frame field by field, as the frame builders in the app do.
    private fun frame(type: DeviceProtocol.Type, m: Int, s: Int, pwd: String, data: String): String {
        // encodeHexStr(value, n) writes n bytes high byte first; the vectors show VERSION as
        // "0001" and a body of 8 bytes as "0008". For LIMIT_CALIBRATION the body is "02" + "07" +
        // "6D736B6A6773" = 16 hex digits, so the length field is 0008.
        val body = HexUtil.encodeHexStr(m, 1) + HexUtil.encodeHexStr(s, 1) + HexUtil.encodeHexStr(pwd) + data
        val hex = HexUtil.encodeHexStr(DeviceProtocol.HEAD) + HexUtil.encodeHexStr(DeviceProtocol.VERSION, 2) +
                HexUtil.encodeHexStr(type.identity, 1) + HexUtil.encodeHexStr(body.length / 2, 2) + body
        val bytes = HexUtil.hexStrToBytes(hex)!!
        // The CRC is taken over head through body and appended as two bytes.
        return hex + HexUtil.encodeHexStr(CrcUtil.CCITT(bytes, 0, bytes.size), 2)
    }

    @Test
    fun readyMadeFramesAreRebuiltFromTheirFields() {
        // Pins CCITT to the CRC-16 variant whose check value for "123456789" is 0x31C3 (initial
        // value 0, as in XMODEM).
        assertEquals(0x31C3, CrcUtil.CCITT("123456789".toByteArray(), 0, 9))

        val write = DeviceProtocol.Type.WRITE
        val read = DeviceProtocol.Type.READ
        val start = DeviceProtocol.Control.ACTION_START
        val limit = DeviceProtocol.Control.LIMIT_CALIBRATION
        val dg = DeviceProtocol.Control.DG_CALIBRATION
        val iccid = DeviceProtocol.Info.ICCID
        // The ICCID read uses an empty password, so its body is only the two identity bytes and
        // the length field is 0002. The DG frames differ only in their one data byte (01 or 00),
        // and that one byte changes the whole CRC.
        val vectors = mapOf(
            "4D534B4A000102000802076D736B6A67730A94" to frame(write, limit.mIdentity, limit.sIdentity, pwd, ""),
            "4D534B4A000102000902086D736B6A67730193EC" to frame(write, dg.mIdentity, dg.sIdentity, pwd, HexUtil.encodeHexStr(1)!!),
            "4D534B4A000102000902086D736B6A67730083CD" to frame(write, dg.mIdentity, dg.sIdentity, pwd, HexUtil.encodeHexStr(0)!!),
            "4D534B4A000102000902016D736B6A677303EAA7" to frame(write, start.mIdentity, start.sIdentity, pwd, HexUtil.encodeHexStr(3)!!),
            "4D534B4A000102000902016D736B6A677302FA86" to frame(write, start.mIdentity, start.sIdentity, pwd, HexUtil.encodeHexStr(2)!!),
            "4D534B4A00010100020005D5EC" to frame(read, iccid.mIdentity, iccid.sIdentity, "", ""),
            "4D534B4A0001010008010D6D736B6A67734955" to DeviceProtocol.Param.PANEL_1_VOLTAGE.let { frame(read, it.mIdentity, it.sIdentity, pwd, "") },
            "4D534B4A0001010008010E6D736B6A677391D7" to DeviceProtocol.Param.PANEL_2_VOLTAGE.let { frame(read, it.mIdentity, it.sIdentity, pwd, "") },
            "4D534B4A0001010008010F6D736B6A677329B6" to DeviceProtocol.Param.DG_FREQUENCY.let { frame(read, it.mIdentity, it.sIdentity, pwd, "") }
        )
        // Each pair is compared separately, so a failure shows the expected frame beside the one
        // that was built.
        vectors.forEach { (expected, built) -> assertEquals(expected, built) }
    }

    @Test
    fun negativeFloatIsDecoded() {
        // With the flag true, the bytes are taken low first: 0000C0BF becomes BFC00000, which is
        // -1.5f.
        assertEquals(-1.5f, HexUtil.decodeHexStrToFloat("0000C0BF", true))
    }

    @Test
    fun zeroFloatIsEncodedAsFourBytes() {
        // Zero still takes the full four bytes rather than a shortened "0".
        assertEquals("00000000", HexUtil.encodeHexStr(0.0f, true))
    }
}
