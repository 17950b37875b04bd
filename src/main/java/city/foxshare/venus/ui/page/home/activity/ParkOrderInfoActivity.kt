/*
 * Shows the side-parking order tied to a scanned device number and takes payment for it. initView
 * reads the device number, loadOrderInfo fetches the order through HomeViewModel into `info`, and
 * bindParkInfo fills the page. The pay button opens a dialog whose choice sends the order to the
 * wechatPay helper, the Alipay request or the balance request. Payment results arrive as event-bus
 * events; balance success and matching pay events enqueue a ParkOrderInfoWorker tagged
 * checkOrderStatus. A later orderPayStatusType event either opens PaySuccessActivity or cancels
 * those queued requests.
 */
package city.foxshare.venus.ui.page.home.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.work.BackoffPolicy
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import city.foxshare.venus.R
import city.foxshare.venus.http.OnDataCallback
import city.foxshare.venus.model.entity.SideOrderInfo
import city.foxshare.venus.model.logic.EventBusManager
import city.foxshare.venus.model.logic.UserManager
import city.foxshare.venus.ui.page.base.MBaseActivity
import city.foxshare.venus.ui.page.home.HomeViewModel
import city.foxshare.venus.utils.lock.LockSideHelper
import city.foxshare.venus.utils.lock.data.DeviceResponse

import com.qmuiteam.qmui.alpha.QMUIAlphaButton

import java.math.RoundingMode
import java.util.concurrent.TimeUnit

import unnamed.DataBindingConfig
import unnamed.DialogHelper
import unnamed.LayoutDialog
import unnamed.PayHelper

class ParkOrderInfoActivity : MBaseActivity() {

    /**
     * getDataBindingConfig passes this field, so initViewModel must have run before it, or the
     * lateinit read throws.
     */
    private lateinit var viewModel: HomeViewModel

    /**
     * Comes from the "deviceNo" extra that start writes; if the extra is missing, the `!!` in
     * initView throws.
     */
    private lateinit var deviceNo: String

    private lateinit var dialog: LayoutDialog
    /**
     * Set only when loadOrderInfo gets non-null data, which is why both click handlers check
     * isInitialized first.
     */
    private lateinit var info: SideOrderInfo
    private lateinit var lockSideHelper: LockSideHelper
    // 8：布局中绑定 ViewModel 的变量 ID
    override fun getDataBindingConfig(): DataBindingConfig =
        DataBindingConfig(R.layout.activity_park_order_info, 8, viewModel)

    override fun initViewModel() {
        viewModel = getActivityViewModel(HomeViewModel::class.java)
    }

    override fun initView(bundle: Bundle?) {
        // 获取设备编号
        deviceNo = intent.getStringExtra("deviceNo")!!

        // 加载订单信息
        loadOrderInfo()

        // 打开支付弹窗
        findViewById<QMUIAlphaButton>(R.id.mBtnOpen).setOnClickListener {
            // Needs loadOrderInfo to have succeeded first. Before that, the tap does nothing.
            if (::info.isInitialized) showPayDialog(info)
        }

        // 拨打电话
        findViewById<QMUIAlphaButton>(R.id.mBtnOpenPhone).setOnClickListener {
            // Same guard as the pay button: tapping before the order loads shows no dialog.
            if (!::info.isInitialized) return@setOnClickListener
            DialogHelper.showDialog(
                this,
                message = "是否拨打：${info.contactPhone}",
                positiveText = "拨打",
                positiveListener = { _, _ ->
                    startActivity(Intent(Intent.ACTION_DIAL).apply {
                        // ACTION_DIAL only opens the dialer with the number filled in; the user
                        // still places the call.
                        data = Uri.parse("tel:${info.contactPhone}")
                    })
                },
                negativeText = "取消"
            )
        }

        observePayEvents()

        // 侧方车锁操作
        lockSideHelper = LockSideHelper(this, object : LockSideHelper.Callback {
            override fun onSuccess(response: DeviceResponse) {
            }

            override fun onFailure(error: String) {
                showShortToast(error)
            }
        })

    }

