/*
 * Shows the current user's own parking spaces and lets each row raise or lower its ground lock,
 * call a service number, look for a replacement space, set shared hours, buy monthly rent or
 * disable the space. Row actions arrive from the adapter as integer codes and fan out to private
 * methods that send string maps through HomeViewModel; successful setting changes reset the picked
 * hour indices and reload the list. Lock commands share one LockController created in initView,
 * whose listener closes the loading dialog once the reported position matches lockAction. Monthly
 * rent runs picker, order creation, pay dialog, then one of three pay routes, with WeChat and
 * Alipay results returning as EventBus events tagged "orderPayType" and carrying the code 7.
 */
package city.foxshare.venus.ui.page.home.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import city.foxshare.venus.R
import city.foxshare.venus.http.OnDataCallback
import city.foxshare.venus.model.entity.Event
import city.foxshare.venus.model.entity.MyParkItemInfo
import city.foxshare.venus.model.entity.ParkItemInfo
import city.foxshare.venus.model.entity.PrivateParkOrderInfo
import city.foxshare.venus.model.logic.EventBusManager
import city.foxshare.venus.model.logic.UserManager
import city.foxshare.venus.ui.adapter.ParkSelfAdapter
import city.foxshare.venus.ui.page.base.MBaseActivity
import city.foxshare.venus.ui.page.home.HomeViewModel
import city.foxshare.venus.utils.lock.LockController
import city.foxshare.venus.utils.lock.LockParams
import city.foxshare.venus.utils.lock.data.DeviceProtocol
import city.foxshare.venus.utils.lock.data.DeviceResponse
import com.qmuiteam.qmui.alpha.QMUIAlphaButton
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import unnamed.LayoutDialog
import unnamed.LayoutDialog as CustomLayoutDialog
import unnamed.DialogHelper
import unnamed.OptionsPickerBuilder
import unnamed.DataBindingConfig
import unnamed.PayHelper
import unnamed.TipLoadingDialog

/**
 * ParkSelfActivity 页面
 */
class ParkSelfActivity : MBaseActivity() {

  /**
   * getDataBindingConfig hands this to the binding, so it must already be assigned by
   * initViewModel when that runs.
   */
  private lateinit var viewModel: HomeViewModel

  /**
   * Created in initView; sendLockCommand dereferences it, so a lock action before initView would
   * throw UninitializedPropertyAccessException.
   */
  private lateinit var lockController: LockController

  /**
   * Expected result of the last lock command: 1 after an open (code 10), 0 after a close (code
   * 11); the lock listener only reports completion when the device status matches "下位" for 1 or
   * "上位" for 0.
   */
  private var lockAction: Int = 0

  /**
   * Rebuilt on every lock command, so the listener always dismisses the most recently shown
   * instance.
   */
  private lateinit var loadingDialog: TipLoadingDialog

  /**
   * Start and end positions in timeOptions chosen in the time picker; both go back to 0 after a
   * successful update and seed the picker's initial selection next time.
   */
  private var startIndex: Int = 0

  private var endIndex: Int = 0

  /**
   * 处理订单支付结果事件
   */
  private fun payOrderPromptDialog(event: Event) {
    // Events with other tags are ignored. Alipay results are recognised by "alipay" and "7"
    // anywhere in the text; anything else must look like "code:..." with an integer prefix, since
    // toInt throws otherwise.
    if (event.tag == "orderPayType") {
      if (event.data.toString().contains("alipay")) {
        if (event.data.toString().contains("7")) {
          // For Alipay the user confirms manually: only the positive button runs
          // onMonthPaySuccess, "未完成" just closes the dialog.
          DialogHelper.showDialog(this, message = "是否已完成订单支付？", positiveText = "已支付", positiveListener = {
            _, _ ->
            onMonthPaySuccess()
          }, negativeText = "未完成")
        }
      } else {
        // Example: "7:fail" gives code 7 and the failure toast, while "7:success" counts as paid;
        // a code other than 7 is ignored.
        val code: String = event.data.toString().split(":")[0]
        if (code.toInt() == 7) {
          if (event.data.toString().contains("fail")) {
            showShortToast("支付未完成！")
          } else {
            onMonthPaySuccess()
          }
        }
      }
    }
  }

