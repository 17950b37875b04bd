/*
 * Admin screen for one parking lot: it lists the lot's spaces and barrier gates from the view
 * model, runs lot-wide actions after a confirmation, and opens a per-space manager dialog for lock
 * commands, geomagnetic sensor binding and order tools. Space actions mostly go through server
 * calls on AdminViewModel with an OnDataCallback that toasts either the server text or a generic
 * success message. Lock commands go through sendCommand, which records the command in
 * pendingParams before LockController sends it; replies come back in onChange, which updates the
 * status views, resends the command once on a "0305" identity, and sends reply content to the
 * voltage or ICCID view according to two pending flags. Results from ScanActivity return through
 * EventBusManager under the tag the scan was started with. parkItemInfo must be set, and for most
 * views the manager dialog must have been built, before the handlers that read them run.
 */
package city.foxshare.venus.ui.page.admin

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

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
import kotlinx.android.synthetic.main.activity_admin_parkitem.*

import java.text.SimpleDateFormat

import unnamed.DataBindingConfig
import unnamed.DialogHelper
import unnamed.ScreenUtils
import unnamed.LayoutDialog
import unnamed.jl3

/**
 * Shared mutable state links the callbacks here. The selected space (parkItemInfo, selectedIndex),
 * the sensor binding flag and the pending reply flags are written by one handler and read by
 * another, often after a network or device round trip.
 */
class AdminParkItemActivity:MBaseActivity(){
    /**
     * Comes from the "searchDeviceNo" intent extra and is empty when the extra is absent;
     * loadParkItems always sends it as the "deviceNo" filter.
     */
    private var searchDeviceNo:String = ""
    /**
     * This TextView and the other lateinit views below that are looked up from rootView are bound
     * only inside showManagerDialog. Any show method that reaches one of them before the dialog is
     * first built throws UninitializedPropertyAccessException.
     */
    private lateinit var tvUpdateTime:TextView//更新时间
    private lateinit var tvCsStatus:TextView
    private lateinit var tvMotorStatus:TextView//电机状态
    private lateinit var tvVoltageStatus:TextView//电压状态
    private lateinit var tvLockingStatus:TextView
    private lateinit var tvLightStatus:TextView
    private lateinit var tvSwitchStatus:TextView
    private lateinit var tvLteStatus:TextView//4G模块状态
    private lateinit var tvBleStatus:TextView//蓝牙状态
    private lateinit var tvHasCar:TextView//车辆检测
    private lateinit var tvJsStatus:TextView
    private lateinit var tvYlkgStatus:TextView
    private lateinit var tvDgStatus:TextView
    private lateinit var tvXhqdStatus:TextView//信号强度
    private lateinit var tvDy1:TextView//电压
    /**
     * Holds the last QR number that passed the digit check in changeQrCode;
     * restoreAndChangeDeviceNo submits it.
     */
    private var scanCode:String = ""
    private lateinit var viewModel: AdminViewModel
    /**
     * Filled from the "info" Parcelable extra in initView; the cast fails there if the extra is
     * missing or of another type.
     */
    private lateinit var parkInfo:FoxParkInfo
    /**
     * Backing list handed to sluiceAdapter; loadSluices clears and refills this same instance and
     * then notifies the adapter, so it must not be reassigned.
     */
    private val sluiceList = arrayListOf<FoxParkISluicetemInfo>()
    /**
     * Position of the space last opened through onItemManage, starting at 0. After every reload,
     * loadParkItems takes the item at this index as parkItemInfo, so the list order from the
     * server decides which space that is.
     */
    private var selectedIndex = 0
    /**
     * Whether the current space has a geomagnetic sensor bound. It picks between the bind and
     * unbind wording at manager index 11 and the action that index runs. onItemManage seeds it
     * from the item, and it is flipped by bind and unbind success.
     */
    private var bindDici = false
    /**
     * Set by the voltage-style read buttons just before sending. onChange clears it and passes the
     * first non-empty reply content to showVoltage.
     */
    private var batteryQueryPending = false
    /**
     * Same scheme as batteryQueryPending, but the content goes to showIccid; the status button
     * clears both flags.
     */
    private var iccidQueryPending = false
    /**
     * Current space for server calls that do not receive an item parameter. Before it is read, it
     * must be set by a successful loadParkItems with a valid selectedIndex, by onItemBind, or by
     * onItemManage.
     */
    private lateinit var parkItemInfo:FoxParkItemInfo
    /**
     * Written only when loadSideOrderInfo succeeds with a non-null body, and read only by
     * showSideOrderInfo right after.
     */
    private lateinit var sideOrderInfo:ParkAdminSideOrderInfo
    private lateinit var tvInfoTime:TextView//更新时间
    private lateinit var tvOrderStart:TextView//订单开始
    private lateinit var tvOrderMoney:TextView//订单金额
    private lateinit var tvPayMoney:TextView//支付金额
    private lateinit var tvDeviceUp:TextView//设备上报时间
    private lateinit var tvDeviceStatus:TextView//设备上报状态


    /**
     * Shows the ICCID stored on the space when the dialog opens, then whatever showIccid decodes
     * from a device reply.
     */
    private lateinit var tvIccid:TextView//ICCID

    private lateinit var layoutOrder:LinearLayout
    private lateinit var layoutPayment:LinearLayout

    private lateinit var tvDy:TextView//电压
    private lateinit var tvOrderStatus:TextView
    private lateinit var tvDTitle:TextView
    private lateinit var tvDTitle2:TextView
    private lateinit var tvDcNo:TextView//地磁编号
    private lateinit var tvDcStatus:TextView//地磁状态
    private lateinit var tvData:TextView
    /**
     * Custom command entry, prefilled from UserManager.getCMD each time the dialog is built.
     */
    private lateinit var etCmd:EditText
    private lateinit var layoutDc:LinearLayout

    /**
     * Created in initView over sluiceList; loadSluices calls notifyDataSetChanged on it, so it
     * must exist before that request returns.
     */
    private lateinit var sluiceAdapter:ParkSliuesAdapter

    /**
     * Setup order matters. The progress dialog is built first because sendCommand shows it,
     * parkInfo is read before any handler uses it, and the event observer and both loads are
     * started last.
     */
    override fun initView(bundle: Bundle?) {

        // Cancelable, so the operator can close it while a device reply is outstanding; onChange
        // also dismisses it on every reply.
        progressDialog = Dialog(this)
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        progressDialog.setContentView(R.layout.custom_dialog_progress)
        progressDialog.findViewById<TextView>(R.id.progress_tv).text = "加载中..."
        progressDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        progressDialog.setCancelable(true)
        // The title, the location button and every lot-wide request read parkInfo, so this cast
        // has to succeed before any of them runs.
        parkInfo = intent.getParcelableExtra<Parcelable>("info") as FoxParkInfo
        searchDeviceNo = intent.getStringExtra("searchDeviceNo")?:""
        Log.e("initView",parkInfo.toString())
        mTvTitle.text = parkInfo.name
        mTxtBtn.text = "停车场定位"
        mTxtBtn.visibility = View.VISIBLE
        // Location type 0 is used for the whole lot; the per-space entry at manager index 2 passes
        // 1.
        mTxtBtn.setOnClickListener {
            openLocation(parkInfo.name,0,parkInfo.id.toString(),parkInfo.cityCode)
        }
        // Side parking lots show the enable/disable button and hide the start-all-business button;
        // other lots show the reverse.
        btn_busall.visibility = if(parkInfo.isSideParking) View.GONE else View.VISIBLE
        btn_status.visibility = if(parkInfo.isSideParking) View.VISIBLE else View.GONE
        // isDel 0 gives the disable-lot label and any other value gives the enable-lot label;
        // changeParkStatus flips it after success.
        btn_status.text = if(parkInfo.isDel == 0) "停车场停用" else "停车场启用"


        // Every lot-wide button confirms first. On confirm it sends the operation log and then the
        // action, and the log is sent whatever the action's result.
        btn_status.setOnClickListener {
            // The verb in the message is taken from isDel at click time, so it matches the label
            // shown on the button.
            DialogHelper.showDialog(this, message = "此操作会${if(parkInfo.isDel == 0) "停用" else "启用"}当前车场", positiveText = "确定", positiveListener = { _, _ ->
                saveOperationLog("${parkInfo.name}:${btn_status.text}")
                changeParkStatus(parkInfo)
            }, negativeText = "取消")
        }

        btn_upall.setOnClickListener {
            DialogHelper.showDialog(this, message = "此操作会使当前车场所有车锁设备全部升起，是否确认全部升锁？", positiveText = "确定", positiveListener = { _, _ ->
                saveOperationLog("${parkInfo.name}:${btn_upall.text}")
                raiseAllLocks(parkInfo)
            }, negativeText = "取消")
        }
        btn_downall.setOnClickListener {
            DialogHelper.showDialog(this, message = "此操作会使当前车场所有车锁设备全部降锁，是否确认全部降锁？", positiveText = "确定", positiveListener = { _, _ ->
                saveOperationLog("${parkInfo.name}:${btn_downall.text}")
                lowerAllLocks(parkInfo)
            }, negativeText = "取消")
        }
        btn_busall.setOnClickListener {
            DialogHelper.showDialog(this, message = "此操作会使当前车场所有车锁设备全部升起开始业务，是否确认全部升锁开始业务？", positiveText = "确定", positiveListener = { _, _ ->
                saveOperationLog("${parkInfo.name}:${btn_busall.text}")
                startAllBusiness(parkInfo)
            }, negativeText = "取消")
        }
        // Opening a gate logs the lot name with the gate name, then asks the server to open the
        // gate by its deviceId.
        sluiceAdapter = ParkSliuesAdapter(this,sluiceList,object :ParkSliuesAdapter.OnSluiceOpenListener{
            override fun onOpen(item: FoxParkISluicetemInfo) {
                saveOperationLog("${parkInfo.name}:${item.name}")
                controlSluice(item)
            }
        })
        // Gates are listed in the activity's own RecyclerView; the spaces are bound through the
        // data binding config.
        recycler.layoutManager = LinearLayoutManager(this)
        recycler.adapter = sluiceAdapter
        // The observer is attached with this activity as lifecycle owner, so scan results are
        // delivered only while the screen is active.
        observeEvents()
        initRefreshLayout()
        loadParkItems()
        // The two loads run independently and both clear the refresh indicator, so whichever
        // finishes first stops the spinner.
        loadSluices()
    }

