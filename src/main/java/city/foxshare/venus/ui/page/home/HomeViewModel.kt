/*
 * Gives the home pages one ViewModel that holds observable screen state and passes every server
 * request on to DataRepository. Each request method takes a string-to-string parameter map and an
 * OnDataCallback, builds a new DataRepository, and hands both straight to the matching repository
 * call, so results, errors and threading are all decided there. None of the request methods reads
 * or writes the LiveData fields, so the callbacks must set those fields if observers are to be
 * notified. Parameter keys are not checked here, so the map must already hold whatever keys the
 * repository call expects.
 */
package city.foxshare.venus.ui.page.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import city.foxshare.venus.http.OnDataCallback
import city.foxshare.venus.model.entity.BannerInfo
import city.foxshare.venus.model.entity.CarNumInfo
import city.foxshare.venus.model.entity.CityInfo
import city.foxshare.venus.model.entity.MonthRentInfo
import city.foxshare.venus.model.entity.MsgInfo
import city.foxshare.venus.model.entity.MsgTypeInfo
import city.foxshare.venus.model.entity.MyParkItemApplyInfo
import city.foxshare.venus.model.entity.MyParkItemInfo
import city.foxshare.venus.model.entity.OrderInfo
import city.foxshare.venus.model.entity.ParkDetailInfo
import city.foxshare.venus.model.entity.ParkGateOrderInfo
import city.foxshare.venus.model.entity.ParkInfo
import city.foxshare.venus.model.entity.ParkInfo1
import city.foxshare.venus.model.entity.ParkItemInfo
import city.foxshare.venus.model.entity.ParkProfitBankInfo
import city.foxshare.venus.model.entity.ParkProfitInfo
import city.foxshare.venus.model.entity.PrivateParkInfo
import city.foxshare.venus.model.entity.PrivateParkOrderInfo
import city.foxshare.venus.model.entity.ProfitDetail
import city.foxshare.venus.model.entity.ProfitList
import city.foxshare.venus.model.entity.SideOrderInfo
import city.foxshare.venus.model.entity.WepayInfo
import city.foxshare.venus.model.repository.DataRepository
import com.amap.api.services.help.Tip

/**
 * Extends ViewModel, so one instance outlives configuration changes of its owner and the LiveData
 * fields keep their last values across them.
 */
class HomeViewModel : ViewModel() {

    /**
     * Like every field here, this starts with no value, so value reads null until something sets
     * it.
     */
    val refreshing = MutableLiveData<Boolean>()

    val busy = MutableLiveData<Boolean>()

    /**
     * A single ParkInfo, apart from nearParks, which holds a list of the same type.
     */
    val park = MutableLiveData<ParkInfo>()

    /**
     * Holds a MutableList, so changing the list in place does not notify observers; only assigning
     * a new value through setValue or postValue does.
     */
    val parkItems = MutableLiveData<MutableList<ParkItemInfo>>()

    val privateParks = MutableLiveData<MutableList<PrivateParkInfo>>()

    /**
     * Starts null, so an observer must not read a missing value as true or false.
     */
    val hasLocation = MutableLiveData<Boolean>()

    val nearParks = MutableLiveData<List<ParkInfo>>()

    val profitDetails = MutableLiveData<List<ProfitDetail>>()

    val myParkItems = MutableLiveData<List<MyParkItemInfo>>()

    val myParkApplies = MutableLiveData<List<MyParkItemApplyInfo>>()

    val cityList = MutableLiveData<List<CityInfo>>()

    /**
     * AMap input tips, held in a MutableList, so the same in-place rule as parkItems applies.
     */
    val searchTips = MutableLiveData<MutableList<Tip>>()

    /**
     * fetchMsgTypes and fetchMsgList deliver these same element types, but only to their
     * callbacks, not into these fields.
     */
    val msgTypes = MutableLiveData<List<MsgTypeInfo>>()

    val messages = MutableLiveData<List<MsgInfo>>()

    fun fetchParkItems(params: Map<String, String>, callback: OnDataCallback<List<ParkItemInfo>>) {
        // A new DataRepository is built for this single call and is not kept afterwards; every
        // method below follows the same pattern.
        DataRepository().parkItem(params, callback)
    }

    fun fetchBanners(params: Map<String, String>, callback: OnDataCallback<List<BannerInfo>>) {
        DataRepository().banner(params, callback)
    }

    fun fetchSelfParks(params: Map<String, String>, callback: OnDataCallback<List<MyParkItemInfo>>) {
        DataRepository().parkSelf(params, callback)
    }

    fun fetchCityList(callback: OnDataCallback<List<CityInfo>>) {
        DataRepository().cityList(callback)
    }