  override fun initViewModel() {
    viewModel = getActivityViewModel(HomeViewModel::class.java)
  }

  override fun getDataBindingConfig(): DataBindingConfig {


    // The adapter is built here so its listener captures this activity; the view model and adapter
    // are bound under the two binding ids given.
    return DataBindingConfig(
      R.layout.activity_my_park,
      8,
      viewModel
    ).addBindingParam(1,
      ParkSelfAdapter(this,
        object : ParkSelfAdapter.OnActionListener {
          override fun onAction(
            item: MyParkItemInfo,
            type: Int
          ) {
            // Codes 14 and 16 both open the shared-hours picker, 17 disables the space with empty
            // periods, and any unlisted code does nothing.
            when (type) {
              10 -> {
                // 开锁
                lockAction = 1
                // Opening writes the ORDER_COMPLY business identity while closing writes
                // Control.ACTION_START; both send data 1 with the control password.
                val openLockParams: LockParams =
                  LockParams.build {
                    oType = DeviceProtocol.Type.WRITE.identity
                    mIdentity = DeviceProtocol.Business.ORDER_COMPLY.mIdentity
                    sIdentity = DeviceProtocol.Business.ORDER_COMPLY.sIdentity
                    pwd = DeviceProtocol.CONTROL_PWD
                    data = 1
                  }
                sendLockCommand(item, openLockParams)
              }
              11 -> {
                // 关锁
                lockAction = 0
                val closeLockParams: LockParams =
                  LockParams.build {
                    oType = DeviceProtocol.Type.WRITE.identity
                    mIdentity = DeviceProtocol.Control.ACTION_START.mIdentity
                    sIdentity = DeviceProtocol.Control.ACTION_START.sIdentity
                    pwd = DeviceProtocol.CONTROL_PWD
                    data = 1
                  }
                sendLockCommand(item, closeLockParams)
              }
              12 -> {
                // 拨打电话
                fetchServicePhone(item)
              }
              13 -> {
                // 重新找车位
                findNewParkItem(item)
              }
              14 -> {
                // 停车时段设置
                showTimeRangePicker(item)
              }
              15 -> {
                // 月租设置
                showMonthPicker(item)
              }
              16 -> {
                // 停车时段设置
                showTimeRangePicker(item)
              }
              17 -> {
                // 停用车位
                setParkItemEnable(item.id, 0, "", "")
              }
            }
          }

        })
    )
  }

  /**
   * 发送指令到锁
   * @param item
   * @param params
   */
  private fun sendLockCommand(item: MyParkItemInfo, params: LockParams) {
    // 等待对话框
    loadingDialog = TipLoadingDialog.build(this)
      .setMessage("请稍等...")
      .setCancelable(true)
    // Cancelable, so the user can dismiss it when the lock never reports a matching status.
    loadingDialog.show()

    // The device number and MAC come from the row; a null or empty MAC is sent as "".
    params.deviceNo = item.deviceNo
    params.deviceMac = if (item.mac.isNullOrEmpty()) "" else item.mac
    // 发送指令
    lockController.control(params, true)
  }

  override fun initView(savedInstanceState: Bundle?) {
    showLoadingState()
    loadParkItems()
    // 初始化锁控制器
    lockController = LockController(this, object : LockController.OnLockStatusListener {
      /**
       * 锁状态
       * @param response
       * @param e
       */
      override fun onChange(response: DeviceResponse?, e: Throwable?) {
        // A null response means failure and closes the dialog if one exists. A response whose
        // status does not match lockAction, such as lockAction 1 with "上位", leaves the dialog open
        // and shows nothing.
        if (response == null) {
          if (::loadingDialog.isInitialized) loadingDialog.g()
          showShortToast("锁操作失败，请重试")
        } else {
          if (lockAction == 0 && response.deviceStatus?.deviceStatus == "上位") {
            loadingDialog.g()
            TipLoadingDialog.showTip(this@ParkSelfActivity, "升锁完成", TipLoadingDialog.TipType.SUCCESS)
              .setTipTime(1000).setOnDismissListener {
              }
          }
          if (lockAction == 1 && response.deviceStatus?.deviceStatus == "下位") {
            loadingDialog.g()
            TipLoadingDialog.showTip(this@ParkSelfActivity, "降锁完成", TipLoadingDialog.TipType.SUCCESS).setTipTime(1000).setOnDismissListener {
            }
          }
        }
      }
    })
    // Every bus event is routed to payOrderPromptDialog, which filters by tag itself.
    observeEvents()
  }

