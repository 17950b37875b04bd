/*
 * Drives the reservation flow through Robolectric against the server TestHost hosts. Each test
 * logs in its own user and reaches ReserveActivity the way a user would, through openReserve and
 * the Near tab's reserve click. It then works the time wheels, the plate and space pickers and the
 * pay dialog through helpers that search the view trees of activities and dialogs. Results are
 * checked on screen and on the server, which DataRepository reaches through call. Tests that make
 * an order cancel it, so the shared park's spaces and balances stay free for the other tests.
 */
package city.foxshare.venus.ui.page.near.activity

import android.Manifest
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import city.foxshare.venus.R
import city.foxshare.venus.TestHost
import city.foxshare.venus.model.entity.Event
import city.foxshare.venus.model.entity.OrderInfo
import city.foxshare.venus.model.entity.ParkItemInfo
import city.foxshare.venus.model.logic.EventBusManager
import city.foxshare.venus.model.logic.UserManager
import city.foxshare.venus.model.repository.DataRepository
import city.foxshare.venus.ui.page.MainActivity
import city.foxshare.venus.ui.page.login.BindPhoneActivity
import city.foxshare.venus.ui.page.mine.activity.CarActivity
import city.foxshare.venus.ui.page.nav.NavActivity
import city.foxshare.venus.ui.page.nav.NavDetailActivity
import city.foxshare.venus.ui.page.near.NearFragment
import com.contrarywind.view.WheelView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
import java.math.BigDecimal
import city.foxshare.venus.TestHost.user
import city.foxshare.venus.TestHost.call
import city.foxshare.venus.TestHost.login
import city.foxshare.venus.TestHost.installWeChat

