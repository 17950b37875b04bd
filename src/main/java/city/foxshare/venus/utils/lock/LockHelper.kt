/*
 * Runs the flow that unlocks a parking-spot ground lock, in one of two modes held in the from
 * field: "Park" for on-the-spot parking and "Order" for an existing appointment order. An open
 * overload fetches the spot, then checkPayOrder, a one-shot location fix and checkDis, whose
 * dialogs lead to orderCreate, carNumList or straight to startOpen. startOpen sends the unlock
 * command and starts a countdown that polls status near its end. Controller responses reach
 * handleResult, which reports success to Callback, while onFinish reports failure and may end the
 * order and report a repair. The lateinit parkItemInfo and dialog must be set before the steps
 * that read them.
 */
package city.foxshare.venus.utils.lock

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.CountDownTimer
import android.text.Html
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import city.foxshare.venus.http.OnDataCallback
import city.foxshare.venus.model.entity.CarNumInfo
import city.foxshare.venus.model.entity.Event
import city.foxshare.venus.model.entity.OrderInfo
import city.foxshare.venus.model.entity.ParkItemInfo
import city.foxshare.venus.model.logic.AmapManager
import city.foxshare.venus.model.logic.EventBusManager
import city.foxshare.venus.model.logic.UserManager
import city.foxshare.venus.model.repository.DataRepository
import city.foxshare.venus.ui.page.mine.activity.CarActivity
import city.foxshare.venus.ui.page.nav.NavDetailActivity
import city.foxshare.venus.utils.lock.data.DeviceProtocol
import city.foxshare.venus.utils.lock.data.DeviceResponse
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.maps.model.LatLng
import java.text.SimpleDateFormat
import java.util.Date
import unnamed.DialogHelper
import unnamed.TipLoadingDialog as TipPopup
import unnamed.TipLoadingDialog

/**
 * Context must be an Activity, and an AppCompatActivity for startOpen and bleOpenPush, because
 * several steps cast it.
 */
class LockHelper(private val context: Context, private val callback: Callback) {
    private val dataRepository: DataRepository = DataRepository()
    /**
     * Read once at construction, in seconds; it sets both the countdown length and the loading
     * dialog's tip time.
     */
    private val orderStartTime: Int = UserManager.config.checkStartOrderTime.toInt()

    /**
     * Set only by the parking overload of open; the Order overload keeps whatever value was there
     * before.
     */
    private var isNeedCarNum = false
    private var successDeviceNo: ArrayList<String> = ArrayList()

    /**************************将获取到的参数缓存 方便调用 *******************************/
    private lateinit var parkItemInfo: ParkItemInfo
    private lateinit var startName: String
    private lateinit var endName: String
    private lateinit var start: LatLng
    private lateinit var end: LatLng
    private lateinit var cityCode: String
    private lateinit var cityName: String
    /**
     * Appointment order passed to open(item), used for the feedback push after an Order-mode
     * unlock.
     */
    private var info: OrderInfo? = null
    /**
     * Order returned by orderCreate in Park mode; orderEnd does nothing while this is null.
     */
    private var orderInfo: OrderInfo? = null
    private lateinit var dialog: TipPopup
    /**
     * Time of the last orderCreate or bleOpenPush request; both compare against it, so a call to
     * either within timems of the other is skipped.
     */
    private var lastTime: Long = 0
    /**
     * Minutes from now until the appointment start, from getTime; above 15 the user is asked
     * whether to use the appointment.
     */
    private var timeDiff: Long = 0
    /**
     * Either "Park" or "Order"; checkDis switches it to "Park" when the user picks temporary
     * parking instead of the appointment.
     */
    private var from = "Park"
    /**
     * True from open until close; onFinish shows the unlock-failure dialog only while it is still
     * true.
     */
    private var isOpen = false
    private var timems: Long = 1000 //重复调用的最小间隔(毫秒)
    private val controller: LockController = LockController(context,
        object : LockController.OnLockStatusListener {
            // Only non-null responses are forwarded, so an error that arrives with no response is
            // dropped here.
            override fun onChange(response: DeviceResponse?, e: Throwable?) {
                if (response != null) {
                    handleResult(response)
                }
            }

            override fun onOriginalData(data: String?) {
                super.onOriginalData(data)
            }
        })
    /**
     * Lasts orderStartTime seconds with one tick per second; started by control and cancelled by
     * handleResult or onDestroy.
     */
    private var countDownTimer: CountDownTimer =
        object : CountDownTimer((orderStartTime * 1000).toLong(), 1000) {
            override fun onTick(l: Long) {
                val second: Int = (l / 1000).toInt()
                // Polls lock status at 10 and 5 seconds left, for example on a 30 second
                // countdown, as a fallback in case no pushed status has arrived.
                if (second <= 10 && second % 5 == 0) status()
                (context as Activity).runOnUiThread { dialog.setRemainingTime(second) }
            }

