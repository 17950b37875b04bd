/*
 * Drives the space owner's screens under Robolectric against the server held by TestHost. Each
 * test logs a fresh user in by phone code and sets up server state through repository and
 * view-model calls: applications the server approves, orders created, paid and ended, a bank card
 * bound. It then opens the screens, clicks through them and checks the text shown, the toasts
 * raised and the server's state afterwards. Helpers find views by walking the view tree, turn
 * picker wheels inside the latest dialog and wait on the main looper until a condition holds. The
 * lock test also runs an MQTT broker and a lock device, and stops both in a finally block.
 */
package city.foxshare.venus.ui.page.home.activity

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import city.foxshare.venus.R
import city.foxshare.venus.TestHost
import city.foxshare.venus.app.FoxShareApp
import city.foxshare.venus.databinding.FragmentMineBinding
import city.foxshare.venus.databinding.ItemParkSelfBinding
import city.foxshare.venus.model.entity.Event
import city.foxshare.venus.model.entity.MyParkItemApplyInfo
import city.foxshare.venus.model.entity.MyParkItemInfo
import city.foxshare.venus.model.entity.OrderInfo
import city.foxshare.venus.model.entity.ParkProfitBankInfo
import city.foxshare.venus.model.entity.ParkProfitInfo
import city.foxshare.venus.model.entity.UserInfo
import city.foxshare.venus.model.logic.EventBusManager
import city.foxshare.venus.model.logic.UserManager
import city.foxshare.venus.model.repository.DataRepository
import city.foxshare.venus.ui.page.MainActivity
import city.foxshare.venus.ui.page.home.HomeFragment
import city.foxshare.venus.ui.page.home.HomeViewModel
import city.foxshare.venus.ui.page.login.LoginViewModel
import city.foxshare.venus.utils.lock.TestMqttBroker
import com.classichu.lineseditview.LinesEditView
import com.contrarywind.view.WheelView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.zhangxq.refreshlayout.QRefreshLayout
import lockdevice.LockDevice
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.MD5Util
import java.math.BigDecimal
import java.time.Duration
import java.util.Calendar
import city.foxshare.venus.TestHost.call
import city.foxshare.venus.TestHost.holder

/**
 * The space owner's centre (Home's and Mine's share-park entries, the owner push): profits,
 * withdrawal and its bank card, income per space, publishing a space, applications, own spaces.
 * Owners apply through the app and the replacement server plays the operator's approval; their
 * spaces are fitted in Shanghai's park 4, away from the Hangzhou parks the other screens use.
 */
@RunWith(RobolectricTestRunner::class)
class ShareParkTest {
    companion object {
        /**
         * Park id passed both to approveApply and to every order, so spaces made by space() and
         * taken by parkOn() belong to the same park.
         */
        private const val PARK = 4

        @JvmStatic
        @BeforeClass
        fun host() {
            // Reading the property once here makes the server available before any test or setUp
            // runs; the value is not kept.
            TestHost.server
        }
    }

    @After
    fun finishAllActivities() = TestHost.finishAll()

