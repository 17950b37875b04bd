/*
 * Collects, in one Kotlin object, the server root URLs and the relative endpoint paths that
 * requests for the parking app are built from. The three roots are mutable fields exposed to Java
 * as statics, so they can be replaced at runtime. Every endpoint path is a compile-time constant.
 * Nothing here sends a request or pairs a path with a root; whatever code reads these values makes
 * that choice. No path begins with a slash and every root ends with one, so resolving a path as a
 * relative reference against a root appends it after the root's final segment.
 */
package city.foxshare.venus.model.api

import unnamed.DefaultUrl
import unnamed.NamedUrl

object APIs {
    /**
     * Only this root carries DefaultUrl; the other two carry NamedUrl with a key string that
     * repeats their property name, so renaming a property leaves its key unchanged unless the
     * annotation is edited as well. As a worked case, USER_INFO resolved against this root gives
     * the root followed by app/refresh, kept under the app-api segment. If the trailing slash were
     * dropped, standard relative resolution would replace app-api with app instead of appending
     * after it.
     */
    @DefaultUrl
    @JvmField
    var baseUrl = "https://parking.example/app-api/"

    /**
     * Reassigning this var is seen by every later read of APIs.sideUrl. Strings that callers read
     * and stored earlier keep the old value, because a Kotlin String is immutable and the field
     * holds only a reference.
     */
    @NamedUrl("sideUrl")
    @JvmField
    var sideUrl = "https://parking.example/side-api/"

    /**
     * Unlike the other two roots, this one has no path segment after the host and port. A path
     * resolved against it, such as ADMIN_LOG, therefore lands directly under the root path of that
     * host.
     */
    @NamedUrl("adminUrl")
    @JvmField
    var adminUrl = "http://192.168.2.82:8170/"

    /**
     * Every const val here is inlined into the calling code at compile time. Changing a value
     * therefore reaches only callers that are recompiled along with this object. Reading a const
     * does not initialize the object, whereas reading one of the var roots does.
     */
    const val ADMIN_LOG = "log/logIt"

    /**
     * 用户信息
     */
    const val USER_INFO = "app/refresh"

    /**
     * 写/更新用户信息
     */
    const val USERINFO_UPDATE = "app/bindPhone"

    /**
     * 阿里云登录
     */
    const val ALI_LOGIN = "app/loginForApp"

    /**
     * 微信登录
     */
    const val WECHAT_LOGIN = "app/loginForApp"

    /**
     * 手机号Code登录
     */
    const val CODE_LOGIN = "app/loginByPhoneAndCode"

    /**
     * 注销
     */
    const val LOGOFF = "app/logoff"

    /**
     * 获取验证码
     */
    const val VERIFY_CODE = "app/getPhoneCode"

    /**
     * 检查订单状态
     */
    const val CHECK_ORDER = "checkOrderStatus"

    /**
     * B 运营商所有开启的业务
     */
    const val BUSINESS_ALL = "AllstartBusiness"

    /**
     * 修改车桩
     */
    const val CHANGING = "item/rebind"

    /**
     * D 开新订单
     */
    const val OPEN_NEW_ORDER = "item/startSideOrder"

    /**
     *  S 绑定设备
     */
    const val BINDING = "ScanCode"

    /**
     *  S 通道机下所有状态
     */
    const val DC_STATUS = "getDiciStatus"

    /**
     *  S 绑定磁格
     */
    const val BIND_DC = "bindDici"

    /**
     *  S 锁定
     */
    const val UPDATE_ENABLE = "updateEnable"

    /**
     *  S 绑定状态
     */
    const val UPDATE_STATUS = "updateStatus"

    /**
     *  S 停车位失效状态标记
     */
    const val PARK_STATUS = "updateParkDelStatus"

    /**
     *  S 解绑
     */
    const val UNBIND_DC = "unBind"

    /**
     *  S Map 清除
     */
    const val MAP_CLEAR = "clearMap"

    /**
     *  S 上传定位信息
     */
    const val MAP_ADDS = "mapAdd"

    /**
     *  S Geo信息
     */
    const val GEO_LOGS = "item/getDetectorStatusLogs"

