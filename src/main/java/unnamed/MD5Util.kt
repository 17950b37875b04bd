package unnamed

import java.security.MessageDigest

object MD5Util {

    /** The MD5 of [text] (UTF-8) as 32 lower-case hex digits. */
    @JvmStatic
    fun encode(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
}
