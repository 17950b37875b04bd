/*
 * Base activity for the app's pages. onCreate locks portrait when isPortraitOnly allows it. If
 * R.id.mToolbar exists, it sets up the toolbar with ImmersionBar, back navigation and the title.
 * It then attaches a BizState to the StateLayout and only after that calls initView, so subclasses
 * build on a prepared screen. Views come through a per-id cache that subclasses may replace.
 * Permission requests go through PermissionRequestCallback, the empty, error and loading helpers
 * all end in showEmptyState, and checkLogin limits how often it redirects to LoginActivity.
 */
package city.foxshare.venus.ui.page.base

import android.Manifest
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModel

import city.foxshare.venus.R
import city.foxshare.venus.model.BizState
import city.foxshare.venus.model.logic.UserManager
import city.foxshare.venus.ui.page.login.LoginActivity

import com.alipictures.statemanager.StateLayout
import com.app.library.base.ui.BaseActivity
import com.gyf.immersionbar.ImmersionBar

import unnamed.jl3

abstract class MBaseActivity : BaseActivity() {
    protected var lastLoginCheckTime: Long = 0// 上次检查登录时间
    /**
     * Milliseconds during which checkLogin reports the status without opening LoginActivity again.
     */
    protected var loginCheckInterval = 5000L
    protected val viewCache = mutableMapOf<Int, View?>()
    protected val locationPermissions = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
    )

    interface PermissionListener {
        fun onGranted()

        fun onDenied() {
            // 权限被拒绝的回调
        }
    }

    abstract fun initView(savedInstanceState: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isPortraitOnly()) requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT// 竖屏
        val toolbar = findViewCached<Toolbar>(R.id.mToolbar)
        // Without a toolbar in the layout, the immersion setup, back navigation and title are
        // skipped.
        if (toolbar != null) {
            val immersionBar = ImmersionBar.with(this@MBaseActivity)
            ImmersionBar.setTitleBar(this@MBaseActivity, toolbar)
            immersionBar.init()
            toolbar.setNavigationOnClickListener { onBackPressed() }
            findViewCached<TextView>(R.id.mTvTitle)?.text = title
        }
        // Pages without a stateLayout skip this; the state helpers below use the same id.
        findViewCached<StateLayout>(R.id.stateLayout)?.h(BizState())
        initView(savedInstanceState)
    }

    override fun isImmersive(): Boolean = false

    open fun isPortraitOnly(): Boolean = true

    /**
     * 清除控件缓存
     */
    open fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * 采用缓存的方式获取控件(防止控件反复查找引起的性能问题)
     */
    @Suppress("UNCHECKED_CAST")
    open fun <T : View?> findViewCached(id: Int): T? {
        // Misses are not cached, so an absent id is looked up again on each call; a stored view
        // stays until clearViewCache, even if the content view changes.
        if (viewCache.containsKey(id)) return viewCache[id] as T?
        val view = findViewById<T>(id)
        if (view != null) {
            viewCache[id] = view
        }
        return view
    }

    /**
     * 权限请求
     * @param permissions Array<String>
     * @param callback PermissionListener
     */
    protected fun requestPermissions(permissions: Array<String>, callback: PermissionListener) {
        // onGranted runs only when every requested permission is granted; on denial
        // PermissionRequestCallback shows a toast, and PermissionListener.onDenied is never called
        // for activities.
        jl3.o(this)
            .g(permissions)
            .h(PermissionRequestCallback(callback, this))
    }

    /**
     * 是否已获取定位权限
     * @return Boolean
     */
    protected fun hasLocationPermission() = hasPermissions(locationPermissions)

    protected fun hasPermissions(permissions: Array<String>) = jl3.d(this, permissions)

    protected fun showEmptyState(title: String = "暂无数据", subTitle: String = "") {
        findViewCached<StateLayout>(R.id.stateLayout)?.g(BizState.BizMo(R.mipmap.ic_empty, title, subTitle))
    }

    protected fun showCoreState() {
        findViewCached<StateLayout>(R.id.stateLayout)?.i("CoreState")
    }

    protected fun showErrorState(msg: String = "暂无数据") = showEmptyState(msg)

    protected fun showEmptyView(title: String) = showEmptyState(title)

    protected fun showErrorMessage(msg: String) = showEmptyState(msg)

    /**
     * Loading shows the empty state with its default title, as the three helpers above do with
     * their text.
     */
    protected fun showLoadingState() = showEmptyState()

    /**
     * A null message becomes an empty toast text.
     */
    fun showToast(msg: String?) = showShortToast(msg ?: "")

    fun <T : ViewModel> getViewModel(modelClass: Class<T>): T = getActivityViewModel(modelClass)

    fun <T : ViewModel> getActivityScopeViewModel(modelClass: Class<T>): T = getActivityViewModel(modelClass)

    /**
     * 校验登录
     * @return Boolean
     */
    fun checkLogin(): Boolean {
        // lastLoginCheckTime starts at 0, so the first call always does the full check. For
        // example, a logged-out user at t=0 is sent to LoginActivity; a call at t=3000 only
        // returns false; a call at t=6000 opens LoginActivity again.
        val now = System.currentTimeMillis()
        if (now - lastLoginCheckTime < loginCheckInterval) return UserManager.isLogin()
        lastLoginCheckTime = now
        if (!UserManager.isLogin()) LoginActivity.start(this)
        return UserManager.isLogin()
    }
}
