/*
 * Hosts the app's four-tab home screen: a ViewPager2 of park, reserve, share and mine fragments
 * that changes page only through the bottom navigation bar. At startup it requests location, phone
 * and storage permissions. Only after location is granted does it build the pager, follow a deep
 * link to a park item and check for an app update. For a logged-in user it refreshes the profile,
 * the manager status and pending orders through MainViewModel callbacks. String-keyed AppViewModel
 * events trigger reloads after login, fade the toolbar on the share tab and jump to that tab, and
 * currentTab and noShare hold the state these handlers share.
 */
package city.foxshare.venus.ui

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import city.foxshare.architecture.ui.page.BaseActivity
import city.foxshare.architecture.utils.toast.showToast
import city.foxshare.venus.R
import city.foxshare.venus.data.bean.OrderInfo
import city.foxshare.venus.data.bean.UserInfo
import city.foxshare.venus.data.bean.VersionInfo
import city.foxshare.venus.data.http.OnDataCallback
import city.foxshare.venus.ui.page.admin.AdminParkActivity
import city.foxshare.venus.ui.page.launcher.LoginActivity
import city.foxshare.venus.ui.page.mine.MineFragment
import city.foxshare.venus.ui.page.mine.MyOrderActivity
import city.foxshare.venus.ui.page.nav.NavParkItemActivity
import city.foxshare.venus.ui.page.park.ParkFragment
import city.foxshare.venus.ui.page.reserve.ReserveFragment
import city.foxshare.venus.ui.page.share.ShareActivity
import city.foxshare.venus.ui.page.share.ShareFragment
import city.foxshare.venus.ui.state.AppViewModel
import city.foxshare.venus.ui.state.MainViewModel

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.umeng.message.PushAgent

import unnamed.AmapHelper
import unnamed.AppSession
import unnamed.AppVersionHelper
import unnamed.DialogHelper
import unnamed.DataBindingConfig
import unnamed.PermissionCallback
import unnamed.PermissionRequest
import unnamed.ShareHelper
import unnamed.StatusBarHelper
import unnamed.UpdateConfig
import unnamed.UpdateManager

class MainActivity : BaseActivity() {

