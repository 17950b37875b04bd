/*
 * Shows the signed-in user's private parking spaces in two tabs, one backed by parkItems and one
 * by applyItems, with a swipe-to-refresh that reloads both lists and the current month's income.
 * loadAllData starts three independent requests through MyParkViewModel. Each list callback sets
 * its loaded flag and calls onLoadComplete, which acts only once both flags are true and then
 * redraws the current tab through showTab. Row actions from MyParkAdapter arrive as integer codes
 * and lead to lock commands, a contact lookup that ends in a phone call, a request for a
 * replacement space, or a dialog that edits the hourly window held in startPeriod and endPeriod.
 * App bar scrolling fades the count header and broadcasts a 0 to 1 progress value through
 * AppViewModel.
 */
package city.foxshare.venus.ui.page.share

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import city.foxshare.architecture.ui.page.BaseFragment
import city.foxshare.architecture.utils.toast.showToast
import city.foxshare.venus.R
import city.foxshare.venus.data.bean.MyParkItemApplyInfo
import city.foxshare.venus.data.bean.MyParkItemInfo
import city.foxshare.venus.data.bean.ParkItemInfo
import city.foxshare.venus.data.http.OnDataCallback
import city.foxshare.venus.ui.page.adapter.MyParkAdapter
import city.foxshare.venus.ui.page.adapter.MyParkApplyAdapter
import city.foxshare.venus.ui.page.mine.MyOrderActivity
import city.foxshare.venus.ui.page.mine.MyParkAddActivity
import city.foxshare.venus.ui.state.AppViewModel
import city.foxshare.venus.ui.state.MyParkViewModel

import com.alipictures.statemanager.StateLayout
import com.contrarywind.view.WheelView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.qmuiteam.qmui.alpha.QMUIAlphaButton
import com.umeng.analytics.MobclickAgent

import java.text.SimpleDateFormat

import kotlin.math.abs

import unnamed.AppSession
import unnamed.ArrayWheelAdapter
import unnamed.DensityUtils
import unnamed.DialogHelper
import unnamed.EmptyStateConfig
import unnamed.DataBindingConfig
import unnamed.PermissionCallback
import unnamed.PermissionRequest

class ShareFragment : BaseFragment() {

    /**
     * Assigned in initViewModel, which must run before getDataBindingConfig or any loader touches
     * it.
     */
    private lateinit var myParkViewModel: MyParkViewModel
    /**
     * Index of the visible tab: 0 for the first tab and 1 for the second. It is a fragment field,
     * so it outlives the view and is reapplied when the tabs are rebuilt.
     */
    private var tabPosition = 0
    /**
     * These two flags gate onLoadComplete and are set on both success and failure. Nothing resets
     * them, so after the first full load each later list callback runs onLoadComplete on its own.
     */
    private var parkListLoaded = false
    private var applyListLoaded = false
    /**
     * Indices into timePeriods for the edit dialog. They are reset each time the dialog opens and
     * then follow the wheel selections.
     */
    private var startPeriod = 0
    private var endPeriod = 0
    /**
     * The same list objects are posted to the ViewModel in initListeners and later refilled in
     * place. Refilling the lists does not by itself notify LiveData observers.
     */
    private val parkItems = ArrayList<MyParkItemInfo>()
    private val applyItems = ArrayList<MyParkItemApplyInfo>()
    /**
     * Twenty-four whole-hour labels, so a wheel index equals the hour. formatTime output truncated
     * to the hour always matches one of them.
     */
    private val timePeriods = arrayOf("00:00", "01:00", "02:00", "03:00",
            "04:00", "05:00", "06:00", "07:00", "08:00", "09:00",
            "10:00", "11:00", "12:00", "13:00", "14:00", "15:00",
            "16:00", "17:00", "18:00", "19:00", "20:00", "21:00",
            "22:00", "23:00").asList()