            // Runs only if no "下位" status cancelled the timer first, so it stands for an unlock
            // that timed out.
            override fun onFinish() {
                controller.mqttUnsubscribe()
                (context as Activity).runOnUiThread { if (dialog.isShowing) dialog.g() }
                if (isOpen) {
                    DialogHelper.showDialog(context,
                        message = "开锁出现异常，请您换一个停车位试试？",
                        positiveText = "知道了",
                        positiveListener = { _: DialogInterface, _: Int ->
                            if (from == "Park") {
                                // Only a Park-mode order was created by this helper, so only that
                                // one is ended here before the repair report.
                                orderEnd()
                            }
                            deviceRepair()
                        },
                        cancelable = false)
                }
                // Called with an empty message whether or not the failure dialog was shown.
                callback.onFailure("")
            }
        }


    /**
     * Start of the shared flow for both open overloads: stores cityCode, loads the spot and passes
     * on to checkPayOrder on success.
     */
    private fun parkItemInfo(foxParkItemId: String, cityCode: String) {
        successDeviceNo.clear() //清空缓存
        this.cityCode = cityCode
        val map = mapOf(
            ("cityCode" to cityCode),
            ("foxParkItemId" to foxParkItemId)
        )
        dataRepository.parkItemInfo(map, object : OnDataCallback<ParkItemInfo> {
            override fun onFail(code: Int, msg: String) {
                callback.onFailure(msg)
            }

            override fun onSuccess(info: ParkItemInfo?, status: String?) {
                if (info != null) {
                    // Every later step reads the spot's deviceNo and location from this field.
                    parkItemInfo = info
                    checkPayOrder()
                } else {
                    callback.onFailure("获取停车位数据出错了")
                }
            }
        })
    }

    @SuppressLint("SimpleDateFormat")
    fun getTime(startTime: String): Long {
        var date1 = SimpleDateFormat("MM-dd HH:mm")
            .parse(startTime)
        if (date1 == null) {
            date1 = Date()
        }
        val date2 = SimpleDateFormat("MM-dd HH:mm")
            .parse(SimpleDateFormat("MM-dd HH:mm").format(Date()))
                ?: Date()
        return (date1.time - date2.time) / (1000 * 60)
    }

    /**
     * Asks the server to unlock for an appointment. Status "used" means the spot is taken and lets
     * the user accept or refuse a reassigned spot through orderUpdate; any other status is shown
     * as the new spot found for the user.
     */
    fun deviceUnlockAppointment() {
        val map = HashMap<String, String>()
        val foxUserId = UserManager.user?.id!!
        map["foxUserId"] = foxUserId
        map["deviceNo"] = parkItemInfo.deviceNo

        /**
         * 预约开锁
         */
        dataRepository.deviceUnlockAppointment(map, object : OnDataCallback<Any> {
            override fun onFail(code: Int, msg: String) {
                callback.onFailure(msg)
            }

            override fun onSuccess(result: Any?, status: String?) {
                if (status == "used") {
                    DialogHelper.showDialog(
                        context,
                        message = "车位已经被占用，是否接受系统为您协调的另外车位？",
                        positiveText = "接受",
                        positiveListener = { _: DialogInterface, _: Int ->
                            val userId = UserManager.user?.id!!
                            orderUpdate(userId, parkItemInfo.deviceNo, "accept")
                        },
                        negativeText = "不接受",
                        negativeListener = { _: DialogInterface, _: Int ->
                            val userId = UserManager.user?.id!!
                            orderUpdate(userId, parkItemInfo.deviceNo, "refuse")
                        }
                    )
                } else {
                    DialogHelper.showDialog(context,
                        message = "系统已为您找到新车位${status}",
                        positiveText = "确认",
                        positiveListener = { _: DialogInterface, _: Int ->
                            EventBusManager.post(Event("order", "add"))
                            if (from == "Park") (context as Activity).finish()
                        })
                }
            }
        })
    }

