package city.foxshare.venus.ui.page.base

import unnamed.qa2

class PermissionRequestCallback(private val callback: MBaseActivity.PermissionListener, private val activity: MBaseActivity) : qa2 {
    override fun b(granted: MutableList<String>, all: Boolean) {
        if (all) {// true表示都允许了;false表示有一个或一个以上的权限被拒绝了。
            callback.onGranted()
        }
    }

    override fun a(denied: MutableList<String>, never: Boolean) {
        if (never) {// 被永久拒绝授权
            activity.showShortToast("已拒绝授权，暂无法使用功能")
        } else {
            activity.showShortToast("获取权限失败")
        }
    }
}
