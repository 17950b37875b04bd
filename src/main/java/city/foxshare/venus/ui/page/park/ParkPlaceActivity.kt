/*
 * Shows one parking lot's details and its spaces in a list, and walks the user through unlocking
 * the ground lock on a space. onCreate reads the park from the intent and loads the lot detail and
 * the spaces through ParkViewModel. It also starts AMap location updates that keep the newest fix
 * in start. Selecting a space goes through showUnlockOptions, which checks login and distance, and
 * then unlock sends the lock command. On "ok", startCountdown feeds a one-second ticker into
 * ParkTimerObserver. checkLockStatus stops that ticker and either creates the order or reports
 * failure. dialog and disposable are lateinit and assigned by unlock and startCountdown, so
 * checkLockStatus and createOrder must only run after those have.
 */
package city.foxshare.venus.ui.page.park

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import city.foxshare.architecture.ui.page.BaseActivity
import city.foxshare.architecture.utils.toast.toast
import city.foxshare.venus.R
import city.foxshare.venus.data.bean.LocationInfo
import city.foxshare.venus.data.bean.OrderCreateInfo
import city.foxshare.venus.data.bean.ParkDetailInfo
import city.foxshare.venus.data.bean.ParkInfo
import city.foxshare.venus.data.bean.ParkItemInfo
import city.foxshare.venus.data.http.OnDataCallback
import city.foxshare.venus.ui.page.adapter.ParkAdapter
import city.foxshare.venus.ui.page.launcher.LoginActivity
import city.foxshare.venus.ui.page.mine.MyOrderActivity
import city.foxshare.venus.ui.page.mine.UserInfoActivity
import city.foxshare.venus.ui.page.nav.NavParkActivity
import city.foxshare.venus.ui.page.nav.NavParkItemActivity
import city.foxshare.venus.ui.page.reserve.ReservePlaceActivity
import city.foxshare.venus.ui.state.ParkViewModel
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.maps.model.LatLng
import com.google.android.material.appbar.AppBarLayout
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import unnamed.AmapHelper
import unnamed.AppSession
import unnamed.DensityUtils
import unnamed.DialogFactory
import unnamed.DialogHelper
import unnamed.Disposable
import unnamed.ImmersionBar
import unnamed.LoadingDialog
import unnamed.Observable2
import unnamed.DataBindingConfig
import unnamed.RxSchedulers

class ParkPlaceActivity : BaseActivity() {
    /**
     * The park received as the "info" intent extra, assigned in loadIntentData. setupToolbar reads
     * its name for the title, so that assignment has to come first.
     */
    internal lateinit var info: ParkInfo
    /**
     * Snapshot of AppSession.locationInfo; loadParkData requires its cityName to be non-null.
     */
    private lateinit var locationInfo: LocationInfo

    internal lateinit var parkViewModel: ParkViewModel

    /**
     * Loading dialog created by unlock; checkLockStatus and createOrder read isShowing on it,
     * which throws if unlock never ran.
     */
    internal lateinit var dialog: LoadingDialog
    /**
     * Ticker subscription assigned by startCountdown and disposed by checkLockStatus on a final
     * lock status.
     */
    internal lateinit var disposable: Disposable
    /**
     * Overwritten on every tick with tick index + 1, so the first emission (index 0) stores 1 and
     * the fifth stores 5.
     */
    internal var elapsedSeconds = 1L
    /**
     * Read once when the activity is constructed; unlock multiplies it by 1000 before passing it
     * to setTipTime, e.g. 30 becomes 30000.
     */
    internal var checkStartOrderTime = AppSession.config.checkStartOrderTime.toInt()

    /**
     * Created lazily by the first startLocating call and kept for later calls; null until then.
     */
    private var locationClient: AMapLocationClient? = null
    /**
     * Latest successful location fix; stays null until the listener receives one with errorCode 0.
     */
    internal var start: LatLng? = null
    /**
     * Coordinates of the space being unlocked, set in showUnlockOptions.
     */
    private lateinit var end: LatLng

    /**
     * getDataBindingConfig passes parkViewModel into the binding config, so this has to have run
     * before it.
     */
    override fun initViewModel() {
        parkViewModel = obtainViewModel(ParkViewModel::class.java)
    }

