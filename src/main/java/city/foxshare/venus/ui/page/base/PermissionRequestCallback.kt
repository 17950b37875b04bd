package city.foxshare.venus.ui.page.base

import unnamed.qa2

/**
 * Forwards permission results to a PermissionListener of an activity or a fragment: b calls
 * onGranted only when its all flag is true; a toasts for the activity, and for the fragment calls
 * onDenied and toasts only when the user may still be asked again.
 */
class PermissionRequestCallback private constructor(
    private val onGranted: () -> Unit,
    private val onDenied: (never: Boolean) -> Unit
) : qa2 {
    constructor(callback: MBaseActivity.PermissionListener, activity: MBaseActivity) : this(
        { callback.onGranted() },
        { never ->
            if (never) {// 被永久拒绝授权
                activity.showShortToast("已拒绝授权，暂无法使用功能")
            } else {
                activity.showShortToast("获取权限失败")
            }
        })

    constructor(callback: MBaseFragment.PermissionListener, fragment: MBaseFragment) : this(
        { callback.onGranted() },
        { neverAskAgain ->
            callback.onDenied()
            // No failure toast is shown when neverAskAgain is set.
            if (!neverAskAgain) {
                fragment.showToast("获取权限失败")
            }
        })

    override fun b(granted: MutableList<String>, all: Boolean) {
        if (all) {// true表示都允许了;false表示有一个或一个以上的权限被拒绝了。
            onGranted()
        }
    }

    override fun a(denied: MutableList<String>, never: Boolean) {
        onDenied(never)
    }
}