    /**
     * Unlike fetchCityList, this takes params and yields a single CityInfo rather than a list.
     */
    fun fetchCityInfo(params: Map<String, String>, callback: OnDataCallback<CityInfo>) {
        DataRepository().cityInfo(params, callback)
    }

    /**
     * The result arrives as a list of OrderInfo, while createOrder and createXOrder each yield a
     * single OrderInfo.
     */
    fun payOrder(params: Map<String, String>, callback: OnDataCallback<List<OrderInfo>>) {
        DataRepository().orderPay(params, callback)
    }

    fun fetchSelfParkApplies(params: Map<String, String>, callback: OnDataCallback<List<MyParkItemApplyInfo>>) {
        DataRepository().parkSelfApply(params, callback)
    }

    /**
     * Delivers the profit as a plain String; fetchUserProfitNew reaches a different repository
     * call and delivers a ParkProfitInfo instead.
     */
    fun fetchUserProfit(params: Map<String, String>, callback: OnDataCallback<String>) {
        DataRepository().parkUserProfit(params, callback)
    }

    fun fetchUserProfitNew(params: Map<String, String>, callback: OnDataCallback<ParkProfitInfo>) {
        DataRepository().parkUserProfitNew(params, callback)
    }

    /**
     * This and fetchUserProfitDetailNew both yield a ProfitList and differ only in the repository
     * call they reach.
     */
    fun fetchUserProfitDetail(params: Map<String, String>, callback: OnDataCallback<ProfitList>) {
        DataRepository().parkUserProfitDetail(params, callback)
    }

    fun fetchUserProfitDetailNew(params: Map<String, String>, callback: OnDataCallback<ProfitList>) {
        DataRepository().parkUserProfitDetailNew(params, callback)
    }

    /**
     * The callback is typed Any, so callers get no typed payload from it; the same holds for every
     * Any-typed method below.
     */
    fun processSelfParkTime(params: Map<String, String>, callback: OnDataCallback<Any>) {
        DataRepository().parkSelfTime(params, callback)
    }

    fun applyPark(params: Map<String, String>, callback: OnDataCallback<Any>) {
        DataRepository().parkApply(params, callback)
    }

    fun changePark(params: Map<String, String>, callback: OnDataCallback<ParkItemInfo>) {
        DataRepository().parkChange(params, callback)
    }

    fun fetchMonthRentInfo(params: Map<String, String>, callback: OnDataCallback<MonthRentInfo>) {
        DataRepository().getMonthRentInfo(params, callback)
    }

    fun updateUserSetting(params: Map<String, String>, callback: OnDataCallback<Any>) {
        DataRepository().parkUserSetting(params, callback)
    }

    fun fetchPrivateParkInfos(params: Map<String, String>, callback: OnDataCallback<List<PrivateParkInfo>>) {
        DataRepository().getPrivateParkInfos(params, callback)
    }

    /**
     * Looks up a PrivateParkOrderInfo, the same type that createPrivateParkOrder delivers.
     */
    fun fetchPrivateParkOrder(params: Map<String, String>, callback: OnDataCallback<PrivateParkOrderInfo>) {
        DataRepository().getPrivateParkOrderInfo(params, callback)
    }

    fun fetchMsgTypes(params: Map<String, String>, callback: OnDataCallback<List<MsgTypeInfo>>) {
        DataRepository().msgType(params, callback)
    }

    fun fetchMsgList(params: Map<String, String>, callback: OnDataCallback<List<MsgInfo>>) {
        DataRepository().msgList(params, callback)
    }

    fun fetchMsgUnreadCount(params: Map<String, String>, callback: OnDataCallback<String>) {
        DataRepository().msgUnreadCount(params, callback)
    }

    fun markMsgRead(params: Map<String, String>, callback: OnDataCallback<Any>) {
        DataRepository().msgRead(params, callback)
    }

    fun createPrivateParkOrder(params: Map<String, String>, callback: OnDataCallback<PrivateParkOrderInfo>) {
        DataRepository().createPrivateParkOrderInfo(params, callback)
    }

    /**
     * Alipay and balance payment both deliver a String; the same pair exists below for X, side and
     * gate orders.
     */
    fun payAliParkMonthOrder(params: Map<String, String>, callback: OnDataCallback<String>) {
        DataRepository().aliPayParkMonthOrder(params, callback)
    }

    fun payBalanceParkMonthOrder(params: Map<String, String>, callback: OnDataCallback<String>) {
        DataRepository().balancePayParkMonthOrder(params, callback)
    }

    fun scanOrder(params: Map<String, String>, callback: OnDataCallback<SideOrderInfo>) {
        DataRepository().scanOrder(params, callback)
    }

