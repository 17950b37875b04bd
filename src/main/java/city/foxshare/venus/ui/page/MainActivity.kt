/*
 * Hosts the four main tabs in a ViewPager2 that cannot be swiped, switched by the bottom
 * navigation view, by EventBusManager events and by the "msgType" extra of push intents. Setup
 * builds the pager, refreshes the logged-in user, checks for a newer version and starts observing
 * events. onNewIntent stores the new intent and refreshes the user, and the following onResume
 * acts on that intent's extras. Every path that changes tabs writes currentTab, which
 * updateStatusBar reads to style the status bar. Key presses go to an ExitUtils.ExitHelper built
 * with a 3000 value and callbacks that either show a press-again toast or end the process.
 */
package city.foxshare.venus.ui.page

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Process
import android.view.KeyEvent
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import city.foxshare.venus.R
import city.foxshare.venus.http.OnDataCallback
import city.foxshare.venus.model.entity.Event
import city.foxshare.venus.model.entity.UserInfo
import city.foxshare.venus.model.entity.VersionInfo
import city.foxshare.venus.model.logic.EventBusManager
import city.foxshare.venus.model.logic.UserManager
import city.foxshare.venus.ui.page.base.MBaseActivity
import city.foxshare.venus.ui.page.home.HomeFragment
import city.foxshare.venus.ui.page.home.activity.MsgClassifyActivity
import city.foxshare.venus.ui.page.home.activity.ShareParkActivity
import city.foxshare.venus.ui.page.login.LoginViewModel
import city.foxshare.venus.ui.page.mine.MineFragment
import city.foxshare.venus.ui.page.near.NearFragment
import city.foxshare.venus.ui.page.order.OrderFragment
import com.gyf.immersionbar.ImmersionBar
import kotlinx.android.synthetic.main.activity_main.*
import unnamed.ApkDownloader
import unnamed.AppUtils
import unnamed.DataBindingConfig
import unnamed.DownloadDialogConfig
import unnamed.ExitUtils
import kotlin.system.exitProcess

class MainActivity : MBaseActivity() {

