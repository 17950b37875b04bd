/*
 * Sends each request to a fresh DataRepository created per call, passing the params and the
 * callback through unchanged, so results reach the caller only through OnDataCallback and nothing
 * is cached between calls. Alongside these methods it carries LiveData holders that screens
 * sharing one instance, such as RechargeActivity, can use to pass data. parkRents is the only
 * holder kept private and is reached through getParkRents. No method needs another to have run
 * first.
 */
package city.foxshare.venus.ui.page.mine

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import city.foxshare.venus.http.OnDataCallback
import city.foxshare.venus.model.entity.CapitalDetailInfo
import city.foxshare.venus.model.entity.CarNumInfo
import city.foxshare.venus.model.entity.CityInfo
import city.foxshare.venus.model.entity.FoxPark
import city.foxshare.venus.model.entity.InvoiceInfo
import city.foxshare.venus.model.entity.InvoiceOrderInfo
import city.foxshare.venus.model.entity.MonthOrderInfo
import city.foxshare.venus.model.entity.OrderInfo
import city.foxshare.venus.model.entity.ParkRentInfo
import city.foxshare.venus.model.entity.RechargeOrder
import city.foxshare.venus.model.entity.UserGuideInfo
import city.foxshare.venus.model.entity.UserInfo
import city.foxshare.venus.model.entity.VersionInfo
import city.foxshare.venus.model.entity.WepayInfo
import city.foxshare.venus.model.repository.DataRepository

/**
 * Fetch methods hand results to callbacks and never write the LiveData fields here; those fields
 * change only when a caller posts to them.
 */
class MineViewModel : ViewModel() {

    /**
     * These holders are public and mutable, so any screen sharing this ViewModel can post to
     * them.
     */
    val userInfoLiveData = MutableLiveData<UserInfo>()
    /**
     * Each holder starts with no value, so an observer gets nothing on registration until some
     * caller sets one.
     */
    val flagLiveData = MutableLiveData<Boolean>()
    val userGuidesLiveData = MutableLiveData<List<UserGuideInfo>>()
    /**
     * Typed for InvoiceOrderInfo, the element type fetchInvoiceList delivers, not the OrderInfo
     * that fetchInvoiceOrders delivers.
     */
    val invoiceOrdersLiveData = MutableLiveData<List<InvoiceOrderInfo>>()
    val invoiceLiveData = MutableLiveData<InvoiceInfo>()
    val ordersLiveData = MutableLiveData<List<OrderInfo>>()
    val invoicesLiveData = MutableLiveData<List<InvoiceInfo>>()
    val carNumsLiveData = MutableLiveData<List<CarNumInfo>>()
    val capitalDetailsLiveData = MutableLiveData<List<CapitalDetailInfo>>()
    /**
     * Private unlike the others, yet getParkRents hands it out as MutableLiveData, so callers can
     * still post to it; fetchParkRents does not fill it.
     */
    private val parkRents = MutableLiveData<List<ParkRentInfo>>()

    /**
     * 获取城市列表
     */
    fun fetchCityList(callback: OnDataCallback<List<CityInfo>>) {
        // Takes no params; the city list request needs only the callback.
        DataRepository().cityList(callback)
    }

    /**
     * 用户信息
     */
    fun fetchUserInfo(params: Map<String, String>, callback: OnDataCallback<UserInfo>) {
        // Issues the same repository call as LoginViewModel.fetchUserInfo, so both give the same
        // result for the same params.
        DataRepository().userInfo(params, callback)
    }

    /**
     * 获取开票信息
     */
    fun fetchInvoiceInfo(params: Map<String, String>, callback: OnDataCallback<InvoiceInfo>) {
        DataRepository().invoiceInfo(params, callback)
    }

    /**
     * 编辑开票信息
     */
    fun editInvoice(params: Map<String, String>, callback: OnDataCallback<Any>) {
        DataRepository().editInvoice(params, callback)
    }

    /**
     * 提交反馈
     */
    fun sendFeedback(params: Map<String, String>, callback: OnDataCallback<Any>) {
        DataRepository().feedback(params, callback)
    }

    /**
     * 开票订单列表
     */
    fun fetchInvoiceOrders(params: Map<String, String>, callback: OnDataCallback<List<OrderInfo>>) {
        // The callback is typed for OrderInfo, not InvoiceOrderInfo, even though invoiceOrdersLiveData
        // holds InvoiceOrderInfo.
        DataRepository().orderInvoice(params, callback)
    }

    /**
     * 查看开票信息
     */
    fun fetchInvoiceList(
        params: Map<String, String>,
        callback: OnDataCallback<List<InvoiceOrderInfo>>
    ) {
        DataRepository().invoiceList(params, callback)
    }

    /**
     * 获取车牌列表
     */
    fun fetchCarNums(params: Map<String, String>, callback: OnDataCallback<List<CarNumInfo>>) {
        DataRepository().carNumList(params, callback)
    }

    /**
     * Returns the holder itself rather than a read-only LiveData view, so a value posted by any
     * caller reaches every observer of this instance.
     */
    fun getParkRents(): MutableLiveData<List<ParkRentInfo>> {
        return parkRents
    }

