/*
 * Follows a roadside space from arrival to unlock. The server records a car arriving and moves its
 * clock an hour, and the Home scan opens ParkOrderInfoActivity for that device. The fee is then
 * paid from the balance, and the page starts PaySuccessActivity. That page is built with a
 * LockDevice installed as BleManager's simulator, and it must lower the lock and then drop the BLE
 * link. A second test opens a space with no order and checks that neither button opens a dialog.
 */
package city.foxshare.venus.ui.page.home.activity

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import city.foxshare.venus.R
import city.foxshare.venus.TestHost
import city.foxshare.venus.model.logic.UserManager
import city.foxshare.venus.ui.page.MainActivity
import city.foxshare.venus.ui.page.ScanActivity
import city.foxshare.venus.ui.page.home.HomeFragment
import com.clj.fastble.BleManager
import com.clj.fastble.data.BleDevice
import com.huawei.hms.hmsscankit.RemoteView
import lockdevice.LockDevice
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
import java.time.Duration
import city.foxshare.venus.TestHost.user

/** A roadside order found by the space's code, paid by balance; the success page lowers the roadside lock over Bluetooth. */
@RunWith(RobolectricTestRunner::class)
class RoadsideOrderTest {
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
        // Cleared after each test, so the simulated lock does not stay in BleManager.
        BleManager.setDeviceSimulator(null)
    }

    /** Runs the main looper with its clock until [done] holds (Bluetooth callbacks are posted with delays). */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertTrue("timed out", done())
    }

    @Test
    fun aRoadsideOrderPaidByBalanceOpensTheSuccessPageWhichLowersTheLock() {
        val id = TestHost.server.addUser("13920000031", "50")
        UserManager.saveUser(user(id))
        // An arrival at the space's device followed by an hour of server time, so the order
        // carries a fee.
        TestHost.server.sideArrive("860000000304")
        TestHost.server.advanceMinutes(60)

        val main = TestHost.build(MainActivity::class.java).setup().get()
        main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first().ClickHandler().onScanClick()
        TestHost.build(ScanActivity::class.java, TestHost.nextStarted()).setup()
        assertTrue(RemoteView.deliverResult("https://parking.example/side-api/scan?deviceNo=860000000304"))
        TestHost.idle()
        val page = TestHost.build(ParkOrderInfoActivity::class.java, TestHost.nextStarted()).setup().get()
        TestHost.idleUntil { page.findViewById<TextView>(R.id.mTvParkItemNo).text == "C04" }
        // The fee is read from the page, as everything after ￥, rather than fixed, and it must be
        // above zero.
        val fee = BigDecimal(page.findViewById<TextView>(R.id.mTvParkPrice).text.toString().substringAfter("￥"))
        assertTrue(fee.signum() > 0)

        page.findViewById<View>(R.id.mBtnOpen).performClick()
        // The latest dialog is the pay dialog, and its preselected method draws on the balance, as
        // the balance check shows.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_pay).performClick()
        var success: Intent? = null
        // The success page is found by polling for a started Intent for up to 20 s.
        TestHost.idleUntil(20_000) {
            success = TestHost.nextStarted()
            success != null
        }
        assertEquals(PaySuccessActivity::class.java.name, success!!.component!!.className)
        assertTrue(page.isFinishing)
        // For example, a fee of 3.00 would leave 47.00.
        assertEquals(BigDecimal("50.00").subtract(fee), user(id).unionBalance)

        // Bluetooth is enabled and the simulator installed only now, so only the success page, not
        // the order page, can reach the lock.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        val lock = LockDevice("860000000304", "C8:47:8C:00:03:04")
        BleManager.setDeviceSimulator(lock)
        TestHost.build(PaySuccessActivity::class.java, success).setup()
        // After the lock lowers, a BleDevice with the same number and MAC is built only to ask
        // whether that link is still open.
        waitFor { !lock.isRaised }
        // the lock's report of its new position is read, and ends the link
        waitFor { !BleManager.getInstance().isConnected(BleDevice("860000000304", "C8:47:8C:00:03:04", 0)) }
        // Exactly one command reached the lock.
        assertEquals(1, lock.received().size)
    }

    @Test
    fun aSpaceWithoutAnOrderSaysSoAndItsButtonsWaitForOne() {
        UserManager.saveUser(user(TestHost.server.addUser("13920000032", "50")))
        val page = TestHost.build(ParkOrderInfoActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ParkOrderInfoActivity::class.java).putExtra("deviceNo", "860000000302")).setup().get()
        // This toast means the lookup found no order for the space.
        TestHost.idleUntil { ShadowToast.getTextOfLatestToast() == "该车位暂无待缴费订单" }
        // Dialogs are counted before the taps, and the same count afterwards means neither button
        // opened one.
        val dialogs = ShadowDialog.getShownDialogs().size
        page.findViewById<View>(R.id.mBtnOpen).performClick()
        page.findViewById<View>(R.id.mBtnOpenPhone).performClick()
        TestHost.idle()
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size)
    }
}
