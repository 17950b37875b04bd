/*
 * Runs the form for buying a monthly parking rental: the user picks a city, park, number of
 * months, rent period and, for some parks, a plate, then pays for the order the server creates.
 * City and plate lists load when the view is set up. Parks load once a city is picked, and rent
 * periods come from the picked park. Each choice is kept as an index into its list, with -1
 * meaning unset, and picking a city or park resets every choice below it. The order request leads
 * to a pay dialog, and each payment route ends by opening VipActivity and closing this screen,
 * either directly or through a payment-result event.
 */
package city.foxshare.venus.ui.page.mine.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import city.foxshare.venus.BR
import city.foxshare.venus.R
import city.foxshare.venus.http.OnDataCallback
import city.foxshare.venus.model.entity.CarNumInfo
import city.foxshare.venus.model.entity.CityInfo
import city.foxshare.venus.model.entity.FoxPark
import city.foxshare.venus.model.entity.FoxParkMonthRent
import city.foxshare.venus.model.entity.MonthOrderInfo
import city.foxshare.venus.model.logic.EventBusManager
import city.foxshare.venus.model.logic.UserManager
import city.foxshare.venus.ui.page.base.MBaseActivity
import city.foxshare.venus.ui.page.mine.MineViewModel

import com.kongzue.dialog.util.a
import com.qmuiteam.qmui.alpha.QMUIAlphaButton
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView

import java.math.BigDecimal
import java.util.ArrayList

import unnamed.DataBindingConfig
import unnamed.DialogButtonListener
import unnamed.DialogHelper
import unnamed.LayoutDialog
import unnamed.TipLoadingDialog
import unnamed.TipLoadingDialog as LoadingTip
import unnamed.OptionsPickerBuilder
import unnamed.PayHelper

class VipOpenActivity : MBaseActivity() {
    /**
     * Assigned only in loadParks and used only by that request's callbacks, so it is always
     * initialised before it is read.
     */
    private lateinit var loadingDialog: LoadingTip
    private val cityList = ArrayList<CityInfo>()
    /**
     * Each index field here points into the list declared just before it, and -1 means nothing is
     * picked. submit checks these fields, and createMonthOrder reads the lists through them
     * without bounds checks.
     */
    private var cityIndex = -1
    /**
     * These strings serve three roles: picker labels, the purchaseQuantity sent to the server, and
     * the multiplier passed to BigDecimal when the price is computed.
     */
    private val monthOptions = listOf<String>("1", "3", "6", "9", "12")
    private var monthIndex = -1
    private val carNumList = ArrayList<CarNumInfo>()
    private var carNumIndex = -1

    private lateinit var viewModel: MineViewModel
    private val parkList = ArrayList<FoxPark>()
    private var parkIndex = -1
    /**
     * Holds the rent periods of the currently picked park only. showParkPicker replaces its
     * contents whenever a park is chosen.
     */
    private val rentList = ArrayList<FoxParkMonthRent>()
    private var rentIndex = -1

    /**
     * Bound to the layout as BR.click, so the layout calls these methods directly from its click
     * handlers.
     */
    inner class ClickProxy {
        /**
         * Checks the choices in a fixed order (city, park, months, period, then plate) and shows a
         * toast for the first one missing. It sends the order only when every required index is
         * set.
         */
        fun submit() {
            if (cityIndex == -1) {
                this@VipOpenActivity.showShortToast("请选择城市")
                return
            }
            if (parkIndex == -1) {
                this@VipOpenActivity.showShortToast("请选择停车场")
                return
            }
            if (monthIndex == -1) {
                this@VipOpenActivity.showShortToast("请选择月租数")
                return
            }
            if (rentIndex == -1) {
                this@VipOpenActivity.showShortToast("请选择停车时段")
                return
            }
            // The plate is required only when the plate row is visible, which happens only for a
            // park whose hasGate is 1.
            if ((this@VipOpenActivity.findViewCached<LinearLayout>(R.id.layout_carNum))!!.visibility == View.VISIBLE && carNumIndex == -1) {
                this@VipOpenActivity.showShortToast("请选择车牌号")
                return
            }
            // Every index that createMonthOrder reads is set by this point. The plate index may
            // still be -1 only when the plate row is hidden.
            this@VipOpenActivity.createMonthOrder()
        }

        // 月租数选择
        fun onMonthClick() {
            this@VipOpenActivity.showMonthPicker()
        }

        // 车牌号选择
        fun onCarNumClick() {
            this@VipOpenActivity.showCarNumPicker()
        }

        // 停车时段选择
        fun onRentClick() {
            this@VipOpenActivity.showRentPicker()
        }

        // 停车场选择
        fun onParkClick() {
            this@VipOpenActivity.showParkPicker()
        }

        // 城市选择
        fun onCityClick() {
            this@VipOpenActivity.showCityPicker()
        }
    }