    /**
     *  S 操作记录日志详情/断电记录日志详情
     */
    const val OPERATION_LOGS = "item/pageDevicelogs"

    /**
     *  S 地锁修改经纬度
     */
    const val UPDATE_PRAK_ITEM_LOC = "updateLatitudeAndLongitude"

    /**
     *  S Geo 电量更新
     */
    const val UPDATE_BATTERY = "updateBattery"

    /**
     *  S 停车位地图修正接口
     */
    const val UPDATE_PARK_LOC = "updateLatitudeAndLongitudeByFoxPark"

    /**
     * S 自己的车位信息
     */
    const val FOX_PARK = "getAllFoxParkOpenId"

    /**
     * S  车位下所有地锁基本信息
     */
    const val FOX_PARK_ITEM = "getFoxParkItem"

    /**
     * S  车位下所有道闸
     */
    const val FOX_PARK_SLUICE_ITEM = "getFoxParkGate"

    /**
     * S  开关车档
     */
    const val FOX_PARK_OPEN_SLUICE = "openFoxParkGate"

    /**
     * S  车位地锁信息
     */
    const val PARK_ITEM_INFO = "app/parkItemInfo"

    /**
     * S 车位信息
     */
    const val PARK_INFO = "app/getParkInfo"

    /**
     * S  车位内地锁状态
     */
    const val MAP_POINTS = "selectMap"

    /**
     * S  车位状态
     */
    const val UP_ALL = "up-all"

    /**
     * S  离线地图
     */
    const val DOWN_ALL = "down-all"

    /**
     * S 车位绑定设备接口
     */
    const val DEVICE_BIND = "device/bindmac"

    /**
     * S 获取车位订单手机号
     */
    const val CALL_PHONE = "getParkItemOrderPhone"

    /**
     * B 城市列表
     */
    const val CITY_LIST = "app/city/list"

    /**
     * B 首页轮播图
     */
    const val HOME_BANNER = "app/banner/list"

    /**
     * B 停车场列表
     */
    const val PARK_LIST = "app/parkList"

    /**
     * B 按城市编码的停车场列表
     */
    const val PARK_LIST_CITYCODE = "app/parkListByCityCode"

    /**
     * B 附近车位列表
     */
    const val PARK_NEAR_LIST = "app/new/parkList"

    /**
     * B 详细列表
     */
    const val PARK_ITEM = "app/itemList"

    /**
     * B  停车位内传感器状态、遥控器cdreamNo、经纬度
     */
    const val INFO_BY_NO = "app/parkItem/infoByDeviceNo"

    /**
     * B 网关信息,用于导航
     */
    const val NAVI_POINT = "app/getParkItemNavigation"

    /**
     * B 网关信息,用于开门
     */
    const val NAVI_POINT_CODE = "app/navication/detail"

    /**
     * B  用户订单信息
     */
    const val ORDER_PAY = "app/getUserOrderInfo"

    /**
     * B  订单-创建
     */
    const val ORDER_CREATE = "app/orderCreat"

    /**
     * B  订单-更新
     */
    const val ORDER_UPDATE = "app/updateOrderPark"

    /**
     * B  上传蓝牙打开锁成功
     */
    const val ORDER_BLE_FEEDBACK = "app/bluetoothOpenLock"

    /**
     * B  订单-列表
     */
    const val ORDER_LIST = "app/orderList"

    /**
     * B  预约转订单-接单
     */
    const val ORDER_ACCEPT = "app/acceptOtherOrder"

    /**
     * B  预约转订单-取消
     */
    const val ORDER_CANCEL = "app/cancleOrder"

    /**
     * B  订单-取消(新停车位alipay、balance)
     */
    const val CANCEL_X_PAY_ORDER = "app/cancleNoPayFirstOrder"

    /**
     * B  订单-取消(新停车位 已付款)
     */
    const val CANCEL_X_PAYED_ORDER = "app/canclePayedFirstOrder"

    /**
     * B  订单-支付 alipay
     */
    const val X_PAY_ORDER_BY_ALIPAY = "app/alipay/payFoxXlockFirst"

    /**
     * B  订单-支付 balance
     */
    const val X_PAY_ORDER_BY_BANLANCE = "app/balancepay/payFoxXlockFirst"

