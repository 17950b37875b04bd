/*
 * Admin screen for one parking lot: it lists the lot's parking spaces and gate ("sluice") devices,
 * and for a chosen space it opens a manager dialog that sends lock commands and shows the device
 * and order status. Picking a space runs showManagerDialog, which creates a LockController and
 * binds the status and order views inside the dialog. Commands go out through sendLockCommand,
 * which remembers the last payload in mCmds, and replies come back to onChange, which fills the
 * status views through updateDeviceStatus. Server calls go through AdminViewModel callbacks, and
 * QR scan results come back as EventBusManager events tagged "scanBinding" or "scanChange".
 * Closing the dialog destroys its controller and reloads the space list, so itemInfo is refreshed
 * by position.
 */
package city.foxshare.venus.ui.page.admin

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import city.foxshare.venus.R
import city.foxshare.venus.http.OnDataCallback
import city.foxshare.venus.model.entity.FoxParkISluicetemInfo
import city.foxshare.venus.model.entity.FoxParkInfo
import city.foxshare.venus.model.entity.FoxParkItemInfo
import city.foxshare.venus.model.entity.ParkAdminSideOrderInfo
import city.foxshare.venus.model.logic.EventBusManager
import city.foxshare.venus.model.logic.UserManager
import city.foxshare.venus.ui.adapter.AdminParkItemAdapter
import city.foxshare.venus.ui.adapter.CmdAdapter
import city.foxshare.venus.ui.adapter.ParkSliuesAdapter
import city.foxshare.venus.ui.page.ScanActivity
import city.foxshare.venus.ui.page.base.MBaseActivity
import city.foxshare.venus.utils.lock.LockController
import city.foxshare.venus.utils.lock.LockParams
import city.foxshare.venus.utils.lock.data.DeviceProtocol
import city.foxshare.venus.utils.lock.data.DeviceResponse
import city.foxshare.venus.utils.lock.data.DeviceStatus
import city.foxshare.venus.utils.lock.utils.HexUtil

import com.qmuiteam.qmui.alpha.QMUIAlphaButton

import java.text.SimpleDateFormat

import unnamed.DataBindingConfig
import unnamed.DialogHelper
import unnamed.ScreenUtils
import unnamed.LayoutDialog
import unnamed.TipLoadingDialog
import unnamed.TipLoadingDialog as WaitingDialog

/**
 * Many members are lateinit and are only set in a set order. viewModel is set in initViewModel,
 * parkInfo in initView, and itemInfo, lockController and all the dialog TextViews when a space is
 * managed. A method that reads one of them before it is assigned throws
 * UninitializedPropertyAccessException.
 */
class AdminSimplifyParkItemActivity : MBaseActivity() {

    private lateinit var tvDgStatus: TextView
    private lateinit var tvXhqdStatus: TextView
    private lateinit var tvUpdateTime: TextView
    private lateinit var tvCszt: TextView

    private lateinit var viewModel: AdminViewModel
    private lateinit var parkInfo: FoxParkInfo
    /**
     * Position of the managed space in the last loaded list, used by loadParkItems to point
     * itemInfo at the refreshed copy of the same space.
     */
    private var index = 0
    private var isBindDici = false
    private lateinit var itemInfo: FoxParkItemInfo
    private lateinit var dialogs: LayoutDialog
    private lateinit var adapter: CmdAdapter
    private lateinit var lockController: LockController

    private var bindCode = ""
    /**
     * Last command sent to the lock. onChange reads and clears it so that one "0305" reply can
     * resend it.
     */
    private var mCmds: LockParams? = null

    //sluice
    private lateinit var sluiceAdapter: ParkSliuesAdapter
    /**
     * Shared list instance given to sluiceAdapter. loadSluiceItems changes it in place and then
     * notifies the adapter, so it must never be swapped for another list.
     */
    private val sluiceItems: ArrayList<FoxParkISluicetemInfo> = ArrayList()

    private lateinit var loadingDialog: WaitingDialog

    /**
     * Device-number filter taken from the launching intent and sent to every loadParkItems call;
     * an empty string is sent when the extra is absent.
     */
    private var searchDeviceNo = ""

