/*
 * Exercises the screens behind the Mine tab end to end against TestHost.server. Most tests log in
 * a fresh user, open MainActivity, select the fourth tab and tap an entry, then build the started
 * activity from its captured intent. Private helpers hold the shared mechanics: until waits and
 * reports the last toast on timeout, find and text search the view tree, rows lays a list out so
 * its rows exist, and answer, pick and picker operate dialogs and wheel pickers. Server state is
 * seeded and checked through call with DataRepository or MineViewModel, so tests compare what the
 * screens show with what the server holds.
 */
package city.foxshare.venus.ui.page.mine

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import city.foxshare.venus.R
import city.foxshare.venus.TestHost
import city.foxshare.venus.databinding.ActivitySettingAboutBinding
import city.foxshare.venus.databinding.ActivitySettingBinding
import city.foxshare.venus.databinding.ActivityVipOpenBinding
import city.foxshare.venus.databinding.ActivityWalletBinding
import city.foxshare.venus.databinding.FragmentMineBinding
import city.foxshare.venus.databinding.FragmentMineBindingImpl
import city.foxshare.venus.model.entity.Event
import city.foxshare.venus.model.entity.UserInfo
import city.foxshare.venus.model.logic.EventBusManager
import city.foxshare.venus.model.logic.UserManager
import city.foxshare.venus.model.repository.DataRepository
import city.foxshare.venus.ui.adapter.InvoiceAdapter
import city.foxshare.venus.ui.page.MainActivity
import city.foxshare.venus.ui.page.WebActivity
import city.foxshare.venus.ui.page.mine.activity.AboutActivity
import city.foxshare.venus.ui.page.mine.activity.AgreementSpan
import city.foxshare.venus.ui.page.mine.activity.CarActivity
import city.foxshare.venus.ui.page.mine.activity.CompanyDescActivity
import city.foxshare.venus.ui.page.mine.activity.DealDetailActivity
import city.foxshare.venus.ui.page.mine.activity.FeedbackActivity
import city.foxshare.venus.ui.page.mine.activity.InvoiceActivity
import city.foxshare.venus.ui.page.mine.activity.InvoiceHeadActivity
import city.foxshare.venus.ui.page.mine.activity.InvoiceHeadAddActivity
import city.foxshare.venus.ui.page.mine.activity.InvoiceHeadListActivity
import city.foxshare.venus.ui.page.mine.activity.InvoiceHistoryActivity
import city.foxshare.venus.ui.page.mine.activity.MsgSettingActivity
import city.foxshare.venus.ui.page.mine.activity.RechargeActivity
import city.foxshare.venus.ui.page.mine.activity.SettingActivity
import city.foxshare.venus.ui.page.mine.activity.ShareActivity
import city.foxshare.venus.ui.page.mine.activity.UserGuideActivity
import city.foxshare.venus.ui.page.mine.activity.UserInfoActivity
import city.foxshare.venus.ui.page.mine.activity.VipActivity
import city.foxshare.venus.ui.page.mine.activity.VipOpenActivity
import city.foxshare.venus.ui.page.mine.activity.WalletActivity
import com.classichu.lineseditview.LinesEditView
import com.contrarywind.view.WheelView
import com.donkingliang.labels.LabelsView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.zhangxq.refreshlayout.QRefreshLayout
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.math.BigDecimal
import city.foxshare.venus.TestHost.user
import city.foxshare.venus.TestHost.call
import city.foxshare.venus.TestHost.installWeChat
import city.foxshare.venus.TestHost.weChatReplies

