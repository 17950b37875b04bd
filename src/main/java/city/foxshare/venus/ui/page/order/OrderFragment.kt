/*
 * Shows the signed-in user's parking orders in an unfinished tab and a finished tab, and runs the
 * actions each order row offers: cancel, end, continue paying, share, navigate and unlock.
 * loadOrders fetches the whole list into allOrders, and filterOrders copies the rows whose
 * orderStatus belongs to the selected tab into filteredOrders, which it posts to the view model
 * for the bound adapter. Continue-pay opens a dialog built by showPayDialog and bindPayView, and
 * onPayClick routes the chosen pay type to one of six payment calls. Balance payments and
 * "orderPayType" events enqueue a WorkManager job tagged "checkOrderStatus", and an
 * "orderPayStatusType" event later closes the dialog and either takes the success path or cancels
 * those jobs. Pull-to-refresh, resume and most event-bus tags end in loadOrders, while dialog,
 * orderInfo and lockHelper are the state shared across these steps.
 */
package city.foxshare.venus.ui.page.order

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.work.BackoffPolicy
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import city.foxshare.venus.R
import city.foxshare.wechathelper.utils.MetaUtil
import city.foxshare.venus.http.OnDataCallback
import city.foxshare.venus.model.entity.Event
import city.foxshare.venus.model.entity.OrderInfo
import city.foxshare.venus.model.logic.EventBusManager
import city.foxshare.venus.model.logic.UserManager
import city.foxshare.venus.ui.adapter.OrderAdapter
import city.foxshare.venus.ui.page.base.MBaseFragment
import city.foxshare.venus.ui.page.home.activity.ParkOrderInfoWorker
import city.foxshare.venus.ui.page.nav.NavDetailActivity
import city.foxshare.venus.utils.lock.LockHelper
import city.foxshare.wechathelper.utils.BitmapUtil

import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.fitsTitleBar
import com.qmuiteam.qmui.alpha.QMUIAlphaButton
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import java.math.RoundingMode
import java.util.concurrent.TimeUnit

import unnamed.DataBindingConfig
import unnamed.DialogHelper
import unnamed.ScreenUtils
import unnamed.LayoutDialog
import unnamed.PayHelper
import unnamed.TipLoadingDialog

/**
 * 订单Fragment
 *
 */
class OrderFragment : MBaseFragment() {

    /**
     * Assigned in initViewModel and read by getDataBindingConfig, so it must be set before the
     * binding config is built or the lateinit read throws.
     */
    private lateinit var mViewModel: OrderViewModel

    // == UI 相关 ==
    private var selectedTab = TAB_UNFINISHED
    /**
     * Full order list from the last successful load; tab switches filter this copy in memory
     * instead of fetching again.
     */
    private val allOrders = ArrayList<OrderInfo>()
    /**
     * One list instance reused for every filter pass and posted to mViewModel.orders each time, so
     * it is cleared and refilled rather than replaced.
     */
    private val filteredOrders = ArrayList<OrderInfo>()
    /**
     * Pay dialog from the latest showPayDialog; it stays uninitialized until the first
     * continue-pay, which the "orderPayStatusType" handler checks before dismissing it.
     */
    private lateinit var dialog: LayoutDialog
    /**
     * Rebuilt in each onResume and released in onPause, so it is only meant to be used while the
     * fragment is resumed.
     */
    private lateinit var lockHelper: LockHelper
    /**
     * Order last chosen for continue-pay or unlock; the "orderPayType" handler reads its orderNum
     * to start the status check.
     */
    private lateinit var orderInfo: OrderInfo