    /**
     * Reads viewModel, a lateinit property that only initViewModel assigns, so calling this method
     * earlier throws.
     */
    override fun getDataBindingConfig(): DataBindingConfig {
        // 8: binding variable id of the view model
        return DataBindingConfig(R.layout.activity_vip_open, 8, viewModel)
            .addBindingParam(BR.click, ClickProxy())
    }

    /**
     * Starts two independent loads and the event subscription. Until a load answers, its picker
     * method returns at once on the empty-list check, so a tap does nothing.
     */
    override fun initView(savedInstanceState: Bundle?) {
        loadCities()
        loadCarNums()
        observeEvents()
    }

    // plates added in CarActivity (the no-plate dialog leads there) are loaded on return
    override fun onRestart() {
        super.onRestart()
        loadCarNums()
    }

    override fun initViewModel() {
        viewModel = getActivityViewModel(MineViewModel::class.java)
    }

    @SuppressLint("SetTextI18n")
    private fun showRentPicker() {
        if (rentList.isEmpty())
            return
        val mPickerView = OptionsPickerBuilder(this) { option1, _, _, _ ->
            rentIndex = option1
            (findViewCached<QMUIAlphaTextView>(R.id.mTvTime))!!.text = "${rentList[rentIndex].monthRentStartTime}-${rentList[rentIndex].monthRentEndTime}"
            // With a month count picked, the price is the period's monthly price times that count.
            // For example, 150.5 × "3" gives 451.50 at scale 2, rounding half up. With no month
            // count picked, one month's price is shown.
            if (monthIndex != -1) {
                if (monthIndex == monthOptions.size - 1) {
                    (findViewCached<TextView>(R.id.mTvMoney))!!.text = "￥ 2400.00"
                } else {
                    (findViewCached<TextView>(R.id.mTvMoney))!!.text =
                        "￥ ${rentList[rentIndex].monthRentPrice.multiply(BigDecimal(monthOptions[monthIndex])).setScale(2, BigDecimal.ROUND_HALF_UP)}"
                }
            } else {
                (findViewCached<TextView>(R.id.mTvMoney))!!.text = "￥ ${rentList[rentIndex].monthRentPrice.setScale(2, BigDecimal.ROUND_HALF_UP)}"
            }
        }
            .setSubmitText("确定")
            .setCancelText("取消")
            .setTitleText("停车时段选择")
            .setButtonTextSize(18)
            .setTitleSize(20)
            .setContentTextSize(18)
            .setTitleColor(
                ContextCompat.getColor(
                    this,
                    R.color.app_theme_color_333333
                )
            )
            .setSubmitColor(
                ContextCompat.getColor(
                    this,
                    R.color.app_theme_color_FF6E00
                )
            )
            .setTextColorCenter(
                ContextCompat.getColor(
                    this,
                    R.color.app_theme_color_FF6E00
                )
            )
            .setCancelColor(
                ContextCompat.getColor(
                    this,
                    R.color.app_theme_color_999999
                )
            )
            .setOutSideCancelable(false)
            .build()

        //设置选项的数据
        mPickerView.setPicker(rentList)
        mPickerView.show()
    }

