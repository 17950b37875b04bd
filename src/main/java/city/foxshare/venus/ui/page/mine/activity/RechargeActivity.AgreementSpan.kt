package city.foxshare.venus.ui.page.mine.activity

import android.view.View
import city.foxshare.venus.model.logic.UserManager
import city.foxshare.venus.ui.page.WebActivity
import com.qmuiteam.qmui.span.QMUITouchableSpan

/**
 * Clicking opens a web page titled with the matched text; the colours are passed straight to
 * QMUITouchableSpan.
 */
class AgreementSpan(
    normalColor: Int,
    pressColor: Int,
    backgroundDefaultPressColor: Int,
    backgroundPressColor: Int,
    private val activity: RechargeActivity,
    private val title: String
) : QMUITouchableSpan(
    normalColor,
    pressColor,
    backgroundDefaultPressColor,
    backgroundPressColor
) {

    override fun onSpanClick(widget: View?) {
        // The page address is taken from userSecret in the app config at click time, not when the
        // span is built.
        WebActivity.start(activity, UserManager.getConfig().userSecret, title)
    }
}