    /**
     * 获取订单信息
     */
    private fun loadOrderInfo() {
        // The `!!` throws a NullPointerException when there is no current user or the user has no
        // id.
        val map = mapOf(
            "deviceNo" to deviceNo,
            "userId" to UserManager.getUser()?.id!!
        )
        viewModel.scanOrder(map, object : OnDataCallback<SideOrderInfo> {
            override fun onSuccess(data: SideOrderInfo?, msg: String?) {
                if (data != null) {
                    // info must be stored before bindParkInfo runs, because bindParkInfo reads the
                    // field rather than taking a parameter.
                    info = data
                    bindParkInfo()
                    showCoreState()
                } else {
                    showShortToast("获取订单数据错误")
                    // Falls back to the fixed text when the server sends no message.
                    showErrorMessage(if (msg == null) "获取订单数据错误" else msg)
                }
            }

            override fun onFail(errCode: Int, errMsg: String) {
                showShortToast(errMsg)
                showErrorMessage(errMsg)
            }

        })
    }

    /**
     * 填充订单信息
     */
    @SuppressLint("SetTextI18n")
    private fun bindParkInfo() {
        findViewById<TextView>(R.id.mTvParkName).apply {
            text = info.foxOrderSideParking.foxParkName
        }
        findViewById<TextView>(R.id.mTvParkItemNo).apply {
            text = info.foxOrderSideParking.foxParkItemName
        }

        findViewById<TextView>(R.id.mTvParkAddress).apply {
            // The start time is always shown; the end time is added on a second line only when it
            // is non-empty.
            text =
                "停车开始时间：${info.foxOrderSideParking.startTime}${if (info.foxOrderSideParking.endTime.isEmpty()) "" else "\n停车结束时间：${info.foxOrderSideParking.endTime}"}"
        }

        findViewById<TextView>(R.id.mTvParkPrice).apply {
            // Rounded to two places, half up, so an actualPrice of 12.345 shows as "￥12.35".
            text =
                "停车费：￥${info.foxOrderSideParking.actualPrice.setScale(2, RoundingMode.HALF_UP)}"
        }

        findViewById<TextView>(R.id.mTvParkToll).apply {
            // Cleared first because the loop appends. Rules "A" and "B" give "A\nB\n", and a null
            // rules list leaves the view empty.
            text = ""
            info.priceRule.rules?.forEach {
                text = "$text${it.rule}\n"
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showPayDialog(info: SideOrderInfo) {
        val activity = this@ParkOrderInfoActivity
        // Kept in a field so the orderPayStatusType handler can dismiss it later.
        dialog = LayoutDialog.show(this, R.layout.layout_pay) { payDialog, view ->
            // 支付类型
            var payType = 0
            // 设置订单信息
            view.findViewById<TextView>(R.id.tv_order_no).text =
                info.foxOrderSideParking.orderNum
            view.findViewById<TextView>(R.id.tv_order_time).text =
                info.foxOrderSideParking.createTime
            view.findViewById<TextView>(R.id.tv_order_type).text = "侧方停车"
            view.findViewById<TextView>(R.id.tv_order_amount).text =
                "￥" + info.foxOrderSideParking.actualPrice.setScale(2, RoundingMode.HALF_UP)

            // 余额支付
            val rbBalance = view.findViewById<RadioButton>(R.id.rb_balance)
            // With a balance of 10 and an originalPrice of 12.50, the balance option is hidden and
            // unchecked, so payType stays 0. With a price of 8, it is shown, checked and payType
            // becomes 2.
            rbBalance.visibility =
                if (info.foxOrderSideParking.originalPrice > UserManager.getUser()?.unionBalance!!) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            rbBalance.isChecked =
                UserManager.getUser()?.unionBalance!! >= info.foxOrderSideParking.originalPrice
            rbBalance.text = "余额: ${UserManager.getUser()?.unionBalance}"
            // Set here because the group listener fires only on later changes, not for this
            // preselection.
            payType = if (rbBalance.isChecked) 2 else 0

            view.findViewById<RadioGroup>(R.id.rg_pay_type)
                .setOnCheckedChangeListener { _, checkedId ->
                    when (checkedId) {
                        R.id.rb_aliypay -> payType = 1
                        R.id.rb_balance -> payType = 2
                        R.id.rb_wechat -> payType = 0
                    }
                }

            // The dialog closes before the chosen payment starts, whatever the type.
            view.findViewById<QMUIAlphaButton>(R.id.btn_pay).setOnClickListener {
                payDialog.dismiss()
                when (payType) {
                    0 -> activity.openOrderPayPage(info)
                    1 -> activity.payByAlipay(info)
                    2 -> activity.payByBalance(info)
                }
            }
        }
        dialog.setCancelButton("返回")
        dialog.setTitle("订单支付")
    }

    /**
     * 订单支付
     */
    private fun openOrderPayPage(info: SideOrderInfo) {
        PayHelper.wechatPay(this, info.foxOrderSideParking.orderNum, 5)
    }

    /**
     * 订单支付（支付宝）
     */
    private fun payByAlipay(info: SideOrderInfo) {
        val map = HashMap<String, String>().apply {
            put("payUserId", UserManager.getUser()?.id!!)
            put("orderNum", info.foxOrderSideParking.orderNum)
        }
        // On success, the returned string goes to the aliPay helper; null data does nothing.
        viewModel.payAliSideOrder(map, object : OnDataCallback<String> {
            override fun onSuccess(data: String?, msg: String?) {
                data?.also {
                    openPayWebPage(it)
                }
            }

            override fun onFail(errCode: Int, errMsg: String) {
                // Error code 203 is treated as a finished payment: it opens the success page
                // instead of showing a toast.
                if (errCode == 203) {
                    openPaySuccess()
                } else {
                    showShortToast(errMsg)
                }
            }
        })
    }

    /**
     * 打开支付页面
     */
    private fun openPayWebPage(url: String) {
        PayHelper.aliPay(this, url, 5)
    }


    /**
     * 订单支付（余额）
     */
    private fun payByBalance(info: SideOrderInfo) {
        val map = HashMap<String, String>().apply {
            put("userId", UserManager.getUser()?.id!!)
            put("orderNumber", info.foxOrderSideParking.orderNum)
        }
        viewModel.payBalanceSideOrder(map, object : OnDataCallback<String> {
            override fun onSuccess(data: String?, msg: String?) {
                // Balance success does not open the success page directly; it starts the status
                // check, and the page opens only on a later true orderPayStatusType event.
                scheduleOrderStatusCheck(info.foxOrderSideParking.orderNum)
            }

            override fun onFail(errCode: Int, errMsg: String) {
                showShortToast(errMsg)
            }
        })
    }

    /**
     * 跳转订单支付成功
     */
    private fun openPaySuccess() {
        // Passes the device number on; finish then removes this page from the back stack.
        Intent(this, PaySuccessActivity::class.java).also {
            it.putExtra("deviceNo", deviceNo)
            startActivity(it)
        }
        finish()
    }


    private fun observePayEvents() {
        EventBusManager.observe().observe(this) {
            when (it.tag) {
                "orderPayType" -> {
                    // The value 5 matches the pay source passed to PayHelper.wechatPay and
                    // PayHelper.aliPay. Only results from this page's payments start the status
                    // poll. The test is a substring match on the event data's text.
                    if (it.data.toString().contains("5")) {
                        scheduleOrderStatusCheck(info.foxOrderSideParking.orderNum)
                    }
                }

                "orderPayStatusType" -> {
                    // The pay dialog is dismissed for either result. `it.data` must be a Boolean,
                    // or the cast throws ClassCastException.
                    dialog.dismiss()
                    if (it.data as Boolean) {
                        openPaySuccess()
                    } else {
                        cancelOrderStatusChecks()
                    }
                }
            }
        }
    }

    private fun scheduleOrderStatusCheck(orderNum: String) {
        // The order number is the only input the worker receives.
        val inputData = Data.Builder()
            .putString("orderNum", orderNum)
            .build()

        // The backoff applies only if the worker asks for a retry. WorkManager raises delays below
        // its ten-second minimum, so the one second here is not used as given.
        val checkOrderStatusWork = OneTimeWorkRequest.Builder(ParkOrderInfoWorker::class.java)
            .setBackoffCriteria(BackoffPolicy.LINEAR, 1, TimeUnit.SECONDS)
            .setInputData(inputData)
            .addTag("checkOrderStatus")
            .build()

        // Uses a plain enqueue, so each call adds another request under the same tag;
        // cancelOrderStatusChecks removes them all together.
        WorkManager.getInstance(this).enqueue(checkOrderStatusWork)
    }

    private fun cancelOrderStatusChecks() {
        // This cancels only the pending checkOrderStatus requests, found by their tag.
        WorkManager.getInstance(this).cancelAllWorkByTag("checkOrderStatus")
    }

    override fun onDestroy() {
        // Cancels before super.onDestroy, so no queued status check outlives this page.
        cancelOrderStatusChecks()
        super.onDestroy()
    }

    companion object {
        /**
         * Writes the extra that initView reads with `!!`, so callers should open this page through
         * this method.
         */
        fun start(context: Context, deviceNo: String) {
            Intent(context, ParkOrderInfoActivity::class.java).also {
                it.putExtra("deviceNo", deviceNo)
                context.startActivity(it)
            }
        }
    }

}