    /**
     * B  订单-校验 alipay、balance
     */
    const val CHECK_ORDER_PAY_STATUS = "app/checkOrderPayStatusByOrderNumber"

    /**
     * B  订单-结束
     */
    const val ORDER_END = "app/endOrder"

    /**
     * B  更新设备推送Token
     */
    const val UPDATE_TOKEN = "app/user/update/deviceToken"

    /**
     *  B  创建月叠加核算订单
     */
    const val CREATE_MONTH_PAY_ORDER = "app/userParkItem/createFoxUserItemOrder"

    /**
     *  B  创建订单
     */
    const val CREATE_X_PAY_ORDER = "app/orderCreat"

    /**
     *  B  月叠加核算订单详情
     */
    const val GET_MONTH_PAY_ORDER = "app/userParkItem/getFoxUserItemOrder"

    /**
     * B  月租-创建订单
     */
    const val ORDER_MONTH_CREATE = "app/foxParkMonthRent/createOrder"

    /**
     * B  月租-已有车位列表
     */
    const val PARK_RENT = "app/foxParkMonthRent/listMyParkRent"

    /**
     * B  月租-已有车位删除
     */
    const val ORDER_MONTH_DEL = "app/foxParkMonthRent/removeMyParkRent"

    /**
     * B  第三方服务商预付费停车费用计算
     */
    const val PRE_PRICE = "app/countPrePrice"

    /**
     * B  微信-APP支付
     */
    const val PAY_WECHAT = "app/pay/APPWxPayunifiedorder"

    /**
     * B  支付宝-APP支付
     */
    const val PAY_ALI = "app/alipay/APPAliPayunifiedorder"

    /**
     * B  充值-APP支付
     */
    const val PAY_WECHAT_RECHARGE  = "app/pay/PayRechargeMoney"

    /**
     * B  充值-APP支付
     */
    const val PAY_WECHAT_RECHARGE1  = "app/createRechargeOrder"


    /**
     * B  充值-APP支付
     */
    const val PAY_ALI_RECHARGE = "app/alipay/aliPayRechargeMoney"

    /**
     * B  预约金-APP支付
     */
    const val PAY_WECHAT_RESERVE = "app/pay/wxPayPreMoney"

    /**
     * B  预约金-APP支付
     */
    const val PAY_ALI_RESERVE = "app/alipay/aliPayPreMoney"

    /**
     * B  支付月租-APP支付
     */
    const val PAY_WECHAT_MONTH = "app/foxParkMonthRent/wxAppPay"

    /**
     * B  支付月租-支付宝API
     */
    const val PAY_ALI_MONTH = "app/alipay/aliPayMonthOrder"

    /**
     * B  生成/支付侧边订单-APP支付
     */
    const val SIDE_ORDER_WEPAY = "app/sideParkOrder/wxAppPayUnifyOrder"

    /**
     * B  微信-月叠加核算订单支付
     */
    const val PARKSELF_ORDER_WEPAY = "app/userParkItem/wxAppPayFoxUserItem"

    /**
     * B  支付宝-月叠加核算订单支付
     */
    const val MONTH_PAY_ORDER_BY_ALIPAY = "app/alipay/payExistFoxUserItemOrder"

    /**
     * B  支付宝-月叠加核算订单支付
     */
    const val PARKSELF_ORDER_ALIPAY = "app/alipay/aliPayFoxUserItemOrder"

    /**
     * B  侧边停车订单-扫码获取订单详情
     */
    const val SCAN_ORDER = "app/sideParkOrder/scanGetOrderInfo"

    /**
     * B  侧边停车订单-余额支付
     */
    const val SIDE_ORDER_BALANCEPAY = "app/balancepay/paySideParkOrder"

    /**
     * B  月叠加核算订单支付-余额支付
     */
    const val PARKSELF_ORDER_BALANCEPAY = "app/balancepay/payFoxUserItemOrder"

    /**
     * B  月叠加核算订单支付-余额支付
     */
    const val MONTH_PAY_ORDER_BY_BANLANCE = "app/balancepay/payExistFoxUserItemOrder"

