/*
 * Covers the Order tab's list and per-row actions against the server TestHost hosts. Helpers
 * create orders through DataRepository in the states a test needs: a reservation, a running
 * parking order, a pay-first order, or an ended order that is awaiting payment. The tab is then
 * opened, a row is awaited by its order number, one of its buttons is tapped, and the dialog that
 * follows is answered. Outcomes are read back from the server through orderList and the user's
 * balance. Tests that leave an order open or unpaid cancel it, pay it or end it, so later tests on
 * the same parks and users start clean.
 */
package city.foxshare.venus.ui.page.order

import android.Manifest
import android.app.AlertDialog
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import city.foxshare.venus.R
import city.foxshare.venus.TestHost
import city.foxshare.venus.model.entity.Event
import city.foxshare.venus.model.entity.OrderInfo
import city.foxshare.venus.model.logic.EventBusManager
import city.foxshare.venus.model.logic.UserManager
import city.foxshare.venus.model.repository.DataRepository
import city.foxshare.venus.ui.page.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import android.widget.RadioButton
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import java.math.BigDecimal
import java.time.Duration
import unnamed.RxOkHttp
import city.foxshare.venus.TestHost.user
import city.foxshare.venus.TestHost.call
import city.foxshare.venus.TestHost.installWeChat

/** The Order tab: my orders by status, ending, cancelling, paying and sharing one; orders made on the replacement server. */
@RunWith(RobolectricTestRunner::class)
class OrderTest {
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
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    /**
     * Logs in by saving the server's current record of the user, including its balance.
     */
    private fun login(id: String) = UserManager.saveUser(user(id))

    /** A pay-first (category 9) order, as createXOrder makes it: status 8 until paid. */
    private fun payFirst(userId: String, parkId: String): OrderInfo = call<OrderInfo> {
        DataRepository().orderCreate(mapOf("foxUserId" to userId, "foxParkId" to parkId, "foxParkItemId" to "0", "carLicense" to "浙A12345"), it)
    }!!.also { assertEquals(9, it.orderCategory) }

    /** The layout_pay dialog the last tap opened, its way of payment picked and paid. */
    private fun payIn(radioId: Int) {
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val root = dialog.window!!.decorView
        root.findViewById<RadioButton>(radioId).performClick()
        root.findViewById<View>(R.id.btn_pay).performClick()
        TestHost.idle()
    }

    /**
     * Throws if the user has no order with that number.
     */
    private fun order(userId: String, orderNum: String): OrderInfo =
        call<MutableList<OrderInfo>> { DataRepository().orderList(mapOf("foxUserId" to userId), it) }!!
            .first { it.orderNum == orderNum }

    /**
     * Makes a reservation for tomorrow, 10:00–12:00, at any space of the park.
     */
    private fun reserve(userId: String, parkId: String): OrderInfo = call<OrderInfo> {
        DataRepository().orderCreate(
            mapOf(
                "foxUserId" to userId, "foxParkId" to parkId, "foxParkItemId" to "0", "orderType" to "1",
                "carLicense" to "浙A12345", "startDayNum" to "1", "startPeriod" to "10:00", "endDayNum" to "1", "endPeriod" to "12:00"
            ), it
        )
    }!!

    /**
     * orderType 0 starts a parking order at once.
     */
    private fun park(userId: String, parkId: String): OrderInfo = call<OrderInfo> {
        DataRepository().orderCreate(
            mapOf("foxUserId" to userId, "foxParkId" to parkId, "foxParkItemId" to "0", "orderType" to "0", "carLicense" to "浙A12345"), it
        )
    }!!

    /** An order ended after two hours of parking: status 6, to pay. */
    private fun toPay(userId: String, parkId: String): OrderInfo {
        // The server clock is advanced 120 minutes before the order ends, so the order has two
        // hours of parking to charge for.
        val o = park(userId, parkId)
        TestHost.server.advanceMinutes(120)
        TestHost.endOrder(o)
        return order(userId, o.orderNum!!).also { assertEquals(6, it.orderStatus) }
    }

    private fun openOrderTab(): OrderFragment {
        val main = TestHost.build(MainActivity::class.java).setup().get()
        val nav = main.findViewById<BottomNavigationView>(R.id.mNavView)
        nav.selectedItemId = nav.menu.getItem(2).itemId
        TestHost.idle()
        var fragment: OrderFragment? = null
        TestHost.idleUntil {
            fragment = main.supportFragmentManager.fragments.filterIsInstance<OrderFragment>().firstOrNull()
            fragment?.view != null
        }
        return fragment!!
    }