    @SuppressLint("SetTextI18n")
    private fun showSideOrderInfo(){
        tvInfoTime.text = "(更新于${getCurrentTime()})"
        if(sideOrderInfo.orderStatus == 1){
            tvOrderStart.text = "订单开始：${sideOrderInfo.startTime}(进行中)"
            tvOrderMoney.text = "订单金额：${sideOrderInfo.originalPrice}"
            tvPayMoney.visibility = View.GONE
        }else{
            tvOrderStart.text = "订单开始：${sideOrderInfo.startTime}\n订单结束：${sideOrderInfo.endTime}"
            tvOrderMoney.text = "订单金额：${sideOrderInfo.originalPrice}"
            tvPayMoney.text = "支付金额：${sideOrderInfo.actualPrice}"
            tvPayMoney.visibility = View.VISIBLE
        }
        // lastStatus is compared as the string "1". A match shows the entry time and the expected
        // lock-raise time, and any other value, null included, shows the exit time instead.
        tvDeviceUp.text = if(sideOrderInfo.lastStatus == "1") "入场时间：${sideOrderInfo.lastTime}\n预计升锁：${sideOrderInfo.lockTime}" else "出场时间：${sideOrderInfo.lastTime}"
        tvDeviceStatus.text = "上报状态：${if(sideOrderInfo.lastStatus == "1") "有车" else "无车"}"
    }

    @SuppressLint("SetTextI18n")
    private fun showDeviceStatus(it: DeviceStatus){
        tvUpdateTime.text = "(更新于${getCurrentTime()})"

        tvCsStatus.text = it.deviceStatus
        tvMotorStatus.text = it.motorStatus
        tvMotorStatus.setTextColor(ContextCompat.getColor(this,if(it.motorStatus == "正常")R.color.app_theme_color_1CD96E else R.color.app_theme_color_F65050))
        tvVoltageStatus.text = it.voltageStatus
        tvVoltageStatus.setTextColor(ContextCompat.getColor(this,if(it.voltageStatus == "正常")R.color.app_theme_color_1CD96E else R.color.app_theme_color_F65050))
        tvLockingStatus.text = it.lockingStatus
        tvLockingStatus.setTextColor(ContextCompat.getColor(this,if(it.lockingStatus == "正常")R.color.app_theme_color_1CD96E else R.color.app_theme_color_F65050))
        tvLightStatus.text = it.lightStatus
        tvLightStatus.setTextColor(ContextCompat.getColor(this,if(it.lightStatus == "正常")R.color.app_theme_color_1CD96E else R.color.app_theme_color_F65050))
        tvSwitchStatus.text = it.switchStatus
        tvSwitchStatus.setTextColor(ContextCompat.getColor(this,if(it.switchStatus == "正常")R.color.app_theme_color_1CD96E else R.color.app_theme_color_F65050))
        tvLteStatus.text = it.lteStatus
        tvLteStatus.setTextColor(ContextCompat.getColor(this,if(it.lteStatus == "正常")R.color.app_theme_color_1CD96E else R.color.app_theme_color_F65050))
        // The Bluetooth row does not come from the reply; it is always written as normal in green.
        tvBleStatus.text = "正常"
        tvBleStatus.setTextColor(ContextCompat.getColor(this,R.color.app_theme_color_1CD96E))

        tvHasCar.text = it.hasCar
        tvHasCar.setTextColor(ContextCompat.getColor(this,if(it.hasCar == "无车")R.color.app_theme_color_1CD96E else R.color.app_theme_color_F65050))
        tvJsStatus.text = it.jsStatus
        tvJsStatus.setTextColor(ContextCompat.getColor(this,if(it.jsStatus == "未浸水")R.color.app_theme_color_1CD96E else R.color.app_theme_color_F65050))
        tvYlkgStatus.text = it.ylkgStatus
        tvYlkgStatus.setTextColor(ContextCompat.getColor(this,if(it.ylkgStatus == "常开")R.color.app_theme_color_1CD96E else R.color.app_theme_color_F65050))
        tvDgStatus.text = it.dgStatus
        tvDgStatus.setTextColor(ContextCompat.getColor(this,if(it.dgStatus == "正常")R.color.app_theme_color_1CD96E else R.color.app_theme_color_F65050))
        tvXhqdStatus.text = it.xhqdStatus
        // Signal strength is always drawn red, whatever its value.
        tvXhqdStatus.setTextColor(ContextCompat.getColor(this,R.color.app_theme_color_F65050))

    }
    @SuppressLint("SetTextI18n")
    internal fun showDiciStatus(it: String){
        layoutDc.visibility = if(parkItemInfo.isBindDici) View.VISIBLE else View.GONE
        if(parkItemInfo.isBindDici) {
            tvDcStatus.text = it
            tvDcStatus.setTextColor(ContextCompat.getColor(this,if(it == "无车")R.color.app_theme_color_1CD96E else R.color.app_theme_color_F65050))
        }
    }

    private fun showVoltage(it: String){
        // Decodes the reply hex into a float with HexUtil; the boolean flag is passed through as
        // given.
        val voltage = HexUtil.decodeHexStrToFloat(it, true)
        // Float.toString can use exponent form, so it is re-rendered as a plain decimal: 1.0E-4
        // becomes "1.0E-4", then BigDecimal gives "0.00010". If parsing fails, for example on
        // "NaN", the raw float text is kept.
        val text = voltage.toString().let { it.toBigDecimalOrNull()?.toPlainString() ?: it }
        tvDy.text = text
        // Both voltage views get the same text, because the dialog has one for each layout
        // variant.
        tvDy1.text = text
    }
    private fun showIccid(cmd:String){
        val bty = HexUtil.hexStrToBytes(cmd)
        // If the hex cannot be turned into bytes, the text is set to null and the TextView shows
        // an empty string.
        val str = if(bty == null) null else HexUtil.decodeHexStr(bty)
        tvIccid.text = str
    }

    override fun initViewModel() {
        viewModel = getActivityViewModel(AdminViewModel::class.java)
    }

    private fun observeEvents(){
        // The tag is the one passed to ScanActivity.start, and the data is the scanned text cast
        // to String; a non-String payload throws here. Unknown tags are ignored.
        EventBusManager.observe().observe(this){
            when(it.tag){
                "scanBinding" -> {
                    bindDevice(it.data as String)
                }
                "scanBindDc" -> {
                    bindDici(it.data as String)
                }
                "scanChange" -> {
                    changeQrCode(it.data as String)
                }
                "scanDcStatus" -> {
                    // Passes isScan true, which tells this query from the one sent by the status
                    // button, which passes false.
                    queryDiciStatus(it.data as String, true)
                }
                else -> {}
            }
        }
    }