    /**
     * 检查是否有待支付订单
     * */
    private fun checkPayOrder() {
        // Gate before any unlock: only status "ok" goes on to locate the user.
        val map = HashMap<String, String>()
        val foxUserId = UserManager.user?.id!!
        map["foxUserId"] = foxUserId
        map["deviceNo"] = parkItemInfo.deviceNo
        dataRepository.parkCheckPayOrder(map, object : OnDataCallback<String> {
            override fun onFail(code: Int, msg: String) {
                callback.onFailure(msg)
            }

            override fun onSuccess(t: String?, status: String?) {
                // A null status runs no branch, so the caller gets no callback at all.
                if (status != null) {
                    var value = status
                    var tip = ""
                    // Status may carry a message after a bar: "appoint|text" gives value "appoint"
                    // and tip "text"; without a bar the tip stays empty.
                    if (status.contains("|")) {
                        val split = status.split("|")
                        value = split[0]
                        tip = split[1]
                    }
                    if (value == "ok") {
                        startLocation()
                    } else if (value == "appoint") {
                        DialogHelper.showDialog(context, message = tip, positiveText = "知道了", positiveListener = { _: DialogInterface, _: Int ->
                            if (from != "Park") deviceUnlockAppointment()
                        })
                    } else {
                        DialogHelper.showDialog(context,
                            message = "您还有待支付订单，请前往[订单]进行支付！",
                            positiveText = "去支付",
                            positiveListener = { _: DialogInterface, _: Int ->
                                EventBusManager.post(Event("toPay", ""))
                                if (from == "Park")
                                    (context as Activity).finish()
                            })
                    }
                }
            }
        })
    }

    /**
     * Builds a write command for the ORDER_COMPLY business with type as its data, TYPE_UNLOCK or
     * TYPE_LOCK; a null mac becomes an empty string.
     */
    private fun createLockParams(type: Int): LockParams {
        return LockParams.Builder()
            .setDeviceNo(parkItemInfo.deviceNo)
            .setDeviceMac(parkItemInfo.mac ?: "")
            .setOType(DeviceProtocol.Type.WRITE.identity)
            .setMIdentity(DeviceProtocol.Business.ORDER_COMPLY.mIdentity)
            .setSIdentity(DeviceProtocol.Business.ORDER_COMPLY.sIdentity)
            .setPwd(DeviceProtocol.CONTROL_PWD)
            .setData(type)
            .build()
    }

