/*
 * Drives the lock configuration screens through Robolectric, opening them the way a user would
 * from Home and checking both the screen text and what the simulated lock or the test server
 * recorded. Before each test, setUp clears the saved user, grants the permissions the screens ask
 * for, switches Bluetooth on and installs the lock as FastBle's device simulator. After each test,
 * tearDown destroys the BleManager and removes the simulator. The helpers build on each other in
 * order: openTool reaches the tool's first screen, connect scans for and connects the lock, and
 * then command or the parameter page act over that connection. The only activity built directly is
 * MainActivity; started builds whatever the last tap launched.
 */
package city.foxshare.venus.ui.page.config

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import city.foxshare.venus.R
import city.foxshare.venus.TestHost
import city.foxshare.venus.databinding.ActivityConfigParamBindingImpl
import city.foxshare.venus.databinding.FragmentHomeBinding
import city.foxshare.venus.model.entity.ParkItemInfo
import city.foxshare.venus.model.logic.UserManager
import city.foxshare.venus.model.repository.DataRepository
import city.foxshare.venus.ui.adapter.CmdAdapter
import city.foxshare.venus.ui.page.MainActivity
import city.foxshare.venus.ui.page.ScanActivity
import city.foxshare.venus.ui.page.home.HomeFragment
import com.clj.fastble.BleManager
import com.huawei.hms.hmsscankit.RemoteView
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
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.nio.ByteBuffer
import java.nio.ByteOrder
import city.foxshare.venus.TestHost.call
import city.foxshare.venus.TestHost.user

/**
 * The lock configuration tool from Home: scanning and connecting locks over BLE (FastBle stand-in
 * with the lock stand-in), commands and their replies, binding a MAC on the replacement server,
 * parameters over a direct connection, and advertising a scanned device number.
 */