    /**
     * Only parks from the most recent loadParks answer are offered. Until that request answers,
     * the list may still hold the previous city's parks.
     */
    private fun showParkPicker() {
        if (parkList.isEmpty())
            return
        val mPickerView = OptionsPickerBuilder(this) { option1, _, _, _ ->
            parkIndex = option1
            (findViewCached<QMUIAlphaTextView>(R.id.mTvPark))!!.text = parkList[parkIndex].toString()
            // 需要录入车牌号
            if (parkList[parkIndex].hasGate == 1) {
                (findViewCached<LinearLayout>(R.id.layout_carNum))!!.visibility = View.VISIBLE
                // Plates load asynchronously, so an empty list here can also mean the request has
                // not yet answered or has failed. Either way the user is offered a route to
                // CarActivity, and onRestart reloads the list on return.
                if (carNumList.isEmpty()) {
                    DialogHelper.showDialog(
                        context = this,
                        message = "未查询到可用车牌号，请先前往[我的车辆]添加车牌号",
                        positiveText = "前往添加",
                        positiveListener = { _, _ ->
                            this.startActivity(
                                Intent(
                                    this,
                                    CarActivity::class.java
                                )
                            )
                        },
                        negativeText = "取消"
                    )
                }
            } else {
                (findViewCached<LinearLayout>(R.id.layout_carNum))!!.visibility = View.GONE
            }
            // Month count, period and plate are reset because the periods and their prices belong
            // to the old park. A stale rentIndex would otherwise point into the new rentList.
            monthIndex = -1
            (findViewCached<QMUIAlphaTextView>(R.id.mTvMonth))!!.text = ""
            rentIndex = -1
            (findViewCached<QMUIAlphaTextView>(R.id.mTvTime))!!.text = ""
            carNumIndex = -1
            (findViewCached<QMUIAlphaTextView>(R.id.mTvCarNum))!!.text = ""
            (findViewCached<TextView>(R.id.mTvMoney))!!.text = "￥ 0.00"
            // A park with a null rent list leaves rentList empty, so showRentPicker does nothing
            // and submit cannot get past the period check.
            rentList.clear()
            parkList[parkIndex].foxParkMonthRentList?.let { rentList.addAll(it) }
        }
            .setSubmitText("确定")
            .setCancelText("取消")
            .setTitleText("停车场选择")
            .setButtonTextSize(18)
            .setTitleSize(20)
            .setContentTextSize(18)
            .setTitleColor(
                ContextCompat.getColor(
                    this,
                    R.color.app_theme_color_333333
                )
            )
            .setSubmitColor(
                ContextCompat.getColor(
                    this,
                    R.color.app_theme_color_FF6E00
                )
            )
            .setTextColorCenter(
                ContextCompat.getColor(
                    this,
                    R.color.app_theme_color_FF6E00
                )
            )
            .setCancelColor(
                ContextCompat.getColor(
                    this,
                    R.color.app_theme_color_999999
                )
            )
            .setOutSideCancelable(false)
            .build()

        //设置选项的数据
        mPickerView.setPicker(parkList)
        mPickerView.show()
    }

