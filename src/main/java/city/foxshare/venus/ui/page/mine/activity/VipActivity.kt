/*
 * Lists the signed-in user's monthly parking rents in a pull-to-refresh list, and lets the user
 * renew or delete each one. Renewing runs from a month picker to a server order, then a pay
 * dialog, then balance, Alipay or WeChat payment. Balance payment ends in onRenewSuccess directly.
 * Alipay and WeChat results come back later as "orderPayType" events on the shared event bus and
 * are filtered by the tag 4. parkRentList backs the adapter. selectedMonthIndex must be set by the
 * picker before createMonthRentOrder reads it.
 */
package city.foxshare.venus.ui.page.mine.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import city.foxshare.venus.R
import city.foxshare.venus.http.OnDataCallback
import city.foxshare.venus.model.entity.Event
import city.foxshare.venus.model.entity.MonthOrderInfo
import city.foxshare.venus.model.entity.ParkRentInfo
import city.foxshare.venus.model.logic.EventBusManager
import city.foxshare.venus.model.logic.UserManager
import city.foxshare.venus.ui.adapter.VipAdapter1
import city.foxshare.venus.ui.page.base.MBaseActivity
import city.foxshare.venus.ui.page.mine.MineViewModel

import com.kongzue.dialog.util.a
import com.qmuiteam.qmui.alpha.QMUIAlphaButton

import java.math.BigDecimal

import kotlinx.android.synthetic.main.activity_vip.*

import unnamed.DataBindingConfig
import unnamed.LayoutDialog
import unnamed.LayoutDialog as CustomViewDialog
import unnamed.ScreenUtils
import unnamed.DialogButtonListener
import unnamed.DialogHelper
import unnamed.OptionsPickerBuilder
import unnamed.PayHelper

class VipActivity : MBaseActivity() {

    private lateinit var mViewModel: MineViewModel
    private lateinit var vipAdapter: VipAdapter1

    /**
     * Each entry is sent unchanged as purchaseQuantity, and the picker's selected index points
     * into this list, e.g. index 2 sends "6".
     */
    private val monthOptions = listOf("1", "3", "6", "9", "12")
    /**
     * Stays -1 until the picker confirms; createMonthRentOrder is only reached from that callback,
     * after the assignment.
     */
    private var selectedMonthIndex = -1
    /**
     * Changed in place (cleared and refilled) and followed by notifyDataSetChanged, so the adapter
     * built over it shows the latest load.
     */
    private val parkRentList = ArrayList<ParkRentInfo>()

    override fun getDataBindingConfig(): DataBindingConfig {
        // 8 is the binding variable id that receives the view model
        return DataBindingConfig(R.layout.activity_vip, 8, mViewModel)
    }

    override fun initViewModel() {
        mViewModel = getActivityViewModel(MineViewModel::class.java)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The toolbar text button opens VipOpenActivity for opening a new monthly rent, as opposed
        // to renewing an existing row.
        mTxtBtn.visibility = View.VISIBLE
        mTxtBtn.text = "开通月租"
        mTxtBtn.setOnClickListener {
            startActivity(Intent(this, VipOpenActivity::class.java))
        }

        // Row callbacks: continue starts the renewal flow for that row, while delete only calls
        // the server after the user confirms.
        vipAdapter = VipAdapter1(this, parkRentList, object : VipAdapter1.OnVipActionListener {
            override fun onContinueClick(item: ParkRentInfo) {
                showMonthPicker(item)
            }

            override fun onDeleteClick(item: ParkRentInfo) {
                DialogHelper.showDialog(this@VipActivity, message = "确定要删除此月租吗？", positiveText = "确定",
                    positiveListener = { dialog, _ ->
                        deleteMonthRent(item)
                    }, negativeText = "取消")
            }
        })

        recycler.layoutManager = LinearLayoutManager(this)
        recycler.adapter = vipAdapter

        // Initial load; the refresh listener and event subscription are attached afterwards, and
        // each later load reuses the same method.
        loadParkRentList()
        setupSwipeRefresh()
        observeEvents()
    }

    private fun setupSwipeRefresh() {
        // The spinner starts at -20 px and settles 100 dp (converted to pixels) from the top, with
        // scaling enabled.
        mRefreshLayout.setProgressViewOffset(true, -20, ScreenUtils.dp2px(this, 100))
        mRefreshLayout.setColorSchemeResources(
            R.color.app_theme_color_FF6E00, R.color.app_theme_color_FF6E00
        )
        mRefreshLayout.setOnRefreshListener {
            loadParkRentList()
        }
    }

    private fun observeEvents() {
        // Observed with this activity as lifecycle owner, so payment events only reach this screen
        // while it is alive.
        EventBusManager.observe().observe(this, Observer {
            handleOrderPayEvent(it)
        })
    }