/** Reserving a space from the Near tab: times, space, plate, price, payment, and the new reservation. */
@RunWith(RobolectricTestRunner::class)
class ReserveTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun host() {
            // Reading TestHost.server before any test runs whatever its access sets up ahead of
            // the first activity; the value itself is not used.
            TestHost.server
        }
    }

    /**
     * Finishing every activity after each test keeps one test's screens, and their dialogs, from
     * being found by the next test's lookups.
     */
    @After
    fun finishAllActivities() = TestHost.finishAll()

    @Before
    fun setUp() {
        TestHost.startProviders()
        // Clearing the saved user makes each test start logged out until it calls login.
        UserManager.clear()
        // The location and phone-state permissions are granted up front, so the activities find
        // them granted rather than asking for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE
        )
    }

    /**
     * Lists every order the server holds for the user. The `!!` fails the test if call yields
     * null.
     */
    private fun orders(userId: String): List<OrderInfo> =
        call<MutableList<OrderInfo>> { DataRepository().orderList(mapOf("foxUserId" to userId), it) }!!

    /** The Near tab's reserve button on the park nearest the device (武林广场地下停车场, gated). */
    private fun openReserve(): ReserveActivity {
        // MainActivity is built and driven through its whole lifecycle, so its bottom navigation
        // and fragments exist before a tab is picked.
        val main = TestHost.build(MainActivity::class.java).setup().get()
        val nav = main.findViewById<BottomNavigationView>(R.id.mNavView)
        // Menu position 1 is the Near tab in this app's navigation menu.
        nav.selectedItemId = nav.menu.getItem(1).itemId
        var near: NearFragment? = null
        // The test polls until the fragment shows the park's address text, so the reserve click
        // runs only after the nearest park has arrived and not while the fragment is still empty.
        TestHost.idleUntil {
            near = main.supportFragmentManager.fragments.filterIsInstance<NearFragment>().firstOrNull()
            near?.view?.findViewById<TextView>(R.id.mTvAddress)?.text?.contains("武林广场1号") == true
        }
        near!!.ClickProxy().onReserveClick()
        return started(ReserveActivity::class.java)
    }

    /**
     * Takes the next intent the app started and checks that it names cls. It then builds the
     * activity from that same intent, so any extras it carries reach the new screen. The test
     * fails if nothing was started.
     */
    private fun <T : android.app.Activity> started(cls: Class<T>): T {
        val intent: Intent = TestHost.nextStarted()!!
        assertEquals(cls.name, intent.component!!.className)
        return TestHost.build(cls, intent).setup().get()
    }

    /**
     * Returns the view and all of its descendants, depth first and parent before children. The
     * helpers use it to find widgets in dialogs that have no ids to look them up by.
     */
    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /** Turns the open time picker's wheels to day, hour and minute and confirms. */
    private fun pick(day: Int, hour: Int, minute: Int) {
        val root = ShadowDialog.getLatestDialog().window!!.decorView
        // The first three WheelViews in tree order are taken as the day, hour and minute wheels.
        // Each value is an item index, not a clock value: day 1 is the second day item, which the
        // screen shows as tomorrow.
        val wheels = views(root).filterIsInstance<WheelView>()
        listOf(day, hour, minute).forEachIndexed { i, v -> wheels[i].currentItem = v }
        // The confirm button is found by its label, because the picker's buttons are not looked up
        // by id.
        views(root).filterIsInstance<TextView>().first { it.text == "确定" }.performClick()
        // Idling lets the picker's confirm callback update the activity before the caller checks
        // any labels or toasts.
        TestHost.idle()
    }

    /**
     * Picks a whole-hour span on day index 1. For example, (10, 12) selects tomorrow from 10:00 to
     * 12:00.
     */
    private fun reserveTomorrow(activity: ReserveActivity, from: Int, to: Int) {
        val click = activity.ClickProxy()
        click.onStartTimeClick()
        pick(1, from, 0)
        click.onEndTimeClick()
        pick(1, to, 0)
    }

    private fun payDialog(): Dialog = ShadowDialog.getLatestDialog().also { assertTrue(it.isShowing) }

    /**
     * Answers the latest dialog with either the framework AlertDialog or the AppCompat one. The
     * elvis falls through to the AppCompat cast when the first cast gives null, and that cast
     * fails the test if the dialog is neither kind.
     */
    private fun confirm(positive: Boolean = true) {
        val dialog = ShadowDialog.getLatestDialog()
        val which = if (positive) AlertDialog.BUTTON_POSITIVE else AlertDialog.BUTTON_NEGATIVE
        (dialog as? AlertDialog)?.getButton(which)?.performClick()
            ?: (dialog as androidx.appcompat.app.AlertDialog).getButton(which).performClick()
        TestHost.idle()
    }

    /**
     * Gives the dumped text of the latest dialog's whole view tree, so a message can be matched
     * without knowing its view id.
     */
    private fun dialogText(): String = TestHost.dump(ShadowDialog.getLatestDialog().window!!.decorView)

    @Test
    fun aSpaceOfAGatedParkIsReservedWithAPlateAndPaidFromTheBalance() {
        val id = login("13940000101", "100")
        // The plate is added on the server before the screen opens, so the gated park's plate
        // field can be filled with it.
        call<Any> { DataRepository().carNumAdd(mapOf("foxUserId" to id, "carLicense" to "浙A9K101"), it) }
        val reserve = openReserve()
        // the gated park asks for a plate: the user's first one is offered, and CarActivity picks another
        TestHost.idleUntil { reserve.findViewById<TextView>(R.id.mTvCarNum).text == "浙A9K101" }
        // Only the intent to CarActivity is checked. That activity is never built, so the plate
        // already shown stays selected.
        reserve.findViewById<View>(R.id.mBtnCarNum).performClick()
        val car = TestHost.nextStarted()!!
        assertEquals(CarActivity::class.java.name, car.component!!.className)
        assertEquals("carNum", car.getStringExtra("type"))

        // a space of the park, picked in ParkItemActivity
        reserve.ClickProxy().onParkItemClick()
        val items = started(ParkItemActivity::class.java)
        val list = views(items.window.decorView).filterIsInstance<RecyclerView>().first()
        TestHost.idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        // The RecyclerView has no child rows until it is measured and laid out. A 1080×1920 box
        // gives it room to bind the park's first rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // The same park-2 space list is fetched from the server, and the first item with status 0
        // is taken as the space this test books.
        val space = call<MutableList<ParkItemInfo>> { DataRepository().parkItem(mapOf("cityName" to "杭州市", "parkId" to "2"), it) }!!
            .first { it.status == 0 }.name
        // The row is matched by the space name anywhere in its dumped text, not by its position in
        // the list.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { TestHost.dump(it).contains(space) }
        row.findViewById<View>(R.id.mLayoutParkItem).performClick()
        TestHost.idle()
        // Picking a row finishes ParkItemActivity, and its name then appears in the reserve
        // screen's space field.
        assertTrue(items.isFinishing)
        assertTrue(reserve.findViewById<TextView>(R.id.mTvParkItemNo).text.contains(space))

        // tomorrow 10:00 to 12:00 at 3 yuan an hour
        reserveTomorrow(reserve, 10, 12)
        assertEquals("明天 10:00", reserve.findViewById<TextView>(R.id.mTvStartTime).text.toString())
        // The price arrives asynchronously, so the test polls for it. Two hours at 3 yuan gives
        // 6.00.
        TestHost.idleUntil { reserve.findViewById<TextView>(R.id.mTvAmount).text.toString() == "约 ￥6.00" }

        reserve.ClickProxy().onReserveClick()
        TestHost.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val pay = payDialog()
        // The balance option is expected to be preselected, so paying needs no channel pick.
        assertTrue(pay.findViewById<RadioButton>(R.id.rb_balance).isChecked)
        pay.findViewById<View>(R.id.btn_pay).performClick()
        TestHost.idleUntil { reserve.isFinishing }
        // A balance payment ends the reserve screen and opens ReserveSuccessActivity.
        assertEquals(ReserveSuccessActivity::class.java.name, TestHost.nextStarted()!!.component!!.className)

        // single() also asserts that this payment made exactly one order for the user.
        val order = orders(id).single()
        // Status 0 is how the server reports a paid reservation that has not started yet.
        assertEquals(0, order.orderStatus)
        assertEquals(space, order.foxParkItemName)
        assertTrue(order.endPeriod!!.endsWith("12:00"))
        // The balance was 100, so 100 − 6.00 = 94.00. setScale(2) is needed because
        // BigDecimal.equals compares scale as well as value.
        assertEquals(BigDecimal("94.00"), user(id).unionBalance.setScale(2))
        // leaves the space free for the other tests
        call<Any> { DataRepository().orderCancel(mapOf("foxUserId" to id, "orderId" to order.id.toString()), it) }
    }

    @Test
    fun theParkDetailShowsItsSpacesAndDistanceAndNavigates() {
        login("13940000102", "100")
        val reserve = openReserve()
        reserve.ClickProxy().onParkDetailClick()
        val detail = started(ParkDetailActivity::class.java)
        // The detail line must show both a remaining count and a total count of spaces, each as a
        // number.
        assertTrue(detail.findViewById<TextView>(R.id.mTvParkItemInfo).text.matches(Regex("剩余车位：\\d+ +共\\d+个车位")))
        assertTrue(detail.findViewById<TextView>(R.id.mTvNav).text.matches(Regex("距我\\d+m")))
        detail.findViewById<View>(R.id.mTvNav).performClick()
        val nav = TestHost.nextStarted()!!
        assertEquals(NavActivity::class.java.name, nav.component!!.className)
        assertEquals("武林广场地下停车场", nav.getStringExtra("name"))
        // The longitude is compared within 1e-6 because it travels as a double extra.
        assertEquals(120.1560, nav.getDoubleExtra("longitude", 0.0), 1e-6)
    }

    @Test
    fun payingByAlipayOrWeChatLeavesTheReservationUnpaid() {
        val id = login("13940000103", "100")
        call<Any> { DataRepository().carNumAdd(mapOf("foxUserId" to id, "carLicense" to "浙A9K103"), it) }
        val reserve = openReserve()
        TestHost.idleUntil { reserve.findViewById<TextView>(R.id.mTvCarNum).text == "浙A9K103" }
        reserveTomorrow(reserve, 14, 16)
        TestHost.idleUntil { reserve.findViewById<TextView>(R.id.mTvAmount).text.isNotBlank() }
        // Each pass makes a fresh reservation with one channel and cancels it at the end, so the
        // next pass again finds exactly one unpaid order.
        for (channel in listOf(R.id.rb_aliypay, R.id.rb_wechat)) {
            reserve.ClickProxy().onReserveClick()
            TestHost.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
            val pay = payDialog()
            pay.findViewById<RadioButton>(channel).isChecked = true
            pay.findViewById<View>(R.id.btn_pay).performClick()
            TestHost.idle()
            // A payment that does not go through leaves the reserve screen open.
            assertFalse(reserve.isFinishing)
            // takeIf turns any start other than ReserveSuccessActivity into null. So the check
            // fails only if the success screen was started, and passes when nothing was started at
            // all.
            assertNull(TestHost.nextStarted()?.component?.className?.takeIf { it == ReserveSuccessActivity::class.java.name })
            // the reservation stays made but unpaid
            val order = orders(id).single { it.orderStatus == 0 }
            assertEquals(BigDecimal("100.00"), user(id).unionBalance.setScale(2))
            call<Any> { DataRepository().orderCancel(mapOf("foxUserId" to id, "orderId" to order.id.toString()), it) }
        }
    }

    @Test
    fun reserveTimesAreCheckedAndAGatedParkWantsAPlate() {
        login("13940000104", "100")
        val reserve = openReserve()
        val click = reserve.ClickProxy()
        click.onStartTimeClick()
        // Start is tomorrow 10:30. The end picks below probe one rule each: 9:00 is before the
        // start, 10:59 is only 29 minutes later, and day 0 12:00 is a day earlier.
        pick(1, 10, 30)
        click.onEndTimeClick()
        pick(1, 9, 0)
        assertEquals("出场时间小于入场时间，请重新选择！", ShadowToast.getTextOfLatestToast())
        // A rejected end time leaves the end label empty rather than keeping the wheel's value.
        assertEquals("", reserve.findViewById<TextView>(R.id.mTvEndTime).text.toString())
        click.onEndTimeClick()
        pick(1, 10, 59)
        assertEquals("预约停车时间不得少于1小时，请重新选择！", ShadowToast.getTextOfLatestToast())
        click.onEndTimeClick()
        pick(0, 12, 0)
        assertEquals("出场时间小于入场时间，请重新选择！", ShadowToast.getTextOfLatestToast())
        // the gated park wants a plate before anything else
        click.onReserveClick()
        assertEquals("请选择车牌号码", ShadowToast.getTextOfLatestToast())
        // an entry picked after the chosen exit takes the exit away
        click.onEndTimeClick()
        pick(1, 12, 0)
        click.onStartTimeClick()
        // With the end at tomorrow 12:00, a start of 13:00 is rejected through the same toast, and
        // the end time is cleared.
        pick(1, 13, 0)
        assertEquals("出场时间小于入场时间，请重新选择！", ShadowToast.getTextOfLatestToast())
        assertEquals("", reserve.findViewById<TextView>(R.id.mTvEndTime).text.toString())
    }

    @Test
    fun reservingNeedsABoundPhone() {
        val id = login("13940000107", "100")
        val reserve = openReserve()
        // The phone is removed only after the screen has opened. The check therefore happens when
        // reserve is clicked, not when the screen starts.
        UserManager.saveUser(user(id).copy(phone = null))
        reserve.ClickProxy().onReserveClick()
        assertEquals(BindPhoneActivity::class.java.name, TestHost.nextStarted()!!.component!!.className)
    }

    @Test
    fun anUnstartedReservationIsPointedOutBeforeAnother() {
        val id = login("13940000105", "100")
        // A reservation for tomorrow 08:00–09:00 is made directly on the server, so it is
        // unstarted when the reserve screen opens.
        val o = call<OrderInfo> {
            DataRepository().orderCreate(
                mapOf("foxUserId" to id, "foxParkId" to "1", "foxParkItemId" to "0", "orderType" to "1",
                    "startDayNum" to "1", "startPeriod" to "08:00", "endDayNum" to "1", "endPeriod" to "09:00"), it
            )
        }!!
        try {
            var event: Event? = null
            val reserve = openReserve()
            // The observer is bound to the reserve activity's lifecycle before the dialog is
            // awaited, so the event posted by its confirm button is not missed.
            EventBusManager.observe().observe(reserve) { event = it }
            TestHost.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
            assertTrue(dialogText().contains("您还有预约订单未开始，请前往[订单]进行使用！"))
            confirm()
            // Confirming posts an event tagged "order" and closes the reserve screen.
            assertEquals("order", event!!.tag)
            assertTrue(reserve.isFinishing)
        } finally {
            // The cancel sits in finally, so the reservation is removed even when an assertion
            // above fails.
            call<Any> { DataRepository().orderCancel(mapOf("foxUserId" to id, "orderId" to o.id.toString()), it) }
        }
    }

    @Test
    fun theNewReservationIsShownNavigatedToSharedAndCancelled() {
        val id = login("13940000106", "100")
        call<Any> { DataRepository().carNumAdd(mapOf("foxUserId" to id, "carLicense" to "浙A9K106"), it) }
        // A reservation paid from the balance is made for day 2, 08:00–10:00, without going
        // through the reserve screen.
        call<String> {
            DataRepository().balancePayReserve(
                mapOf("foxUserId" to id, "foxParkId" to "2", "foxParkItemId" to "0", "carLicense" to "浙A9K106", "orderType" to "1",
                    "startDayNum" to "2", "startPeriod" to "08:00", "endDayNum" to "2", "endPeriod" to "10:00"), it
            )
        }
        val order = orders(id).single()
        // WeChat is installed before the success screen is built, so sharing hands off to it.
        installWeChat()
        // The activity is built with no extras. Its content arrives asynchronously, hence the wait
        // on mTvContent.
        val success = TestHost.build(ReserveSuccessActivity::class.java).setup().get()
        val content = success.findViewById<TextView>(R.id.mTvContent)
        TestHost.idleUntil { content.text.isNotEmpty() }
        // The content lists the park and the space name, then the entry and exit periods on
        // separate lines.
        assertEquals("武林广场地下停车场-${order.foxParkItemName}\n入场时间：${order.startPeriod}\n出场时间：${order.endPeriod}", content.text.toString())

        val click = success.ClickProxy()
        click.openNavDetail()
        val nav = TestHost.nextStarted()!!
        assertEquals(NavDetailActivity::class.java.name, nav.component!!.className)
        assertEquals("Order", nav.getStringExtra("from"))
        assertEquals(order.foxParkItemId.toString(), nav.getStringExtra("parkItemId"))
        // The whole OrderInfo is passed as a parcelable, and its order number has to survive the
        // trip.
        assertEquals(order.orderNum, nav.getParcelableExtra<OrderInfo>("info")!!.orderNum)

        click.shareOrder()
        val wechat = TestHost.nextStarted()!!
        assertEquals("com.tencent.mm", wechat.component!!.packageName)
        // The share request is rebuilt from the intent's extras, so the card can be checked as
        // WeChat would receive it.
        val req = SendMessageToWX.Req(wechat.extras!!)
        val card = req.message.mediaObject as WXMiniProgramObject
        assertEquals(WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE, card.miniprogramType)
        // Only the start and end of the path are checked, because the SDK may insert text between
        // the page and the query. The path is the failure message.
        assertTrue(card.path, card.path.startsWith("/pages/order/order") && card.path.endsWith("?orderId=${order.id}&orderUserId=$id"))
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene)

        click.showCancelDialog()
        confirm()
        TestHost.idleUntil { success.isFinishing }
        assertEquals("预约已取消", ShadowToast.getTextOfLatestToast())
        // Status 4 is a cancelled order. The balance returns to 100.00, so the prepaid amount was
        // refunded.
        assertEquals(4, orders(id).single().orderStatus)
        assertEquals(BigDecimal("100.00"), user(id).unionBalance.setScale(2))
    }
}
