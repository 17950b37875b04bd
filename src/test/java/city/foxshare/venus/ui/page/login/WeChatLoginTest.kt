package city.foxshare.venus.ui.page.login

import android.view.View
import android.widget.CheckBox
import city.foxshare.venus.R
import city.foxshare.venus.TestHost
import city.foxshare.venus.model.entity.UserInfo
import city.foxshare.venus.model.logic.UserManager
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * WeChat sign-in from the login screen. The test plays WeChat: it is "installed" with WeChat's signing
 * certificate (the one the SDK checks) and answers the auth request by starting the entry activity
 * with a SendAuth.Resp as WeChat sends it; the replacement server answers WeChat's sns API.
 */
@RunWith(RobolectricTestRunner::class)
class WeChatLoginTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun host() {
            TestHost.server
        }
    }

    @After
    fun finishAllActivities() = TestHost.finishAll()

    @Before
    fun setUp() {
        TestHost.startProviders()
        UserManager.clear()
        TestHost.installWeChat()
    }

    /** WeChat's reply to the auth request, as its SDK's handleIntent accepts it. */
    private fun weChatReplies(code: String) = TestHost.weChatReplies(SendAuth.Resp().apply {
        errCode = 0
        this.code = code
    })

    @Test
    fun aWeChatAccountWithoutAPhoneIsLoggedInAndSentToBindAPhone() {
        TestHost.server.addWeChatCode("wx-code-t6", "openid-t6", "union-t6", "微信新用户")
        val activity = TestHost.build(LoginActivity::class.java).setup().get()
        activity.findViewById<CheckBox>(R.id.mCbAgree).isChecked = true
        activity.findViewById<View>(R.id.mWechat).performClick()
        assertEquals("微信登录中...", ShadowToast.getTextOfLatestToast())
        assertEquals("com.tencent.mm", TestHost.nextStarted()!!.component!!.packageName)

        weChatReplies("wx-code-t6")
        TestHost.idleUntil { UserManager.isLogin() }
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast())
        assertEquals("微信新用户", UserManager.user!!.userName)
        assertNull(UserManager.user!!.phone)
        val bind = TestHost.nextStarted()!!
        assertEquals(BindPhoneActivity::class.java.name, bind.component!!.className)
        assertEquals("union-t6", bind.getParcelableExtra<UserInfo>("userInfo")!!.unionId)
    }

    @Test
    fun aCodeWeChatRefusesLogsNobodyIn() {
        val activity = TestHost.build(LoginActivity::class.java).setup().get()
        activity.findViewById<CheckBox>(R.id.mCbAgree).isChecked = true
        activity.findViewById<View>(R.id.mWechat).performClick()

        weChatReplies("wx-code-unknown")
        TestHost.idleUntil { ShadowToast.getTextOfLatestToast().startsWith("微信授权发生异常") }
        assertFalse(UserManager.isLogin())
    }
}
