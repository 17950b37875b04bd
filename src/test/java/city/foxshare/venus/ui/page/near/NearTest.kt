/*
 * Tests the Near tab under Robolectric: the map centred on the device, the panel showing the park
 * nearest the map centre, and the screens the panel opens. Location permissions are granted in
 * setUp, and a user is logged in through TestHost.login. The single large test follows the camera
 * through a pan, zoom buttons, re-locating and a destination search in another city, then checks
 * the extras of the started intents. The second test moves the device by changing
 * AMapLocationClient's location system properties and restores them afterwards. Map animations run
 * only when pass advances the main looper's clock.
 */
package city.foxshare.venus.ui.page.near

import android.Manifest
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import city.foxshare.venus.R
import city.foxshare.venus.TestHost
import city.foxshare.venus.model.entity.ParkInfo
import city.foxshare.venus.model.logic.UserManager
import city.foxshare.venus.ui.page.MainActivity
import city.foxshare.venus.ui.page.home.activity.ParkActivity
import city.foxshare.venus.ui.page.home.activity.SearchDestinationActivity
import city.foxshare.venus.ui.page.nav.NavActivity
import city.foxshare.venus.ui.page.near.activity.ReserveActivity
import com.amap.api.location.AMapLocationClient
import com.amap.api.maps.AMap
import com.amap.api.maps.MapView
import com.amap.api.maps.model.LatLng
import com.google.android.material.bottomnavigation.BottomNavigationView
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
import java.time.Duration
import city.foxshare.venus.TestHost.login

