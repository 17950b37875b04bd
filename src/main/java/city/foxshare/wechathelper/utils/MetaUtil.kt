/*
 * Both getters read the application's manifest meta-data. They return an empty string when the key
 * or the whole meta-data bundle is absent, so callers never get null.
 */
package city.foxshare.wechathelper.utils

import android.content.Context
import android.content.pm.PackageManager

/** Reads the WeChat app id and secret from the manifest's meta-data. */
object MetaUtil {
    private fun meta(context: Context, key: String): String? = context.packageManager
        .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        .metaData?.getString(key)

    @JvmStatic
    fun getWeChatAppId(context: Context): String = meta(context, "WECHAT_APP_ID") ?: ""

    @JvmStatic
    fun getWeChatSecret(context: Context): String = meta(context, "WECHAT_APP_SECRET") ?: ""
}
