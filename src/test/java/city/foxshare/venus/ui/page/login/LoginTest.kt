/*
 * Drives the login screen under Robolectric through two paths. In the first, the test types a
 * phone number, taps the send-code control and reads the issued code from TestHost.server. It then
 * tries a wrong code and the right one, and fetches the user through DataRepository to check the
 * stored phone. Before every test, UserManager is cleared after TestHost.startProviders, and every
 * activity is finished afterwards, so login state does not carry over. Asynchronous steps are
 * awaited with TestHost.idleUntil on a toast text or on UserManager state, not on fixed delays.
 */
package city.foxshare.venus.ui.page.login

import android.widget.CheckBox
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import city.foxshare.venus.R
import city.foxshare.venus.TestHost
import city.foxshare.venus.databinding.ActivityLoginBinding
import city.foxshare.venus.http.OnDataCallback
import city.foxshare.venus.model.entity.UserInfo
import city.foxshare.venus.model.logic.UserManager
import city.foxshare.venus.model.repository.DataRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Log in by phone and SMS code against the replacement server, then read the user back. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun host() {
            // The value read here is thrown away, so the class-level setup amounts to whatever
            // this one read triggers before the first test.
            TestHost.server
        }
    }

    @After
    fun finishAllActivities() = TestHost.finishAll()

    @Before
    fun setUp() {
        TestHost.startProviders()
        // Clearing before each test makes isLogin start false, so the assertFalse after the wrong
        // code shows that this login failed, not that an earlier one persisted.
        UserManager.clear()
    }

    @Test
    fun phoneCodeLoginRefusesAWrongCodeThenLogsInAndReadsTheUserBack() {
        val phone = "13800000001"
        val activity = TestHost.build(LoginActivity::class.java).setup().get()
        // The binding is looked up from the phone field's view; findBinding yields null if that
        // view is not in a data-bound layout, and the !! turns that into an immediate failure.
        val binding = DataBindingUtil.findBinding<ActivityLoginBinding>(activity.findViewById(R.id.mEtPhone))!!
        activity.findViewById<EditText>(R.id.mEtPhone).setText(phone)
        binding.secondaryText.performClick()
        TestHost.idleUntil { ShadowToast.getTextOfLatestToast() == "验证码已发送" }
        // The code is taken from the server's record for this phone, not from the screen, so it is
        // read only after the sent toast confirms the request went through.
        val code = TestHost.server.lastCode(phone)

        activity.findViewById<CheckBox>(R.id.mCbAgree).isChecked = true
        // Picks a code sure to differ from the real one: if the server issued 000000, 111111 is
        // used, otherwise 000000.
        val wrong = if (code == "000000") "111111" else "000000"
        activity.findViewById<EditText>(R.id.mEtCode).setText(wrong)
        binding.loginButton.performClick()
        // Waits for any toast other than the sent one, which is the reply to the wrong code,
        // before checking that it is not the success text.
        TestHost.idleUntil { ShadowToast.getTextOfLatestToast() != "验证码已发送" }
        assertNotEquals("登录成功", ShadowToast.getTextOfLatestToast())
        assertFalse(UserManager.isLogin())

        activity.findViewById<EditText>(R.id.mEtCode).setText(code)
        binding.loginButton.performClick()
        TestHost.idleUntil { UserManager.isLogin() }
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast())
        // A successful login finishes the login screen.
        assertTrue(activity.isFinishing)

        var refreshed: UserInfo? = null
        // onFail is empty, so a failed request leaves refreshed null and the wait below never sees
        // it set.
        DataRepository().userInfo(mapOf("foxUserId" to UserManager.user!!.id), object : OnDataCallback<UserInfo> {
            override fun onSuccess(data: UserInfo?, msg: String?) {
                refreshed = data
            }

            override fun onFail(code: Int, msg: String) {}
        })
        TestHost.idleUntil { refreshed != null }
        assertEquals(phone, refreshed!!.phone)
    }

    @Test
    fun anEmptyPhoneIsRefusedBeforeAnyRequest() {
        val activity = TestHost.build(LoginActivity::class.java).setup().get()
        val binding = DataBindingUtil.findBinding<ActivityLoginBinding>(activity.findViewById(R.id.mEtPhone))!!
        // No phone is typed, and the toast is read right after the click without idling, so the
        // refusal must happen synchronously, before any request.
        binding.secondaryText.performClick()
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast())
    }
}