    /**
     * Tabs, the event observer and the refresh listener are wired before the first loadOrders, and
     * showEmpty gives a placeholder until the response arrives.
     */
    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).apply {
            statusBarDarkFont(true)
            statusBarColor(R.color.app_theme_color_FFFFFF)
            fitsTitleBar(requireView().findViewById<RelativeLayout>(R.id.mTopView))
            init()
        }
        initTabLayout()
        observeEvents()
        initRefreshLayout()

        showEmpty()
        loadOrders()
    }

    override fun initViewModel() {
        mViewModel = getFragmentViewModel(OrderViewModel::class.java)
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        // Binds the layout with mViewModel under 8 and the order adapter under 1; the adapter's
        // listener receives one action code per row button and dispatches it here.
        return DataBindingConfig(R.layout.fragment_order, 8, mViewModel)
            .addBindingParam(
                1,
                OrderAdapter(requireContext(), object : OrderAdapter.OrderActionListener {
                    override fun onOrderAction(item: OrderInfo, action: Int) {
                        // Codes outside 10 to 15 fall through the when and do nothing.
                        when (action) {
                            10 -> {//取消订单
                                // The choice of cancel call is made only after the user confirms:
                                // category 9 orders go to cancelOrder, every other category to
                                // cancelUnpaidOrder. foxUserId is asserted non-null, so an order
                                // without it throws on confirm.
                                DialogHelper.showDialog(
                                    requireContext(),
                                    message = "确定要取消该订单吗？",
                                    positiveText = "确定",
                                    positiveListener = { _, _ ->
                                        if (item.orderCategory != 9) {
                                            cancelUnpaidOrder(
                                                item.foxUserId!!, item.id.toString()
                                            )
                                        } else {
                                            cancelOrder(
                                                item.foxUserId!!, item.id.toString()
                                            )
                                        }
                                    },
                                    negativeText = "取消"
                                )
                            }

                            11 -> {//结束订单
                                // The warning quotes the configured checkEndOrderTime in seconds;
                                // endOrder runs only from the positive button, and foxUserId and
                                // cityCode must both be non-null there.
                                DialogHelper.showDialog(
                                    requireContext(),
                                    message = "结束订单${UserManager.config.checkEndOrderTime}秒后系统将控制车位锁上升，可能会对您的爱车地盘造成损坏，请尽快离开！",
                                    positiveText = "确认结束",
                                    positiveListener = { _, _ ->
                                        endOrder(
                                            item.foxUserId!!,
                                            item.id.toString(),
                                            item.cityCode!!,
                                            item.foxParkItemId.toString()
                                        )
                                    },
                                    negativeText = "稍后结束"
                                )
                            }

                            12 -> {//继续支付
                                // Stored before the dialog opens so a later "orderPayType" event
                                // starts the status check for this same order.
                                orderInfo = item
                                showPayDialog(item)
                            }

                            13 -> {//分享停车
                                // Sharing needs a non-null foxUserId; the order id and that user
                                // id become the query of the shared mini-program page path.
                                shareParkingToWeChat(
                                    item.id.toString(),
                                    item.foxUserId!!
                                )
                            }

                            14 -> {//导航停车点
                                // Navigation opens NavDetailActivity only when location permission
                                // is held; otherwise it shows a toast and does nothing else.
                                if (hasLocationPermission()) {
                                    startActivity(
                                        Intent(
                                            requireContext(),
                                            NavDetailActivity::class.java
                                        ).apply {
                                            putExtra("from", "Order")
                                            putExtra("info", item)
                                            putExtra("cityCode", item.cityCode)
                                            putExtra("parkId", item.foxParkId.toString())
                                            putExtra("parkItemId", item.foxParkItemId.toString())
                                            putExtra("isNeedCarNum", 0)
                                        }
                                    )
                                } else {
                                    showToast("已拒绝授权【位置相关权限】，暂无法使用【导航】功能！")
                                }
                            }

                            15 -> {//开锁
                                // Unlocking also needs location permission; openLock records the
                                // order in orderInfo before handing it to lockHelper.
                                if (hasLocationPermission()) {
                                    openLock(item)
                                } else {
                                    showToast("已拒绝授权【位置相关权限】，因无法进行位置判断不能使用【开锁】功能！")
                                }

                            }
                        }
                    }
                })
            )
    }

    override fun onResume() {
        super.onResume()
        // A fresh helper is built on every resume; onSuccess is empty, so a successful unlock
        // gives no feedback from here, while onFailure shows the error text.
        lockHelper = LockHelper(requireContext(), object : LockHelper.Callback {
            override fun onSuccess(deviceNo: String) {

            }

            override fun onFailure(error: String) {
                showToast(error)
            }
        })
        // Reloads on each resume, so coming back from payment or navigation shows current order
        // states.
        loadOrders()
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the creation in onResume; until the next resume, lockHelper still refers to
        // the helper released here.
        lockHelper.onDestroy()
    }

    override fun onDestroy() {
        // Cancels pending status-check jobs so none stay queued after the fragment is gone; this
        // runs before super.onDestroy while the context is still reachable.
        cancelOrderStatusWork()
        super.onDestroy()

    }

    //监听events
    private fun observeEvents() {
        // Observed with this fragment as lifecycle owner, so delivery follows the fragment's
        // lifecycle.
        EventBusManager.observe().observe(this, Observer { event ->
            handleEvent(event)
        })
    }

    //处理events
    private fun handleEvent(event: Event) {
        // Tags not listed are ignored. "foreground" and "orderPayStatusType" cast data to Boolean,
        // so their payload must be a Boolean or the cast throws.
        when (event.tag) {
            "refresh" -> {
                loadOrders()
            }

            "login" -> {//登录后刷新一次
                loadOrders()
            }


            "foreground" -> {
                if (event.data as Boolean) {
                    loadOrders()
                }
            }

            "order" -> {
                // Only "add" and "cancel_1" reset to the unfinished tab; other "order" payloads,
                // including the "cancel", "end" and "payed" this fragment posts itself, are
                // ignored here.
                if (event.data == "add" || event.data == "cancel_1") {
                    selectedTab = TAB_UNFINISHED
                    // Selecting a different tab also fires onTabSelected, which filters the
                    // current list before loadOrders replaces it.
                    requireView().findViewById<TabLayout>(R.id.mTabLayout).getTabAt(TAB_UNFINISHED)
                        ?.select()
                    loadOrders()
                }
            }

            "toPay" -> {
                // Same reset as "order" but unconditional, and here the reload is requested before
                // the tab view is selected.
                selectedTab = TAB_UNFINISHED
                loadOrders()
                requireView().findViewById<TabLayout>(R.id.mTabLayout).getTabAt(TAB_UNFINISHED)
                    ?.select()
            }

            "orderPayType" -> {
                // Any payload whose text contains "2" matches, the code this fragment pays with.
                if (::orderInfo.isInitialized && event.data.toString().contains("2")) {
                    // Relies on orderInfo having been set by continue-pay or unlock; if neither
                    // ran, the event is left to the screen that paid.
                    enqueueCheckOrderWork(orderInfo.orderNum.toString())
                }
            }

            "orderPayStatusType" -> {
                // A status that arrives before showPayDialog ran here belongs to a payment made on
                // another screen, and is left to that screen.
                if (!::dialog.isInitialized) return
                // Dismisses the latest pay dialog on either outcome; true runs the success path,
                // false only cancels the status-check jobs.
                dialog.dismiss()
                if (event.data as Boolean)
                    onPaySuccess()
                else
                    cancelOrderStatusWork()
            }


        }
    }

    /**
     * 加载订单列表
     */
    private fun loadOrders() {
        // Signed-out users get the empty state with a message and no request is made; allOrders
        // keeps its previous contents.
        if (!UserManager.isLogin) {
            showEmpty("账号未登录")
            return
        }

        val params = HashMap<String, String>()
        // The user id is asserted non-null, so a logged-in state with no user throws here.
        params["foxUserId"] = UserManager.user?.id!!

        mViewModel.loadOrders(params, object : OnDataCallback<List<OrderInfo>> {
            override fun onSuccess(data: List<OrderInfo>?, message: String?) {
                requireView().findViewById<SwipeRefreshLayout>(R.id.mRrefreshLayout)
                    .isRefreshing = false
                // On success the list is replaced wholesale, with a null body leaving it empty,
                // then filtered again for whichever tab is current.
                allOrders.clear()
                if (data != null) {
                    allOrders.addAll(data)
                }
                filterOrders(selectedTab)
            }

            // Failure keeps the previous list, stops the spinner and only shows the message.
            override fun onFail(code: Int, msg: String) {
                requireView().findViewById<SwipeRefreshLayout>(R.id.mRrefreshLayout)
                    .isRefreshing = false
                showToast(msg)
            }
        })
    }

    /**
     * 初始化刷新布局
     */
    private fun initRefreshLayout() {
        // The spinner scales in and moves from -20 px to 100 dp from the top; both color entries
        // name the same resource, so it shows one color.
        requireView().findViewById<SwipeRefreshLayout>(R.id.mRrefreshLayout)
            .setProgressViewOffset(true, -20, ScreenUtils.dp2px(requireContext(), 100))
        requireView().findViewById<SwipeRefreshLayout>(R.id.mRrefreshLayout)
            .setColorSchemeResources(
                R.color.app_theme_color_FF6E00, R.color.app_theme_color_FF6E00
            )
        requireView().findViewById<SwipeRefreshLayout>(R.id.mRrefreshLayout)
            .setOnRefreshListener { loadOrders() }
    }

    /**
     * 初始化筛选栏
     */
    private fun initTabLayout() {
        // Tabs are added in this order so their positions equal TAB_UNFINISHED 0 and TAB_FINISHED
        // 1, since selectedTab stores the tab position.
        requireView().findViewById<TabLayout>(R.id.mTabLayout)
            .addTab(requireView().findViewById<TabLayout>(R.id.mTabLayout).newTab().setText("未完成"))
        requireView().findViewById<TabLayout>(R.id.mTabLayout)
            .addTab(requireView().findViewById<TabLayout>(R.id.mTabLayout).newTab().setText("已完成"))
        requireView().findViewById<TabLayout>(R.id.mTabLayout)
            .addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // showLoading comes first; filterOrders then switches to the empty or content
                    // state. Reselecting the current tab does nothing.
                    showLoading()
                    selectedTab = tab.position
                    // 直接从内存中过滤显示
                    filterOrders(selectedTab)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {}
                override fun onTabReselected(tab: TabLayout.Tab?) {}
            })
    }

    /**
     * 过滤订单
     */
    private fun filterOrders(tabPosition: Int) {
        // Unfinished covers statuses 0, 1, 6 and 8; any other tab position uses 2, 3, 4, 5 and 7,
        // so an order with a status outside both lists appears in neither tab.
        filteredOrders.clear()

        when (tabPosition) {
            TAB_UNFINISHED -> filteredOrders.addAll(
                filterOrdersByStatus(
                    listOf(0, 1, 6, 8)
                )
            ) // 未完成订单
            else -> filteredOrders.addAll(
                filterOrdersByStatus(
                    listOf(2, 3, 4, 5, 7)
                )
            ) // 已完成订单
        }

        // 更新UI显示
        mViewModel.orders.postValue(filteredOrders)
        // postValue hands each update to the main thread asynchronously, so observers see the new
        // values after this call returns.
        mViewModel.loading.postValue(true)

        if (filteredOrders.isEmpty()) {
            showEmpty()
        } else {
            showContent()
        }
    }

    /**
     * 根据状态过滤订单
     */
    private fun filterOrdersByStatus(statuses: List<Int>): ArrayList<OrderInfo> {
        // Keeps the order of allOrders; for example statuses 0, 1, 6, 8 applied to orders with
        // status 2, 0, 8 yield the second and third.
        return ArrayList<OrderInfo>().apply {
            allOrders.forEach {
                if (statuses.contains(it.orderStatus)) {
                    add(it)
                }
            }
        }
    }

    /**
     * 显示支付弹窗
     */
    @SuppressLint("SetTextI18n")
    private fun showPayDialog(item: OrderInfo) {
        // The dialog field is overwritten each time, so only the most recent pay dialog can be
        // dismissed by the status event; bindPayView fills it through the show callback.
        dialog = LayoutDialog.show(
            requireActivity(),
            R.layout.layout_pay
        ) { dialog, rootView ->
            bindPayView(item, dialog, rootView)
        }.apply {
            setCancelButton("返回")
            setTitle("订单支付")
        }
    }

    /**
     * 绑定支付选择界面
     */
    private fun bindPayView(item: OrderInfo, dialog: LayoutDialog, rootView: android.view.View) {
        rootView.findViewById<TextView>(R.id.tv_order_no).text = item.orderNum
        rootView.findViewById<TextView>(R.id.tv_order_time).text = item.createTime
        rootView.findViewById<TextView>(R.id.tv_order_type).text = getOrderCategoryText(item)
        // Status 8 orders display originalPrice, all others actualPrice, each rounded half up to
        // two places, so 3.145 shows as ￥3.15.
        if (item.orderStatus != 8)
            rootView.findViewById<TextView>(R.id.tv_order_amount).text =
                "￥" + item.actualPrice?.setScale(2, RoundingMode.HALF_UP)
        else
            rootView.findViewById<TextView>(R.id.tv_order_amount).text =
                "￥" + item.originalPrice?.setScale(2, RoundingMode.HALF_UP)
        // Visibility and the default check both compare actualPrice with unionBalance, so balance
        // is shown and preselected together only when the balance covers actualPrice; 10.00
        // against 12.50 hides it. Both values are asserted non-null.
        val balanceCheck = rootView.findViewById<RadioButton>(R.id.rb_balance)

        //余额小于实付金额时，不显示
        if (item.actualPrice!! <= UserManager.user?.unionBalance!!) {
            balanceCheck.visibility = View.VISIBLE
        } else {
            balanceCheck.visibility = View.GONE
        }

        //余额大于等于实付时，选择余额支付
        if (UserManager.user?.unionBalance!! >= item.actualPrice!!) {
            balanceCheck.isChecked = true
        } else {
            balanceCheck.isChecked = false
        }
        balanceCheck.text = "余额: ${UserManager.user?.unionBalance}"
        // payType starts at 2 when balance is preselected, else 0, and is captured by both
        // listeners, so the pay click sees the latest radio choice.
        var payType = if (balanceCheck.isChecked) 2 else 0
        rootView.findViewById<RadioGroup>(R.id.rg_pay_type)
            .setOnCheckedChangeListener { _, checkedId ->
                payType = onPayTypeChanged(payType, checkedId)
            }

        rootView.findViewById<QMUIAlphaButton>(R.id.btn_pay).setOnClickListener {
            onPayClick(item, dialog, payType, it)
        }
    }

    /**
     * 支付类型切换，返回切换后的支付类型
     */
    private fun onPayTypeChanged(
        payType: Int, checkedId: Int
    ): Int {
        // Maps the checked radio id to 0, 1 or 2; any other id keeps the previous type.
        return when (checkedId) {
            R.id.rb_wechat -> 0
            R.id.rb_aliypay -> 1
            R.id.rb_balance -> 2
            else -> payType
        }
    }

    /**
     * 点击支付
     */
    private fun onPayClick(
        item: OrderInfo, dialog: LayoutDialog, payType: Int, view: View
    ) {
        // Category 9 orders keep the dialog open until their pay status arrives; every other
        // category closes it before any payment call.
        if (item.orderCategory != 9) dialog.dismiss()
        // Category 9 orders take the prepay call, all others the regular pay call. payType 0, 1
        // and 2 mean WeChat, Alipay and balance, as set by onPayTypeChanged.
        when (payType) {
            0 -> {
                if (item.orderCategory == 9) {//前置扣费
                    unlockAfterPayCategory9(item)
                } else {
                    unlockAfterPay(item)
                }
            }

            1 -> {
                if (item.orderCategory == 9) {//前置扣费
                    prepayByAlipay(item)
                } else {
                    payByAlipay(item)
                }
            }

            2 -> {
                if (item.orderCategory == 9) {//前置扣费
                    prepayByBalance(item)
                } else {
                    payByBalance(item)
                }
            }
        }
    }

    /**
     * 支付宝支付
     */
    private fun payByAlipay(info: OrderInfo) {
        // On success the returned order string goes to showPrompt; a null body does nothing. On
        // failure code 203 takes the success path, any other code shows the message, and both
        // reload the list.
        val params = HashMap<String, String>()
        params["foxUserId"] = info.foxUserId!!
        params["foxOrderId"] = info.id.toString()
        mViewModel.payAlipay(params, object : OnDataCallback<String> {
            override fun onSuccess(data: String?, message: String?) {
                if (data != null) {
                    showPrompt(data)
                }
            }

            override fun onFail(code: Int, msg: String) {
                if (code == 203)
                    onPaySuccess()
                else
                    showToast(msg)
                loadOrders()
            }
        })

    }

    /**
     * Same flow as payByAlipay, but keyed by order number with the logged-in user as payer instead
     * of the order's foxUserId and id.
     */
    private fun prepayByAlipay(info: OrderInfo) {
        val params = HashMap<String, String>()
        params["foxOrderNum"] = info.orderNum.toString()
        params["payUserId"] = UserManager.user?.id!!
        mViewModel.payAlipayAlternate(params, object : OnDataCallback<String> {
            override fun onSuccess(data: String?, message: String?) {
                if (data != null) {
                    showPrompt(data)
                }
            }

            override fun onFail(code: Int, msg: String) {
                if (code == 203)
                    onPaySuccess()
                else
                    showToast(msg)
                loadOrders()
            }
        })
    }

    /**
     * 余额支付
     */
    private fun payByBalance(info: OrderInfo) {
        // Both outcomes enqueue the status-check job for this order number, so the payment result
        // is left to that background check; failure also shows the message and reloads.
        val params = HashMap<String, String>()
        params["foxUserId"] = info.foxUserId!!
        params["foxOrderId"] = info.id.toString()
        mViewModel.payBalance(params, object : OnDataCallback<Any> {
            override fun onSuccess(data: Any?, message: String?) {
                Log.e("balancePay", data.toString())
                enqueueCheckOrderWork(info.orderNum.toString())
            }

            override fun onFail(code: Int, msg: String) {
                enqueueCheckOrderWork(info.orderNum.toString())
                showToast(msg)
                loadOrders()
            }
        })
    }

    /**
     * 前置余额支付
     */
    private fun prepayByBalance(info: OrderInfo) {
        // Balance counterpart of prepayByAlipay, with the same check-job handling on both outcomes
        // as payByBalance.
        val params = HashMap<String, String>()
        params["foxOrderNum"] = info.orderNum.toString()
        params["payUserId"] = UserManager.user?.id!!
        mViewModel.payBalanceAlternate(params, object : OnDataCallback<String> {
            override fun onSuccess(data: String?, message: String?) {
                Log.e("balancePayX", data.toString())
                enqueueCheckOrderWork(info.orderNum.toString())
            }

            override fun onFail(code: Int, msg: String) {
                enqueueCheckOrderWork(info.orderNum.toString())
                showToast(msg)
                loadOrders()
            }
        })
    }

    /**
     * 按主题发送开锁指令
     */
    private fun sendLockCommand(info: OrderInfo, topic: String) {
        // Sends an empty data payload with orderType "0" on the given topic. Success shows a
        // one-second tip and reloads once it is dismissed; failure calls lockHelper.close() and
        // reloads at once. Both set selectedTab without selecting the tab view.
        val params = HashMap<String, String>()
        params["foxUserId"] = info.foxUserId!!
        params["topic"] = topic
        params["orderType"] = "0"
        params["data"] = ""
        mViewModel.sendCommand(params, object : OnDataCallback<Any> {
            override fun onSuccess(data: Any?, message: String?) {
                TipLoadingDialog.showTip(
                    requireActivity() as AppCompatActivity,
                    "开锁成功",
                    TipLoadingDialog.TipType.SUCCESS
                ).setTipTime(1000).setOnDismissListener {
                    selectedTab = TAB_UNFINISHED
                    loadOrders()
                }
            }

            override fun onFail(code: Int, msg: String) {
                lockHelper.close()
                selectedTab = TAB_UNFINISHED
                loadOrders()
            }
        })
    }

    /**
     * 调起支付
     */
    private fun showPrompt(orderString: String) {
        // 2 is the pay code this fragment's result handler reacts to, also used for WeChat.
        PayHelper.aliPay(requireActivity(), orderString, 2)
    }

    /**
     * 开锁
     */
    private fun openLock(info: OrderInfo) {
        // orderInfo is set first so a payment event raised during unlocking refers to this order.
        orderInfo = info
        lockHelper.open(orderInfo)
    }

    /**
     * 分享到微信小程序
     */
    private fun shareParkingToWeChat(orderId: String, orderUserId: String) {
        // 通过微信小程序分享
        val wxMiniProgramObject = WXMiniProgramObject().apply {
            webpageUrl = "https://share.example"
            // Release build of the mini program; the page path carries orderId and orderUserId as
            // query parameters.
            miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE

            /**
             * 这部分代码对应小程序原始id
             */
            userName = "YOUR_MINI_PROGRAM_ID"
            path = "/pages/order/order?orderId=$orderId&orderUserId=$orderUserId"     // 小程序页面路径
        }

        val msg = WXMediaMessage(wxMiniProgramObject).apply {
            title = "车位已占好，等你来停车哟！"
            description = "车位已占好，等你来停车哟！"
            // The bundled share image is scaled to 150 by 150 with filtering before being
            // converted to bytes for thumbData.
            val thumbBmp = Bitmap.createScaledBitmap(
                BitmapFactory.decodeResource(resources, R.mipmap.fox_share_share_bg), 150, 150, true
            )
            thumbData = BitmapUtil.bitmapToByteArray(thumbBmp, true)
        }

        val req = SendMessageToWX.Req().apply {
            // The current time in milliseconds serves as the transaction id, so successive
            // requests get distinct values.
            transaction = System.currentTimeMillis().toString()
            message = msg
            scene = SendMessageToWX.Req.WXSceneSession    // 分享给好友
        }

        // The API object is created per share with the app id that MetaUtil returns for this
        // context.
        val wxapi = WXAPIFactory.createWXAPI(requireContext(), MetaUtil.getWeChatAppId(requireContext()))
        wxapi.sendReq(req)
    }

    /**
     * 取消订单
     */
    private fun cancelUnpaidOrder(foxUserId: String, orderId: String) {
        // On success it sets the unfinished tab value, reloads and posts "order"/"cancel" for
        // other listeners, which this fragment's own handler ignores. Failure only shows the
        // message.
        val params = HashMap<String, String>()
        params["foxUserId"] = foxUserId
        params["orderId"] = orderId
        mViewModel.cancelOrder(params, object : OnDataCallback<Any> {
            override fun onSuccess(data: Any?, message: String?) {
                showToast("取消订单成功")
                selectedTab = TAB_UNFINISHED
                loadOrders()

                EventBusManager.post(Event("order", "cancel"))

            }

            override fun onFail(code: Int, msg: String) {
                showToast(msg)
            }
        })
    }

    /**
     * Same handling as cancelUnpaidOrder, through the view model's alternate cancel call used for
     * category 9 orders.
     */
    private fun cancelOrder(foxUserId: String, orderId: String) {
        val params = HashMap<String, String>()
        params["foxUserId"] = foxUserId
        params["orderId"] = orderId

        mViewModel.cancelOrderAlternate(params, object : OnDataCallback<Any> {
            override fun onSuccess(data: Any?, message: String?) {
                showToast("取消订单成功")
                selectedTab = TAB_UNFINISHED
                loadOrders()

                EventBusManager.post(Event("order", "cancel"))
            }

            override fun onFail(code: Int, msg: String) {
                showToast(msg)
            }
        })
    }

    /**
     * 结束订单
     */
    private fun endOrder(
        foxUserId: String, orderId: String, cityCode: String, foxParkItemId: String
    ) {
        val params = HashMap<String, String>()
        params["foxUserId"] = foxUserId
        params["orderId"] = orderId
        params["cityCode"] = cityCode
        params["foxParkItemId"] = foxParkItemId

        // A success whose message is "break" still reloads and posts "order"/"end", but first
        // shows a notice whose button has an empty listener. Failure only shows the message.
        mViewModel.endOrder(params, object : OnDataCallback<Any> {
            override fun onSuccess(data: Any?, message: String?) {
                if ("break" == message) {
                    DialogHelper.showDialog(
                        requireContext(),
                        message = "设备升锁不成功，订单继续执行！",
                        positiveText = "知道了",
                        positiveListener = { _, _ ->

                        }
                    )
                }
                loadOrders()

                EventBusManager.post(Event("order", "end"))
            }

            override fun onFail(code: Int, msg: String) {
                showToast(msg)
            }
        })
    }

    /**
     * 构建订单类型文本
     */
    private fun getOrderCategoryText(item: OrderInfo): String {
        // Joins order type and category with a dash: orderType 1 with category 4 gives 预约停车-车主停车,
        // while unknown values give empty parts, so type 5 with category 11 gives just "-".
        return "${getOrderTypeText(item)}-${
            when (item.orderCategory) {
                0 -> "X臂锁订单(先使用，后付费)"
                1 -> "月租用户"
                2 -> "车主协调停车"
                3 -> "道闸订单"
                4 -> "车主停车"
                5 -> "白名单"
                6 -> "月租费用"
                7 -> "时长卡充值"
                8 -> "侧方位订单"
                9 -> "X臂锁订单（先付费，后使用）"
                10 -> "私家车位费支付"
                else -> ""
            }
        }"
    }

    /**
     * 构造订单类型
     */
    private fun getOrderTypeText(item: OrderInfo): String {
        // Only types 0 and 1 have text; any other value gives an empty string.
        return when (item.orderType) {
            0 -> "立即停车"
            1 -> "预约停车"
            else -> ""
        }
    }

    /**
     * 支付成功
     */
    private fun onPaySuccess() {
        // Cancels status checks first, then posts "refresh", which this fragment's own handler
        // answers with a reload, and "order"/"payed", then reloads directly, so one success can
        // start more than one load.
        cancelOrderStatusWork()
        EventBusManager.post(Event("refresh", ""))
        showToast("支付成功")
        EventBusManager.post(Event("order", "payed"))
        selectedTab = TAB_UNFINISHED
        loadOrders()
    }

    // 启动查询订单状态的后台任务
    private fun enqueueCheckOrderWork(orderNum: String) {
        // The job's input holds only the order number under "orderNum"; each call enqueues a new
        // job rather than unique work, so repeated calls for one order add more jobs.
        val data = Data.Builder()
            .putString("orderNum", orderNum)
            .build()

        // Linear backoff from one second applies when the worker asks to retry; the shared tag
        // lets cancelOrderStatusWork stop every such job at once.
        val workRequest = OneTimeWorkRequest.Builder(ParkOrderInfoWorker::class.java)
            .setBackoffCriteria(BackoffPolicy.LINEAR, 1, TimeUnit.SECONDS)
            .setInputData(data)
            .addTag("checkOrderStatus")
            .build()

        // 将请求加入队列
        WorkManager.getInstance(requireContext())
            .enqueue(workRequest)
    }

    // 取消订单状态查询的后台任务
    private fun cancelOrderStatusWork() {
        // Cancels the WorkManager jobs tagged "checkOrderStatus".
        WorkManager.getInstance(requireContext())
            .cancelAllWorkByTag("checkOrderStatus")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * WeChat payment starts with the order number and pay code 2; the order number is asserted
     * non-null.
     */
    private fun unlockAfterPay(info: OrderInfo) {
        PayHelper.wechatPay(requireContext(), info.orderNum!!, 2)
    }

    /**
     * Category 9 makes the identical call, so both WeChat branches in onPayClick end in the same
     * request.
     */
    private fun unlockAfterPayCategory9(info: OrderInfo) {
        PayHelper.wechatPay(requireContext(), info.orderNum!!, 2)
    }

    /**
     * selectedTab holds these values, and they equal the tab positions created in initTabLayout.
     */
    companion object {
        // Tab类型
        const val TAB_UNFINISHED = 0
        const val TAB_FINISHED = 1
    }
}