    fun scanGateIn(params: Map<String, String>, callback: OnDataCallback<Any>) {
        DataRepository().scanGateIn(params, callback)
    }

    /**
     * Yields ParkInfo1, a different type from the ParkInfo that fetchParkNearList delivers.
     */
    fun fetchInfoByDeviceNo(params: Map<String, String>, callback: OnDataCallback<ParkInfo1>) {
        DataRepository().infoByDeviceNo(params, callback)
    }

    /**
     * This and the next two gate-order lookups all deliver ParkGateOrderInfo and differ only in
     * the repository call they reach.
     */
    fun scanGateNoNumOrder(params: Map<String, String>, callback: OnDataCallback<ParkGateOrderInfo>) {
        DataRepository().scanGateNoNumOrder(params, callback)
    }

    fun scanGateOrder(params: Map<String, String>, callback: OnDataCallback<ParkGateOrderInfo>) {
        DataRepository().scanGateOrder(params, callback)
    }

    fun scanGateOrderByCarNum(params: Map<String, String>, callback: OnDataCallback<ParkGateOrderInfo>) {
        DataRepository().scanGateOrderByCarNum(params, callback)
    }

    fun createXOrder(params: Map<String, String>, callback: OnDataCallback<OrderInfo>) {
        DataRepository().createXOrder(params, callback)
    }

    fun payAliX(params: Map<String, String>, callback: OnDataCallback<String>) {
        DataRepository().aliPayX(params, callback)
    }

    fun payBalanceX(params: Map<String, String>, callback: OnDataCallback<String>) {
        DataRepository().balancePayX(params, callback)
    }

    fun cancelXOrder(params: Map<String, String>, callback: OnDataCallback<Any>) {
        DataRepository().cancelXOrder(params, callback)
    }

    fun payAliSideOrder(params: Map<String, String>, callback: OnDataCallback<String>) {
        DataRepository().aliPaySideOrder(params, callback)
    }

    fun payBalanceSideOrder(params: Map<String, String>, callback: OnDataCallback<String>) {
        DataRepository().balancePaySideOrder(params, callback)
    }

    fun payAliGateOrder(params: Map<String, String>, callback: OnDataCallback<String>) {
        DataRepository().aliPayGateOrder(params, callback)
    }

    fun payBalanceGateOrder(params: Map<String, String>, callback: OnDataCallback<String>) {
        DataRepository().balancePayGateOrder(params, callback)
    }

    /**
     * fetchUserBankCard also delivers a ParkProfitBankInfo, but from a different repository call.
     */
    fun fetchUserGetBankCard(params: Map<String, String>, callback: OnDataCallback<ParkProfitBankInfo>) {
        DataRepository().parkUserGetBankCard(params, callback)
    }

    fun fetchCarNumList(params: Map<String, String>, callback: OnDataCallback<List<CarNumInfo>>) {
        DataRepository().carNumList(params, callback)
    }

    /**
     * The only payment method here whose callback gets a WepayInfo object instead of a String.
     */
    fun wePaySideOrder(params: Map<String, String>, callback: OnDataCallback<WepayInfo>) {
        DataRepository().wePaySideOrder(params, callback)
    }

    fun fetchUserBankCard(params: Map<String, String>, callback: OnDataCallback<ParkProfitBankInfo>) {
        DataRepository().parkUserBankCard(params, callback)
    }

    fun fetchUserPhone(params: Map<String, String>, callback: OnDataCallback<Any>) {
        DataRepository().parkUserPhone(params, callback)
    }

    fun withdrawUser(params: Map<String, String>, callback: OnDataCallback<Any>) {
        DataRepository().parkUserWithdrawal(params, callback)
    }

    fun checkOrderPayStatus(params: Map<String, String>, callback: OnDataCallback<Any>) {
        DataRepository().checkOrderPayStatus(params, callback)
    }

    fun createOrder(params: Map<String, String>, callback: OnDataCallback<OrderInfo>) {
        DataRepository().orderCreate(params, callback)
    }

    /**
     * Delivers the same List<ParkInfo> type that nearParks holds, but sets that field only if the
     * callback does.
     */
    fun fetchParkNearList(params: Map<String, String>, callback: OnDataCallback<List<ParkInfo>>) {
        DataRepository().parkNearList(params, callback)
    }

    /**
     * Yields a ParkDetailInfo, a fuller type than the ParkInfo items in the nearby list.
     */
    fun fetchParkInfo(params: Map<String, String>, callback: OnDataCallback<ParkDetailInfo>) {
        DataRepository().parkInfo(params, callback)
    }
}
