package city.foxshare.venus.ui.page.login

import android.view.View

import city.foxshare.venus.model.logic.UserManager
import city.foxshare.venus.ui.page.WebActivity

import com.qmuiteam.qmui.span.QMUITouchableSpan

class UserAgreementSpan(textColor: Int, pressedTextColor: Int, normalBgColor: Int, pressedBackgroundColor: Int, private val activity: LoginActivity, private val title: String) : QMUITouchableSpan(textColor, pressedTextColor, normalBgColor, pressedBackgroundColor)
 {
    override fun onSpanClick(widget: View?) {
        WebActivity.launcher.start(activity,UserManager.config.userAgreement,  title)//用户协议
    }
}
