/*
 * Shows a parking gate order and takes its payment. The launch extras pick how the order is found:
 * by gate device ID, with a separate query for exit scans, or, when only a JSON parameter string
 * is given, by a plate the user picks from their car list. Every successful query stores the order
 * in info, fills the views and switches to the content state, and the pay and call buttons read
 * info. Payment by balance, Alipay or WeChat starts from a dialog. Results come back either
 * directly or as bus events that start or cancel a tagged background status check, which is also
 * cancelled when the page is destroyed.
 */
package city.foxshare.venus.ui.page.home.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.work.BackoffPolicy
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import city.foxshare.venus.R
import city.foxshare.venus.http.OnDataCallback
import city.foxshare.venus.model.entity.CarNumInfo
import city.foxshare.venus.model.entity.Event
import city.foxshare.venus.model.entity.ParkGateOrderInfo
import city.foxshare.venus.model.entity.ParkGateParam
import city.foxshare.venus.model.logic.EventBusManager
import city.foxshare.venus.model.logic.UserManager
import city.foxshare.venus.ui.page.base.MBaseActivity
import city.foxshare.venus.ui.page.home.HomeViewModel
import city.foxshare.venus.ui.page.mine.activity.CarActivity

import com.google.gson.Gson
import com.qmuiteam.qmui.alpha.QMUIAlphaButton

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.activity_park_gate_info.*

import unnamed.DataBindingConfig
import unnamed.DialogHelper
import unnamed.LayoutDialog
import unnamed.PayHelper

/**
 * 道闸订单信息及缴费页
 */
class ParkGateOrderInfoActivity : MBaseActivity() {

    /**
     * Activity-scoped view model; all order, car list and payment requests go through it.
     */
    private lateinit var mViewModel: HomeViewModel

    /**
     * Filled from the launch extras in initView. The !! calls need all three extras present, and
     * launch always supplies them.
     */
    private lateinit var deviceId: String
    private lateinit var params: String
    private lateinit var type: String
    /**
     * Replaced by each successful order query; dialogs and buttons read it at tap time, so they
     * use the latest order.
     */
    private lateinit var info: ParkGateOrderInfo  //订单信息
    /**
     * Assigned only when the pay dialog opens; onPayEvent dismisses it when a pay status event
     * arrives.
     */
    private lateinit var dialog: LayoutDialog

