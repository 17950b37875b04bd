package city.foxshare.venus.model.repository

import city.foxshare.venus.http.OnDataCallback
import city.foxshare.venus.model.entity.AppConfig
import city.foxshare.venus.model.entity.BannerInfo
import city.foxshare.venus.model.entity.CapitalDetailInfo
import city.foxshare.venus.model.entity.CarNumInfo
import city.foxshare.venus.model.entity.CityInfo
import city.foxshare.venus.model.entity.FoxMapPointInfo
import city.foxshare.venus.model.entity.FoxPark
import city.foxshare.venus.model.entity.FoxParkISluicetemInfo
import city.foxshare.venus.model.entity.FoxParkInfo
import city.foxshare.venus.model.entity.FoxParkItemInfo
import city.foxshare.venus.model.entity.GeoLog
import city.foxshare.venus.model.entity.InvoiceInfo
import city.foxshare.venus.model.entity.InvoiceOrderInfo
import city.foxshare.venus.model.entity.MonthOrderInfo
import city.foxshare.venus.model.entity.MonthRentInfo
import city.foxshare.venus.model.entity.MsgInfo
import city.foxshare.venus.model.entity.MsgTypeInfo
import city.foxshare.venus.model.entity.MyParkItemApplyInfo
import city.foxshare.venus.model.entity.MyParkItemInfo
import city.foxshare.venus.model.entity.NaviItemInfo
import city.foxshare.venus.model.entity.NaviPointDetail
import city.foxshare.venus.model.entity.OperationLogs
import city.foxshare.venus.model.entity.OrderInfo
import city.foxshare.venus.model.entity.ParkAdminSideOrderInfo
import city.foxshare.venus.model.entity.ParkDetailInfo
import city.foxshare.venus.model.entity.ParkGateOrderInfo
import city.foxshare.venus.model.entity.ParkInfo
import city.foxshare.venus.model.entity.ParkInfo1
import city.foxshare.venus.model.entity.ParkItemInfo
import city.foxshare.venus.model.entity.ParkProfitBankInfo
import city.foxshare.venus.model.entity.ParkProfitInfo
import city.foxshare.venus.model.entity.ParkRentInfo
import city.foxshare.venus.model.entity.PrivateParkInfo
import city.foxshare.venus.model.entity.PrivateParkOrderInfo
import city.foxshare.venus.model.entity.ProfitList
import city.foxshare.venus.model.entity.RechargeOrder
import city.foxshare.venus.model.entity.SideOrderInfo
import city.foxshare.venus.model.entity.UserInfo
import city.foxshare.venus.model.entity.VersionInfo
import city.foxshare.venus.model.entity.WepayInfo

import java.math.BigDecimal

interface IRemoteSource {

    /**
     * 版本检测
     * @param callback
     */
    fun versionUpdate(callback: OnDataCallback<VersionInfo>)

    /**
     * 微信绑定账号
     * @param params
     * @param callback
     */
    fun bindWechatUser(params: Map<String?, String?>, callback: OnDataCallback<Any>)

    /**
     * APP配置
     * @param callback
     */
    fun appConfig(callback: OnDataCallback<AppConfig?>)

    /**
     * 验证码登录
     * @param params
     * @param callback
     */
    fun codeLogin(params: Map<String, String?>, code: String, callback: OnDataCallback<UserInfo>)

    /**
     * 验证码
     * @param params
     * @param callback
     */
    fun verifyCode(params: Map<String, String?>, callback: OnDataCallback<Any>)

    /**
     * 绑定手机号
     * @param params
     * @param callback
     */
    fun bindPhone(params: Map<String, String?>, code: String, callback: OnDataCallback<UserInfo>)

    /**
     * 获取用户信息
     * @param params
     * @param callback
     */
    fun userInfo(params: Map<String, String?>, callback: OnDataCallback<UserInfo>)

    /**
     * 用户信息修改
     * @param params
     * @param callback
     */
    fun userInfoUpdate(params: Map<String, String?>, callback: OnDataCallback<Any>)

    /**
     * 获取计费规则，如计费规则发送变化，需要重新获取规则，不曾改变则不需要再重复获取
     * @param params
     * @param callback
     */
    fun naviPoint(params: Map<String, String?>, callback: OnDataCallback<MutableList<NaviPointDetail>>)

    /**
     * 获取某组停车规则详情
     * @param params
     * @param callback
     */
    fun naviItemPoint(params: Map<String, String?>, callback: OnDataCallback<NaviItemInfo>)

