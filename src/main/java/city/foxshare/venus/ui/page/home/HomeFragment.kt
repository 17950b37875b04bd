/*
 * Drives the home screen: it takes a one-shot device location, resolves the located city to a city
 * code, and then refreshes banners, the nearby park list and the user's pending order through the
 * view model. Location feeds the chain startLocating, loadCity, updateCityView, which then calls
 * loadOrder, loadBanners and loadParks. The fields latitude, longitude, cityName and cityCode
 * carry state between those steps. Resume, pull-to-refresh and event-bus messages each re-enter
 * parts of this chain, and the event bus also routes scan results to detail screens. A click
 * handler bound into the layout gates most navigation on login or location permission.
 */
package city.foxshare.venus.ui.page.home

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import city.foxshare.venus.BR
import city.foxshare.venus.R
import city.foxshare.venus.http.OnDataCallback
import city.foxshare.venus.model.entity.BannerInfo
import city.foxshare.venus.model.entity.CityInfo
import city.foxshare.venus.model.entity.Event
import city.foxshare.venus.model.entity.OrderInfo
import city.foxshare.venus.model.entity.ParkInfo
import city.foxshare.venus.model.logic.EventBusManager
import city.foxshare.venus.model.logic.UserManager
import city.foxshare.venus.ui.adapter.HomeParkAdapter
import city.foxshare.venus.ui.page.ScanActivity
import city.foxshare.venus.ui.page.admin.AdminParkActivity
import city.foxshare.venus.ui.page.base.MBaseFragment
import city.foxshare.venus.ui.page.config.ConfigHomeActivity
import city.foxshare.venus.ui.page.home.activity.CityPickerActivity
import city.foxshare.venus.ui.page.home.activity.MsgClassifyActivity
import city.foxshare.venus.ui.page.home.activity.ParkActivity
import city.foxshare.venus.ui.page.home.activity.ParkGateOrderInfoActivity
import city.foxshare.venus.ui.page.home.activity.ParkInfoActivity
import city.foxshare.venus.ui.page.home.activity.ParkMonthPayRentActivity
import city.foxshare.venus.ui.page.home.activity.ParkMoreActivity
import city.foxshare.venus.ui.page.home.activity.ParkOrderInfoActivity
import city.foxshare.venus.ui.page.home.activity.SearchDestinationActivity
import city.foxshare.venus.ui.page.home.activity.ShareParkActivity
import city.foxshare.venus.ui.page.mine.activity.WalletActivity
import city.foxshare.venus.utils.GpsHelper
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.gyf.immersionbar.ImmersionBar
import com.youth.banner.indicator.CircleIndicator
import java.math.BigDecimal
import kotlinx.android.synthetic.main.fragment_home.*
import unnamed.DataBindingConfig
import unnamed.ScreenUtils
import unnamed.DialogHelper
import unnamed.jl3

/**
 * 首页
 */
class HomeFragment : MBaseFragment() {

    lateinit var mViewModel: HomeViewModel
    lateinit var mGpsHelper: GpsHelper
    /**
     * Both coordinates stay 0.0 until the first successful fix, so loadParks or openParkMore
     * called before then sends 0.0 for latitude and longitude.
     */
    internal var latitude = 0.0
    internal var longitude = 0.0
    internal lateinit var adapter: HomeParkAdapter

