/*
 * Runs one unlock from end to end over MQTT. For the whole class it starts a TestMqttBroker and
 * points the app at it through the venus.mqttBroker system property. The test makes a reservation
 * that starts now and connects a LockDevice to the broker. It then taps the row's open button in
 * the Order tab and answers each confirmation dialog in turn, until the device reports lowered and
 * the server shows the order started. The helpers poll with TestHost.idleUntil, and the device is
 * disconnected after each test.
 */
package city.foxshare.venus.ui.page.order

import android.Manifest
import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import city.foxshare.venus.R
import city.foxshare.venus.TestHost
import city.foxshare.venus.model.entity.OrderInfo
import city.foxshare.venus.model.entity.UserInfo
import city.foxshare.venus.model.logic.UserManager
import city.foxshare.venus.model.repository.DataRepository
import city.foxshare.venus.ui.page.MainActivity
import city.foxshare.venus.utils.lock.TestMqttBroker
import com.google.android.material.bottomnavigation.BottomNavigationView
import lockdevice.LockDevice
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.util.Date
import city.foxshare.venus.TestHost.call

/** The Order tab's 开锁 on a reservation: the lock stand-in (on MQTT) lowers and the order starts. */
@RunWith(RobolectricTestRunner::class)
class OrderLockTest {
    companion object {
        private lateinit var broker: TestMqttBroker

        @JvmStatic
        @BeforeClass
        fun host() {
            TestHost.server
            broker = TestMqttBroker.start()
            // The property is set before any activity is built, so the app connects to this
            // broker.
            System.setProperty("venus.mqttBroker", broker.uri)
        }

        @JvmStatic
        @AfterClass
        fun stopBroker() {
            // The property is cleared before the broker stops, so nothing later in the JVM is
            // pointed at a stopped broker.
            System.clearProperty("venus.mqttBroker")
            broker.stop()
        }
    }

    /**
     * The field is nullable so that tearDown can skip the disconnect when a test never made a
     * device.
     */
    private var lock: LockDevice? = null

    @Before
    fun setUp() {
        TestHost.startProviders()
        UserManager.clear()
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    @After
    fun tearDown() {
        TestHost.finishAll()
        lock?.disconnect()
    }

    private fun orders(userId: String): List<OrderInfo> =
        call<MutableList<OrderInfo>> { DataRepository().orderList(mapOf("foxUserId" to userId), it) }!!

    /**
     * Menu position 2 is the Order tab. The test waits until the fragment has a view, because the
     * row lookups go through requireView().
     */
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

    /** The row of [orderNum] in the order list, once it shows. */
    private fun row(f: OrderFragment, orderNum: String): View {
        var found: View? = null
        TestHost.idleUntil {
            val list = f.requireView().findViewById<View>(R.id.stateLayout).let { findRecycler(it)!! }
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 4000)
            found = (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.mTvNo).text == orderNum }
            found != null
        }
        return found!!
    }

    /**
     * Depth-first search that returns the first RecyclerView under v, or null if there is none.
     */
    private fun findRecycler(v: View): RecyclerView? = when (v) {
        is RecyclerView -> v
        is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findRecycler(v.getChildAt(it)) }
        else -> null
    }

    /** The showing dialog whose texts hold [text], once it shows. */
    private fun dialog(text: String): Dialog {
        var found: Dialog? = null
        TestHost.idleUntil(10_000) {
            found = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && TestHost.dump(it.window!!.decorView).contains(text) }
            found != null
        }
        return found!!
    }

    /**
     * The dialog is cast to the AppCompat AlertDialog, so the test fails if the matched dialog is
     * another kind.
     */
    private fun press(text: String) {
        (dialog(text) as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestHost.idle()
    }

    @Test
    fun openingTheLockOfAReservationLowersItAndStartsTheOrder() {
        val userId = TestHost.server.addUser("13910000701", "50")
        // Saving the server's own record of the user makes the app logged in as that user.
        UserManager.saveUser(call<UserInfo> { DataRepository().userInfo(mapOf("foxUserId" to userId), it) }!!)
        // The reservation starts today at the current time and ends tomorrow at 23:00, so it can
        // be used straight away.
        val reserved = call<OrderInfo> {
            DataRepository().orderCreate(
                mapOf(
                    "foxUserId" to userId, "foxParkId" to "5", "foxParkItemId" to "502", "orderType" to "1",
                    "startDayNum" to "0", "startPeriod" to SimpleDateFormat("HH:mm").format(Date()), "endDayNum" to "1", "endPeriod" to "23:00"
                ), it
            )
        }!!
        // The device connects before the tab opens, so it is listening when the unlock is sent.
        lock = LockDevice("860000000502", "C8:47:8C:00:05:02").also { it.connect(broker.uri) }
        val f = openOrderTab()
        row(f, reserved.orderNum!!).findViewById<View>(R.id.mBtnOpen).performClick()
        TestHost.idle()
        // the device is in Hangzhou, the space in Ningbo
        press("您与选定车位的距离大于500米，是否确认执行开锁！")
        press("确认使用后，地锁将为你打开！")
        dialog("开锁中")
        // The lock's own state, not the app's dialog, shows that the unlock command arrived.
        TestHost.idleUntil(10_000) { !lock!!.isRaised }
        dialog("开锁成功") // after the server took the unlock
        val started = orders(userId).single()
        // Status 1 is a started order.
        assertEquals(1, started.orderStatus)
        // Ending the order leaves the space and user free for other runs.
        TestHost.endOrder(started)
    }
}
