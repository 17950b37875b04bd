/*
 * Starts the app from SplashActivity and checks its two paths. On a first run, a consent dialog
 * appears after the config has arrived, and accepting it leads to MainActivity. On later runs,
 * MainActivity is started at once with no dialog. The test captures the intent the splash started
 * through nextMain and builds MainActivity from it itself. The first-run test then selects every
 * bottom-navigation item in turn and checks that the pager follows.
 */
package city.foxshare.venus.ui.page.login

import android.app.AlertDialog
import android.content.Intent
import androidx.viewpager2.widget.ViewPager2
import city.foxshare.venus.R
import city.foxshare.venus.TestHost
import city.foxshare.venus.model.logic.UserManager
import city.foxshare.venus.ui.page.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The program's start: splash, privacy dialog on the first run, the config, the main screen's tabs. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun host() {
            // The read value is discarded; the class setup is only whatever this read triggers
            // once before the first test.
            TestHost.server
        }
    }

    @After
    fun finishAllActivities() = TestHost.finishAll()

    @Before
    fun setUp() {
        TestHost.startProviders()
        UserManager.clear()
    }

    /**
     * Polls TestHost.nextStarted until some intent appears, then fails unless it targets
     * MainActivity; the activity is not created here, so callers that need it build it from the
     * returned intent.
     */
    private fun nextMain(): Intent {
        var intent: Intent? = null
        TestHost.idleUntil {
            intent = TestHost.nextStarted()
            intent != null
        }
        assertEquals(MainActivity::class.java.name, intent!!.component!!.className)
        return intent!!
    }

    @Test
    fun firstRunAsksForConsentThenShowsTheFourTabs() {
        TestHost.build(SplashActivity::class.java).setup()
        // The ?. keeps the loop polling while no dialog exists yet, and it stops only once the
        // latest dialog is actually showing.
        TestHost.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // the config came from the server before the dialog
        assertEquals("400-000-0001", UserManager.config.complaintPhone)
        // The dialog is an appcompat AlertDialog; the framework's BUTTON_POSITIVE constant is used
        // to fetch its accept button.
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val main = TestHost.build(MainActivity::class.java, nextMain()).setup().get()
        // Accepting the consent clears the first-run flag, so a later start skips the dialog.
        assertFalse(UserManager.getFirst())

        val nav = main.findViewById<BottomNavigationView>(R.id.mNavView)
        val pager = main.findViewById<ViewPager2>(R.id.mViewPager)
        // Titles are read in menu order, so the list compared below also fixes each tab's index.
        val titles = (0 until nav.menu.size()).map { nav.menu.getItem(it).title.toString() }
        assertEquals(listOf("首页", "找车位", "订单", "我的"), titles)
        // Each menu item is selected, last to first, with an idle after each so that currentItem
        // is read once the selection has taken effect; item i must show page i.
        for (i in titles.indices.reversed()) {
            nav.selectedItemId = nav.menu.getItem(i).itemId
            TestHost.idle()
            assertEquals(i, pager.currentItem)
        }
    }

    @Test
    fun laterStartsGoStraightToTheMainScreen() {
        // Marks the first run as done before the splash starts, so the splash must skip the
        // dialog.
        UserManager.saveFirst(false)
        TestHost.build(SplashActivity::class.java).setup()
        nextMain()
        // Robolectric resets the latest dialog between tests, so null here means this start showed
        // none.
        assertNull(ShadowDialog.getLatestDialog())
    }
}
