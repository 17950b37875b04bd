/*
 * Declares the contract for remote calls. Every method returns nothing and delivers its result
 * through the OnDataCallback passed as its last argument, typed to the payload expected back. Most
 * calls take a Map<String, String> of request parameters. The exceptions are cityList, appConfig
 * and versionUpdate, which take no parameters; terminalList and serviceState, which take a bare
 * deviceNumber; and mapAdds, which alone accepts Map<String, Any>. The
 * ValueConsumer-to-OnDataCallback bridge classes in this package share callback types with several
 * of these methods, for example List<ParkInfo> with parkList and WepayInfo with wePay.
 */
package city.foxshare.venus.data.repository

import city.foxshare.venus.data.bean.AppConfigInfo
import city.foxshare.venus.data.bean.CityInfo
import city.foxshare.venus.data.bean.FoxMapPointInfo
import city.foxshare.venus.data.bean.FoxParkInfo
import city.foxshare.venus.data.bean.FoxParkItemInfo
import city.foxshare.venus.data.bean.InvoiceInfo
import city.foxshare.venus.data.bean.InvoiceOrderInfo
import city.foxshare.venus.data.bean.MyParkItemApplyInfo
import city.foxshare.venus.data.bean.MyParkItemInfo
import city.foxshare.venus.data.bean.NaviItemInfo
import city.foxshare.venus.data.bean.NaviPointDetail
import city.foxshare.venus.data.bean.OrderCreateInfo
import city.foxshare.venus.data.bean.OrderInfo
import city.foxshare.venus.data.bean.ParkDetailInfo
import city.foxshare.venus.data.bean.ParkInfo
import city.foxshare.venus.data.bean.ParkItemInfo
import city.foxshare.venus.data.bean.ProfitDetail
import city.foxshare.venus.data.bean.TrackUserInfo
import city.foxshare.venus.data.bean.UserInfo
import city.foxshare.venus.data.bean.VersionInfo
import city.foxshare.venus.data.bean.WepayInfo
import city.foxshare.venus.data.http.OnDataCallback

interface IRemoteSource {

    /**
     * cityList needs no parameters. foxParks and foxParkItems take a params map, and each returns
     * a list.
     */
    fun cityList(callback: OnDataCallback<List<CityInfo>>)
    fun foxParks(params: Map<String, String>, callback: OnDataCallback<List<FoxParkInfo>>)
    fun foxParkItems(params: Map<String, String>, callback: OnDataCallback<List<FoxParkItemInfo>>)

    /**
     * login answers its map argument with a single UserInfo. appConfig and versionUpdate take no
     * parameters; appConfig returns a list and versionUpdate a single VersionInfo.
     */
    fun login(map: Map<String, String>, callback: OnDataCallback<UserInfo>)
    fun appConfig(callback: OnDataCallback<List<AppConfigInfo>>)
    fun versionUpdate(callback: OnDataCallback<VersionInfo>)
    /**
     * Success is typed as Any, so callers get no typed body to inspect.
     */
    fun updateDeviceToken(params: Map<String, String>, callback: OnDataCallback<Any>)

    /**
     * locationInfo yields one CityInfo. Of the point lookups that follow, naviItemPoint alone
     * returns a single object rather than a list.
     */
    fun locationInfo(params: Map<String, String>, callback: OnDataCallback<CityInfo>)
    fun naviPoint(params: Map<String, String>, callback: OnDataCallback<List<NaviPointDetail>>)
    fun naviItemPoint(params: Map<String, String>, callback: OnDataCallback<NaviItemInfo>)
    fun mapPoints(params: Map<String, String>, callback: OnDataCallback<List<FoxMapPointInfo>>)

    fun mapAdd(params: Map<String, String>, callback: OnDataCallback<String>)
    /**
     * This is the only method whose params map takes Any values; mapAdd and mapClear stay
     * string-only. All three map edits answer with a String.
     */
    fun mapAdds(params: Map<String, Any>, callback: OnDataCallback<String>)
    fun mapClear(params: Map<String, String>, callback: OnDataCallback<String>)

    /**
     * Of the three payment routes, only the WePay call returns a structured WepayInfo; the AliPay
     * and balance calls return a String. Reserve follows the same split. Recharge has WePay and
     * AliPay variants only, with no balance variant.
     */
    fun wePay(params: Map<String, String>, callback: OnDataCallback<WepayInfo>)
    fun aliPay(params: Map<String, String>, callback: OnDataCallback<String>)
    fun wePayRecharge(params: Map<String, String>, callback: OnDataCallback<WepayInfo>)
    fun aliPayRecharge(params: Map<String, String>, callback: OnDataCallback<String>)
    fun balancePay(params: Map<String, String>, callback: OnDataCallback<String>)

    fun wePayReserve(params: Map<String, String>, callback: OnDataCallback<WepayInfo>)
    fun aliPayReserve(params: Map<String, String>, callback: OnDataCallback<String>)
    fun balancePayReserve(params: Map<String, String>, callback: OnDataCallback<String>)

    /**
     * Both parkChange and parkItemInfo answer with a single ParkItemInfo.
     */
    fun parkChange(params: Map<String, String>, callback: OnDataCallback<ParkItemInfo>)
    fun parkItemInfo(params: Map<String, String>, callback: OnDataCallback<ParkItemInfo>)

    fun feedback(params: Map<String, String>, callback: OnDataCallback<Any>)