  /**
   * 支付订单
   * @param order
   */
  @SuppressLint("SetTextI18n", "SimpleDateFormat")
  private fun payMonthOrder(order: PrivateParkOrderInfo) {
    // Builds the pay dialog for a freshly created rent order; the time shown is the current device
    // time, not a server value.
    val dialog: CustomLayoutDialog = LayoutDialog.show(this,R.layout.layout_pay
    ) { dialog, view ->
      var payType = 0
      val tvOrderNo = view.findViewById<TextView>(R.id.tv_order_no)
      tvOrderNo.text = order.orderNum
      val tvOrderTime = view.findViewById<TextView>(R.id.tv_order_time)
      tvOrderTime.text = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
      val tvOrderType = view.findViewById<TextView>(R.id.tv_order_type)
      tvOrderType.text = "月租缴费"
      val tvOrderAmount = view.findViewById<TextView>(R.id.tv_order_amount)
      // Rounded half up to two places, e.g. 30.005 shows as ￥30.01; a null totalPrice or a missing
      // user throws here.
      tvOrderAmount.text = "￥${order.totalPrice!!.setScale(2, BigDecimal.ROUND_HALF_UP)}"

      // 余额
      val rbBalance = view.findViewById<RadioButton>(R.id.rb_balance)
      // The balance option is hidden when the price exceeds the balance: price 90 with balance 50
      // hides it, price 50 with balance 50 shows it.
      val balanceWarn =
        if (order.totalPrice!!.compareTo(UserManager.user?.unionBalance!!) > 0) View.GONE else View.VISIBLE
      rbBalance.visibility = balanceWarn
      // Checked only when the balance covers the price, which makes balance (2) the default pay
      // type; otherwise WeChat (0) is the default until the user changes the radio group.
      rbBalance.isChecked = UserManager.user?.unionBalance!! >= order.totalPrice
      rbBalance.text = "余额: ${UserManager.user?.unionBalance}"

      // 余额足够时默认余额支付
      payType = if (rbBalance.isChecked) 2 else 0

      // 支付类型
      view.findViewById<RadioGroup>(R.id.rg_pay_type)
        .setOnCheckedChangeListener { _, checkId ->
          when (checkId) {
            // Keeps payType in step with the radio group; these numbers are the cases matched by
            // the pay button below.
            R.id.rb_wechat -> payType = 0
            R.id.rb_aliypay -> payType = 1
            R.id.rb_balance -> payType = 2
          }
        }
      // 立即支付
      view.findViewById<QMUIAlphaButton>(R.id.btn_pay).setOnClickListener {
        // The dialog closes before payment starts, so a failed payment needs a new order from the
        // month picker.
        dialog.g()
        when (payType) {
          0 -> payWithWechat(order)
          1 -> payWithAlipay(order)
          2 -> payWithBalance(order)
        }
      }
    }
    // Cancel text and title are applied after show has returned the dialog.
    dialog.setCancelButton("返回")
    dialog.setTitle("订单支付")
  }

  /**
   * 拨打电话
   * @param call
   */
  private fun promptDial(call: String) {
    // ACTION_DIAL only opens the dialer with the number filled in; the user still places the call.
    DialogHelper.showDialog(this, message = "是否拨打：${call}", positiveText = "拨打", positiveListener = {
      _, _ ->
      Intent(Intent.ACTION_DIAL).apply {
        data = Uri.parse("tel:${call}")
        startActivity(this)
      }
    }, negativeText = "取消")
  }