    private fun handleOrderPayEvent(event: Event) {
        // The bus carries other events too; only payment results are handled here.
        if (event.tag != "orderPayType") return
        when {
            event.data.toString().contains("alipay") -> {
                // Only alipay results whose data contains "4" are handled here, the tag passed to
                // PayHelper.aliPay by this screen; the user is then asked to confirm, since payment
                // is not treated as finished without that answer.
                if (event.data.toString().contains("4"))
                    DialogHelper.showDialog(this, message = "是否已完成订单支付？", positiveText = "已支付",
                        negativeText = "未完成", positiveListener = { dialog, _ ->
                            onRenewSuccess()
                        })
            }
            else -> {
                // Non-Alipay data is read as "<tag>:<result>". For example, "4:fail" shows the
                // toast, any other "4:..." counts as a successful renewal, and "2:..." is ignored.
                // Text without a numeric first part makes toInt throw.
                val payType = event.data.toString().split(":")[0].toInt()
                // 4 is the tag this screen passes to PayHelper, so results from other screens
                // sharing the event bus are ignored here.
                if (payType == 4) {
                    if (event.data.toString().contains("fail"))
                        showShortToast("支付未完成！")
                    else
                        onRenewSuccess()
                }
            }
        }
    }

    private fun loadParkRentList() {
        // A signed-in user with an id is a precondition: the !! throws a NullPointerException when
        // UserManager.user or its id is null.
        val params = mapOf(Pair("foxUserId", UserManager.user?.id!!))
        mViewModel.fetchParkRents(params, object : OnDataCallback<List<ParkRentInfo>> {
            override fun onSuccess(data: List<ParkRentInfo>?, msg: String?) {
                // The list is cleared before the branch, so an empty or null result also removes
                // rows from an earlier load. The spinner is stopped on both success and failure.
                parkRentList.clear()
                mRefreshLayout.isRefreshing = false
                if (data.isNullOrEmpty()) {
                    showEmptyState("暂未开通月租服务")
                } else {
                    parkRentList.addAll(data)
                    showCoreState()
                }
                vipAdapter.notifyDataSetChanged()
            }

            override fun onFail(code: Int, msg: String) {
                mRefreshLayout.isRefreshing = false
                // parkRentList is not cleared on failure, so rows from the last successful load
                // stay in the adapter behind the empty state.
                showEmptyState("暂未开通月租服务")
            }
        })
    }

    @SuppressLint("SetTextI18n")
    private fun showMonthPicker(info: ParkRentInfo) {
        // options1 is the index of the chosen entry in monthOptions. The order is created right
        // after the index is stored.
        val picker = OptionsPickerBuilder(this) { options1, _, _, _ ->
            selectedMonthIndex = options1
            createMonthRentOrder(info)
        }.setSubmitText("确定").setCancelText("取消").setTitleText("月租月数选择")
            .setButtonTextSize(18).setTitleSize(20).setContentTextSize(18)
            .setTitleColor(ContextCompat.getColor(this, R.color.app_theme_color_333333))
            .setSubmitColor(ContextCompat.getColor(this, R.color.app_theme_color_FF6E00))
            .setTextColorCenter(ContextCompat.getColor(this, R.color.app_theme_color_FF6E00))
            .setCancelColor(ContextCompat.getColor(this, R.color.app_theme_color_999999))
            .setOutSideCancelable(false)
            .build()
        picker.setPicker(monthOptions)
        picker.show()
    }

    private fun createMonthRentOrder(info: ParkRentInfo) {
        // purchaseQuantity comes from monthOptions[selectedMonthIndex], e.g. index 4 sends "12".
        // The rent id comes from the nested foxParkMonthRent, while the plate comes from the row
        // itself.
        val params = mapOf(
            Pair("foxUserId", UserManager.user?.id!!),
            Pair("foxUserName", UserManager.user?.userName!!),
            Pair("cityCode", info.foxParkMonthRent.cityCode),
            Pair("montRentId", info.foxParkMonthRent.id.toString()),
            Pair("purchaseQuantity", monthOptions[selectedMonthIndex]),
            Pair("carLicense", info.carLicense)
        )
        mViewModel.createMonthOrder(params, object : OnDataCallback<MonthOrderInfo> {
            override fun onSuccess(orderInfo: MonthOrderInfo?, msg: String?) {
                // A successful call with a null order shows nothing.
                orderInfo?.let { showRenewDialog(it) }
            }

            override fun onFail(code: Int, msg: String) {
                showShortToast(msg)
            }
        })
    }

    private fun deleteMonthRent(info: ParkRentInfo) {
        // The delete key is the row's own id, not foxParkMonthRent.id. On success the list is
        // reloaded rather than the row being removed locally.
        val params = mapOf(
            Pair("foxParkUserId", info.id.toString()),
            Pair("cityCode", info.foxParkMonthRent.cityCode)
        )
        mViewModel.deleteMonthOrder(params, object : OnDataCallback<Any> {
            override fun onSuccess(data: Any?, msg: String?) {
                loadParkRentList()
            }

            override fun onFail(code: Int, msg: String) {
                showShortToast(msg)
            }
        })
    }

