/*
 * Computes a 16-bit CRC bit by bit over a byte slice; CCITT fixes the parameters that it passes to
 * the private routine.
 */
package city.foxshare.venus.utils.lock.utils

object CrcUtil {

    private fun CRC(
        init: Int = 0,
        poly: Int = 0x1021,
        data: ByteArray,
        offset: Int = 0,
        length: Int,
        refIn: Boolean = false,
        refOut: Boolean = false,
        xorOut: Int = 0
    ): Int {
        var crc = init
        for (i in offset until offset + length) {
            for (j in 0 until 8) {
                val ref = if (refIn) 7 - j else j
                // This parses as (data shr (7 - ref)) and 1, so without refIn the bits are taken
                // most significant first.
                val data_: Int = data[i].toInt() shr 7 - ref and 0x01
                val crc_: Int = crc shr 15 and 0x01
                crc = crc shl 1
                val compare = if (data_ == 1) 1 else 0
                if (compare xor crc_ == 1) {
                    crc = crc xor poly
                }
            }
        }

        // crc is never masked inside the loop; only bit 15 is tested there, so masking once here
        // is enough.
        crc = crc and 0xFFFF
        // refOut mirrors the 16-bit result
        return (if (refOut) Integer.reverse(crc) ushr 16 else crc) xor xorOut
    }

    fun CCITT(data: ByteArray, offset: Int = 0, length: Int): Int {
        return CRC(0X0000, 0x1021, data, offset, length)
    }
}