    /**
     * parkSelfApply and parkSelf return lists, while parkSelfTime and parkSelfLock report only an
     * Any.
     */
    fun parkSelfApply(params: Map<String, String>, callback: OnDataCallback<List<MyParkItemApplyInfo>>)
    fun parkSelf(params: Map<String, String>, callback: OnDataCallback<List<MyParkItemInfo>>)
    fun parkSelfTime(params: Map<String, String>, callback: OnDataCallback<Any>)
    fun parkSelfLock(params: Map<String, String>, callback: OnDataCallback<Any>)
    /**
     * Keys on a plain deviceNumber string instead of a params map; serviceState does the same and
     * answers with a Boolean.
     */
    fun terminalList(deviceNumber: String, callback: OnDataCallback<List<TrackUserInfo>>)

    /**
     * The location, terminal, lock, status, test, profit, battery and enable calls from here to
     * updateEnable answer with a String. The exceptions are addTerminal and parkUserPhone, which
     * return Any, and parkUserProfitDetail, which returns a list of ProfitDetail.
     */
    fun updateParkLoc(params: Map<String, String>, callback: OnDataCallback<String>)
    fun addTerminal(params: Map<String, String>, callback: OnDataCallback<Any>)
    fun upLock(params: Map<String, String>, callback: OnDataCallback<String>)
    fun riseLock(params: Map<String, String>, callback: OnDataCallback<String>)
    fun downLock(params: Map<String, String>, callback: OnDataCallback<String>)
    fun updateStatus(params: Map<String, String>, callback: OnDataCallback<String>)
    fun startTest(params: Map<String, String>, callback: OnDataCallback<String>)
    fun endTest(params: Map<String, String>, callback: OnDataCallback<String>)
    fun parkUserProfit(params: Map<String, String>, callback: OnDataCallback<String>)
    fun parkUserProfitDetail(params: Map<String, String>, callback: OnDataCallback<List<ProfitDetail>>)
    fun parkUserPhone(params: Map<String, String>, callback: OnDataCallback<Any>)
    fun updateParkItemLoc(params: Map<String, String>, callback: OnDataCallback<String>)
    fun updateBattery(params: Map<String, String>, callback: OnDataCallback<String>)
    fun updateEnable(params: Map<String, String>, callback: OnDataCallback<String>)
    fun parkList(params: Map<String, String>, callback: OnDataCallback<List<ParkInfo>>)
    fun parkInfo(params: Map<String, String>, callback: OnDataCallback<ParkDetailInfo>)
    /**
     * checkOrderStatus reports its answer as a String rather than a typed status object.
     */
    fun checkOrderStatus(params: Map<String, String>, callback: OnDataCallback<String>)

    /**
     * parkApply reports only Any, parkItem returns a list of ParkItemInfo and binding returns a
     * String.
     */
    fun parkApply(params: Map<String, String>, callback: OnDataCallback<Any>)
    fun parkItem(params: Map<String, String>, callback: OnDataCallback<List<ParkItemInfo>>)
    fun binding(params: Map<String, String>, callback: OnDataCallback<String>)

    /**
     * Returns a Map<String, Any>, the only untyped key-value result in this contract.
     */
    fun createService(params: Map<String, String>, callback: OnDataCallback<Map<String, Any>>)
    fun mqttPush(params: Map<String, String>, callback: OnDataCallback<Any>)
    fun userInfo(params: Map<String, String>, callback: OnDataCallback<UserInfo>)
    fun userInfoUpdate(params: Map<String, String>, callback: OnDataCallback<Any>)
    fun serviceState(deviceNumber: String, callback: OnDataCallback<Boolean>)
    /**
     * orderCreate returns an OrderCreateInfo. The order and device calls after it, up to
     * orderInvoice, return Any, except orderList, orderPay and orderInvoice, which return lists of
     * OrderInfo.
     */
    fun orderCreate(params: Map<String, String>, callback: OnDataCallback<OrderCreateInfo>)

    fun orderUpdate(params: Map<String, String>, callback: OnDataCallback<Any>)
    fun orderCancel(params: Map<String, String>, callback: OnDataCallback<Any>)
    fun deviceStatus(params: Map<String, String>, callback: OnDataCallback<Any>)
    fun deviceUnlock(params: Map<String, String>, callback: OnDataCallback<Any>)
    fun orderList(params: Map<String, String>, callback: OnDataCallback<List<OrderInfo>>)
    fun orderEnd(params: Map<String, String>, callback: OnDataCallback<Any>)
    fun orderPay(params: Map<String, String>, callback: OnDataCallback<List<OrderInfo>>)
    fun orderInvoice(params: Map<String, String>, callback: OnDataCallback<List<OrderInfo>>)
    /**
     * invoiceList returns InvoiceOrderInfo entries, a different type from OrderInfo. invoiceInfo
     * returns one InvoiceInfo and invoiceCreate reports only Any.
     */
    fun invoiceList(params: Map<String, String>, callback: OnDataCallback<List<InvoiceOrderInfo>>)
    fun invoiceInfo(params: Map<String, String>, callback: OnDataCallback<InvoiceInfo>)
    fun invoiceCreate(params: Map<String, String>, callback: OnDataCallback<Any>)

    /**
     * light takes a params map like most calls and answers with a String.
     */
    fun light(params: Map<String, String>, callback: OnDataCallback<String>)
}