    /**
     * Hands viewModel and a space-list adapter to the layout binding. It relies on initViewModel
     * having run first, because viewModel is lateinit.
     */
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_admin_parkitem, 8, viewModel).addBindingParam(1,
            AdminParkItemAdapter(
                this,
                object : AdminParkItemAdapter.OnParkItemClickListener {
                    // Stores the position as well as the item, so a later list reload can
                    // re-resolve itemInfo by index.
                    override fun onItemManage(item: FoxParkItemInfo, position: Int) {
                        index = position
                        itemInfo = item
                        isBindDici = itemInfo.isBindDici
                        showManagerDialog(item)
                    }

                    // Only itemInfo is set here, not index. The scanned code comes back through
                    // the "scanBinding" event observed in initView, which calls bindDevice for
                    // this item.
                    override fun onItemBind(item: FoxParkItemInfo) {
                        itemInfo = item
                        ScanActivity.start(
                            this@AdminSimplifyParkItemActivity,
                            "scanBinding"
                        )
                    }
                })
        )
    }

    /**
     * Returns the current wall-clock time in the default time zone, e.g. "14:05:09". It is used
     * for the "updated at" labels in the dialog.
     */
    @SuppressLint("SimpleDateFormat")
    private fun formatUpdateTime(): String {
        var sdf = SimpleDateFormat("HH:mm:ss")
        return sdf.format(System.currentTimeMillis())
    }

    /**
     * A new LockController is created each time the dialog opens and destroyed in the dismiss
     * listener, so lock replies only reach this dialog while it is shown. All status and order
     * TextViews are bound inside the layout callback; updateDeviceStatus and renderOrderInfo need
     * these views, so they must not run before the dialog is built.
     */
    private fun showManagerDialog(item: FoxParkItemInfo) {
        this.lockController =
            LockController(this, object : LockController.OnLockStatusListener {
                // Every lock reply comes through here, and the loading dialog created by
                // sendLockCommand is handled before anything else. When there is no status, only
                // the error message (or a default text) is shown and any pending retry is kept.
                override fun onChange(status: DeviceResponse?, e: Throwable?) {
                    Log.e("LockController", status.toString())
                    loadingDialog.g()
                    if (status == null) {
                        if (e != null) showShortToast(e.message ?: "操作失败")
                        return
                    }
                    // The pending command is taken and cleared before the reply is examined, so an
                    // ordinary reply leaves nothing to retry.
                    val retry = this@AdminSimplifyParkItemActivity.mCmds
                    this@AdminSimplifyParkItemActivity.mCmds = null
                    if (status.deviceStatus != null) updateDeviceStatus(status.deviceStatus!!)
                    // resend the last command once when the device answers with 0305
                    if (status?.identity != null && status.identity.equals("0305") && retry != null) {
                        Log.e("retry", "retry")
                        // sendLockCommand stores the payload in mCmds again. Clearing it on the
                        // next line is what limits the resend to one: a second "0305" finds retry
                        // null.
                        sendLockCommand(item, retry)
                        this@AdminSimplifyParkItemActivity.mCmds = null
                    }
                }

                override fun onOriginalData(data: String?) {

                }
            })
        // The layout callback builds the menu, wires the buttons, binds the views and starts the
        // first order load, all before the dialog is titled and wired for dismissal.
        dialogs = LayoutDialog.show(this, R.layout.layout_admin_simplify_manager) { dialog, view ->
            var recycler_manager = view.findViewById<RecyclerView>(R.id.recycler_manager)
            adapter = CmdAdapter(this@AdminSimplifyParkItemActivity, object : CmdAdapter.OnItemClickListener {
                // Index is the position in the six labels submitted below: 0 opens an order, 1, 3
                // and 4 send fixed ORDER_COMPLY write payloads, 2 opens the Bluetooth test screen,
                // and 5 disables the space. The action is logged to the server before any
                // confirmation, so a cancelled action is logged as well.
                override fun onItemClick(name: String?, index: Int) {
                    if (name != null) {
                        postLog(item.parkName + item.name + "~" + item.deviceNo + ":" + name)
                    }
                    when (index) {
                        0 -> {
                            // Asks for confirmation because the server call creates a new parking
                            // order for the device; cancelling does nothing further.
                            DialogHelper.showDialog(
                                this@AdminSimplifyParkItemActivity,
                                message = "此操作会生成新的停车订单",
                                positiveText = "确定",
                                positiveListener = DialogInterface.OnClickListener { dialog, which ->
                                    resetDeviceBinding(item)
                                },
                                negativeText = "取消"
                            )
                        }
                        1 -> {
                            // Write command whose whole frame is the fixed payload string, with
                            // empty data. The device's reply arrives in onChange.
                            var builder = LockParams.Builder()
                            builder.setOType(DeviceProtocol.Type.WRITE.identity)
                            builder.setMIdentity(DeviceProtocol.Business.ORDER_COMPLY.mIdentity)
                            builder.setSIdentity(DeviceProtocol.Business.ORDER_COMPLY.sIdentity)
                            builder.setPwd(DeviceProtocol.CONTROL_PWD)
                            builder.setData("")
                            builder.setPayloadStr("4D534B4A000102000902016D736B6A677302FA86")
                            sendLockCommand(item, builder.build())
                        }
                        2 -> {
                            // Hands the space title and device number to the Bluetooth test
                            // screen. No result is read back from it.
                            var intent = Intent(this@AdminSimplifyParkItemActivity, AdminBleTestActivity::class.java)
                            intent.putExtra("title", item.parkName + item.name)
                            intent.putExtra("deviceNo", item.deviceNo)
                            startActivity(intent)
                        }
                        3 -> {
                            //标定
                            var builder = LockParams.Builder()
                            builder.setOType(DeviceProtocol.Type.WRITE.identity)
                            builder.setMIdentity(DeviceProtocol.Business.ORDER_COMPLY.mIdentity)
                            builder.setSIdentity(DeviceProtocol.Business.ORDER_COMPLY.sIdentity)
                            builder.setPwd(DeviceProtocol.CONTROL_PWD)
                            builder.setData("")
                            builder.setPayloadStr("4D534B4A000102000902086D736B6A67730193EC")
                            sendLockCommand(item, builder.build())

                        }
                        4 -> {
                            var builder = LockParams.Builder()
                            builder.setOType(DeviceProtocol.Type.WRITE.identity)
                            builder.setMIdentity(DeviceProtocol.Business.ORDER_COMPLY.mIdentity)
                            builder.setSIdentity(DeviceProtocol.Business.ORDER_COMPLY.sIdentity)
                            builder.setPwd(DeviceProtocol.CONTROL_PWD)
                            builder.setData("")
                            builder.setPayloadStr("4D534B4A000102000902086D736B6A67730083CD")
                            sendLockCommand(item, builder.build())
                        }
                        5 -> {
                            // Asks for confirmation because disabling also unbinds the device from
                            // the space on the server.
                            DialogHelper.showDialog(
                                this@AdminSimplifyParkItemActivity,
                                message = "此操作会解除设备和车位的绑定并且停用车位，是否确认停用？",
                                positiveText = "确定",
                                positiveListener = DialogInterface.OnClickListener { dialog, which ->
                                    disableParkItem(item)
                                },
                                negativeText = "取消"
                            )
                        }
                    }
                }
            })

            adapter.submitList(listOf("开始订单", "强制降锁", "蓝牙操作", "标定有车", "标定无车", "车位停用"))
            recycler_manager.setAdapter(adapter)
            // Reloads only the server-side order summary; the device status is not queried.
            view.findViewById<QMUIAlphaButton>(R.id.btn_refresh).setOnClickListener {
                postLog(item.parkName + item.name + "~" + item.deviceNo + ":刷新信息")
                loadSideOrder()
            }
            // Sends a READ of the STATUS control. Its answer fills the status views through
            // onChange and updateDeviceStatus.
            view.findViewById<QMUIAlphaButton>(R.id.btn_status).setOnClickListener {
                postLog(item.parkName + item.name + "~" + item.deviceNo + ":查询状态")
                var builder = LockParams.Builder()
                builder.setOType(DeviceProtocol.Type.READ.identity)
                builder.setMIdentity(DeviceProtocol.Control.STATUS.mIdentity)
                builder.setSIdentity(DeviceProtocol.Control.STATUS.sIdentity)
                builder.setPwd(DeviceProtocol.CONTROL_PWD)
                builder.setData("")
                sendLockCommand(item, builder.build())
            }
            tvUpdateTime = view.findViewById<TextView>(R.id.tv_update_time)
            tvCszt = view.findViewById<TextView>(R.id.tv_cszt)
            tvMotorStatus = view.findViewById<TextView>(R.id.tv_djzt)
            tvVoltageStatus = view.findViewById<TextView>(R.id.tv_dcdy)
            tvLockingStatus = view.findViewById<TextView>(R.id.tv_sbsd)
            tvLightStatus = view.findViewById<TextView>(R.id.tv_ybd)
            tvSwitchStatus = view.findViewById<TextView>(R.id.tv_xwkg)
            tvLteStatus = view.findViewById<TextView>(R.id.tv_wlmk)
            tvBleStatus = view.findViewById<TextView>(R.id.tv_lymk)
            tvHasCar = view.findViewById<TextView>(R.id.tv_sfyc)
            tvJsStatus = view.findViewById<TextView>(R.id.tv_jszt)
            tvYlkgStatus = view.findViewById<TextView>(R.id.tv_ylkg)
            tvDgStatus = view.findViewById<TextView>(R.id.tv_dgzt)
            tvXhqdStatus = view.findViewById<TextView>(R.id.tv_xhqd)

            tvInfoTime = view.findViewById<TextView>(R.id.tv_infoTime)
            tvOrderStart = view.findViewById<TextView>(R.id.tv_orderStart)
            tvOrderMoney = view.findViewById<TextView>(R.id.tv_orderMoney)
            tvDeviceUp = view.findViewById<TextView>(R.id.tv_deviceUp)
            tvDeviceStatus = view.findViewById<TextView>(R.id.tv_deviceStatus)
            tvPayMoney = view.findViewById<TextView>(R.id.tv_payMoney)
            layoutOrder = view.findViewById<LinearLayout>(R.id.layout_order)


            // The order summary is fetched once on open, so the order section fills without a
            // button press.
            loadSideOrder()

        }
        dialogs.setCancelButton("返回")
        dialogs.setTitle(item.parkName + item.name + "~" + item.deviceNo)
        // Releases this dialog's lock controller and refreshes the list, which also re-points
        // itemInfo at the updated space.
        dialogs.setOnDismissListener {
            lockController.onDestroy()
            loadParkItems()
        }
    }

    private lateinit var tvMotorStatus: TextView
    private lateinit var tvVoltageStatus: TextView
    private lateinit var tvLockingStatus: TextView
    private lateinit var tvLightStatus: TextView
    private lateinit var tvSwitchStatus: TextView
    private lateinit var tvLteStatus: TextView
    private lateinit var tvBleStatus: TextView
    private lateinit var tvHasCar: TextView
    private lateinit var tvJsStatus: TextView
    private lateinit var tvYlkgStatus: TextView

    private lateinit var tvInfoTime: TextView
    private lateinit var tvOrderStart: TextView
    private lateinit var tvOrderMoney: TextView
    private lateinit var tvDeviceStatus: TextView
    private lateinit var tvDeviceUp: TextView
    private lateinit var tvPayMoney: TextView
    private lateinit var tvExtraInfo: TextView
    private lateinit var layoutOrder: LinearLayout
    private lateinit var containerDz: LinearLayout

    @SuppressLint("SetTextI18n")
    private fun updateDeviceStatus(deviceStatus: DeviceStatus) {
        tvUpdateTime.text = "(更新于" + formatUpdateTime() + ")"
        tvCszt.text = deviceStatus.deviceStatus
        tvMotorStatus.text = deviceStatus.motorStatus
        tvMotorStatus.setTextColor(
            ContextCompat.getColor(
                this,
                if (deviceStatus.motorStatus == "正常") R.color.app_theme_color_1CD96E else R.color.app_theme_color_F65050
            )
        )
        tvVoltageStatus.text = deviceStatus.voltageStatus
        tvVoltageStatus.setTextColor(
            ContextCompat.getColor(
                this,
                if (deviceStatus.voltageStatus == "正常") R.color.app_theme_color_1CD96E else R.color.app_theme_color_F65050
            )
        )
        tvLockingStatus.text = deviceStatus.lockingStatus
        tvLockingStatus.setTextColor(
            ContextCompat.getColor(
                this,
                if (deviceStatus.lockingStatus == "正常") R.color.app_theme_color_1CD96E else R.color.app_theme_color_F65050
            )
        )
        tvLightStatus.text = deviceStatus.lightStatus
        tvLightStatus.setTextColor(
            ContextCompat.getColor(
                this,
                if (deviceStatus.lightStatus == "正常") R.color.app_theme_color_1CD96E else R.color.app_theme_color_F65050
            )
        )
        tvSwitchStatus.text = deviceStatus.switchStatus
        tvSwitchStatus.setTextColor(
            ContextCompat.getColor(
                this,
                if (deviceStatus.switchStatus == "正常") R.color.app_theme_color_1CD96E else R.color.app_theme_color_F65050
            )
        )
        tvLteStatus.text = deviceStatus.lteStatus
        tvLteStatus.setTextColor(
            ContextCompat.getColor(
                this,
                if (deviceStatus.lteStatus == "正常") R.color.app_theme_color_1CD96E else R.color.app_theme_color_F65050
            )
        )
        tvBleStatus.text = "正常"
        tvBleStatus.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.app_theme_color_1CD96E
            )
        )
        tvHasCar.text = deviceStatus.hasCar
        tvHasCar.setTextColor(
            ContextCompat.getColor(
                this,
                if (deviceStatus.hasCar == "无车") R.color.app_theme_color_1CD96E else R.color.app_theme_color_F65050
            )
        )
        tvJsStatus.text = deviceStatus.jsStatus
        tvJsStatus.setTextColor(
            ContextCompat.getColor(
                this,
                if (deviceStatus.jsStatus == "未浸水") R.color.app_theme_color_1CD96E else R.color.app_theme_color_F65050
            )
        )

        tvYlkgStatus.text = deviceStatus.ylkgStatus
        tvYlkgStatus.setTextColor(
            ContextCompat.getColor(
                this,
                if (deviceStatus.ylkgStatus == "常开") R.color.app_theme_color_1CD96E else R.color.app_theme_color_F65050
            )
        )

        tvDgStatus.text = deviceStatus.dgStatus
        tvDgStatus.setTextColor(
            ContextCompat.getColor(
                this,
                if (deviceStatus.dgStatus == "正常") R.color.app_theme_color_1CD96E else R.color.app_theme_color_F65050
            )
        )

        tvXhqdStatus.text = deviceStatus.xhqdStatus
        tvXhqdStatus.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.app_theme_color_F65050
            )
        )
    }


    /**
     * Builds the query from the current park and itemInfo. openId is added only when a user with a
     * manager openId exists. A null success result is ignored, so the previous order display stays
     * on screen.
     */
    private fun loadSideOrder() {
        var param = HashMap<String, String>()
        UserManager.getUser()?.managerOpenId?.let { param["openId"] = it }
        param["cityCode"] = parkInfo.cityCode
        param["parkItemId"] = itemInfo.id.toString()
        param["parkId"] = parkInfo.id.toString()
        viewModel.loadParkSideOrder(param, object : OnDataCallback<ParkAdminSideOrderInfo> {
            override fun onSuccess(t: ParkAdminSideOrderInfo?, msg: String?) {
                if (t != null) {
                    sideOrderInfo = t
                    renderOrderInfo()
                }
            }

            override fun onFail(code: Int, msg: String) {
                showShortToast(msg)
            }
        })
    }

    private lateinit var sideOrderInfo: ParkAdminSideOrderInfo

    @SuppressLint("SetTextI18n")
    private fun renderOrderInfo() {

        tvInfoTime.text = "(更新于" + formatUpdateTime() + ")"
        if (sideOrderInfo.orderStatus == 1) {
            tvOrderStart.text = "订单开始：${sideOrderInfo.startTime}(进行中)"
            tvOrderMoney.text = "订单金额：${sideOrderInfo.originalPrice}"
            tvPayMoney.visibility = View.GONE
        } else {
            tvOrderStart.text =
                "订单开始：${sideOrderInfo.startTime}\n订单结束：${sideOrderInfo.endTime}"
            tvOrderMoney.text = "订单金额：${sideOrderInfo.originalPrice}"
            tvPayMoney.text = "支付金额：${sideOrderInfo.actualPrice}"
            tvPayMoney.visibility = View.VISIBLE
        }
        tvDeviceUp.text = if (sideOrderInfo.lastStatus == "1")
            "入场时间：${sideOrderInfo.lastTime}" +
                    "\n预计升锁：${sideOrderInfo.lockTime}"
        else "出场时间：${sideOrderInfo.lastTime}"
        tvDeviceStatus.text =
            "上报状态：" + (if (sideOrderInfo.lastStatus == "1") "有车" else "无车")

    }


    /**
     * Sends an audit entry for an admin action and ignores its result. A logged-in user with a
     * non-null id is required, or the !! throws. When userName is null, a space followed by the
     * phone number is used instead, and then the phone must be non-null.
     */
    private fun postLog(name: String) {
        var params = HashMap<String, String>()
        params["userId"] = UserManager.getUser()?.id.let { it!! }
        params["userName"] = UserManager.getUser()?.userName
            ?: (" " + UserManager.getUser()?.phone!!)
        params["content"] = name
        params["source"] = "APP"
        viewModel.loadAdminLog(params, SimplifyParkItemIgnoreCallback())
    }

    /**
     * Must run before getDataBindingConfig and initView, which both use viewModel.
     */
    public override fun initViewModel() {
        viewModel = getActivityViewModel(AdminViewModel::class.java)
    }

    /**
     * The "info" extra is required; a missing FoxParkInfo throws at the !!. The cc_container
     * section is always hidden on this screen.
     */
    override fun initView(savedInstanceState: Bundle?) {
        parkInfo = getIntent().getParcelableExtra("info")!!;
        searchDeviceNo = intent.getStringExtra("searchDeviceNo") ?: ""
        findViewById<TextView>(R.id.mTvTitle).text = parkInfo.name

        findViewById<LinearLayout>(R.id.cc_container).visibility = View.GONE
        sluiceAdapter = ParkSliuesAdapter(this, sluiceItems, object : ParkSliuesAdapter.OnSluiceOpenListener {
            override fun onOpen(info: FoxParkISluicetemInfo) {
                postLog("${parkInfo.name}:${info.name}")
                notifySluiceDevice(info)
            }
        })

        findViewById<RecyclerView>(R.id.recycler).apply {
            layoutManager = LinearLayoutManager(this@AdminSimplifyParkItemActivity)
            adapter = sluiceAdapter
        }

        // Scan results arrive as events observed with this activity as lifecycle owner. Both tags
        // cast data to String, so a non-String payload throws ClassCastException. "scanBinding"
        // binds a new device to itemInfo, and "scanChange" swaps the device number of the managed
        // space.
        EventBusManager.observe().observe(this) {
            if (it.tag == "scanBinding") {
                bindDevice(it.data as String)
            } else if (it.tag == "scanChange") {
                onScanChanged(it.data as String)
            }
        }
        findViewById<SwipeRefreshLayout>(R.id.mRrefreshLayout).run {
            setProgressViewOffset(
                true, -20, ScreenUtils.dp2px(this@AdminSimplifyParkItemActivity, 100)
            )
            setColorSchemeResources(
                R.color.app_theme_color_FF6E00,
                R.color.app_theme_color_FF6E00
            )
            // Pull-to-refresh reloads only the space list; gate devices are loaded once, in the
            // call below.
            setOnRefreshListener { loadParkItems() }
        }
        loadParkItems()
        loadSluiceItems()
    }

    /**
     * A null success result shows a generic success toast; a non-null one is shown as the server's
     * message.
     */
    private fun disableParkItem(item: FoxParkItemInfo) {

        val param = HashMap<String, String>()
        param["id"] = item.id.toString()
        param["parkItemId"] = item.parkId.toString()
        param["city_code"] = item.cityCode
        viewModel.updateEnable(param, object : OnDataCallback<String> {
            override fun onSuccess(t: String?, msg: String?) {
                if (t == null) {
                    showShortToast("操作成功")
                } else {
                    showShortToast(t)
                }
            }

            override fun onFail(code: Int, msg: String) {
                showShortToast(msg)
            }
        })
    }

    /**
     * Each call builds and shows a new cancelable loading dialog with a 15000 ms tip time (15 s).
     * The device MAC is left empty and the device is targeted by item.deviceNo. The payload is
     * stored in mCmds before sending so onChange can resend it once.
     */
    private fun sendLockCommand(item: FoxParkItemInfo, payload: LockParams) {
        loadingDialog = TipLoadingDialog.build(this)
            .setTipTime(15000).setMessage("加载中...").setCancelable(true)
        loadingDialog.show()
        payload.setDeviceNo(item.deviceNo)
        payload.setDeviceMac("")
        mCmds = payload
        this.lockController.control(payload)
    }

    /**
     * The user must have a managerOpenId, or the !! throws before any request is made. itemInfo
     * must be the space chosen in onItemBind. On success the list is reloaded so the new binding
     * shows.
     */
    private fun bindDevice(no: String) {
        val params: HashMap<String, String> =
            HashMap<String, String>()
        val openId: String? = UserManager.getUser()?.managerOpenId
        params["open_id"] = openId!!
        params["id"] = parkInfo.id.toString()
        params["parkItemId"] = itemInfo.id.toString()
        params["city_code"] = parkInfo.cityCode
        params["deviceNo"] = no
        viewModel.bindDevice(params, object : OnDataCallback<String?> {
            override fun onSuccess(t: String?, msg: String?) {
                showShortToast("绑定成功")
                loadParkItems()
            }

            override fun onFail(code: Int, msg: String) {
                showShortToast(msg)
            }
        })
    }

    /**
     * Precondition: the manager dialog has already been opened, because lockController and
     * itemInfo come from it. A code equal to the current device number, or one holding any
     * non-digit, is rejected. An empty code passes both checks and sends empty data.
     */
    private fun onScanChanged(no: String) {
        if (no == itemInfo.deviceNo) {
            showShortToast("二维码编号与绑定编号相同")
            return
        }
        if (no.any { !it.isDigit() }) {
            showShortToast("二维码编号格式错误")
            return
        }
        bindCode = no
        // each digit of the scanned code is hex-encoded into the command data
        var s = ""
        for (i in no) {
            s += HexUtil.encodeHexStr(i.toString().toInt())
        }
        // The number write goes straight to lockController without a loading dialog, and it is
        // stored in mCmds so a "0305" reply can resend it.
        val builder = LockParams.Builder()
        builder.setOType(DeviceProtocol.Type.WRITE.identity)
        builder.setMIdentity(DeviceProtocol.Info.NUMBER.mIdentity)
        builder.setSIdentity(DeviceProtocol.Info.NUMBER.sIdentity)
        builder.setPwd(DeviceProtocol.CONTROL_PWD)
        builder.setData(s)
        var payload = builder.build()
        payload.setDeviceNo(itemInfo.deviceNo)
        payload.setDeviceMac("")
        mCmds = payload
        this.lockController.control(payload)

        // The server record is changed only after the user confirms the device's indicator
        // reacted. The dialog cannot be cancelled, so one of the two answers must be chosen; "未闪烁"
        // only shows a toast and leaves the server unchanged.
        DialogHelper.showDialog(
            this,
            message = "请等待30s左右，观察车锁设备迎宾灯是否出现闪烁指示？",
            positiveText = "已闪烁",
            positiveListener = DialogInterface.OnClickListener { dialog, which ->
                changeDeviceCode(no)
            },
            negativeText = "未闪烁",
            negativeListener = DialogInterface.OnClickListener { dialog, which ->
                showShortToast("设备更换二维码异常，请联系技术人员排查")
            },
            cancelable = false
        )
    }

    /**
     * Requires a user with a managerOpenId (the !! throws otherwise). On success the local
     * itemInfo.deviceNo and the dialog title are updated right away, so later lock commands from
     * the open dialog target the new number before the list reload finishes.
     */
    private fun changeDeviceCode(no: String) {
        var params: HashMap<String, String> = HashMap<String, String>()
        val openId: String? = UserManager.getUser()?.managerOpenId
        params["open_id"] = openId!!
        params["id"] = parkInfo.id.toString()
        params["parkItemId"] = itemInfo.id.toString()
        params["city_code"] = parkInfo.cityCode
        params["mac"] = itemInfo.mac.toString()
        params["deviceNo"] = no
        viewModel.changeStatus(params, object : OnDataCallback<String?> {
            override fun onSuccess(t: String?, msg: String?) {
                showShortToast("更换成功")
                itemInfo.deviceNo = no
                dialogs.setTitle(itemInfo.parkName + itemInfo.name + "~" + itemInfo.deviceNo)
                loadParkItems()
            }

            override fun onFail(code: Int, msg: String) {
                showShortToast(msg)
            }
        })
    }

    private fun sendRestoreCommand() {
        val builder = LockParams.Builder()
        builder.setOType(DeviceProtocol.Type.WRITE.identity)
        builder.setMIdentity(DeviceProtocol.Control.RESTORE.mIdentity)
        builder.setSIdentity(DeviceProtocol.Control.RESTORE.sIdentity)
        builder.setPwd(DeviceProtocol.CONTROL_PWD)
        builder.setData("")
        builder.build()
        changeDeviceCode(bindCode)
    }

    /**
     * After a successful load, itemInfo is replaced by the entry at the stored index when that
     * index still exists. For example, with index 3 and a new list of 2 items, itemInfo keeps the
     * old object. The refresh spinner is stopped on both success and failure.
     */
    private fun loadParkItems() {

        var params = HashMap<String, String>()
        params["id"] = parkInfo.id.toString()
        params["city_code"] = parkInfo.cityCode
        params["deviceNo"] = searchDeviceNo
        viewModel.loadParkItems(params, object : OnDataCallback<List<FoxParkItemInfo>?> {
            override fun onSuccess(t: List<FoxParkItemInfo>?, msg: String?) {
                findViewById<SwipeRefreshLayout>(R.id.mRrefreshLayout).run {
                    isRefreshing = false
                }
                // postValue is used, so the bound list updates on the main thread even when the
                // callback comes from another thread.
                viewModel.parkItemLive.postValue(t)
                t?.apply {
                    if (index in indices) itemInfo = t[index]
                }
            }

            override fun onFail(code: Int, msg: String) {
                findViewById<SwipeRefreshLayout>(R.id.mRrefreshLayout).run {
                    isRefreshing = false
                }
                showShortToast(msg)
            }
        })
    }

    /**
     * The list is cleared before filling. A null or empty result hides the gate container, so
     * stale entries never remain visible. The shared list is updated in place, so the adapter only
     * needs notifying.
     */
    private fun loadSluiceItems() {
        val params = HashMap<String, String>()
        params["id"] = parkInfo.id.toString()
        params["city_code"] = parkInfo.cityCode
        viewModel.loadSluiceItems(params, object : OnDataCallback<List<FoxParkISluicetemInfo>> {
            override fun onSuccess(t: List<FoxParkISluicetemInfo>?, msg: String?) {
                findViewById<SwipeRefreshLayout>(R.id.mRrefreshLayout).run {
                    isRefreshing = false
                }
                sluiceItems.clear()
                if (t.isNullOrEmpty()) {
                    findViewById<LinearLayout>(R.id.dz_container).visibility = View.GONE
                } else {
                    sluiceItems.addAll(t)
                    findViewById<LinearLayout>(R.id.dz_container).visibility = View.VISIBLE
                }
                sluiceAdapter.notifyDataSetChanged()
            }

            override fun onFail(code: Int, msg: String) {
                findViewById<SwipeRefreshLayout>(R.id.mRrefreshLayout).run {
                    isRefreshing = false
                }
                showShortToast(msg)
            }
        })
    }

    /**
     * Only the gate's deviceid is sent. A non-null success result is shown as a toast, and a null
     * one shows nothing.
     */
    private fun notifySluiceDevice(info: FoxParkISluicetemInfo) {
        val params = HashMap<String, String>()
        params["deviceid"] = info.deviceId
        viewModel.openSluice(params, object : OnDataCallback<String?> {
            override fun onSuccess(t: String?, msg: String?) {
                t?.apply {
                    showShortToast(this)
                }
            }

            override fun onFail(code: Int, msg: String) {
                showShortToast(msg)
            }
        })
    }

    /**
     * Sends only the device number to openOrder. This is the action behind menu index 0, whose
     * confirmation warns that a new parking order is created. Success toasts follow the same
     * null/non-null rule as disableParkItem.
     */
    private fun resetDeviceBinding(item: FoxParkItemInfo) {
        var params = HashMap<String, String>()
        params["deviceNo"] = item.deviceNo
        viewModel.openOrder(params, object : OnDataCallback<String> {
            override fun onSuccess(t: String?, msg: String?) {
                if (t == null) {
                    showShortToast("操作成功")
                } else {
                    showShortToast(t)
                }
            }

            override fun onFail(code: Int, msg: String) {
                showShortToast(msg)
            }
        })
    }


}
