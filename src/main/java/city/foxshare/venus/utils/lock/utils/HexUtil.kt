/*
 * Converts between byte arrays and hex text, and packs Int and Float values into hex byte strings
 * with optional byte-order reversal. Encoding always goes through encodeHex with a digit table and
 * then into a String. Hex text is parsed either strictly by decodeHex, via Character.digit, or
 * leniently by hexStrToBytes, via the uppercase hexStr lookup. The only shared state is the
 * constant digit tables.
 */
package city.foxshare.venus.utils.lock.utils

import java.util.Locale

object HexUtil {

    private const val hexStr = "0123456789ABCDEF"//16进制的字符集
    private val DIGITS_LOWER = charArrayOf(
        '0',
        '1',
        '2',
        '3',
        '4',
        '5',
        '6',
        '7',
        '8',
        '9',
        'a',
        'b',
        'c',
        'd',
        'e',
        'f'
    )
    private val DIGITS_UPPER = charArrayOf(
        '0',
        '1',
        '2',
        '3',
        '4',
        '5',
        '6',
        '7',
        '8',
        '9',
        'A',
        'B',
        'C',
        'D',
        'E',
        'F'
    )

    /**
     * Character.digit accepts both cases; the index is used only in the error message.
     */
    private fun toDigit(ch: Char, index: Int): Int {
        val digit = Character.digit(ch, 16)
        if (digit == -1) {
            throw kotlin.RuntimeException("Illegal hexadecimal character " + ch + " at index " + index)
        } else {
            return digit
        }
    }

    /**
     * Two characters make one byte, high nibble first, e.g. "0aF1" gives 0x0A, 0xF1; an odd length
     * or a non-hex character throws.
     */
    fun decodeHex(data: CharArray): ByteArray? {
        val len = data.size
        if ((len and 1) != 0) {
            throw kotlin.RuntimeException("Odd number of characters.")
        } else {
            val out = ByteArray(len shr 1)
            var i = 0
            var j = 0
            while (j < len) {
                val high = toDigit(data[j], j) shl 4
                ++j
                val value = high or toDigit(data[j], j)
                ++j
                out[i] = (value and 255).toByte()
                ++i
            }
            return out
        }
    }


    /**
     * Reverses the caller's array in place, then resolves to the one-argument String overload,
     * e.g. 00 00 80 3F becomes "3F800000" and then 1.0f.
     */
    fun decodeHexStrToFloat(data: ByteArray): Float {
        data.reverse()
        val str = encodeHexStr(data)!!
        return decodeHexStrToFloat(str)
    }


    fun decodeHexStrToInt(data: ByteArray, isReverse: Boolean = false): Int {
        // The reversal mutates data, so callers see their own array reordered.
        if (isReverse) data.reverse()
        val str = encodeHexStr(data)!!
        return str.toLong(16).toInt()
    }


    fun encodeHex(data: ByteArray?): CharArray? {
        return encodeHex(data, true)
    }


    fun encodeHexStr(data: String): String? {
        val bytes = data.toByteArray(Charsets.UTF_8)
        return encodeHexStr(bytes)
    }

    fun formatHexString(data: ByteArray?): String? {
        return formatHexString(data, false)
    }

    fun hexStrToBytes(hexStr: String?): ByteArray? {
        if (hexStr != null && hexStr != "") {
            // Uppercasing is required because charToByte looks only in the uppercase set; m rounds
            // down, so a trailing odd character is dropped, e.g. "a1B" gives the single byte 0xA1.
            val str = hexStr.trim { it <= ' ' }.uppercase(Locale.ROOT)
            val m: Int = str.length / 2
            val hexChars: CharArray = str.toCharArray()
            val result = ByteArray(m)
            for (i in 0 until m) {
                val n2 = i * 2
                result[i] = ((charToByte(
                    hexChars[n2]
                ).toInt() shl 4) or charToByte(hexChars[n2 + 1]).toInt()).toByte()
            }
            return result
        }
        return null
    }

    fun isHexNumberRex(str: String): Boolean {
        val regex = "(?i)[0-9a-f]+"
        return Regex(regex).matches(str)
    }


