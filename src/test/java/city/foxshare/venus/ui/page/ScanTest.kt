/*
 * Drives ScanActivity under Robolectric by handing decoded codes to its camera view, then checks
 * where each code goes: an order screen started from Home, an event posted on EventBusManager for
 * the caller, a toast, or nothing at all. The scan helper builds a scanner with a given "type"
 * extra and records bus events only while the result is handled. It also requires that the scanner
 * finishes afterwards. The host server is touched once per class, and before each test the login
 * is cleared and the location, phone-state and camera permissions are granted.
 */
package city.foxshare.venus.ui.page

import android.Manifest
import android.content.Intent
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.Observer
import city.foxshare.venus.R
import city.foxshare.venus.TestHost
import city.foxshare.venus.model.entity.Event
import city.foxshare.venus.model.logic.EventBusManager
import city.foxshare.venus.model.logic.UserManager
import city.foxshare.venus.ui.page.home.HomeFragment
import city.foxshare.venus.ui.page.home.activity.ParkOrderInfoActivity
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
import org.robolectric.shadows.ShadowToast
import city.foxshare.venus.TestHost.login

/** Home -> scan: the camera's code is routed by its kind, to the Home tab's screens or back to the caller. */
@RunWith(RobolectricTestRunner::class)
class ScanTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun host() {
            // Only the side effect of reading TestHost.server matters here; the value is
            // discarded.
            TestHost.server
        }
    }

    /**
     * Events posted while one scan is handled; the list is cleared again for every scan.
     */
    private val events = mutableListOf<Event>()
    /**
     * A single Observer instance, so the same object can be removed in scan() and again in
     * tearDown().
     */
    private val recorder = Observer<Event> { events += it }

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
        // Removing the observer again covers the case where an assertion in scan() failed before
        // it could unregister.
        EventBusManager.observe().removeObserver(recorder)
        TestHost.finishAll()
    }

    /**
     * The "type" extra selects how a code is routed, e.g. "scanPark" for parking codes or
     * "scanBinding" for an admin binding.
     */
    private fun scanner(type: String): ScanActivity =
        TestHost.build(ScanActivity::class.java, Intent(RuntimeEnvironment.getApplication(), ScanActivity::class.java).putExtra("type", type)).setup().get()

    /** The events the scanner posts for this code, or null when it posts none. */
    private fun scan(type: String, code: String): Event? {
        // The scanner is built before the recorder is registered, so anything posted during its
        // setup is not recorded. The list is cleared after registering, because if the bus already
        // holds a latest value, observeForever hands it over at once.
        val scanner = scanner(type)
        EventBusManager.observe().observeForever(recorder)
        events.clear()
        assertTrue(RemoteView.deliverResult(code))
        TestHost.idle()
        EventBusManager.observe().removeObserver(recorder)
        assertTrue(scanner.isFinishing)
        // singleOrNull gives null both when nothing was posted and when more than one event was,
        // so a double post also fails the equality checks.
        return events.singleOrNull()
    }

    @Test
    fun homeScanOpensTheScannerWithItsTorchAndARoadsideCodeOpensItsOrder() {
        login("13920000001", "10")
        val main = TestHost.build(MainActivity::class.java).setup().get()
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first()
        // Calls the scan button's handler directly instead of tapping the view.
        home.ClickHandler().onScanClick()
        val started = TestHost.nextStarted()!!
        assertEquals(ScanActivity::class.java.name, started.component!!.className)
        // The scanner is built from the intent that Home started, so it gets the same extras.
        val scanner = TestHost.build(ScanActivity::class.java, started).setup().get()

        val torch = scanner.findViewById<ImageView>(R.id.mBtnLight)
        // The camera view is the container's first child, and its lightStatus reflects the torch.
        val camera = scanner.findViewById<FrameLayout>(R.id.mLayoutContainer).getChildAt(0) as RemoteView
        torch.performClick()
        assertTrue(camera.lightStatus)
        // Each click toggles both the torch and the button icon, checked by resource id:
        // flashlight_on, then flashlight_off.
        assertEquals(R.mipmap.flashlight_on, shadowOf(torch.drawable).createdFromResId)
        torch.performClick()
        assertTrue(!camera.lightStatus)
        assertEquals(R.mipmap.flashlight_off, shadowOf(torch.drawable).createdFromResId)

        // A roadside device code scanned from Home opens ParkOrderInfoActivity directly, passing
        // the code's deviceNo query value as an extra.
        assertTrue(RemoteView.deliverResult("https://parking.example/side-api/scan?deviceNo=860000000302"))
        TestHost.idle()
        assertTrue(scanner.isFinishing)
        val order = TestHost.nextStarted()!!
        assertEquals(ParkOrderInfoActivity::class.java.name, order.component!!.className)
        assertEquals("860000000302", order.getStringExtra("deviceNo"))
    }

    @Test
    fun eachParkingCodeIsRoutedByItsKind() {
        // The JSON travels as the param query value, and the expected event carries the very same
        // string.
        val param = """{"parkId":"2","cityCode":"330100"}"""
        // "prepay" holds "pay": it must still go to the plate path
        assertEquals(Event("scanGateByNum", param), scan("scanPark", "https://parking.example/gate-api/prepay?param=$param"))
        // Each kind of code is recognised by its path, and one query value becomes the event data,
        // e.g. deviceid=G10000000002 gives Event("scanGate", "G10000000002").
        assertEquals(Event("scanGate", "G10000000002"), scan("scanPark", "https://parking.example/gate-api/pay?deviceid=G10000000002"))
        assertEquals(Event("scanOrder", "860000000302"), scan("scanPark", "https://parking.example/side-api/scan?deviceNo=860000000302"))
        assertEquals(Event("scanMonthPay", "SY001"), scan("scanPark", "https://parking.example/monthlyRentPay?orderNum=SY001"))
        // A code matching none of the kinds above is posted under the scanner's own type. Its data
        // is a JSON object holding every query parameter, compared here after parsing with Gson.
        val space = scan("scanPark", "https://parking.example/app-api/parkItem?deviceNo=860000000303&from=qr")!!
        assertEquals("scanPark", space.tag)
        assertEquals(mapOf("deviceNo" to "860000000303", "from" to "qr"),
            com.google.gson.Gson().fromJson(space.data.toString(), Map::class.java))
    }

    @Test
    fun aNoPlateGateCodeOrAnUnknownCodeOnlyTellsTheUser() {
        // A no-plate gate code posts no event and only shows a toast.
        assertEquals(null, scan("scanPark", "https://parking.example/gate-api/nocarLicense?deviceid=G10000000001"))
        assertEquals("请使用微信扫码进场！", ShadowToast.getTextOfLatestToast())
        // Text that matches no rule is echoed in the toast after the mismatch message.
        assertEquals(null, scan("scanPark", "hello"))
        assertEquals("二维码规则不符:hello", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anAdminScanGoesBackToItsCallerAsItsOwnEvent() {
        // With the "scanBinding" type, the code's deviceNo goes back as an event tagged with that
        // type rather than through the park routing.
        assertEquals(Event("scanBinding", "860000000101"), scan("scanBinding", "https://parking.example/bind?deviceNo=860000000101"))
    }
}