    /**
     * Decides which confirmation comes before unlocking. If AmapManager.isFar reports the user far
     * from the spot, a first dialog offers to unlock anyway or to navigate there; after that the
     * checks are the same as in the near case: an Order more than 15 minutes early, then the plate
     * choice when isNeedCarNum, then a plain confirmation.
     */
    private fun checkDis() {
        if (AmapManager.isFar(start, end)) {
            val showText = "您与选定车位的距离大于500米，是否确认执行开锁！"
            DialogHelper.showDialog(context, message = showText, positiveText = "确认开锁", positiveListener = { _: DialogInterface, _: Int ->
                if (from == "Order" && timeDiff > 15) {
                    DialogHelper.showDialog(context,
                        message = "比预约开始时间提前超过15分钟了，是否要使用预约订单！" + "",
                        positiveText = "确认使用",
                        positiveListener = { _: DialogInterface, _: Int -> startOpen() },
                        negativeText = "临时停车",
                        negativeListener = { _: DialogInterface, _: Int ->
                            from = "Park"
                            orderCreate(parkItemInfo, null)
                        },
                        cancelable = true)
                } else if (isNeedCarNum) {
                    // Plate choice goes through carNumList, which leads to orderCreate with the
                    // chosen plate.
                    carNumList()
                } else {
                    DialogHelper.showDialog(context,
                        message = "确认使用后，地锁将为你打开！",
                        positiveText = "确认使用",
                        positiveListener = { _: DialogInterface, _: Int ->
                            if (from == "Park") {
                                // Park mode must create an order before the lock opens; Order mode
                                // already has one and unlocks directly.
                                orderCreate(parkItemInfo, null)
                            } else {
                                startOpen()
                            }
                        }, negativeText = "取消")
                }
            }, negativeText = "导航过去", negativeListener = { _: DialogInterface, _: Int ->
                val intent = Intent(context, NavDetailActivity::class.java)
                intent.putExtra("cityCode", cityCode)
                intent.putExtra("parkId", parkItemInfo.parkId.toString())
                intent.putExtra("parkItemId", parkItemInfo.id.toString())
                intent.putExtra("from", from)
                context.startActivity(intent)
            })
        } else if (from == "Order" && timeDiff > 15) {
            DialogHelper.showDialog(context,
                message = "比预约开始时间提前超过15分钟了，是否要使用预约订单！",
                positiveText = "确认使用",
                positiveListener = { _: DialogInterface, _: Int -> startOpen() },
                negativeText = "临时停车",
                negativeListener = { _: DialogInterface, _: Int ->
                    from = "Park"
                    orderCreate(parkItemInfo, null)
                },
                cancelable = true)
        } else if (isNeedCarNum) {
            carNumList()
        } else {
            DialogHelper.showDialog(context,
                message = "确认使用后，地锁将为你打开！",
                positiveText = "确认使用",
                positiveListener = { _: DialogInterface, _: Int ->
                    if (from == "Park") {
                        orderCreate(parkItemInfo, null)
                    } else {
                        startOpen()
                    }
                }, negativeText = "取消")
        }
    }

    /**
     * 查询车牌号列表
     * */
    private fun carNumList() {
        // Loads the user's plates; an empty or null list sends the user to add one, and a request
        // failure is only shown as a toast.
        val foxUserId = UserManager.user?.id!!
        val map = mapOf("foxUserId" to foxUserId)
        dataRepository.carNumList(map, object : OnDataCallback<List<CarNumInfo>> {
            override fun onSuccess(list: List<CarNumInfo>?, status: String?) {
                if (list != null && list.isNotEmpty()) {
                    showCarNumList(list)
                } else {
                    DialogHelper.showDialog(context,
                        message = "未查询到可用车牌号，请先前往[我的车辆]添加车牌号",
                        positiveText = "前往添加",
                        positiveListener = { _: DialogInterface, _: Int ->
                            context.startActivity(Intent(context, CarActivity::class.java))
                        }, negativeText = "取消")
                }
            }

            override fun onFail(code: Int, msg: String) {
                showMessage(msg)
            }
        })
    }

    /**
     * Tells the server an Order-mode unlock succeeded, with the device number as topic; on success
     * it unsubscribes from the device and shows a one-second success tip that refreshes orders
     * when dismissed.
     */
    private fun bleOpenPush(info: OrderInfo, topic: String) {
        if ((System.currentTimeMillis() - lastTime) < timems) {
            return
        }
        lastTime = System.currentTimeMillis()
        val map = HashMap<String, String>()
        map["foxUserId"] = info.foxUserId!!
        map["topic"] = topic
        map["orderType"] = "0"
        map["data"] = ""
        dataRepository.orderBleFeedback(map, object : OnDataCallback<Any> {
            override fun onFail(code: Int, msg: String) {
                DialogHelper.showDialog(context, message = msg, positiveText = "知道了", positiveListener = { _: DialogInterface, _: Int -> }, cancelable = false)
            }

            override fun onSuccess(result: Any?, status: String?) {
                controller.mqttUnsubscribe()
                (context as AppCompatActivity).run {
                    TipLoadingDialog.showTip(this, "开锁成功", TipLoadingDialog.TipType.SUCCESS)
                        .setTipTime(1000).setOnDismissListener { EventBusManager.post(Event("order", "add")) }
                }
            }
        })
    }

