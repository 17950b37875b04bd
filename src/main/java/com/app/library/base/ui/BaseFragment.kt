/*
 * Fragment counterpart of the activity base, handing out view models at three scopes: the fragment
 * itself, the host activity held in mActivity, and the BaseApplication store. Each provider is
 * built on first use and reused, so repeated calls with one class return the same instance within
 * that scope. Models fetched through getActivityViewModel use mActivity as owner, so other users
 * of that owner get the same instances, and application-scoped ones are shared across the app.
 */
package com.app.library.base.ui

import android.app.Activity
import android.app.Application
import android.content.Context
import android.view.animation.Animation
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.app.library.base.BaseApplication
import com.kunminx.architecture.ui.page.DataBindingFragment

abstract class BaseFragment : DataBindingFragment() {
    private fun requireApplication(activity: Activity): Application {
        return activity.application
            ?: throw IllegalStateException(
                "Your activity/fragment is not yet attached to "
                    + "Application. You can't request ViewModel before onCreate call."
            )
    }

    fun checkFragmentAttached(fragment: Fragment) {
        // Throws when the fragment has no host activity; the value itself is discarded.
        fragment.activity
            ?: throw IllegalStateException(
                "Can't create ViewModelProvider for detached fragment"
            )
    }

    var fragmentProvider: ViewModelProvider? = null
    open fun <T : ViewModel> getFragmentViewModel(modelClass: Class<T>): T {
        if (fragmentProvider == null) {
            // Scoped to the fragment, so these models are cleared when the fragment is finally
            // destroyed, not on a configuration change.
            fragmentProvider = ViewModelProvider(this)
        }

        return fragmentProvider!!.get(modelClass)
    }

    var activityProvider: ViewModelProvider? = null
    open fun <T : ViewModel> getActivityViewModel(modelClass: Class<T>): T {
        if (activityProvider == null) {
            activityProvider = ViewModelProvider(mActivity)
        }
        return activityProvider!!.get(modelClass)
    }

    fun createViewModelFactory(activity: Activity): ViewModelProvider.Factory {
        // Checks that this fragment is attached, not the activity passed in; the application is
        // then read from that activity.
        checkFragmentAttached(this)
        val application = requireApplication(activity)
        return ViewModelProvider.AndroidViewModelFactory.getInstance(application)
    }

    var applicationProvider: ViewModelProvider? = null
    open fun <T : ViewModel> getApplicationViewModel(modelClass: Class<T>): T {
        if (applicationProvider == null) {
            applicationProvider =
                ViewModelProvider((mActivity.applicationContext as BaseApplication), createViewModelFactory(mActivity))
        }
        return applicationProvider!!.get(modelClass)
    }

    /**
     * 切换软键盘
     */
    open fun toggleSoftInput2() {
        val imm = mActivity.getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        // Shows the keyboard if it is hidden and hides it if it is shown, as toggleSoftInput flips
        // the current state.
        imm.toggleSoftInput(
            0,
            InputMethodManager.HIDE_NOT_ALWAYS)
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
        // requireContext throws if the fragment is no longer attached, so call this only while
        // attached.
        Toast.makeText(requireContext(), info, Toast.LENGTH_SHORT).show()
    }


    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        return if(enter){//第一次显示的时候 true
             super.onCreateAnimation(transit,enter,nextAnim)
        }else{//第一次消失的时候 false
             super.onCreateAnimation(transit,enter,nextAnim)
        }
    }

}
