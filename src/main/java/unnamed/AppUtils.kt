package unnamed

import android.content.Context
import android.content.pm.PackageInfo
import androidx.core.content.pm.PackageInfoCompat

/** This app's version code and version name. */
object AppUtils {

    @JvmStatic
    fun getVersionCode(context: Context): Int =
        PackageInfoCompat.getLongVersionCode(packageInfo(context)).toInt()

    @JvmStatic
    fun getVersionName(context: Context): String = packageInfo(context).versionName ?: ""

    private fun packageInfo(context: Context): PackageInfo =
        context.packageManager.getPackageInfo(context.packageName, 0)
}
