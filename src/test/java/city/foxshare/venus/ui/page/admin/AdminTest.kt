/*
 * Walks the manager's tools end to end under Robolectric. From the Home tab it opens the park
 * list, then a park console, then that console's dialogs and child screens, which send lock
 * commands, disable and rebind spaces, collect map points and list logs. Results are checked
 * against the UI, the LockDevice objects and the host server's repository. Each test starts its
 * own MQTT broker, hands its URI to the app through a system property and connects LockDevice
 * clients to it. Helpers find lists, bind item views, click by exact text and pump the main
 * looper. waitFor also advances the looper clock for delayed lock steps.
 */
package city.foxshare.venus.ui.page.admin

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.bluetooth.BluetoothAdapter
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import city.foxshare.venus.R
import city.foxshare.venus.TestHost
import city.foxshare.venus.databinding.ActivityAdminDgParamBindingImpl
import city.foxshare.venus.databinding.ActivityAdminParamBindingImpl
import city.foxshare.venus.databinding.FragmentHomeBinding
import city.foxshare.venus.model.entity.FoxMapPointInfo
import city.foxshare.venus.model.entity.OperationLogs
import city.foxshare.venus.model.entity.ParkItemInfo
import city.foxshare.venus.model.logic.UserManager
import city.foxshare.venus.model.repository.DataRepository
import city.foxshare.venus.ui.adapter.AdminParkItemAdapter
import city.foxshare.venus.ui.page.MainActivity
import city.foxshare.venus.ui.page.ScanActivity
import city.foxshare.venus.ui.page.home.HomeFragment
import city.foxshare.venus.utils.lock.TestMqttBroker
import city.foxshare.venus.utils.lock.utils.CrcUtil
import city.foxshare.venus.utils.lock.utils.HexUtil
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.LatLng
import com.clj.fastble.BleManager
import com.google.android.material.tabs.TabLayout
import com.huawei.hms.hmsscankit.RemoteView
import com.zhangxq.refreshlayout.QRefreshLayout
import lockdevice.LockDevice
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.MqttAsyncClient
import org.eclipse.paho.client.mqttv3.MqttCallback
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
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
import java.time.Duration
import java.util.Collections
import city.foxshare.venus.TestHost.call
import city.foxshare.venus.TestHost.user

/**
 * The operator tools from the Home tab's admin entry: the park list, the full and the reduced park
 * console with lock commands over MQTT to the lock stand-in. The manager is seed user 10002.
 */