    /**
     * 创建订单
     * */
    private fun orderCreate(info: ParkItemInfo, carLicense: String?) {
        // Requests within timems of the last orderCreate or bleOpenPush are ignored, which blocks
        // double taps.
        if (System.currentTimeMillis() - lastTime < timems) {
            return
        }
        val user = UserManager.user!!
        val map = HashMap<String, String>()
        map["foxUserId"] = user.id
        // When there is no user name, the phone value is sent as foxUserName instead.
        if (user.userName.isNullOrEmpty()) {
            user.phone?.let { map["foxUserName"] = it }
        } else {
            user.userName?.let { map["foxUserName"] = it }
        }
        map["foxParkId"] = info.parkId.toString()
        // The parking name comes from the spot loaded earlier and cityName from whichever open
        // overload ran.
        map["foxParkName"] = info.parkName
        map["foxParkItemId"] = info.id.toString()
        map["foxParkItemName"] = info.name
        map["cityName"] = cityName
        carLicense?.let {
            map["carLicense"] = it
        }
        map["orderType"] = "0"
        // Set just before sending so the throttle above covers the request while it is in flight.
        lastTime = System.currentTimeMillis()
        dataRepository.orderCreate(map, object : OnDataCallback<OrderInfo> {
            override fun onFail(code: Int, msg: String) {
                DialogHelper.showDialog(context, message = msg, positiveText = "知道了", positiveListener = { _: DialogInterface, _: Int -> })
            }

            override fun onSuccess(info: OrderInfo?, status: String?) {
                // Unlock proceeds even if the order comes back null; orderEnd then has nothing to
                // end.
                orderInfo = info //缓存订单数据 结束时候要使用
                startOpen()
            }
        })
    }

