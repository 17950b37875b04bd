/*
 * Drives the Mine tab of MainActivity and the screens its entries start, under Robolectric,
 * against the test server reached through TestHost. Each test starts as a guest because setUp
 * clears UserManager; tests that need a user store one fetched from the server with serverUser. A
 * test opens the tab with mineTab and calls the binding's click handler. It then pops the intent
 * that call recorded with started, and builds the next activity from that intent itself, since
 * Robolectric only records started activities. Server replies arrive asynchronously, so every
 * check that depends on them waits through TestHost.idle or idleUntil.
 */
package city.foxshare.venus.ui.page.mine

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import city.foxshare.venus.R
import city.foxshare.venus.TestHost
import city.foxshare.venus.databinding.ActivityLoginBinding
import city.foxshare.venus.databinding.ActivitySettingAccountBinding
import city.foxshare.venus.databinding.ActivitySettingBinding
import city.foxshare.venus.databinding.FragmentMineBinding
import city.foxshare.venus.http.OnDataCallback
import city.foxshare.venus.model.entity.UserInfo
import city.foxshare.venus.model.logic.UserManager
import city.foxshare.venus.model.repository.DataRepository
import city.foxshare.venus.ui.page.MainActivity
import city.foxshare.venus.ui.page.WebActivity
import city.foxshare.venus.ui.page.login.LoginActivity
import city.foxshare.venus.ui.page.mine.activity.AccountActivity
import city.foxshare.venus.ui.page.mine.activity.CarActivity
import city.foxshare.venus.ui.page.mine.activity.DealDetailActivity
import city.foxshare.venus.ui.page.mine.activity.WalletActivity
import city.foxshare.venus.ui.page.mine.activity.SettingActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The Mine tab inside the main screen and the screens its entries start. */
@RunWith(RobolectricTestRunner::class)
class MineTest {
    /**
     * Reads TestHost.server once per class, before any test, so whatever its first access sets up
     * is done before the first setUp.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun host() {
            TestHost.server
        }
    }

    @After
    fun finishAllActivities() = TestHost.finishAll()

    /**
     * startProviders runs before UserManager.clear, and every test begins logged out; tests that
     * need a user save one themselves.
     */
    @Before
    fun setUp() {
        TestHost.startProviders()
        UserManager.clear()
    }

    /**
     * Fetches user 10001 from the server and waits until onSuccess stores a non-null user. onFail
     * does nothing, and a null reply also leaves idleUntil waiting, so a failed request ends only
     * through idleUntil's own handling; the final !! relies on that wait.
     */
    private fun serverUser(): UserInfo {
        var user: UserInfo? = null
        DataRepository().userInfo(mapOf("foxUserId" to "10001"), object : OnDataCallback<UserInfo> {
            override fun onSuccess(data: UserInfo?, msg: String?) {
                user = data
            }

            override fun onFail(code: Int, msg: String) {}
        })
        TestHost.idleUntil { user != null }
        return user!!
    }

    /** The Mine tab's binding after selecting it in the main screen. */
    private fun mineTab(): FragmentMineBinding {
        // Selects the fourth bottom-navigation item (index 3) and idles so the fragment is
        // attached. findBinding then resolves the binding that owns the nickname view, and !!
        // throws if the tab's layout is not shown.
        val main = TestHost.build(MainActivity::class.java).setup().get()
        val nav = main.findViewById<BottomNavigationView>(R.id.mNavView)
        nav.selectedItemId = nav.menu.getItem(3).itemId
        TestHost.idle()
        return DataBindingUtil.findBinding(main.findViewById(R.id.mTvNickname))!!
    }

    /**
     * Pops the next recorded intent and asserts its target class. It throws if no activity was
     * started, so a call made before the click fails immediately.
     */
    private fun started(cls: Class<*>): Intent {
        val intent = TestHost.nextStarted()!!
        assertEquals(cls.name, intent.component!!.className)
        return intent
    }