    /**
     * B  侧边停车订单-支付宝支付
     */
    const val SIDE_ORDER_ALIPAY = "app/alipay/aliPaySideOrder"

    /**
     * B  消息列表
     */
    const val MSG_LIST = "app/notifycation/listNotifyMsgs"

    /**
     * B  消息类型列表
     */
    const val MSG_TYPE = "app/notifycation/listNotifyMsgTypes"

    /**
     * B  未读消息数量
     */
    const val MSG_UNREAD = "app/notifycation/countUnReadMsg"

    /**
     * B  标记已读消息
     */
    const val MSG_READ = "app/notifycation/readMsg"

    /**
     * B  APP配置列表
     */
    const val APP_CONFIG = "app/all/properties"

    /**
     * B 停车位设置-列表
     */
    const val PARK_SELF = "app/itemSelfList"

    /**
     * B 停车位设置-申请列表
     */
    const val PARK_SELF_APPLY = "app/userLock/userList"

    /**
     * B 停车位设置-申请
     */
    const val PARK_APPLY = "app/userLock/apply"

    /**
     * B 停车位设置-控制地锁
     */
    const val PARK_SELF_LOCK = "app/userParkItem/controlDevice"

    /**
     * B 停车位设置-修改时间/元
     */
    const val PARK_SELF_TIME = "app/userUpdateSharePeriod"


    /**
     * B 停车位设置-侧边停车订单
     */
    const val PARK_SIDE_ORDER = "foxOrderSideParking"

    /**
     * B 停车位设置-获取停车位订单手机号
     */
    const val PARK_USER_PHONE = "app/getParkItemOrderPhone"

    /**
     * B 停车位设置-更新地锁设置
     */
    const val PARK_USER_SETTING = "app/foxUserItemSetting/updateFoxUserItemSetting"

    /**
     * B 停车位设置-更新银行卡
     */
    const val PARK_USER_BANK_CARD = "app/foxUserItemSetting/updateBankCard"

    /**
     * B 停车位设置-获取银行卡
     */
    const val PARK_USER_GET_BANK_CARD = "app/foxUserItemSetting/getBankCard"

    /**
     * B 停车位设置-收益
     */
    const val PARK_USER_PROFIT = "app/userItemProfit/getUserProfit"

    /**
     * B 停车位设置-收益(new)
     */
    const val PARK_USER_PROFIT_NEW = "app/userItemProfit/countProfit"

    /**
     * B 停车位设置-收益明细列表
     */
    const val PARK_USER_PROFIT_DETAIL = "app/userItemProfit/list"

    /**
     * B 停车位设置-收益明细列表(new)
     */
    const val PARK_USER_PROFIT_DETAIL_NEW = "app/userItemProfit/selectProfit"

    /**
     * B 停车位设置-提现
     */
    const val PARK_USER_WITHDRAWAL = "app/userItemProfit/cashWithdrawal"

    /**
     * The names and values cross over here: BIND_PHONE holds app/updatePhoneByApp, while
     * USERINFO_UPDATE above holds app/bindPhone. Go by the string when matching a constant to a
     * server route, not by the constant's name.
     */
    const val BIND_PHONE = "app/updatePhoneByApp"

    /**
     * WECHAT_LOGIN and ALI_LOGIN hold the same value, app/loginForApp, so the path alone does not
     * tell those two logins apart; any difference must come from what the caller sends. This
     * binding path is a separate string from both.
     */
    const val BIND_WECHAT_USER = "app/appBindWxUserInfo"

    /**
     * Like the other detail and list paths, this one carries no query string. Any paging or filter
     * values must be added where the request is made.
     */
    const val CAPITAL_DETAIL = "app/capital/details"

    /**
     * Each constant is only a path fragment. The HTTP method, the headers and the parameters are
     * all chosen where the constant is used, so two callers may send different requests to the
     * same path.
     */
    const val VERSION_UPDATE = "app/now/version"


    /**
     * 微信提现
     */
    const val WITHDRAW_WECHAT = "app/wxwithdraw"

    /**
     * 判断车位设备是否未开锁
     */
    const val DEVICE_UNLOCK = "app/deviceNotUnlock"


