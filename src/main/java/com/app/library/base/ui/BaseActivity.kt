/*
 * Base for data-binding activities that hands out view models at two scopes: the activity's own
 * store and the store shared by the whole BaseApplication. Each scope's provider is built on first
 * use and then reused. Application-scoped models come from the application's store through the
 * AndroidViewModelFactory, so every activity asking for the same class gets one shared instance.
 * onCreate styles the system bars, and small helpers hide the keyboard and show toasts.
 */
package com.app.library.base.ui

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.app.library.base.BaseApplication
import com.app.library.base.R
import com.gyf.immersionbar.ImmersionBar
import com.kunminx.architecture.ui.page.DataBindingActivity

abstract class BaseActivity : DataBindingActivity() {
    /**
     * Return the [Application] the given activity is attached to.
     *
     * @return The [Application] the activity is attached to.
     */
    fun requireApplication(activity: Activity): Application {
        // The elvis turns a missing application into a clear IllegalStateException rather than a
        // later null failure.
        return activity.application
            ?: throw IllegalStateException(
                "Your activity/fragment is not yet attached to "
                    + "Application. You can't request ViewModel before onCreate call."
            )
    }

    var activityProvider: ViewModelProvider? = null

    open fun <T : ViewModel> getActivityViewModel(modelClass: Class<T>): T {
        if (activityProvider == null) {
            // Scoped to this activity, so its models survive configuration changes and are cleared
            // when the activity finishes.
            activityProvider = ViewModelProvider(this)
        }
        return activityProvider!!.get(modelClass)
    }

    fun createViewModelFactory(activity: Activity): ViewModelProvider.Factory {
        val application = requireApplication(activity)
        return ViewModelProvider.AndroidViewModelFactory.getInstance(application)
    }

    var applicationProvider: ViewModelProvider? = null

    open fun <T : ViewModel> getApplicationViewModel(modelClass: Class<T>): T {
        if (applicationProvider == null) {
            applicationProvider =
                ViewModelProvider((applicationContext as BaseApplication), createViewModelFactory(this))
        }
        return applicationProvider!!.get(modelClass)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // The bars are styled before super.onCreate, so they are set before the base class sets up
        // the layout.
        ImmersionBar.with(this).apply {
            statusBarDarkFont(true)
            statusBarColor(R.color.app_theme_color_transparent)
            navigationBarColor(R.color.app_theme_color_transparent)
            init()
        }
        super.onCreate(savedInstanceState)
    }


    /**
     * 关闭软键盘
     */
    open fun hideSoftInput() {
        val imm: InputMethodManager = getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        val v = currentFocus
        // Does nothing when no view has focus or the window's soft input mode is already
        // SOFT_INPUT_STATE_HIDDEN.
        if (window.attributes.softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN &&
            v != null
        ) {
            imm.hideSoftInputFromWindow(
                v.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
    }

    /**
     * 长时间显示Toast
     *
     * @param info 显示的内容
     */
    open fun showLongToast(info: String) {
        // An empty message shows no toast at all.
        if (info.isEmpty()) {
            return
        }
        Toast.makeText(this, info, Toast.LENGTH_LONG).show()
    }

    /**
     * 短时间显示Toast
     *
     * @param info 显示的内容
     */
    open fun showShortToast(info: String) {
        if (info.isEmpty()) {
            return
        }
        Toast.makeText(this, info, Toast.LENGTH_SHORT).show()
    }


}