@RunWith(RobolectricTestRunner::class)
class ConfigToolTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun host() {
            // Touching TestHost.server once per class brings the shared test server up before any
            // test runs; the value itself is not used.
            TestHost.server
        }
    }

    /** A lock in range whose device number is a seed space's (D01, park 4), under a MAC of its own. */
    private val lock = LockDevice("860000000401", "C8:47:8C:00:04:99")

    @Before
    fun setUp() {
        TestHost.startProviders()
        UserManager.clear()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA
        )
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        // Every BLE scan and connect in these tests reaches this object, and the tests then
        // inspect it through received() and isRaised.
        BleManager.setDeviceSimulator(lock)
    }

    @After
    fun tearDown() {
        TestHost.finishAll()
        // Undoes setUp's BLE state, so each test scans and connects from scratch.
        BleManager.getInstance().destroy()
        BleManager.setDeviceSimulator(null)
    }

    private fun login(id: String) = UserManager.saveUser(user(id))

    private fun <T : Activity> started(cls: Class<T>): T {
        // The intent must exist and name cls, so a tap that opened a different screen, or none,
        // fails here. The activity is then built with that same intent so that its extras reach
        // it.
        val intent: Intent = TestHost.nextStarted()!!
        assertEquals(cls.name, intent.component!!.className)
        return TestHost.build(cls, intent).setup().get()
    }

    /** Home's config button, as the logged-in user taps it: the tool's first screen. */
    private fun openTool(): ConfigHomeActivity {
        val main = TestHost.build(MainActivity::class.java).setup().get()
        // first() throws if no HomeFragment is attached after setup.
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first()
        DataBindingUtil.getBinding<FragmentHomeBinding>(home.requireView())!!.fabAdConfig.performClick()
        return started(ConfigHomeActivity::class.java)
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /**
     * Walks the view tree depth first and collects every RecyclerView. A RecyclerView's own
     * children are not searched further.
     */
    private fun lists(v: View): List<RecyclerView> = when (v) {
        is RecyclerView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { lists(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps the view [id] (or the row itself) in the row of [list] that shows [label]. */
    private fun tapRow(list: RecyclerView, label: String, id: Int = View.NO_ID) {
        // Rows exist only after the list is measured and laid out, so each retry forces a 1080 by
        // 4000 pixel layout before checking whether any bound row's text contains the label. The
        // loop ends as soon as one does.
        TestHost.idleUntil {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 4000)
            (0 until list.childCount).any { label in TestHost.dump(list.getChildAt(it)) }
        }
        // Picks the first row whose dumped text contains label, so a label that is part of an
        // earlier row's text selects that earlier row.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { label in TestHost.dump(it) }
        (if (id == View.NO_ID) row else row.findViewById(id)).performClick()
        TestHost.idle()
    }

    private fun command(tool: Activity, label: String) =
        tapRow(lists(tool.window.decorView).first { it.adapter is CmdAdapter }, label)

    /** Scans and connects the lock from the tool's first screen. */
    private fun connect(tool: ConfigHomeActivity) {
        tool.findViewById<View>(R.id.flb_add).performClick()
        // The scan results are in the first RecyclerView under layout_mac, and the row showing the
        // lock's MAC is tapped on its connect button.
        tapRow(lists(tool.findViewById<LinearLayout>(R.id.layout_mac)).first(), lock.mac, R.id.mBtnConnect)
        // The lock counts as connected only when the device field shows the MAC and the response
        // log also holds the notification-enabled reply.
        TestHost.idleUntil { text(tool, R.id.tv_device_no).contains(lock.mac) && "蓝牙通知打开成功" in text(tool, R.id.tv_device_response) }
    }

    @Test
    fun theToolScansConnectsAndLowersALockAndShowsItsReply() {
        login(TestHost.server.addUser("13970000011", "0"))
        val tool = openTool()
        connect(tool)
        command(tool, "降锁")
        // Passes once the simulated lock is down and the reply has reached the log; the assert
        // after it checks that the sent frame was logged too.
        TestHost.idleUntil { !lock.isRaised && text(tool, R.id.tv_device_response).contains("下位") }
        assertTrue(text(tool, R.id.tv_device_response).contains("发送数据->"))
    }

    @Test
    fun aManagerBindsTheConnectedLocksMacToItsDeviceNumber() {
        login(TestHost.server.addManager("13970000012", 0))
        val tool = openTool()
        connect(tool)
        tool.findViewById<View>(R.id.mBtnShare).performClick()
        TestHost.idleUntil { ShadowToast.getTextOfLatestToast() == "绑定成功" }
        // Reads park item 401 back from the server and expects its MAC to be the connected lock's,
        // which shows the bind used the lock's device number.
        assertEquals(lock.mac, call<ParkItemInfo> { DataRepository().parkItemInfo(mapOf("foxParkItemId" to "401"), it) }!!.mac)
        // the seed's MAC back, for the other tests of this server
        call<Any> { DataRepository().deviceBind(mapOf("open_id" to UserManager.user!!.managerOpenId, "deviceNo" to lock.deviceNo, "mac" to "C8:47:8C:00:04:01"), it) }
    }

    @Test
    fun aUserWhoIsNoManagerCanNotBindAMac() {
        login(TestHost.server.addUser("13970000013", "0"))
        val tool = openTool()
        connect(tool)
        tool.findViewById<View>(R.id.mBtnShare).performClick()
        // Only the toast is checked, because the bind is expected to be refused.
        TestHost.idleUntil { ShadowToast.getTextOfLatestToast() == "无管理权限" }
    }

    private fun openParams(): ActivityConfigParamBindingImpl {
        login(TestHost.server.addUser("13970000014", "0"))
        val tool = openTool()
        connect(tool)
        tool.findViewById<View>(R.id.flb_admin).performClick()
        val params = started(ConfigParamActivity::class.java)
        // Moves the main looper clock ahead one second, so that delayed work posted by the new
        // screen runs before the wait below.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        TestHost.idleUntil { "设备数据变化通知打开成功" in text(params, R.id.tv_response) }
        // The binding is looked up from the first child of the content view, which is the
        // data-bound layout root. The mboundView fields the tests click exist only on the
        // generated Impl class.
        return DataBindingUtil.getBinding(params.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
    }

    @Test
    fun aParameterIsReadAndWrittenOverTheToolsConnection() {
        val params = openParams()
        params.mboundView16.performClick() // read 地磁激活时间
        // The simulated lock answers this first read with 60.
        TestHost.idleUntil { params.etGeo.text.toString() == "60" }
        params.etGeo.setText("90")
        params.mboundView17.performClick() // write it
        // The write counts as done once the lock has received at least two frames, the read and
        // the write; reading again into the cleared field must then show 90.
        TestHost.idleUntil { lock.received().size >= 2 }
        params.etGeo.setText("")
        params.mboundView16.performClick()
        TestHost.idleUntil { params.etGeo.text.toString() == "90" }
    }

    @Test
    fun currentCalibrationSendsTheTypedValue() {
        val params = openParams()
        params.etJzCurrent.setText("2.35")
        params.mboundView29.performClick()
        TestHost.idleUntil { lock.received().isNotEmpty() }
        val frame = lock.received().last()
        // data: the 4 bytes before the CRC, a float low byte first
        val data = frame.substring(frame.length - 12, frame.length - 4).chunked(2).map { it.toInt(16).toByte() }.toByteArray()
        assertEquals(2.35f, ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN).float)
    }

    @Test
    fun aScannedDeviceNumberIsAdvertisedUntilStopped() {
        login(TestHost.server.addUser("13970000015", "0"))
        val tool = openTool()
        // On the tool screen this id opens the advertising screen; on the advertising screen the
        // same id starts a scan.
        tool.findViewById<View>(R.id.mBtnQr).performClick()
        val ad = started(ConfigADActivity::class.java)
        ad.findViewById<View>(R.id.mBtnQr).performClick()
        TestHost.idle()
        started(ScanActivity::class.java)
        // The scan result is a URL whose deviceNo query parameter is expected to appear as the
        // device number.
        assertTrue(RemoteView.deliverResult("https://device.example/ad?deviceNo=860000000401"))
        TestHost.idleUntil { text(ad, R.id.tv_device_no) == "860000000401" }
        // Advertising is checked through the adapter name, which must equal the scanned number.
        assertEquals("860000000401", BluetoothAdapter.getDefaultAdapter().name)
        command(ad, "停止广播")
        TestHost.idleUntil { "停止Ble广播" in text(ad, R.id.tv_device_info) }
        // The empty-number toast must not be the latest one, so the scanned number was still set
        // when advertising stopped.
        assertFalse(ShadowToast.getTextOfLatestToast() == "设备编号为空")
    }
}