    @SuppressLint("SetTextI18n")
    private fun showMonthPicker() {
        if (monthOptions.isEmpty())
            return
        // Picking a month count reprices only when a period is already chosen. Otherwise the shown
        // amount stays as it was until a period is picked.
        val mPickerView = OptionsPickerBuilder(this) { option1, _, _, _ ->
            monthIndex = option1
            (findViewCached<QMUIAlphaTextView>(R.id.mTvMonth))!!.text = monthOptions[monthIndex]
            if (rentIndex != -1) {
                if (monthIndex == monthOptions.size - 1) {
                    (findViewCached<TextView>(R.id.mTvMoney))!!.text = "￥ 2400.00"
                } else {
                    (findViewCached<TextView>(R.id.mTvMoney))!!.text =
                        "￥ ${rentList[rentIndex].monthRentPrice.multiply(BigDecimal(monthOptions[monthIndex])).setScale(2, BigDecimal.ROUND_HALF_UP)}"
                }
            }
        }
            .setSubmitText("确定")
            .setCancelText("取消")
            .setTitleText("月租月数选择")
            .setButtonTextSize(18)
            .setTitleSize(20)
            .setContentTextSize(18)
            .setTitleColor(
                ContextCompat.getColor(
                    this,
                    R.color.app_theme_color_333333
                )
            )
            .setSubmitColor(
                ContextCompat.getColor(
                    this,
                    R.color.app_theme_color_FF6E00
                )
            )
            .setTextColorCenter(
                ContextCompat.getColor(
                    this,
                    R.color.app_theme_color_FF6E00
                )
            )
            .setCancelColor(
                ContextCompat.getColor(
                    this,
                    R.color.app_theme_color_999999
                )
            )
            .setOutSideCancelable(false)
            .build()

        //设置选项的数据
        mPickerView.setPicker(monthOptions)
        mPickerView.show()
    }

    /**
     * Stores only the index. createMonthOrder sends the plate text shown in mTvCarNum rather than
     * reading carNumList.
     */
    private fun showCarNumPicker() {
        if (carNumList.isEmpty())
            return
        val mPickerView = OptionsPickerBuilder(this) { option1, _, _, _ ->
            carNumIndex = option1
            (findViewCached<QMUIAlphaTextView>(R.id.mTvCarNum))!!.text = carNumList[carNumIndex].toString()
        }
            .setSubmitText("确定")
            .setCancelText("取消")
            .setTitleText("车牌号选择")
            .setButtonTextSize(18)
            .setTitleSize(20)
            .setContentTextSize(18)
            .setTitleColor(
                ContextCompat.getColor(
                    this,
                    R.color.app_theme_color_333333
                )
            )
            .setSubmitColor(
                ContextCompat.getColor(
                    this,
                    R.color.app_theme_color_FF6E00
                )
            )
            .setTextColorCenter(
                ContextCompat.getColor(
                    this,
                    R.color.app_theme_color_FF6E00
                )
            )
            .setCancelColor(
                ContextCompat.getColor(
                    this,
                    R.color.app_theme_color_999999
                )
            )
            .setOutSideCancelable(false)
            .build()

        //设置选项的数据
        mPickerView.setPicker(carNumList)
        mPickerView.show()
    }