    private fun showRenewDialog(orderInfo: MonthOrderInfo) {
        // layout_pay is inflated, and the dialog and its view are passed to bindPayDialog, which
        // fills them for this order.
        LayoutDialog.show(this, R.layout.layout_pay) { dialog, v ->
            bindPayDialog(orderInfo, dialog, v)
        }.apply {
            setCancelButton("返回", object : DialogButtonListener {
                override fun onClick(baseDialog: a?, v: View?): Boolean {
                    baseDialog?.g()
                    // Choosing "继续支付" reopens the pay dialog for the same orderInfo without
                    // creating a new order. "确认取消" closes the prompt and does nothing else.
                    DialogHelper.showDialog(this@VipActivity, message = "月租续费未完成,是否继续？",
                        positiveText = "继续支付",
                        negativeText = "确认取消",
                        positiveListener = { dialog, _ ->
                            showRenewDialog(orderInfo)
                        },
                        negativeListener = { dialog, _ -> },
                        cancelable = false)
                    return true
                }
            })
            // Not cancelable, so leaving the pay dialog goes through the back button and its
            // confirmation prompt.
            setCancelable(false)
            setTitle("月租续费")
        }
    }

    private fun bindPayDialog(orderInfo: MonthOrderInfo, dialog: CustomViewDialog, v: View) {
        // 0: wechat, 1: alipay, 2: balance
        var payType = 0
        v.findViewById<TextView>(R.id.tv_order_no).text = orderInfo.orderNum
        v.findViewById<TextView>(R.id.tv_order_time).text = orderInfo.createTime
        v.findViewById<TextView>(R.id.tv_order_type).text = "月租缴费"
        // Rounded to two decimals half-up, e.g. 12.345 shows as ￥12.35 and 12 as ￥12.00.
        v.findViewById<TextView>(R.id.tv_order_amount).text = "￥${orderInfo.totalPrice.setScale(2, BigDecimal.ROUND_HALF_UP)}"

        val rbBalance = v.findViewById<RadioButton>(R.id.rb_balance)
        // Balance is offered only when it covers the price. With price 30 and balance 50 it is
        // shown and preselected (payType 2). With balance 20 it is hidden, and payType stays 0
        // (WeChat).
        rbBalance.visibility = if (orderInfo.totalPrice > UserManager.user?.unionBalance!!) View.GONE else View.VISIBLE
        rbBalance.isChecked = UserManager.user?.unionBalance!! >= orderInfo.totalPrice
        rbBalance.text = "余额: ${UserManager.user?.unionBalance}"
        payType = if (rbBalance.isChecked) 2 else 0

        // payType is a local captured by both listeners, so the pay button reads whichever option
        // was checked last.
        v.findViewById<RadioGroup>(R.id.rg_pay_type)
            .setOnCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    R.id.rb_aliypay -> payType = 1
                    R.id.rb_wechat -> payType = 0
                    R.id.rb_balance -> payType = 2
                }
            }
        v.findViewById<QMUIAlphaButton>(R.id.btn_pay)
            .setOnClickListener { view ->
                dialog.dismiss()
                when (payType) {
                    2 -> payWithBalance(orderInfo)
                    1 -> payWithAlipayOrder(orderInfo)
                    0 -> payWithWechat(orderInfo)
                }
            }
    }

    private fun payWithBalance(orderInfo: MonthOrderInfo) {
        val params = HashMap<String, String>()
        params.put("orderNumber", orderInfo.orderNum)
        params.put("foxUserId", UserManager.user?.id!!)
        // The result arrives in this callback instead of through the event bus, so success goes
        // straight to onRenewSuccess.
        mViewModel.payBalanceMonth(params, object : OnDataCallback<String> {
            override fun onSuccess(data: String?, msg: String?) {
                onRenewSuccess()
            }

            override fun onFail(code: Int, msg: String) {
                showShortToast(msg)
            }
        })
    }

    private fun payWithAlipayOrder(orderInfo: MonthOrderInfo) {
        val params = HashMap<String, String>()
        params.put("orderNumber", orderInfo.orderNum)
        params.put("foxUserId", UserManager.user?.id!!)
        mViewModel.payAliMonth(params, object : OnDataCallback<String> {
            override fun onSuccess(data: String?, msg: String?) {
                // The returned string is handed to the Alipay SDK as is. A null payload does
                // nothing.
                data?.let { payByThirdParty(it) }
            }

            override fun onFail(code: Int, msg: String) {
                // A 203 failure code is handled as a completed renewal; any other code shows the
                // server message.
                if (code == 203) {
                    onRenewSuccess()
                } else {
                    showShortToast(msg)
                }
            }
        })
    }

    private fun payByThirdParty(data: String) {
        // The outcome comes back as an "orderPayType" event and is handled by the Alipay branch of
        // handleOrderPayEvent.
        PayHelper.aliPay(this, data, 4)
    }

    private fun payWithWechat(orderInfo: MonthOrderInfo) {
        // Only the order number and tag 4 are passed. The outcome comes back as a "4:..." event
        // and is handled by the non-Alipay branch of handleOrderPayEvent.
        PayHelper.wechatPay(this, orderInfo.orderNum, 4)
    }

    /**
     * Every payment route ends here, and the reload shows the renewed rents.
     */
    private fun onRenewSuccess() {
        showShortToast("续费成功")
        loadParkRentList()
    }
}