    /**
     * Each plate's toString is both the label shown and the carLicense value sent to orderCreate.
     * Picking any item closes the list and opens a confirmation that names the plate.
     */
    private fun showCarNumList(list: List<CarNumInfo>) {
        val lists = list.map {
            it.toString()
        }.toTypedArray()
        val builder = AlertDialog.Builder(context)
        builder.setTitle("选择停车车牌号")
        /**
         *				参数1：列表展示的内容
         *				参数2：默认选择的item
         *				参数3：item监听
         */
        builder.setSingleChoiceItems(lists, 0) { dialog: DialogInterface, which: Int ->
            dialog.dismiss()
            val title = Html.fromHtml("<font color= '#333333'> <b>${lists[which]}</b></font>，确认使用后，地锁将为你打开！")
            DialogHelper.showDialog(context,
                message = title, positiveText = "确认使用",
                positiveListener = { dialog1: DialogInterface, _: Int ->
                    dialog1.dismiss()
                    if (from == "Park") {
                        orderCreate(parkItemInfo, lists[which])
                    } else {
                        startOpen()
                    }
                }, negativeText = "取消")
        }

        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Sends a read-status command; the answer comes back through the controller listener to
     * handleResult like any other response.
     */
    fun status() {
        val params = LockParams.Builder()
            .setDeviceNo(parkItemInfo.deviceNo)
            .setOType(DeviceProtocol.Type.READ.identity)
            .setMIdentity(DeviceProtocol.Control.STATUS.mIdentity)
            .setSIdentity(DeviceProtocol.Control.STATUS.sIdentity)
            .setPwd(DeviceProtocol.CONTROL_PWD)
            .setData("")
            .build()
        // Clearing the mac leaves only the MQTT path for this command.
        if (UserManager.config.useBluetooth == 0) { //不使用蓝牙，则只用mqtt，不进行蓝牙连接
            params.setDeviceMac("")
        }
        controller.control(params, true)
    }


    /**
     * Takes one high-accuracy fix, stores the user position and the spot position, then runs
     * checkDis.
     */
    private fun startLocation() {
        val mLocationClient = AMapLocationClient(context)
        val option = AMapLocationClientOption()
        mLocationClient.setLocationListener { location: AMapLocation? ->
            if (null != location) {
                if (location.errorCode == AMapLocation.LOCATION_SUCCESS) {
                    mLocationClient.stopLocation()
                    start = LatLng(location.latitude, location.longitude)
                    startName = location.poiName
                    end = LatLng(parkItemInfo.latitude, parkItemInfo.longitude)
                    endName = parkItemInfo.name
                    checkDis()
                }
            }
            // The client is destroyed after the first callback, success or not, so a failed fix
            // ends the flow with no dialog or callback.
            mLocationClient.onDestroy()
        }
        option.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        option.isOnceLocation = true
        mLocationClient.setLocationOption(option)
        mLocationClient.startLocation()
    }

    /**
     * Same server call pattern and status handling as deviceUnlockAppointment, through the plain
     * unlock endpoint.
     */
    fun deviceUnlock() {
        val map = HashMap<String, String>()
        val foxUserId = UserManager.user?.id!!
        map["foxUserId"] = foxUserId
        map["deviceNo"] = parkItemInfo.deviceNo

        dataRepository.deviceUnlock(map, object : OnDataCallback<Any> {
            override fun onFail(code: Int, msg: String) {
                callback.onFailure(msg)
            }

            override fun onSuccess(result: Any?, status: String?) {
                if (status == "used") {
                    DialogHelper.showDialog(context,
                        message = "车位已经被占用，是否接受系统为您协调的另外车位？",
                        positiveText = "接受",
                        positiveListener = { _: DialogInterface, _: Int ->
                            val userId = UserManager.user?.id!!
                            orderUpdate(userId, parkItemInfo.deviceNo, "accept")
                        },
                        negativeText = "不接受",
                        negativeListener = { _: DialogInterface, _: Int ->
                            val userId = UserManager.user?.id!!
                            orderUpdate(userId, parkItemInfo.deviceNo, "refuse")
                        })
                } else {
                    DialogHelper.showDialog(context,
                        message = "系统已为您找到新车位${status}",
                        positiveText = "确认",
                        positiveListener = { _: DialogInterface, _: Int ->
                            EventBusManager.post(Event("order", "add"))
                            if (from == "Park") (context as Activity).finish()
                        })
                }
            }
        })
    }

    /**
     * Sends the user's accept or refuse for a reassigned spot; success refreshes orders and, in
     * Park mode, closes the screen.
     */
    private fun orderUpdate(userId: String, deviceNo: String, updateStatus: String) {
        val map = HashMap<String, String>()
        map["foxUserId"] = userId
        map["deviceNo"] = deviceNo
        map["updateStatus"] = updateStatus

        dataRepository.orderUpdate(map, object : OnDataCallback<Any> {
            override fun onFail(code: Int, msg: String) {
                // On failure, pressing the button resends the same update. If that also
                // fails, the dialog appears again.
                DialogHelper.showDialog(context, message = msg,
                    positiveText = "确定", positiveListener = { _: DialogInterface, _: Int -> orderUpdate(userId, deviceNo, updateStatus) })
            }

            override fun onSuccess(result: Any?, status: String?) {
                EventBusManager.post(Event("order", "add"))
                if (from == "Park")
                    (context as Activity).finish()
            }
        })

    }

    /**
     * 结束订单
     * */
    private fun orderEnd() {
        // Only an order created by orderCreate is ended; an Order-mode unlock leaves orderInfo
        // null.
        if (orderInfo == null) return
        val map = HashMap<String, String>()
        map["foxUserId"] = orderInfo?.foxUserId!!
        map["orderId"] = orderInfo!!.id.toString()
        map["cityCode"] = cityCode
        map["foxParkItemId"] = orderInfo!!.foxParkItemId.toString()
        dataRepository.orderEnd(map, object : OnDataCallback<Any> {
            override fun onFail(code: Int, msg: String) {
                callback.onFailure(msg)
            }

            // Nothing follows a successful end; the caller already got onFailure from the timer.
            override fun onSuccess(result: Any?, status: String?) {
            }
        })
    }

    /**
     * 上报设备故障
     * */
    private fun deviceRepair() {
        // Sends the lock command first, which also clears isOpen.
        close()
        val map = HashMap<String, String>()
        map["deviceNo"] = parkItemInfo.deviceNo
        dataRepository.deviceRepair(map, object : OnDataCallback<Any> {

            override fun onFail(code: Int, msg: String) {
                callback.onFailure(msg)
            }

            override fun onSuccess(result: Any?, status: String?) {
                // After reporting the broken lock, Order mode asks the server for a replacement
                // spot through the appointment unlock.
                if (from == "Order") deviceUnlockAppointment()
            }
        })
    }

    private fun startOpen() {
        // Must run before control, since the timer's ticks and handleResult both use dialog.
        dialog = TipLoadingDialog.show(context as AppCompatActivity, "开锁中")
            .setTipTime(orderStartTime * 1000)
            .setTipTextTimeVisible(true)
        dialog.refreshView()
        control(createLockParams(TYPE_UNLOCK))
    }

    /**
     * Call from the host's teardown so the timer and controller stop; otherwise onFinish can still
     * fire later.
     */
    fun onDestroy() {
        countDownTimer.cancel()
        controller.onDestroy()
    }

    /**
     * Appointment entry point: cityCode and cityName are taken from the order and must be
     * non-null, and timeDiff is 0 when the order has no startPeriod.
     */
    fun open(item: OrderInfo) {
        this.info = item
        isOpen = true
        cityCode = item.cityCode!!
        cityName = item.cityName!!
        from = "Order"
        timeDiff = if (item.startPeriod == null) {
            0
        } else {
            getTime(item.startPeriod!!)
        }
        parkItemInfo(item.foxParkItemId.toString(), cityCode)
    }

    /**
     * 用于停车的时候
     * */
    fun open(
        foxParkItemId: String,
        cityCode: String,
        cityName: String,
        isNeedCarNum: Boolean,
    ) {
        // Parking entry point; cityCode is stored later by parkItemInfo.
        from = "Park"
        isOpen = true
        this.isNeedCarNum = isNeedCarNum
        this.cityName = cityName
        parkItemInfo(foxParkItemId, cityCode) //根据条目id获取车位实体类
    }

    //关锁
    fun close() {
        // Clearing isOpen keeps a later onFinish from showing the unlock-failure dialog; the timer
        // itself keeps running.
        isOpen = false
        val params = createLockParams(TYPE_LOCK)
        if (UserManager.config.useBluetooth == 0) { //不使用蓝牙，则只用mqtt，不进行蓝牙连接
            params.setDeviceMac("")
        }
        controller.control(params, true)
    }

    private fun control(params: LockParams) {
        if (UserManager.config.useBluetooth == 0) {
            //不使用蓝牙，则只用mqtt，不进行蓝牙连接
            params.setDeviceMac("")
        }
        // The countdown starts before the command is sent, so a slow reply still counts against
        // orderStartTime.
        countDownTimer.start()
        controller.control(params)
    }

    fun showMessage(msg: String) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * Only the status "下位" counts as success: it stops the timer and the device subscription,
     * sends the feedback push in Order mode, then reports the device number. Any other status
     * leaves the countdown running.
     */
    fun handleResult(response: DeviceResponse) {
        response.deviceStatus?.deviceStatus?.let {
            if (it == "下位") {
                dialog.g()
                countDownTimer.cancel()
                controller.mqttUnsubscribe()
                if (from != "Park") {
                    info?.let { bleOpenPush(it, parkItemInfo.deviceNo) }
                }
                callback.onSuccess(parkItemInfo.deviceNo)
            }
        }
    }

    /**
     * onSuccess gets the unlocked device number; onFailure gets a server message, a fixed text or
     * an empty string after a timeout.
     */
    interface Callback {
        fun onSuccess(deviceNo: String)
        fun onFailure(message: String)
    }

    companion object {
        /**
         * Data value of the command built by createLockParams: close sends TYPE_LOCK and startOpen
         * sends TYPE_UNLOCK.
         */
        const val TYPE_LOCK = 0
        const val TYPE_UNLOCK = 1
    }
}
