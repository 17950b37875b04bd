/*
 * Covers ParkInfoActivity, the page for the space that a device number names. The first test scans
 * a pay-first space, pays its ￥6.00 from the balance and accepts the success dialog. The second
 * opens an ordinary space from an Intent, accepts two dialogs, and waits for a LockDevice on a
 * local MQTT broker to lower. Both tests finish by reading the user's only order from the server.
 * waitFor and confirm advance the main looper's clock in small slices while real time also passes.
 */
package city.foxshare.venus.ui.page.home.activity

import android.Manifest
import android.app.AlertDialog
import android.view.View
import android.widget.TextView
import city.foxshare.venus.R
import city.foxshare.venus.TestHost
import city.foxshare.venus.model.entity.OrderInfo
import city.foxshare.venus.model.logic.UserManager
import city.foxshare.venus.model.repository.DataRepository
import city.foxshare.venus.ui.page.MainActivity
import city.foxshare.venus.ui.page.ScanActivity
import city.foxshare.venus.ui.page.home.HomeFragment
import city.foxshare.venus.utils.lock.TestMqttBroker
import android.content.Intent
import android.os.Looper
import lockdevice.LockDevice
import java.time.Duration
import com.huawei.hms.hmsscankit.RemoteView
import org.junit.After
import org.junit.Assert.assertEquals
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

/** The space a scanned code names: a pay-first space's order paid by balance before its lock opens. */
@RunWith(RobolectricTestRunner::class)
class ParkInfoTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun host() {
            TestHost.server
        }
    }

    @Before
    fun setUp() {
        TestHost.startProviders()
        UserManager.clear()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA
        )
    }

    @After
    fun tearDown() {
        TestHost.finishAll()
    }

    @Test
    fun aScannedPayFirstSpaceIsPaidByBalanceBeforeItsLockOpens() {
        // The user is added on the server and saved locally, so the app starts with this user
        // signed in.
        val id = TestHost.server.addUser("13920000041", "50")
        UserManager.saveUser(user(id))
        val main = TestHost.build(MainActivity::class.java).setup().get()
        main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first().ClickHandler().onScanClick()
        TestHost.build(ScanActivity::class.java, TestHost.nextStarted()).setup()
        // The device number in the scanned link selects the space, and the page must then show
        // C03.
        assertTrue(RemoteView.deliverResult("https://parking.example/app-api/parkItem?deviceNo=860000000303"))
        TestHost.idle()
        val page = TestHost.build(ParkInfoActivity::class.java, TestHost.nextStarted()).setup().get()
        TestHost.idleUntil { page.findViewById<TextView>(R.id.mTvParkItemNo).text == "C03" }
        assertEquals("延安路路侧泊位", page.findViewById<TextView>(R.id.mTvParkName).text.toString())

        page.findViewById<View>(R.id.mBtnOpen).performClick()
        // Waits until the latest dialog holds a pay button, which it can only do once a dialog has
        // been shown.
        TestHost.idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btn_pay) != null }
        val pay = ShadowDialog.getLatestDialog()
        assertEquals("￥6.00", pay.findViewById<TextView>(R.id.tv_order_amount).text.toString())
        pay.findViewById<View>(R.id.btn_pay).performClick()
        // Payment is given up to 20 s. The positive button of the dialog that follows is then
        // pressed to close it.
        TestHost.idleUntil(20_000) { ShadowToast.getTextOfLatestToast() == "支付成功" }
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        TestHost.idle()
        assertTrue(page.isFinishing)
        // 44.00 is the 50 passed to addUser, less the ￥6.00 shown in the pay dialog.
        assertEquals(BigDecimal("44.00"), user(id).unionBalance)
        // single() also asserts that the payment produced exactly one order.
        val order = call<MutableList<OrderInfo>> { DataRepository().orderList(mapOf("foxUserId" to id), it) }!!.single()
        assertEquals(1, order.orderStatus) // paid ahead, in use
    }

    /** Runs the main looper with its clock until [done] holds (the lock answers over MQTT; dialogs close on timers). */
    private fun waitFor(done: () -> Boolean) {
        // Real-time limit of 20 s. Each pass moves the looper's clock 100 ms and sleeps 20 ms, so
        // work on other threads, such as the MQTT client, can make progress.
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        // Checked again after the loop, so a timeout fails with a message instead of returning
        // quietly.
        assertTrue("timed out", done())
    }

    private fun confirm(button: String) {
        // Waits until the latest dialog is an AppCompat AlertDialog whose positive button reads
        // button. A platform dialog, or any other label, keeps it waiting.
        waitFor { (ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog)?.getButton(AlertDialog.BUTTON_POSITIVE)?.text == button }
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        TestHost.idle()
    }

    @Test
    fun aScannedSpaceOfAnOrdinaryParkIsUnlockedByTheLockHelper() {
        val broker = TestMqttBroker.start()
        // Set before the page is built, so the app reads this broker's address when it connects.
        System.setProperty("venus.mqttBroker", broker.uri)
        // The lock joins the broker under the same device number the Intent names.
        val lock = LockDevice("860000000104", "C8:47:8C:00:01:04")
        lock.connect(broker.uri)
        try {
            val id = TestHost.server.addUser("13920000042", "50")
            UserManager.saveUser(user(id))
            // The extra holds a JSON object with the device number, not the bare number.
            val page = TestHost.build(ParkInfoActivity::class.java, Intent(RuntimeEnvironment.getApplication(), ParkInfoActivity::class.java)
                .putExtra("deviceNo", """{"deviceNo":"860000000104"}""")).setup().get()
            TestHost.idleUntil { page.findViewById<TextView>(R.id.mTvParkItemNo).text == "A04" }
            page.findViewById<View>(R.id.mBtnOpen).performClick()
            confirm("确认开锁") // more than 500 m away
            confirm("确认使用")
            waitFor { !lock.isRaised }
            waitFor { page.isFinishing }
            val order = call<MutableList<OrderInfo>> { DataRepository().orderList(mapOf("foxUserId" to id), it) }!!.single()
            assertEquals(1, order.orderStatus)
            assertEquals(104, order.foxParkItemId)
        } finally {
            // Runs even when the test fails, so neither the broker nor the property carries over
            // into later tests.
            lock.disconnect()
            broker.stop()
            System.clearProperty("venus.mqttBroker")
        }
    }
}