    // 5 and 1 are the data binding variable ids of the page layout
    override fun getDataBindingConfig(): DataBindingConfig =
        DataBindingConfig(R.layout.page_common_recycler, 5, parkViewModel).apply {
            // The adapter's listener routes a tap on a space's action to onSelect and a detail tap
            // to onDetail.
            addBindingParam(
                1,
                ParkAdapter(this@ParkPlaceActivity, object :
                    ParkAdapter.OnParkActionListener {
                    override fun onSelect(item: ParkItemInfo) {
                        // Unlocking is offered only when a phone number is bound; otherwise a
                        // dialog offers to open UserInfoActivity to bind one.
                        if (AppSession.isPhoneBound) showUnlockOptions(info = item)
                        else DialogHelper.showDialog(
                            context = this@ParkPlaceActivity,
                            message = "当前账号未绑定手机号，请前往个人中心绑定手机号",
                            posText = "前往绑定",
                            posHandler = { _, _ ->
                                startActivity(
                                    Intent(this@ParkPlaceActivity, UserInfoActivity::class.java)
                                )
                            },
                            negText = "暂不绑定"
                        )
                    }

                    // Opens the navigation page for this single space (navigateTo type 1).
                    override fun onDetail(item: ParkItemInfo) {
                        navigateToItem(info = item)
                    }
                }
                )
            )
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
            .statusBarColor(R.color.white)
            .titleBar(findViewById<Toolbar>(R.id.toolbar))
            .init()
        // Must precede setupToolbar, which reads info.name for the title.
        loadIntentData()
        setupToolbar()
        // onResume also calls startLocating; the second call only restarts the client that this
        // call created.
        startLocating()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Relies on startLocating having created the client during onCreate.
        locationClient!!.stopLocation()
        locationClient!!.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        startLocating()
    }

    private fun loadIntentData() {
        // Both !! throw if the intent lacks "info" or no stored location exists, ending onCreate.
        info = intent.getParcelableExtra("info")!!
        locationInfo = AppSession.locationInfo!!
        parkViewModel.isParkPlace.postValue(true)
        loadParkData()
    }