    /**
     * 获取车桩详细信息
     * @param params
     * @param callback
     */
    fun parkItemInfo(params: Map<String, String?>, callback: OnDataCallback<ParkItemInfo>)

    /**
     * 车主获取当前坐标下的车桩信息
     * @param params
     * @param callback
     */
    fun parkNearList(params: Map<String, String?>, callback: OnDataCallback<MutableList<ParkInfo>>)

    /**
     * 车主获取当前车桩位置
     * @param params
     * @param callback
     */
    fun parkList(params: Map<String, String?>, callback: OnDataCallback<MutableList<ParkInfo>>)

    /**
     * 车位详情信息
     * @param params
     * @param callback
     */
    fun parkInfo(params: Map<String, String?>, callback: OnDataCallback<ParkDetailInfo>)

    /**
     * 车位详情
     * @param params
     * @param callback
     */
    fun parkItem(params: Map<String, String?>, callback: OnDataCallback<MutableList<ParkItemInfo>>)

    /**
     * 车位更换
     * @param params
     * @param callback
     */
    fun parkChange(params: Map<String, String?>, callback: OnDataCallback<ParkItemInfo>)

    /**
     * 创建车位订单
     * @param params
     * @param callback
     */
    fun orderCreate(params: Map<String, String?>, callback: OnDataCallback<OrderInfo>)

    /**
     * 更新车位订单
     * @param params
     * @param callback
     */
    fun orderUpdate(params: Map<String, String?>, callback: OnDataCallback<Any>)

    /**
     * 扫码获企取订单信息
     * @param params
     * @param callback
     */
    fun scanOrder(params: Map<String, String?>, callback: OnDataCallback<SideOrderInfo>)

    /**
     * 统一下单接口
     * @param params
     * @param callback
     */
    fun orderPay(params: Map<String, String?>, callback: OnDataCallback<MutableList<OrderInfo>>)

    /**
     * 订单列表
     * @param params
     * @param callback
     */
    fun orderList(params: Map<String, String?>, callback: OnDataCallback<MutableList<OrderInfo>>)

    /**
     * 打开新订单
     * @param params
     * @param callback
     */
    fun openNewOrder(params: Map<String, String?>, callback: OnDataCallback<String>)

    /**
     * 订单结束
     * @param params
     * @param callback
     */
    fun orderEnd(params: Map<String, String?>, callback: OnDataCallback<Any>)

    /**
     * 订单取消
     * @param params
     * @param callback
     */
    fun orderCancel(params: Map<String, String?>, callback: OnDataCallback<Any>)

    /**
     * 发送蓝牙信号日志
     * @param params
     * @param callback
     */
    fun orderBleFeedback(params: Map<String, String?>, callback: OnDataCallback<Any>)

    /**
     * 可领取的发票列表
     * @param params
     * @param callback
     */
    fun invoiceList(params: Map<String, String?>, callback: OnDataCallback<MutableList<InvoiceOrderInfo>>)

    /**
     * 获取预计价格
     * @param params
     * @param callback
     */
    fun prePrice(params: Map<String, String?>, callback: OnDataCallback<BigDecimal>)

    /**
     * 登出
     * @param params
     * @param callback
     */
    fun logoff(params: Map<String, String?>, callback: OnDataCallback<Any>)

    /**
     * 更新设备推送token
     * @param params
     * @param callback
     */
    fun updateDeviceToken(params: Map<String, String?>, callback: OnDataCallback<Any>)

    /**
     * APP微信登录
     * @param params
     * @param callback
     */
    fun wechatLogin(params: Map<String, String?>, callback: OnDataCallback<UserInfo>)

    /**
     * APP友盟登录
     * @param params
     * @param callback
     */
    fun umengLogin(params: Map<String, String?>, callback: OnDataCallback<UserInfo>)

    /**
     * 发票信息
     * @param params
     * @param callback
     */
    fun invoiceInfo(params: Map<String, String?>, callback: OnDataCallback<InvoiceInfo>)

    /**
     * 订单开票
     * @param params
     * @param callback
     */
    fun orderInvoice(params: Map<String, String?>, callback: OnDataCallback<MutableList<OrderInfo>>)

    /**
     * 微信支付预约
     * @param params
     * @param callback
     */
    fun wePayReserve(params: Map<String, String?>, callback: OnDataCallback<WepayInfo>)

    /**
     * 支付宝支付预约
     * @param params
     * @param callback
     */
    fun aliPayReserve(params: Map<String, String?>, callback: OnDataCallback<String>)

