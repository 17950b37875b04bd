/*
 * Checks the Home tab against the test server's data by building MainActivity and reading
 * HomeFragment's views once the asynchronous loads arrive. Before each test, setUp clears the
 * saved user and grants the location and phone permissions; afterwards every activity is finished.
 * The first test runs logged out. The second logs a user in and creates an unpaid order before
 * MainActivity starts, so the order panel has something to show.
 */
package city.foxshare.venus.ui.page.home

import android.Manifest
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import city.foxshare.venus.R
import city.foxshare.venus.TestHost
import city.foxshare.venus.TestHost.login
import city.foxshare.venus.model.entity.BannerInfo
import city.foxshare.venus.model.logic.UserManager
import city.foxshare.venus.ui.page.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The Home tab: nearby parks with their distance from the located position, the banner, the city, the order panel. */
@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun host() {
            // Touching the server once per class brings it up before the tests run.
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

    @Test
    fun homeShowsTheCityTheBannerAndNearbyParksWithTheirDistance() {
        val main = TestHost.build(MainActivity::class.java).setup().get()
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first()
        val view = home.requireView()
        val recycler = view.findViewById<RecyclerView>(R.id.recycler)
        // Nothing below is checked until the nearby list has at least one item.
        TestHost.idleUntil { (recycler.adapter?.itemCount ?: 0) > 0 }

        assertEquals("杭州市", view.findViewById<TextView>(R.id.mTvCity).text.toString())
        val texts = TestHost.dump(recycler)
        assertTrue(texts, texts.contains("西湖文化广场停车场"))
        // The distance prefix is a number with optional decimals, then m or km, then " | ", as in
        // "850m | " or "1.2km | ".
        assertTrue(texts, Regex("\\d+(\\.\\d+)?k?m \\| ").containsMatchIn(texts))

        val banner = view.findViewById<Banner<*, *>>(R.id.mBanner)
        // The banner loads on its own, so its first item is polled through the adapter until its
        // url has the portal prefix. A missing adapter or item keeps the loop waiting.
        TestHost.idleUntil { ((banner.adapter as BannerAdapter<*, *>?)?.getData(0) as BannerInfo?)?.url?.startsWith("https://portal.example/") == true }
    }

    @Test
    fun anUnpaidOrderShowsOnHomeAndItsPayButtonOpensTheOrderTab() {
        val userId = login("13910000701", "50")
        // The order must exist before MainActivity is built, so that Home's first load finds it.
        TestHost.orderToPay(userId)
        val main = TestHost.build(MainActivity::class.java).setup().get()
        val view = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first().requireView()
        val pay = view.findViewById<TextView>(R.id.mBtnPay)
        TestHost.idleUntil { pay.text.toString() == "去支付" && view.findViewById<View>(R.id.mLayoutOrder).visibility == View.VISIBLE }
        assertEquals("您有一笔订单未支付", view.findViewById<TextView>(R.id.mTvDesc).text.toString())
        pay.performClick()
        TestHost.idle()
        val nav = main.findViewById<BottomNavigationView>(R.id.mNavView)
        // The pay button must switch the bottom navigation to its third item, index 2.
        assertEquals(nav.menu.getItem(2).itemId, nav.selectedItemId)
    }
}
