/*
 * Writes info-level log lines only when WeChatClient reports logging is enabled.
 */
package city.foxshare.wechathelper.utils

import android.util.Log

import city.foxshare.wechathelper.WeChatClient

object Logger {
    fun i(tag: String, log: String) {
        if (WeChatClient.isLoggable()) {
            Log.i(tag, log)
        }
    }
}
