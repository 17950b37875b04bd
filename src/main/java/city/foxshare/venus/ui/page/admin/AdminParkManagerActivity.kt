/*
 * Shows an admin the spaces of one car park and lets them act on each space. The FoxParkInfo
 * passed in under "info" is held in foxParkInfo and pushed into parkViewModel. The list in
 * foxParkItems is filled by refreshParkItems, which runs on start, on pull-to-refresh, when the
 * edit dialog's dismiss callback fires and when the "isBindingChange" event is true. The action
 * methods are internal, and the click listeners reach them through binder.activity. Each sends a
 * parameter map through its own parkViewModel method and reports the reply as a toast.
 */
package city.foxshare.venus.ui.page.admin

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import city.foxshare.architecture.ui.page.BaseActivity
import city.foxshare.architecture.utils.toast.showToast
import city.foxshare.venus.R
import city.foxshare.venus.data.bean.FoxParkInfo
import city.foxshare.venus.data.bean.FoxParkItemInfo
import city.foxshare.venus.data.http.OnDataCallback
import city.foxshare.venus.ui.page.adapter.FoxParkItemAdapter
import city.foxshare.venus.ui.page.nav.LocationActivity
import city.foxshare.venus.ui.state.AppViewModel
import city.foxshare.venus.ui.state.ParkViewModel
import com.google.android.material.appbar.AppBarLayout
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import kotlin.math.abs
import unnamed.AppSession
import unnamed.DensityUtils
import unnamed.DataBindingConfig
import unnamed.lc
import unnamed.ob
import unnamed.tc

class AdminParkManagerActivity : BaseActivity() {

    /**
     * Assigned in initViewModel. getDataBindingConfig reads it, so it must already be set when
     * that runs, or the lateinit access throws.
     */
    internal lateinit var parkViewModel: ParkViewModel

