package city.foxshare.venus.ui.page.login

import android.view.View

import city.foxshare.venus.model.logic.UserManager
import city.foxshare.venus.ui.page.WebActivity

import com.qmuiteam.qmui.span.QMUITouchableSpan

/**
 * The link target is read from the stored config at click time, not when the span is created.
 */
class UserAgreementSpan(
    backgroundColor: Int,
    backgroundPressedColor: Int,
    backgroundCancelColor: Int,
    linkTextColor: Int,
    private val activity: SplashActivity,
    private val title: String
) : QMUITouchableSpan(
    backgroundColor,
    backgroundPressedColor,
    backgroundCancelColor,
    linkTextColor
) {
    override fun onSpanClick(view: View?) {
        // This opens the URL in userAgreement with the keyword text, brackets included, as the
        // page title.
        WebActivity.start(activity, UserManager.getConfig().userAgreement, title)
    }
}