    override fun initViewModel() {
        mViewModel = getActivityViewModel(HomeViewModel::class.java)
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_park_gate_info, 8, mViewModel)
    }

    /**
     * Removes any queued work tagged checkOrderStatus before the base class tears the page down.
     */
    override fun onDestroy() {
        cancelOrderStatusWork()
        super.onDestroy()
    }

    override fun initView(savedInstanceState: Bundle?) {
        //设备扫码进来，按设备ID查询订单
        deviceId = intent.getStringExtra("deviceid")!!
        params = intent.getStringExtra("params")!!
        type = intent.getStringExtra("type")!!
        // deviceid wins over params: a device ID with type scanGateOut uses the exit query, any
        // other type uses the entry query. If both strings are empty, no query runs.
        if (deviceId.isNotEmpty()) {
            if (type == "scanGateOut") {
                queryGateOutOrder()
            } else {
                queryOrderByDeviceEntry()
            }
        } else if (params.isNotEmpty()) {  //车牌扫码进来
            loadCarPlates()
        }
        mBtnOpen.setOnClickListener {
            // info is lateinit and set only by a successful order query, so a tap before that
            // does nothing.
            if (!::info.isInitialized) return@setOnClickListener
            // Payment needs a second confirmation after the leave-quickly warning; confirming
            // opens the method picker for the current order.
            DialogHelper.showDialog(this, message = "缴费成功后请勿在车场逗留，快速离场，未在规定时间内离场将重新开锁计费！", positiveText = "确认缴费", positiveListener = { _, _ ->
                showPayDialog(info)
            }, negativeText = "稍后缴费")
        }
        mBtnOpenPhone.setOnClickListener { onCallPhoneClick(it) }
        observePayEvents()
    }

    /**
     * 打开支付对话框，可选微信、支付宝或余额支付
     * @param info 订单信息。以便获取订单金额，订单号
     */
    @SuppressLint("SetTextI18n")
    private fun showPayDialog(info: ParkGateOrderInfo) {
        // payType follows the radio group: 0 is WeChat, 1 is Alipay, 2 is balance. The pay button
        // reads it when tapped.
        dialog = LayoutDialog.show(this, R.layout.layout_pay) { dialog, view ->
            var payType: Int
            view.findViewById<TextView>(R.id.tv_order_no).text = info.orderNum
            view.findViewById<TextView>(R.id.tv_order_time).text = info.orderStartTime
            view.findViewById<TextView>(R.id.tv_order_type).text = "场内停车"
            // setScale(2, 4) keeps two decimal places, so for example 3.5 shows as ￥3.50.
            view.findViewById<TextView>(R.id.tv_order_amount).text = "￥${info.waitedPayAmount.setScale(2, 4)}"
            val rbBalance = view.findViewById<RadioButton>(R.id.rb_balance)
            // Balance is offered only when it covers the amount. With 12.00 due and a 5.00
            // balance, it is hidden and unchecked, so payType starts at 0. With a 20.00 balance,
            // it is shown and checked, so payType starts at 2.
            rbBalance.visibility = if (info.waitedPayAmount > UserManager.user?.unionBalance!!) View.GONE else View.VISIBLE
            rbBalance.isChecked = UserManager.user?.unionBalance!! >= info.waitedPayAmount
            rbBalance.text = "余额: ${UserManager.user?.unionBalance}"
            payType = if (rbBalance.isChecked)2 else 0
            view.findViewById<RadioGroup>(R.id.rg_pay_type).setOnCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    R.id.rb_wechat -> payType = 0
                    R.id.rb_aliypay -> payType = 1
                    R.id.rb_balance -> payType = 2
                }
            }
            view.findViewById<QMUIAlphaButton>(R.id.btn_pay).setOnClickListener {
                // The dialog closes before the chosen method runs.
                dialog.dismiss()
                when (payType) {
                    0 -> payByWechat(info)
                    1 -> payByAlipay(info)
                    2 -> payByBalance(info)
                }
            }
        }
        dialog.setCancelButton("返回")
        dialog.setTitle("订单支付")
    }

    /**
     * 支付宝缴费
     */
    private fun payByAlipay(info: ParkGateOrderInfo) {
        val params = HashMap<String, String>()
        params["payUserId"] = UserManager.user?.id!!
        params["orderNumber"] = info.orderNum
        mViewModel.payAliGateOrder(params, object : OnDataCallback<String> {
            override fun onFail(code: Int, msg: String) {
                // Code 203 is handled like a completed payment: it shows the success toast and
                // closes the page. Any other failure only shows a toast.
                if (code == 203) {
                    showPaySuccessAndExit()
                } else {
                    showShortToast(msg)
                }
            }

            // A non-null payload goes to the Alipay helper through showPayResult; a null payload
            // does nothing further.
            override fun onSuccess(data: String?, msg: String?) {
                if (data != null) {
                    showPayResult(data)
                }
            }
        })
    }

    /**
     * 余额缴费
     */
    private fun payByBalance(info: ParkGateOrderInfo) {
        val params = HashMap<String, String>()
        params["foxUserId"] = UserManager.user?.id!!
        params["orderNumber"] = info.orderNum
        mViewModel.payBalanceGateOrder(params, object : OnDataCallback<String> {
            override fun onSuccess(data: String?, msg: String?) {
                // Balance payment finishes here: it queues the status check with the order number
                // and then closes the page.
                enqueueOrderStatusWork(info.orderNum)
                showPaySuccessAndExit()
            }

            override fun onFail(code: Int, msg: String) {
                showShortToast(msg)
            }
        })
    }

    /**
     * 微信支付
     */
    private fun payByWechat(info: ParkGateOrderInfo) {
        // No result is handled here. The 6 matches the value given to aliPay and the one
        // onPayEvent looks for in orderPayType events.
        PayHelper.wechatPay(this, info.orderNum, 6)
    }

    private fun showPaySuccessAndExit() {
        showShortToast("支付成功，请及时出场！")
        finish()
    }

    /**
     * 拨打电话
     */
    private fun onCallPhoneClick(view: View) {
        // Uses info, so a tap before an order has loaded does nothing.
        if (!::info.isInitialized) return
        DialogHelper.showDialog(this, message = "是否拨打：${info.contactPhone}", positiveText = "拨打", positiveListener = ::dialPhone, negativeText = "取消")
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to the
     * user. The two parameters exist only to match the dialog listener type.
     */
    private fun dialPhone(p0: DialogInterface, p1: Int) {
        val intent = Intent(Intent.ACTION_DIAL).apply {
            data = Uri.parse("tel:${info.contactPhone}")
        }
        startActivity(intent)
    }

    /**
     * 通过设备ID查询道闸订单
     */
    private fun queryOrderByDeviceEntry() {
        // A null order is treated as an error, with the server message or a fixed fallback, just
        // like a failed request.
        mViewModel.scanGateOrder(mapOf("deviceid" to deviceId), object : OnDataCallback<ParkGateOrderInfo> {

            override fun onSuccess(data: ParkGateOrderInfo?, msg: String?) {
                if (data != null) {
                    info = data
                    bindOrderViews()
                    showCoreState()
                } else {
                    showShortToast("获取订单数据错误")
                    showErrorState(msg ?: "获取订单数据错误")
                }
            }

            override fun onFail(code: Int, msg: String) {
                showShortToast(msg)
                showErrorState(msg)
            }
        })
    }

    /**
     * 出口扫码，通过设备ID查询订单
     */
    private fun queryGateOutOrder() {
        // Same handling as queryOrderByDeviceEntry with a different endpoint; it is used only when
        // type is scanGateOut.
        mViewModel.scanGateNoNumOrder(mapOf("deviceid" to deviceId), object : OnDataCallback<ParkGateOrderInfo> {
            override fun onSuccess(data: ParkGateOrderInfo?, msg: String?) {
                if (data != null) {
                    info = data
                    bindOrderViews()
                    showCoreState()
                } else {
                    showShortToast("获取订单数据错误")
                    showErrorState(msg ?: "获取订单数据错误")
                }
            }

            override fun onFail(code: Int, msg: String) {
                showShortToast(msg)
                showErrorState(msg)
            }
        })
    }

    /**
     * 展示订单信息
     */
    @SuppressLint("SetTextI18n")
    private fun bindOrderViews() {
        mTvParkName.text = info.foxParkName
        mTvParkItemNo.text = info.carLicense
        mTvParkToll.text = info.cityName
        mTvParkAddress.text = "停车开始时间：${info.orderStartTime}"
        mTvParkPrice.text = "停车费：￥${info.waitedPayAmount.setScale(2, 4)}"
        // The continue-pay button shows only when the order allows it. Its listener is set again
        // on each bind and reads info when tapped.
        mBtnYzxf.visibility = if (info.isOpenFoxUserItemContinuePay) View.VISIBLE else View.GONE
        mBtnYzxf.setOnClickListener {
            //继续缴费
            val carLicense = info.carLicense
            val cityCode = info.cityCode
            ParkMonthPayRentGateActivity.Launcher.start(
                this@ParkGateOrderInfoActivity, carLicense, cityCode, info.foxParkId
            )
        }
    }


    /**
     * 查询用户车牌列表
     */
    private fun loadCarPlates() {
        // Needs a signed-in user; the returned plate list decides the next step.
        val map = mapOf("foxUserId" to UserManager.user?.id!!)
        mViewModel.fetchCarNumList(map, object : OnDataCallback<List<CarNumInfo>> {

            override fun onSuccess(data: List<CarNumInfo>?, msg: String?) {
                // A null list and an empty list both lead to the add-a-car prompt. Choosing to add
                // opens CarActivity and closes this page.
                if (data.isNullOrEmpty()) {
                    DialogHelper.showDialog(
                        this@ParkGateOrderInfoActivity,
                        message = "未查询到可用车牌号，请先前往[我的车辆]添加车牌号", positiveText = "前往添加", positiveListener = { _, _ ->//跳转去添加车辆
                            startActivity(Intent(this@ParkGateOrderInfoActivity, CarActivity::class.java))
                            finish()
                        }, negativeText = "取消"
                    )
                } else {
                    showCarPlateDialog(data)
                }
            }

            override fun onFail(code: Int, msg: String) {
                showShortToast(msg)
            }
        })
    }

    /**
     * 按选中的车牌号查询订单
     */
    private fun queryOrderByCarPlate(carPlate: String) {
        val gson = Gson()
        // params must be JSON that maps to ParkGateParam. Its parkId is sent as text, together
        // with the city code and the chosen plate.
        val param = gson.fromJson(params, ParkGateParam::class.java)
        val map = mapOf(
            "parkId" to (param.parkId.toString()), "cityCode" to (param.cityCode), "carLicense" to carPlate
        )
        mViewModel.scanGateOrderByCarNum(map, object : OnDataCallback<ParkGateOrderInfo> {

            override fun onSuccess(data: ParkGateOrderInfo?, msg: String?) {
                if (data != null) {
                    info = data
                    bindOrderViews()
                    showCoreState()
                } else {
                    showShortToast("获取订单数据错误")
                    showErrorState(msg ?: "获取订单数据错误")
                }
            }

            override fun onFail(code: Int, msg: String) {
                showShortToast(msg)
                showErrorState(msg)
            }
        })
    }

    private fun showCarPlateDialog(items: List<CarNumInfo>) {
        val options = ArrayList<String>()
        for (item in items) {
            // Each option is CarNumInfo.toString(), and the tapped text itself is sent as the
            // plate, so the query depends on that rendering.
            options.add(item.toString())
        }
        val dialogItems = options.toTypedArray()
        val builder = AlertDialog.Builder(this)
        builder.setTitle("选择停车车牌号(点击要选择)")
        // Item 0 is pre-marked, but nothing is queried until an item is tapped. A tap closes the
        // list and queries that plate.
        builder.setSingleChoiceItems(dialogItems, 0) { dialog: DialogInterface?, which: Int ->
            dialog?.dismiss()
            queryOrderByCarPlate(dialogItems[which])
        }
        builder.setPositiveButton("添加新车牌") { dialog: DialogInterface, _: Int ->//跳转去添加车辆
            dialog.dismiss()
            startActivity(Intent(this@ParkGateOrderInfoActivity, CarActivity::class.java))
            finish()
        }
        builder.setNegativeButton("暂不缴费") { dialog: DialogInterface, _: Int ->
            dialog.dismiss()
            finish()
        }
        // Not cancelable, so the user must pick a plate, go add one, or leave the page.
        builder.setCancelable(false)
        builder.create().show()
    }

    private fun showPayResult(result: String) {
        // Hands the Alipay payload returned by the server to PayHelper, with the same 6 used for
        // WeChat.
        PayHelper.aliPay(this, result, 6)
    }

    private fun enqueueOrderStatusWork(orderNum: String) {
        val data = Data.Builder().putString("orderNum", orderNum).build()
        // The tag lets cancelOrderStatusWork remove this request. Linear backoff adds the base
        // delay at each retry the worker asks for. WorkManager raises any base below its 10-second
        // minimum up to that minimum.
        val orderStatusWork = OneTimeWorkRequest.Builder(ParkOrderInfoWorker::class.java).setBackoffCriteria(BackoffPolicy.LINEAR, 1, TimeUnit.SECONDS).setInputData(data).addTag("checkOrderStatus").build()
        WorkManager.getInstance(this).enqueue(orderStatusWork)
    }

    private fun cancelOrderStatusWork() {
        // Cancels only the "checkOrderStatus" work queued here. It runs when this page is
        // destroyed and when a failed pay status arrives.
        WorkManager.getInstance(this).cancelAllWorkByTag("checkOrderStatus")
    }

    private fun observePayEvents() {
        // Registered with this activity as owner, and each event is routed to onPayEvent.
        EventBusManager.observe().observe(this, ::onPayEvent)
    }

    private fun onPayEvent(event: Event) {
        when (event.tag) {
            "orderPayType" -> {
                // An orderPayType event whose data text contains 6 starts a status check for the
                // current order.
                if (event.data.toString().contains("6")) {
                    enqueueOrderStatusWork(info.orderNum)
                }
            }

            "orderPayStatusType" -> {
                // A status event closes the pay dialog. true shows success and finishes the page;
                // false cancels the queued status check and keeps the page open.
                dialog.dismiss()
                if (event.data as Boolean) {
                    showPaySuccessAndExit()
                } else {
                    cancelOrderStatusWork()
                }
            }
        }
    }

    companion object Launcher {

        /**
         * 启动页面
         * @param context [Context]
         * @param deviceid 设备ID
         * @param params 扫车牌进来参数
         * @param type 类型
         */
        fun launch(context: Context, deviceid: String, params: String, type: String) {
            // Always puts all three extras, which initView reads with !!. Pass an empty string for
            // the route that is not used: deviceid for plate scans, params for gate scans.
            context.startActivity(Intent(context, ParkGateOrderInfoActivity::class.java).apply {
                putExtra("deviceid", deviceid)
                putExtra("params", params)
                putExtra("type", type)
            })
        }
    }
}