    @SuppressLint("SetTextI18n")
    private fun showPayDialog(b: MonthOrderInfo) {
        val payDialog = LayoutDialog.show(
            this,
            R.layout.layout_pay,
            { baseDialog2, v ->

                var quickPayType: Int
                v.findViewById<TextView>(R.id.tv_order_no).text = b.orderNum
                v.findViewById<TextView>(R.id.tv_order_time).text = b.createTime
                v.findViewById<TextView>(R.id.tv_order_type).text = "月租缴费"
                v.findViewById<TextView>(R.id.tv_order_amount).text =
                    "￥" + b.totalPrice.setScale(2, BigDecimal.ROUND_HALF_UP)

                // The balance option is shown and pre-checked only when the balance covers the
                // total. For example, a total of 300 with a balance of 250 hides it, leaves it
                // unchecked and makes the starting type 0. The !! throws if there is no user or no
                // balance.
                val balanceRadioButton = v.findViewById<RadioButton>(R.id.rb_balance)
                balanceRadioButton.visibility =
                    if (b.totalPrice > UserManager.getUser()?.unionBalance!!) View.GONE else View.VISIBLE
                balanceRadioButton.isChecked =
                    UserManager.getUser()?.unionBalance!! >= b.totalPrice
                balanceRadioButton.text = "余额: ${UserManager.getUser()?.unionBalance}"
                quickPayType =
                    if (balanceRadioButton.isChecked) 2 else 0
                // The listener fires only on a change of checked button, so the type computed
                // above stands until the user picks another option.
                v.findViewById<RadioGroup>(R.id.rg_pay_type)
                    .setOnCheckedChangeListener { _, checkedId ->
                        when (checkedId) {
                            R.id.rb_aliypay -> quickPayType = 1
                            R.id.rb_balance -> quickPayType = 2
                            R.id.rb_wechat -> quickPayType = 0
                        }
                    }

                v.findViewById<QMUIAlphaButton>(R.id.btn_pay)
                    .setOnClickListener { _: View? ->
                        baseDialog2.g()
                        when (quickPayType) {
                            0 -> this.payWithWechat(b)
                            1 -> this.requestAlipayOrder(b)
                            2 -> this.requestBalanceOrder(b)
                        }
                    }
            })
        // The back button triggers a confirmation dialog. "继续支付" rebuilds this pay dialog for the
        // same order, and "确认取消" only closes the prompt. Returning true reports the click as
        // handled.
        payDialog.setCancelButton(
            "返回",
            object : DialogButtonListener {
                override fun onClick(baseDialog: a?, v: View?): Boolean {
                    baseDialog?.g()
                    DialogHelper.showDialog(
                        context = this@VipOpenActivity,
                        message = "月租停车服务开通未支付,是否取消开通？",
                        positiveText = "继续支付",
                        positiveListener = { _, _ -> this@VipOpenActivity.showPayDialog(b) },
                        negativeText = "确认取消",
                        negativeListener = { _, _ -> },
                        cancelable = false
                    )
                    return true
                }
            }
        )
        // With cancel disabled, the back button above is the only way out of the dialog.
        payDialog.setCancelable(false)
        payDialog.setTitle("月租支付")
    }

    //微信app支付跳转
    private fun payWithWechat(bean: MonthOrderInfo) {
        // The 4 is the order type that observeEvents checks for when the payment result arrives.
        PayHelper.wechatPay(this, bean.orderNum, 4)
    }

    /**
     * A failure leaves the previous plate list in place. A success replaces the whole list, and
     * null data leaves it empty.
     */
    private fun loadCarNums() {
        val param = mapOf(
            Pair(
                "foxUserId",
                UserManager.getUser()?.id!!
            )
        )
        viewModel.fetchCarNums(
            param,
            object : OnDataCallback<List<CarNumInfo>?> {
                override fun onSuccess(data: List<CarNumInfo>?, message: String?) {
                    this@VipOpenActivity.carNumList.clear()
                    data?.let { this@VipOpenActivity.carNumList.addAll(it) }
                }

                override fun onFail(errorCode: Int, errorMsg: String) {
                }
            }
        )
    }

    /**
     * Builds the order from the picked indices. carLicense is taken from the label text, which is
     * empty when the plate row is hidden. "montRentId" is the key exactly as sent.
     */
    private fun createMonthOrder() {
        val payParamMap = mapOf(
            Pair(
                "foxUserId",
                UserManager.getUser()?.id!!
            ),
            Pair(
                "foxUserName",
                if (!UserManager.getUser()?.userName.isNullOrEmpty())
                    UserManager.getUser()?.userName!! else ""
            ),
            Pair("cityCode", cityList[cityIndex].cityCode),
            Pair("montRentId", "${rentList[rentIndex].id}"),
            Pair("purchaseQuantity", monthOptions[monthIndex]),
            Pair("carLicense", (this@VipOpenActivity.findViewCached<QMUIAlphaTextView>(R.id.mTvCarNum))!!.text.toString()),
        )
        // The pay dialog opens only for non-null order data. A null success shows nothing, and a
        // failure shows the server message as a toast.
        viewModel.createMonthOrder(payParamMap, object : OnDataCallback<MonthOrderInfo?> {
            override fun onSuccess(data: MonthOrderInfo?, message: String?) {
                data?.let { showPayDialog(it) }
            }

            override fun onFail(errorCode: Int, errorMsg: String) {
                this@VipOpenActivity.showShortToast(errorMsg)
            }
        })
    }