/** The screens the Mine tab's entries open, each reached from the tab inside the main screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real PNG encoding for the shared poster's thumbnail
class MineScreensTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun host() {
            // The read value is discarded; the class setup is only whatever this read triggers
            // once before the first test.
            TestHost.server
        }
    }

    @After
    fun finishAllActivities() = TestHost.finishAll()

    @Before
    fun setUp() {
        TestHost.startProviders()
        // Each test then starts with no saved user; tests that need one call login with a phone
        // number used by no other test, so their server data stay apart.
        UserManager.clear()
    }

    /** TestHost.idleUntil, telling the last toast when it times out. */
    private fun until(done: () -> Boolean) =
        runCatching { TestHost.idleUntil(done = done) }.getOrElse { throw AssertionError("timed out; last toast: " + ShadowToast.getTextOfLatestToast()) }

    /** A user of this class's own with this balance (yuan), logged in. */
    private fun login(phone: String, balance: String = "0"): UserInfo =
        user(TestHost.server.addUser(phone, balance)).also { UserManager.saveUser(it) }

    /** The Mine tab's binding after selecting it in the main screen. */
    private fun mineTab(): FragmentMineBindingImpl {
        // MainActivity is built directly, not through the splash, and the fourth menu item, index
        // 3, is selected.
        val main = TestHost.build(MainActivity::class.java).setup().get()
        val nav = main.findViewById<BottomNavigationView>(R.id.mNavView)
        nav.selectedItemId = nav.menu.getItem(3).itemId
        TestHost.idle()
        // The binding is found from the nickname view and cast to the generated Impl class, whose
        // members such as mboundView6 are tapped by the tests.
        return DataBindingUtil.findBinding<FragmentMineBinding>(main.findViewById(R.id.mTvNickname)) as FragmentMineBindingImpl
    }

    private fun started(cls: Class<*>): Intent {
        // Consumes the next started intent, so a second call checks the one after it; it fails
        // unless that intent targets cls.
        val intent = TestHost.nextStarted()!!
        assertEquals(cls.name, intent.component!!.className)
        return intent
    }

    /** Builds the activity the last one started, which must be of [cls]. */
    private fun <T : Activity> open(cls: Class<T>): T = TestHost.build(cls, started(cls)).setup().get()

    private fun <T : View> find(root: View, cls: Class<T>, match: (T) -> Boolean = { true }): T? {
        // Depth first, a parent before its children, returning the first instance of cls that
        // passes match; with the default match, asking for View returns the root itself.
        if (cls.isInstance(root) && match(cls.cast(root)!!)) return cls.cast(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), cls, match)?.let { return it }
        return null
    }

    /**
     * Matches the whole text exactly, so a view whose text only contains the string is not found.
     */
    private fun text(root: View, text: String): TextView? = find(root, TextView::class.java) { it.text.toString() == text }

    /**
     * Takes the first view in the window from which a binding can be obtained and returns that
     * binding as T; the cast is unchecked, so a wrong T fails only when a member is used.
     */
    private fun <T : ViewDataBinding> binding(activity: Activity): T =
        DataBindingUtil.getBinding(find(activity.window.decorView, View::class.java) { DataBindingUtil.getBinding<T>(it) != null }!!)!!

    /** The rows a list shows once laid out. */
    private fun rows(list: RecyclerView): List<View> {
        // A RecyclerView has no child views until it is measured and laid out; an exact 1080 by
        // 4000 pixel pass lays out the rows, and only laid-out rows are returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * The first RecyclerView found depth first in the window; the !! fails when the screen has
     * none.
     */
    private fun list(activity: Activity): RecyclerView = find(activity.window.decorView, RecyclerView::class.java)!!

    /**
     * Clicks the given button of the latest dialog, the positive one by default, then idles so
     * that the click's work runs.
     */
    private fun answer(button: Int = AlertDialog.BUTTON_POSITIVE) {
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(button).performClick()
        TestHost.idle()
    }

    /** Turns the open option picker to [index] and confirms it. */
    private fun pick(index: Int) {
        val root = ShadowDialog.getLatestDialog().window!!.decorView
        // Sets the first WheelView in the dialog to index, with 0 being the first option, then
        // taps the confirm text to accept it.
        find(root, WheelView::class.java)!!.currentItem = index
        text(root, "确定")!!.performClick()
        TestHost.idle()
    }

    /** Calls [open] until the picker titled [title] shows (its list arrives from the server). */
    private fun picker(title: String, open: () -> Unit) = until {
        // open runs on every poll, not once, because the picker can show only after its list has
        // come from the server; polling stops once the latest dialog is showing and contains
        // title.
        open()
        ShadowDialog.getLatestDialog()?.let { it.isShowing && text(it.window!!.decorView, title) != null } == true
    }

    private fun tapLater(view: View) {
        // One second is added to the clock before each click, so that consecutive tapLater calls
        // are never refused as too close together.
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(1)) // past the double-tap guard
        view.performClick()
        TestHost.idle()
    }

    @Test
    fun theAvatarOpensMyProfile() {
        val me = login("13950000001")
        mineTab().mIvAvatar.performClick()
        val info = open(UserInfoActivity::class.java)
        // The profile fills in after a request, so the name is awaited first and the phone then
        // checked at once.
        until { text(info.window.decorView, me.userName!!) != null }
        assertTrue(text(info.window.decorView, me.phone!!) != null)
    }

    @Test
    fun aPlateIsDeletedInManageMode() {
        val me = login("13950000002")
        // One plate is seeded on the server before the tab opens, so the car list must show
        // exactly one row.
        call<Any> { DataRepository().carNumAdd(mapOf("foxUserId" to me.id, "carLicense" to "浙A13952"), it) }
        mineTab().click!!.openCar()
        val car = open(CarActivity::class.java)
        val list = list(car)
        until { list.adapter?.itemCount == 1 }

        car.findViewById<View>(R.id.mBtnManager).performClick()
        TestHost.idle()
        // Manage mode is shown by the button's text changing and by each row's delete control
        // becoming visible.
        assertEquals("完成", car.findViewById<TextView>(R.id.mBtnManager).text.toString())
        val delete = rows(list).single().findViewById<View>(R.id.mBtnDel)
        assertEquals(View.VISIBLE, delete.visibility)
        delete.performClick()
        until { list.adapter?.itemCount == 0 }
        // Once the list is empty, the server is asked directly, confirming that the plate was
        // removed there too.
        assertTrue(call<List<Any>> { DataRepository().carNumList(mapOf("foxUserId" to me.id), it) }!!.isEmpty())
    }

    @Test
    fun aPickerTapReturnsThePlateAndDeletesNothing() {
        val me = login("13950000003")
        call<Any> { DataRepository().carNumAdd(mapOf("foxUserId" to me.id, "carLicense" to "浙A13953"), it) }
        val events = mutableListOf<Event>()
        // observeForever is not tied to any lifecycle, so every event the bus posts from here on
        // is collected.
        EventBusManager.observe().observeForever { events += it }
        // Built directly with type carNum and hasCarNum extras, as a screen choosing a plate would
        // start it, instead of through the Mine tab.
        val car = TestHost.build(CarActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), CarActivity::class.java).putExtra("type", "carNum").putExtra("hasCarNum", true)).setup().get()
        val list = list(car)
        until { list.adapter?.itemCount == 1 }
        // In this mode the manage controls are hidden, so a row tap can only pick.
        assertEquals(View.GONE, car.findViewById<View>(R.id.mLayoutManager).visibility)

        rows(list).single().performClick()
        TestHost.idle()
        // The tapped plate arrives in the last carNum-tagged event, and the list finishes without
        // deleting anything.
        assertEquals("浙A13953", (events.last { it.tag == "carNum" }.data as city.foxshare.venus.model.entity.CarNumInfo).carLicense)
        assertTrue(car.isFinishing)
    }

    @Test
    fun theWholeBalanceIsWithdrawnToWeChat() {
        installWeChat()
        // WeChat is installed and the server maps this auth code to an openid and unionid, so the
        // reply below resolves to a WeChat account for the withdrawal.
        TestHost.server.addWeChatCode("wx-code-13950000004", "openid-13950000004", "union-13950000004", "提现用户")
        login("13950000004", "30")
        mineTab().click!!.openWallet()
        val wallet = open(WalletActivity::class.java)
        val withdraw = wallet.findViewById<View>(R.id.mBtnWithDraw)
        assertEquals(View.VISIBLE, withdraw.visibility)

        withdraw.performClick()
        // Confirms the withdrawal dialog, after which the app must hand off to WeChat.
        answer()
        assertEquals("com.tencent.mm", TestHost.nextStarted()!!.component!!.packageName)
        weChatReplies(SendAuth.Resp().apply {
            errCode = 0
            code = "wx-code-13950000004"
        })
        // The withdraw button hiding marks the end of the withdrawal; afterwards, both the shown
        // amount and the server balance must read zero.
        until { withdraw.visibility == View.GONE }
        assertEquals("提现成功", ShadowToast.getTextOfLatestToast())
        assertEquals("0.00", wallet.findViewById<TextView>(R.id.mTvMoney).text.toString())
        assertEquals(BigDecimal("0.00"), user(UserManager.user!!.id).balance)
    }

    @Test
    fun theTransactionsLoadPageByPage() {
        val me = login("13950000005", "3000")
        val vm = MineViewModel()
        // Twenty-five month-rent orders are created and paid by balance, one full page of 20 plus
        // a second page of 5.
        repeat(25) {
            val order = call<city.foxshare.venus.model.entity.MonthOrderInfo> {
                vm.createMonthOrder(mapOf("foxUserId" to me.id, "cityCode" to "330100", "montRentId" to "1", "purchaseQuantity" to "1",
                    "carLicense" to "浙A13955"), it)
            }!!
            call<String> { vm.payBalanceMonth(mapOf("foxUserId" to me.id, "orderNumber" to order.orderNum), it) }
        }
        mineTab().click!!.openWallet()
        open(WalletActivity::class.java).findViewById<View>(R.id.mTxtBtn).performClick()
        val deals = open(DealDetailActivity::class.java)
        val list = list(deals)
        // The first load fills exactly one page of 20.
        until { list.adapter?.itemCount == 20 }

        val refresh = deals.findViewById<QRefreshLayout>(R.id.mRefresh)
        // The listeners sit in private QRefreshLayout fields, read by reflection so that load and
        // refresh can be fired without a swipe gesture.
        fun listener(name: String) = QRefreshLayout::class.java.getDeclaredField(name).apply { isAccessible = true }.get(refresh)
        (listener("loadListener") as QRefreshLayout.OnLoadListener).onLoad()
        // Loading more adds the remaining 5 rows to the 20.
        until { list.adapter?.itemCount == 25 }
        (listener("refreshListener") as QRefreshLayout.OnRefreshListener).onRefresh()
        // Refresh goes back to the first page only, so the count falls from 25 to 20.
        until { list.adapter?.itemCount == 20 }
    }

    @Test
    fun aPresetAmountIsRechargedByWeChatAndLeftUnpaid() {
        login("13950000006")
        mineTab().click!!.openWallet()
        binding<ActivityWalletBinding>(open(WalletActivity::class.java)).click!!.openRecharge()
        val recharge = open(RechargeActivity::class.java)
        val money = recharge.findViewById<EditText>(R.id.mEtMoney)
        // Tapping the third preset row fills the amount field with 50.
        rows(list(recharge))[2].performClick()
        assertEquals("50", money.text.toString())

        recharge.findViewById<View>(R.id.mBtnRecharge).performClick()
        // No payment completes in the test, so the awaited toast is the unfinished-payment one;
        // the screen must stay open with the input enabled.
        until { ShadowToast.getTextOfLatestToast() == "支付未完成！" }
        assertTrue(money.isEnabled)
        assertFalse(recharge.isFinishing)
    }

    @Test
    fun aTypedAmountGoesToAlipayWhichAsksWhetherItWasPaid() {
        login("13950000007")
        mineTab().click!!.openWallet()
        binding<ActivityWalletBinding>(open(WalletActivity::class.java)).click!!.openRecharge()
        val recharge = open(RechargeActivity::class.java)
        recharge.findViewById<RadioButton>(R.id.mRbAliypay).isChecked = true
        val money = recharge.findViewById<EditText>(R.id.mEtMoney)
        money.setText("88")
        recharge.findViewById<View>(R.id.mBtnRecharge).performClick()
        // Paying by Alipay ends in a dialog asking whether the order was paid; answering no must
        // leave the screen open and editable.
        until { ShadowDialog.getLatestDialog()?.let { text(it.window!!.decorView, "是否已完成订单支付？") } != null }
        answer(AlertDialog.BUTTON_NEGATIVE)
        assertTrue(money.isEnabled)
        assertFalse(recharge.isFinishing)
    }

    @Test
    fun aMissingOrRefusedAmountLeavesTheInputOpen() {
        login("13950000008")
        mineTab().click!!.openWallet()
        binding<ActivityWalletBinding>(open(WalletActivity::class.java)).click!!.openRecharge()
        val recharge = open(RechargeActivity::class.java)
        val money = recharge.findViewById<EditText>(R.id.mEtMoney)
        recharge.findViewById<View>(R.id.mBtnRecharge).performClick()
        // Submitting with nothing chosen or typed is refused at once, without any wait.
        assertEquals("请选择或输入充值金额", ShadowToast.getTextOfLatestToast())
        assertTrue(money.isEnabled)

        money.setText("0.0")
        recharge.findViewById<View>(R.id.mBtnRecharge).performClick()
        // Zero is refused too, but this toast is awaited rather than read at once.
        until { ShadowToast.getTextOfLatestToast() == "充值金额不正确" }
        assertTrue(money.isEnabled)
    }

    @Test
    fun theRechargeAgreementOpensAsAWebPage() {
        login("13950000009")
        mineTab().click!!.openWallet()
        binding<ActivityWalletBinding>(open(WalletActivity::class.java)).click!!.openRecharge()
        val recharge = open(RechargeActivity::class.java)
        val agree = recharge.findViewById<TextView>(R.id.mTvAgree)
        (agree.text as Spanned).getSpans(0, agree.text.length, AgreementSpan::class.java).single().onSpanClick(agree)
        val page = started(WebActivity::class.java)
        assertEquals("《充值协议》", page.getStringExtra("title"))
        // The page's url comes from the config's userSecret field.
        assertEquals(UserManager.config.userSecret, page.getStringExtra("url"))
    }

    /** Opens a monthly rent for park 1 (no gate), rent 1, three months, paid by balance; returns the VipActivity. */
    private fun openRentByBalance(): VipActivity {
        mineTab().actionButton.performClick()
        val open = open(VipOpenActivity::class.java)
        val click = binding<ActivityVipOpenBinding>(open).click!!
        // City and park pickers are reopened until their lists arrive; option 0 of each is chosen.
        picker("城市选择") { click.onCityClick() }
        pick(0)
        picker("停车场选择") { click.onParkClick() }
        pick(0)
        // Month and rent pickers are opened once, with no wait, so their options must be ready as
        // soon as they are clicked.
        click.onMonthClick()
        pick(1)
        click.onRentClick()
        pick(0)
        assertEquals("￥ 300.00", open.findViewById<TextView>(R.id.mTvMoney).text.toString())
        click.submit()
        // Submitting shows a payment dialog; the wait ends once a dialog containing btn_pay
        // exists.
        until { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btn_pay) != null }
        val pay = ShadowDialog.getLatestDialog()
        // Balance must already be the chosen payment method, so the test only taps pay.
        assertTrue(pay.findViewById<RadioButton>(R.id.rb_balance).isChecked)
        pay.findViewById<View>(R.id.btn_pay).performClick()
        // Paying finishes the open screen, and the started VipActivity is built and returned.
        until { open.isFinishing }
        return open(VipActivity::class.java)
    }

    @Test
    fun aMonthlyRentIsOpenedAndPaidByBalance() {
        val me = login("13950000010", "1000")
        val vip = openRentByBalance()
        val list = vip.findViewById<RecyclerView>(R.id.recycler)
        until { list.adapter?.itemCount == 1 }
        assertEquals("正常", rows(list).single().findViewById<TextView>(R.id.mTvStatus).text.toString())
        // 1000 less the 300.00 shown before submit leaves 700.00 on the server.
        assertEquals(BigDecimal("700.00"), user(me.id).balance)
    }

    @Test
    fun aMonthlyRentIsRenewedByBalance() {
        val me = login("13950000011", "1000")
        val vip = openRentByBalance()
        val list = vip.findViewById<RecyclerView>(R.id.recycler)
        until { list.adapter?.itemCount == 1 }
        // The user is read back from the server and saved, so that UserManager holds the state
        // after the first payment before renewing.
        UserManager.saveUser(user(me.id))
        tapLater(rows(list).single().findViewById(R.id.mBtnContinue))
        pick(0)
        until { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btn_pay) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_pay).performClick()
        until { ShadowToast.getTextOfLatestToast() == "续费成功" }
        // From 700.00 after opening, the renewal at option 0 leaves 600.00, so that renewal costs
        // 100.00.
        assertEquals(BigDecimal("600.00"), user(me.id).balance)
    }

    @Test
    fun anExpiredRentIsDeleted() {
        val me = login("13950000017", "1000")
        val vm = MineViewModel()
        val order = call<city.foxshare.venus.model.entity.MonthOrderInfo> {
            vm.createMonthOrder(mapOf("foxUserId" to me.id, "cityCode" to "330100", "montRentId" to "1", "purchaseQuantity" to "1"), it)
        }!!
        call<String> { vm.payBalanceMonth(mapOf("foxUserId" to me.id, "orderNumber" to order.orderNum), it) }
        // The rent is made expired on the server before the list opens, so its row must read as
        // expired.
        TestHost.server.expireMonthRents(me.id)
        // mboundView6 has no id, only a generated binding field; tapping it opens VipActivity, as
        // the next line checks.
        mineTab().mboundView6.performClick()
        val vip = open(VipActivity::class.java)
        val list = vip.findViewById<RecyclerView>(R.id.recycler)
        until { list.adapter?.itemCount == 1 }
        val row = rows(list).single()
        assertEquals("过期", row.findViewById<TextView>(R.id.mTvStatus).text.toString())
        tapLater(row.findViewById(R.id.mBtnDel))
        answer()
        until { list.adapter?.itemCount == 0 }
        // The row being gone on screen is confirmed against the server's rent list.
        assertTrue(call<List<Any>> { vm.fetchParkRents(mapOf("foxUserId" to me.id), it) }!!.isEmpty())
    }

    @Test
    fun opensARentOnlyWhenEverythingIsChosen() {
        val me = login("13950000012", "1000")
        mineTab().actionButton.performClick()
        // The controller is kept so that back can later drive this screen's lifecycle as if
        // returning to it.
        val screen = controller(VipOpenActivity::class.java)
        val open = screen.get()
        val click = binding<ActivityVipOpenBinding>(open).click!!
        click.submit()
        // Submitting with nothing chosen is refused with the choose-city toast.
        assertEquals("请选择城市", ShadowToast.getTextOfLatestToast())
        picker("城市选择") { click.onCityClick() }
        pick(0)
        picker("停车场选择") { click.onParkClick() }
        pick(1) // park 2 has a gate: a plate is needed, and this user has none
        // Choosing a park that needs a plate, with none on record, shows a dialog telling the user
        // to add a plate first.
        assertTrue(text(ShadowDialog.getLatestDialog().window!!.decorView, "未查询到可用车牌号，请先前往[我的车辆]添加车牌号") != null)
        answer()
        // Confirming that dialog starts CarActivity, which is only checked by its intent and never
        // built.
        started(CarActivity::class.java)
        // The plate is added straight on the server, as if the user had entered it on the car
        // screen.
        call<Any> { DataRepository().carNumAdd(mapOf("foxUserId" to me.id, "carLicense" to "浙A13954"), it) }
        back(screen) // the plate added there can be chosen here
        click.onMonthClick()
        pick(0)
        click.onRentClick()
        pick(0)
        click.submit()
        // With every other choice made, submitting is still refused until a plate is chosen.
        assertEquals("请选择车牌号", ShadowToast.getTextOfLatestToast())
        picker("车牌号选择") { click.onCarNumClick() }
        pick(0)
        assertEquals("浙A13954", open.findViewById<TextView>(R.id.mTvCarNum).text.toString())
    }

    @Test
    fun feedbackIsSentWithItsTypeAndPhotosArePicked() {
        login("13950000013")
        mineTab().click!!.openFeedback()
        val feedback = open(FeedbackActivity::class.java)
        // CAMERA is granted so that photo picking is not stopped by a permission request.
        shadowOf(feedback).grantPermissions(Manifest.permission.CAMERA)
        feedback.findViewById<LabelsView>(R.id.labels).getChildAt(1).performClick()
        feedback.f(null, null, 0, null)
        TestHost.idle()
        // The activity started for result is answered with RESULT_OK and one path under
        // EXTRA_SELECTED_PHOTOS, which must add one photo to the layout.
        val picker = shadowOf(feedback).nextStartedActivityForResult
        shadowOf(feedback).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra("EXTRA_SELECTED_PHOTOS", arrayListOf("/sdcard/DCIM/a.jpg")))
        assertEquals(1, feedback.findViewById<BGASortableNinePhotoLayout>(R.id.mAddPhoto).itemCount)

        val content = feedback.findViewById<LinesEditView>(R.id.mEtContent)
        feedback.findViewById<View>(R.id.mBtnSubmit).performClick()
        // An empty content field is refused at once, before any request.
        assertEquals("还未填写意见建议", ShadowToast.getTextOfLatestToast())
        content.setContentText("设备有时不降锁")
        feedback.findViewById<View>(R.id.mBtnSubmit).performClick()
        until { ShadowToast.getTextOfLatestToast() == "你的反馈已收到，谢谢！" }
        // After the thanks toast, the content field is cleared.
        assertEquals("", content.contentText)
    }

    @Test
    fun aboutOpensTheCompanyPageAndSettingsFindNoNewerVersion() {
        login("13950000014")
        mineTab().click!!.openSetting()
        val setting = open(SettingActivity::class.java)
        val click = binding<ActivitySettingBinding>(setting).click!!
        click.onCheckUpdateClick()
        // The version check's result is awaited by the text it writes into mTvVersion.
        until { setting.findViewById<TextView>(R.id.mTvVersion).text.toString() == "已是最新版 V1.0.0" }
        click.openMsgSetting()
        // The message settings screen is only checked to be the one started, then built.
        open(MsgSettingActivity::class.java)
        click.openAbout()
        val about = open(AboutActivity::class.java)
        binding<ActivitySettingAboutBinding>(about).click!!.openCompanyDesc()
        // The company page's description must not be empty.
        assertTrue(open(CompanyDescActivity::class.java).findViewById<TextView>(R.id.tv_company_desc).text.isNotEmpty())
    }

    @Test
    fun theUserGuideListsFivePages() {
        // No user is logged in here; the guide opens without one.
        mineTab().click!!.openUserGuide()
        val guide = open(UserGuideActivity::class.java)
        val list = list(guide)
        until { list.adapter?.itemCount == 5 }
        // The third row holds the billing-rules entry, and tapping its text opens a web page with
        // that title.
        text(rows(list)[2], "计费规则")!!.performClick()
        val page = started(WebActivity::class.java)
        assertEquals("计费规则", page.getStringExtra("title"))
    }

    @Test
    fun thePosterIsSharedToWeChat() {
        installWeChat()
        mineTab().click!!.openShare()
        val share = open(ShareActivity::class.java)
        share.findViewById<View>(R.id.mBtnShare).performClick()
        assertEquals("com.tencent.mm", TestHost.nextStarted()!!.component!!.packageName)
        // A share reply with errCode 0 counts as a successful share.
        weChatReplies(com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Resp().apply { errCode = 0 })
        until { ShadowToast.getTextOfLatestToast() == "分享成功" }
    }

    /** A parking order of this user's in park 4, two hours long, paid by balance: one to invoice. */
    private fun paidOrder(userId: String) {
        // A parking order in park 4 with item 0 and type 0 is created for this user.
        val o = call<city.foxshare.venus.model.entity.OrderInfo> {
            DataRepository().orderCreate(mapOf("foxUserId" to userId, "foxParkId" to "4", "foxParkItemId" to "0", "orderType" to "0",
                "carLicense" to "沪A13950"), it)
        }!!
        // The server clock moves on 120 minutes before the order ends, so the stay is two hours.
        TestHost.server.advanceMinutes(120)
        TestHost.endOrder(o)
        // Paying by balance makes the order one that can be invoiced.
        call<Any> { DataRepository().balancePay(mapOf("foxUserId" to userId, "foxOrderId" to o.id.toString()), it) }
    }

    /** The invoice header screen for this user's orders, reached from the wallet with all of them chosen. */
    private fun invoiceHead(): InvoiceHeadActivity {
        mineTab().click!!.openWallet()
        binding<ActivityWalletBinding>(open(WalletActivity::class.java)).click!!.openInvoice()
        val invoice = open(InvoiceActivity::class.java)
        val orders = list(invoice)
        until { orders.adapter?.itemCount == 1 }
        // a two-hour stay over midnight reads as hours, not as a day
        assertEquals("停车时间：2小时", (orders.adapter as InvoiceAdapter).formatParkDuration("25-01-31 23:00:00", "25-02-01 01:00:00"))
        invoice.findViewById<View>(R.id.mBtnNext).performClick()
        // Going on with no order chosen is refused at once.
        assertEquals("未选择开票订单", ShadowToast.getTextOfLatestToast())
        // Ticking select-all chooses the single order, so the next tap reaches the header screen.
        invoice.findViewById<CheckBox>(R.id.mCbAll).isChecked = true
        invoice.findViewById<View>(R.id.mBtnNext).performClick()
        return open(InvoiceHeadActivity::class.java)
    }

    /**
     * Like open, but returns the controller so the caller can later drive the screen's lifecycle
     * with back.
     */
    private fun <T : Activity> controller(cls: Class<T>): ActivityController<T> = TestHost.build(cls, started(cls)).setup()

    /** Back from the screen above: the list screen restarts. */
    private fun back(list: ActivityController<*>) {
        // Pausing, stopping, restarting and resuming runs the callbacks a screen gets when the one
        // above it closes.
        list.pause().stop().restart().resume()
        TestHost.idle()
    }

    private fun fillHead(add: Activity, title: String, taxNo: String, email: String) {
        // Fills title, tax number and email, then submits; with an empty tax number only a
        // personal header passes.
        add.findViewById<EditText>(R.id.mEtCompanyName).setText(title)
        add.findViewById<EditText>(R.id.mEtCompanyNo).setText(taxNo)
        add.findViewById<EditText>(R.id.mEtEmail).setText(email)
        add.findViewById<View>(R.id.mBtnSubmit).performClick()
    }

    @Test
    fun ordersAreInvoicedUnderANewHeaderAndShownInTheHistory() {
        val me = login("13950000015", "100")
        paidOrder(me.id)
        val head = invoiceHead()
        // The header screen counts the one chosen order.
        assertEquals("共1张", head.findViewById<TextView>(R.id.mTvCount).text.toString())

        // btn_change opens the header list, where a header is first added and then chosen.
        head.findViewById<View>(R.id.btn_change).performClick()
        val heads = controller(InvoiceHeadListActivity::class.java)
        heads.get().findViewById<View>(R.id.mTxtBtn).performClick()
        val add = open(InvoiceHeadAddActivity::class.java)
        fillHead(add, "示例科技有限公司", "91330100MA2B3C4D5E", "bill@example.com")
        until { add.isFinishing }
        // The list is brought back to the front so it shows the header just added.
        back(heads)
        val list = list(heads.get())
        until { list.adapter?.itemCount == 1 }
        rows(list).single().performClick()
        // Tapping the header fills it into the header screen and finishes the list.
        until { head.findViewById<EditText>(R.id.mEtCompanyName).text.toString() == "示例科技有限公司" }
        assertTrue(heads.get().isFinishing)

        head.findViewById<View>(R.id.mBtnSubmit).performClick()
        until { head.isFinishing }
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast())
        val history = list(open(InvoiceHistoryActivity::class.java))
        until { history.adapter?.itemCount == 1 }
        // After submitting, the history shows one invoice and the server has no orders left to
        // invoice.
        assertTrue(call<List<Any>> { DataRepository().orderInvoice(mapOf("foxUserId" to me.id), it) }!!.isEmpty())
    }

    @Test
    fun aHeaderIsEditedAndDeleted() {
        val me = login("13950000016", "100")
        paidOrder(me.id)
        val head = invoiceHead()
        // mTxtBtn on the header screen also opens the header list.
        head.findViewById<View>(R.id.mTxtBtn).performClick()
        val heads = controller(InvoiceHeadListActivity::class.java)
        heads.get().findViewById<View>(R.id.mTxtBtn).performClick()
        val add = open(InvoiceHeadAddActivity::class.java)
        fillHead(add, "个人抬头", "", "me@example.com")
        // The default header type needs a valid tax number, so an empty one is refused.
        assertEquals("纳税税号不正确", ShadowToast.getTextOfLatestToast())
        // A personal header needs no tax number, so the next refusal comes from the email alone.
        add.findViewById<RadioButton>(R.id.mRbPerson).isChecked = true
        fillHead(add, "个人抬头", "", "me-at-example")
        assertEquals("接收邮件地址不正确", ShadowToast.getTextOfLatestToast())
        fillHead(add, "个人抬头", "", "me@example.com")
        until { add.isFinishing }
        back(heads)
        val list = list(heads.get())
        until { list.adapter?.itemCount == 1 }

        rows(list).single().performClick()
        // Tapping a saved header opens the add screen again, filled with that header for editing.
        val edit = open(InvoiceHeadAddActivity::class.java)
        assertEquals("个人抬头", edit.findViewById<EditText>(R.id.mEtCompanyName).text.toString())
        fillHead(edit, "张三", "", "me@example.com")
        until { edit.isFinishing }
        back(heads)
        // singleOrNull keeps the wait polling while the list holds anything other than one row,
        // and the wait ends once that row shows the new name.
        until { rows(list).singleOrNull()?.let { text(it, "张三") } != null }

        rows(list).single().performClick()
        val delete = open(InvoiceHeadAddActivity::class.java)
        // On the edit screen, mTxtBtn deletes the header being edited.
        delete.findViewById<View>(R.id.mTxtBtn).performClick()
        until { delete.isFinishing }
        back(heads)
        // With no header left, the list view stops being shown in favour of the empty state.
        until { !list.isShown } // the empty state
    }
}