    private fun recycler(f: OrderFragment): RecyclerView =
        f.requireView().findViewById<View>(R.id.stateLayout).let { findRecycler(it)!! }

    private fun findRecycler(v: View): RecyclerView? = when (v) {
        is RecyclerView -> v
        is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findRecycler(v.getChildAt(it)) }
        else -> null
    }

    /**
     * The list is measured and laid out on each call, so the returned numbers reflect the latest
     * data bound to the rows.
     */
    private fun shown(f: OrderFragment): List<String> {
        val list = recycler(f)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.mTvNo).text.toString() }
    }

    /** Taps [buttonId] in the row of [orderNum], once the list shows it. */
    private fun tap(f: OrderFragment, orderNum: String, buttonId: Int) {
        TestHost.idleUntil { orderNum in shown(f) }
        val list = recycler(f)
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.mTvNo).text == orderNum }
        val button = row.findViewById<View>(buttonId)
        // The button has to be visible in this row. A hidden button would still accept
        // performClick.
        assertEquals(View.VISIBLE, button.visibility)
        // The shadow clock is advanced one second, so a tap soon after the previous one is not
        // swallowed by the double-tap guard.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1)) // past the double-tap guard
        button.performClick()
        TestHost.idle()
    }

    /**
     * Returns the dumped text of the dialog it confirmed, so the caller can check what the dialog
     * warned about.
     */
    private fun confirm(): String {
        val dialog = ShadowDialog.getLatestDialog()
        (dialog as? AlertDialog)?.getButton(AlertDialog.BUTTON_POSITIVE)?.performClick()
            ?: (dialog as androidx.appcompat.app.AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        TestHost.idle()
        return TestHost.dump(dialog.window!!.decorView)
    }

    @Test
    fun myOrdersAreSplitByStatusAndReloadOnTheRefreshEvent() {
        login("10001")
        val o = reserve("10001", "3")
        val f = openOrderTab()
        TestHost.idleUntil { o.orderNum in shown(f) }
        // The cancel is made on the server directly, so the tab learns of it only through the
        // refresh event.
        call<Any> { DataRepository().orderCancel(mapOf("foxUserId" to "10001", "orderId" to o.id.toString()), it) }
        EventBusManager.post(Event("refresh", ""))
        // the tab loads more than once as it opens, and a load that the server answered before the cancel can
        // land after the refresh's; once no load is running, the order still shown is refreshed again
        TestHost.idleUntil {
            val quiet = RxOkHttp.client.dispatcher().runningCallsCount() == 0
            if (quiet && o.orderNum in shown(f)) EventBusManager.post(Event("refresh", ""))
            quiet && o.orderNum !in shown(f)
        }
        // A cancelled order has to turn up under the finished tab.
        f.requireView().findViewById<TabLayout>(R.id.mTabLayout).getTabAt(OrderFragment.TAB_FINISHED)!!.select()
        // a reply from before the cancel can still be on its way to the main thread once the client is quiet;
        // while no load runs and the order is missing, refresh again
        TestHost.idleUntil {
            val shownNow = o.orderNum in shown(f)
            if (!shownNow && RxOkHttp.client.dispatcher().runningCallsCount() == 0) EventBusManager.post(Event("refresh", ""))
            shownNow
        }
    }

    @Test
    fun endingAnOrderWarnsOfTheLockAndEndsItOnTheServer() {
        login("10001")
        val o = park("10001", "2")
        val f = openOrderTab()
        tap(f, o.orderNum!!, R.id.mBtnSingle)
        // Before the order ends, the confirmation dialog warns about the lock, with a 50-second
        // delay.
        assertTrue(confirm().contains("结束订单50秒后"))
        TestHost.idleUntil { order("10001", o.orderNum!!).orderStatus != 1 }
        val ended = order("10001", o.orderNum!!)
        // The end leads to either status 2 or status 6, and the test accepts both.
        assertTrue(ended.orderStatus in listOf(2, 6))
        if (ended.orderStatus == 6) // leaves no unpaid order behind for the other tests
            call<Any> { DataRepository().balancePay(mapOf("foxUserId" to "10001", "foxOrderId" to o.id.toString()), it) }
    }

    @Test
    fun cancellingAPayFirstOrderFreesItsSpaceAndSaysSo() {
        val id = TestHost.server.addUser("13970000001", "50")
        login(id)
        val o = payFirst(id, "4")
        val f = openOrderTab()
        tap(f, o.orderNum!!, R.id.mBtnSingleCancel)
        confirm()
        TestHost.idleUntil { ShadowToast.getTextOfLatestToast() == "取消订单成功" }
        // Status 4 is a cancelled order. The row then leaves the list currently shown.
        assertEquals(4, order(id, o.orderNum!!).orderStatus)
        TestHost.idleUntil { o.orderNum !in shown(f) }
    }

    @Test
    fun anUnpaidOrderIsPaidByBalanceInThePayDialog() {
        val id = TestHost.server.addUser("13970000002", "50")
        login(id)
        val o = toPay(id, "4")
        val f = openOrderTab()
        tap(f, o.orderNum!!, R.id.mBtnSingle)
        payIn(R.id.rb_balance)
        TestHost.idleUntil(15000) { ShadowToast.getTextOfLatestToast() == "支付成功" }
        assertEquals(2, order(id, o.orderNum!!).orderStatus)
        // The expected balance is the 50 the user started with, minus the price the ended order
        // carries.
        assertEquals(BigDecimal("50").subtract(o.actualPrice).setScale(2), user(id).unionBalance.setScale(2))
    }

    @Test
    fun aPayFirstOrderIsChargedOnceByItsPrepay() {
        val id = TestHost.server.addUser("13970000003", "50")
        login(id)
        val o = payFirst(id, "4")
        val f = openOrderTab()
        tap(f, o.orderNum!!, R.id.mBtnSingle)
        payIn(R.id.rb_balance)
        TestHost.idleUntil(15000) { ShadowToast.getTextOfLatestToast() == "支付成功" }
        assertTrue(ShadowToast.shownToastCount() == 1) // no second, normal payment failing beside it
        // A paid pay-first order moves to status 1, started. It does not move to a paid-and-done
        // state.
        assertEquals(1, order(id, o.orderNum!!).orderStatus)
        assertEquals(BigDecimal("50").subtract(o.actualPrice).setScale(2), user(id).unionBalance.setScale(2))
        // The order is ended, so it does not stay running for other tests.
        TestHost.endOrder(o)
    }

    @Test
    fun alipayAnswersCancelledAndTheOrderStaysUnpaid() {
        val id = TestHost.server.addUser("13970000004", "50")
        login(id)
        val o = toPay(id, "4")
        val f = openOrderTab()
        tap(f, o.orderNum!!, R.id.mBtnSingle)
        payIn(R.id.rb_aliypay)
        TestHost.idle()
        // The order stays at status 6, awaiting payment, and no success toast is shown.
        assertEquals(6, order(id, o.orderNum!!).orderStatus)
        assertTrue(ShadowToast.getTextOfLatestToast() != "支付成功")
        // The order is paid from the balance, so no unpaid order is left for other tests.
        call<Any> { DataRepository().balancePay(mapOf("foxUserId" to id, "foxOrderId" to o.id.toString()), it) }
    }

    @Test
    fun aReservationIsSharedToWeChatAsAMiniProgramCard() {
        installWeChat()
        val id = TestHost.server.addUser("13970000005", "50")
        login(id)
        val o = reserve(id, "4")
        val f = openOrderTab()
        tap(f, o.orderNum!!, R.id.mBtnSharePark)
        val sent = TestHost.nextStarted()!!
        assertEquals("com.tencent.mm", sent.component!!.packageName)
        // The request is read back from the intent's extras through the SDK's own fromBundle.
        val req = SendMessageToWX.Req().apply { fromBundle(sent.extras) }
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene)
        val card = req.message.mediaObject as WXMiniProgramObject
        // the SDK sends the page path as WeChat reads it, with ".html" before the query
        assertEquals("/pages/order/order.html?orderId=${o.id}&orderUserId=$id", card.path)
        // The reservation is cancelled, so its park stays free for the other tests.
        call<Any> { DataRepository().orderCancel(mapOf("foxUserId" to id, "orderId" to o.id.toString()), it) }
    }
}