    /**
     * On success the returned string goes to PayHelper.aliPay, and the result comes back later
     * through observeEvents.
     */
    private fun requestAlipayOrder(bean: MonthOrderInfo) {
        val paramMap = java.util.HashMap<String, String>()
        paramMap.put(
            "orderNumber",
            bean.orderNum
        )
        paramMap.put("foxUserId", UserManager.getUser()?.id!!)
        viewModel.payAliMonth(paramMap,
            object : OnDataCallback<String?> {
                override fun onSuccess(data: String?, message: String?) {
                    data?.let { launchPayment(it) }
                }

                override fun onFail(errorCode: Int, errorMsg: String) {
                    // Error code 203 is handled like a completed payment and opens the VIP page.
                    // Any other code shows the message as a toast.
                    if (errorCode == 203) {
                        this@VipOpenActivity.navigateToVip()
                    } else {
                        this@VipOpenActivity.showShortToast(errorMsg)
                    }
                }
            }
        )
    }

    /**
     * Success needs no returned data and goes straight to the VIP page. A failure only shows the
     * message, and the pay dialog has already had g() called on it.
     */
    private fun requestBalanceOrder(bean: MonthOrderInfo) {
        val paramMap = java.util.HashMap<String, String>()
        paramMap.put(
            "orderNumber",
            bean.orderNum
        )
        paramMap.put("foxUserId", UserManager.getUser()?.id!!)
        viewModel.payBalanceMonth(paramMap,
            object : OnDataCallback<String?> {
                override fun onSuccess(data: String?, message: String?) {
                    this@VipOpenActivity.navigateToVip()
                }

                override fun onFail(errorCode: Int, errorMsg: String) {
                    this@VipOpenActivity.showShortToast(errorMsg)
                }
            }
        )
    }

    /**
     * Every call shows a new loading dialog and overwrites loadingDialog. Both callbacks call g()
     * on that field before touching parkList.
     */
    private fun loadParks(cityCode: String) {
        loadingDialog = TipLoadingDialog.show(this, "获取中")
        val param = mapOf(Pair("cityCode", cityCode))
        viewModel.fetchParksByCityCode(
            param,
            object : OnDataCallback<List<FoxPark>?> {
                override fun onSuccess(data: List<FoxPark>?, message: String?) {
                    loadingDialog.g()
                    this@VipOpenActivity.parkList.clear()
                    data?.let { this@VipOpenActivity.parkList.addAll(it) }
                }

                override fun onFail(errorCode: Int, errorMsg: String) {
                    loadingDialog.g()
                    // A failure empties the park list so parks from the previous city cannot be
                    // picked for the new one.
                    this@VipOpenActivity.parkList.clear()
                    this@VipOpenActivity.showShortToast(errorMsg)
                }
            }
        )
    }

    private fun launchPayment(
        orderStr: String
    ) {
        PayHelper.aliPay(this, orderStr, 4)
    }

    /**
     * Subscribes with this activity as the owner and reacts only to events tagged "orderPayType"
     * whose data names order type 4.
     */
    private fun observeEvents() {
        EventBusManager.observe()
            .observe(this, { event ->
                if (event.tag == "orderPayType") {
                    // An Alipay result only asks the user to confirm, and "已支付" opens the VIP
                    // page. The check is a substring match, so any data containing both "alipay"
                    // and "4" takes this path.
                    if (event.data.toString().contains("alipay", false)) {
                        if (event.data.toString()
                                .contains("4", false)
                        ) {
                            DialogHelper.showDialog(
                                context = this,
                                message = "是否已完成订单支付？",
                                positiveText = "已支付",
                                positiveListener = { _, _ ->
                                    this@VipOpenActivity.navigateToVip()
                                },
                                negativeText = "未完成"
                            )
                        }
                    } else {
                        // Other results are read as "type:…". For example, "4:fail" shows the
                        // unfinished toast, while "4" followed by anything without "fail" counts
                        // as paid.
                        val orderType = event.data.toString().split(":")[0].toInt()
                        if (orderType == 4) {
                            if (event.data.toString().contains("fail", false)) {
                                this@VipOpenActivity.showShortToast("支付未完成！")
                            } else {
                                this@VipOpenActivity.navigateToVip()
                            }
                        }
                    }
                }
            })
    }

