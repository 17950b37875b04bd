package city.foxshare.venus.app

import android.content.Context
import android.content.pm.PackageManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner
import city.foxshare.venus.model.api.APIs
import city.foxshare.venus.model.entity.Event
import city.foxshare.venus.model.logic.EventBusManager
import city.foxshare.wechathelper.WeChatClient
import com.app.library.base.BaseApplication
import com.tencent.mmkv.MMKV

/**
 * The application: storage, the server's base URLs, and the "foreground" event that screens observe
 * to refresh when the app comes back.
 *
 * Settings: the manifest meta-data SIGN_SALT (salt of the verification-code sign), and the system properties `venus.baseUrl`, `venus.sideUrl` and `venus.adminUrl`, where set,
 * replace the base URLs of [APIs] (the runner and the tests point them at the replacement server).
 */
class FoxShareApp : BaseApplication() {

    override fun onCreate() {
        super.onCreate()
        context = this
        MMKV.initialize(this)
        System.getProperty("venus.baseUrl")?.let { APIs.baseUrl = it }
        System.getProperty("venus.sideUrl")?.let { APIs.sideUrl = it }
        System.getProperty("venus.adminUrl")?.let { APIs.adminUrl = it }
        WeChatClient.init(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_START -> EventBusManager.post(Event("foreground", true))
                Lifecycle.Event.ON_STOP -> EventBusManager.post(Event("foreground", false))
                else -> {}
            }
        })
    }

    companion object {
        private lateinit var context: Context

        @JvmStatic
        fun getContext(): Context = context

        /** The salt of the sign that app/getPhoneCode checks (manifest meta-data SIGN_SALT). */
        @JvmStatic
        fun signSalt(): String = context.packageManager
            .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.getString("SIGN_SALT") ?: ""
    }
}