    @Before
    fun setUp() {
        TestHost.startProviders()
        // Drops the previous test's login, so every test acts only for the user it logs in itself.
        UserManager.clear()
        // Location and phone-state permissions are granted up front, so checks for them succeed
        // without a request dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE
        )
    }

    /** A new user with this balance, logged in by phone code (calls that name no user act for it): its id. */
    private fun login(phone: String, balance: String = "100"): String {
        // The balance is a decimal string; the server returns the new user's id, which later calls
        // send as foxUserId.
        val id = TestHost.server.addUser(phone, balance)
        val vm = LoginViewModel()
        // The code request is signed with the MD5 of the app's salt, '&' and the phone. Its result
        // is ignored: only the code the server records for the phone matters.
        call<Any> { vm.verifyCode(mapOf("phoneNumber" to phone, "sign" to MD5Util.encode("${FoxShareApp.signSalt()}&$phone")), it) }
        // Reads back the code the server issued; the !! fails the test if none was recorded.
        val code = TestHost.server.lastCode(phone)!!
        // Saving the logged-in user here is what lets later calls that name no user act for it.
        UserManager.saveUser(call<UserInfo> { vm.loginByCode(mapOf("phone" to phone, "code" to code), code, it) }!!)
        return id
    }

    private fun apply(owner: String, phone: String, cityName: String = "上海市", cityCode: String = "310100") {
        call<Any> {
            // The remark joins the address and the description with '|'. The defaults place the
            // application in Shanghai, so apply(owner, phone) alone is what space() approves.
            HomeViewModel().applyPark(mapOf("foxUserId" to owner, "phone" to phone, "cityName" to cityName,
                "cityCode" to cityCode, "remark" to "人民大道|地下一层"), it)
        }
    }

    /** The owner applies for a space and the operator approves it (shared, 50.00 a month): the space's id. */
    private fun space(owner: String, phone: String): Int {
        apply(owner, phone)
        return TestHost.server.approveApply(owner, PARK, 1, "50")
    }

    /** The parker takes the space, paying ahead (10.00) by balance. */
    private fun parkOn(parker: String, space: Int): OrderInfo {
        val order = call<OrderInfo> {
            // Park and space ids go as strings. The returned order's orderNum is what the balance
            // payment refers to.
            DataRepository().createXOrder(mapOf("foxUserId" to parker, "foxParkId" to "$PARK", "foxParkItemId" to "$space"), it)
        }!!
        // The payment's string result is ignored; the order is returned for ending or checks
        // later.
        call<String> { DataRepository().balancePayX(mapOf("payUserId" to parker, "foxOrderNum" to order.orderNum), it) }
        return order
    }

    /** A parker's stay on the space: the owner earns 7.00. */
    private fun earn(parker: String, space: Int) {
        val order = parkOn(parker, space)
        // Two calls of earn give 14.00, which is the total the home-entry test waits for.
        call<Any> { DataRepository().orderEnd(mapOf("foxUserId" to parker, "orderId" to "${order.id}"), it) }
    }

    private fun bindCard(card: String) {
        // Only the card number varies between tests; the bank, holder name and phone are fixed.
        call<ParkProfitBankInfo> {
            DataRepository().parkUserBankCard(mapOf("bankCard" to card, "bankName" to "工商银行", "userName" to "王五", "userPhone" to "13930009999"), it)
        }
    }

    private fun profit(owner: String): ParkProfitInfo =
        call<ParkProfitInfo> { DataRepository().parkUserProfitNew(mapOf("foxUserId" to owner), it) }!!

    private fun homeShareEntry(): ShareParkActivity {
        val main = TestHost.build(MainActivity::class.java).setup().get()
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first()
        // The share entry is clicked only once the home park list has loaded.
        TestHost.idleUntil { home.parkList.isNotEmpty() }
        home.ClickHandler().openSharePark()
        return started(ShareParkActivity::class.java)
    }

    private fun mineShareEntry(): ShareParkActivity {
        val main = TestHost.build(MainActivity::class.java).setup().get()
        val nav = main.findViewById<BottomNavigationView>(R.id.mNavView)
        // Selects the menu item at index 3, the tab whose Mine binding is read next.
        nav.selectedItemId = nav.menu.getItem(3).itemId
        TestHost.idle()
        // The binding is found through the nickname view, and its click handler opens the share
        // park screen.
        DataBindingUtil.findBinding<FragmentMineBinding>(main.findViewById(R.id.mTvNickname))!!.click!!.toSharePark()
        return started(ShareParkActivity::class.java)
    }

    /** The intent of the last started activity of this class (others started before it are passed over). */
    private fun startedIntent(cls: Class<*>): Intent {
        // Non-matching intents are consumed and dropped, so a later call can't see them. When the
        // queue runs out, nextStarted gives null and the !! fails the test.
        while (true) {
            val intent = TestHost.nextStarted()!!
            if (intent.component?.className == cls.name) return intent
        }
    }

    /**
     * Building from the started intent carries its extras, such as the withdrawal screen's profit,
     * into the new activity.
     */
    private fun <T : Activity> started(cls: Class<T>): T = TestHost.build(cls, startedIntent(cls)).setup().get()

    private fun text(activity: Activity, id: Int): String = activity.findViewById<TextView>(id).text.toString()

    /** Waits for this toast, then forgets it so that the next wait needs a new one. */
    private fun toast(text: String) {
        TestHost.idleUntil { ShadowToast.getTextOfLatestToast() == text }
        // Without the reset, a toast with the same text shown earlier would satisfy the next wait
        // at once.
        ShadowToast.reset()
    }

    private fun recycler(root: View): RecyclerView =
        if (root is RecyclerView) root
        else (0 until (root as ViewGroup).childCount).asSequence()
            .mapNotNull { runCatching { recycler(root.getChildAt(it)) }.getOrNull() }.first()

    /**
     * Counts 0 while the adapter is unset, so waits on a row count don't fail before the list
     * loads.
     */
    private fun rows(activity: Activity): Int = recycler(activity.window.decorView).adapter?.itemCount ?: 0

    /** The first own space's row once [ready] holds for it. */
    private fun row(activity: Activity, ready: (ItemParkSelfBinding) -> Boolean): ItemParkSelfBinding {
        val list = recycler(activity.window.decorView)
        var row: ItemParkSelfBinding? = null
        // Re-reads the binding of row 0 on every pass, because the row is rebound after each
        // action changes the server state. It stops only when ready accepts that binding.
        TestHost.idleUntil {
            (list.adapter?.itemCount ?: 0) > 0 &&
                DataBindingUtil.getBinding<ItemParkSelfBinding>(holder(list, 0))!!.takeIf(ready)?.also { row = it } != null
        }
        return row!!
    }

    private fun <T : View> views(root: View, cls: Class<T>): List<T> =
        if (cls.isInstance(root)) listOf(cls.cast(root)!!)
        else if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it), cls) }
        else emptyList()

    private fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()

    /** Turns the open picker's wheels to these positions and confirms. */
    private fun pick(vararg positions: Int) {
        val root = latestDialog().window!!.decorView
        // Wheels and positions are paired in order. Extra wheels keep their current item, and
        // extra positions are ignored.
        views(root, WheelView::class.java).zip(positions.toList()).forEach { (wheel, position) -> wheel.currentItem = position }
        // Confirms by clicking the TextView whose text is 确定; first() fails if the dialog has
        // none.
        views(root, TextView::class.java).first { it.text.toString() == "确定" }.performClick()
        TestHost.idle()
    }

    /** Waits for the publish screen's city list (the picker shows what is in by then). */
    private fun citiesIn(publish: PublishParkActivity) {
        val cities = PublishParkActivity::class.java.getDeclaredField("cities").apply { isAccessible = true }
        // The field is private, so it is read by reflection. Waiting here matters because the
        // picker lists only the cities loaded when it opens.
        TestHost.idleUntil { (cities.get(publish) as List<*>).isNotEmpty() }
    }

    /** The position of this text on the open picker's first wheel. */
    private fun position(text: String): Int {
        val wheel = views(latestDialog().window!!.decorView, WheelView::class.java).first()
        // Matches the adapter item's toString() against the text; first() fails if the wheel has
        // no such item.
        return (0 until wheel.adapter.itemsCount).first { wheel.adapter.getItem(it).toString() == text }
    }

    /**
     * Only for an AlertDialog; the cast fails for any other latest dialog.
     */
    private fun alertMessage(): String = (latestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text.toString()

    private fun waitFor(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        // Measured in wall-clock time, because the MQTT broker and lock answer on their own
        // threads.
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // Each pass advances the main looper by 100 ms of simulated time, then sleeps 20 ms of
            // real time so background threads can deliver their replies.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    @Test
    fun homeEntryShowsTheProfitTotalsAndOpensEachEntry() {
        val owner = login("13930000001")
        val space = space(owner, "13930000001")
        val parker = TestHost.server.addUser("13930001001", "100")
        // Two stays at 7.00 each give 14.00, the figure expected both in mTvTotal and in mTvDTX,
        // while mTvTX stays 0.00.
        earn(parker, space)
        earn(parker, space)

        val share = homeShareEntry()
        TestHost.idleUntil { text(share, R.id.mTvTotal) == "14.00" }
        assertEquals("0.00", text(share, R.id.mTvTX))
        assertEquals("14.00", text(share, R.id.mTvDTX))

        val click = share.ClickProxy()
        click.openWithdrawal()
        // The withdrawal screen receives the pending profit as the "profit" string extra.
        assertEquals("14.00", startedIntent(ShareParkWithdrawalActivity::class.java).getStringExtra("profit"))
        click.openIncome()
        // The remaining entries are checked only by the intent they start; no activity is built
        // for them.
        startedIntent(ParkIncomeActivity::class.java)
        click.openPublishPark()
        startedIntent(PublishParkActivity::class.java)
        click.openApplyRecords()
        startedIntent(ApplyRecordActivity::class.java)
        click.openSelfPark()
        startedIntent(ParkSelfActivity::class.java)
    }

    @Test
    fun ownerPushOpensTheOwnerCentre() {
        login("13930000002")
        // The "msgType" extra "3" on MainActivity's intent is what leads to the owner centre being
        // started.
        TestHost.build(MainActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("msgType", "3")).setup()
        startedIntent(ShareParkActivity::class.java)
    }

    @Test
    fun mineEntryWithdrawsAllTheProfitToTheBoundCard() {
        val owner = login("13930000003")
        // One stay, so 7.00 is pending.
        earn(TestHost.server.addUser("13930001003", "100"), space(owner, "13930000003"))
        bindCard("6222020200000000003")

        val share = mineShareEntry()
        TestHost.idleUntil { text(share, R.id.mTvDTX) == "7.00" }
        share.ClickProxy().openWithdrawal()
        val withdrawal = started(ShareParkWithdrawalActivity::class.java)
        // The card bound on the server is loaded asynchronously, so the test waits for its number
        // before acting.
        TestHost.idleUntil { text(withdrawal, R.id.mTvCard).contains("6222020200000000003") }
        // 全部提现 fills in the whole profit
        val link = withdrawal.findViewById<TextView>(R.id.mTvMoney)
        (link.text as Spanned).getSpans(0, link.text.length, ClickableSpan::class.java).single().onClick(link)
        assertEquals("7.00", text(withdrawal, R.id.mEtMoney))
        withdrawal.findViewById<View>(R.id.mBtnWithDraw).performClick()
        toast("提现申请已提交")
        // BigDecimal equality compares scale too, so the server must return 0.00 and not 0.
        assertEquals(BigDecimal("0.00"), profit(owner).surplusProfit)
    }

    @Test
    fun withdrawalWantsACardAnAmountAboveZeroAndNoMoreThanTheProfit() {
        val owner = login("13930000004")
        earn(TestHost.server.addUser("13930001004", "100"), space(owner, "13930000004"))
        // Built directly with the "profit" extra 7.00, the limit the entered amount is checked
        // against.
        val controller = TestHost.build(ShareParkWithdrawalActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ShareParkWithdrawalActivity::class.java).putExtra("profit", "7.00")).setup()
        val withdrawal = controller.get()
        val amount = withdrawal.findViewById<EditText>(R.id.mEtMoney)
        val button = withdrawal.findViewById<View>(R.id.mBtnWithDraw)
        amount.setText("7.00")
        button.performClick()
        // The first click fails because no card has been bound yet, although the amount itself is
        // valid.
        toast("请先绑定提现账户")

        bindCard("6222020200000000004")
        // Pausing and resuming makes the screen reload the card bound on the server meanwhile.
        controller.pause().resume()
        TestHost.idleUntil { text(withdrawal, R.id.mTvCard).contains("6222020200000000004") }
        // An amount of 0.00 is refused as not above zero, and 7.01 as above the 7.00 limit.
        amount.setText("0.00")
        button.performClick()
        toast("请先输入提现金额")
        amount.setText("7.01")
        button.performClick()
        toast("提现金额超过待提收益")
        // After the refused attempts, the server still shows the whole 7.00 pending.
        assertEquals(BigDecimal("7.00"), profit(owner).surplusProfit)
    }

    @Test
    fun bankCardIsBoundThenEditedFromTheWithdrawalScreen() {
        login("13930000005")
        val share = homeShareEntry()
        share.ClickProxy().openWithdrawal()
        val withdrawal = started(ShareParkWithdrawalActivity::class.java)
        withdrawal.findViewById<View>(R.id.mTvCard).performClick()
        var card = started(ShareParkWithdrawalBankCardActivity::class.java)
        // Entered with spaces; when the card is opened again the number reads back without them,
        // as 622202020000000005.
        card.findViewById<EditText>(R.id.mEtCardNum).setText("6222 0202 0000 0000 05")
        card.findViewById<EditText>(R.id.mEtCardName).setText("工商银行")
        card.findViewById<EditText>(R.id.mEtName).setText("王五")
        card.findViewById<EditText>(R.id.mEtPhone).setText("13930000005")
        card.findViewById<View>(R.id.mBtnSure).performClick()
        toast("银行卡保存成功")
        // A successful save finishes the card screen and returns to the withdrawal screen.
        assertTrue(card.isFinishing)

        // back on the withdrawal screen the card is shown, and opening it again edits it
        withdrawal.findViewById<View>(R.id.mTvCard).performClick()
        card = started(ShareParkWithdrawalBankCardActivity::class.java)
        TestHost.idleUntil { text(card, R.id.mEtName).isNotEmpty() }
        assertEquals("622202020000000005", text(card, R.id.mEtCardNum))
        assertEquals("王五", text(card, R.id.mEtName))
        card.findViewById<EditText>(R.id.mEtCardName).setText("建设银行")
        card.findViewById<View>(R.id.mBtnSure).performClick()
        toast("银行卡保存成功")
        // An empty map acts for the logged-in user and confirms that the second save replaced the
        // bank name.
        val saved = call<ParkProfitBankInfo> { DataRepository().parkUserGetBankCard(emptyMap(), it) }!!
        assertEquals("建设银行", saved.bankName)
    }

    @Test
    fun bankCardWantsEveryFieldAndAWellFormedNumber() {
        login("13930000006")
        val card = TestHost.build(ShareParkWithdrawalBankCardActivity::class.java).setup().get()
        val sure = card.findViewById<View>(R.id.mBtnSure)
        sure.performClick()
        // The order of the toasts shows the order of the checks: empty number, then empty bank
        // name, then number format. The format check is reached only once every field is filled.
        toast("银行卡号不能为空")
        card.findViewById<EditText>(R.id.mEtCardNum).setText("6222")
        sure.performClick()
        toast("银行名称不能为空")
        card.findViewById<EditText>(R.id.mEtCardName).setText("工商银行")
        card.findViewById<EditText>(R.id.mEtName).setText("王五")
        card.findViewById<EditText>(R.id.mEtPhone).setText("13930000006")
        sure.performClick()
        // The four-digit 6222 passes the empty check but fails the format check.
        toast("银行卡号格式不正确")
        assertFalse(card.isFinishing)
    }

    @Test
    fun incomeShowsEachSpaceByPagesAndByDateRange() {
        val owner = login("13930000007")
        val first = space(owner, "13930000007")
        val second = space(owner, "13930000007")
        // There are 52 stays, and each pays 10.00 ahead, which comes to 520.00 within the 600
        // balance.
        val parker = TestHost.server.addUser("13930001007", "600")
        repeat(51) { earn(parker, first) }
        earn(parker, second)

        homeShareEntry().ClickProxy().openIncome()
        val income = started(ParkIncomeActivity::class.java)
        val tabs = income.findViewById<TabLayout>(R.id.mTabLayout)
        // One tab per space; the first tab shows the first space's stays, 50 rows on its first
        // page.
        TestHost.idleUntil { tabs.tabCount == 2 && rows(income) == 50 }

        // pulled up at the end of the list, the next page is added
        val list = recycler(income.window.decorView)
        // Fetches the holder at position 49, the last row of the first page, before the pull-up
        // gesture.
        holder(list, 49)
        val refresh = income.findViewById<QRefreshLayout>(R.id.mRefresh)
        // A drag from y 1500 to y 100, an upward pull of 1400 px, ends the gesture that loads page
        // two. Its single row brings the count to 51.
        refresh.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 1500f, 0))
        refresh.onTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 10f, 100f, 0))
        TestHost.idleUntil { rows(income) == 51 }

        tabs.getTabAt(1)!!.select()
        // The second space had one stay.
        TestHost.idleUntil { rows(income) == 1 }

        // from next year on there is nothing yet
        val nextYear = Calendar.getInstance().get(Calendar.YEAR) + 1
        income.findViewById<View>(R.id.mTvStart).performClick()
        // The year wheel's position is the year minus 1900; the check below confirms that the
        // picked start date begins with that year.
        pick(nextYear - 1900)
        assertTrue(text(income, R.id.mTvStart).startsWith("$nextYear-"))
        income.findViewById<View>(R.id.mBtnSearch).performClick()
        TestHost.idleUntil { rows(income) == 0 }
    }

    @Test
    fun publishingASpacePicksCityTypeAndAnAddressFromTheTips() {
        val owner = login("13930000008")
        homeShareEntry().ClickProxy().openPublishPark()
        val publish = started(PublishParkActivity::class.java)
        val click = publish.ClickProxy()
        // Waits for the cities first, because the city picker lists only what has loaded by the
        // time it opens.
        citiesIn(publish)
        click.pickCity()
        pick(position("上海市"))
        assertEquals("上海市", text(publish, R.id.mTvCity))
        click.pickType()
        pick(position("私家车位"))
        assertEquals("私家车位", text(publish, R.id.mTvType))

        click.openLocation()
        val loc = started(PublishLocActivity::class.java)
        TestHost.idle()
        // Typing a query fills the tips list. Clicking the first tip must set the current location
        // to the address containing 人民大道.
        loc.findViewById<SearchView>(R.id.mSearchView).setQuery("人民广场", false)
        val tips = recycler(loc.window.decorView)
        TestHost.idleUntil { (tips.adapter?.itemCount ?: 0) > 0 }
        holder(tips, 0).performClick()
        TestHost.idle()
        assertTrue(text(loc, R.id.mTvCurLoc).contains("人民大道"))
        loc.findViewById<View>(R.id.mBtnConfirm).performClick()
        // Confirming the location sends the address back to the publish screen, which is still
        // open.
        TestHost.idleUntil { text(publish, R.id.mTvLoc).contains("人民大道") }

        publish.findViewById<LinesEditView>(R.id.mEtDesc).contentText = "地下一层B区"
        click.submit()
        toast("信息提交成功，请等待区域运营人员联系")
        assertTrue(publish.isFinishing)
        // The submission must reach the server as one application, in the city picked here.
        val applies = call<List<MyParkItemApplyInfo>> { HomeViewModel().fetchSelfParkApplies(mapOf("foxUserId" to owner), it) }!!
        assertEquals(listOf("上海市"), applies.map { it.cityName })
    }

    @Test
    fun publishingWantsCityAddressDescriptionAndACityWithService() {
        login("13930000009")
        val publish = TestHost.build(PublishParkActivity::class.java).setup().get()
        val click = publish.ClickProxy()
        citiesIn(publish)
        click.submit()
        // The order of the toasts shows the order of the checks: city, then address, then
        // description, then whether the city has service.
        toast("请选择所在城市")
        click.pickCity()
        pick(position("上海市"))
        click.submit()
        toast("请选择详细地址")
        // The address is set by posting the locSelect event directly, without opening the location
        // screen.
        EventBusManager.post(Event("locSelect", "人民大道120号"))
        TestHost.idle()
        click.submit()
        toast("请填写车位描述")
        publish.findViewById<LinesEditView>(R.id.mEtDesc).contentText = "地下一层"
        click.pickCity()
        // Only the last check fails here: 没有我的城市 is in the list but has no service.
        pick(position("没有我的城市"))
        click.submit()
        toast("该城市暂未开通服务")
        assertFalse(publish.isFinishing)
    }

    @Test
    fun applicationRecordsListMyApplications() {
        val owner = login("13930000010")
        apply(owner, "13930000010")
        apply(owner, "13930000010", "杭州市", "330100")
        mineShareEntry().ClickProxy().openApplyRecords()
        val records = started(ApplyRecordActivity::class.java)
        // The Hangzhou application was made second but shows at row 0, so the newest application
        // comes first.
        TestHost.idleUntil { rows(records) == 2 }
        val list = recycler(records.window.decorView)
        assertTrue(TestHost.dump(holder(list, 0)).contains("杭州市"))
        assertTrue(TestHost.dump(holder(list, 1)).contains("上海市"))
    }

    @Test
    fun ownSpacePaidByBalanceThenLockSharingHoursParkerAndAnotherSpace() {
        val phone = "13930000011"
        val owner = login(phone)
        val space = space(owner, phone)
        // The device id and MAC come from the space id padded to four digits. For example, space 7
        // gives "0007", the id "860000000007" and the MAC ending 00:07.
        val n = String.format("%04d", space)
        val broker = TestMqttBroker.start()
        // The system property points the app's MQTT connection at the test broker; it is cleared
        // in the finally block.
        System.setProperty("venus.mqttBroker", broker.uri)
        val lock = LockDevice("86000000$n", "C8:47:8C:00:${n.take(2)}:${n.drop(2)}")
        lock.connect(broker.uri)
        // The try block ensures the lock disconnects and the broker stops even when an assertion
        // fails.
        try {
            val share = mineShareEntry()
            share.ClickProxy().openSelfPark()
            val self = started(ParkSelfActivity::class.java)

            // just approved: the first month is due, paid by balance
            row(self) { it.payText.visibility == View.VISIBLE }.payText.performClick()
            // Picks the first option on the month picker's wheel; the payment dialog opens
            // afterwards.
            pick(0)
            TestHost.idleUntil { latestDialog().findViewById<View>(R.id.btn_pay) != null }
            // The balance option is checked by default, so paying goes through without choosing a
            // method.
            assertTrue(latestDialog().findViewById<RadioButton>(R.id.rb_balance).isChecked)
            latestDialog().findViewById<View>(R.id.btn_pay).performClick()
            toast("月租缴费成功！")

            // the lock, lowered and raised over MQTT
            row(self) { it.enableText.visibility == View.VISIBLE }.enableText.performClick()
            // Waits with waitFor and not idleUntil, because completion arrives through the lock
            // over MQTT on another thread.
            waitFor { TestHost.dump(latestDialog().window!!.decorView).contains("降锁完成") }
            assertFalse(lock.isRaised)
            row(self) { it.renewText.visibility == View.VISIBLE }.renewText.performClick()
            waitFor { TestHost.dump(latestDialog().window!!.decorView).contains("升锁完成") }
            assertTrue(lock.isRaised)

            // someone parks there; sharing is switched off, then on again for 08:00-20:00
            val parker = TestHost.server.addUser("13930001011", "100")
            val order = parkOn(parker, space)
            row(self) { it.statusText2.visibility == View.VISIBLE }.statusText2.performClick()
            toast("已关闭共享")
            row(self) { it.settleText.visibility == View.VISIBLE }.settleText.performClick()
            // Wheel positions 8 and 20 are the start and end hours, which the row then shows as
            // 08:00-20:00.
            pick(8, 20)
            toast("已开启共享")
            val occupied = row(self) { it.periodText.text.startsWith("共享时段：08:00-20:00") }

            // the parker is called
            occupied.releaseText.performClick()
            // The occupied row's action asks whether to call the parker's phone.
            TestHost.idleUntil { latestDialog() is AlertDialog && alertMessage() == "是否拨打：13930001011" }
            (latestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            TestHost.idle()
            // Confirming starts a dial intent, not an activity of this app, so it is read directly
            // as the next started intent.
            val dial = TestHost.nextStarted()!!
            assertEquals(Intent.ACTION_DIAL, dial.action)
            assertEquals("tel:13930001011", dial.data.toString())

            // the owner is given another space of the park
            row(self) { it.shareText.visibility == View.VISIBLE }.shareText.performClick()
            // Accepting the offered space ends the own-spaces screen.
            TestHost.idleUntil { latestDialog() is AlertDialog && alertMessage().startsWith("系统已为您找到新车位人民广场停车场") }
            (latestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            TestHost.idle()
            assertTrue(self.isFinishing)

            // the spaces taken here are given back
            val reserved = call<List<OrderInfo>> { DataRepository().orderPay(mapOf("foxUserId" to owner), it) }!!.single()
            call<Any> { DataRepository().orderCancel(mapOf("foxUserId" to owner, "orderId" to "${reserved.id}"), it) }
            call<Any> { DataRepository().orderEnd(mapOf("foxUserId" to parker, "orderId" to "${order.id}"), it) }
        } finally {
            lock.disconnect()
            broker.stop()
            // Cleared so the broker address doesn't leak into later tests.
            System.clearProperty("venus.mqttBroker")
        }
    }

    @Test
    fun monthlyFeeByWeChatOrAlipayStaysUnpaid() {
        val owner = login("13930000012")
        space(owner, "13930000012")
        // Built directly; a fresh space starts with its first month due, so the pay action is
        // visible.
        val self = TestHost.build(ParkSelfActivity::class.java).setup().get()

        row(self) { it.payText.visibility == View.VISIBLE }.payText.performClick()
        pick(0)
        TestHost.idleUntil { latestDialog().findViewById<View>(R.id.btn_pay) != null }
        latestDialog().findViewById<RadioButton>(R.id.rb_wechat).performClick()
        latestDialog().findViewById<View>(R.id.btn_pay).performClick()
        // The WeChat attempt fails with a toast.
        toast("支付未完成！")

        row(self) { it.payText.visibility == View.VISIBLE }.payText.performClick()
        pick(0)
        TestHost.idleUntil { latestDialog().findViewById<View>(R.id.btn_pay) != null }
        latestDialog().findViewById<RadioButton>(R.id.rb_aliypay).performClick()
        latestDialog().findViewById<View>(R.id.btn_pay).performClick()
        // The Alipay attempt asks whether payment finished, and the negative button answers no.
        TestHost.idleUntil { latestDialog() is AlertDialog && alertMessage() == "是否已完成订单支付？" }
        (latestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        TestHost.idle()

        val items = call<List<MyParkItemInfo>> {
            HomeViewModel().fetchSelfParks(mapOf("foxUserId" to owner, "pageNum" to "1", "pageSize" to "20"), it)
        }!!
        // After both attempts, the only space still has isExpire 1.
        assertEquals(1, items.single().isExpire)
    }
}
