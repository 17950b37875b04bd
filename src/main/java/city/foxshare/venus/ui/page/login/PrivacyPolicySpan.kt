package city.foxshare.venus.ui.page.login

import android.app.Activity
import android.view.View

import city.foxshare.venus.model.logic.UserManager
import city.foxshare.venus.ui.page.WebActivity

import com.qmuiteam.qmui.span.QMUITouchableSpan

/**
 * The link target is read from the stored config at click time, so a config fetched after the span
 * was built is still used. Serves LoginActivity and SplashActivity.
 */
class PrivacyPolicySpan(textColor: Int, pressedTextColor: Int, normalBgColor: Int, pressedBackgroundColor: Int, private val activity: Activity, private val title: String) : QMUITouchableSpan(textColor, pressedTextColor, normalBgColor, pressedBackgroundColor)
  {
    override fun onSpanClick(widget: View?) {
        // This opens the URL in userSecret with the keyword text, brackets included, as the page title.
        WebActivity.start(activity,UserManager.config.userSecret,title)//隐私协议
    }
}
