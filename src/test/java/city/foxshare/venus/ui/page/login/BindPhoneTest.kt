/*
 * Checks the phone-binding screen for a user made by WeChat login without a phone. The test
 * requests a code through the screen, submits a code that differs from the one the server
 * recorded, and expects a refusal with the phone still null. It then submits the right code and
 * expects the screen to finish, the stored user to keep its id and gain the phone, and a "refresh"
 * event on the event bus.
 */
package city.foxshare.venus.ui.page.login

import android.widget.EditText
import androidx.databinding.DataBindingUtil
import city.foxshare.venus.R
import city.foxshare.venus.TestHost
import city.foxshare.venus.databinding.ActivityBindPhoneBinding
import city.foxshare.venus.http.OnDataCallback
import city.foxshare.venus.model.entity.Event
import city.foxshare.venus.model.entity.UserInfo
import city.foxshare.venus.model.logic.EventBusManager
import city.foxshare.venus.model.logic.UserManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Bind a phone to a WeChat account that has none: a wrong code is refused, the right one binds and posts `refresh`. */
@RunWith(RobolectricTestRunner::class)
class BindPhoneTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun host() {
            // Reading the property before any test makes the server held by TestHost available.
            TestHost.server
        }
    }

    @After
    fun finishAllActivities() = TestHost.finishAll()

    @Before
    fun setUp() {
        TestHost.startProviders()
        // Ensures the WeChat user saved below is the only logged-in user.
        UserManager.clear()
    }

    /** A WeChat account the server has not seen, logged in as WeChat sign-in leaves it: no phone. */
    private fun weChatUserWithoutPhone(unionId: String): UserInfo {
        var user: UserInfo? = null
        // onFail does nothing, so a failed login leaves user null, and the wait below never
        // succeeds.
        LoginViewModel().loginByWechat(mapOf("unionId" to unionId, "userName" to "微信用户"), object : OnDataCallback<UserInfo> {
            override fun onSuccess(data: UserInfo?, msg: String?) {
                user = data
            }

            override fun onFail(code: Int, msg: String) {}
        })
        TestHost.idleUntil { user != null }
        UserManager.saveUser(user!!)
        return user!!
    }

    @Test
    fun aWrongCodeIsRefusedThenTheRightOneBindsThePhoneAndPostsRefresh() {
        val phone = "13900000061"
        val user = weChatUserWithoutPhone("union-bind-61")
        val login = TestHost.build(LoginActivity::class.java).setup().get()
        BindPhoneActivity.start(login, user)
        // The bind screen is built from the intent that start() queued.
        val activity = TestHost.build(BindPhoneActivity::class.java, TestHost.nextStarted()).setup().get()
        val binding = DataBindingUtil.findBinding<ActivityBindPhoneBinding>(activity.findViewById(R.id.mEtPhone))!!
        val events = mutableListOf<Event>()
        EventBusManager.observe().observeForever { events.add(it) }
        // Drops anything delivered on subscribing, so only events from the steps below count.
        events.clear()

        activity.findViewById<EditText>(R.id.mEtPhone).setText(phone)
        binding.sendCodeView.performClick()
        TestHost.idleUntil { ShadowToast.getTextOfLatestToast() == "验证码已发送" }
        val code = TestHost.server.lastCode(phone)

        // Picks a code that cannot match: 111111 if the real code is 000000, otherwise 000000.
        activity.findViewById<EditText>(R.id.mEtCode).setText(if (code == "000000") "111111" else "000000")
        binding.submitButton.performClick()
        // Waits for any toast other than the sent-code one, then checks that it is the wrong-code
        // message.
        TestHost.idleUntil { ShadowToast.getTextOfLatestToast() != "验证码已发送" }
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast())
        assertNull(UserManager.user!!.phone)

        activity.findViewById<EditText>(R.id.mEtCode).setText(code)
        binding.submitButton.performClick()
        // The screen finishes only after a successful bind.
        TestHost.idleUntil { activity.isFinishing }
        assertEquals("绑定手机成功", ShadowToast.getTextOfLatestToast())
        assertEquals(phone, UserManager.user!!.phone)
        assertEquals(user.id, UserManager.user!!.id)
        assertTrue(events.any { it.tag == "refresh" })
    }
}