    /**
     * Finishing after the start means Back from the VIP page does not return to this form.
     */
    private fun navigateToVip() {
        this.startActivity(Intent(this, VipActivity::class.java))
        this.finish()
    }

    /**
     * A failure is silent and leaves the city list empty, so the city picker does nothing and
     * submit stops at the city check.
     */
    private fun loadCities() {
        viewModel.fetchCityList(object : OnDataCallback<List<CityInfo>?> {
            override fun onSuccess(data: List<CityInfo>?, message: String?) {
                this@VipOpenActivity.cityList.clear()
                data?.let { this@VipOpenActivity.cityList.addAll(it) }
            }

            override fun onFail(errorCode: Int, errorMsg: String) {
            }
        })
    }

    /**
     * A new city resets everything below it: park, month count, period, plate and the shown price.
     * It then requests that city's parks.
     */
    private fun showCityPicker() {
        if (cityList.isEmpty())
            return
        val mPickerView = OptionsPickerBuilder(this) { option1, _, _, _ ->
            cityIndex = option1
            (findViewCached<QMUIAlphaTextView>(R.id.mTvCity))!!.text = cityList[cityIndex].cityName
            parkIndex = -1
            (findViewCached<QMUIAlphaTextView>(R.id.mTvPark))!!.text = ""
            monthIndex = -1
            (findViewCached<QMUIAlphaTextView>(R.id.mTvMonth))!!.text = ""
            rentIndex = -1
            (findViewCached<QMUIAlphaTextView>(R.id.mTvTime))!!.text = ""
            carNumIndex = -1
            (findViewCached<QMUIAlphaTextView>(R.id.mTvCarNum))!!.text = ""
            (findViewCached<TextView>(R.id.mTvMoney))!!.text = "￥ 0.00"
            // parkList keeps the old city's parks until this request answers; a failure empties
            // it and shows a toast.
            this@VipOpenActivity.loadParks(cityList[cityIndex].cityCode)
        }
            .setSubmitText("确定")
            .setCancelText("取消")
            .setTitleText("城市选择")
            .setButtonTextSize(18)
            .setTitleSize(20)
            .setContentTextSize(18)
            .setTitleColor(
                ContextCompat.getColor(
                    this@VipOpenActivity,
                    R.color.app_theme_color_333333
                )
            )
            .setSubmitColor(
                ContextCompat.getColor(
                    this@VipOpenActivity,
                    R.color.app_theme_color_FF6E00
                )
            )
            .setTextColorCenter(
                ContextCompat.getColor(
                    this@VipOpenActivity,
                    R.color.app_theme_color_FF6E00
                )
            )
            .setCancelColor(
                ContextCompat.getColor(
                    this@VipOpenActivity,
                    R.color.app_theme_color_999999
                )
            )
            .setOutSideCancelable(false)
            .build()

        //设置选项的数据
        mPickerView.setPicker(cityList)
        mPickerView.show()
    }

    /**
     * Empties the id-to-view cache so the next findViewCached call looks each view up again.
     */
    override fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Looks in viewCache first and falls back to findViewById on a miss. Only non-null views are
     * stored, so a missing id is searched again on every call. The final cast is unchecked, so the
     * caller's type argument must match the view.
     */
    override fun <T : View?> findViewCached(id: Int): T? {
        var v = viewCache[id]
        if (v == null) {
            v = this.findViewById(id)
            if (v == null) {
                return null
            } else {
                viewCache[id] = v
            }
        }
        return v as T
    }
}