/** The Near tab: nearby parks on the map around the device's position, and the screens it opens. */
@RunWith(RobolectricTestRunner::class)
class NearTest {
    /**
     * Reads TestHost.server once per class, before any test, so its first-access setup precedes
     * setUp.
     */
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
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE
        )
    }

    /**
     * Index 1 selects the Near tab; the wait ends once the fragment exists and has a view.
     */
    private fun openNearTab(): NearFragment {
        val main = TestHost.build(MainActivity::class.java).setup().get()
        val nav = main.findViewById<BottomNavigationView>(R.id.mNavView)
        nav.selectedItemId = nav.menu.getItem(1).itemId
        var fragment: NearFragment? = null
        TestHost.idleUntil {
            fragment = main.supportFragmentManager.fragments.filterIsInstance<NearFragment>().firstOrNull()
            fragment?.view != null
        }
        return fragment!!
    }

    /** Runs the main looper's clock on, for the map's animations. */
    private fun pass(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Returns the text of the TextView with id as a String; it throws if the view or that id is
     * missing.
     */
    private fun text(f: NearFragment, id: Int) = f.requireView().findViewById<TextView>(id).text.toString()

    private fun map(f: NearFragment): AMap = f.requireView().findViewById<MapView>(R.id.mMapView).map

    /** Drags the map so that [to] comes to the centre, as a finger would. */
    private fun pan(f: NearFragment, to: LatLng) {
        val view = f.requireView().findViewById<MapView>(R.id.mMapView)
        // from is the screen point of the target and centre is the screen point of the current
        // camera target. Dragging from the first to the second brings the target to the centre.
        val from = map(f).projection.toScreenLocation(to)
        val centre = map(f).projection.toScreenLocation(map(f).cameraPosition.target)
        // Every event uses the same down and event time t, so the gesture carries no timing of its
        // own.
        val t = SystemClock.uptimeMillis()
        fun touch(action: Int, x: Float, y: Float) =
            MotionEvent.obtain(t, t, action, x, y, 0).also { view.dispatchTouchEvent(it) }.recycle()
        touch(MotionEvent.ACTION_DOWN, from.x.toFloat(), from.y.toFloat())
        // The drag goes through the midpoint, so the map receives two moves before the finger
        // lifts.
        touch(MotionEvent.ACTION_MOVE, (from.x + centre.x) / 2f, (from.y + centre.y) / 2f)
        touch(MotionEvent.ACTION_MOVE, centre.x.toFloat(), centre.y.toFloat())
        touch(MotionEvent.ACTION_UP, centre.x.toFloat(), centre.y.toFloat())
    }

    /**
     * Matches within 1e-3 degrees on each axis, about 111 m of latitude, ten times looser than the
     * checks in NavTest.
     */
    private fun near(a: LatLng, lat: Double, lng: Double) =
        Math.abs(a.latitude - lat) < 1e-3 && Math.abs(a.longitude - lng) < 1e-3

    @Test
    fun theNearTabShowsTheNearestParkFollowsTheMapAndOpensItsScreens() {
        login("13940000001", "50")
        val near = openNearTab()
        // the fix: the map on the device's position, the nearest park in the panel, a marker per park
        TestHost.idleUntil { text(near, R.id.mTvAddress).contains("武林广场1号") }
        // The address must start with a whole-metre distance and " | ", for example "120m | ".
        assertTrue(Regex("^\\d+m \\| ").containsMatchIn(text(near, R.id.mTvAddress)))
        assertTrue(near(map(near).cameraPosition.target, 30.2741, 120.1551))
        // At least four markers must be shown, one per park the server returns here.
        assertTrue(map(near).mapScreenMarkers.size >= 4)
        assertEquals(View.VISIBLE, near.requireView().findViewById<View>(R.id.mLayoutPark).visibility)

        // a pan within the city picks the park nearest the new centre
        pan(near, LatLng(30.2705, 120.1505))
        TestHost.idleUntil { text(near, R.id.mTvAddress).contains("西湖文化广场") }

        val click = near.ClickProxy()
        // Zoom steps one level from 15 to 16 and back. Each 400 ms pass lets the camera animation
        // finish before the zoom is read.
        click.onZoomInClick()
        pass(400)
        assertEquals(16f, map(near).cameraPosition.zoom)
        click.onZoomOutClick()
        pass(400)
        assertEquals(15f, map(near).cameraPosition.zoom)
        click.onLocateClick()
        TestHost.idleUntil { near(map(near).cameraPosition.target, 30.2741, 120.1551) && text(near, R.id.mTvAddress).contains("武林广场1号") }

        // a destination in another city: back with "search", the map moves there and its parks load
        click.onSearchClick()
        val intent = TestHost.nextStarted()!!
        assertEquals(SearchDestinationActivity::class.java.name, intent.component!!.className)
        val search = TestHost.build(SearchDestinationActivity::class.java, intent).setup().get()
        // Passing false to setQuery only fills in the text without submitting it, and the tips
        // still load from that text alone.
        search.findViewById<SearchView>(R.id.mSearchView).setQuery("人民广场", false)
        val tips = findRecycler(search.window.decorView)!!
        TestHost.idleUntil { (tips.adapter?.itemCount ?: 0) > 0 }
        // The tip list is measured and laid out by hand so a holder exists at position 0 to click.
        tips.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        tips.layout(0, 0, 1080, 1920)
        tips.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        TestHost.idleUntil { text(near, R.id.mTvAddress).contains("人民大道") }
        // The selected tip moves the map to Shanghai and loads that city's parks, shown by "人民大道"
        // in the panel.
        assertTrue(near(map(near).cameraPosition.target, 31.2306, 121.4740))

        // the selected park's screens
        click.onParkClick()
        // The park screen receives the park as a parcelable "info" extra plus the city name; the
        // reserve and nav intents carry the same city and the park's own position.
        val park = TestHost.nextStarted()!!
        assertEquals(ParkActivity::class.java.name, park.component!!.className)
        assertEquals("人民广场停车场", park.getParcelableExtra<ParkInfo>("info")!!.foxPark.name)
        assertEquals("上海市", park.getStringExtra("cityName"))
        click.onReserveClick()
        val reserve = TestHost.nextStarted()!!
        assertEquals(ReserveActivity::class.java.name, reserve.component!!.className)
        assertEquals("上海市", reserve.getStringExtra("city"))
        click.onNavClick()
        val nav = TestHost.nextStarted()!!
        assertEquals(NavActivity::class.java.name, nav.component!!.className)
        assertEquals("人民广场停车场", nav.getStringExtra("name"))
        // The nav latitude 31.2304 is the park's own position, not the 31.2306 the map centred on.
        assertEquals(31.2304, nav.getDoubleExtra("latitude", 0.0), 1e-6)
    }

    /**
     * Returns the first RecyclerView in a depth-first search, or null.
     */
    private fun findRecycler(v: View): RecyclerView? = when (v) {
        is RecyclerView -> v
        is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findRecycler(v.getChildAt(it)) }
        else -> null
    }

    @Test
    fun aCityWithoutParksHidesThePanelAndShowsWhereTheDeviceIs() {
        // These are the location keys this test sets to move the device.
        val keys = listOf(AMapLocationClient.LAT, AMapLocationClient.LNG, AMapLocationClient.CITY, AMapLocationClient.ADDRESS)
        // Previous values are kept; null marks a property that was unset and must be cleared
        // again.
        val saved = keys.map { System.getProperty(it) }
        try {
            // Wenzhou: a city the server knows, with no parks, and no place of the map's data nearby
            System.setProperty(AMapLocationClient.LAT, "27.9943")
            System.setProperty(AMapLocationClient.LNG, "120.6994")
            System.setProperty(AMapLocationClient.CITY, "温州市")
            System.setProperty(AMapLocationClient.ADDRESS, "温州市鹿城区解放南路")
            val near = openNearTab()
            TestHost.idleUntil { text(near, R.id.mTvLoc).contains("解放南路") }
            // the empty park list hides the panel once the server's reply is in
            TestHost.idleUntil { near.requireView().findViewById<View>(R.id.mLayoutPark).visibility == View.GONE }
            // One more second lets late replies and animations settle before the loc label and the
            // markers are checked.
            pass(1000)
            assertEquals(View.VISIBLE, near.requireView().findViewById<View>(R.id.mTvLoc).visibility)
            // all is true on an empty list too, so the check passes with no markers at all as well
            // as with markers at the device position only.
            assertTrue(map(near).mapScreenMarkers.all { near(it.position, 27.9943, 120.6994) })
        } finally {
            // Restores each property, or clears it if it was unset before, so later tests see the
            // default location.
            keys.zip(saved).forEach { (k, v) -> if (v == null) System.clearProperty(k) else System.setProperty(k, v) }
        }
    }
}