    /**
     * 余额支付预约
     * @param params
     * @param callback
     */
    fun balancePayReserve(params: Map<String, String?>, callback: OnDataCallback<String>)

    /**
     * 系统消息
     * @param params
     * @param callback
     */
    fun msgList(params: Map<String, String?>, callback: OnDataCallback<MutableList<MsgInfo>>)

    /**
     * 消息类型
     * @param params
     * @param callback
     */
    fun msgType(params: Map<String, String?>, callback: OnDataCallback<MutableList<MsgTypeInfo>>)

    /**
     * 标记已读
     * @param params
     * @param callback
     */
    fun msgRead(params: Map<String, String?>, callback: OnDataCallback<Any>)

    /**
     * 未读消息数量
     * @param params
     * @param callback
     */
    fun msgUnreadCount(params: Map<String, String?>, callback: OnDataCallback<String>)

    /**
     * 车牌列表
     * @param params
     * @param callback
     */
    fun carNumList(params: Map<String, String?>, callback: OnDataCallback<MutableList<CarNumInfo>>)

    /**
     * 删除车牌
     * @param params
     * @param callback
     */
    fun carNumDel(params: Map<String, String?>, callback: OnDataCallback<Any>)

    /**
     * 添加车牌
     * @param params
     * @param callback
     */
    fun carNumAdd(params: Map<String, String?>, callback: OnDataCallback<Any>)

    /**
     * 资金明细
     * @param params
     * @param callback
     */
    fun capitalDetails(params: Map<String, String?>, callback: OnDataCallback<MutableList<CapitalDetailInfo>>)

    /**
     * 开发票
     * @param params
     * @param callback
     */
    fun addInvoice(params: Map<String, String?>, callback: OnDataCallback<Any>)

    /**
     * 意见反馈
     * @param params
     * @param callback
     */
    fun feedback(params: Map<String, String?>, callback: OnDataCallback<Any>)

    /**
     * 客服电话号
     * @param params
     * @param callback
     */
    fun callPhone(params: Map<String, String?>, callback: OnDataCallback<String>)

    /**
     * 车位租赁
     * @param params
     * @param callback
     */
    fun parkRentList(params: Map<String, String?>, callback: OnDataCallback<MutableList<ParkRentInfo>>)

    /**
     * 车位申请
     * @param params
     * @param callback
     */
    fun parkApply(params: Map<String, String?>, callback: OnDataCallback<Any>)

    /**
     * 会员中心轮播图
     * @param params
     * @param callback
     */
    fun banner(params: Map<String, String?>, callback: OnDataCallback<MutableList<BannerInfo>>)

    /**
     * 领取发票信息
     * @param params
     * @param callback
     */
    fun listInvoice(params: Map<String, String?>, callback: OnDataCallback<MutableList<InvoiceInfo>>)

    /**
     * 删除发票
     * @param id 发票信息
     */
    fun deleteInvoice(params: List<Int?>, callback: OnDataCallback<Any>)

    /**
     * 编辑发票
     * @param params 发票信息
     * @param callback
     */
    fun editInvoice(params: Map<String, String?>, callback: OnDataCallback<Any>)

    /**
     * 添加发票
     * @param params 发票信息
     * @param callback
     */
    fun invoiceCreate(params: Map<String, String?>, callback: OnDataCallback<Any>)

    /**
     * 车主平台获取当前停车信息
     * @param params
     * @param callback
     */
    fun scanGateOrder(params: Map<String, String?>, callback: OnDataCallback<ParkGateOrderInfo>)

    /**
     * 通过车牌号获取当前停车订单信息
     * @param params
     * @param callback
     */
    fun scanGateOrderByCarNum(params: Map<String, String?>, callback: OnDataCallback<ParkGateOrderInfo>)

    /**
     * 通过设备获取当前停车订单信息
     * @param params
     * @param callback
     */
    fun scanGateNoNumOrder(params: Map<String, String?>, callback: OnDataCallback<ParkGateOrderInfo>)

    /**
     * 微信支付物业费用
     * @param params
     * @param callback
     */
    fun wePaySideOrder(params: Map<String, String?>, callback: OnDataCallback<WepayInfo>)

    /**
     * 支付宝支付物业费用
     * @param params
     * @param callback
     */
    fun aliPaySideOrder(params: Map<String, String?>, callback: OnDataCallback<String>)

    /**
     * 余额支付物业费用
     * @param params
     * @param callback
     */
    fun balancePaySideOrder(params: Map<String, String?>, callback: OnDataCallback<String>)