    fun decodeHexStrToInt(data: String, isReverse: Boolean = false): Int {
        val bytes = hexStrToBytes(data)!!
        return decodeHexStrToInt(bytes, isReverse)
    }


    fun encodeHexStr(data: Int, byteCount: Int = 1, isReverse: Boolean = false): String? {
        //先判断前面补位的位数
        val strTemplate = String.format("%0" + byteCount * 2 + "x", data)
        val bytes = hexStrToBytes(strTemplate)
        //需要反转补位
        if (isReverse && bytes != null) bytes.reverse()
        return encodeHexStr(bytes)
    }


    fun formatHexString(data: ByteArray?, addSpace: Boolean): String? {
        if (data != null && data.size != 0) {
            val result = StringBuilder()
            for (byte in data) {
                // Masking with 0xFF keeps negative bytes from printing as sign-extended
                // eight-digit values.
                var hex: String = Integer.toHexString(byte.toInt() and 0xFF)
                if (hex.length == 1) {
                    hex = "0" + hex
                }
                result.append(hex)
                if (addSpace) {
                    result.append(" ")
                }
            }
            // The trim removes the trailing space left after the last byte when addSpace is set.
            return result.toString().trim { it <= ' ' }
        }
        return null
    }


    fun decodeHexStrToFloat(data: String, isReverse: Boolean = false): Float {
        // hexStrToBytes builds a new array, so the reversal below touches no caller data.
        val bytes = hexStrToBytes(data)!!
        val intBits = decodeHexStrToInt(bytes, isReverse)
        return java.lang.Float.intBitsToFloat(intBits)
    }


    fun encodeHex(data: ByteArray?, toDigits: CharArray): CharArray? {
        if (data == null) {
            return null
        } else {
            val l = data.size
            val out = CharArray(l shl 1)
            var i = 0
            var outIndex = 0

            while (i < l) {
                // High nibble first, e.g. 0x3C gives '3' then 'C'; 240 masks the upper four bits.
                out[outIndex++] = toDigits[(240 and data[i].toInt()).ushr(4)]
                out[outIndex++] = toDigits[15 and data[i].toInt()]
                ++i
            }

            return out
        }
    }


    fun decodeHexStrToFloat(data: String): Float {
        return java.lang.Float.intBitsToFloat(decodeHexStrToInt(data))
    }


    fun encodeHexStr(data: Float, isReverse: Boolean = false): String? {
        // The bits are turned into hex text and reparsed into bytes, e.g. 1.0f gives "3f800000",
        // which is reversed to "0000803F".
        var bytes = hexStrToBytes(String.format("%08x", data.toBits()))
        if (isReverse && bytes != null) bytes.reverse()
        return encodeHexStr(bytes)
    }


    fun encodeHexStr(data: ByteArray?): String? {
        return encodeHexStr(data, false)
    }


    fun encodeHex(data: ByteArray?, toLowerCase: Boolean): CharArray? {
        return encodeHex(data, if (toLowerCase) DIGITS_LOWER else DIGITS_UPPER)
    }


    fun encodeHexStr(data: ByteArray?, toLowerCase: Boolean): String? {
        return encodeHexStr(data, if (toLowerCase) DIGITS_LOWER else DIGITS_UPPER)
    }


    fun encodeHexStr(data: ByteArray?, toDigits: CharArray): String? {
        return String(encodeHex(data, toDigits)!!)
    }

    private
    fun charToByte(c: Char): Byte {
        // The result is the digit's index in the uppercase set, so callers must uppercase first.
        return hexStr.indexOf(c).toByte()
    }

    fun decodeHexStr(data: ByteArray): String? {
        val encodeHex = encodeHex(data)!!
        // Round-trips the bytes through hex and back, so decodeHex receives even, valid input and
        // returns the original bytes, which are then read as UTF-8.
        val decodeHex = decodeHex(encodeHex)!!
        val s = String(decodeHex, Charsets.UTF_8)
        return s.uppercase(Locale.ROOT)
    }
}