  /**
   * 创建月租订单
   * @param item
   */
  private fun createMonthOrder(item: MyParkItemInfo) {
    // monthIndex is set by the month picker just before this call, e.g. position 2 sends
    // monthAmount "6".
    val params = hashMapOf(
      "id" to "${item.id}",
      "monthAmount" to monthOptions[monthIndex]
    )

    viewModel.createPrivateParkOrder(params,
      object :
        OnDataCallback<PrivateParkOrderInfo> {
        override fun onSuccess(
          bean: PrivateParkOrderInfo?,
          msg: String?
        ) {
          // A successful reply without an order body is reported as an error instead of opening
          // the pay dialog.
          if (bean != null) {
            payMonthOrder(bean)
          } else {
            showShortToast("创建月租信息出错了")
          }
        }

        override fun onFail(code: Int, msg: String) {
          showShortToast(msg)
        }

      })
  }

  /**
   * 月租支付成功
   */
  private fun onMonthPaySuccess() {
    // Reloading the list lets rows show the new rent state.
    showShortToast("月租缴费成功！")
    loadParkItems()
  }

  /**
   * 开始支付宝支付
   * @param orderInfo
   */
  private fun startAlipay(orderInfo: String) {
    // The 7 here is the code payOrderPromptDialog looks for in the result event.
    PayHelper.aliPay(this, orderInfo, 7)
  }

  /**
   * 微信支付
   * @param order
   */
  private fun payWithWechat(order: PrivateParkOrderInfo) {
    // Uses the same code 7 as the Alipay route, so both results reach the same event handler.
    PayHelper.wechatPay(this, order.orderNum, 7)
  }

  /**
   * 支付宝支付
   * @param order
   */
  private fun payWithAlipay(order: PrivateParkOrderInfo) {
    // The server returns the order string that startAlipay passes to the Alipay SDK; a null body
    // does nothing.
    val data: MutableMap<String, String> = HashMap()
    data["payUserId"] = UserManager.user?.id!!
    data["orderNum"] = order.orderNum

    viewModel.payAliParkMonthOrder(
      data,
      object :
        OnDataCallback<String> {
        override fun onSuccess(
          bean: String?,
          msg: String?
        ) {
          if (bean != null) {
            startAlipay(bean)
          }
        }

        override fun onFail(code: Int, msg: String) {
          // Code 203 is handled as an already paid order and reloads like a success; every other
          // code shows the server message.
          if (code == 203) {
            onMonthPaySuccess()
          } else {
            showShortToast(msg)
          }
        }
      })
  }

  /**
   * 余额支付
   * @param order
   */
  private fun payWithBalance(order: PrivateParkOrderInfo) {
    // Balance payment completes on the server, so success needs no event round trip and reloads at
    // once.
    val data: MutableMap<String, String> =
      HashMap()
    data["payUserId"] = UserManager.user?.id!!
    data["orderNum"] = order.orderNum

    viewModel.payBalanceParkMonthOrder(data,
      object : OnDataCallback<String> {
        override fun onSuccess(
          bean: String?,
          msg: String?
        ) {
          onMonthPaySuccess()
        }

        override fun onFail(code: Int, msg: String) {
          showShortToast(msg)
        }
      })
  }

  /**
   * 找新车位
   * @param item
   */
  private fun findNewParkItem(item: MyParkItemInfo) {
    // All ids are sent as strings. On success with a space, confirming posts Event("order", "add")
    // and closes this screen; a null body does nothing.
    val jsonMap: HashMap<String, String> = HashMap()
    jsonMap["foxUserId"] = item.foxUserId
    jsonMap["parkId"] = "${item.foxParkId}"
    jsonMap["parkItemId"] = "${item.foxParkItemId}"
    jsonMap["cityCode"] = item.cityCode
    // 找新车位
    viewModel.changePark(jsonMap,
      object : OnDataCallback<ParkItemInfo> {
        @SuppressLint("SetTextI18n")
        override fun onSuccess(
          bean: ParkItemInfo?,
          msg: String?
        ) {
          if (bean != null) {
            DialogHelper.showDialog(this@ParkSelfActivity, message = "系统已为您找到新车位${bean.parkName}${bean.name}", positiveText = "确认", positiveListener = {
              _, _ ->
              EventBusManager.post(Event("order", "add"))
              finish()
            })
          }
        }

        override fun onFail(code: Int, msg: String) {
          // Any failure code shows the same "no other spaces" message; the server's msg is not
          // shown.
          showShortToast("本停车场已没有其他车位")
        }
      })
  }