    @SuppressLint("SetTextI18n")
    private fun showTab(position: Int) {
        // timeSet becomes true only on the second tab, so the bound layout can react to which tab
        // is showing.
        tabPosition = position
        myParkViewModel.timeSet.postValue(tabPosition != 0)
        requireView().findViewById<TabLayout>(R.id.tab_layout).getTabAt(tabPosition)?.select()
        // The count always reflects parkItems, whichever tab is active.
        requireView().findViewById<TextView>(R.id.tv_park_count).text = "可用车位:${parkItems.size}"
        // Each tab checks only its own list for emptiness, so one tab can show the empty state
        // while the other shows content.
        when (tabPosition) {
            0 -> {
                if (parkItems.isEmpty()) {
                    requireView().findViewById<StateLayout>(R.id.stateLayout).d(
                            EmptyStateConfig.Info(R.mipmap.ico_filterempty, "暂无数据", "快去右下角点击添加"))
                } else {
                    requireView().findViewById<StateLayout>(R.id.stateLayout).e("CoreState")
                }
            }

            1 -> {
                if (applyItems.isEmpty()) {
                    requireView().findViewById<StateLayout>(R.id.stateLayout).d(
                            EmptyStateConfig.Info(R.mipmap.ico_filterempty, "暂无数据", "快去右下角点击添加"))
                } else {
                    requireView().findViewById<StateLayout>(R.id.stateLayout).e("CoreState")
                }
            }
        }
    }

