/*
 * Opens a park from the Home tab's nearby list, taps 使用 on one of its spaces, and follows the
 * app's dialogs to the order that the server records. A TestMqttBroker started once for the class
 * and one LockDevice per space, kept in locks, receive the lock helper's commands. The Bluetooth
 * test instead hands a LockDevice to BleManager as its simulator. openPark, use, dialog and press
 * find rows and dialogs by their visible text. Location properties are set for the whole class and
 * put back in restore.
 */
package city.foxshare.venus.ui.page.home.activity

import android.Manifest
import android.app.Dialog
import android.bluetooth.BluetoothAdapter
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import city.foxshare.venus.R
import city.foxshare.venus.TestHost
import city.foxshare.venus.model.entity.AppConfig
import city.foxshare.venus.model.entity.OrderInfo
import city.foxshare.venus.model.logic.UserManager
import city.foxshare.venus.model.repository.DataRepository
import city.foxshare.venus.ui.page.MainActivity
import city.foxshare.venus.ui.page.home.HomeFragment
import city.foxshare.venus.utils.lock.TestMqttBroker
import com.clj.fastble.BleManager
import lockdevice.LockDevice
import org.junit.After
import org.junit.AfterClass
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
import city.foxshare.venus.TestHost.call
import city.foxshare.venus.TestHost.endOrder
import city.foxshare.venus.TestHost.holder
import city.foxshare.venus.TestHost.login

/**
 * Using a space from the park detail (Home tab -> park -> 使用): the lock helper's unlock against the
 * lock stand-in on MQTT, the pay-first park's order, and the unfinished-order warnings. The device
 * stands in Ningbo, by the two parks only these tests use (天一广场 E01-E04, 鼓楼先付 F01, gated 南塘老街 G01).
 */
@RunWith(RobolectricTestRunner::class)
class ParkLockTest {
    companion object {
        /**
         * System property keys with the values they hold for every test in the class.
         */
        private val position = mapOf(
            "venus.location.lat" to "29.8716", "venus.location.lng" to "121.5542", "venus.location.city" to "宁波市"
        )
        /**
         * Holds each key's value from before the class ran, or null when it was unset, so restore
         * can put it back or clear it.
         */
        private val before = HashMap<String, String?>()
        private lateinit var broker: TestMqttBroker
        /**
         * Keyed by device number. Each lock stays connected until restore disconnects it.
         */
        private val locks = HashMap<String, LockDevice>()

        @JvmStatic
        @BeforeClass
        fun host() {
            TestHost.server
            broker = TestMqttBroker.start()
            System.setProperty("venus.mqttBroker", broker.uri)
            // Each old value is saved before it is overwritten, so restore brings back the values
            // from before the class.
            position.forEach { (k, v) -> before[k] = System.getProperty(k); System.setProperty(k, v) }
        }

        @JvmStatic
        @AfterClass
        fun restore() {
            // A null saved value means the property was absent, so it is cleared rather than set.
            before.forEach { (k, v) -> if (v == null) System.clearProperty(k) else System.setProperty(k, v) }
            locks.values.forEach { it.disconnect() }
            System.clearProperty("venus.mqttBroker")
            broker.stop()
        }
    }

