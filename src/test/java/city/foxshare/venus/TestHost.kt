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
import city.foxshare.venus.model.entity.OrderInfo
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
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Bundle
import city.foxshare.wechathelper.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.constants.Build
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.channel.a.b as WeChatChecksum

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

    /** An order of user [userId] on seed space 502, parked two hours and ended: left to pay. */
    fun orderToPay(userId: String): OrderInfo {
        val order = call<OrderInfo> {
            DataRepository().orderCreate(mapOf("foxUserId" to userId, "foxParkId" to "5", "foxParkItemId" to "502", "orderType" to "0"), it)
        }!!
        server.advanceMinutes(120)
        endOrder(order)
        return order
    }

    /** Ends [o] on the server, as the order tab's 结束订单 does. */
    fun endOrder(o: OrderInfo) = call<Any> {
        DataRepository().orderEnd(
            mapOf("foxUserId" to o.foxUserId, "orderId" to o.id.toString(), "cityCode" to o.cityCode, "foxParkItemId" to o.foxParkItemId.toString()), it
        )
    }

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

    /** The WeChat app on the device, signed with its maker's certificate, which the WeChat SDK checks. */
    fun installWeChat() = shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply {
        packageName = "com.tencent.mm"
        signatures = arrayOf(Signature(WECHAT_CERT))
    })

    /** WeChat answers the app's last request, as its SDK's handleIntent accepts it. */
    fun weChatReplies(resp: BaseResp) {
        val bundle = Bundle().also { resp.toBundle(it) }
        val content = "weixin://sendresp?appid=wx0000000000000000"
        val intent = Intent(RuntimeEnvironment.getApplication(), WXEntryActivity::class.java).putExtras(bundle)
            .putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG)
            .putExtra(ConstantsAPI.CONTENT, content)
            .putExtra(ConstantsAPI.SDK_VERSION, Build.SDK_INT)
            .putExtra(ConstantsAPI.APP_PACKAGE, "com.tencent.mm")
            .putExtra(ConstantsAPI.CHECK_SUM, WeChatChecksum.a(content, Build.SDK_INT, "com.tencent.mm"))
        build(WXEntryActivity::class.java, intent).setup()
    }

    private const val WECHAT_CERT = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a170d3431303131313134333933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d0101050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd8bfd94e987b75a3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053e33ba93ece5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b891499"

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
