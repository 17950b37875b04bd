/*
 * Forwards permission results to a PermissionListener: a always calls onDenied, while b calls
 * onGranted only when its all flag is true.
 */
package city.foxshare.venus.ui.page.base

import unnamed.qa2

/**
 * 将权限请求结果转发到 PermissionListener。
 */
internal class PermissionRequestCallback(
    private val callback: MBaseFragment.PermissionListener,
    private val fragment: MBaseFragment
) : qa2 {
    override fun a(denied: MutableList<String>, neverAskAgain: Boolean) {
        callback.onDenied()
        // No failure toast is shown when neverAskAgain is set.
        if (!neverAskAgain) {
            MBaseFragment.showToast(fragment, "获取权限失败")
        }
    }

    override fun b(granted: MutableList<String>, all: Boolean) {
        if (all) {
            callback.onGranted()
        }
    }
}
