/*
 * Tests the navigation screens under Robolectric: NavActivity driving to a park, NavDetailActivity
 * driving to a single space and then offering to use it, and the camera position of every map
 * screen. Routes are read and ended through AmapNaviPage's showing and arrive, and the main
 * looper's clock is advanced by hand with pass for timed steps. setUp grants location and
 * phone-state permissions and turns Bluetooth on. Each test logs a user in through TestHost.login,
 * opens a screen from a tab or a hand-built intent, and builds each started activity through
 * started. After each test every activity is finished and the route page is exited, so the next
 * test begins with no route showing.
 */
package city.foxshare.venus.ui.page.nav

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import city.foxshare.venus.R
import city.foxshare.venus.TestHost
import city.foxshare.venus.model.entity.Event
import city.foxshare.venus.model.entity.OrderInfo
import city.foxshare.venus.model.entity.UserInfo
import city.foxshare.venus.model.logic.EventBusManager
import city.foxshare.venus.model.logic.UserManager
import city.foxshare.venus.model.repository.DataRepository
import city.foxshare.venus.ui.page.MainActivity
import city.foxshare.venus.ui.page.admin.AdminGatherActivity
import city.foxshare.venus.ui.page.admin.AdminLocActivity
import city.foxshare.venus.ui.page.home.activity.PublishLocActivity
import city.foxshare.venus.ui.page.login.BindPhoneActivity
import city.foxshare.venus.ui.page.near.NearFragment
import city.foxshare.venus.ui.page.order.OrderFragment
import com.amap.api.maps.AMap
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.MapView
import com.amap.api.maps.model.LatLng
import com.amap.api.navi.AmapNaviPage
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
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
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import kotlin.math.roundToInt
import city.foxshare.venus.TestHost.call
import city.foxshare.venus.TestHost.login

/** Driving to a park (NavActivity) and to a space (NavDetailActivity), and the map screens under the runner. */
@RunWith(RobolectricTestRunner::class)
class NavTest {
    /**
     * Reads TestHost.server once before the class's tests, so its first-access setup precedes any
     * setUp.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun host() {
            TestHost.server
        }
    }

    /**
     * Exits the route page as well as the activities, because a route left showing would satisfy
     * the next test's AmapNaviPage.showing() checks too early.
     */
    @After
    fun finishAllActivities() {
        TestHost.finishAll()
        AmapNaviPage.getInstance().exitRouteActivity()
    }

