package city.foxshare.venus.ui.page.login

import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import city.foxshare.venus.R
import city.foxshare.venus.TestHost
import city.foxshare.venus.model.entity.UserInfo
import city.foxshare.venus.model.logic.UserManager
import city.foxshare.wechathelper.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.constants.Build
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.tencent.mm.opensdk.channel.a.b as WeChatChecksum

/**
 * WeChat sign-in from the login screen. The test plays WeChat: it is "installed" with WeChat's signing
 * certificate (the one the SDK checks) and answers the auth request by starting the entry activity
 * with a SendAuth.Resp as WeChat sends it; the replacement server answers WeChat's sns API.
 */
@RunWith(RobolectricTestRunner::class)
class WeChatLoginTest {
    companion object {
        /** WeChat's signing certificate, as the WeChat SDK 6.8.34 compares it. */
        private const val WECHAT_CERT = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a170d3431303131313134333933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d0101050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd8bfd94e987b75a3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053e33ba93ece5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b891499"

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
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"
            signatures = arrayOf(Signature(WECHAT_CERT))
        })
    }

    /** WeChat's reply to the auth request, as its SDK's handleIntent accepts it. */
    private fun weChatReplies(code: String) {
        val resp = SendAuth.Resp().apply {
            errCode = 0
            this.code = code
        }
        val bundle = Bundle().also { resp.toBundle(it) }
        val content = "weixin://sendresp?appid=wx0000000000000000"
        val intent = Intent(RuntimeEnvironment.getApplication(), WXEntryActivity::class.java).putExtras(bundle)
                .putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG)
                .putExtra(ConstantsAPI.CONTENT, content)
                .putExtra(ConstantsAPI.SDK_VERSION, Build.SDK_INT)
                .putExtra(ConstantsAPI.APP_PACKAGE, "com.tencent.mm")
                .putExtra(ConstantsAPI.CHECK_SUM, WeChatChecksum.a(content, Build.SDK_INT, "com.tencent.mm"))
        TestHost.build(WXEntryActivity::class.java, intent).setup()
    }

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