    @Before
    fun setUp() {
        TestHost.startProviders()
        UserManager.clear()
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE)
    }

    @After
    fun tearDown() {
        TestHost.finishAll()
    }

    /**
     * Fetches the user's orders from the server, and the !! fails the test if the call yields
     * null.
     */
    private fun orders(userId: String): List<OrderInfo> =
        call<MutableList<OrderInfo>> { DataRepository().orderList(mapOf("foxUserId" to userId), it) }!!

    /** The lock of a seed space, on the broker for the whole class (each space's lock in one test only). */
    private fun lock(deviceNo: String, mac: String): LockDevice =
        locks.getOrPut(deviceNo) { LockDevice(deviceNo, mac).also { it.connect(broker.uri) } }

    /** Home tab -> the nearby park [name] -> its detail, spaces loaded. */
    private fun openPark(name: String): Pair<ParkActivity, RecyclerView> {
        val main = TestHost.build(MainActivity::class.java).setup().get()
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first()
        // Waits for the nearby list to include the park, because parkList fills only after its
        // request answers.
        TestHost.idleUntil { home.parkList.any { it.foxPark.name == name } }
        val nearby = home.requireView().findViewById<RecyclerView>(R.id.recycler)
        // The tap must start ParkActivity, which the assertion checks from the started Intent.
        holder(nearby, find(nearby, name)).performClick()
        TestHost.idle()
        val intent = TestHost.nextStarted()!!
        assertEquals(ParkActivity::class.java.name, intent.component!!.className)
        val park = TestHost.build(ParkActivity::class.java, intent).setup().get()
        // The spaces list is the first RecyclerView found by walking the window's views.
        val spaces = recycler(park.window.decorView)
        TestHost.idleUntil { (spaces.adapter?.itemCount ?: 0) > 0 }
        // the page asks for its city code alongside the spaces; a user taps only once it is in
        val cityCode = ParkActivity::class.java.getDeclaredField("cityCode").apply { isAccessible = true }
        TestHost.idleUntil { cityCode.get(park) != null }
        TestHost.idle()
        return park to spaces
    }

    /** Taps 使用 in the row of space [name]. */
    private fun use(spaces: RecyclerView, name: String) {
        // Asserts the label first, so a row offering another action fails here instead of being
        // clicked.
        val button = holder(spaces, find(spaces, name)).findViewById<TextView>(R.id.mBtnOperate)
        assertEquals("使用", button.text.toString())
        button.performClick()
        TestHost.idle()
    }

    /**
     * Searches depth first. A plain View throws ClassCastException and an empty subtree throws
     * from first(). runCatching turns both into null, so the search moves on. At the root, a view
     * tree with no RecyclerView throws NoSuchElementException.
     */
    private fun recycler(root: View): RecyclerView =
        if (root is RecyclerView) root
        else (0 until (root as ViewGroup).childCount).asSequence()
            .mapNotNull { runCatching { recycler(root.getChildAt(it)) }.getOrNull() }.first()

    /**
     * Returns the first adapter position whose dumped row text contains text. Because it uses
     * contains, "E01" would also match a row holding "E010". No match throws.
     */
    private fun find(list: RecyclerView, text: String): Int =
        (0 until list.adapter!!.itemCount).first { TestHost.dump(holder(list, it)).contains(text) }

    /** The showing dialog whose texts hold [text], once it shows. */
    private fun dialog(text: String): Dialog {
        var found: Dialog? = null
        TestHost.idleUntil(10_000) {
            // Only showing dialogs count, and the newest match wins, so a closed dialog with the
            // same text is skipped.
            found = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && TestHost.dump(it.window!!.decorView).contains(text) }
            found != null
        }
        return found!!
    }

    /**
     * The cast fails unless the match is an AppCompat AlertDialog. which picks the button and
     * defaults to positive.
     */
    private fun press(text: String, which: Int = DialogInterface.BUTTON_POSITIVE) {
        (dialog(text) as AlertDialog).getButton(which).performClick()
        TestHost.idle()
    }

    /**
     * Moves the main looper's clock forward by seconds, one second per step. A value of 0 does
     * nothing.
     */
    private fun advance(seconds: Long) = repeat(seconds.toInt()) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Test
    fun usingASpaceLowersItsLockAndStartsTheOrder() {
        val userId = login("13910000501", "50")
        val lock = lock("860000000501", "C8:47:8C:00:05:01")
        val (park, spaces) = openPark("天一广场停车场")
        use(spaces, "E01")
        press("确认使用后，地锁将为你打开！")
        // "开锁中" is only waited for, not pressed, and must show before the lock lowers.
        dialog("开锁中")
        TestHost.idleUntil(10_000) { !lock.isRaised }
        dialog("开锁成功")
        val order = orders(userId).single()
        assertEquals(1, order.orderStatus)
        assertEquals("E01", order.foxParkItemName)
        advance(1) // the tip closes, the page with it
        assertTrue(park.isFinishing)
        // Ends the order, so no open order remains for this user or space.
        endOrder(order)
    }

    @Test
    fun aPayFirstParkTakesTheFeeFromTheBalanceBeforeTheSpaceIsUsed() {
        val userId = login("13910000601", "50")
        val (park, spaces) = openPark("鼓楼先付停车场")
        use(spaces, "F01")
        val pay = dialog("订单支付")
        // Pays with the dialog's preselected method, and the 44.00 below shows it drew ￥6.00 from
        // the balance of 50.
        pay.findViewById<View>(R.id.btn_pay).performClick()
        press("支付成功请等待车位锁下降到位后再进行停车！")
        assertTrue(park.isFinishing)
        val order = orders(userId).single()
        assertEquals(1, order.orderStatus)
        // setScale(2) makes 44 and 44.00 compare equal, because BigDecimal.equals also compares
        // scale.
        assertEquals(BigDecimal("44.00"), user(userId).balance.setScale(2))
        endOrder(order)
    }

    @Test
    fun aPayFirstOrderLeftUnpaidByWeChatAndAlipayCanBeCancelled() {
        val userId = login("13910000602", "50")
        val (_, spaces) = openPark("鼓楼先付停车场")
        use(spaces, "F01")
        val pay = dialog("订单支付")
        // Tries WeChat Pay and then Alipay, declining each at the completion prompt. The order
        // must stay at status 8 after either one.
        for (method in listOf(R.id.rb_wechat, R.id.rb_aliypay)) {
            pay.findViewById<View>(method).performClick()
            pay.findViewById<View>(R.id.btn_pay).performClick()
            TestHost.idle()
            press("是否已完成订单支付？", DialogInterface.BUTTON_NEGATIVE) // 未完成
            assertEquals(8, orders(userId).single().orderStatus)
        }
        // clickText clicks every TextView reading "返回" in the dialog, not just the first one.
        clickText(pay.window!!.decorView, "返回") // the pay dialog still shows: back, then cancel
        press("当前订单未支付,确认取消？", DialogInterface.BUTTON_NEGATIVE) // 确认取消
        TestHost.idleUntil { ShadowToast.getTextOfLatestToast() == "已取消" }
        assertEquals(4, orders(userId).single().orderStatus)
        assertEquals(BigDecimal("50.00"), user(userId).balance.setScale(2))
    }

    @Test
    fun aUserWithAnOrderToPayIsWarnedAndSentToPayInsteadOfUnlocking() {
        val userId = login("13910000502", "50")
        // Leaves one order waiting for payment, at status 6, before the park is opened.
        TestHost.orderToPay(userId)
        assertEquals(6, orders(userId).single().orderStatus)
        val lock = lock("860000000502", "C8:47:8C:00:05:02")
        val (park, spaces) = openPark("天一广场停车场")
        // The park page warns as soon as it opens, and the negative button dismisses the warning
        // so the space can be tapped.
        press("您还有待支付订单，请前往[订单]进行支付！", DialogInterface.BUTTON_NEGATIVE) // the page's warning: 取消
        use(spaces, "E02")
        press("您还有待支付订单，请前往[订单]进行支付！") // the lock helper's: 去支付
        assertTrue(park.isFinishing)
        assertEquals(1, orders(userId).size)
        // The lock stays raised and received nothing, so no unlock was sent.
        assertTrue(lock.isRaised && lock.received().isEmpty())
    }

    @Test
    fun aLockThatNeverLowersTimesOutEndsTheOrderAndReportsTheSpace() {
        val userId = login("13910000503", "50")
        // a lock set to another password: it refuses every command, status reads included
        System.setProperty("venus.lockPassword", "other1")
        val lock = try {
            lock("860000000503", "C8:47:8C:00:05:03")
        } finally {
            System.clearProperty("venus.lockPassword")
        }
        val (_, spaces) = openPark("天一广场停车场")
        use(spaces, "E03")
        press("确认使用后，地锁将为你打开！")
        dialog("开锁中")
        TestHost.idleUntil { lock.received().isNotEmpty() }
        // advance counts in seconds, so this is one second past the configured start-order check
        // time.
        advance(UserManager.config.checkStartOrderTime.toLong() + 1)
        press("开锁出现异常，请您换一个停车位试试？") // ends the order and reports the space
        // the unlock and the status polls at 10 s and 5 s left reached the lock, then it was told to rise again
        TestHost.idleUntil { lock.received().size == 4 }
        // Takes characters 18 to 21 of each received message. They are compared sorted because
        // arrival order is not fixed, and only the last one's position is checked.
        val sent = lock.received().map { it.substring(18, 22) }
        assertEquals(listOf("02FF", "02FF", "0300", "0300"), sent.sorted())
        assertEquals("0300", sent.last())
        assertTrue(lock.isRaised)
        TestHost.idleUntil { // reported for repair
            // Polls the server until the device's status text contains deviceStatus=1.
            call<Any> { DataRepository().deviceStatus(mapOf("deviceNo" to "860000000503"), it) }.toString().contains("deviceStatus=1")
        }
        TestHost.idleUntil { orders(userId).single().orderStatus != 1 } // the order ended although the space is reported
    }

    @Test
    fun withBluetoothInUseTheUnlockReachesTheLockOverBle() {
        val userId = login("13910000504", "50")
        // This config has Bluetooth use turned on, so the unlock goes over BLE.
        UserManager.saveConfig(AppConfig(useBluetooth = 1))
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        // The lock is never connected to the broker, so a command can reach it only through
        // BleManager.
        val lock = LockDevice("860000000504", "C8:47:8C:00:05:04") // in range, not on MQTT
        BleManager.setDeviceSimulator(lock)
        try {
            val (_, spaces) = openPark("天一广场停车场")
            use(spaces, "E04")
            press("确认使用后，地锁将为你打开！")
            // Real-time limit of 10 s, with the looper's clock moving 100 ms per pass.
            val end = System.currentTimeMillis() + 10_000
            while (lock.isRaised && System.currentTimeMillis() < end) { // scan, connect, notify and write wait 0.5 s each
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(10)
            }
            // Exactly one message, read at the same offsets as in the timeout test.
            assertEquals(listOf("0300"), lock.received().map { it.substring(18, 22) })
            dialog("开锁成功")
            endOrder(orders(userId).single())
        } finally {
            // Cleared in finally, so later tests cannot reach this lock through BleManager.
            BleManager.setDeviceSimulator(null)
        }
    }

    @Test
    fun aGatedParkAsksWhichPlateAndTheOrderCarriesIt() {
        val userId = login("13910000505", "50")
        // Adds a plate for the user. Item 0 of the plate list is expected to be 浙B12345, which the
        // next dialog's text confirms.
        call<Any> { DataRepository().carNumAdd(mapOf("foxUserId" to userId, "carLicense" to "浙B12345"), it) }
        val lock = lock("860000000701", "C8:47:8C:00:07:01")
        val (_, spaces) = openPark("南塘老街停车场")
        use(spaces, "G01")
        val plates = (dialog("选择停车车牌号") as AlertDialog).listView
        // performItemClick needs a row view, so one is built from the adapter for position 0.
        plates.performItemClick(plates.adapter.getView(0, null, plates), 0, 0)
        TestHost.idle()
        press("浙B12345，确认使用后，地锁将为你打开！")
        TestHost.idleUntil(10_000) { !lock.isRaised }
        dialog("开锁成功")
        // the app's OrderInfo has no plate field: the server's own record of the open order
        assertTrue(java.net.URL(TestHost.server.baseUrl("app-api") + "app/getUserOrderInfo?foxUserId=$userId").readText().contains("\"carLicense\":\"浙B12345\""))
        endOrder(orders(userId).single())
    }

    private fun clickText(root: View, text: String) {
        // Clicks the matching view and stops descending there, but the siblings are still
        // searched.
        if (root is TextView && root.text.toString() == text) {
            root.performClick()
            TestHost.idle()
            return
        }
        if (root is ViewGroup) for (i in 0 until root.childCount) clickText(root.getChildAt(i), text)
    }
}