    /**
     * Set from the isNoShare event. When it is true, choosing the share tab while logged in also
     * opens ShareActivity.
     */
    private var noShare = false
    /**
     * Index into tabTitles of the selected tab, from 0 to 3. It starts on the park tab and changes
     * only in the bottom navigation listener.
     */
    private var currentTab = 0
    private val permissions = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.MANAGE_EXTERNAL_STORAGE
    )
    /**
     * The order here must match both the pager positions and the bottom menu, because the selected
     * tab is found by looking up its title in this list.
     */
    private val tabTitles = listOf("立即停车", "预约车位", "共享车位", "个人中心")
    private lateinit var mainViewModel: MainViewModel
    private lateinit var viewPager: ViewPager2

    /**
     * mainViewModel is lateinit, so this needs initViewModel to have run first.
     */
    override fun getDataBindingConfig(): DataBindingConfig =
        DataBindingConfig(R.layout.activity_main, 5, mainViewModel)

    override fun initViewModel() {
        mainViewModel = getActivityViewModel(MainViewModel::class.java)
        getAppViewModelProvider()[AppViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val agent = PushAgent.getInstance(this)
        agent.onAppStart()
        initToolbar()
        requestLocationPermission()
        // The profile, manager and order requests dereference the stored user, so they run only
        // when a session exists.
        if (AppSession.isLogin()) {
            updateUserInfo()
            loadManagerStatus()
            loadOrderStatus()
        }
        findViewById<QMUIAlphaImageButton>(R.id.btn_share).apply {
            visibility = View.VISIBLE
            setOnClickListener {
                ShareHelper.share(this@MainActivity, null)
            }
        }
        // These observers are bound to this activity's lifecycle and keyed by event-name strings
        // shared with other screens.
        AppViewModel.apply {
            getEvent("isLoginChange", Boolean::class.java)
                .observe(this@MainActivity, Observer {
                    if (it) {
                        // Manager status and the device token are refreshed only when login
                        // happens on the park or reserve tab; pending orders are checked whatever
                        // the tab.
                        if (currentTab == 0 || currentTab == 1) {
                            loadManagerStatus()
                            uploadDeviceToken()
                        }
                        loadOrderStatus()
                    }
                })
            getEvent("isTopBarChange", Float::class.java)
                .observe(this@MainActivity, Observer {
                    // Only the share tab fades its toolbar. For example, a value of 0.5 leaves the
                    // title empty and the toolbar half transparent, while 1.0 shows the share
                    // title at full opacity.
                    if (currentTab == 2) {
                        findViewById<TextView>(R.id.tv_title).text =
                            if (it < 1.0f) "" else tabTitles[2]
                        findViewById<Toolbar>(R.id.toolBar).setTransitionAlpha(it)
                    }
                })
            getEvent("isNoShare", Boolean::class.java)
                .observe(this@MainActivity, Observer {
                    noShare = it
                })
            getEvent("toMyPark", Boolean::class.java)
                .observe(this@MainActivity, Observer {
                    // Selecting the third menu item goes through the same listener as a tap, so
                    // currentTab, the title, the buttons and the page all switch to the share tab.
                    findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId =
                        findViewById<BottomNavigationView>(R.id.nav_view).menu.getItem(2).itemId
                })
        }
    }

    override fun onResume() {
        super.onResume()
        updateButtonVisibility()
    }

    /**
     * Runs on resume and on each tab change. The admin button is set only for managers and is
     * hidden on the share and mine tabs; for other users it keeps its layout state. The toolbar
     * starts transparent on the share tab, where isTopBarChange fades it in.
     */
    private fun updateButtonVisibility() {
        if (AppSession.isLogin()) {
            val userInfo = AppSession.getUserInfo()!!
            if (userInfo.isManager == 1) {
                findViewById<FloatingActionButton>(R.id.flb_admin).visibility =
                    if (currentTab == 2 || currentTab == 3) View.GONE else View.VISIBLE
            }
        }
        findViewById<Toolbar>(R.id.toolBar).setTransitionAlpha(if (currentTab == 2) 0.0f else 1.0f)
        findViewById<QMUIAlphaImageButton>(R.id.btn_share).apply {
            visibility = if (currentTab == 2 || currentTab == 3) View.GONE else View.VISIBLE
        }
    }

    private fun requestLocationPermission() {
        PermissionRequest
            .with(this)
            .permission(permissions)
            .request(object : PermissionCallback {
                override fun onDenied(denied: List<String>, isNever: Boolean) {
                    // isNever means the user has blocked further prompts, so the only remaining
                    // route is the system settings for the denied permissions.
                    if (isNever) {
                        showToast(this@MainActivity, "被永久拒绝授权，请手动授予位置访问权限")
                        PermissionRequest.openSettings(this@MainActivity, denied)
                    } else {
                        showToast(this@MainActivity, "获取位置访问权限失败")
                    }
                }

                override fun onGranted(granted: List<String>, isAll: Boolean) {
                    // Either location permission is enough, and a denied phone or storage
                    // permission does not block setup. Without location, the pager, deep link and
                    // version check never run.
                    if (isAll || granted.contains(Manifest.permission.ACCESS_FINE_LOCATION)
                        || granted.contains(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        setupViewPager()
                        navigateToParkItem()
                        checkVersion()
                        if (!AmapHelper.isGpsEnabled(this@MainActivity)) {
                            showMessage("GPS未开启,无法获取当前位置") }
                    }
                }
            })
    }

    private fun checkVersion() {
        mainViewModel.checkVersion(object : OnDataCallback<VersionInfo> {
            override fun onSuccess(data: VersionInfo?, msg: String?) {
                // Offer an update only when the server's version code is higher than the installed
                // one. A failed check is ignored.
                if (data != null && data.version > AppVersionHelper.getVersionCode(this@MainActivity)) {
                    showUpdateDialog(data)
                }
            }

            override fun onFail(code: Int, msg: String) {}
        })
    }

    private fun setupViewPager() {
        viewPager = findViewById(R.id.view_pager)
        findViewById<TextView>(R.id.tv_title).text = tabTitles[currentTab]
        viewPager.adapter = object : FragmentStateAdapter(this@MainActivity) {
            override fun getItemCount(): Int = tabTitles.size
            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    0 -> ParkFragment()
                    1 -> ReserveFragment()
                    2 -> ShareFragment()
                    3 -> MineFragment()
                    else -> ParkFragment()
                }
            }
        }
        // Swiping is turned off so pages change only through the bottom bar, which keeps
        // currentTab in step with the pager. A limit of 4 keeps every tab's fragment alive off
        // screen.
        viewPager.isUserInputEnabled = false
        viewPager.offscreenPageLimit = 4
        findViewById<BottomNavigationView>(R.id.nav_view).setOnNavigationItemSelectedListener {
            // The menu item's title must exactly equal an entry in tabTitles to map to the right
            // index.
            currentTab = tabTitles.indexOf(it.title)
            findViewById<TextView>(R.id.tv_title).text =
                if (currentTab == 2 || currentTab == 3) "" else it.title
            updateButtonVisibility()
            // The share tab requires login. A logged-in user flagged noShare is also sent to
            // ShareActivity, while the tab still switches underneath.
            if (currentTab == 2) {
                if (!AppSession.isLogin()) {
                    startActivity(Intent(this@MainActivity, LoginActivity::class.java))
                } else if (noShare) {
                    startActivity(Intent(this@MainActivity, ShareActivity::class.java))
                }
            }
            // The park and reserve tabs are told to refresh the location each time they are
            // selected.
            if (currentTab == 0 || currentTab == 1) {
                AppViewModel.postBoolean("isLocationChange", true)
            }
            viewPager.currentItem = currentTab
            // Returning true marks the tapped item as selected.
            return@setOnNavigationItemSelectedListener true
        }
    }

    private fun initToolbar() {
        setSupportActionBar(findViewById(R.id.toolBar))
        supportActionBar?.setHomeButtonEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.title = ""
        StatusBarHelper.of(this).apply {
            statusBarColor(R.color.colorFFFFFF)
            titleBar(findViewById<Toolbar>(R.id.toolBar))
        }.init()
        // Opens AdminParkActivity. The button's visibility is handled in updateButtonVisibility.
        findViewById<FloatingActionButton>(R.id.flb_admin).setOnClickListener {
            startActivity(Intent(this@MainActivity, AdminParkActivity::class.java))
        }
    }

    private fun loadOrderStatus() {
        val userInfo = AppSession.getUserInfo()
        // A missing user or id throws here, so callers reach this only after login.
        val map = mapOf("foxUserId" to userInfo?.id!!)
        mainViewModel.payOrder(map, object : OnDataCallback<List<OrderInfo>> {
            override fun onSuccess(data: List<OrderInfo>?, msg: String?) {
                if (data != null && data.isNotEmpty()) {
                    // Only the first order decides which dialog is shown
                    for (orderItem in data) {
                        // Status 6 opens the order list at index 0 for payment; any other status
                        // opens it at index 2.
                        if (orderItem.orderStatus == 6) {
                            showUnpaidOrderDialog()
                        } else {
                            showUnfinishedOrderDialog()
                        }
                        break
                    }
                }
            }

            override fun onFail(code: Int, msg: String) {}
        })
    }

    private fun loadManagerStatus() {
        // Publishes whether the user is a manager (isManager == 1) through the view model's
        // loading value.
        mainViewModel.loading.postValue(AppSession.getUserInfo()!!.isManager == 1)
    }

    private fun showUnfinishedOrderDialog() {
        DialogHelper.showDialog(this, message = "您还有未完成的订单，是否前往？", positiveText = "前往订单", positiveListener = DialogInterface.OnClickListener { _, _ ->
            startActivity(Intent(this@MainActivity, MyOrderActivity::class.java).apply {
                putExtra("index", 2)
            })
        })
    }

    private fun showUnpaidOrderDialog() {
        DialogHelper.showDialog(this, message = "您还有未支付的订单，请前往支付！", positiveText = "前往订单", positiveListener = DialogInterface.OnClickListener { _, _ ->
            startActivity(Intent(this@MainActivity, MyOrderActivity::class.java).apply {
                putExtra("index", 0)
            })
        })
    }

    private fun showUpdateDialog(info: VersionInfo) {
        // A forceUpdate of 1 from the server makes the upgrade mandatory. The dialog colors come
        // from app resources.
        val config  = UpdateConfig().apply {
            setEnableLog(true)
            setJumpInstallPage(true)
            setDialogButtonColor(ContextCompat.getColor(this@MainActivity, R.color.colorE64646))
            setDialogButtonTextColor(ContextCompat.getColor(this@MainActivity, R.color.colorE64646))
            setDialogProgressBarColor(ContextCompat.getColor(this@MainActivity, R.color.color222D4C))
            setShowNotification(true)
            setShowBgdToast(false)
            setForcedUpgrade(info.forceUpdate == 1)
        }
        // Downloads the APK from the server's URL under a fixed file name, taking the version
        // code, name and notes from the VersionInfo.
        UpdateManager.getInstance(this).apply {
            setApkName("foxshare.apk")
            setApkUrl(info.download)
            setSmallIcon(R.mipmap.ic_launcher)
            setShowNewerToast(true)
            setConfiguration(config)
            setApkVersionCode(info.version)
            setApkVersionName(info.name)
            setApkDescription(info.remark)
        }.download()
    }

    private fun navigateToParkItem() {
        // "data" holds "parkId,parkItemId"
        val data = intent.getStringExtra("data")
        if (!data.isNullOrEmpty()) {
            // For example, "12,34" gives parkId "12" and parkItemId "34"; only the first two parts
            // are used.
            val content = data.split(",")
            startActivity(Intent(this, NavParkItemActivity::class.java).apply {
                putExtra("parkId", content[0])
                putExtra("parkItemId", content[1])
            })
        }
    }

    private fun uploadDeviceToken() {
        val userInfo = AppSession.getUserInfo()!!
        // Skips the request when the stored user already carries this device's token. The server's
        // response is discarded.
        if (AppSession.getDeviceToken() == userInfo.deviceToken) return
        val map = mapOf("foxUserId" to userInfo.id, "deviceToken" to AppSession.getDeviceToken())
        mainViewModel.updateDeviceToken(map, NoOpDataCallback())
    }

    private fun updateUserInfo() {
        val map = HashMap<String, String>()
        map["appId"] = "YOUR_WECHAT_APP_ID"
        // The profile is looked up by the stored user's unionId, so a session must already exist.
        map["unionId"] = AppSession.getUserInfo()?.unionId!!
        mainViewModel.loadUserInfo(map, object : OnDataCallback<UserInfo> {
            override fun onSuccess(data: UserInfo?, msg: String?) {
                data?.let {
                    // Saving first means uploadDeviceToken compares against the freshly loaded
                    // deviceToken.
                    AppSession.saveUserInfo(it)
                    AppViewModel.postBoolean("isUserInfoChange", true)
                    uploadDeviceToken()
                }
            }

            override fun onFail(code: Int, msg: String) {
                showToast(this@MainActivity, msg)
            }
        })
    }
}
