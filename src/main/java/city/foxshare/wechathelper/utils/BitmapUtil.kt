/*
 * Encodes a bitmap as lossless PNG bytes, optionally recycling the source bitmap.
 */
package city.foxshare.wechathelper.utils

import android.graphics.Bitmap

import java.io.ByteArrayOutputStream

object BitmapUtil {
    fun bitmapToByteArray(bmp: Bitmap, needRecycle: Boolean): ByteArray? {
        val output = ByteArrayOutputStream()
        // Stays null if compression throws, so callers must handle a null return.
        var result: ByteArray? = null
        try {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, output)
            // Recycle only after compress has finished reading the pixels.
            if (needRecycle) {
                bmp.recycle()
            }
            result = output.toByteArray()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            output.close()
        }
        return result
    }
}