    /**
     *  广告、日志等管理后台接口
     */

    /**
     * 查询城市列表
     * @param callback
     */
    fun cityList(callback: OnDataCallback<MutableList<CityInfo>>)

    /**
     * 查询城市信息
     * @param callback
     */
    fun cityInfo(params: Map<String, String?>, callback: OnDataCallback<CityInfo>)


    /**
     * 广告屏 开启广告屏
     * @param callback
     */
    fun downAll(params: Map<String, String?>, callback: OnDataCallback<String>)

    /**
     * 广告屏 关闭广告屏
     * @param callback
     */
    fun upAll(params: Map<String, String?>, callback: OnDataCallback<String>)

    /**
     * @param params
     * @param callback
     */
    fun businessAll(params: Map<String, String?>, callback: OnDataCallback<String>)

    /**
     * 广告屏 上传音频
     * @param callback
     */
    fun binding(params: Map<String, String?>, callback: OnDataCallback<String>)


    /**
     * 操作日志
     * @param callback
     */
    fun operationLogs(params: Map<String, String?>, callback: OnDataCallback<OperationLogs>)

    /**
     * 管理员日志
     * @param callback
     */
    fun adminLog(params: Map<String, String?>, callback: OnDataCallback<Any?>)

    /**
     * 地图日志 GeoLog
     * @param callback
     */
    fun geoLogs(params: Map<String, String?>, callback: OnDataCallback<MutableList<GeoLog>>)

    /**
     * application配置
     * @param callback
     */
    fun parkUserSetting(params: Map<String, String?>, callback: OnDataCallback<Any>)

    /**
     * 查询收益
     * @param callback
     */
    fun parkUserProfit(params: Map<String, String?>, callback: OnDataCallback<String>)

    /**
     * 收益明细
     * @param callback
     */
    fun parkUserProfitDetail(params: Map<String, String?>, callback: OnDataCallback<ProfitList>)

    /**
     * 车场地图标点
     * @param callback
     */
    fun mapAdd(params: Map<String, String?>, callback: OnDataCallback<String>)

    /**
     * 提交车场地图标点
     * @param callback
     */
    fun mapAdds(params: Map<String, Any>, callback: OnDataCallback<String>)

    /**
     * 清除车场地图标点，会清除所有地图标点数据
     * @param callback
     */
    fun mapClear(params: Map<String, String?>, callback: OnDataCallback<String>)

    /**
     * 检测订单支付状态
     * @param callback
     */
    fun checkOrderStatus(params: Map<String, String?>, callback: OnDataCallback<String>)


    /**
     * 更新车位所处区域
     * @param callback
     */
    fun updateParkItemLoc(params: Map<String, String?>, callback: OnDataCallback<String>)


    /**
     * 查询用户手机号
     * @param callback
     */
    fun parkUserPhone(params: Map<String, String?>, callback: OnDataCallback<Any>)

    /**
     * 获取银行卡信息
     * @param callback
     */
    fun parkUserGetBankCard(params: Map<String, String?>, callback: OnDataCallback<ParkProfitBankInfo>)


    /**
     * 银行卡
     * @param callback
     */
    fun parkUserBankCard(params: Map<String, String?>, callback: OnDataCallback<ParkProfitBankInfo>)

    /**
     * 检测支付结果
     * @param callback
     */
    fun parkCheckPayOrder(params: Map<String, String?>, callback: OnDataCallback<String>)

    /**
     * 微信支付
     * @param callback
     */
    fun wePay(params: Map<String, String?>, callback: OnDataCallback<WepayInfo>)

    /**
     * 阿里支付
     * @param callback
     */
    fun aliPay(params: Map<String, String?>, callback: OnDataCallback<String>)

    /**
     * 余额支付
     * @param callback
     */
    fun balancePay(params: Map<String, String?>, callback: OnDataCallback<Any>)

    /**
     * 阿里支付闸机订单
     * @param callback
     */
    fun aliPayGateOrder(params: Map<String, String?>, callback: OnDataCallback<String>)

    /**
     * 余额支付闸机订单
     * @param callback
     */
    fun balancePayGateOrder(params: Map<String, String?>, callback: OnDataCallback<String>)


    /**
     * 云柜 更新车位柜最后一次达到的位置
     * @param callback
     */
    fun updateParkLoc(params: Map<String, String?>, callback: OnDataCallback<String>)

    /**
     * 获取下柜结果
     * @param callback
     */
    fun updateEnable(params: Map<String, String?>, callback: OnDataCallback<String>)

