/*
 * Opens each screen reachable from Home, either through HomeFragment's ClickHandler or by tapping
 * a list row, and follows it with started, which takes the intent the last action launched and
 * builds that activity. Lists are found by searching the view tree for the first RecyclerView and
 * waiting until it has items, and rows are picked by their dumped text. startHome waits for
 * home.parkList to fill, so later taps see loaded data. Some tests log in first, either as seeded
 * user 10001 fetched directly or as a new user through TestHost.login.
 */
package city.foxshare.venus.ui.page.home.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import city.foxshare.venus.R
import city.foxshare.venus.TestHost
import city.foxshare.venus.http.OnDataCallback
import city.foxshare.venus.model.entity.UserInfo
import city.foxshare.venus.model.logic.UserManager
import city.foxshare.venus.model.repository.DataRepository
import city.foxshare.venus.ui.page.MainActivity
import city.foxshare.venus.ui.page.home.HomeFragment
import city.foxshare.venus.ui.page.nav.NavActivity
import city.foxshare.venus.ui.page.near.activity.ReserveActivity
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
import city.foxshare.venus.TestHost.holder

/** The screens the Home tab opens: city picker, more parks, park detail, destination search, messages. */
@RunWith(RobolectricTestRunner::class)
class HomeScreensTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun host() {
            // Touching the server once per class brings it up before the tests run.
            TestHost.server
        }
    }

    private lateinit var main: MainActivity
    private lateinit var home: HomeFragment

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

    /** MainActivity on the Home tab, its nearby parks loaded. */
    private fun startHome() {
        main = TestHost.build(MainActivity::class.java).setup().get()
        home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first()
        // A nonempty parkList does not mean its rows are bound yet, so the looper is idled once
        // more.
        TestHost.idleUntil { home.parkList.isNotEmpty() }
        TestHost.idle()
    }

    private fun login() {
        var user: UserInfo? = null
        // Fetches seeded user 10001 asynchronously. onFail leaves user null, so idleUntil keeps
        // waiting.
        DataRepository().userInfo(mapOf("foxUserId" to "10001"), object : OnDataCallback<UserInfo> {
            override fun onSuccess(data: UserInfo?, msg: String?) {
                user = data
            }

            override fun onFail(code: Int, msg: String) {}
        })
        TestHost.idleUntil { user != null }
        // Saving the fetched user makes the app treat the test as logged in.
        UserManager.saveUser(user!!)
    }

    /** Builds the activity the last action started, after checking its class. */
    private fun <T : Activity> started(cls: Class<T>): T {
        val intent: Intent = TestHost.nextStarted()!!
        assertEquals(cls.name, intent.component!!.className)
        return TestHost.build(cls, intent).setup().get()
    }

    /**
     * Depth-first search for the first RecyclerView. A child subtree without one throws from
     * first() or from the ViewGroup cast, and runCatching turns that into null so the search moves
     * on; if no child has one, the top call throws.
     */
    private fun recycler(root: View): RecyclerView =
        if (root is RecyclerView) root
        else (0 until (root as ViewGroup).childCount).asSequence()
            .mapNotNull { runCatching { recycler(root.getChildAt(it)) }.getOrNull() }.first()

    /**
     * Returns the list only once its adapter reports items and queued work has run.
     */
    private fun loaded(activity: Activity): RecyclerView {
        val list = recycler(activity.window.decorView)
        TestHost.idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        TestHost.idle()
        return list
    }

    private fun click(list: RecyclerView, position: Int) {
        holder(list, position).performClick()
        TestHost.idle()
    }

    /** The position of the first item whose texts hold [text], or -1. */
    private fun find(list: RecyclerView, text: String): Int =
        (0 until list.adapter!!.itemCount).firstOrNull { TestHost.dump(holder(list, it)).contains(text) } ?: -1

    @Test
    fun pickingACityReloadsHomeForIt() {
        startHome()
        home.ClickHandler().openCityPicker()
        val picker = started(CityPickerActivity::class.java)
        val cities = loaded(picker)
        // Tapping a city must finish the picker and reload Home for it, so a park of that city
        // shows up.
        click(cities, find(cities, "上海市"))
        assertTrue(picker.isFinishing)
        TestHost.idleUntil { home.parkList.any { it.foxPark.name == "人民广场停车场" } }
        assertEquals("上海市", home.requireView().findViewById<TextView>(R.id.mTvCity).text.toString())
    }

    @Test
    fun moreParksListsTheNearbyParksAndOpensOne() {
        startHome()
        home.ClickHandler().openParkMore()
        val more = started(ParkMoreActivity::class.java)
        val parks = loaded(more)
        // The more-parks list may hold more parks than Home's list, but not fewer.
        assertTrue(parks.adapter!!.itemCount >= home.parkList.size)
        click(parks, find(parks, "武林广场地下停车场"))
        val park = started(ParkActivity::class.java)
        assertEquals("武林广场地下停车场", park.findViewById<TextView>(R.id.mTvTitle).text.toString())
    }

    @Test
    fun parkDetailShowsDistanceSpacesAndRulesThenReservesAndNavigates() {
        login()
        startHome()
        val nearby = home.requireView().findViewById<RecyclerView>(R.id.recycler)
        click(nearby, find(nearby, "西湖文化广场停车场"))
        val park = started(ParkActivity::class.java)
        val spaces = loaded(park)
        // Waits until some space row shows the reserve label, which can arrive after the list
        // itself.
        TestHost.idleUntil { find(spaces, "预约") >= 0 }
        // The address must start with a distance, like "1.5km | ".
        assertTrue(Regex("^\\d+(\\.\\d+)?k?m \\| ").containsMatchIn(park.findViewById<TextView>(R.id.mTvAddress).text))
        assertTrue(park.findViewById<TextView>(R.id.mTvCount).text.contains("剩余车位"))
        TestHost.idleUntil { park.findViewById<TextView>(R.id.tv_rule).text.isNotBlank() }

        val reservable = find(spaces, "预约")
        holder(spaces, reservable).findViewById<View>(R.id.mBtnOperate).performClick()
        started(ReserveActivity::class.java)
        park.findViewById<View>(R.id.mBtnNav).performClick()
        // Only the intent's class is checked; NavActivity is not built.
        assertEquals(NavActivity::class.java.name, TestHost.nextStarted()!!.component!!.className)
    }

    @Test
    fun aPickedDestinationIsKeptInTheHistoryAndOpensTheNearTab() {
        startHome()
        home.ClickHandler().openSearchDestination()
        val search = started(SearchDestinationActivity::class.java)
        search.findViewById<SearchView>(R.id.mSearchView).setQuery("武林", false)
        val tips = loaded(search)
        click(tips, find(tips, "武林广场"))
        assertTrue(search.isFinishing)
        assertTrue(UserManager.getHistory()!!.contains("武林广场"))
        // Picking a tip must finish the search, save the name in the history and switch
        // MainActivity's pager to index 1.
        assertEquals(1, main.findViewById<ViewPager2>(R.id.mViewPager).currentItem)
    }

    @Test
    fun aLoggedInUserSeesMessageTypesAndTheirMessages() {
        login()
        startHome()
        home.ClickHandler().openMsgClassify()
        val types = loaded(started(MsgClassifyActivity::class.java))
        click(types, find(types, "系统消息"))
        val messages = loaded(started(MsgListActivity::class.java))
        assertTrue(TestHost.dump(messages).contains("欢迎使用青橙出行"))
    }

    @Test
    fun clearingUnreadReadsEveryTypeAndTheListShowsTheNewCounts() {
        TestHost.login("13910002201", "0")
        startHome()
        home.ClickHandler().openMsgClassify()
        val classify = started(MsgClassifyActivity::class.java)
        val types = loaded(classify)
        // The lambda looks the row up again on every call, so each check reads the current holder
        // after clearing.
        val count = { holder(types, find(types, "系统消息")).findViewById<View>(R.id.mTvCount).visibility }
        assertEquals(View.VISIBLE, count())
        val clear = classify.findViewById<View>(R.id.mTxtBtn)
        TestHost.idleUntil { clear.visibility == View.VISIBLE }
        clear.performClick() // 清除未读
        // The clear button hides once done, and the count must then become INVISIBLE rather than
        // GONE.
        TestHost.idleUntil { clear.visibility == View.GONE }
        TestHost.idleUntil { count() == View.INVISIBLE }
    }
}
