/*
 * Base fragment that caches child views by id, sets up an optional state layout, then calls
 * initView. Every lookup and state switch goes through findCachedViewById, whose cache is
 * emptied in onDestroyView. Permission requests that are not already granted report back through
 * PermissionRequestCallback to the caller's PermissionListener.
 */
package city.foxshare.venus.ui.page.base

import android.Manifest
import android.os.Bundle
import android.view.View
import city.foxshare.venus.R
import city.foxshare.venus.model.BizState
import city.foxshare.venus.model.entity.Event
import city.foxshare.venus.model.logic.EventBusManager
import city.foxshare.venus.model.logic.UserManager
import com.alipictures.statemanager.StateLayout
import com.app.library.base.ui.BaseFragment
import unnamed.jl3

/**
 * 页面 Fragment 基类。
 * 负责状态页、权限请求、登录判定和生命周期清理。
 */
abstract class MBaseFragment : BaseFragment() {
    /**
     * 统一权限回调接口。
     */
    interface PermissionListener {
        fun onGranted()

        /**
         * Empty by default, so implementers need only write onGranted.
         */
        fun onDenied() {
        }
    }

    /**
     * Entries belong to one view hierarchy and are dropped in onDestroyView.
     */
    private val viewCache: MutableMap<Int, View> = LinkedHashMap()

    val requiredPermissions = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.READ_PHONE_STATE
    )

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // If the view has no R.id.stateLayout, the lookup yields null and setup is skipped; a view
        // of another type with that id fails the cast.
        if (findCachedViewById(R.id.stateLayout) as StateLayout? != null) {
            (findCachedViewById(R.id.stateLayout) as StateLayout)
                .h(BizState())
        }
        initView(bundle)
    }

    /**
     * 未登录时统一拉起登录事件。
     */
    fun checkLogin(): Boolean {
        val loggedIn = UserManager.isLogin()
        if (!loggedIn) {
            // The event is posted only when logged out, and the return value is read from
            // UserManager again rather than reused.
            EventBusManager.post(Event("umengLogin", ""))
        }
        return UserManager.isLogin()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Without this, lookups after the view is recreated would return views from the destroyed
        // hierarchy.
        clearViews()
    }

    open fun clearViews() {
        viewCache.clear()
    }

    /**
     * 按 id 查找并缓存视图，页面视图不存在时返回 null。
     */
    open fun findCachedViewById(id: Int): View? {
        var cached = viewCache[id]
        if (cached == null) {
            // A missing fragment view or an unknown id returns null without caching, so a later
            // call tries again.
            cached = view?.findViewById(id) ?: return null
            viewCache[id] = cached
        }
        return cached
    }

    abstract fun initView(savedInstanceState: Bundle?)

    /**
     * 判断权限集合是否已完整授予。
     */
    fun hasPermissions(permissions: Array<String>): Boolean {
        return jl3.d(requireContext(), permissions)
    }

    val hasRequiredPermissions: Boolean
        /**
         * 所需三项权限是否已完整授予。
         */
        get() = hasPermissions(requiredPermissions)
    val hasPhoneStatePermission: Boolean
        /**
         * 是否已授予读取电话状态权限。
         */
        get() = hasPermissions(arrayOf(Manifest.permission.READ_PHONE_STATE))

    fun hasLocationPermission() = hasPermissions(
        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    )

    /**
     * 已授予时直接回调，否则发起权限请求。
     */
    fun requestPermissionsWithCallback(permissions: Array<String>, callback: PermissionListener) {
        // When already granted, onGranted runs synchronously and no request starts.
        if (hasPermissions(permissions)) {
            callback.onGranted()
            return
        }
        jl3.o(requireActivity()).g(permissions)
            .h(PermissionRequestCallback(callback, this))
    }

    /**
     * 切换到核心内容状态。
     */
    fun showCoreState() {
        if (findCachedViewById(R.id.stateLayout) as StateLayout? != null) {
            (findCachedViewById(R.id.stateLayout) as StateLayout)
                .i("CoreState")
        }
    }

    fun showContent() = showCoreState()

    fun showEmpty(title: String = "暂无数据") = showEmptyState(title)

    fun showLoading() = showEmptyState()

    /**
     * 显示空态页面。
     */
    fun showEmptyState(title: String = "暂无数据", subTitle: String = "") {
        if (findCachedViewById(R.id.stateLayout) as StateLayout? != null) {
            (findCachedViewById(R.id.stateLayout) as StateLayout)
                .g(BizState.BizMo(R.mipmap.ic_empty, title, subTitle))
        }
    }

    fun showToast(msg: String?) {
        showShortToast(msg ?: "")
    }
}
