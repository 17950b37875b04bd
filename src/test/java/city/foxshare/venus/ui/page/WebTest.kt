/*
 * Fetches the app config from the test host through LoginViewModel and stores it in UserManager.
 * It then taps the agreement span on the login screen and checks that the WebActivity it starts
 * shows the configured title and loads the configured page. The WebView is located by a recursive
 * search of the activity's container, because its place in the view tree is not fixed by an id.
 */
package city.foxshare.venus.ui.page

import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import city.foxshare.venus.R
import city.foxshare.venus.TestHost
import city.foxshare.venus.http.OnDataCallback
import city.foxshare.venus.model.entity.AppConfig
import city.foxshare.venus.model.logic.UserManager
import city.foxshare.venus.ui.page.login.LoginActivity
import city.foxshare.venus.ui.page.login.LoginViewModel
import city.foxshare.venus.ui.page.login.UserAgreementSpan
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The login screen's user-agreement link opens WebActivity on the configured page. */
@RunWith(RobolectricTestRunner::class)
class WebTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun host() {
            // Reading TestHost.server matters only for its side effect; the value is discarded.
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

    @Test
    fun theAgreementLinkShowsTheAgreementPage() {
        // the configuration as SplashActivity stores it
        var config: AppConfig? = null
        // The callback fills config asynchronously. onFail leaves config null, so the wait below
        // keeps going until it gives up.
        LoginViewModel().fetchAppConfig(object : OnDataCallback<AppConfig?> {
            override fun onSuccess(data: AppConfig?, msg: String?) {
                config = data
            }

            override fun onFail(code: Int, msg: String) {}
        })
        TestHost.idleUntil { config != null }
        // The config must be saved before LoginActivity is built, because the agreement link is
        // expected to use the stored one.
        UserManager.saveConfig(config!!)

        val login = TestHost.build(LoginActivity::class.java).setup().get()
        val agree = login.findViewById<TextView>(R.id.mTvAgree)
        val text = agree.text as Spanned
        // Exactly one UserAgreementSpan must be present; its onClick is invoked directly instead
        // of hit-testing the text.
        text.getSpans(0, text.length, UserAgreementSpan::class.java).single().onClick(agree)

        // WebActivity is built from the intent the span started, so it receives that intent's
        // title and URL extras.
        val web = TestHost.build(WebActivity::class.java, TestHost.nextStarted()).setup().get()
        assertEquals("《青橙出行用户协议》", web.findViewById<TextView>(R.id.mTvTitle).text.toString())
        val webView = findWebView(web.findViewById(R.id.layout_container))!!
        assertEquals("https://portal.example/agreement.html", shadowOf(webView).lastLoadedUrl)
    }

    /**
     * Depth-first search that returns the first WebView in child order, or null when the tree
     * holds none.
     */
    private fun findWebView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }
}