    private fun initRefreshLayout(){
        // The spinner is drawn from -20 px to 100 dp below the top.
        mRrefreshLayout.setProgressViewOffset(true, -20, ScreenUtils.dp2px(this, 100))
        mRrefreshLayout.setColorSchemeResources(R.color.app_theme_color_FF6E00, R.color.app_theme_color_FF6E00)
        // Pull-to-refresh reloads only the spaces; the gate list is loaded once in initView.
        mRrefreshLayout.setOnRefreshListener {
            loadParkItems()
        }
    }
    private fun startAllBusiness(info:FoxParkInfo){
        val map = HashMap<String,String>()
        map["parkId"] = info.id.toString()
        map["cityCode"] = info.cityCode
        viewModel.loadBusinessAll(map,object :OnDataCallback<String>{
            override fun onSuccess(t: String?, message: String?) {
                // A null body counts as plain success and a non-null body is shown as the server's
                // message; most single-shot actions below follow the same pattern.
                if(t == null) showShortToast("操作成功") else showShortToast(t)
            }

            override fun onFail(code: Int, message: String) {
               showShortToast(message)
            }
        })
    }

    /**
     * Same request shape as startAllBusiness, lot id and city code only, sent to the raise-all
     * endpoint.
     */
    private fun raiseAllLocks(info:FoxParkInfo){
        val map = HashMap<String,String>()
        map["parkId"] = info.id.toString()
        map["cityCode"] = info.cityCode
        viewModel.upAll(map,object :OnDataCallback<String>{
            override fun onSuccess(t: String?, message: String?) {
                if(t == null) showShortToast("操作成功") else showShortToast(t)
            }
            override fun onFail(code: Int, message: String) {
                showShortToast(message)
            }
        })
    }

    /**
     * Mirror of raiseAllLocks for the lower-all endpoint.
     */
    private fun lowerAllLocks(info:FoxParkInfo){
        val map = HashMap<String,String>()
        map["parkId"] = info.id.toString()
        map["cityCode"] = info.cityCode
        viewModel.downAll(map,object :OnDataCallback<String>{
            override fun onSuccess(t: String?, message: String?) {
                if(t == null) showShortToast("操作成功") else showShortToast(t)
            }
            override fun onFail(code: Int, message: String) {
                showShortToast(message)
            }
        })
    }

    /**
     * The single entry for device commands. It shows the progress dialog, addresses the command by
     * deviceNo with an empty MAC, and stores it in pendingParams so onChange can resend it.
     * lockController exists only after showManagerDialog has run. Each call overwrites
     * pendingParams, so only the latest command can be resent.
     */
    private fun sendCommand(it:FoxParkItemInfo,params: LockParams){
        progressDialog.show()
        params.deviceNo = it.deviceNo
        params.deviceMac = ""
        pendingParams = params
        lockController.control(params)
    }
    /**
     * Sends the lot id, the city code and the device number filter, and posts the result to
     * parkItemLive for the bound list.
     */
    private fun loadParkItems(){
        val map = HashMap<String,String>()
        map["id"] = parkInfo.id.toString()
        map["city_code"] = parkInfo.cityCode
        map["deviceNo"] = searchDeviceNo
        viewModel.loadParkItems(map,object :OnDataCallback<List<FoxParkItemInfo>>{
            override fun onSuccess(info: List<FoxParkItemInfo>?, message: String?) {
                mRrefreshLayout.isRefreshing = false
                viewModel.parkItemLive.postValue(info)
                // Picks up fresh data for the selected space by position. If the list is null or
                // shorter than selectedIndex, for example index 3 with 2 items, parkItemInfo keeps
                // its old value.
                if (info != null && selectedIndex in info.indices) {
                    parkItemInfo = info[selectedIndex]
                }

            }
            override fun onFail(code: Int, message: String) {
                mRrefreshLayout.isRefreshing = false
                showShortToast(message)
            }
        })
    }
    /**
     * The lot id goes under "id" and the space id under "parkItemId"; endOrder uses the same keys.
     */
    private fun clearPath(it: FoxParkItemInfo){
        val map = HashMap<String,String>()
        map["id"] = it.parkId.toString()
        map["parkItemId"] = it.id.toString()
        map["city_code"] = it.cityCode
        viewModel.clearMaps(map, object :OnDataCallback<String>{
            override fun onSuccess(t: String?, message: String?) {
                if(t == null) showShortToast("操作成功") else showShortToast(t)
            }

            override fun onFail(code: Int, message: String) {
                showShortToast(message)
            }
        })
    }
    /**
     * Uses the same lot id and city code keys as loadParkItems.
     */
    private fun loadSluices(){
        val map = HashMap<String,String>()
        map["id"] = parkInfo.id.toString()
        map["city_code"] = parkInfo.cityCode
        viewModel.loadSluiceItems(map,object :OnDataCallback<List<FoxParkISluicetemInfo>>{
            override fun onSuccess(info: List<FoxParkISluicetemInfo>?, message: String?) {
                mRrefreshLayout.isRefreshing = false
                // The list is cleared before the null or empty check, so a failed-empty answer
                // also empties the adapter and hides the gate container.
                sluiceList.clear()
                if(info.isNullOrEmpty()){
                    dz_container.visibility = View.GONE
                }else{
                    sluiceList.addAll(info)
                    dz_container.visibility = View.VISIBLE
                }
                sluiceAdapter.notifyDataSetChanged()

            }

            override fun onFail(code: Int, message: String) {
                mRrefreshLayout.isRefreshing = false
                showShortToast(message)
            }
        })
    }
    /**
     * Success with a null body shows nothing; only server text or a failure message is shown.
     */
    private fun controlSluice(it: FoxParkISluicetemInfo){
        val map = HashMap<String,String>()
        map["deviceid"] = it.deviceId
        viewModel.openSluice(map,object :OnDataCallback<String>{
            override fun onSuccess(t: String?, message: String?) {
                if(t != null) showShortToast(t)
            }
            override fun onFail(code: Int, message: String) {
                showShortToast(message)
            }
        })
    }
    /**
     * The number reaches PhoneDialPermissionCallback together with the CALL_PHONE permission and
     * this activity.
     */
    private fun callPhone(phone:String){
        jl3.o(this).g(arrayOf(Manifest.permission.CALL_PHONE)).h(
            PhoneDialPermissionCallback(phone,this)
        )
    }

    /**
     * Fire-and-forget audit entry; the reply goes to ParkItemIgnoreCallback. A logged-out user or
     * a null id throws here.
     */
    private fun saveOperationLog(content:String){
        val map = HashMap<String,String>()
        map["userId"] = UserManager.user?.id!!
        // If userName is null, the phone is used with a leading space, so phone "P" gives " P"; if
        // both are null the !! throws.
        map["userName"] = UserManager.user?.userName ?: " ${UserManager.user?.phone!!}"
        map["content"] = content
        map["source"] = "APP"
        viewModel.loadAdminLog(map,ParkItemIgnoreCallback())
    }