    private fun initRefreshLayout() {
        // The spinner starts hidden slightly above the top and ends 100dp down, below the
        // collapsible header.
        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setProgressViewOffset(
                true,
                -20,
                DensityUtils.dpToPx(requireContext(), 100)
        )
        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setColorSchemeResources(
                R.color.colorPrimary, R.color.colorPrimary
        )
        // Every pull runs the full reload. The spinner is stopped either by onLoadComplete or by
        // the early return in loadAllData.
        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            loadAllData()
        }
    }

    private fun initTabs() {
        // Adding the first tab auto-selects it before the listener below is attached, so no
        // showTab call happens for it at this point.
        requireView().findViewById<TabLayout>(R.id.tab_layout).addTab(
                requireView().findViewById<TabLayout>(R.id.tab_layout).newTab().setText("已申请"))
        requireView().findViewById<TabLayout>(R.id.tab_layout).addTab(
                requireView().findViewById<TabLayout>(R.id.tab_layout).newTab().setText("申请中"))
        requireView().findViewById<TabLayout>(R.id.tab_layout).addOnTabSelectedListener(object :
                TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                showTab(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // 什么也不用做
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                // 什么也不用做
            }
        })
        // When tabPosition is 0 that tab is already selected, so this counts as a reselect and
        // does not reach showTab. A tabPosition of 1 does trigger onTabSelected.
        requireView().findViewById<TabLayout>(R.id.tab_layout).getTabAt(tabPosition)?.select()
    }

    private fun initListeners() {
        requireView().findViewById<AppBarLayout>(R.id.appbar).addOnOffsetChangedListener(object :
                AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                // verticalOffset is 0 when the bar is fully expanded and negative while
                // collapsing, so a pull can refresh only from the fully expanded state.
                requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isEnabled =
                        verticalOffset >= 0
                when (abs(verticalOffset)) {
                    0 -> {
                        // 展开状态
                        requireView().findViewById<LinearLayout>(R.id.layout_count).transitionAlpha =
                                1f
                        AppViewModel.postFloat("isTopBarChange", 0f)
                    }

                    // Exactly fully collapsed: the header is hidden and a full progress value of 1
                    // is broadcast.
                    appBarLayout.totalScrollRange -> {
                        // 收缩状态
                        requireView().findViewById<LinearLayout>(R.id.layout_count).transitionAlpha =
                                0f
                        AppViewModel.postFloat("isTopBarChange", 1f)
                    }

                    // 中间状态
                    else -> {
                        // Progress is measured against a fixed 100dp rather than the real scroll
                        // range. For example, an offset of -150px on a 3x density screen (300px)
                        // gives f = 0.5 and header alpha 0.5.
                        val f = abs(
                                verticalOffset
                                        .toFloat() / DensityUtils.dpToPx(requireContext(), 100))
                        requireView().findViewById<LinearLayout>(R.id.layout_count).transitionAlpha =
                                1 - f
                        AppViewModel.postFloat("isTopBarChange", f)
                    }
                }
            }
        })
        requireView().findViewById<FloatingActionButton>(R.id.flb_add).setOnClickListener {
            // Taps while logged out are ignored silently.
            if (AppSession.instance.isLoggedIn())
                startActivity(Intent(requireContext(), MyParkAddActivity::class.java))
        }
        // 初始化StateLayout
        requireView().findViewById<StateLayout>(R.id.stateLayout).a(EmptyStateConfig())
        // 初始化ViewModel
        myParkViewModel.myParkItems.postValue(parkItems)
        // Hands the ViewModel the very list instances that the loaders later clear and refill.
        myParkViewModel.myParkApplyItems.postValue(applyItems)
    }

    override fun initViewModel() {
        myParkViewModel = getViewModel(MyParkViewModel::class.java)
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        // Binding slot 1 holds the owned-space adapter, slot 2 the application adapter and slot 3
        // a placeholder. The ViewModel is bound too, so myParkViewModel must already be set.
        return DataBindingConfig(R.layout.fragment_share, 5, myParkViewModel).apply {
            addBindingParam(1, MyParkAdapter(requireContext(), object : MyParkAdapter.OnMyParkActionListener {
                override fun onAction(item: MyParkItemInfo, action: Int) {
                    // Codes 10 and 11 send different lock commands. Any code outside 10 to 14 is
                    // ignored.
                    when (action) {
                        10 -> sendLockCommand(item, "Lockcmd:2")

                        11 -> sendLockCommand(item, "Lockcmd:1")

                        12 -> fetchContact(item)

                        13 -> findNewSpot(item)

                        14 -> showTimeEditDialog(item)
                    }
                }
            }))
            addBindingParam(2, MyParkApplyAdapter(requireContext()))
            addBindingParam(3, PlaceholderAdapter())
        }
    }

    private fun findNewSpot(item: MyParkItemInfo) {
        // Identifies the space by user, park, item and city. The map is built with let and
        // returned as its last expression.
        myParkViewModel.changePark(HashMap<String, String>().let {
            it["foxUserId"] = item.foxUserId
            it["parkId"] = item.foxParkId.toString()
            it["parkItemId"] = item.foxParkItemId.toString()
            it["cityCode"] = item.cityCode
            it
        }, object : OnDataCallback<ParkItemInfo> {
            @SuppressLint("SetTextI18n")
            override fun onSuccess(parkItem: ParkItemInfo?, s: String?) {
                // A success with a null body shows nothing. Confirming the dialog opens the order
                // list.
                if (parkItem != null) {
                    DialogHelper.showDialog(requireContext(),
                            message = "系统已为您找到新车位${parkItem.parkName}",
                            positiveText = "确认",
                            positiveListener = { _, _ ->
                                startActivity(Intent(requireContext(), MyOrderActivity::class.java))
                            })
                }
            }

            override fun onFail(code: Int, msg: String) {
                // Every failure shows the same no-other-spaces message, whatever the code or msg.
                showToast(this@ShareFragment, "本停车场已没有其他车位")
            }
        })
    }

    private fun updatePeriod(itemId: String) {
        myParkViewModel.setSelfParkTime(HashMap<String, String>().let {
            // itemId
            it["itemid"] = itemId
            // 开始时间
            it["startPeriod"] = timePeriods[startPeriod]
            // 结束时间
            it["endPeriod"] = timePeriods[endPeriod]
            // 时间更新
            it["updateTime"] = ""
            it
        }, object : OnDataCallback<Any?> {
            override fun onSuccess(data: Any?, message: String?) {
                showToast(this@ShareFragment, "停车时段修改成功")
            }

            override fun onFail(code: Int, msg: String) {
                showToast(this@ShareFragment, msg)
            }
        })
    }

    private fun fetchContact(item: MyParkItemInfo) {
        myParkViewModel.updateParkUserPhone(HashMap<String, String>().let {
            // itemid
            it["itemid"] = item.foxParkItemId.toString()
            // cityCode
            it["cityCode"] = item.cityCode
            it
        }, object : OnDataCallback<Any?> {
            @SuppressLint("SetTextI18n")
            override fun onSuccess(data: Any?, message: String?) {
                // The success message string itself is the number to dial. A null message does
                // nothing.
                message?.apply {
                    dialPhone(this)
                }
            }

            override fun onFail(code: Int, msg: String) {
                showToast(this@ShareFragment, msg)
            }
        })
    }

    private fun sendLockCommand(item: MyParkItemInfo, lockCmd: String) {
        // lockCmd is sent unchanged. foxUserId comes from the row, not from the session.
        myParkViewModel.lockSelfPark(HashMap<String, String>().let {
            // cmd
            it["cmd"] = lockCmd
            // foxUserId
            it["foxUserId"] = item.foxUserId
            // itemid
            it["itemid"] = item.foxParkItemId.toString()
            it
        }, object : OnDataCallback<Any?> {
            override fun onSuccess(data: Any?, message: String?) {
                showToast(this@ShareFragment, "操作成功")
            }

            override fun onFail(code: Int, msg: String) {
                showToast(this@ShareFragment, msg)
            }
        })
    }

    private fun loadParkItems() {
        myParkViewModel.loadSelfPark(HashMap<String, String>().let {
            // Precondition: loadAllData has already returned early when the id is null, so the
            // non-null assertion holds on that path.
            it["foxUserId"] = AppSession.instance.userInfo?.id!!
            // 第几页
            it["pageNum"] = "1"
            // 每页显示数量
            it["pageSize"] = "20"
            it
        }, object : OnDataCallback<List<MyParkItemInfo>?> {
            override fun onSuccess(list: List<MyParkItemInfo>?, message: String?) {
                parkListLoaded = true
                // Clearing before adding means a null or empty result leaves the tab empty rather
                // than stale.
                parkItems.clear()
                if (!list.isNullOrEmpty()) parkItems.addAll(list)
                onLoadComplete()
            }

            override fun onFail(code: Int, msg: String) {
                showToast(this@ShareFragment, msg)
                // Marking the list loaded on failure lets the combined completion still fire. The
                // previous items are kept.
                parkListLoaded = true
                onLoadComplete()
            }
        })
    }

    private fun loadApplyItems() {
        myParkViewModel.loadSelfParkApply(HashMap<String, String>().let {
            // Same request shape as loadParkItems, sent to the application endpoint.
            it["foxUserId"] = AppSession.instance.userInfo?.id!!
            // 第几页
            it["pageNum"] = "1"
            // 每页显示数量
            it["pageSize"] = "20"
            it
        }, object : OnDataCallback<List<MyParkItemApplyInfo>?> {
            override fun onSuccess(list: List<MyParkItemApplyInfo>?, message: String?) {
                applyListLoaded = true
                applyItems.clear()
                // Mirrors loadParkItems, filling the second tab's list.
                if (!list.isNullOrEmpty()) applyItems.addAll(list)
                onLoadComplete()
            }

            override fun onFail(code: Int, msg: String) {
                showToast(this@ShareFragment, msg)
                // A failure still counts toward completion so the spinner can stop.
                applyListLoaded = true
                onLoadComplete()
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 初始化SwipeRefreshLayout
        initRefreshLayout()
        // 初始化Listeners
        initListeners()
        // 初始化Tab
        initTabs()
        // Raised on every view creation, before any data arrives.
        myParkViewModel.success.postValue(true)
        // Another screen signalling a change switches to the second tab and reloads everything.
        AppViewModel.getEvent<Boolean>("isMyParkChange").observe(viewLifecycleOwner, {
            // 关联变化
            requireView().findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)?.select()
            // 加载数据
            loadAllData()
        })
        // 登录状态变化
        if (AppSession.instance.isLoggedIn()) loadAllData()
        // Only a change to logged-in reloads. A logout leaves the lists as they are.
        AppViewModel.getTypedEvent("isLoginChange", Boolean::class.java).observe(viewLifecycleOwner, {
            if (it) loadAllData()
        })
        requireView().findViewById<QMUIAlphaButton>(R.id.btn_watch).setOnClickListener {
            if (AppSession.instance.isLoggedIn()) {
                startActivity(Intent(requireContext(), IncomeActivity::class.java))
            }
        }
    }

    private fun onLoadComplete() {
        // Waits for both list requests. The income request does not take part.
        if (parkListLoaded && applyListLoaded) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
            // isNoShare is true only when both lists are empty. For example, zero owned spaces and
            // one application sets it to false.
            if (parkItems.isEmpty() && applyItems.isEmpty()) {
                AppViewModel.postBoolean("isNoShare", true)
                requireView().findViewById<StateLayout>(R.id.stateLayout).d(
                        EmptyStateConfig.Info(R.mipmap.ico_filterempty, "暂无私家车位锁申请中", "快去右下角点击添加"))
            } else {
                AppViewModel.postBoolean("isNoShare", false)
                requireView().findViewById<StateLayout>(R.id.stateLayout).e("CoreState")
            }
            // showTab runs after the combined state so that the current tab can then override it
            // with its own empty or content view.
            myParkViewModel.loading.postValue(true)
            showTab(tabPosition)
        }
    }

    private fun loadAllData() {
        // Stops the spinner immediately when no user id is available, because the loaders below
        // assert a non-null id.
        if (AppSession.instance.userInfo?.id == null) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
            return
        }
        // 加载已有车位
        loadParkItems()
        // 加载申请中车位
        loadApplyItems()
        // 加载收益
        loadIncome()
    }

    private fun loadIncome() {
        myParkViewModel.loadUserProfit(HashMap<String, String>().let {
            // foxUserId
            it["foxUserId"] = AppSession.instance.userInfo?.id!!
            it
        }, object : OnDataCallback<String?> {
            override fun onSuccess(income: String?, message: String?) {
                // An empty or null income clears the label instead of showing a zero amount.
                requireView().findViewById<TextView>(R.id.tv_park_income).text =
                        if (income.isNullOrEmpty()) {
                            ""
                        } else {
                            "当月收益:￥$income"
                        }
            }

            override fun onFail(code: Int, msg: String) {
                // 什么也不用做
            }
        })
    }

    /**
     * 设置滚轮选择器样式
     *
     * @param view WheelView
     */
    private fun styleWheel(view: WheelView) {
        // Shared look for both wheels. Non-cyclic, so a selection cannot wrap from 23:00 back to
        // 00:00.
        view.setCyclic(false)
        view.setDividerColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
        view.setTextColorCenter(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
        view.setAlphaGradient(true)
        view.setTextSize(16f)
        view.currentItem = 0
    }

    /**
     * 时间格式化
     *
     * @param time Long
     * @return String
     */
    @SuppressLint("SimpleDateFormat")
    private fun formatTime(time: Long): String {
        // Uses the device's default time zone and the 24-hour clock, so the hour part always has
        // two digits.
        return SimpleDateFormat("HH:mm").format(time)
    }

    /**
     * 校验起止时间是否合法
     *
     * @return Boolean
     */
    private fun isTimeRangeValid(): Boolean {
        // Equal start and end are accepted. Only an end earlier than the start is rejected and
        // reported through showMessage.
        if (startPeriod > endPeriod) {
            showMessage("结束时间不能小于开始时间")
            return false
        }
        return true
    }

    private fun showTimeEditDialog(item: MyParkItemInfo) {
        val dialog = AlertDialog.Builder(requireContext())
        val rootView = layoutInflater.inflate(R.layout.view_date_time, null)
        // Reuses a date-time layout. The day wheels are hidden so that only hours can be chosen.
        rootView.findViewById<WheelView>(R.id.wv_start_day).visibility = View.GONE
        rootView.findViewById<WheelView>(R.id.wv_end_day).visibility = View.GONE
        // 获取时间选择器
        val timeStart = rootView.findViewById<WheelView>(R.id.wv_start_time)
        val timeEnd = rootView.findViewById<WheelView>(R.id.wv_end_time)
        // 默认从下一个整点开始，最多往后 6 小时
        val currentPeriod = formatTime(System.currentTimeMillis()).split(":")[0] + ":00"
        val index = timePeriods.indexOf(currentPeriod)
        // The next whole hour, capped at the last index. For example, index 14 gives 15 and index
        // 23 stays at 23.
        startPeriod = minOf(index + 1, timePeriods.size - 1)
        // Adds six hours only when that stays within the day. Start 15 gives end 21, while start
        // 18 gives 23 because 18 + 6 would run past the last index.
        endPeriod = if (24 - startPeriod > 6) {
            startPeriod + 6
        } else {
            23
        }
        styleWheel(timeStart)
        styleWheel(timeEnd)
        timeStart.currentItem = startPeriod
        timeEnd.currentItem = endPeriod
        timeStart.adapter = ArrayWheelAdapter<String>(timePeriods)
        // The listeners write straight into the shared fields that updatePeriod reads on confirm.
        timeStart.setOnItemSelectedListener {
            startPeriod = it
        }
        timeEnd.adapter = ArrayWheelAdapter<String>(timePeriods)
        timeEnd.setOnItemSelectedListener {
            endPeriod = it
        }
        val title = TextView(requireContext())
        title.text = "可用停车时段修改"
        title.setPadding(0, 60, 0, 0)
        title.gravity = Gravity.CENTER
        title.setTextAppearance(R.style.WheelTimeTextStyle)
        dialog.setCustomTitle(title)
        dialog.setView(rootView)
        // An invalid range shows a message and sends nothing. Because the button closes the
        // dialog, the user must reopen it to try again.
        dialog.setPositiveButton("修改") { _, _ ->
            if (isTimeRangeValid()) {
                updatePeriod(item.foxParkItemId.toString())
            }
        }
        dialog.setNeutralButton("取消", null)
        dialog.create().apply {
            // Only the buttons can close the dialog, so the shared period fields always come from
            // a deliberate choice.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            show()
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-expands the header with animation on each return, which also re-enables pull to
        // refresh.
        requireView().findViewById<AppBarLayout>(R.id.appbar).setExpanded(true, true)
        // 统计页面
        MobclickAgent.onPageStart("Share")
    }

    /**
     * 拨打电话
     *
     * @param phone String
     */
    private fun dialPhone(phone: String) {
        val request = PermissionRequest.with(requireActivity())
        // 请求权限
        request.permission(
                Manifest.permission.CALL_PHONE
        )
        // 发起权限请求
        request.request(object : PermissionCallback {
            override fun onGranted(granted: List<String>, all: Boolean) {
                // ACTION_CALL needs CALL_PHONE. The call is placed only when every requested
                // permission is granted.
                if (all) {
                    // 只有获得全部授权才打电话
                    startActivity(Intent(Intent.ACTION_CALL).apply {
                        data = Uri.parse("tel:$phone")
                    })
                }
            }

            override fun onDenied(denied: List<String>, permanently: Boolean) {
                // A permanent denial can only be undone in the app settings, so those are opened
                // for the denied permissions.
                if (permanently) {
                    // 被永久拒绝权限，引导用户到应用设置页面手动开启
                    showToast(this@ShareFragment, "被永久拒绝授权，请手动授予拨打电话权限")
                    PermissionRequest.openSettings(requireActivity(), denied)
                } else {
                    showToast(this@ShareFragment, "获取拨打电话权限失败")
                }
            }
        })
    }

    override fun onPause() {
        super.onPause()
        // 结束页面统计
        MobclickAgent.onPageEnd("Share")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    inner class PlaceholderAdapter
}