    /**
     * Depth-first, pre-order search that checks the root before its children and returns the first
     * view of cls that passes match. match is only called on instances of cls; a null result means
     * no view matched.
     */
    private fun <T : View> find(root: View, cls: Class<T>, match: (T) -> Boolean = { true }): T? {
        if (cls.isInstance(root) && match(cls.cast(root)!!)) return cls.cast(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), cls, match)?.let { return it }
        return null
    }

    /**
     * Clicks the first TextView whose whole text equals text, which is how single keys of the
     * plate keyboard are pressed; !! throws when no label matches.
     */
    private fun tap(activity: Activity, text: String) =
        find(activity.window.decorView, TextView::class.java) { it.text.toString() == text }!!.performClick()

    @Test
    fun showsTheUserRefreshesFromTheServerAndDialsTheComplaintNumber() {
        // The name is changed locally, so "旧名" on screen proves the tab first shows the stored
        // user, and "张三" later proves the refresh replaced it with the server's copy.
        UserManager.saveUser(serverUser().copy(userName = "旧名"))
        val mine = mineTab()
        val name = mine.root.findViewById<TextView>(R.id.mTvNickname)
        TestHost.idleUntil { name.text == "旧名" }
        assertEquals("信用积分:100", mine.root.findViewById<TextView>(R.id.mTvXyjf).text.toString())

        val refresh = mine.root.findViewById<SwipeRefreshLayout>(R.id.mRrefreshLayout)
        // Reads SwipeRefreshLayout's private mListener by reflection and calls onRefresh directly,
        // running the same listener a pull gesture would without simulating touches.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        TestHost.idleUntil { name.text == "张三" }
        // The refresh updates the stored user too, not only the label.
        assertEquals("张三", UserManager.user!!.userName)

        // The complaint entry asks for confirmation first; the dial intent is recorded only after
        // confirm presses the positive button.
        mine.click!!.callComplaint()
        confirm()
        val dial = TestHost.nextStarted()!!
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:${UserManager.config.complaintPhone}", dial.data.toString())
    }

    @Test
    fun aGuestIsSentToLoginFromALoginOnlyEntry() {
        val mine = mineTab()
        // With no saved user the nickname reads "未登录", and the car entry must lead to
        // LoginActivity instead of CarActivity.
        assertEquals("未登录", mine.root.findViewById<TextView>(R.id.mTvNickname).text.toString())
        mine.click!!.openCar()
        started(LoginActivity::class.java)
    }

    @Test
    fun addsAPlateByTheKeyboard() {
        UserManager.saveUser(serverUser())
        mineTab().click!!.openCar()
        val car = TestHost.build(CarActivity::class.java, started(CarActivity::class.java)).setup().get()
        val list = find(car.window.decorView, RecyclerView::class.java)!!
        // The server user starts with one plate, so a count of 1 means the list has loaded; the
        // count of 2 below proves the add reached the list.
        TestHost.idleUntil { list.adapter?.itemCount == 1 }

        // Clicking the input opens the plate keyboard; each character of "浙B54321" is then pressed
        // as the key whose label equals it.
        car.findViewById<View>(R.id.mInputView).performClick()
        "浙B54321".forEach { tap(car, it.toString()) }
        car.findViewById<View>(R.id.mBtnAdd).performClick()
        TestHost.idleUntil { list.adapter?.itemCount == 2 }
    }

    /**
     * Returns the binding of the first view in the window that has one, which is a binding's root.
     * The type T is not checked here, so a wrong T fails only where the result is used.
     */
    private fun <T : ViewDataBinding> binding(activity: Activity): T =
        DataBindingUtil.getBinding(find(activity.window.decorView, View::class.java) { DataBindingUtil.getBinding<T>(it) != null }!!)!!

    /**
     * Expects the newest dialog to be an AppCompat AlertDialog, so any other dialog type throws
     * ClassCastException. It presses the positive button and idles so the confirmed action runs.
     */
    private fun confirm() {
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        TestHost.idle()
    }

    @Test
    fun settingsOpenTheAgreementAndPrivacyPagesUnderTheirTitlesAndLogOut() {
        UserManager.saveUser(serverUser())
        mineTab().click!!.openSetting()
        val setting = TestHost.build(SettingActivity::class.java, started(SettingActivity::class.java)).setup().get()
        val click = binding<ActivitySettingBinding>(setting).click!!
        // Both pages open WebActivity; only the "title" and "url" extras tell them apart, and the
        // URLs come from UserManager.config.
        click.openUserAgreement()
        val agreement = started(WebActivity::class.java)
        assertEquals("用户协议", agreement.getStringExtra("title"))
        assertEquals(UserManager.config.userAgreement, agreement.getStringExtra("url"))
        click.openPrivacyPolicy()
        val privacy = started(WebActivity::class.java)
        assertEquals("隐私政策", privacy.getStringExtra("title"))
        assertEquals(UserManager.config.userSecret, privacy.getStringExtra("url"))

        // Confirmed logout restarts MainActivity, clears the login and finishes the settings
        // screen; all three are checked.
        click.showLogoutDialog()
        confirm()
        started(MainActivity::class.java)
        assertFalse(UserManager.isLogin())
        assertTrue(setting.isFinishing)
    }

    @Test
    fun cancellingTheAccountRemovesItOnTheServer() {
        // The test logs in with its own phone number, so the account it removes is not user 10001,
        // which the other tests read.
        val phone = "13800000077"
        val login = TestHost.build(LoginActivity::class.java).setup().get()
        val loginBinding = DataBindingUtil.findBinding<ActivityLoginBinding>(login.findViewById(R.id.mEtPhone))!!
        login.findViewById<EditText>(R.id.mEtPhone).setText(phone)
        // secondaryText requests the code; the "验证码已发送" toast shows the server accepted it, and
        // lastCode supplies the code the server issued for this phone.
        loginBinding.secondaryText.performClick()
        TestHost.idleUntil { ShadowToast.getTextOfLatestToast() == "验证码已发送" }
        login.findViewById<CheckBox>(R.id.mCbAgree).isChecked = true
        login.findViewById<EditText>(R.id.mEtCode).setText(TestHost.server.lastCode(phone))
        loginBinding.loginButton.performClick()
        // by its phone: a late reply to an earlier test's user refresh can save that user meanwhile
        TestHost.idleUntil { UserManager.user?.phone == phone }
        // The id is kept because UserManager is cleared once the account is cancelled, and it is
        // needed afterwards to query the server.
        val id = UserManager.user!!.id

        mineTab().click!!.openSetting()
        val setting = TestHost.build(SettingActivity::class.java, started(SettingActivity::class.java)).setup().get()
        binding<ActivitySettingBinding>(setting).click!!.openAccount()
        val account = TestHost.build(AccountActivity::class.java, started(AccountActivity::class.java)).setup().get()
        // Cancelling goes through settings, then the account screen, then a confirmation dialog;
        // logout and the MainActivity restart are awaited in that order.
        binding<ActivitySettingAccountBinding>(account).click!!.showLogoutConfirm()
        confirm()
        TestHost.idleUntil { !UserManager.isLogin() }
        started(MainActivity::class.java)

        // the server no longer knows the user: the app's expired-login answer
        DataRepository().userInfo(mapOf("foxUserId" to id), object : OnDataCallback<UserInfo> {
            // Both callbacks are empty; the check is the toast the app itself shows for this
            // reply.
            override fun onSuccess(data: UserInfo?, msg: String?) {}

            override fun onFail(code: Int, msg: String) {}
        })
        TestHost.idleUntil { ShadowToast.showedToast("登录信息失效，请重新登录!") }
    }

    @Test
    fun theWalletShowsTheBalanceAndOpensTheTransactions() {
        // The balance label must equal unionBalance.toString() exactly, with no added formatting.
        val user = serverUser()
        UserManager.saveUser(user)
        mineTab().click!!.openWallet()
        val wallet = TestHost.build(WalletActivity::class.java, started(WalletActivity::class.java)).setup().get()
        assertEquals(user.unionBalance.toString(), wallet.findViewById<TextView>(R.id.mTvMoney).text.toString())
        // The transactions button starts DealDetailActivity; building it and idling lets its
        // loading run within the test.
        wallet.findViewById<View>(R.id.mTxtBtn).performClick()
        TestHost.build(DealDetailActivity::class.java, started(DealDetailActivity::class.java)).setup()
        TestHost.idle()
    }
}