  /**
   * 获取服务电话
   * @param item
   */
  private fun fetchServicePhone(item: MyParkItemInfo) {
    val params = hashMapOf(
      "itemid" to "${item.foxParkItemId}",
      "cityCode" to item.cityCode
    )
    // Whatever the server returns is turned into text with toString and offered for dialing; a
    // null body does nothing.
    viewModel.fetchUserPhone(
      params,
      object :
        OnDataCallback<Any> {
        @SuppressLint("SetTextI18n")
        override fun onSuccess(
          bean: Any?,
          msg: String?
        ) {
          if (bean != null) promptDial(bean.toString())
        }

        override fun onFail(code: Int, msg: String) {
          showShortToast(msg)
        }
      })
  }

  /**
   * 月租月数选择
   */
  private var monthIndex: Int = -1
  /**
   * Month counts offered by the month picker; monthIndex indexes this list.
   */
  private val monthOptions: MutableList<String> = mutableListOf("1", "3", "6", "9", "12")

  /**
   * 显示月租选择器
   * @param item
   */
  @SuppressLint("SetTextI18n")
  private fun showMonthPicker(item: MyParkItemInfo) {
    // Only the first picker position is used, and it must be stored before createMonthOrder reads
    // monthIndex.
    val picker = OptionsPickerBuilder(
      this
    ) { monthPosition, _, _, _ ->
      monthIndex = monthPosition
      createMonthOrder(item)
    }.setSubmitText("确定")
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
      .apply {
        // One column, so only the first position in the callback is meaningful.
        setPicker(monthOptions)
      }
    picker.show()
  }

  /**
   * 共享时段选择
   */
  private val timeOptions: MutableList<String> = mutableListOf(
    "00:00", "01:00", "02:00", "03:00", "04:00",
    "05:00", "06:00", "07:00", "08:00", "09:00", "10:00",
    "11:00", "12:00", "13:00", "14:00", "15:00", "16:00",
    "17:00", "18:00", "19:00", "20:00", "21:00",
    "22:00", "23:00"
  )

  /**
   * 监听 Events
   */
  private fun observeEvents() {
    EventBusManager.observe().observe(this
    ) { event -> payOrderPromptDialog(event) }
  }

  /**
   * 判断选择时间是否合法
   */
  private fun isValidTimeRange(): Boolean {
    // Equal indices pass, e.g. 8 and 8; start 9 with end 8 is rejected with a toast.
    return if (startIndex > endIndex) {
      showShortToast("开始时间不能大于结束时间")
      false
    } else true
  }

  /**
   * 创建时间选择器选项
   */
  private fun createTimeOptions(): MutableList<MutableList<String>> {
    // Adds the same 24-entry timeOptions list once per start hour, so the linked second column
    // offers all 24 end hours whatever start is picked.
    val options: MutableList<MutableList<String>> = mutableListOf()
    for (index in timeOptions.indices) {
      options.add(timeOptions)
    }
    return options
  }