    /**
     * Assigned from the launching Intent in loadIntentData. refreshParkItems, the toolbar title
     * and the location button all read it, so it must be set before any of them run.
     */
    internal lateinit var foxParkInfo: FoxParkInfo

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(
            2131558430,
            5,
            parkViewModel
        ).apply {
            // The adapter's listener sends a manage click to showItemDialog and a bind click to
            // the scan screen, each for the tapped space.
            addBindingParam(1, FoxParkItemAdapter(this@AdminParkManagerActivity,
                object : FoxParkItemAdapter.ItemActionListener {

                    override fun onManageClick(item: FoxParkItemInfo) {
                        showItemDialog(item)
                    }

                    override fun onBindClick(item: FoxParkItemInfo) {
                        // IDs travel as strings, so parkId 12 arrives as "12". The title joins
                        // park name and space name with no separator, so "North" and "07" give
                        // "North07".
                        startActivity(Intent(this@AdminParkManagerActivity, AdminScanActivity::class.java).apply {
                            putExtra("title", item.parkName + item.name)
                            putExtra("parkId", item.parkId.toString())
                            putExtra("parkItemId", item.id.toString())
                            putExtra("cityCode", item.cityCode)
                        })
                    }
                }))
        }
    }

    override fun initViewModel() {
        parkViewModel = getViewModel(ParkViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ob.g0(this).apply {
            Y(2131099734)
            b0(findViewById<Toolbar>(R.id.toolbar))
        }.B()
        // loadIntentData must come before setupViews, because setupViews reads foxParkInfo for the
        // toolbar title and the location button.
        loadIntentData()
        setupViews()
    }

    private fun loadIntentData(){

        // The caller must put a FoxParkInfo under "info". If it is missing, the !! throws and the
        // screen does not open.
        foxParkInfo = intent.getParcelableExtra("info")!!

        // Raises the loading flag before the first fetch, then publishes the park so bound views
        // can show it.
        parkViewModel.loadingFlag.postValue(true)

        parkViewModel.foxPark.postValue(foxParkInfo)

        refreshParkItems()
    }

    /**
     * Fetches the space list for the current park by its id and city code. Both callbacks stop the
     * swipe spinner, because this is also the pull-to-refresh handler. Success posts the list as
     * received, which may be null. Failure leaves foxParkItems unchanged and toasts the server
     * message.
     */
    internal fun refreshParkItems() {

        // 请求服务器加载车位列表
        parkViewModel.loadFoxParkItems(
            hashMapOf(
                "id" to foxParkInfo.id.toString(),
                "city_code" to foxParkInfo.cityCode
            ),
            object : OnDataCallback<List<FoxParkItemInfo>>{
                override fun onSuccess(list: List<FoxParkItemInfo>?, message: String?) {

                    findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false

                    parkViewModel.foxParkItems.postValue(list)
                }

                override fun onFail(code: Int, msg: String) {

                    findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false

                    showToast(this@AdminParkManagerActivity, msg)
                }
            })
    }

    private fun setupViews() {

        // The title comes from the park, and the navigation icon behaves like the back button.
        findViewById<Toolbar>(R.id.toolbar).apply {
            title = foxParkInfo.name
            setNavigationOnClickListener {
                // 返回
                onBackPressed()
            }
        }

        setupRefreshLayout()
        
        // AppBarLayout reports 0 when fully expanded and down to minus totalScrollRange when
        // collapsed. Pull-to-refresh is enabled only at 0, so a downward drag on a collapsed bar
        // expands it rather than starting a reload.
        findViewById<AppBarLayout>(R.id.appbar).addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            // 刷新只在头部时有效
            findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isEnabled = verticalOffset >= 0

            val scrollRate = abs(verticalOffset)
            // Three cases: at rest, both views are opaque; while partly collapsed, they fade; when
            // fully collapsed, they are hidden.
            if (scrollRate == 0) {
                findViewById<QMUIAlphaImageButton>(R.id.btn_location)
                    .setTransitionAlpha(1F)
                findViewById<LinearLayout>(R.id.layout_count)
                    .setTransitionAlpha(1F)
            } else if (scrollRate != appBarLayout.totalScrollRange) {
                // Fade amount is the offset over the value dp2px returns for 100. If that is 300
                // and the offset is -150, rate is 0.5 and both views are drawn at alpha 0.5.
                val rate = abs(verticalOffset.toFloat() / DensityUtils.dp2px(this, 100))
                findViewById<LinearLayout>(R.id.layout_count)
                    .setTransitionAlpha(1 - rate)
                findViewById<QMUIAlphaImageButton>(R.id.btn_location)
                    .setTransitionAlpha(1 - rate)
            } else {
                // 向上滚动时隐藏控件
                findViewById<LinearLayout>(R.id.layout_count)
                    .setTransitionAlpha(0F)
                findViewById<QMUIAlphaImageButton>(R.id.btn_location)
                    .setTransitionAlpha(0F)
            }
        })

        findViewById<QMUIAlphaImageButton>(R.id.btn_location).setOnClickListener {
            // Type 0 with the park id opens the location screen for the whole park.
            // LocationClickListener uses type 1 for a single space.
            openLocation(foxParkInfo.name, 0, foxParkInfo.id.toString(), foxParkInfo.cityCode)
        }

        // Reloads the list only when the event carries true. A false value is ignored.
        AppViewModel.getBooleanEvent("isBindingChange").observe(this, Observer { isChange ->
            if (isChange) {
                refreshParkItems()
            }
        })
    }

    private fun setupRefreshLayout() {

        // Refresh settings are applied once, here, and refreshParkItems turns the spinner off
        // again when the request returns.
        findViewById<SwipeRefreshLayout>(R.id.refreshLayout).apply {
            // 固定刷新条的高度
            setProgressViewOffset(true, -20, DensityUtils.dp2px(this@AdminParkManagerActivity, 100))
            // 设置刷新动画的颜色颜色
            setColorSchemeResources(2131099731, 2131099731)
            // 设置刷新的回调
            setOnRefreshListener {
                // Both callbacks of refreshParkItems clear isRefreshing, so the spinner stops on
                // success and on failure.
                refreshParkItems()
            }
        }
    }

    /**
     * Sends the space's park id and space id to checkOrderStatus. A null reply message shows the
     * fixed success text; any other message is shown as it came. A failure shows the server's msg.
     * The same reply handling is used by every action method below.
     */
    internal fun resetParkItem(info: FoxParkItemInfo) {
        parkViewModel.checkOrderStatus(
            hashMapOf(
                "id" to "${info.parkId}",
                "parkItemId" to "${info.id}"
            ),
            object : OnDataCallback<String> {
                override fun onSuccess(message: String?, extra: String?) {
                    if (message == null) {
                        showToast(this@AdminParkManagerActivity, "操作成功")
                    }
                    else {
                        showToast(this@AdminParkManagerActivity, message)
                    }
                }

                override fun onFail(code: Int, msg: String) {
                    showToast(this@AdminParkManagerActivity, msg)
                }
            })
    }

    /**
     * Needs a logged-in user whose managerOpenId is set. If either is null, the !! throws while
     * the map is built, before any request goes out. Sends the park, space, city, that open id and
     * the space's device number to updateBattery.
     */
    internal fun bindManager(info: FoxParkItemInfo) {
        parkViewModel.updateBattery(
            hashMapOf(
                "id" to "${info.parkId}",
                "parkItemId" to "${info.id}",
                "city_code" to info.cityCode,
                "open_id" to AppSession.getUserInfo()?.managerOpenId!!,
                "deviceNo" to info.deviceNo
            ),
            object : OnDataCallback<String> {
                override fun onSuccess(message: String?, extra: String?) {
                    if (message == null) {
                        showToast(this@AdminParkManagerActivity, "操作成功")
                    }
                    else {
                        showToast(this@AdminParkManagerActivity, message)
                    }
                }

                override fun onFail(code: Int, msg: String) {
                    showToast(this@AdminParkManagerActivity, msg)
                }
            })
    }

    /**
     * Sends park id, space id and city code to clearMap. ParkItemBindClickListener calls this from
     * the edit dialog.
     */
    internal fun bindItem(info: FoxParkItemInfo) {
        parkViewModel.clearMap(
            hashMapOf(
                "id" to "${info.parkId}",
                "parkItemId" to "${info.id}",
                "city_code" to info.cityCode
            ),
            object : OnDataCallback<String> {
                override fun onSuccess(message: String?, extra: String?) {
                    if (message == null) {
                        showToast(this@AdminParkManagerActivity, "操作成功")
                    }
                    else {
                        showToast(this@AdminParkManagerActivity, message)
                    }
                }

                override fun onFail(code: Int, msg: String) {
                    showToast(this@AdminParkManagerActivity, msg)
                }
            })
    }

    /**
     * Sends the space's ids and city code to updateEnable, with the reply handling of
     * resetParkItem.
     */
    internal fun unbindItem(info: FoxParkItemInfo) {
        parkViewModel.updateEnable(
            hashMapOf(
                "id" to "${info.id}",
                "parkItemId" to "${info.parkId}",
                "city_code" to info.cityCode
            ),
            object : OnDataCallback<String> {
                override fun onSuccess(message: String?, extra: String?) {
                    if (message == null) {
                        showToast(this@AdminParkManagerActivity, "操作成功")
                    }
                    else {
                        showToast(this@AdminParkManagerActivity, message)
                    }
                }

                override fun onFail(code: Int, msg: String) {
                    showToast(this@AdminParkManagerActivity, msg)
                }
            })
    }

    /**
     * Sends the space's ids and city code to updateStatus, with the reply handling of
     * resetParkItem.
     */
    internal fun queryParkItem(info: FoxParkItemInfo) {
        parkViewModel.updateStatus(
            hashMapOf(
                "id" to "${info.id}",
                "parkItemId" to "${info.parkId}",
                "city_code" to info.cityCode
            ),
            object : OnDataCallback<String> {
                override fun onSuccess(message: String?, extra: String?) {
                    if (message == null) {
                        showToast(this@AdminParkManagerActivity, "操作成功")
                    }
                    else {
                        showToast(this@AdminParkManagerActivity, message)
                    }
                }

                override fun onFail(code: Int, msg: String) {
                    showToast(this@AdminParkManagerActivity, msg)
                }
            })
    }

    /**
     * Creates the edit dialog with a ParkEditDialogBinder for this space, so its click listeners
     * can call back into this activity. The lc object handed to c0 calls refreshParkItems from
     * onDismiss, so any change made from the dialog shows up afterwards.
     */
    internal fun showItemDialog(info: FoxParkItemInfo) {

        val dialog: tc = tc.e0(this, 2131558558, ParkEditDialogBinder(this, info))
        dialog.b0("返回")
        dialog.d0(info.parkName + info.name)
        dialog.c0(object : lc {
            override fun onDismiss() {
                refreshParkItems()
            }
        })
    }

    /**
     * Lock commands carry a fixed data string and use the space's device number as topic. Each
     * goes through its own view-model method. A space with no device number therefore sends the
     * command to whatever topic that value gives.
     */
    internal fun sendLockCmd1(info: FoxParkItemInfo) {
        parkViewModel.sendLockCommand(
            hashMapOf(
                "data" to "Lockcmd:1",
                "topic" to info.deviceNo
            ),
            object : OnDataCallback<String> {
                override fun onSuccess(message: String?, extra: String?) {
                    if (message == null) {
                        showToast(this@AdminParkManagerActivity, "操作成功")
                    }
                    else {
                        showToast(this@AdminParkManagerActivity, message)
                    }
                }

                override fun onFail(code: Int, msg: String) {
                    showToast(this@AdminParkManagerActivity, msg)
                }
            })
    }

    /**
     * Same map shape as sendLockCmd1 with a different data string, sent through endTest.
     */
    internal fun sendLockCmd5(info: FoxParkItemInfo) {
        parkViewModel.endTest(
            hashMapOf(
                "data" to "Lockcmd:5",
                "topic" to info.deviceNo
            ),
            object : OnDataCallback<String> {
                override fun onSuccess(message: String?, extra: String?) {
                    if (message == null) {
                        showToast(this@AdminParkManagerActivity, "操作成功")
                    }
                    else {
                        showToast(this@AdminParkManagerActivity, message)
                    }
                }

                override fun onFail(code: Int, msg: String) {
                    showToast(this@AdminParkManagerActivity, msg)
                }
            })
    }

    /**
     * Same map shape, sent through raiseLock.
     */
    internal fun sendLockCtm1(info: FoxParkItemInfo) {
        parkViewModel.raiseLock(
            hashMapOf(
                "data" to "Lockcmt:1",
                "topic" to info.deviceNo
            ),
            object : OnDataCallback<String> {
                override fun onSuccess(message: String?, extra: String?) {
                    if (message == null) {
                        showToast(this@AdminParkManagerActivity, "操作成功")
                    }
                    else {
                        showToast(this@AdminParkManagerActivity, message)
                    }
                }

                override fun onFail(code: Int, msg: String) {
                    showToast(this@AdminParkManagerActivity, msg)
                }
            })
    }

    /**
     * Same map shape, sent through lowerLock.
     */
    internal fun sendLockCtm2(info: FoxParkItemInfo) {
        parkViewModel.lowerLock(
            hashMapOf(
                "data" to "Lockcmd:2",
                "topic" to info.deviceNo
            ),
            object : OnDataCallback<String> {
                override fun onSuccess(message: String?, extra: String?) {
                    if (message == null) {
                        showToast(this@AdminParkManagerActivity, "操作成功")
                    }
                    else {
                        showToast(this@AdminParkManagerActivity, message)
                    }
                }

                override fun onFail(code: Int, msg: String) {
                    showToast(this@AdminParkManagerActivity, msg)
                }
            })
    }

    /**
     * Same map shape, sent through turnOnLight.
     */
    internal fun sendLockCtm4(info: FoxParkItemInfo) {
        parkViewModel.turnOnLight(
            hashMapOf(
                "data" to "Lockcmd:4",
                "topic" to info.deviceNo
            ),
            object : OnDataCallback<String> {
                override fun onSuccess(message: String?, extra: String?) {
                    if (message == null) {
                        showToast(this@AdminParkManagerActivity, "操作成功")
                    }
                    else {
                        showToast(this@AdminParkManagerActivity, message)
                    }
                }

                override fun onFail(code: Int, msg: String) {
                    showToast(this@AdminParkManagerActivity, msg)
                }
            })
    }

    /**
     * Adds count, passed through unchanged as a string, to the usual data and topic entries before
     * calling startTestSession.
     */
    internal fun sendLockCtm9(info: FoxParkItemInfo, count: String) {
        parkViewModel.startTestSession(
            hashMapOf(
                "data" to "Lockcmd:9",
                "topic" to info.deviceNo,
                "count" to count
            ),
            object : OnDataCallback<String> {
                override fun onSuccess(message: String?, extra: String?) {
                    if (message == null) {
                        showToast(this@AdminParkManagerActivity, "操作成功")
                    }
                    else {
                        showToast(this@AdminParkManagerActivity, message)
                    }
                }

                override fun onFail(code: Int, msg: String) {
                    showToast(this@AdminParkManagerActivity, msg)
                }
            })
    }


    /**
     * The type extra tells LocationActivity what id refers to: 0 with a park id from this screen's
     * button, 1 with a space id from LocationClickListener. The cityCode extra is passed along
     * with it.
     */
    internal fun openLocation(title: String, type: Int, id: String, cityCode: String) {
        startActivity(Intent(this, LocationActivity::class.java).apply {
            putExtra("title", title)
            putExtra("type", type)
            putExtra("id", id)
            putExtra("cityCode", cityCode)
        })
    }
}