    /**
     * 添加车牌
     */
    fun addCarNum(params: Map<String, String>, callback: OnDataCallback<Any>) {
        DataRepository().carNumAdd(params, callback)
    }

    /**
     * 绑定微信用户
     */
    fun bindWechatUser(params: Map<String?, String?>, callback: OnDataCallback<Any>) {
        // Unlike the other methods, this one accepts nullable keys and values and forwards them as
        // given.
        DataRepository().bindWechatUser(params, callback)
    }

    /**
     * 添加发票抬头
     */
    fun addInvoice(params: Map<String, String>, callback: OnDataCallback<Any>) {
        DataRepository().addInvoice(params, callback)
    }

    /**
     * 提现到微信
     */
    fun withdrawWechat(params: Map<String, String>, callback: OnDataCallback<Any>) {
        DataRepository().withdrawWechat(params, callback)
    }

    /**
     * 查看用户发票抬头列表
     */
    fun listInvoice(params: Map<String, String>, callback: OnDataCallback<List<InvoiceInfo>>) {
        DataRepository().listInvoice(params, callback)
    }

    /**
     * 删除发票抬头
     */
    fun deleteInvoice(params: List<Int>, callback: OnDataCallback<Any>) {
        // Takes a list of Ints rather than a params map and passes it through unchanged.
        DataRepository().deleteInvoice(params, callback)
    }

    /**
     * 创建开票信息
     */
    fun createInvoice(params: Map<String, String>, callback: OnDataCallback<Any>) {
        DataRepository().invoiceCreate(params, callback)
    }

    /**
     * 删除车牌
     */
    fun deleteCarNum(params: Map<String, String>, callback: OnDataCallback<Any>) {
        DataRepository().carNumDel(params, callback)
    }

    /**
     * 查看账户余额明细
     */
    fun fetchCapitalDetails(
        params: Map<String, String>,
        callback: OnDataCallback<List<CapitalDetailInfo>>
    ) {
        DataRepository().capitalDetails(params, callback)
    }

    /**
     * 按城市编码获取停车场列表
     */
    fun fetchParksByCityCode(params: Map<String, String>, callback: OnDataCallback<List<FoxPark>>) {
        DataRepository().parkListByCityCode(params, callback)
    }

    /**
     * 查看月租停车券列表
     */
    fun fetchParkRents(
        params: Map<String, String>,
        callback: OnDataCallback<List<ParkRentInfo>>
    ) {
        DataRepository().parkRentList(params, callback)
    }

    /**
     * 使用余额支付月租费
     */
    fun payBalanceMonth(params: Map<String, String>, callback: OnDataCallback<String>) {
        // The three monthly-fee payments differ in what they deliver: the balance and Alipay calls
        // give a String, the WeChat call gives a WepayInfo.
        DataRepository().balancePayMonth(params, callback)
    }

    /**
     * 使用阿里支付月租费
     */
    fun payAliMonth(params: Map<String, String>, callback: OnDataCallback<String>) {
        DataRepository().aliPayMonth(params, callback)
    }

    /**
     * 使用微信支付月租费
     */
    fun payWechatMonth(params: Map<String, String>, callback: OnDataCallback<WepayInfo>) {
        DataRepository().wePayMonth(params, callback)
    }

    /**
     * 创建月租停车券订单
     */
    fun createMonthOrder(params: Map<String, String>, callback: OnDataCallback<MonthOrderInfo>) {
        DataRepository().orderMonthCreate(params, callback)
    }

    /**
     * 创建充值订单
     */
    fun payWechatRechargeOrder(
        params: Map<String, String>,
        callback: OnDataCallback<RechargeOrder?>
    ) {
        // Calls wePayRecharge1 and delivers a nullable RechargeOrder. RechargeActivity uses it to
        // create the order first and reads its orderNum before choosing a payment route.
        // payWechatRecharge instead calls wePayRecharge and delivers a WepayInfo.
        DataRepository().wePayRecharge1(params, callback)
    }

    /**
     * 使用微信支付充值金额
     */
    fun payWechatRecharge(params: Map<String, String>, callback: OnDataCallback<WepayInfo>) {
        DataRepository().wePayRecharge(params, callback)
    }

    /**
     * 使用阿里支付充值金额
     */
    fun payAliRecharge(params: Map<String, String>, callback: OnDataCallback<String>) {
        // RechargeActivity calls this after payWechatRechargeOrder succeeds, sending foxUserId,
        // rechargeMoney and orderNumber, and hands the returned String to PayHelper.aliPay.
        DataRepository().aliPayRecharge(params, callback)
    }

    /**
     * 取消月租停车券订单
     */
    fun deleteMonthOrder(params: Map<String, String>, callback: OnDataCallback<Any>) {
        DataRepository().orderMonthDel(params, callback)
    }

    /**
     * 检查 App 版本更新
     */
    fun checkVersionUpdate(callback: OnDataCallback<VersionInfo>) {
        // Same repository call as LoginViewModel.checkVersionUpdate.
        DataRepository().versionUpdate(callback)
    }

    /**
     * 注销账号
     */
    fun logoff(params: Map<String, String>, callback: OnDataCallback<Any>) {
        DataRepository().logoff(params, callback)
    }
}