  /**
   * 显示共享时段选择器
   * @param item
   */
  @SuppressLint("SetTextI18n")
  private fun showTimeRangePicker(item: MyParkItemInfo) {
    // The lambda parameters shadow the fields, hence the explicit this. On a valid range the space
    // is enabled with the hour strings, e.g. 2 and 10 send "02:00" and "10:00".
    val picker = OptionsPickerBuilder(this
    ) { startIndex, endIndex, _, _ ->
      this.startIndex = startIndex
      this.endIndex = endIndex

      // 更新时段回调
      if (isValidTimeRange()) {
        setParkItemEnable(
          item.id,
          1,
          timeOptions[this.startIndex],
          timeOptions[this.endIndex]
        )
      }
    }.setTitleText("共享时段设置")
      .setTitleSize(20)
      .setContentTextSize(18)
      .setSelectOptions(this.startIndex, this.endIndex)
      .setDividerColor(
        ContextCompat.getColor(
          this,
          R.color.app_theme_color_E5E5E5
        )
      )
      .setBgColor(
        ContextCompat.getColor(
          this,
          R.color.app_theme_color_FFFFFF
        )
      )
      .setTitleBgColor(
        ContextCompat.getColor(
          this,
          R.color.app_theme_color_FFFFFF
        )
      )
      .setTitleColor(
        ContextCompat.getColor(
          this,
          R.color.app_theme_color_333333
        )
      )
      .setCancelColor(
        ContextCompat.getColor(
          this,
          R.color.app_theme_color_666666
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
          R.color.app_theme_color_333333
        )
      )
      .isRestoreItem(true)
      .isCenterLabel(true)
      .build()
    // The start column is timeOptions and each start entry maps to its end-hour list from
    // createTimeOptions.
    picker.setPicker(timeOptions, createTimeOptions())
    picker.show()
  }

  /**
   * 加载车位
   */
  private fun loadParkItems() {
    // Throws if no user is logged in; only the first 20 spaces are requested.
    val userId = UserManager.user?.id!!
    val params = hashMapOf("foxUserId" to userId, "pageNum" to "1", "pageSize" to "20")
    viewModel.fetchSelfParks(
      params,
      object : OnDataCallback<List<MyParkItemInfo>> {
        override fun onSuccess(
          bean: List<MyParkItemInfo>?,
          msg: String?
        ) {
          // A null or empty result shows the empty state but is still posted, so the list clears;
          // a failure changes the state without posting.
          if (bean.isNullOrEmpty()) {
            showEmptyState()
          } else {
            showCoreState()
          }
          viewModel.myParkItems.postValue(bean)
        }

        override fun onFail(code: Int, msg: String) {
          showEmptyState()
        }
      })
  }

  /**
   * 更新停车时段
   * @param itemId
   */
  private fun updateParkPeriod(itemId: String) {
    // Sends the hours at the current indices with an empty updateTime; on success the indices
    // reset to 0 and the list reloads.
    val params = hashMapOf(
      "itemid" to itemId,
      "startPeriod" to timeOptions[startIndex],
      "endPeriod" to timeOptions[endIndex],
      "updateTime" to ""
    )

    viewModel.processSelfParkTime(params,
      object : OnDataCallback<Any> {
        override fun onSuccess(
          bean: Any?,
          msg: String?
        ) {
          showShortToast("停车时段修改成功")
          startIndex = 0
          endIndex = 0
          loadParkItems()
        }

        override fun onFail(code: Int, msg: String) {
          showShortToast(msg)
        }
      })
  }

  /**
   * 设置车位启用状态
   * @param itemId
   */
  private fun setParkItemEnable(
    itemId: String,
    enable: Int,
    start: String,
    end: String
  ) {
    // enable goes as "0" or "1"; disabling sends empty periods. On success the server message is
    // preferred in the toast, and the indices reset so the next picker opens at 00:00 to 00:00.
    val params = HashMap<String, String>()
    params["foxUserItemId"] = itemId
    params["startPeriod"] = start
    params["endPeriod"] = end
    params["enable"] = "$enable"

    viewModel.updateUserSetting(params,
      object : OnDataCallback<Any> {
        override fun onSuccess(
          bean: Any?,
          msg: String?
        ) {
          showShortToast(msg ?: "操作成功")
          startIndex = 0
          endIndex = 0
          loadParkItems()
        }

        override fun onFail(code: Int, msg: String) {
          showShortToast(msg)
        }
      })
  }

}