    private fun setupToolbar() {
        findViewById<Toolbar>(R.id.toolbar).apply {
            title = info.name
            setNavigationOnClickListener {
                onBackPressed()
            }
        }
        setupRefresh()
        val appbar = findViewById<AppBarLayout>(R.id.appbar)
        // Pull-to-refresh is enabled only while the bar is fully expanded, because collapsing
        // offsets are negative.
        appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, offset ->
            findViewById<SwipeRefreshLayout>(R.id.refreshLayout).apply {
                isEnabled = offset >= 0
            }
            // The location button and count block fade linearly over the first 100dp of collapse.
            // For example, if 100dp is 300px, an offset of -150 gives alpha 0.5. Fully collapsed
            // (|offset| equals totalScrollRange) forces alpha 0.
            when (abs(offset)) {
                0 -> {
                    findViewById<QMUIAlphaImageButton>(R.id.btn_location).setTransitionAlpha(1f)
                    findViewById<LinearLayout>(R.id.layout_count).setTransitionAlpha(1f)
                }
                appBarLayout.totalScrollRange -> {
                    findViewById<LinearLayout>(R.id.layout_count).setTransitionAlpha(0f)
                    findViewById<QMUIAlphaImageButton>(R.id.btn_location).setTransitionAlpha(0f)
                }
                else -> abs(offset.toFloat() / DensityUtils.dp2px(this@ParkPlaceActivity, 100)).apply {
                    findViewById<LinearLayout>(R.id.layout_count).setTransitionAlpha(1 - this)
                    findViewById<QMUIAlphaImageButton>(R.id.btn_location).setTransitionAlpha(1 - this)
                }
            }
        })
        // Opens the park-level navigation page (navigateTo type 0) with no space selected.
        findViewById<QMUIAlphaImageButton>(R.id.btn_location).setOnClickListener {
            navigateTo(null, info, 0)
        }
    }

    private fun setupRefresh() {
        findViewById<SwipeRefreshLayout>(R.id.refreshLayout).apply {
            // The spinner travels from -20px down to 100dp.
            setProgressViewOffset(true, -20, DensityUtils.dp2px(this@ParkPlaceActivity, 100))
            setColorSchemeResources(
                R.color.colorPrimary,
                R.color.colorPrimary
            )
            setOnRefreshListener { loadParkData() }
        }
    }

    /**
     * Sends the same params map with both requests. The detail result is posted to parkDetail and
     * the space list to parkItems. Only the items request stops the refresh spinner, on success or
     * failure, so a detail failure alone just shows a toast.
     */
    internal fun loadParkData() {
        val params = hashMapOf<String, String>().apply {
            put("cityName", locationInfo.cityName!!)
            put("isPre", "0")
            put("parkId", info.id.toString())
            put("tableName", "")
        }
        parkViewModel.getParkDetail(params = params, block = object : OnDataCallback<ParkDetailInfo> {
            override fun onSuccess(data: ParkDetailInfo?, msg: String?) {
                parkViewModel.parkDetail.postValue(data)
            }

            override fun onFail(code: Int, msg: String) {
                toast(this@ParkPlaceActivity, msg)
            }
        })
        parkViewModel.getParkItems(params = params, block = object : OnDataCallback<List<ParkItemInfo>> {
            override fun onSuccess(data: List<ParkItemInfo>?, msg: String?) {
                findViewById<SwipeRefreshLayout>(R.id.refreshLayout).apply {
                    isRefreshing = false
                }
                parkViewModel.parkItems.postValue(data)
            }

            override fun onFail(code: Int, msg: String) {
                findViewById<SwipeRefreshLayout>(R.id.refreshLayout).apply {
                    isRefreshing = false
                }
                toast(this@ParkPlaceActivity, msg)
            }
        })
    }

    /**
     * The first call creates the client with a high-accuracy mode, a 2000 ms interval and the
     * transport purpose. It then stops and starts it; every later call only calls startLocation
     * again.
     */
    private fun startLocating() {
        locationClient.let {
            if (it == null) {
                locationClient = AMapLocationClient(this@ParkPlaceActivity).apply {
                    setLocationListener { loc ->
                        if (loc != null && loc.errorCode == 0) {
                            // Fixes with a non-zero errorCode are ignored, so start keeps the
                            // previous good position.
                            start = LatLng(loc.latitude, loc.longitude)
                        }
                    }
                }
                val locationOption = AMapLocationClientOption().apply {
                    locationMode =
                        AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
                    interval = 2000
                    locationPurpose =
                        AMapLocationClientOption.AMapLocationPurpose.Transport
                }
                locationClient!!.setLocationOption(locationOption)
                locationClient!!.stopLocation()
                locationClient!!.startLocation()
            } else it.startLocation()
        }
    }

    internal fun startCountdown(deviceNo: ParkItemInfo) {
        // interval(0, 1, SECONDS) emits 0 immediately and then 1, 2, … each second on the io
        // scheduler. The map shifts these to 1, 2, 3 before ParkTimerObserver receives them with
        // this activity and the space.
        disposable = Observable2.interval(0, 1, TimeUnit.SECONDS)
            .subscribeOn(RxSchedulers.io())
            .map {
                elapsedSeconds = it + 1
                elapsedSeconds
            }
            .subscribe(ParkTimerObserver(this, deviceNo))
    }

    /**
     * Sends raiseLock for the current user and space. A message of "used" means the reserved space
     * is occupied: the user is asked to accept or refuse an alternative, and the answer goes to
     * updateReserveStatus. Any other message is appended to the new-space notice, whose confirm
     * button opens order tab 3.
     */
    internal fun checkReservedSpot(info: ParkItemInfo) {
        parkViewModel.raiseLock(params = hashMapOf<String, String>().apply {
            put("foxUserId", AppSession.currentUser?.id!!)
            put("deviceNo", info.deviceNo)
        }, block = object : OnDataCallback<Any> {
            override fun onSuccess(data: Any?, msg: String?) {
                when (msg) {
                    "used" -> DialogHelper.showDialog(
                        context = this@ParkPlaceActivity,
                        message = "您预约的车位已经被占用，是否接受系统为您协调的另外车位？",
                        posText = "接受",
                        posHandler = { _, _ ->
                            updateReserveStatus(
                                AppSession.currentUser?.id!!,
                                info.deviceNo,
                                "accept"
                            )
                        },
                        negText = "不接受",
                        negHandler = { _, _ ->
                            updateReserveStatus(
                                AppSession.currentUser?.id!!,
                                info.deviceNo,
                                "refuse"
                            )
                        },
                    )
                    else -> DialogHelper.showDialog(
                        context = this@ParkPlaceActivity,
                        message = "系统已为您找到新车位$msg",
                        posText = "确认",
                        posHandler = { _, _ -> openOrderPage(3) },
                    )
                }
            }

            override fun onFail(code: Int, msg: String) {
                toast(this@ParkPlaceActivity, msg)
            }
        })
    }

    /**
     * Reports the user's accept/refuse choice; the result is handled by OrderAssignCallback, built
     * with the same user id and device number.
     */
    internal fun updateReserveStatus(userId: String, deviceNo: String, status: String) {
        parkViewModel.updateReserveStatus(params = hashMapOf<String, String>().apply {
            put("foxUserId", userId)
            put("deviceNo", deviceNo)
            put("updateStatus", status)
        }, block = OrderAssignCallback(this, userId, deviceNo))
    }

    internal fun navigateToItem(info: ParkItemInfo) {
        // Passes this activity's park as the parkInfo argument, which type 1 does not read.
        navigateTo(info, this.info, 1)
    }

    /**
     * Shows the unlocking dialog and sends "Lockcmd:2" with the device number as topic and
     * orderType 0. On "ok" the dialog stays open and the countdown begins. Any other message
     * closes it and is shown with a pay button leading to order tab 3; a null message throws at
     * msg!!.
     */
    internal fun unlock(info: ParkItemInfo) {
        dialog = DialogFactory.show(this@ParkPlaceActivity, "开锁中").apply {
            setTipTime(checkStartOrderTime * 1000)
            setTipTextTimeVisible(true)
        }
        parkViewModel.sendLockCommand(params = hashMapOf<String, String>().apply {
            put("foxUserId", AppSession.currentUser?.id!!)
            put("topic", info.deviceNo)
            put("data", "Lockcmd:2")
            put("orderType", "0")
        }, block = object : OnDataCallback<Any> {
            override fun onSuccess(data: Any?, msg: String?) {
                when (msg) {
                    "ok" -> startCountdown(info)
                    else -> {
                        if (dialog.isShowing) dialog.dismiss()
                        DialogHelper.showDialog(
                            context = this@ParkPlaceActivity,
                            message = msg!!,
                            posText = "去支付",
                            posHandler = { _, _ -> openOrderPage(3) },
                        )
                    }
                }
            }

            override fun onFail(code: Int, msg: String) {
                if (dialog.isShowing) dialog.dismiss()
                toast(this@ParkPlaceActivity, msg)
            }
        })
    }

    /**
     * Acts only on two status messages: "locksts:8" and "other". Any other message, and any
     * failure, leaves the ticker running and the dialog open.
     */
    internal fun checkLockStatus(info: ParkItemInfo) {
        parkViewModel.checkLockStatus(
            params = hashMapOf<String, String>().apply {
                put("foxUserId", AppSession.currentUser?.id!!)
                put("deviceNo", info.deviceNo)
            },
            block = object : OnDataCallback<Any> {
                override fun onSuccess(data: Any?, msg: String?) {
                    when (msg) {
                        "locksts:8" -> {
                            // Stops the ticker but leaves the loading dialog for createOrder to
                            // dismiss.
                            disposable.dispose()
                            createOrder(info)
                        }
                        "other" -> {
                            // Here the lock was taken by someone else, so the dialog and ticker
                            // are both ended before the failure notice.
                            if (dialog.isShowing) dialog.dismiss()
                            disposable.dispose()
                            DialogHelper.showDialog(
                                context = this@ParkPlaceActivity,
                                message = "开锁失败，已被附近其他人占有。",
                                posText = "知道了"
                            )
                        }
                    }
                }

                override fun onFail(code: Int, msg: String) {
                }
            })
    }

    /**
     * Creates a type-0 order for the unlocked space, filling the user, park, space and city
     * fields. On success it swaps the loading dialog for a success dialog with tip time 1000, and
     * dismissing that dialog opens order tab 3. On failure it dismisses the loading dialog and
     * shows a toast.
     */
    internal fun createOrder(info: ParkItemInfo) {
        parkViewModel.createOrder(
            params = hashMapOf<String, String>().apply {
                put("foxUserId", AppSession.currentUser!!.id)
                put("foxUserName", AppSession.currentUser!!.userName)
                put("foxParkId", info.parkId.toString())
                put("foxParkName", info.parkName)
                put("foxParkItemId", info.id.toString())
                put("foxParkItemName", info.name)
                put("cityName", AppSession.locationInfo!!.cityName!!)
                put("orderType", "0")
            },
            block = object : OnDataCallback<OrderCreateInfo> {
                override fun onSuccess(data: OrderCreateInfo?, msg: String?) {
                    if (dialog.isShowing) dialog.dismiss()
                    LoadingDialog.show(
                        this@ParkPlaceActivity,
                        "开锁成功",
                        LoadingDialog.Type.SUCCESS
                    ).apply {
                        setTipTime(1000)
                        setOnDismissListener { openOrderPage(3) }
                    }
                }

                override fun onFail(code: Int, msg: String) {
                    if (dialog.isShowing) dialog.dismiss()
                    toast(this@ParkPlaceActivity, msg)
                }
            })
    }

    /**
     * Checks login after the phone-binding check already done in onSelect. Not logged in opens
     * LoginActivity. Otherwise AmapHelper.isTooFar decides between the reserve/navigate dialog and
     * the unlock confirmation. The far-away dialog passes this activity's park to
     * ReservePlaceActivity or navigates to the space.
     */
    internal fun showUnlockOptions(info: ParkItemInfo) {
        // falls back to the stored location until the first location fix arrives
        start = start ?: LatLng(
            AppSession.locationInfo?.latitude!!,
            AppSession.locationInfo?.longitude!!
        )
        end = LatLng(info.latitude, info.longitude)
        if (AppSession.isLoggedIn) {
            if (AmapHelper.isTooFar(start!!, end)) {
                DialogHelper.showDialog(
                    context = this,
                    message = "您与选定车位的距离大于500米，不能开锁停车，请在预约停车中预约，谢谢！",
                    posText = "前往预约",
                    posHandler = { _, _ ->
                        startActivity(
                            Intent(
                                this@ParkPlaceActivity,
                                ReservePlaceActivity::class.java
                            ).putExtra("info", this@ParkPlaceActivity.info)
                        )
                    },
                    negText = "导航过去",
                    negHandler = { _, _ -> navigateTo(info, this.info, 1) }
                )
            } else DialogHelper.showDialog(
                context = this,
                message = "确认使用后，地锁将为你打开！",
                posText = "确认使用",
                posHandler = { _, _ -> unlock(info) },
                negText = "取消"
            )
        } else startActivity(Intent(this, LoginActivity::class.java))
    }

    /**
     * Type 0 opens park navigation with parkInfo. Type 1 opens space navigation and requires a
     * non-null item, sending its park and space ids as strings plus "from"="Park". Any other type
     * does nothing.
     */
    internal fun navigateTo(item: ParkItemInfo?, parkInfo: ParkInfo, type: Int) {
        when (type) {
            0 -> Intent(this, NavParkActivity::class.java).also {
                it.putExtra("info", parkInfo)
                startActivity(it)
            }
            1 -> Intent(this, NavParkItemActivity::class.java).also {
                it.putExtra("parkId", item!!.parkId.toString())
                it.putExtra("parkItemId", item.id.toString())
                it.putExtra("from", "Park")
                startActivity(it)
            }
        }
    }

    /**
     * Opens MyOrderActivity on the given tab and finishes this activity, so Back does not return
     * here; every caller in this activity passes 3.
     */
    internal fun openOrderPage(index: Int) {
        startActivity(
            Intent(this@ParkPlaceActivity, MyOrderActivity::class.java)
                .putExtra("index", index)
        )
        finish()
    }
}