    /**
     * 更新车位位置
     * @param callback
     */
    fun updateStatus(params: Map<String, String?>, callback: OnDataCallback<String>)

    /**
     * 更新电量
     * @param callback
     */
    fun updateBattery(params: Map<String, String?>, callback: OnDataCallback<String>)

    /**
     * 更新车位数据
     * @param callback
     */
    fun changing(params: Map<String, String?>, callback: OnDataCallback<String>)


    /**
     * 微信提现
     * @param callback
     */
    fun withdrawWechat(params: Map<String, String?>, callback: OnDataCallback<Any>)

    /**
     * 收益提现
     * @param callback
     */
    fun parkUserWithdrawal(params: Map<String, String?>, callback: OnDataCallback<Any>)

    /**
     * 注册或更新DC服务
     * @param callback
     */
    fun bindDc(params: Map<String, Any>, callback: OnDataCallback<String>)

    /**
     * 获取DC状态
     */
    fun dcStatus(params: Map<String, String?>, callback: OnDataCallback<String>)
    /**
     * 解绑DC服务
     */
    fun unBindDc(params: Map<String, String?>, callback: OnDataCallback<String>)


    /**
     * 统一下单接口
     */
    fun createXOrder(params: Map<String, String?>, callback: OnDataCallback<OrderInfo>)

    /**
     * 检测X宇宙订单状态
     */
    fun checkOrderPayStatus(params: Map<String, String?>, callback: OnDataCallback<Any>)

    /**
     * 取消X宇宙订单
     */
    fun cancelXOrder(params: Map<String, String?>, callback: OnDataCallback<Any>)

    /**
     * 取消已支付的XOrder
     */
    fun cancelXPayedOrder(params: Map<String, String?>, callback: OnDataCallback<Any>)

    /**
     * 阿里支付x宇宙订单
     */
    fun aliPayX(params: Map<String, String?>, callback: OnDataCallback<String>)

    /**
     * 阿里充值
     */
    fun aliPayRecharge(params: Map<String, String?>, callback: OnDataCallback<String>)

    /**
     * 微信充值
     */
    fun wePayRecharge(params: Map<String, String?>, callback: OnDataCallback<WepayInfo>)

    /**
     * 微信充值
     */
    fun wePayRecharge1(params: Map<String, String?>, callback: OnDataCallback<RechargeOrder?>)

    /**
     * 云柜 打开车桩的电子锁
     * @param callback
     */
    fun openFoxParkSluice(params: Map<String, String?>, callback: OnDataCallback<String>)

    /**
     * 车位扩展 立即领取(租赁)
     */
    fun parkSelf(params: Map<String, String?>, callback: OnDataCallback<MutableList<MyParkItemInfo>>)

    /**
     * 车位扩展 车位锁
     */
    fun parkSelfLock(params: Map<String, String?>, callback: OnDataCallback<Any>)

    /**
     * 车位扩展 时间设置
     */
    fun parkSelfTime(params: Map<String, String?>, callback: OnDataCallback<Any>)


    /**
     * 车位扩展 申请列表
     */
    fun parkSelfApply(params: Map<String, String?>, callback: OnDataCallback<MutableList<MyParkItemApplyInfo>>)


    /**
     * 扫码开车位扩展
     * @param callback
     */
    fun scanGateIn(params: Map<String, String?>, callback: OnDataCallback<Any>)

    /**
     * 获取车桩信息
     * @param callback
     */
    fun infoByDeviceNo(params: Map<String, String?>, callback: OnDataCallback<ParkInfo1>)


    /**
     * 物业端获取停车订单
     * @param callback
     */
    fun parkSideOrderInfo(params: Map<String, Any>, callback: OnDataCallback<ParkAdminSideOrderInfo>)


    /**
     * 车桩信息修改
     * @param callback
     */
    fun parkStatus(params: Map<String, Any>, callback: OnDataCallback<String>)

    /**
     * MQTTPUSH
     * @param callback
     */
    fun mqttPush(params: Map<String, String?>, callback: OnDataCallback<Any>)

    /**
     * 余额支付x宇宙订单
     * @param callback
     */
    fun balancePayX(params: Map<String, String?>, callback: OnDataCallback<String>)


    /**
     * 微信开通自助停车
     * @param callback
     */
    fun wePaySelfOrder(params: Map<String, String?>, callback: OnDataCallback<WepayInfo>)