    /**
     * Shared tab index, 0 for home up to 3 for mine, matching the pager positions.
     */
    private var currentTab = 0
    private lateinit var mViewModel: LoginViewModel
    /**
     * These must match the nav menu titles, because onNavItemSelected maps an item back to its
     * index by title. The pager's page count also comes from this list.
     */
    private val tabTitles = listOf("首页", "找车位", "订单", "我的")
    private lateinit var mExitHelper: ExitUtils.ExitHelper

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, MainActivity::class.java)
            context.startActivity(intent)
        }
    }

    private fun onNavItemSelected(item: MenuItem): Boolean {
        // For example, the item titled 订单 gives index 2, which shows OrderFragment and the white
        // status bar.
        currentTab = tabTitles.indexOf(item.title)
        updateStatusBar()
        mViewPager.setCurrentItem(currentTab)
        return true
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Every key, not only back, goes to the exit helper, and its result reports whether the
        // key was consumed.
        return mExitHelper.onKeyDown(keyCode, event!!)
    }

    override fun initView(savedInstanceState: Bundle?) {
        init()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Storing the new intent lets handleMsgIntent, run in the onResume that follows, read the
        // new extras instead of the launch extras.
        setIntent(intent)
        refreshUser()
    }

    override fun onResume() {
        super.onResume()
        // Extras are cleared only once they are handled. If checkLogin fails, they stay, and the
        // message is tried again on the next resume.
        handleMsgIntent()
    }

    override fun isImmersive(): Boolean {
        return true
    }

    private fun init() {
        initViewPager()
        refreshUser()
        checkVersion()
        observeEvents()

        mExitHelper = ExitUtils.ExitHelper(object : ExitUtils.Callback {
            override fun exit() {
                try {
                    // If killing the process throws, the activity only finishes.
                    Process.killProcess(Process.myPid())
                    exitProcess(0)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    finish()
                }
            }

            override fun showExitTip() {
                showShortToast("再按一次退出程序")
            }
        }, 3000)
    }

    private fun checkVersion() {
        mViewModel.checkVersionUpdate(object : OnDataCallback<VersionInfo> {
            override fun onSuccess(t: VersionInfo?, msg: String?) {
                // For example, a server version of 12 against an installed code of 11 opens the
                // download. An equal or lower version, a null result or a failed request does
                // nothing.
                if (t != null && t.version > AppUtils.getVersionCode(this@MainActivity)) {
                    downloadApk(t)
                }
            }

            override fun onFail(code: Int, msg: String) {
            }
        })
    }

    private fun observeEvents() {
        EventBusManager.observe().observe(this) { event ->
            handleEvent(event)
        }
    }

    private fun handleEvent(event: Event) {
        // search and toFind go to the near tab (1) and toPay goes to orders (2). "login" is
        // matched but does nothing, and unknown tags are ignored.
        when (event.tag) {
            "login" -> {}
            "umengLogin" -> checkLogin()
            "refresh" -> refreshUser()
            "search", "toFind" -> selectTab(1)
            "toPay" -> selectTab(2)
            "order" -> {
                // Only order events whose data is "add" or "cancel_1" switch to the orders tab.
                if (event.data == "add" || event.data == "cancel_1") {
                    selectTab(2)
                }
            }
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_main, 8, mViewModel)
    }

    override fun initViewModel() {
        mViewModel = getActivityViewModel(LoginViewModel::class.java)
    }

    private fun initViewPager() {

        // Positions follow the tabTitles order. The else branch only guards positions outside the
        // four counted by getItemCount.
        mViewPager.adapter = object : FragmentStateAdapter(this@MainActivity) {
            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    0 -> HomeFragment()
                    1 -> NearFragment()
                    2 -> OrderFragment()
                    3 -> MineFragment()
                    else -> HomeFragment()
                }
            }

            override fun getItemCount(): Int {
                return tabTitles.size
            }
        }
        // With swiping off, only the nav view and selectTab change pages, which keeps currentTab
        // in step with the pager.
        mViewPager.setUserInputEnabled(false)
        mViewPager.offscreenPageLimit = 4

        mNavView.setOnNavigationItemSelectedListener { onNavItemSelected(it) }
    }

    private fun selectTab(tab: Int) {
        currentTab = tab
        mViewPager.setCurrentItem(currentTab)
        // The nav item is checked by hand because this path starts from code rather than a tap. It
        // indexes the menu by position, so the menu order must match tabTitles.
        mNavView.menu.getItem(currentTab).isChecked = true
        updateStatusBar()
    }

    private fun updateStatusBar() {
        // Home and orders get dark icons on a white bar, while near and mine get light icons on a
        // transparent bar. The init() calls here belong to ImmersionBar and apply the settings.
        if (currentTab == 0 || currentTab == 2) {
            ImmersionBar.with(this).apply {
                statusBarDarkFont(true)
                statusBarColor(R.color.app_theme_color_FFFFFF)
                init()
            }
        } else {
            ImmersionBar.with(this).apply {
                statusBarDarkFont(false)
                statusBarColor(R.color.app_theme_color_transparent)
                init()
            }
        }
    }

    private fun refreshUser() {
        // Sends the stored user's id as foxUserId and, on success, saves the server's copy of the
        // user. A null body leaves the stored user unchanged.
        if (!UserManager.isLogin()) return
        val map = HashMap<String, String>()
        map["foxUserId"] = UserManager.getUser()?.id!!
        mViewModel.fetchUserInfo(map, object : OnDataCallback<UserInfo> {
            override fun onSuccess(t: UserInfo?, msg: String?) {
                t?.let { UserManager.saveUser(it) }
            }

            override fun onFail(code: Int, msg: String) {
                showShortToast(msg)
            }

        })

    }

    private fun handleMsgIntent() {
        intent.extras?.let {
            // getString returns null when msgType is absent, which falls into the else branch. In
            // that case the extras are cleared and the orders tab is shown. "0" and "3" open their
            // screens only after checkLogin returns true.
            if (!it.keySet().isEmpty()) {
                when (it.getString("msgType")) {
                    "0" -> {
                        if (checkLogin()) {
                            // Swapping in an empty Bundle marks the message handled, so later
                            // resumes skip it.
                            intent.replaceExtras(Bundle())
                            startActivity(Intent(this@MainActivity, MsgClassifyActivity::class.java))
                        }
                    }

                    "3" -> {
                        if (checkLogin()) {
                            intent.replaceExtras(Bundle())
                            startActivity(Intent(this@MainActivity, ShareParkActivity::class.java))
                        }
                    }

                    else -> {
                        intent.replaceExtras(Bundle())
                        selectTab(2)
                    }
                }
            }
        }
    }

    private fun downloadApk(t: VersionInfo) {
        // Buttons are orange and text is white. A forceUpdate value of 1 marks the update forced,
        // and any other value does not.
        val dialogConfig = DownloadDialogConfig()
            .setShowProgress(true)
            .setCancelable(true)
            .setPositiveColor(ContextCompat.getColor(this, R.color.app_theme_color_FF6E00))
            .setNegativeColor(ContextCompat.getColor(this, R.color.app_theme_color_FF6E00))
            .setTextColor(ContextCompat.getColor(this, R.color.app_theme_color_FFFFFF))
            .setShowNotification(true)
            .setAutoInstall(false)
            .setForceUpdate(t.forceUpdate == 1)
        // Downloads to foxshare.apk from the server's URL, with the title, description and version
        // code taken from the same VersionInfo.
        ApkDownloader.with(this)
            .setFileName("foxshare.apk")
            .setDownloadUrl(t.download)
            .setIcon(R.mipmap.ic_launcher)
            .setAutoInstall(true)
            .setDialogConfig(dialogConfig)
            .setVersionCode(t.version)
            .setTitle(t.name)
            .setDescription(t.remark)
            .start()
    }
}
