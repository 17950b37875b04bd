package city.foxshare.venus

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import city.foxshare.venus.http.OnDataCallback
import city.foxshare.venus.model.entity.UserInfo
import city.foxshare.venus.model.logic.UserManager
import city.foxshare.venus.model.repository.DataRepository
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowApplication
import stubserver.StubServer
import java.io.File

/**
 * The host's part for tests and the runner: the replacement server on 127.0.0.1 (started before
 * the application reads its settings), the manifest's start-up provider, the main looper, and
 * screenshots.
 */
object TestHost {
    private val sandboxServer: StubServer by lazy {
        StubServer.start(0).also {
            // the device's position, near the seed's parks (the map stand-in's location setting)
            System.setProperty("venus.location.lat", "30.2741")
            System.setProperty("venus.location.lng", "120.1551")
            System.setProperty("venus.location.city", "杭州市")
        }
    }

    /**
     * This sandbox's server. Each Robolectric sandbox (one per configuration) has its own TestHost and
     * server, so every use points the app's base URLs at this one again.
     */
    val server: StubServer
        get() = sandboxServer.also {
            System.setProperty("venus.baseUrl", it.baseUrl("app-api"))
            System.setProperty("venus.sideUrl", it.baseUrl("side-api"))
            System.setProperty("venus.adminUrl", it.baseUrl("admin-api"))
            System.setProperty("venus.wechatApiUrl", it.baseUrl(""))
        }

    private val started = mutableListOf<ActivityController<*>>()

    /** Robolectric.buildActivity, remembered so that [finishAll] ends it after the test. */
    fun <T : Activity> build(cls: Class<T>, intent: Intent? = null): ActivityController<T> =
        (if (intent == null) Robolectric.buildActivity(cls) else Robolectric.buildActivity(cls, intent)).also { started += it }

    /** Ends the test's activities, so that none of them still observes the app's events in the next test. */
    fun finishAll() {
        started.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        started.clear()
    }

    fun startProviders() {
        // the app's own process, so that WorkManager schedules its work (it ignores other processes)
        ShadowApplication.setProcessName(RuntimeEnvironment.getApplication().applicationInfo.processName)
        // the double-tap guard keeps the last tap's time, but each test's clock starts again
        unnamed.ClickGuard::class.java.getDeclaredField("lastAllowed").apply { isAccessible = true }.set(null, null)
        Robolectric.setupContentProvider(InitializationProvider::class.java, "city.foxshare.venus.androidx-startup")
    }

    /** Runs one repository call and returns its data once the server's reply is in; a failure throws. */
    fun <T> call(block: (OnDataCallback<T>) -> Unit): T? {
        var done = false
        var result: T? = null
        var failed: String? = null
        block(object : OnDataCallback<T> {
            override fun onSuccess(data: T?, msg: String?) {
                result = data
                done = true
            }

            override fun onFail(code: Int, msg: String) {
                failed = msg
            }
        })
        idleUntil { done || failed != null }
        check(failed == null) { failed!! }
        return result
    }

    /** The server's record of user [id]. */
    fun user(id: String): UserInfo = call<UserInfo> { DataRepository().userInfo(mapOf("foxUserId" to id), it) }!!

    /** A new user with [balance] yuan, logged in in the app; returns its id. */
    fun login(phone: String, balance: String): String = server.addUser(phone, balance).also { UserManager.saveUser(user(it)) }

    /** The item view at [position], laid out or else bound here (a list behind a state layout may show none). */
    fun holder(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        idle()
        list.findViewHolderForAdapterPosition(position)?.let { return it.itemView }
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val vh = adapter.createViewHolder(list, adapter.getItemViewType(position))
        adapter.bindViewHolder(vh, position)
        idle()
        return vh.itemView
    }

    /** Runs the main looper until [done] holds (replies from the server arrive on it). */
    fun idleUntil(timeoutMs: Long = 5000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The activity the given one started last, or null. */
    fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    fun screenshot(activity: Activity, name: String, dir: String = System.getProperty("screenshot.dir", "target/screenshots")): File {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File(dir, "$name.png")
        out.parentFile!!.mkdirs()
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        File(dir, "$name.txt").writeText(dump(root))
        return out
    }

    /** The visible texts of a view tree, one line a view. */
    fun dump(view: View, depth: Int = 0): String = buildString {
        if (view.visibility == View.VISIBLE) {
            val text = (view as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
            append("  ".repeat(depth)).append(view.javaClass.simpleName)
            if (view.id != View.NO_ID) runCatching { append(" #").append(view.resources.getResourceEntryName(view.id)) }
            if (text != null) append(" \"").append(text).append('"')
            append('\n')
            if (view is ViewGroup) for (i in 0 until view.childCount) append(dump(view.getChildAt(i), depth + 1))
        }
    }
}