    /**
     * 阿里开通自助停车
     * @param callback
     */
    fun aliPaySelfOrder(params: Map<String, String?>, callback: OnDataCallback<String>)

    /**
     * 余额开通自助停车
     * @param callback
     */
    fun balancePaySelfOrder(params: Map<String, String?>, callback: OnDataCallback<String>)

    /**
     * 根据城市编码获取车场列表
     * @param callback
     */
    fun parkListByCityCode(params: Map<String, String?>, callback: OnDataCallback<MutableList<FoxPark>>)

    /**
     * 绑定设备
     * @param callback
     */
    fun deviceBind(params: Map<String, String?>, callback: OnDataCallback<Any>)

    /**
     * 上报BLE故障
     * @param callback
     */
    fun deviceRepair(params: Map<String, String?>, callback: OnDataCallback<Any>)

    /**
     * 设置设备预约开锁
     * @param callback
     */
    fun deviceUnlockAppointment(params: Map<String, String?>, callback: OnDataCallback<Any>)


    /**
     * 获取车位月租信息
     * @param callback
     */
    fun getMonthRentInfo(params: Map<String, String?>, callback: OnDataCallback<MonthRentInfo>)

    /**
     * 获取车位月租信息_阿里
     * @param callback
     */
    fun aliPayMonth(params: Map<String, String?>, callback: OnDataCallback<String>)

    /**
     * 获取车位月租信息_微信
     * @param callback
     */
    fun wePayMonth(params: Map<String, String?>, callback: OnDataCallback<WepayInfo>)

    /**
     * 获取车位月租信息_余额
     * @param callback
     */
    fun balancePayMonth(params: Map<String, String?>, callback: OnDataCallback<String>)

    /**
     * 创建 月度订单信息
     * @param callback
     */
    fun orderMonthCreate(params: Map<String, String?>, callback: OnDataCallback<MonthOrderInfo>)

    /**
     * 删除 月度订单信息
     * @param callback
     */
    fun orderMonthDel(params: Map<String, String?>, callback: OnDataCallback<Any>)


    /**
     * 获取扫码开门设备状态
     * @param callback
     */
    fun deviceStatus(params: Map<String, String?>, callback: OnDataCallback<Any>)


    /**
     * 扫码开门设备开锁
     * @param callback
     */
    fun deviceUnlock(params: Map<String, String?>, callback: OnDataCallback<Any>)

    /**
     * 第一步获取信息
     * @param callback
     */
    fun getAuthCity(params: Map<String, String?>, callback: OnDataCallback<MutableList<CityInfo>>)

    /**
     * 商家版-我的停车场-查询是否拥有车位
     */
    fun parkUserProfitNew(params: Map<String, String?>, callback: OnDataCallback<ParkProfitInfo>)

    /**
     * 收益明细(列表)
     */
    fun parkUserProfitDetailNew(params: Map<String, String?>, callback: OnDataCallback<ProfitList>)

    /**
     * 车位管理里面的不同狐狸车场
     */
    fun foxParkItems(params: Map<String, String?>, callback: OnDataCallback<MutableList<FoxParkItemInfo>>)

    /**
     * 车位管理里面的不同狐狸车场
     */
    fun foxParks(params: Map<String, String?>, callback: OnDataCallback<MutableList<FoxParkInfo>>)

    /**
     * 狐灯地图上方的一些车场数据
     */
    fun mapPoints(params: Map<String, String?>, callback: OnDataCallback<MutableList<FoxMapPointInfo>>)


    /**
     * 创建私有车场订单
     */
    fun createPrivateParkOrderInfo(params: Map<String, String?>, callback: OnDataCallback<PrivateParkOrderInfo>)

    /**
     * 获取私有车场订单
     */
    fun getPrivateParkOrderInfo(params: Map<String, String?>, callback: OnDataCallback<PrivateParkOrderInfo>)

    /**
     * 获取私有车场列表
     */
    fun getPrivateParkInfos(params: Map<String, String?>, callback: OnDataCallback<MutableList<PrivateParkInfo>>)

    /**
     * 阿里支付车场月租订单
     */
    fun aliPayParkMonthOrder(params: Map<String, String?>, callback: OnDataCallback<String>)

    /**
     * 余额支付车场月租订单
     */
    fun balancePayParkMonthOrder(params: Map<String, String?>, callback: OnDataCallback<String>)

    /**
     * 车场闸机列表
     */
    fun foxParkSluiceItems(params: Map<String, String?>, callback: OnDataCallback<MutableList<FoxParkISluicetemInfo>>)

}