    /**
     * 判断预约车位设备是否未开锁
     */
    const val DEVICE_UNLOCK_APPOINTMENT = "app/deviceNotUnlockAppointment"


    /**
     * 无车牌车辆入场
     */
    const val GATE_NO_CARNUM = "app/gate/noCarLicenseComeIn"


    /**
     * 根据设备号获取道闸信息
     */
    const val GATE_NO_CARNUM_ORDER = "app/gate/getGateInfoByDeviceNo"


    /**
     * 计算到期时间及金额
     */
    const val MONTH_INFO = "app/userParkItem/calFoxUserItemExpiredTimeAndMoney"

    /**
     * 设备状态
     */
    const val DEVICE_STATUS = "app/getDeviceStatus"


    /**
     * 车位坐标
     */
    const val PARK_COOR = "app/coordinateParkItem"


    /**
     * 可开票订单列表
     */
    const val ORDER_INVOICE = "app/getInvoiceOrderList"


    /**
     * MAP_ADD and MAP_ADDS both hold mapAdd, and ORDER_CREATE and CREATE_X_PAY_ORDER both hold
     * app/orderCreat. Each constant is independent, so editing one of a pair leaves the other on
     * the old value.
     */
    const val MAP_ADD = "mapAdd"

    /**
     * Some paths differ only by the app/ prefix, for example CALL_PHONE and PARK_USER_PHONE. Under
     * the relative resolution described for the roots, the two resolve to different routes on the
     * same root.
     */
    const val CITY_INFO = "app/city/getByCityName"

    /**
     * 获取验证的城市
     */
    const val GET_AUTH_CITY = "getAuthCityList"

    /**
     * 车牌录入列表
     */
    const val CAR_NUM_LIST = "app/car/license/selectByUserId"

    /**
     * 车牌录入添加
     */
    const val CAR_NUM_ADD = "app/car/license/insert"

    /**
     * 车牌录入删除
     */
    const val CAR_NUM_DEL = "app/car/license/delete"

    /**
     * 检查车位预约订单
     */
    const val PARK_CHECK_PAYORDER = "app/checkParkItemAppointmentOrder"

    /**
     * H5-开票信息
     */
    const val INVOICE_INFO = "app/invoiceInfo"

    /**
     * 按车牌查询未支付道闸订单
     */
    const val GATE_LEAVE_AHEAD = "app/gate/selectNoPayOrderByCarLicense"

    /**
     * 查询未支付道闸订单
     */
    const val GATE_LEAVE = "app/gate/selectNoPayOrder"

    /**
     * H5-支付宝支付抬杆signPkg
     */
    const val GATE_ALIPAY = "app/alipay/aliPayGateOrder"

    /**
     * H5-余额支付抬杆signPkg
     */
    const val GATE_BALANCE_PAY = "app/balancepay/payGateOrder"

    /**
     * 按车牌、城市、停车场获取用户车位
     */
    const val GET_PRIVATE_PARK_INFO = "app/userParkItem/getUserItemsByCarLicenseAndCityCodeAndParkId"

    /**
     * 提交反馈
     */
    const val FEED_BACK = "app/seggestionAdd"

    /**
     * MQTT推送
     */
    const val MQTT_PUSH = "app/pushDataForMqtt"

    /**
     * This is one of four login paths in the object, alongside ALI_LOGIN, WECHAT_LOGIN and
     * CODE_LOGIN. Only the first two share a value; this one and CODE_LOGIN each hold their own
     * path.
     */
    const val UMENG_LOGIN = "app/loginByOneKey"

    /**
     *  开票信息/新增
     */
    const val ADD_INVOICE = "app/insertBaseInvoiceInfo"

    /**
     *  开票/删除
     */
    const val DELETE_INVOICE = "app/deleteBaseInvoiceInfo"

    /**
     *  开票/编辑
     */
    const val EDIT_INVOICE = "app/updateBaseInvoiceInfo"

    /**
     *  开票/列表
     */
    const val LIST_INVOICE = "app/selectBaseInvoiceInfo"

    /**
     *  开票/开票记录
     */
    const val INVOICE_LIST = "app/getInvoiceList"

    /**
     * 提交设备故障
     */
    const val DEVICE_REPAIR = "app/device/repair/insert"

}