    @Before
    fun setUp() {
        // Granting location and phone-state permissions up front lets the map screens locate the
        // device without a permission prompt.
        TestHost.startProviders()
        UserManager.clear()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE
        )
        // the device's Bluetooth is on (the space screen waits for it before loading the space)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
    }

    /**
     * tab is the index of the bottom-navigation item to select; idling after the selection lets
     * its fragment attach.
     */
    private fun main(tab: Int): MainActivity {
        val main = TestHost.build(MainActivity::class.java).setup().get()
        val nav = main.findViewById<BottomNavigationView>(R.id.mNavView)
        nav.selectedItemId = nav.menu.getItem(tab).itemId
        TestHost.idle()
        return main
    }

    /**
     * Pops the next recorded intent, asserts its class, and builds and sets up that activity from
     * it, because Robolectric only records started activities.
     */
    private fun <T : Activity> started(cls: Class<T>): T {
        val intent: Intent = TestHost.nextStarted()!!
        assertEquals(cls.name, intent.component!!.className)
        return TestHost.build(cls, intent).setup().get()
    }

    private fun map(activity: Activity): AMap = activity.findViewById<MapView>(R.id.mMapView).map

    /**
     * Advances the main looper's clock by ms and runs every task due by then.
     */
    private fun pass(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Matches within 1e-4 degrees on each axis, about 11 m of latitude.
     */
    private fun near(a: LatLng, lat: Double, lng: Double) =
        Math.abs(a.latitude - lat) < 1e-4 && Math.abs(a.longitude - lng) < 1e-4

    @Test
    fun navigatingFromTheNearTabDrivesToTheParkAndClosesOnArrival() {
        login("13940000201", "50")
        // Index 1 is the Near tab. The wait ends once it shows the park at "武林广场1号", so the nav
        // click has a park to drive to.
        val main = main(1)
        var near: NearFragment? = null
        TestHost.idleUntil {
            near = main.supportFragmentManager.fragments.filterIsInstance<NearFragment>().firstOrNull()
            near?.view?.findViewById<TextView>(R.id.mTvAddress)?.text?.contains("武林广场1号") == true
        }
        near!!.ClickProxy().onNavClick()
        val nav = started(NavActivity::class.java)
        TestHost.idleUntil { AmapNaviPage.showing() != null }
        val route = AmapNaviPage.showing()!!
        // The route ends at the park and starts at the device position 30.2741, 120.1551, which
        // the other tests also expect.
        assertEquals("武林广场地下停车场", route.end.name)
        assertTrue(near(route.end.coordinate, 30.2740, 120.1560))
        assertTrue(near(route.start.coordinate, 30.2741, 120.1551))

        var ended: Event? = null
        // The observer is registered before arrival so the "navEnd" event sent on arrival is
        // caught.
        EventBusManager.observe().observeForever { if (it.tag == "navEnd") ended = it }
        // After arrive the screen must finish, the event's data must be true, and no route page
        // may remain.
        assertTrue(AmapNaviPage.arrive())
        TestHost.idleUntil { nav.isFinishing }
        assertEquals(true, ended!!.data)
        assertNull(AmapNaviPage.showing())
    }

    /** A reservation of space 202 for tomorrow, the route gathered for it, and the Order tab's row of it. */
    private fun orderTabNavigation(id: String): Pair<OrderInfo, NavDetailActivity> {
        // call waits for the repository's reply, and !! fails the test if the order comes back
        // null. The order books space 202 of park 2 for the next day, 08:00 to 09:00.
        val order = call<OrderInfo> {
            DataRepository().orderCreate(
                mapOf("foxUserId" to id, "foxParkId" to "2", "foxParkItemId" to "202", "orderType" to "1", "carLicense" to "浙A9K201",
                    "startDayNum" to "1", "startPeriod" to "08:00", "endDayNum" to "1", "endPeriod" to "09:00"), it
            )
        }!!
        // Index 2 is the Order tab; the wait only needs its fragment's view to exist.
        val main = main(2)
        var orders: OrderFragment? = null
        TestHost.idleUntil {
            orders = main.supportFragmentManager.fragments.filterIsInstance<OrderFragment>().firstOrNull()
            orders?.view != null
        }
        val list = recycler(orders!!.requireView())!!
        lateinit var row: View
        // The list is measured and laid out by hand at 1080×4000 on every poll, so new rows become
        // children. The row is the one whose mTvNo equals the created order's number.
        TestHost.idleUntil {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 4000)
            (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.mTvNo).text == order.orderNum }?.also { row = it } != null
        }
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1)) // past the double-tap guard
        row.findViewById<View>(R.id.mBtnNav).performClick()
        TestHost.idle()
        // Returns the order for cleanup together with the built detail screen.
        return order to started(NavDetailActivity::class.java)
    }

    /**
     * Returns the first RecyclerView in a depth-first search, or null if there is none.
     */
    private fun recycler(v: View): RecyclerView? = when (v) {
        is RecyclerView -> v
        is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { recycler(v.getChildAt(it)) }
        else -> null
    }

    @Test
    fun theOrderTabNavigatesToTheSpaceAlongItsRouteThenOffersToUseIt() {
        val id = login("13940000202", "50")
        // Three route points are stored for space 202. The last one is where navigation must end,
        // as the end-coordinate check confirms.
        val route = listOf(LatLng(30.27380, 120.15540), LatLng(30.27395, 120.15580), LatLng(30.27410, 120.15610))
        route.forEach { TestHost.server.addRoutePoint(202, it.latitude, it.longitude) }
        val (order, detail) = orderTabNavigation(id)
        try {
            TestHost.idleUntil { AmapNaviPage.showing() != null }
            assertEquals("武林广场地下停车场B02", AmapNaviPage.showing()!!.end.name)
            assertTrue(near(AmapNaviPage.showing()!!.end.coordinate, 30.27410, 120.15610))
            assertEquals("武林广场地下停车场B02车位路线导航", detail.findViewById<TextView>(R.id.mTvTitle).text.toString())

            // on arrival the car replays the route, a quarter of a second per metre of its legs
            val seconds = route.zipWithNext().sumOf { (a, b) -> AMapUtils.calculateLineDistance(a, b) / 4.0 }.roundToInt()
            assertTrue(AmapNaviPage.arrive())
            // Once the route page closes, the detail map must show at least two markers before the
            // replay clock starts.
            TestHost.idleUntil { AmapNaviPage.showing() == null && map(detail).mapScreenMarkers.size >= 2 }
            Thread.sleep(50) // the restart's 10 ms timer runs on its own thread
            pass(50)
            val panel = detail.findViewById<View>(R.id.mLayoutParkItem)
            // The panel must still be hidden one second before the computed time and visible half
            // a second after it. That window absorbs the rounding of seconds.
            pass(seconds * 1000L - 1000)
            assertEquals(View.GONE, panel.visibility)
            pass(1500)
            assertEquals(View.VISIBLE, panel.visibility)

            // "use" hands the order to the lock helper, which asks the user to confirm
            detail.findViewById<View>(R.id.mBtnUse).performClick()
            TestHost.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
            // The dialog's text is checked through TestHost.dump for "预约" only, not for its full
            // wording.
            assertTrue(TestHost.dump(ShadowDialog.getLatestDialog().window!!.decorView).contains("预约"))
        } finally {
            // The order is cancelled in finally, so space 202 is released even when an assertion
            // fails.
            call<Any> { DataRepository().orderCancel(mapOf("foxUserId" to id, "orderId" to order.id.toString()), it) }
        }
    }

    @Test
    fun usingASpaceNeedsABoundPhone() {
        // The stored copy of the user has phone set to null. Using a space then has to start
        // BindPhoneActivity instead of asking to confirm.
        val id = TestHost.server.addUser("13940000203", "50")
        UserManager.saveUser(call<UserInfo> { DataRepository().userInfo(mapOf("foxUserId" to id), it) }!!.copy(phone = null))
        // The detail screen is opened straight from an intent for space 101 of park 1, skipping
        // the order tab.
        val detail = TestHost.build(NavDetailActivity::class.java, Intent(RuntimeEnvironment.getApplication(), NavDetailActivity::class.java)
            .putExtra("from", "Park").putExtra("cityCode", "330100").putExtra("parkId", "1").putExtra("parkItemId", "101")).setup().get()
        TestHost.idleUntil { AmapNaviPage.showing() != null }
        assertTrue(AmapNaviPage.arrive())
        TestHost.idleUntil { detail.findViewById<View>(R.id.mLayoutParkItem).visibility == View.VISIBLE }
        detail.findViewById<View>(R.id.mBtnUse).performClick()
        assertEquals(BindPhoneActivity::class.java.name, TestHost.nextStarted()!!.component!!.className)
    }

    @Test
    fun withBluetoothOffTheSpaceLoadsOnceBluetoothIsOn() {
        login("13940000205", "50")
        val adapter = BluetoothAdapter.getDefaultAdapter()
        // With Bluetooth off, one second on the clock must pass without the route page opening.
        shadowOf(adapter).setEnabled(false)
        TestHost.build(NavDetailActivity::class.java, Intent(RuntimeEnvironment.getApplication(), NavDetailActivity::class.java)
            .putExtra("from", "Park").putExtra("cityCode", "330100").putExtra("parkId", "1").putExtra("parkItemId", "101")).setup()
        pass(1000)
        assertNull(AmapNaviPage.showing())
        // the screen switched Bluetooth on, or (Android 13 and later) asked the user to
        assertTrue(adapter.isEnabled || TestHost.nextStarted()?.action == BluetoothAdapter.ACTION_REQUEST_ENABLE)
        // the device reports Bluetooth on
        shadowOf(adapter).setEnabled(true)
        // Only the STATE_ON broadcast lets the screen go on; a route to space A01 then appears.
        RuntimeEnvironment.getApplication().sendBroadcast(
            Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON)
        )
        TestHost.idleUntil { AmapNaviPage.showing() != null }
        assertEquals("西湖文化广场停车场A01", AmapNaviPage.showing()!!.end.name)
    }

    @Test
    fun everyMapScreenOpensOnTheDevicePosition() {
        login("13940000204", "50")
        val app = RuntimeEnvironment.getApplication()
        // Five map screens are built from hand-made intents, and each must centre its camera on
        // the device position 30.2741, 120.1551.
        val screens = listOf(
            Intent(app, NavActivity::class.java).putExtra("name", "西湖文化广场停车场").putExtra("latitude", 30.2705).putExtra("longitude", 120.1505),
            Intent(app, NavDetailActivity::class.java).putExtra("from", "Park").putExtra("cityCode", "330100")
                .putExtra("parkId", "1").putExtra("parkItemId", "101"),
            Intent(app, AdminLocActivity::class.java).putExtra("title", "A01").putExtra("id", "101").putExtra("type", 1).putExtra("cityCode", "330100"),
            Intent(app, AdminGatherActivity::class.java).putExtra("title", "A01").putExtra("parkId", "1").putExtra("parkItemId", "101")
                .putExtra("cityCode", "330100"),
            Intent(app, PublishLocActivity::class.java),
        )
        for (intent in screens) {
            // The cast is unchecked, but every intent in the list targets an Activity.
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(intent.component!!.className) as Class<Activity>
            val screen = TestHost.build(cls, intent).setup().get()
            TestHost.idleUntil { near(map(screen).cameraPosition.target, 30.2741, 120.1551) }
            // Each screen is closed, along with any route page, before the next one is built, so
            // one screen's map cannot answer for another's.
            TestHost.finishAll()
            AmapNaviPage.getInstance().exitRouteActivity()
        }
    }
}
