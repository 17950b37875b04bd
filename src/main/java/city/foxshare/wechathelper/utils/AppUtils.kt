/*
 * Reports whether WeChat is installed by scanning the installed-package list for its package name.
 */
package city.foxshare.wechathelper.utils

import android.annotation.SuppressLint
import android.content.Context

object AppUtils {

    /**
     * 是否安装了微信
     */
    @JvmStatic
    @SuppressLint("QueryPermissionsNeeded")
    fun isWeChatInstalled(context: Context) = try {
        val pInfo = context.applicationContext.packageManager.getInstalledPackages(0)
        var res = false
        for (i in pInfo.indices) {
            if ("com.tencent.mm" == pInfo[i].packageName) {
                res = true
            }
        }
        res
    } catch (e: Exception) {
        // Any exception from the package query is logged and reported as not installed.
        e.printStackTrace()
        false
    }
}
