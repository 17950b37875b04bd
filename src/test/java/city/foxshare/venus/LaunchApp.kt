package city.foxshare.venus

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.io.File

/**
 * Not a test (its name doesn't match Surefire's *Test): starts the program the way the launcher
 * would, with the replacement server on this machine, plays the user's part (agrees to the privacy
 * dialog, taps Home's 前往授权 and allows what the app asks, opens each tab) and saves each screen
 * as a PNG and a text dump in target/screenshots.
 * Run with: mvn -q test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
class LaunchApp {
    companion object {
        @JvmStatic
        @BeforeClass
        fun host() {
            TestHost.server
        }
    }

    @Test
    fun launch() {
        TestHost.startProviders()
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val splashClass = Class.forName(launch.component!!.className) as Class<out Activity>
        val splash = Robolectric.buildActivity(splashClass, Intent(launch)).setup().get()
        TestHost.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        TestHost.screenshot(splash, "1-splash")
        val dialog = ShadowDialog.getLatestDialog()
        dialogShot(dialog, "2-privacy-dialog")
        (dialog as? AlertDialog)?.getButton(AlertDialog.BUTTON_POSITIVE)?.performClick()
            ?: (dialog as androidx.appcompat.app.AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        TestHost.idle()

        val mainIntent = generateSequence { TestHost.nextStarted() }
            .first { it.component?.className?.endsWith(".MainActivity") == true }
        @Suppress("UNCHECKED_CAST")
        val main = Robolectric.buildActivity(Class.forName(mainIntent.component!!.className) as Class<out Activity>, mainIntent)
            .setup().get()
        val allow = ArrayList<View>() // Home's no-location state: 前往授权
        main.window.decorView.findViewsWithText(allow, "前往授权", View.FIND_VIEWS_WITH_TEXT)
        allow.first().performClick()
        TestHost.idle()
        allowAsked(main)
        val nav = main.findViewById<BottomNavigationView>(R.id.mNavView)
        for (i in 0 until nav.menu.size()) {
            nav.selectedItemId = nav.menu.getItem(i).itemId
            TestHost.idle()
            allowAsked(main)
            // let the pager's scroll and the page's replies run (the looper's clock, not the wall clock)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            val out = TestHost.screenshot(main, "${3 + i}-tab-${nav.menu.getItem(i).title}")
            println("tab ${nav.menu.getItem(i).title} -> ${out.absolutePath}")
        }
    }

    private var answered: Any? = null

    /** The system's permission dialog: the user allows every permission the activity asked for last. */
    private fun allowAsked(activity: Activity) {
        val asked = shadowOf(activity).lastRequestedPermission
        if (asked == null || asked === answered) return
        answered = asked
        shadowOf(activity.application).grantPermissions(*asked.requestedPermissions)
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        TestHost.idle()
    }

    private fun dialogShot(dialog: android.app.Dialog, name: String) {
        val root = dialog.window!!.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File(System.getProperty("screenshot.dir", "target/screenshots"), "$name.png")
        out.parentFile!!.mkdirs()
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        File(out.parentFile, "$name.txt").writeText(TestHost.dump(root))
    }
}