    /**
     * The same array is used by the permission check in initView, in startLocating, in loadBanners
     * and before opening the city picker.
     */
    internal var permissions = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.READ_PHONE_STATE
    )
    /**
     * cityName comes from a location fix or a "location" event. cityCode is set only by a
     * successful fetchCityInfo or that event, so banner loads issued earlier send an empty code.
     */
    internal var cityName: String = ""
    internal var cityCode: String = ""
    /**
     * This list instance is shared with HomeParkAdapter: loadParks clears and refills it in place,
     * and the item click indexes it by adapter position. Assigning a new list would leave the
     * adapter showing stale rows.
     */
    internal val parkList = arrayListOf<ParkInfo>()

    override fun onResume() {
        super.onResume()
        // Re-queries the order card every time the fragment resumes, in addition to the call made
        // from initView.
        loadOrder()
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).apply {
            statusBarDarkFont(true)
            statusBarColor(R.color.app_theme_color_FFFFFF)
            ImmersionBar.setTitleBar(this@HomeFragment, mTopView)
            init()
        }
        adapter = HomeParkAdapter(requireContext(), parkList)
        adapter.setOnItemClickListener { _, position ->
            startActivity(Intent(requireContext(), ParkActivity::class.java).apply {
                putExtra("info", parkList[position])
                putExtra("cityName", cityName)
            })
        }
        recycler.layoutManager = LinearLayoutManager(requireContext())
        recycler.adapter = adapter

        // Must run before startLocating, because it creates mGpsHelper, which startLocating reads;
        // calling startLocating first would touch an uninitialized lateinit property.
        initLocation()
        initRefreshLayout()
        // These first loads run with the still-empty cityCode; updateCityView repeats banners and
        // orders once a city is resolved.
        loadBanners()
        loadOrder()
        loadUnreadMsg()
        // Locating starts only when the check passes; otherwise the no-permission layout is shown
        // and nothing is requested here.
        if (jl3.d(requireContext(), permissions)) {
            startLocating()
            mLayoutNoPer.visibility = View.GONE
        } else {
            mLayoutNoPer.visibility = View.VISIBLE
        }
    }

    override fun initViewModel() {
        mViewModel = getFragmentViewModel(HomeViewModel::class.java)
    }

    fun initData() {

    }

    override fun getDataBindingConfig(): DataBindingConfig {
        // Registers ClickHandler under BR.click so the layout's click bindings reach its methods.
        return DataBindingConfig(R.layout.fragment_home, 8, mViewModel)
            .addBindingParam(BR.click, ClickHandler())
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * 初始化refreshLayout
     */
    fun initRefreshLayout() {
        mRrefreshLayout.setProgressViewOffset(true, -20, ScreenUtils.dp2px(requireContext(), 100))
        mRrefreshLayout.setColorSchemeResources(
            R.color.app_theme_color_FF6E00,
            R.color.app_theme_color_FF6E00
        )
        // The spinner is later stopped by whichever path ends the chain: the park result, a failed
        // or empty city lookup, a failed fix, GPS being off, or a banner result when permission is
        // missing.
        mRrefreshLayout.setOnRefreshListener {
            loadBanners()
            loadOrder()
            loadUnreadMsg()
            startLocating()
        }
    }

    /**
     * 加载停车场列表
     */
    fun loadParks() {
        // Asks for at most five parks near the current coordinates in the current city, with
        // tableName sent empty.
        val map = HashMap<String, String>()
        map["cityName"] = cityName
        map["latitude"] = latitude.toString()
        map["longitude"] = longitude.toString()
        map["limit"] = "5"
        map["tableName"] = ""
        mViewModel.fetchParkNearList(map, object : OnDataCallback<List<ParkInfo>> {
            override fun onSuccess(list: List<ParkInfo>?, message: String?) {
                mRrefreshLayout.setRefreshing(false)
                // Clearing first means a null response leaves no rows. A non-null but empty list
                // still shows the recycler, empty, and hides the no-park layout.
                parkList.clear()
                if (list != null) {
                    recycler.visibility = View.VISIBLE
                    mLayoutNoPark.visibility = View.GONE
                    parkList.addAll(list)
                } else {
                    recycler.visibility = View.GONE
                    mLayoutNoPark.visibility = View.VISIBLE
                }
                adapter.notifyDataSetChanged()
            }

            override fun onFail(code: Int, msg: String) {
                mRrefreshLayout.setRefreshing(false)
            }
        })
    }

    /**
     * 加载城市
     */
    fun loadCity() {
        val map = hashMapOf(
            "cityName" to cityName
        )
        mViewModel.fetchCityInfo(map, object : OnDataCallback<CityInfo> {
            override fun onSuccess(info: CityInfo?, message: String?) {
                // Only a returned city sets cityCode and continues to updateCityView. A null city
                // or a failure stops the spinner, shows the default banner, reloads the order and
                // shows the no-park layout without requesting parks.
                if (info != null) {
                    cityCode = info.cityCode
                    updateCityView()
                } else {
                    mRrefreshLayout.setRefreshing(false)
                    bindBanners(null)
                    loadOrder()
                    mLayoutNoPark.visibility = View.VISIBLE
                }
            }

            override fun onFail(code: Int, msg: String) {
                mRrefreshLayout.setRefreshing(false)
                bindBanners(null)
                loadOrder()
                mLayoutNoPark.visibility = View.VISIBLE
            }
        })
    }

    /**
     * Shows the city name, then reloads order, banners for the new cityCode, and parks for the
     * current coordinates.
     */
    internal fun updateCityView() {
        mTvCity.text = cityName
        loadOrder()
        loadBanners()
        loadParks()
    }

    /**
     * 获取未读消息
     */
    fun loadUnreadMsg() {
        // Logged-out users return here, so the dot keeps whatever visibility it already had.
        if (!UserManager.isLogin) return

        val params = HashMap<String, String>()
        params["foxUserId"] = UserManager.getUser()?.id!!
        mViewModel.fetchMsgUnreadCount(params, object : OnDataCallback<String> {
            override fun onSuccess(data: String?, message: String?) {
                requireActivity().runOnUiThread {
                    // An empty result or "0" hides the dot; any other text, such as "3", shows it.
                    if (data.isNullOrEmpty() || data == "0") {
                        mIvDot.visibility = View.GONE
                    } else {
                        mIvDot.visibility = View.VISIBLE
                    }
                }
            }

            override fun onFail(code: Int, msg: String) {
                mIvDot.visibility = View.GONE
            }
        })
    }

    /**
     * 初始化定位信息
     */
    fun initLocation() {
        // 处理订阅事件
        EventBusManager.observe().observe(this) { event ->
            when (event.tag) {
                "refresh" -> {
                    // The manager entry's visibility follows UserManager.isManager on both
                    // "refresh" and "login".
                    mLayoutHomeFlb.visibility = if (UserManager.isManager) View.VISIBLE else View.GONE
                }
                "location" -> {
                    // The event carries a CityInfo picked elsewhere, so name and code are set
                    // directly and fetchCityInfo is skipped. Coordinates are not changed, so parks
                    // load with the last known position.
                    val info = (event.data) as CityInfo
                    cityName = info.cityName
                    cityCode = info.cityCode
                    updateCityView()
                }
                "order" -> {
                    loadOrder()
                }
                "login" -> {
                    mLayoutHomeFlb.visibility = if (UserManager.isManager) View.VISIBLE else View.GONE
                    loadOrder()
                }
                "locPermission" -> {
                    startLocating()
                }
                "foreground" -> {
                    // Only a true payload restarts locating and reloads the order; false is
                    // ignored.
                    if (event.data as Boolean) {
                        startLocating()
                        loadOrder()
                    }
                }
                "msgNum" -> {
                    loadUnreadMsg()
                }
                "scanPark" -> {
                    // Each scan tag passes the event payload, converted to a string, as the
                    // identifier for the target screen.
                    ParkInfoActivity.start(requireContext(), event.data.toString())
                }
                "scanGate" -> {
                    ParkGateOrderInfoActivity.launch(
                        requireContext(),
                        deviceid = event.data.toString(),
                        params = "",
                        type = "scanGate"
                    )
                }
                "scanOrder" -> {
                    ParkOrderInfoActivity.start(requireContext(), event.data.toString())
                }
                "scanGateOut" -> {
                    ParkGateOrderInfoActivity.launch(
                        requireContext(),
                        deviceid = event.data.toString(),
                        params = "",
                        type = "scanGateOut"
                    )
                }
                "scanGateIn" -> {
                    // Unlike the other scan tags, this one opens no screen and sends an entry
                    // request instead.
                    requestEnter(event.data.toString())
                }
                "scanMonthPay" -> {
                    ParkMonthPayRentActivity.start(requireContext(), event.data.toString())
                }
                "scanGateByNum" -> {
                    // Here the payload goes into params with an empty device id, the reverse of
                    // "scanGate" and "scanGateOut".
                    ParkGateOrderInfoActivity.launch(
                        requireContext(),
                        deviceid = "",
                        params = event.data.toString(),
                        type = "scanGateByNum"
                    )
                }
                "navEnd" -> {
                    startLocating()
                }
            }
        }
        // Turning GPS on triggers a fresh fix; turning it off only shows a toast.
        mGpsHelper = GpsHelper(requireContext(), object : GpsHelper.GpsStateListener {
            override fun onStateChanged(isEnabled: Boolean) {
                if (isEnabled) {
                    startLocating()
                    showToast("GPS打开")
                } else {
                    showToast("GPS关闭")
                }
            }

        })
    }

    /**
     * 开始定位
     */
    internal fun startLocating() {
        // The layouts are switched before anything else, so even a call that stops here updates
        // the no-permission and "more" views.
        if (!hasPermissions(permissions)) {
            mLayoutNoPer.visibility = View.VISIBLE
            mTvParkMore.visibility = View.GONE
            return
        } else {
            mLayoutNoPer.visibility = View.GONE
            mTvParkMore.visibility = View.VISIBLE
        }
        // With GPS off no fix can arrive, so the spinner is stopped here instead of by a location
        // callback.
        if (!mGpsHelper.isGpsEnabled(requireContext())) {
            showToast("GPS未打开，无法使用定位获取附近车场信息")
            mRrefreshLayout.setRefreshing(false)
            return
        }
        // A new client is built on every call. The listener stops and destroys it after the first
        // result, and isOnceLocation asks for a single fix.
        val aMapLocationClient = AMapLocationClient(requireContext())
        val option = AMapLocationClientOption()
        aMapLocationClient.setLocationListener { location ->
            if (null != location && location.errorCode == AMapLocation.LOCATION_SUCCESS) {
                latitude = location.latitude
                longitude = location.longitude
                // Only the city name comes from the fix; loadCity then resolves the matching code.
                cityName = location.city
                loadCity()
            } else {
                mRrefreshLayout.setRefreshing(false)
            }
            aMapLocationClient.stopLocation()
            aMapLocationClient.onDestroy()
        }
        option.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        option.isOnceLocation = true
        aMapLocationClient.setLocationOption(option)
        aMapLocationClient.startLocation()
    }

    /**
     * Sends the scanned device id with the user id; success only shows a toast, and failure
     * changes nothing.
     */
    fun requestEnter(deviceNo: String) {
        val params = HashMap<String, String>()
        params["deviceId"] = deviceNo
        params["foxUserId"] = UserManager.getUser()?.id!!
        mViewModel.scanGateIn(params, object : OnDataCallback<Any> {
            override fun onSuccess(data: Any?, message: String?) {
                showToast("车辆申请入场成功！")
            }

            override fun onFail(code: Int, msg: String) {

            }
        })
    }

    /**
     * 加载订单
     */
    internal fun loadOrder() {
        // Logged-out users return without touching the order card.
        if (!UserManager.isLogin) return
        UserManager.getUser()?.id!!.let {
            mapOf(
                "foxUserId" to it
            )
        }.let {
            mViewModel.payOrder(it, object : OnDataCallback<List<OrderInfo>> {
                override fun onSuccess(list: List<OrderInfo>?, message: String?) {
                    // Only the first order of the list is shown; an empty or null list hides the
                    // card.
                    if (list == null || list.size <= 0) {
                        mLayoutOrder.visibility = View.GONE
                    } else {
                        mLayoutOrder.visibility = View.VISIBLE
                        bindOrder(list[0])
                    }
                }

                override fun onFail(code: Int, msg: String) {

                }
            })
        }
    }

    @SuppressLint("SetTextI18n")
    internal fun bindOrder(info: OrderInfo) {
        // Joins city, park and park item names without separators.
        mTvParkInfo.text = "" + info.cityName + info.foxParkName + info.foxParkItemName
        mTvOrderTime.text = info.createTime

        // An empty orderStartTime means a reservation, so the reserved period is shown. Otherwise
        // the parking period is shown, with the end reading "现在" while orderEndTime is null.
        if (info.orderStartTime.isNullOrEmpty()) {
            mTvParkTime.text = "预约时间:" + info.startPeriod + "至" + info.endPeriod
        } else {
            mTvParkTime.text = "停车时间:" + info.orderStartTime + "至" + (info.orderEndTime ?: "现在")
        }

        // 订单状态：0-预约订单未开始，1-停车订单进行中，6-待支付
        when (info.orderStatus) {
            // Statuses other than 0, 1 and 6 leave the previous texts on the card unchanged.
            0 -> {
                mTvDesc.text = "您有预约订单未开始"
                mTvAcount.text = ""
                mBtnPay.text = "去使用"
            }
            1 -> {
                mTvDesc.text = "您有停车订单进行中"
                mTvAcount.text = ""
                // stall equal to 1 offers ending the order; any other value offers viewing it.
                mBtnPay.text = if (info.stall == 1) "去结束" else "去查看"
            }
            6 -> {
                mTvDesc.text = "您有一笔订单未支付"
                // Rounds half-up to two decimals, so an actualPrice of 12.345 shows as "￥12.35".
                mTvAcount.text = "￥" + info.actualPrice?.setScale(2, BigDecimal.ROUND_HALF_UP)
                mBtnPay.text = "去支付"
                mBtnPay.visibility = View.VISIBLE
            }
        }

        // Set again on each bind; every state posts the same "toPay" event.
        mBtnPay.setOnClickListener {
            EventBusManager.post(Event("toPay", ""))
        }
    }

    /**
     * 加载轮播图
     */
    fun loadBanners() {
        mapOf(
            "cityCode" to cityCode
        ).let {
            mViewModel.fetchBanners(it, object : OnDataCallback<List<BannerInfo>> {
                override fun onSuccess(list: List<BannerInfo>?, message: String?) {
                    // Without permission no location or park request runs to stop the spinner, so
                    // the banner result stops it here.
                    if (!hasPermissions(permissions)) {
                        mRrefreshLayout.setRefreshing(false)
                    }
                    bindBanners(list)
                }

                override fun onFail(code: Int, msg: String) {
                    if (!hasPermissions(permissions)) {
                        mRrefreshLayout.setRefreshing(false)
                    }
                    bindBanners(null)
                }
            })
        }
    }

    internal fun bindBanners(list: List<BannerInfo>?) {
        val lists = arrayListOf<BannerInfo>()
        // A null or empty result is replaced by a single default banner, so the carousel is never
        // empty.
        if (list.isNullOrEmpty()) {
            lists.add(
                BannerInfo(
                    url = "https://imgsa.baidu.com/forum/w%3D580/sign=5907de77c01b9d168ac79a69c3dfb4eb/1ef28718ebc4b7456c68fbbec1fc1e17888215c5.jpg"
                )
            )
        } else {
            lists.clear()
            lists.addAll(list)
        }
        // Each call builds a new adapter and reattaches the lifecycle observer and indicator to
        // the banner.
        val mBannerAdapter = HomeBannerAdapter(lists)
        mBanner.addBannerLifecycleObserver(this)
            .setIndicator(CircleIndicator(requireContext()))
            .setAdapter(mBannerAdapter)
    }

    /**
     * 展示拨号对话框
     */
    internal fun showCallDialog(phone: String) {
        DialogHelper.showDialog(
            requireContext(),
            message = "是否拨打：" + phone,
            positiveText = "拨打",
            positiveListener = { _, _ ->
                val intent = Intent(Intent.ACTION_DIAL)
                val data = Uri.parse("tel:$phone")
                intent.data = data
                startActivity(intent)
            },
            negativeText = "取消"
        )
    }

    /**
     * Collects only the permissions that UserManager does not mark as denied, and returns without
     * requesting when none remain.
     */
    internal fun requestLocationPermission() {
        val requestPermissions = ArrayList<String>()
        if (!UserManager.getPermissionStatusIsDenied(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            requestPermissions.add(Manifest.permission.ACCESS_COARSE_LOCATION)
        }
        if (!UserManager.getPermissionStatusIsDenied(Manifest.permission.ACCESS_FINE_LOCATION)) {
            requestPermissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
        }
        if (!UserManager.getPermissionStatusIsDenied(Manifest.permission.READ_PHONE_STATE)) {
            requestPermissions.add(Manifest.permission.READ_PHONE_STATE)
        }

        if (requestPermissions.isEmpty()) return

        jl3.o(requireActivity())
            .g(requestPermissions)
            .h(LocationPermissionCallback())
    }

    inner class ClickHandler {

        /**
         * If any of the three permissions is marked denied, control goes to jl3.l instead of a new
         * permission request.
         */
        fun onLocationClick() {
            // 定位
            if (
                UserManager.getPermissionStatusIsDenied(Manifest.permission.ACCESS_COARSE_LOCATION)
                || UserManager.getPermissionStatusIsDenied(Manifest.permission.ACCESS_FINE_LOCATION)
                || UserManager.getPermissionStatusIsDenied(Manifest.permission.READ_PHONE_STATE)
            ) {
                jl3.l(requireActivity())
            } else {
                requestLocationPermission()
            }
        }

        fun onFindClick() {
            EventBusManager.post(Event("toFind", ""))
        }

        fun onPayClick() {
            EventBusManager.post(Event("toPay", ""))
        }

        fun openWallet() {
            // Wallet, config, admin, share, message and scan entries all open only when checkLogin
            // returns true.
            if (checkLogin()) {
                startActivity(Intent(context, WalletActivity::class.java))
            }
        }

        fun openConfig() {
            if (checkLogin()) {
                startActivity(Intent(requireContext(), ConfigHomeActivity::class.java))
            }
        }

        fun openAdminPark() {
            if (checkLogin()) {
                startActivity(Intent(requireContext(), AdminParkActivity::class.java))
            }
        }

        fun openCityPicker() {
            // The picker opens only when the same check used in initView passes; otherwise a
            // dialog offers the same denied-or-request branching as onLocationClick.
            if (jl3.d(requireContext(), permissions)) {
                startActivity(Intent(requireContext(), CityPickerActivity::class.java))
            } else {
                // 定位
                DialogHelper.showDialog(
                    requireContext(),
                    message = "此功能需要您授权获取位置信息！",
                    positiveText = "前往授权",
                    positiveListener = { _, _ ->
                        if (
                            UserManager.getPermissionStatusIsDenied(Manifest.permission.ACCESS_COARSE_LOCATION)
                            || UserManager.getPermissionStatusIsDenied(Manifest.permission.ACCESS_FINE_LOCATION)
                            || UserManager.getPermissionStatusIsDenied(Manifest.permission.READ_PHONE_STATE)
                        ) {
                            jl3.l(requireActivity())
                        } else {
                            requestLocationPermission()
                        }
                    },
                    negativeText = "暂不使用"
                )
            }
        }

        fun openSharePark() {
            if (checkLogin()) {
                startActivity(Intent(requireContext(), ShareParkActivity::class.java))
            }
        }

        fun openSearchDestination() {
            startActivity(Intent(requireContext(), SearchDestinationActivity::class.java))
        }

        fun openMsgClassify() {
            if (checkLogin()) {
                startActivity(Intent(requireContext(), MsgClassifyActivity::class.java))
            }
        }

        fun openParkMore() {
            // Passes the city and the current coordinates as strings, so they may still be empty
            // and 0.0 before the first fix.
            startActivity(Intent(requireContext(), ParkMoreActivity::class.java).apply {
                putExtra("city", cityName)
                putExtra("latitude", latitude.toString())
                putExtra("longitude", longitude.toString())
            })
        }

        fun callCooperation() {
            // 合作热线
            showCallDialog(UserManager.getConfig().cooperationPhone)
        }

        fun onScanClick() {
            if (checkLogin()) {
                // A camera permission marked denied shows a toast instead of opening the scanner;
                // otherwise the scan starts with the "scanPark" tag.
                if (UserManager.getPermissionStatusIsDenied(Manifest.permission.CAMERA)) {
                    showToast("相机权限已禁止，此功能模块不能使用")
                } else {
                    ScanActivity.start(requireActivity() as AppCompatActivity, "scanPark")
                }
            }
        }
    }

}
