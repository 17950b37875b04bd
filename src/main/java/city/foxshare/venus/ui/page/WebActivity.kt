/*
 * Shows a web page inside the app through AgentWeb, with a title bar that follows the page being
 * viewed. start passes the url and title as extras. initView reads them, builds the AgentWeb
 * instance in showH5Page and loads the url. The pause, resume, destroy and key overrides all
 * forward to that same instance, so they rely on showH5Page having run.
 */
package city.foxshare.venus.ui.page

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.KeyEvent
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView
import city.foxshare.venus.R
import city.foxshare.venus.ui.page.base.MBaseActivity
import city.foxshare.venus.ui.page.login.LoginViewModel
import com.just.agentweb.AgentWeb
import com.just.agentweb.DefaultWebClient
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import unnamed.DataBindingConfig

class WebActivity : MBaseActivity() {
    companion object {
        fun start(context: Context, url: String, title: String) {
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("title", title)
            context.startActivity(intent)
        }
    }

    private lateinit var mLoginViewModel: LoginViewModel
    private lateinit var mAgentWeb: AgentWeb
    private lateinit var url: String
    private lateinit var title: String

    override fun initView(savedInstanceState: Bundle?) {
        // A missing url becomes a single space and a missing title gets a fixed caption. Both
        // defaults pass the isNotEmpty checks, so mAgentWeb is always initialized and the title
        // bar always gets text until the page reports its own title.
        url = intent.getStringExtra("url") ?: " "
        title = intent.getStringExtra("title") ?: "Web页面加载"
        if (url.isNotEmpty()) {
            showH5Page()
        }
        if (title.isNotEmpty()) {
            findViewById<TextView>(R.id.mTvTitle).text = title
        }
    }

    override fun initViewModel() {
        mLoginViewModel = getActivityViewModel(LoginViewModel::class.java)
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_web, 8, mLoginViewModel)
    }

    private fun showH5Page() {
        // The page is placed full-size into layout_container with the default progress indicator.
        // Links to other pages ask the user first, and unknown URLs are intercepted.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(findViewById<FrameLayout>(R.id.layout_container), FrameLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setWebChromeClient(object : WebChromeClient() {
                    override fun onReceivedTitle(view: WebView?, title: String?) {
                        super.onReceivedTitle(view, title)
                        // Replaces the title given at start whenever the page reports a non-empty
                        // title of its own.
                        if (title != null && title.isNotEmpty()) {
                            findViewById<TextView>(R.id.mTvTitle).text = title
                        }
                    }
                })
                .setWebViewClient(object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                        return super.shouldOverrideUrlLoading(view, request)
                    }

                    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                        // 页面开始加载时不做处理
                    }
                })
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
                .interceptUnkownUrl() //  拦截找不到相关页面的Url
                .createAgentWeb()
                .ready()
                .go(url)
    }

    override fun onDestroy() {
        super.onDestroy()
        mAgentWeb.webLifeCycle.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // AgentWeb sees each key first; only when it does not handle the key does the activity's
        // default handling run.
        return if (mAgentWeb.handleKeyEvent(keyCode, event)) {
            true
        } else super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        // The web view is paused before the activity and resumed before it. Because the destroy
        // override calls super first, the web view is destroyed after the activity.
        mAgentWeb.webLifeCycle.onPause()
        super.onPause()
    }

    override fun onResume() {
        mAgentWeb.webLifeCycle.onResume()
        super.onResume()
    }
}