    /**
     * Binds the activity layout to the view model and passes the space adapter as an extra binding
     * parameter.
     */
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_admin_parkitem, 8, viewModel)
        .addBindingParam(1, AdminParkItemAdapter(this,object :AdminParkItemAdapter.OnParkItemClickListener{
            // Records the tapped space first, because bindDevice reads parkItemInfo when the
            // "scanBinding" result comes back.
            override fun onItemBind(b: FoxParkItemInfo) {
                parkItemInfo = b
                ScanActivity.start(this@AdminParkItemActivity,"scanBinding")
            }

            // Stores the position so later reloads reselect this space, and seeds bindDici from it
            // before the dialog picks its menu.
            override fun onItemManage(b: FoxParkItemInfo,index:Int) {
                selectedIndex = index //保存当前选中的车位项
                parkItemInfo = b
                bindDici = parkItemInfo.isBindDici
                showManagerDialog(b)
            }

        }))
    }

    /**
     * The map holds Any because parkStatus is the Int isDel sent as it stands before the change.
     */
    private fun changeParkStatus(info:FoxParkInfo){
        val map = HashMap<String,Any>()
        map["parkId"] = info.id.toString()
        map["cityCode"] = info.cityCode
        map["parkStatus"] = info.isDel
        Log.e("parkStatusChange",map.toString())
        viewModel.loadParkStatus(map,object :OnDataCallback<String>{
            override fun onSuccess(t: String?, message: String?) {
                // Only after success is the local flag flipped and the label rewritten, then the
                // screen is closed with finish.
                parkInfo.isDel = if(parkInfo.isDel == 0) 1 else 0
                btn_status.text = if(parkInfo.isDel == 0) "停车场停用" else "停车场启用"
                if(t == null) showShortToast("操作成功") else showShortToast(t)
                finish()
            }

            override fun onFail(code: Int, message: String) {
                showShortToast(message)
            }
        })
    }

    /**
     * Changes the device number bound to parkItemInfo. managerOpenId must be present or the !!
     * throws. On success it updates the local number and the dialog title so they match, then
     * reloads the list.
     */
    private fun changeDeviceNo(s:String){
        val map = HashMap<String,String>()
        map["open_id"] = UserManager.user?.managerOpenId!!
        map["id"] = parkInfo.id.toString()
        map["parkItemId"] = parkItemInfo.id.toString()
        map["city_code"] = parkInfo.cityCode
        map["mac"] = parkItemInfo.mac.toString()
        map["deviceNo"] = s
        viewModel.changeStatus(map,object :OnDataCallback<String>{
            override fun onSuccess(t: String?, message: String?) {
                showShortToast("更换成功")
                parkItemInfo.deviceNo = s
                managerDialog.setTitle("${parkItemInfo.parkName}${parkItemInfo.name}~${parkItemInfo.deviceNo}")
                loadParkItems()
            }

            override fun onFail(code: Int, message: String) {
                showShortToast(message)
            }
        })
    }

    /**
     * Submits scanCode, the last number accepted by changeQrCode, through changeDeviceNo.
     */
    private fun restoreAndChangeDeviceNo(){
        LockParams.Builder()
            .setOType(DeviceProtocol.Type.WRITE.identity)
            .setMIdentity(DeviceProtocol.Control.RESTORE.mIdentity)
            .setSIdentity(DeviceProtocol.Control.RESTORE.sIdentity)
            .setPwd(DeviceProtocol.CONTROL_PWD)
            .setData("")
            .build()
        changeDeviceNo(scanCode)
    }

    @SuppressLint("SetTextI18n")
    private fun changeQrCode(hexString:String){ //将扫描到的设备号下发给车锁设备，确认闪烁后再更换绑定
        // Scanning the number already bound stops here and sends nothing.
        if(hexString == parkItemInfo.deviceNo){
            showShortToast("二维码编号与绑定编号相同")
        }else{
            // Only decimal digits are accepted; the first other character rejects the whole scan.
            if(hexString.any { !it.isDigit() }){
                showShortToast("二维码编号格式错误")
                return
            }
            scanCode = hexString
            var cmd = ""
            // Each digit is encoded on its own with HexUtil.encodeHexStr and the pieces are joined
            // in order, so "205" becomes the codes for 2, 0 and 5 in that order.
            hexString.forEach {
                cmd = "${cmd}${HexUtil.encodeHexStr(Integer.parseInt(it.toString()))}"
            }
            val params = LockParams.Builder()
                .setOType(DeviceProtocol.Type.WRITE.identity)
                .setMIdentity(DeviceProtocol.Info.NUMBER.mIdentity)
                .setSIdentity(DeviceProtocol.Info.NUMBER.sIdentity)
                .setPwd(DeviceProtocol.CONTROL_PWD)
                .setData(cmd)
                .build()
            // The write goes to the number still bound, because the device has not yet switched to
            // the new one. This path skips sendCommand, so no progress dialog is shown, although
            // pendingParams is still set for the retry.
            params.deviceNo = parkItemInfo.deviceNo
            params.deviceMac = ""
            pendingParams = params
            lockController.control(params)
            // The dialog cannot be dismissed and appears right after sending, not after a reply.
            // The binding changes only when the operator confirms the guest light blinked.
            DialogHelper.showDialog(this, message = "请等待30s左右，观察车锁设备迎宾灯是否出现闪烁指示？", positiveText = "已闪烁", positiveListener = { _, _ ->
                changeDeviceNo(hexString)
            }, negativeText = "未闪烁", negativeListener = { _, _ ->
                showShortToast("设备更换二维码异常，请联系技术人员排查")

            }, cancelable = false)
        }


    }
    /**
     * Unbinds the space's sensor by its sensor number. On success the menu becomes the unbound
     * side-parking list, where index 11 reads as bind, and bindDici is cleared so that index runs
     * the bind flow next time.
     */
    private fun unbindDici(){
        val map = HashMap<String,String>()
        map["deviceNo"] = parkItemInfo.diciNo.toString()
        viewModel.unbindDc(map,object :OnDataCallback<String>{
            @SuppressLint("NotifyDataSetChanged")
            override fun onSuccess(t: String?, message: String?) {
                loadParkItems()
                // This list must keep the same order as the unbound list in showManagerDialog,
                // because clicks are dispatched by position.
                managerAdapter.submitList(arrayListOf(
                    "车位停用",
                    "恢复使用",
                    "车位定位",
                    "开始订单",
                    "结束订单",
                    "路径采集",
                    "路径清除",
                    "更换电池",
                    "二维码更换",
                    "联系车主",
                    "车位操作日志",
                    "绑定地磁",
                    "地磁状态查询"
                ))
                managerAdapter.notifyDataSetChanged()
                bindDici = false
                if(t == null) showShortToast("操作成功") else showShortToast(t)
            }

            override fun onFail(code: Int, message: String) {
                showShortToast(message)
            }
        })

    }
    /**
     * Binds the scanned sensor number to parkItemInfo in this lot; cityName is always sent empty.
     */
    private fun bindDici(deviceNo:String){
        val map = HashMap<String,String>()
        map["cityCode"] = parkItemInfo.cityCode
        map["deviceNo"] = deviceNo
        map["parkItemId"] = parkItemInfo.id.toString()
        map["parkId"] = parkInfo.id.toString()
        map["cityName"] = ""
        map["parkName"] = parkInfo.name
        map["parkItemName"] = parkItemInfo.name
        viewModel.bindDc(map,object :OnDataCallback<String>{
            @SuppressLint("NotifyDataSetChanged")
            override fun onSuccess(t: String?, message: String?) {
                loadParkItems()
                // The bound list adds the sensor report log at index 13 and turns index 11 into
                // unbind, matching the dispatch in showManagerDialog.
                managerAdapter.submitList(arrayListOf(
                    "车位停用",
                    "恢复使用",
                    "车位定位",
                    "开始订单",
                    "结束订单",
                    "路径采集",
                    "路径清除",
                    "更换电池",
                    "二维码更换",
                    "联系车主",
                    "车位操作日志",
                    "解绑地磁",
                    "地磁状态查询",
                    "地磁上报记录"
                ))
                managerAdapter.notifyDataSetChanged()
                bindDici = true
                if(t == null) showShortToast("操作成功") else showShortToast(t)
            }

            override fun onFail(code: Int, message: String) {
                showShortToast(message)
            }
        })

    }

    /**
     * Called from the "scanBinding" event and binds the scanned device to the space onItemBind
     * stored. It requires managerOpenId.
     */
    private fun bindDevice(deviceNo:String){
        val map = HashMap<String,String>()
        map["open_id"] = UserManager.user?.managerOpenId!!
        map["id"] = parkInfo.id.toString()
        map["parkItemId"] = parkItemInfo.id.toString()
        map["city_code"] = parkInfo.cityCode
        map["deviceNo"] = deviceNo
        viewModel.bindDevice(map,object :OnDataCallback<String>{
            override fun onSuccess(t: String?, message: String?) {
                showShortToast("绑定成功")
                loadParkItems()
            }

            override fun onFail(code: Int, message: String) {
                showShortToast(message)
            }
        })
    }
    /**
     * Result handling is done in ParkStatusCallback, which is given isScan and this activity;
     * showDiciStatus is internal so that it can be reached from outside this class.
     */
    private fun queryDiciStatus(deviceNo:String,isScan:Boolean){
        val map = HashMap<String,String>()
        map["deviceNo"] = deviceNo
        viewModel.loadDcStatus(map,ParkStatusCallback(isScan,this))
    }

    /**
     * The space id is sent under "id" and the lot id under "parkItemId".
     */
    private fun disableParkItem(it:FoxParkItemInfo){
        val map = HashMap<String,String>()
        map["id"] = it.id.toString()
        map["parkItemId"] = it.parkId.toString()
        map["city_code"] = it.cityCode
        viewModel.updateEnable(map, object :OnDataCallback<String>{
            override fun onSuccess(t: String?, message: String?) {
                if(t == null) showShortToast("操作成功") else showShortToast(t)
            }

            override fun onFail(code: Int, message: String) {
                showShortToast(message)
            }
        })
    }
    /**
     * Uses the same key mapping as disableParkItem, sent to updateStatus.
     */
    private fun restoreParkItem(it: FoxParkItemInfo){
        val map = HashMap<String,String>()
        map["id"] = it.id.toString()
        map["parkItemId"] = it.parkId.toString()
        map["city_code"] = it.cityCode
        viewModel.updateStatus(map,object :OnDataCallback<String>{
            override fun onSuccess(t: String?, message: String?) {
                if(t == null) showShortToast("操作成功") else showShortToast(t)
            }

            override fun onFail(code: Int, message: String) {
                showShortToast(message)
            }
        })
    }
    /**
     * Order creation needs only the device number.
     */
    private fun startOrder(it:FoxParkItemInfo){
        val map = HashMap<String,String>()
        map["deviceNo"] = it.deviceNo
        viewModel.openOrder(map,object :OnDataCallback<String>{
            override fun onSuccess(t: String?, message: String?) {
                if(t == null) showShortToast("操作成功") else showShortToast(t)
            }

            override fun onFail(code: Int, message: String) {
                showShortToast(message)
            }
        })
    }
    /**
     * Ending an order goes through checkOrderStatus, with the lot id and the space id.
     */
    private fun endOrder(it:FoxParkItemInfo){
        val map = HashMap<String,String>()
        map["id"] = it.parkId.toString()
        map["parkItemId"] = it.id.toString()
        map["city_code"] = it.cityCode
        viewModel.checkOrderStatus(map,object :OnDataCallback<String>{
            override fun onSuccess(t: String?, message: String?) {
                if(t == null) showShortToast("操作成功") else showShortToast(t)
            }

            override fun onFail(code: Int, message: String) {
                showShortToast(message)
            }
        })
    }
    private fun contactOwner(info:FoxParkItemInfo){
        val map = HashMap<String,String>()
        map["itemid"] = info.id.toString()
        map["cityCode"] = info.cityCode
        viewModel.callPhone(map,object :OnDataCallback<String>{
            override fun onSuccess(t: String?, message: String?) {
                // A null body does nothing. A body containing the no-ongoing-order text is shown,
                // and any other body is treated as the owner's phone number and dialled.
                t?.apply {
                    if(this.contains("沒有进行中的订单")){
                        showShortToast(this)
                    }else{
                        callPhone(this)
                    }
                }

            }
            override fun onFail(code: Int, message: String) {
                showShortToast(message)
            }
        })
    }
    /**
     * Reports a battery change for the space and its device; managerOpenId is required.
     */
    private fun changeBattery(it: FoxParkItemInfo){
        val map = HashMap<String,String>()
        map["parkItemId"] = it.id.toString()
        map["open_id"] = UserManager.user?.managerOpenId!!
        map["id"] = it.parkId.toString()
        map["city_code"] = it.cityCode
        map["deviceNo"] = it.deviceNo
        viewModel.updateBattery(map,object :OnDataCallback<String> {
            override fun onSuccess(t: String?, message: String?) {
                if (t == null) showShortToast("操作成功") else showShortToast(t)
            }
            override fun onFail(code: Int, message: String) {
                showShortToast(message)
            }
        })
    }

    /**
     * Builds the manager dialog for one space. A new LockController is created on every open and
     * destroyed on dismiss. The menu handlers capture item, while some handlers and
     * loadSideOrderInfo read parkItemInfo, which a reload may replace.
     */
    private fun showManagerDialog(item:FoxParkItemInfo){
        lockController = LockController(this,object :LockController.OnLockStatusListener{
            override fun onChange(response: DeviceResponse?, throwable: Throwable?) {
                Log.e("LockController",response.toString())
                progressDialog.dismiss()
                // A null reply only dismisses the progress dialog; with a throwable it toasts the
                // message or the generic failure text, and with neither it returns quietly.
                if(response == null) {
                    throwable?.let { showShortToast(it.message ?: "操作失败") }
                    return
                }
                // The pending command is taken out before the reply is handled, so a reply can
                // trigger a resend only for the command it answers.
                val retryParams = pendingParams
                pendingParams = null
                if(response.deviceStatus != null) showDeviceStatus(response.deviceStatus!!)
                // On identity "0305" the taken command is sent again. sendCommand stores it in
                // pendingParams once more, and the next line clears that, so the resend is not
                // retried a second time.
                if(response != null) if(response.identity != null) if(response.identity == "0305") if(retryParams != null){
                    Log.e("retry","retry")
                    sendCommand(item,retryParams)
                    pendingParams = null
                }
                // A flag is consumed by the first reply with non-empty content. If ICCID and
                // battery were both requested before any reply, that single content is shown both
                // as voltage and as ICCID.
                if(batteryQueryPending && !response.content.isNullOrEmpty()){
                    response.content?.let {
                        batteryQueryPending = false
                        showVoltage(it)
                    }
                }
                if(iccidQueryPending && !response.content.isNullOrEmpty()){
                    response.content?.let {
                        iccidQueryPending = false
                        showIccid(it)
                    }
                }
            }

            // Raw frames are written to tvData through runOnUiThread, so the view is touched on
            // the main thread whatever thread calls back; empty data leaves the last frame on
            // screen.
            override fun onOriginalData(originalData: String?) {
                if(!originalData.isNullOrEmpty()){
                    runOnUiThread {
                        tvData.text = originalData
                    }
                }
            }

        })
        // All view lookups and adapters are set up inside this builder lambda, and handlers
        // defined in it run only on later clicks.
        managerDialog = LayoutDialog.show(this,R.layout.layout_admin_manager){ _,rootView ->
            val manager = rootView.findViewById<RecyclerView>(R.id.recycler_manager)
            val control = rootView.findViewById<RecyclerView>(R.id.recycler_control)
            // Each click logs the tapped title first. Dispatch is by index, so the positions here
            // must match the lists submitted below.
            managerAdapter = CmdAdapter(this,object :CmdAdapter.OnItemClickListener{
                override fun onItemClick(title: String?, index: Int) {
                    if(title != null) saveOperationLog("${item.parkName}${item.name}~${item.deviceNo}:${title}")
                    when(index){
                        0 -> { //车位停用
                            DialogHelper.showDialog(this@AdminParkItemActivity, message = "此操作会解除设备和车位的绑定并且停用车位，是否确认停用？", positiveText = "确定", positiveListener = { _, _ ->
                                disableParkItem(item)
                            }, negativeText = "取消")
                        }

                        1 -> { //恢复使用
                            restoreParkItem(item)
                        }
                        2 -> { //车位定位
                            // Per-space location passes type 1 and the space id; the lot-wide
                            // version in initView passes 0 and the lot id.
                            openLocation("${item.parkName}${item.name}",1,item.id.toString(),item.cityCode)
                        }
                        3 -> { //开始订单
                            DialogHelper.showDialog(this@AdminParkItemActivity, message = "此操作会生成新的停车订单", positiveText = "确定", positiveListener = { _, _ ->
                                startOrder(item)
                            }, negativeText = "取消")
                        }
                        4 -> { //结束订单
                            DialogHelper.showDialog(this@AdminParkItemActivity, message = "此操作会主动结束停车订单", positiveText = "确定", positiveListener = { _, _ ->
                                endOrder(item)
                            }, negativeText = "取消")
                        }
                        5 -> { //路径采集
                            val intent = Intent(this@AdminParkItemActivity, AdminGatherActivity::class.java)
                            intent.putExtra("title", "${item.parkName}${item.name}")
                            intent.putExtra("parkId", item.parkId.toString())
                            intent.putExtra("parkItemId", item.id.toString())
                            intent.putExtra("cityCode", item.cityCode)
                            startActivity(intent)
                        }
                        6 -> { //路径清除
                            clearPath(item)
                        }
                        7 -> { //更换电池
                            changeBattery(item)
                        }
                        8 -> { //二维码更换
                            // The scan result returns as "scanChange" and goes to changeQrCode for
                            // the currently selected space.
                            ScanActivity.start(this@AdminParkItemActivity,"scanChange")

                        }
                        9 -> { //联系车主
                            contactOwner(item)
                        }
                        10 -> { //车位操作日志
                            val intent = Intent(this@AdminParkItemActivity, AdminOperationLogsActivity::class.java)
                            // Uses parkItemInfo rather than the captured item, so after a reload
                            // it shows the reselected space.
                            intent.putExtra("title", "${parkItemInfo.parkName}${parkItemInfo.name}")
                            intent.putExtra("deviceNo", parkItemInfo.deviceNo)
                            startActivity(intent)
                        }
                        11 -> { //绑定/解绑地磁
                            // Runs the action that matches the label now shown at index 11, as
                            // decided by bindDici.
                            if(bindDici){ //解绑地磁
                                unbindDici()
                            }else{//绑定地磁
                                DialogHelper.showDialog(this@AdminParkItemActivity, message = "车位绑定地磁前请使用\"地磁状态查询\"确认地磁状态为无车状态后才绑定至车位上", positiveText = "确定", positiveListener = { _, _ ->
                                    ScanActivity.start(this@AdminParkItemActivity,"scanBindDc")
                                }, negativeText = "取消")
                            }
                        }
                        12 -> { //地磁状态查询
                            ScanActivity.start(this@AdminParkItemActivity,"scanDcStatus")
                        }
                        // Present only in the bound side-parking list; the sensor number is passed
                        // as "geoNum".
                        13 -> { //地磁上报记录
                            val intent = Intent(this@AdminParkItemActivity, AdminGeoLogsActivity::class.java)
                            intent.putExtra("title", "${parkItemInfo.parkName}${parkItemInfo.name}")
                            intent.putExtra("geoNum", parkItemInfo.diciNo)
                            startActivity(intent)
                        }
                        else -> {

                        }
                    }
                }

            })

            // Side parking lots get 13 or 14 entries depending on bindDici, and other lots get the
            // first 11; the sensor entries exist only for side parking.
            managerAdapter.submitList(
                if(parkInfo.isSideParking ){
                    if(bindDici){
                        arrayListOf("车位停用",
                            "恢复使用",
                            "车位定位",
                            "开始订单",
                            "结束订单",
                            "路径采集",
                            "路径清除",
                            "更换电池",
                            "二维码更换",
                            "联系车主",
                            "车位操作日志",
                            "解绑地磁",
                            "地磁状态查询",
                            "地磁上报记录"
                            )
                    }else{
                        arrayListOf("车位停用",
                            "恢复使用",
                            "车位定位",
                            "开始订单",
                            "结束订单",
                            "路径采集",
                            "路径清除",
                            "更换电池",
                            "二维码更换",
                            "联系车主",
                            "车位操作日志",
                            "绑定地磁",
                            "地磁状态查询",
                            )
                    }

                }else {
                    arrayListOf("车位停用",
                        "恢复使用",
                        "车位定位",
                        "开始订单",
                        "结束订单",
                        "路径采集",
                        "路径清除",
                        "更换电池",
                        "二维码更换",
                        "联系车主",
                        "车位操作日志"
                        )
                }
            )
            manager.adapter = managerAdapter

            // Device commands for the space. Indices 0 to 8 exist for every lot and 9 to 15 only
            // for side parking.
            val controlAdapter = CmdAdapter(this,object :CmdAdapter.OnItemClickListener{
                override fun onItemClick(title: String?, index: Int) {
                    if(title != null) saveOperationLog("${item.parkName}${item.name}~${item.deviceNo}:${title}")
                    when(index){
                        0 -> { //升锁
                            // Raise and lower share the ACTION_START identity and differ only in
                            // data, 1 and 0.
                            val params = LockParams.Builder()
                                .setOType(DeviceProtocol.Type.WRITE.identity)
                                .setMIdentity(DeviceProtocol.Control.ACTION_START.mIdentity)
                                .setSIdentity(DeviceProtocol.Control.ACTION_START.sIdentity)
                                .setPwd(DeviceProtocol.CONTROL_PWD)
                                .setData(1)
                                .build()
                            sendCommand(item,params)
                        }
                        1 -> { //降锁
                            val params = LockParams.Builder()
                                .setOType(DeviceProtocol.Type.WRITE.identity)
                                .setMIdentity(DeviceProtocol.Control.ACTION_START.mIdentity)
                                .setSIdentity(DeviceProtocol.Control.ACTION_START.sIdentity)
                                .setPwd(DeviceProtocol.CONTROL_PWD)
                                .setData(0)
                                .build()
                            sendCommand(item,params)
                        }
                        2 -> { //停止
                            val params = LockParams.Builder()
                                .setOType(DeviceProtocol.Type.WRITE.identity)
                                .setMIdentity(DeviceProtocol.Control.ACTION_STOP.mIdentity)
                                .setSIdentity(DeviceProtocol.Control.ACTION_STOP.sIdentity)
                                .setPwd(DeviceProtocol.CONTROL_PWD)
                                .setData("")
                                .build()
                            sendCommand(item,params)
                        }
                        3 -> { //迎宾灯闪烁
                            // The guest light start and stop also differ only in data, 1 and 0.
                            val params = LockParams.Builder()
                                .setOType(DeviceProtocol.Type.WRITE.identity)
                                .setMIdentity(DeviceProtocol.Control.LIGHT.mIdentity)
                                .setSIdentity(DeviceProtocol.Control.LIGHT.sIdentity)
                                .setPwd(DeviceProtocol.CONTROL_PWD)
                                .setData(1)
                                .build()
                            sendCommand(item,params)
                        }
                        4 -> { //迎宾灯停止
                            val params = LockParams.Builder()
                                .setOType(DeviceProtocol.Type.WRITE.identity)
                                .setMIdentity(DeviceProtocol.Control.LIGHT.mIdentity)
                                .setSIdentity(DeviceProtocol.Control.LIGHT.sIdentity)
                                .setPwd(DeviceProtocol.CONTROL_PWD)
                                .setData(0)
                                .build()
                            sendCommand(item,params)
                        }
                        5 -> { //系统复位
                            val params = LockParams.Builder()
                                .setOType(DeviceProtocol.Type.WRITE.identity)
                                .setMIdentity(DeviceProtocol.Control.RESTORE.mIdentity)
                                .setSIdentity(DeviceProtocol.Control.RESTORE.sIdentity)
                                .setPwd(DeviceProtocol.CONTROL_PWD)
                                .setData("")
                                .build()
                            sendCommand(item,params)
                        }
                        6 -> { //开始业务
                            // Start and end of business use ORDER_COMPLY with 1 and 0.
                            val params = LockParams.Builder()
                                .setOType(DeviceProtocol.Type.WRITE.identity)
                                .setMIdentity(DeviceProtocol.Business.ORDER_COMPLY.mIdentity)
                                .setSIdentity(DeviceProtocol.Business.ORDER_COMPLY.sIdentity)
                                .setPwd(DeviceProtocol.CONTROL_PWD)
                                .setData(1)
                                .build()
                            sendCommand(item,params)
                        }
                        7 -> { //结束业务
                            val params = LockParams.Builder()
                                .setOType(DeviceProtocol.Type.WRITE.identity)
                                .setMIdentity(DeviceProtocol.Business.ORDER_COMPLY.mIdentity)
                                .setSIdentity(DeviceProtocol.Business.ORDER_COMPLY.sIdentity)
                                .setPwd(DeviceProtocol.CONTROL_PWD)
                                .setData(0)
                                .build()
                            sendCommand(item,params)
                        }
                        8 -> { //参数配置
                            val intent = Intent(this@AdminParkItemActivity, AdminParamActivity::class.java)
                            intent.putExtra("title", "${item.parkName}${item.name}")
                            intent.putExtra("deviceNo", item.deviceNo)
                            startActivity(intent)
                        }
                        9 -> { //限位校准
                            // Indices 9, 10, 11, 13 and 14 send a fixed raw frame with
                            // setPayloadStr; the typed identity fields are still filled with
                            // ORDER_COMPLY.
                            val params = LockParams.Builder()
                                .setOType(DeviceProtocol.Type.WRITE.identity)
                                .setMIdentity(DeviceProtocol.Business.ORDER_COMPLY.mIdentity)
                                .setSIdentity(DeviceProtocol.Business.ORDER_COMPLY.sIdentity)
                                .setPwd(DeviceProtocol.CONTROL_PWD)
                                .setData("")
                                .setPayloadStr("4D534B4A000102000802076D736B6A67730A94")
                                .build()
                            sendCommand(item,params)
                        }
                        10 -> { //地感有车
                            val params = LockParams.Builder()
                                .setOType(DeviceProtocol.Type.WRITE.identity)
                                .setMIdentity(DeviceProtocol.Business.ORDER_COMPLY.mIdentity)
                                .setSIdentity(DeviceProtocol.Business.ORDER_COMPLY.sIdentity)
                                .setPwd(DeviceProtocol.CONTROL_PWD)
                                .setData("")
                                .setPayloadStr("4D534B4A000102000902086D736B6A67730193EC")
                                .build()
                            sendCommand(item,params)
                        }
                        11 -> { //地感无车
                            val params = LockParams.Builder()
                                .setOType(DeviceProtocol.Type.WRITE.identity)
                                .setMIdentity(DeviceProtocol.Business.ORDER_COMPLY.mIdentity)
                                .setSIdentity(DeviceProtocol.Business.ORDER_COMPLY.sIdentity)
                                .setPwd(DeviceProtocol.CONTROL_PWD)
                                .setData("")
                                .setPayloadStr("4D534B4A000102000902086D736B6A67730083CD")
                                .build()
                            sendCommand(item,params)
                        }
                        12 -> { //蓝牙操作
                            val intent = Intent(this@AdminParkItemActivity, AdminBleTestActivity::class.java)
                            intent.putExtra("title", "${item.parkName}${item.name}")
                            intent.putExtra("deviceNo", item.deviceNo)
                            startActivity(intent)
                        }
                        13 -> { //强制升锁
                            val params = LockParams.Builder()
                                .setOType(DeviceProtocol.Type.WRITE.identity)
                                .setMIdentity(DeviceProtocol.Business.ORDER_COMPLY.mIdentity)
                                .setSIdentity(DeviceProtocol.Business.ORDER_COMPLY.sIdentity)
                                .setPwd(DeviceProtocol.CONTROL_PWD)
                                .setData("")
                                .setPayloadStr("4D534B4A000102000902016D736B6A677303EAA7")
                                .build()
                            sendCommand(item,params)
                        }
                        14 -> { //强制降锁
                            val params = LockParams.Builder()
                                .setOType(DeviceProtocol.Type.WRITE.identity)
                                .setMIdentity(DeviceProtocol.Business.ORDER_COMPLY.mIdentity)
                                .setSIdentity(DeviceProtocol.Business.ORDER_COMPLY.sIdentity)
                                .setPwd(DeviceProtocol.CONTROL_PWD)
                                .setData("")
                                .setPayloadStr("4D534B4A000102000902016D736B6A677302FA86")
                                .build()
                            sendCommand(item,params)
                        }
                        15 -> { //地感配置
                            val intent = Intent(this@AdminParkItemActivity, AdminDgParamActivity::class.java)
                            intent.putExtra("title", "${item.parkName}${item.name}")
                            intent.putExtra("deviceNo", item.deviceNo)
                            startActivity(intent)
                        }
                        else -> {

                        }
                    }
                }
            })
            controlAdapter.submitList(
                if(parkInfo.isSideParking){
                    arrayListOf("升锁",
                        "降锁",
                        "停止",
                        "迎宾灯闪烁",
                        "迎宾灯停止",
                        "系统复位",
                        "开始业务",
                        "结束业务",
                        "参数配置",
                        "限位校准",
                        "地感有车",
                        "地感无车",
                        "蓝牙操作",
                        "强制升锁",
                        "强制降锁",
                        "地感配置"
                    )
                }else{
                    arrayListOf("升锁",
                        "降锁",
                        "停止",
                        "迎宾灯闪烁",
                        "迎宾灯停止",
                        "系统复位",
                        "开始业务",
                        "结束业务",
                        "参数配置"
                    )
                }
            )
            control.adapter = controlAdapter

            rootView.findViewById<QMUIAlphaButton>(R.id.btn_send).setOnClickListener {
                // The custom command is read from etCmd when clicked; that field is assigned
                // further down in this same lambda, before any click can happen.
                val cmd = etCmd.text.toString()
                if(cmd.isEmpty()){
                    showShortToast("自定义指令内容为空！")
                    return@setOnClickListener
                }
                saveOperationLog("${item.parkName}${item.name}~${item.deviceNo}:自定义指令")
                val params = LockParams.Builder()
                    .setOType(DeviceProtocol.Type.WRITE.identity)
                    .setMIdentity(DeviceProtocol.Business.ORDER_COMPLY.mIdentity)
                    .setSIdentity(DeviceProtocol.Business.ORDER_COMPLY.sIdentity)
                    .setPwd(DeviceProtocol.CONTROL_PWD)
                    .setData("")
                    .setPayloadStr(cmd)
                    .build()
                // Saved before sending, so the next dialog opens with it prefilled through
                // UserManager.getCMD, even if the device gives no reply.
                UserManager.saveCMD(cmd)
                sendCommand(item,params)
            }
            rootView.findViewById<QMUIAlphaButton>(R.id.btn_iccid).setOnClickListener {
                saveOperationLog("${item.parkName}${item.name}~${item.deviceNo}:查询iccid")
                // The ICCID read is a READ with the battery voltage identities plus a fixed frame;
                // iccidQueryPending sends the reply content to showIccid.
                val params = LockParams.Builder()
                    .setOType(DeviceProtocol.Type.READ.identity)
                    .setMIdentity(DeviceProtocol.Param.BATTERY_VOLTAGE.mIdentity)
                    .setSIdentity(DeviceProtocol.Param.BATTERY_VOLTAGE.sIdentity)
                    .setPwd(DeviceProtocol.CONTROL_PWD)
                    .setData("")
                    .setPayloadStr("4D534B4A00010100020005D5EC")
                    .build()
                // The flag is set before sending so a fast reply still finds it.
                iccidQueryPending = true
                sendCommand(item,params)
            }
            rootView.findViewById<QMUIAlphaButton>(R.id.btn_battery).setOnClickListener {
                saveOperationLog("${item.parkName}${item.name}~${item.deviceNo}:查询电池电压")
                // Both headings are relabelled so the value shown by showVoltage gets the right
                // title.
                runOnUiThread {
                    tvDTitle.text = "电池电压"
                    tvDTitle2.text = "电池电压"
                }
                val params = LockParams.Builder()
                    .setOType(DeviceProtocol.Type.READ.identity)
                    .setMIdentity(DeviceProtocol.Param.BATTERY_VOLTAGE.mIdentity)
                    .setSIdentity(DeviceProtocol.Param.BATTERY_VOLTAGE.sIdentity)
                    .setPwd(DeviceProtocol.CONTROL_PWD)
                    .setData("")
                    .build()
                batteryQueryPending = true
                sendCommand(item,params)
            }
            // Same request as btn_battery, for the second layout variant.
            rootView.findViewById<QMUIAlphaButton>(R.id.btn_battery1).setOnClickListener {
                saveOperationLog("${item.parkName}${item.name}~${item.deviceNo}:查询电池电压")
                runOnUiThread {
                    tvDTitle.text = "电池电压"
                    tvDTitle2.text = "电池电压"
                }
                val params = LockParams.Builder()
                    .setOType(DeviceProtocol.Type.READ.identity)
                    .setMIdentity(DeviceProtocol.Param.BATTERY_VOLTAGE.mIdentity)
                    .setSIdentity(DeviceProtocol.Param.BATTERY_VOLTAGE.sIdentity)
                    .setPwd(DeviceProtocol.CONTROL_PWD)
                    .setData("")
                    .build()
                batteryQueryPending = true
                sendCommand(item,params)
            }
            // The panel 1 and panel 2 voltage reads and the ground sensor frequency read below add
            // fixed frames. All of them set batteryQueryPending, so their content is also shown by
            // showVoltage under the new heading.
            rootView.findViewById<QMUIAlphaButton>(R.id.btn_battery2).setOnClickListener {
                saveOperationLog("${item.parkName}${item.name}~${item.deviceNo}:查询电池板1电压")
                runOnUiThread {
                    tvDTitle.text = "电池板1电压"
                    tvDTitle2.text = "电池板1电压"
                }
                val params = LockParams.Builder()
                    .setOType(DeviceProtocol.Type.READ.identity)
                    .setMIdentity(DeviceProtocol.Param.BATTERY_VOLTAGE.mIdentity)
                    .setSIdentity(DeviceProtocol.Param.BATTERY_VOLTAGE.sIdentity)
                    .setPwd(DeviceProtocol.CONTROL_PWD)
                    .setData("")
                    .setPayloadStr("4D534B4A0001010008010D6D736B6A67734955")
                    .build()
                batteryQueryPending = true
                sendCommand(item,params)
            }
            rootView.findViewById<QMUIAlphaButton>(R.id.btn_battery3).setOnClickListener {
                saveOperationLog("${item.parkName}${item.name}~${item.deviceNo}:查询电池板2电压")
                runOnUiThread {
                    tvDTitle.text = "电池板2电压"
                    tvDTitle2.text = "电池板2电压"
                }
                val params = LockParams.Builder()
                    .setOType(DeviceProtocol.Type.READ.identity)
                    .setMIdentity(DeviceProtocol.Param.BATTERY_VOLTAGE.mIdentity)
                    .setSIdentity(DeviceProtocol.Param.BATTERY_VOLTAGE.sIdentity)
                    .setPwd(DeviceProtocol.CONTROL_PWD)
                    .setData("")
                    .setPayloadStr("4D534B4A0001010008010E6D736B6A677391D7")
                    .build()
                batteryQueryPending = true
                sendCommand(item,params)
            }
            rootView.findViewById<QMUIAlphaButton>(R.id.btn_battery4).setOnClickListener {
                saveOperationLog("${item.parkName}${item.name}~${item.deviceNo}:地感频率")
                runOnUiThread {
                    tvDTitle.text = "地感频率"
                    tvDTitle2.text = "地感频率"
                }
                val params = LockParams.Builder()
                    .setOType(DeviceProtocol.Type.READ.identity)
                    .setMIdentity(DeviceProtocol.Param.BATTERY_VOLTAGE.mIdentity)
                    .setSIdentity(DeviceProtocol.Param.BATTERY_VOLTAGE.sIdentity)
                    .setPwd(DeviceProtocol.CONTROL_PWD)
                    .setData("")
                    .setPayloadStr("4D534B4A0001010008010F6D736B6A677329B6")
                    .build()
                batteryQueryPending = true
                sendCommand(item,params)
            }
            // Status query. It reads the binding flag from parkItemInfo but the sensor number from
            // the captured item.
            rootView.findViewById<QMUIAlphaButton>(2131230862).setOnClickListener {
                saveOperationLog("${item.parkName}${item.name}~${item.deviceNo}:查询状态")
                if(parkItemInfo.isBindDici){
                    item.diciNo?.let {
                        queryDiciStatus(it,false)
                    }
                }
                // Both flags are cleared so the status reply content is shown neither as voltage
                // nor as ICCID; showDeviceStatus handles it through deviceStatus instead.
                batteryQueryPending = false
                iccidQueryPending = false
                val params = LockParams.Builder()
                    .setOType(DeviceProtocol.Type.READ.identity)
                    .setMIdentity(DeviceProtocol.Control.STATUS.mIdentity)
                    .setSIdentity(DeviceProtocol.Control.STATUS.sIdentity)
                    .setPwd(DeviceProtocol.CONTROL_PWD)
                    .setData("")
                    .build()
                sendCommand(item,params)
            }
            // Refresh reloads only the order panel; the device status needs the status button.
            rootView.findViewById<QMUIAlphaButton>(R.id.btn_refresh).setOnClickListener {
                saveOperationLog("${item.parkName}${item.name}~${item.deviceNo}:刷新信息")
                loadSideOrderInfo()
            }
            // The non-side block is shown only for ordinary lots, and the side order and detection
            // blocks only for side parking lots.
            rootView.findViewById<LinearLayout>(R.id.layout_xb).visibility = if(parkInfo.isSideParking) View.GONE else View.VISIBLE
            rootView.findViewById<LinearLayout>(R.id.layout_side).visibility = if(parkInfo.isSideParking) View.VISIBLE else View.GONE
            rootView.findViewById<LinearLayout>(R.id.layout_yjjc).visibility = if(parkInfo.isSideParking) View.VISIBLE else View.GONE
            // These lookups must come before loadSideOrderInfo and any show method, because those
            // write to the views.
            tvIccid = rootView.findViewById(R.id.tv_iccid)
            tvDy = rootView.findViewById(R.id.tv_dy)
            tvDy1 = rootView.findViewById(R.id.tv_dy1)
            tvUpdateTime = rootView.findViewById(R.id.tv_update_time)
            tvCsStatus = rootView.findViewById(R.id.tv_cszt)
            tvMotorStatus = rootView.findViewById(R.id.tv_djzt)
            tvVoltageStatus = rootView.findViewById(R.id.tv_dcdy)
            tvLockingStatus = rootView.findViewById(R.id.tv_sbsd)
            tvLightStatus = rootView.findViewById(R.id.tv_ybd)
            tvSwitchStatus = rootView.findViewById(R.id.tv_xwkg)
            tvLteStatus = rootView.findViewById(R.id.tv_wlmk)
            tvBleStatus = rootView.findViewById(R.id.tv_lymk)
            tvHasCar = rootView.findViewById(R.id.tv_sfyc)
            tvJsStatus = rootView.findViewById(R.id.tv_jszt)
            tvYlkgStatus = rootView.findViewById(R.id.tv_ylkg)
            tvDgStatus = rootView.findViewById(R.id.tv_dgzt)
            tvXhqdStatus = rootView.findViewById(R.id.tv_xhqd)
            tvData = rootView.findViewById(R.id.tv_data)
            etCmd = rootView.findViewById(R.id.et_cmd)
            tvDTitle = rootView.findViewById(R.id.mTvDTitle)
            tvDTitle2 = rootView.findViewById(R.id.mTvDTitle1)
            layoutDc = rootView.findViewById(R.id.layout_dc)
            tvDcNo = rootView.findViewById(R.id.tv_dcNo)
            tvDcStatus = rootView.findViewById(R.id.tv_dcStatus)
            tvInfoTime = rootView.findViewById(R.id.tv_infoTime)
            tvOrderStart = rootView.findViewById(R.id.tv_orderStart)
            tvOrderMoney = rootView.findViewById(R.id.tv_orderMoney)
            tvDeviceUp = rootView.findViewById(R.id.tv_deviceUp)
            tvDeviceStatus = rootView.findViewById(R.id.tv_deviceStatus)
            tvPayMoney = rootView.findViewById(R.id.tv_payMoney)
            layoutOrder = rootView.findViewById(R.id.layout_order)
            // The order load starts for every lot, and its success writes the side panel views
            // found above.
            loadSideOrderInfo()
            etCmd.setText(UserManager.getCMD())
            // Side parking lots show the sensor block first; showDiciStatus below then follows the
            // space's binding flag.
            layoutDc.visibility = if(parkInfo.isSideParking) View.VISIBLE else View.GONE
            tvIccid.text = parkItemInfo.iccid
            // The number and status are filled only when a sensor is bound and has a number;
            // isDiciCheckCar 0 gives no car and any other value gives car present.
            if(parkItemInfo.isBindDici && !parkItemInfo.diciNo.isNullOrEmpty()){
                tvDcNo.text = parkItemInfo.diciNo
                showDiciStatus(if(parkItemInfo.isDiciCheckCar == 0) "无车" else "有车")
            }
        }
        // The title shows lot name, space name and device number; changeDeviceNo rewrites it after
        // a successful change.
        managerDialog.setCancelButton("返回")
        managerDialog.setTitle("${item.parkName}${item.name}~${item.deviceNo}")
        // Dismissing releases this dialog's LockController and reloads the list, so changes made
        // in the dialog show up.
        managerDialog.setOnDismissListener {
            lockController.onDestroy()
            loadParkItems()
        }



    }

    private lateinit var progressDialog: Dialog
    @SuppressLint("SetTextI18n")
    private lateinit var managerDialog: LayoutDialog
    private lateinit var lockController: LockController
    /**
     * Last command sent through sendCommand or changeQrCode; onChange takes it for the one-time
     * resend and clears it.
     */
    private var pendingParams: LockParams? = null
    /**
     * Created in showManagerDialog; bindDici and unbindDici replace its list after a change in
     * binding.
     */
    private lateinit var managerAdapter:CmdAdapter
    /**
     * openId is added only when a manager open id exists, and the space id comes from
     * parkItemInfo. A null success body leaves the panel unchanged.
     */
    private fun loadSideOrderInfo(){
        val map = HashMap<String,String>()
        UserManager.user?.managerOpenId?.let {
            map["openId"] = it
        }
        map["cityCode"] = parkInfo.cityCode
        //这个传车位ID
        map["parkItemId"] = parkItemInfo.id.toString()
        map["parkId"] = parkInfo.id.toString()
        viewModel.loadParkSideOrder(map,object :OnDataCallback<ParkAdminSideOrderInfo>{
            override fun onSuccess(t: ParkAdminSideOrderInfo?, message: String?) {
                t?.apply {
                    sideOrderInfo = this
                    showSideOrderInfo()
                }
            }

            override fun onFail(code: Int, message: String) {
                showShortToast(message)
            }
        })
    }

    /**
     * Opens the location page; type tells the lot (0) from a single space (1), and id is the
     * matching lot or space id.
     */
    private fun openLocation(
        name: String,
        type: Int,
        id: String,
        cityCode:String
    ) {
        val intent = Intent(this@AdminParkItemActivity, AdminLocActivity::class.java)
        intent.putExtra("title", name)
        intent.putExtra("type", type)
        intent.putExtra("id", id)
        intent.putExtra("cityCode",cityCode)
        startActivity(intent)
    }

    @SuppressLint("SimpleDateFormat")
    fun getCurrentTime():String{
        return SimpleDateFormat("HH:mm:ss").format(System.currentTimeMillis())
    }

}
