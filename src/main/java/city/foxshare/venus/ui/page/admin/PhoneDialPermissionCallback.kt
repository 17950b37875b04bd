/*
 * Handles a phone-call permission result for AdminParkItemActivity. When every permission is
 * granted, it opens the dialer with the given number. Otherwise it shows a toast, and on permanent
 * denial it also passes the denied list to jl3.l.
 */
package city.foxshare.venus.ui.page.admin

import android.content.Intent
import android.net.Uri

import unnamed.jl3
import unnamed.qa2

class PhoneDialPermissionCallback(private val phone: String, private val activity: AdminParkItemActivity) : qa2 {
    override fun b(permissions: MutableList<String>, all: Boolean) {
        if (all) {// true表示都允许了;false表示有一个或一个以上的权限被拒绝了。
            val intent = Intent(Intent.ACTION_DIAL)   //直接指向拨号界面

            // ACTION_DIAL only opens the dialer with the number filled in; the user still places
            // the call.
            val data = Uri.parse("tel:$phone") //此处数据为电话号码
            intent.data = data
            activity.startActivity(intent)
        }
    }

    override fun a(denied: MutableList<String>, never: Boolean) {
        if (never) {// 被永久拒绝授权后，可以使用下面方法重新获取相关权限，比如打开相关权限的page授权
            activity.showShortToast("被永久拒绝授权，请手动授予拨打电话权限")
            jl3.l(activity, denied)
        } else {
            activity.showShortToast("获取拨打电话权限失败")
        }
    }

}