@RunWith(RobolectricTestRunner::class)
class AdminTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun host() {
            // Reading TestHost.server matters only for its side effect; the value is discarded.
            TestHost.server
        }
    }

    /**
     * A fresh broker for every test, so no message from one test can reach the next.
     */
    private lateinit var broker: TestMqttBroker
    /**
     * Holds every LockDevice made by lock(), so tearDown can disconnect each one before the broker
     * stops.
     */
    private val locks = ArrayList<LockDevice>()

    @Before
    fun setUp() {
        TestHost.startProviders()
        UserManager.clear()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA
        )
        broker = TestMqttBroker.start()
        // Points the app at this test's broker. It must be set before any console opens and is
        // cleared in tearDown.
        System.setProperty("venus.mqttBroker", broker.uri)
    }

    @After
    fun tearDown() {
        // Activities are finished first, then the lock clients are disconnected, and the broker is
        // stopped last, so no client outlives it.
        TestHost.finishAll()
        locks.forEach { it.disconnect() }
        broker.stop()
        System.clearProperty("venus.mqttBroker")
    }

    /**
     * The user is saved straight into UserManager with the given id; no login screen is involved.
     */
    private fun login(id: String) = UserManager.saveUser(user(id))

    /** The lock of this device number, on the MQTT broker. */
    private fun lock(deviceNo: String): LockDevice =
        LockDevice(deviceNo, "C8:47:8C:00:00:00").also { it.connect(broker.uri); locks += it }

    /**
     * Takes the next started intent, checks that it targets cls, and builds that activity from it.
     * It fails if nothing was started or if a different screen was.
     */
    private fun <T : Activity> started(cls: Class<T>): T {
        val intent: Intent = TestHost.nextStarted()!!
        assertEquals(cls.name, intent.component!!.className)
        return TestHost.build(cls, intent).setup().get()
    }

    /** Home tab of MainActivity, then its admin entry. */
    private fun openParks(): AdminParkActivity {
        val main = TestHost.build(MainActivity::class.java).setup().get()
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first()
        // The floating admin button is reached through the Home fragment's data binding and
        // clicked directly.
        DataBindingUtil.findBinding<FragmentHomeBinding>(home.requireView())!!.fabAdAdmin.performClick()
        return started(AdminParkActivity::class.java)
    }

    /** The console the park list opens for this park (the full or the reduced one, by the manager's type). */
    private fun <T : Activity> openConsole(park: String, cls: Class<T>): T {
        val parks = openParks()
        // The first RecyclerView met under the decor view is the park list.
        val list = lists(parks.window.decorView).first()
        // The list fills after the screen opens, so the park's row is waited for before it is
        // clicked.
        TestHost.idleUntil { find(list, park) >= 0 }
        holder(list, find(list, park)).performClick()
        return started(cls)
    }

    /**
     * Collects RecyclerViews depth-first in child order, so first() is the earliest one met in
     * that order.
     */
    private fun lists(root: View): List<RecyclerView> = when (root) {
        is RecyclerView -> listOf(root)
        is ViewGroup -> (0 until root.childCount).flatMap { lists(root.getChildAt(it)) }
        else -> emptyList()
    }

    private fun spaces(console: Activity): RecyclerView {
        // A console holds several lists. The spaces list is the one whose adapter is
        // AdminParkItemAdapter, and it is returned only once it has at least one item.
        val list = lists(console.window.decorView).first { it.adapter is AdminParkItemAdapter }
        TestHost.idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        return list
    }

    /** The item view at [position], laid out or else bound here. */
    private fun holder(list: RecyclerView, position: Int): View {
        // Lets pending adapter updates apply before the list is laid out.
        TestHost.idle()
        list.scrollToPosition(position)
        // A fixed 1080-wide, at most 4000-high measure and layout make the list attach holders for
        // the positions it shows. The height is kept at least 1 so that an empty list still lays
        // out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight.coerceAtLeast(1))
        // When layout put the position on screen, the list's own holder is used, so clicks reach
        // the listeners the list bound.
        list.findViewHolderForAdapterPosition(position)?.let { return it.itemView }
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // Otherwise a holder is created and bound outside the list, so its click listeners still
        // run although the view is not laid out in the list.
        val vh = adapter.createViewHolder(list, adapter.getItemViewType(position))
        adapter.bindViewHolder(vh, position)
        TestHost.idle()
        return vh.itemView
    }

    /**
     * Returns the index of the first item whose dumped text contains text, or -1 if none does.
     * Every probe binds or lays out one item, e.g. find(list, "B02") reaches B02's row even when
     * earlier rows are off-screen.
     */
    private fun find(list: RecyclerView, text: String): Int =
        (0 until (list.adapter?.itemCount ?: 0)).firstOrNull { TestHost.dump(holder(list, it)).contains(text) } ?: -1

    /** Clicks the view showing exactly [text] under [root]. */
    private fun clickText(root: View, text: String) {
        // Only a TextView whose whole text equals text matches, so a label that merely contains it
        // is not clicked.
        fun search(v: View): View? = when {
            v is TextView && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).asSequence().mapNotNull { search(v.getChildAt(it)) }.firstOrNull()
            else -> null
        }
        // Fails with a NullPointerException when no such view exists; otherwise it clicks the view
        // and runs the work that click queued.
        search(root)!!.performClick()
        TestHost.idle()
    }

    /** Clicks the command named [text] in a list of commands. */
    private fun command(list: RecyclerView, text: String) {
        // Waits until the command is listed, then clicks its label inside that row.
        TestHost.idleUntil { find(list, text) >= 0 }
        clickText(holder(list, find(list, text)), text)
    }

    /** The manager dialog of the space named [space]. */
    private fun manage(console: Activity, space: String): Dialog {
        val list = spaces(console)
        TestHost.idleUntil { find(list, space) >= 0 }
        // Each space row has a "管理" button that opens the manager dialog. That dialog is then the
        // latest one shown.
        clickText(holder(list, find(list, space)), "管理")
        return ShadowDialog.getLatestDialog()
    }

    private fun confirm() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestHost.idle()
    }

    /**
     * Waits until the latest toast contains text. On timeout it throws an AssertionError that
     * names the last toast seen.
     */
    private fun toast(text: String) = runCatching {
        TestHost.idleUntil { ShadowToast.getTextOfLatestToast()?.toString()?.contains(text) == true }
    }.getOrElse { throw AssertionError("no toast $text, last: ${ShadowToast.getTextOfLatestToast()}") }

    /**
     * Counts the places where "identity=" followed by the given value appears in the response
     * text; the parameter tests wait for this to reach 2.
     */
    private fun replies(view: TextView, identity: String) = Regex("identity=$identity").findAll(view.text).count()

    private fun text(dialog: Dialog, id: Int) = dialog.findViewById<TextView>(id).text.toString()

    /** Runs the main looper with its clock (the lock controller's steps are delayed) until [done]. */
    private fun waitFor(done: () -> Boolean) {
        // Allows at most 10 s of wall time. Each round advances the looper clock by 100 ms and
        // sleeps 20 ms, so work on MQTT client threads can progress.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        // The condition is checked once more after the loop, so one that became true right at the
        // deadline still passes.
        assertTrue("timed out", done())
    }

    /**
     * Reads up to 100 log entries for the device straight from the repository and returns their
     * texts, with null contents turned into empty strings.
     */
    private fun logs(deviceNo: String): List<String> =
        call<OperationLogs> {
            DataRepository().operationLogs(mapOf("deviceNo" to deviceNo, "pageNo" to "1", "pageSize" to "100"), it)
        }!!.logs.map { it.content.orEmpty() }

    @Test
    fun managerFindsParksByCityNameAndDeviceNumber() {
        login("10002")
        val parks = openParks()
        val list = lists(parks.window.decorView).first()
        val tabs = parks.findViewById<TabLayout>(R.id.mTabLayout)
        // Waits for the two city tabs and for the three parks the first tab lists.
        TestHost.idleUntil { tabs.tabCount == 2 && (list.adapter?.itemCount ?: 0) == 3 }
        assertEquals(listOf("杭州市", "上海市"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        val name = parks.findViewById<SearchView>(R.id.mSearchView)
        // A name search narrows the list to one park. Clearing the search brings all three back
        // before the device-number search is tried.
        name.setQuery("武林", false)
        TestHost.idleUntil { list.adapter!!.itemCount == 1 && find(list, "武林广场地下停车场") == 0 }
        name.setQuery("", false)
        TestHost.idleUntil { list.adapter!!.itemCount == 3 }
        // Searching by a lock's device number finds the park that holds that lock.
        parks.findViewById<SearchView>(R.id.mSearchViewDeviceNo).setQuery("860000000103", false)
        TestHost.idleUntil { list.adapter!!.itemCount == 1 && find(list, "西湖文化广场停车场") == 0 }
        parks.findViewById<SearchView>(R.id.mSearchViewDeviceNo).setQuery("", false)
        TestHost.idleUntil { list.adapter!!.itemCount == 3 }

        // The second city tab holds a single park, and its console opens with the park name as
        // title.
        tabs.getTabAt(1)!!.select()
        TestHost.idleUntil { list.adapter!!.itemCount == 1 && find(list, "人民广场停车场") == 0 }
        holder(list, 0).performClick()
        val console = started(AdminParkItemActivity::class.java)
        assertEquals("人民广场停车场", console.findViewById<TextView>(R.id.mTvTitle).text.toString())
        assertTrue(find(spaces(console), "D01") >= 0)
    }

    @Test
    fun parkConsoleOpensGatesRaisesAllAndCommandsOneLockLoggingEachAction() {
        login("10002")
        val lock = lock("860000000201")
        val console = openConsole("武林广场地下停车场", AdminParkItemActivity::class.java)
        val gates = console.findViewById<RecyclerView>(R.id.recycler)
        // This park has two gates, and opening the first one must produce its toast.
        TestHost.idleUntil { gates.adapter!!.itemCount == 2 }
        holder(gates, 0).findViewById<View>(R.id.btn_open).performClick()
        toast("东入口已开闸")
        // Raise-all and enable-all each show a confirmation that has to be accepted before
        // anything happens.
        console.findViewById<View>(R.id.btn_upall).performClick()
        confirm()
        toast("已升锁")
        console.findViewById<View>(R.id.btn_busall).performClick()
        confirm()
        toast("已启用3个车位") // B01-B03

        val dialog = manage(console, "B01")
        val control = dialog.findViewById<RecyclerView>(R.id.recycler_control)
        // Each lock command is checked on both sides: the LockDevice's raised state and the status
        // text in the dialog.
        command(control, "降锁")
        waitFor { !lock.isRaised && text(dialog, R.id.tv_cszt) == "下位" }
        command(control, "升锁")
        waitFor { lock.isRaised && text(dialog, R.id.tv_cszt) == "上位" }
        // The battery and ICCID queries fill their fields from the lock's replies.
        dialog.findViewById<View>(R.id.btn_battery).performClick()
        waitFor { text(dialog, R.id.tv_dy) == "12.6" }
        dialog.findViewById<View>(R.id.btn_iccid).performClick()
        waitFor { text(dialog, R.id.tv_iccid) == "89860000000000000001" }

        // a custom command (the ready-made forced lowering) is sent as typed and kept for next time
        val lower = "4D534B4A000102000902016D736B6A677302FA86"
        dialog.findViewById<EditText>(R.id.et_cmd).setText(lower)
        dialog.findViewById<View>(R.id.btn_send).performClick()
        waitFor { !lock.isRaised }
        // received().last() is the most recent payload the lock got, which must equal the typed
        // text exactly.
        assertEquals(lower, lock.received().last())
        assertEquals(lower, UserManager.getCMD())

        // Every action above must leave a log entry that starts with the operator's name and ends
        // with park name, space, device number and action.
        val logs = logs("860000000201")
        for (action in listOf("降锁", "升锁", "查询电池电压", "查询iccid", "自定义指令"))
            assertTrue(action, logs.any { it.startsWith("运维李四") && it.endsWith("武林广场地下停车场B01~860000000201:$action") })
    }

    @Test
    fun aDisabledSpaceIsBoundAgainByScanningItsDeviceCode() {
        login("10002")
        val console = openConsole("武林广场地下停车场", AdminParkItemActivity::class.java)
        val dialog = manage(console, "B02")
        // Disabling goes through the manager list and a confirmation; the dialog is then closed
        // with its back button.
        command(dialog.findViewById(R.id.recycler_manager), "车位停用")
        confirm()
        toast("车位已停用")
        clickText(dialog.window!!.decorView, "返回")

        val list = spaces(console)
        // Once the space is disabled, its row offers "绑定" instead of "管理".
        TestHost.idleUntil { TestHost.dump(holder(list, find(list, "B02"))).contains("绑定") }
        clickText(holder(list, find(list, "B02")), "绑定")
        // Binding opens the scanner, and the delivered code is the space's device number.
        started(ScanActivity::class.java)
        assertTrue(RemoteView.deliverResult("860000000202"))
        toast("绑定成功")
        // After a successful bind, the row shows "管理" again.
        TestHost.idleUntil { TestHost.dump(holder(list, find(list, "B02"))).contains("管理") }
    }

    @Test
    fun anotherManagerTypeGetsTheReducedConsole() {
        // A manager created on the host server with type 1 is sent to
        // AdminSimplifyParkItemActivity instead of the full console.
        login(TestHost.server.addManager("13960000001", 1))
        val lock = lock("860000000301")
        val console = openConsole("延安路路侧泊位", AdminSimplifyParkItemActivity::class.java)
        val dialog = manage(console, "C01")
        // In the reduced console, forced lowering sits in the manager list, and the status is read
        // back with a separate button.
        command(dialog.findViewById(R.id.recycler_manager), "强制降锁")
        waitFor { !lock.isRaised }
        dialog.findViewById<View>(R.id.btn_status).performClick()
        waitFor { text(dialog, R.id.tv_cszt) == "下位" }
        assertTrue(logs("860000000301").any { it.endsWith("延安路路侧泊位C01~860000000301:强制降锁") })
    }
    /** Moves the map's centre there, as dragging the map does. */
    private fun centre(map: MapView, at: LatLng) {
        // moveCamera moves without animation, so the new centre applies as soon as the looper
        // runs.
        map.map.moveCamera(CameraUpdateFactory.newLatLngZoom(at, 18f))
        TestHost.idle()
    }

    @Test
    fun routePointsWithBeaconDataAreUploadedForTheChosenSpace() {
        login("10002")
        val console = openConsole("西湖文化广场停车场", AdminParkItemActivity::class.java)
        command(manage(console, "A03").findViewById(R.id.recycler_manager), "路径采集")
        val gather = started(AdminGatherActivity::class.java)
        val map = gather.findViewById<MapView>(R.id.mMapView)
        // Each route point is taken by centring the map on it and pressing the new-point button,
        // in list order.
        val route = listOf(LatLng(30.27040, 120.15040), LatLng(30.27060, 120.15065))
        for (point in route) {
            centre(map, point)
            gather.findViewById<View>(R.id.mBtnNewPoint).performClick()
        }
        // beacon data for point 2: tap its marker, 配置信标
        val at = map.map.projection.toScreenLocation(route[1])
        // A down event followed by an up event at the same place is a tap on point 2's marker. It
        // raises a menu whose first item is chosen next.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            map.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at.x.toFloat(), at.y - 2f, 0))
        TestHost.idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        TestHost.idle()
        assertEquals("2号位信标设置", gather.findViewById<TextView>(R.id.tvBeaconTitle).text.toString())
        gather.findViewById<EditText>(R.id.mEtMajor).setText("10")
        gather.findViewById<EditText>(R.id.mEtMinor).setText("3")
        gather.findViewById<EditText>(R.id.mEtHintText).setText("前方右转")
        // The major, minor and hint values are confirmed for point 2 only.
        gather.findViewById<View>(R.id.mBtnSureInfo).performClick()

        // Submitting asks which space the route belongs to; choosing A03 and then 提交 uploads it.
        gather.findViewById<View>(R.id.mTxtBtn).performClick()
        val select = ShadowDialog.getLatestDialog()
        clickText(select.window!!.decorView, "A03")
        clickText(select.window!!.decorView, "提交")
        toast("上传成功")
        assertTrue(gather.isFinishing)
        // The server must hold both points, in the order they were taken, under parkItemId 103,
        // the id this test reads for A03.
        val points = call<List<FoxMapPointInfo>> { DataRepository().mapPoints(mapOf("parkItemId" to "103"), it) }!!
        assertEquals(route, points.map { LatLng(it.latitude, it.longitude) })
    }

    @Test
    fun aSpaceTakesTheMapCentreAsItsPosition() {
        login("10002")
        val console = openConsole("西湖文化广场停车场", AdminParkItemActivity::class.java)
        command(manage(console, "A03").findViewById(R.id.recycler_manager), "车位定位")
        val loc = started(AdminLocActivity::class.java)
        // the map opens on the device's position; the space's own is then put under the centre
        val spot = LatLng(30.2706, 120.15065)
        centre(loc.findViewById(R.id.mMapView), spot)
        loc.findViewById<View>(R.id.mTxtBtn).performClick()
        toast("车位位置已更新")
        assertTrue(loc.isFinishing)
        // The stored latitude and longitude must equal the map centre exactly.
        val item = call<ParkItemInfo> { DataRepository().parkItemInfo(mapOf("foxParkItemId" to "103"), it) }!!
        assertEquals(spot, LatLng(item.latitude, item.longitude))
    }

    @Test
    fun operationLogsOfASpaceAreListedAndSearchedByKeyword() {
        login("10002")
        val console = openConsole("武林广场地下停车场", AdminParkItemActivity::class.java)
        val manager = manage(console, "B01").findViewById<RecyclerView>(R.id.recycler_manager)
        // Recording a battery change adds a log entry that the search can then find.
        command(manager, "更换电池")
        toast("电池更换已记录")
        command(manager, "车位操作日志")
        val logs = started(AdminOperationLogsActivity::class.java)
        val list = lists(logs.window.decorView).first()
        TestHost.idleUntil { find(list, "更换电池") >= 0 }
        // The unfiltered count; the search must narrow the list without emptying it.
        val all = list.adapter!!.itemCount
        logs.findViewById<EditText>(R.id.mEtKey).setText("更换电池")
        logs.findViewById<View>(R.id.mBtnSearch).performClick()
        TestHost.idleUntil { list.adapter!!.itemCount in 1 until all }
        assertTrue((0 until list.adapter!!.itemCount).all { TestHost.dump(holder(list, it)).contains("更换电池") })
    }

    @Test
    fun operationLogsComeThirtyAPageAndPullingUpLoadsTheNext() {
        login("10002")
        // 31 entries for one device, one more than the 30 items of the first page.
        repeat(31) { n ->
            call<Any?> { DataRepository().adminLog(mapOf("userId" to "10002", "content" to "860000000101 巡检$n", "source" to "APP"), it) }
        }
        val console = openConsole("西湖文化广场停车场", AdminParkItemActivity::class.java)
        command(manage(console, "A01").findViewById(R.id.recycler_manager), "车位操作日志")
        val logs = started(AdminOperationLogsActivity::class.java)
        val list = lists(logs.window.decorView).first()
        // The first page holds exactly 30 entries.
        TestHost.idleUntil { list.adapter?.itemCount == 30 }
        list.scrollToPosition(29)
        TestHost.idle()
        val refresh = logs.findViewById<QRefreshLayout>(R.id.mRefresh)
        // A drag from y=900 up to y=100 on the refresh layout is the pull-up that loads the next
        // page.
        refresh.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100f, 900f, 0))
        refresh.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100f, 100f, 0))
        TestHost.idleUntil { list.adapter!!.itemCount > 30 }
        // Once more than 30 rows are shown, "巡检0" must be found at an index above 0.
        assertTrue(find(list, "巡检0") > 0)
    }

    @Test
    fun aBoundDetectorReportsCarsOfASideOrderAndIsUnboundAgain() {
        login("10002")
        val console = openConsole("延安路路侧泊位", AdminParkItemActivity::class.java)
        val dialog = manage(console, "C02")
        val manager = dialog.findViewById<RecyclerView>(R.id.recycler_manager)
        // Binding a detector needs a confirmation and then a scan of the detector's code.
        command(manager, "绑定地磁")
        confirm()
        started(ScanActivity::class.java)
        assertTrue(RemoteView.deliverResult("DC0000000302"))
        toast("地磁绑定成功")
        command(manager, "开始订单")
        confirm()
        toast("订单已开始")
        command(manager, "结束订单")
        confirm()
        toast("订单已结束")
        // Refresh reloads the space, so its order line shows that the order has ended.
        dialog.findViewById<View>(R.id.btn_refresh).performClick()
        TestHost.idleUntil { text(dialog, R.id.tv_orderStart).contains("订单结束") }

        command(manager, "地磁上报记录")
        val reports = lists(started(AdminGeoLogsActivity::class.java).window.decorView).first()
        // Two detector reports are expected after the order has been started and ended.
        TestHost.idleUntil { reports.adapter?.itemCount == 2 }
        command(manager, "解绑地磁")
        toast("地磁解绑成功")
    }

    @Test
    fun lockParametersAreReadAndWritten() {
        login("10002")
        lock("860000000201")
        val console = openConsole("武林广场地下停车场", AdminParkItemActivity::class.java)
        command(manage(console, "B01").findViewById(R.id.recycler_control), "参数配置")
        val param = started(AdminParamActivity::class.java)
        val buttons = DataBindingUtil.findBinding<ActivityAdminParamBindingImpl>(param.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        val alarm = param.findViewById<EditText>(R.id.et_battery)
        buttons.paramButton1.performClick() // 电池预警 读取
        waitFor { alarm.text.toString() == "11.0" }
        alarm.setText("10.8")
        buttons.paramButton2.performClick() // 电池预警 设置
        // A write counts as done once its identity appears twice in the response log.
        waitFor { replies(param.findViewById(R.id.tv_response), "0101") == 2 }
        alarm.setText("")
        buttons.paramButton1.performClick()
        waitFor { alarm.text.toString() == "10.8" }
        // a device number with a digit too many is not written to the lock
        param.findViewById<EditText>(R.id.et_no).setText("8600000002011")
        buttons.paramButton15.performClick() // 设备编号 设置
        // The 13-digit number is refused with a toast before anything is sent.
        assertEquals("请输入12位设备编号数字", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun groundSensorParametersAreReadAndWritten() {
        login("10002")
        lock("860000000301")
        val console = openConsole("延安路路侧泊位", AdminParkItemActivity::class.java)
        command(manage(console, "C01").findViewById(R.id.recycler_control), "地感配置")
        val param = started(AdminDgParamActivity::class.java)
        val buttons = DataBindingUtil.findBinding<ActivityAdminDgParamBindingImpl>(param.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        val dg1 = param.findViewById<EditText>(R.id.et_1)
        buttons.buttonParam1.performClick()
        // The first read returns the lock's existing value, "1.0", before any write.
        waitFor { dg1.text.toString() == "1.0" }
        dg1.setText("2.5")
        buttons.buttonParam2.performClick()
        waitFor { replies(param.findViewById(R.id.tv_response), "0123") == 2 }
        dg1.setText("")
        buttons.buttonParam1.performClick()
        waitFor { dg1.text.toString() == "2.5" }
    }

    @Test
    fun theBleConsoleLowersTheLockInRangeByItsNumber() {
        login("10002")
        // This lock is not connected to MQTT; it is registered as the BLE simulator, so only the
        // Bluetooth path can reach it.
        val lock = LockDevice("860000000301", "C8:47:8C:00:03:01")
        // The shadow adapter is switched on so that the Bluetooth console finds Bluetooth enabled.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        BleManager.setDeviceSimulator(lock)
        try {
            val console = openConsole("延安路路侧泊位", AdminParkItemActivity::class.java)
            command(manage(console, "C01").findViewById(R.id.recycler_control), "蓝牙操作")
            val ble = started(AdminBleTestActivity::class.java)
            command(lists(ble.window.decorView).first(), "降锁")
            val log = ble.findViewById<TextView>(R.id.tv_device_response)
            waitFor { log.text.contains("降锁执行结束总耗时") }
            assertTrue(!lock.isRaised)
        } finally {
            // The simulator is cleared even if the test fails, so later tests do not see it.
            BleManager.setDeviceSimulator(null)
        }
    }
    @Test
    fun aResendRequestFromTheLockGetsTheLastCommandAgain() {
        login("10002")
        val deviceNo = "860000000201"
        // the lock's side: the first two requests are answered with 0305 (send the last command again)
        val head = HexUtil.hexStrToBytes("4D534B4A00010200030305FF")!!
        // The reply is the header followed by its CCITT CRC over all header bytes, encoded by
        // HexUtil.
        val resend = head + HexUtil.hexStrToBytes(HexUtil.encodeHexStr(CrcUtil.CCITT(head, 0, head.size), 2))!!
        // Synchronized, because the MQTT callback adds entries on the client's thread while the
        // test reads the list on the main thread.
        val requests = Collections.synchronizedList(ArrayList<String>())
        // A raw client plays the lock's part: it takes requests on "mskj" plus the device number
        // and replies on the bare device number.
        val device = MqttAsyncClient(broker.uri, "resending-lock", MemoryPersistence())
        device.setCallback(object : MqttCallback {
            override fun connectionLost(cause: Throwable?) {}
            override fun deliveryComplete(token: IMqttDeliveryToken?) {}
            override fun messageArrived(topic: String, message: MqttMessage) {
                requests += String(message.payload)
                // Only the first two requests get the resend reply, so the app receives it twice.
                if (requests.size <= 2) device.publish(deviceNo, HexUtil.encodeHexStr(resend)!!.toByteArray(), 0, false)
            }
        })
        // Connection and subscription finish before the console opens, so the first command is not
        // missed.
        device.connect().waitForCompletion(10_000)
        device.subscribe("mskj$deviceNo", 0).waitForCompletion(10_000)
        try {
            val console = openConsole("武林广场地下停车场", AdminParkItemActivity::class.java)
            command(manage(console, "B01").findViewById(R.id.recycler_control), "升锁")
            waitFor { requests.size == 2 }
            // The resent request must match the original byte for byte.
            assertEquals(requests[0], requests[1])
            // the second 0305 answers the resend, which is not sent a third time
            val end = System.currentTimeMillis() + 1_000
            waitFor { System.currentTimeMillis() > end }
            assertEquals(2, requests.size)
        } finally {
            // The client is disconnected even on failure, before tearDown stops the broker.
            device.disconnect().waitForCompletion(10_000)
        }
    }
}
