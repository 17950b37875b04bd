/*
 * Gives park screens one entry point for park, lock-device, order, payment and city requests. Each
 * method passes its parameter map and callback unchanged to a single DataRepository, so results
 * and failures reach the caller only through that callback. The LiveData fields are shared holders
 * for observers, and no method in this class writes to them. The class imposes no order between
 * calls; each one stands alone.
 */
package city.foxshare.venus.ui.state

import android.app.Application

import androidx.lifecycle.MutableLiveData

import city.foxshare.venus.data.bean.CityInfo
import city.foxshare.venus.data.bean.FoxParkInfo
import city.foxshare.venus.data.bean.FoxParkItemInfo
import city.foxshare.venus.data.bean.OrderCreateInfo
import city.foxshare.venus.data.bean.ParkDetailInfo
import city.foxshare.venus.data.bean.ParkInfo
import city.foxshare.venus.data.bean.ParkItemInfo
import city.foxshare.venus.data.bean.WepayInfo
import city.foxshare.venus.data.http.OnDataCallback
import city.foxshare.venus.data.repository.DataRepository
import city.foxshare.venus.ui.page.base.BaseViewModel

class ParkViewModel(application: Application) : BaseViewModel(application) {

    /**
     * One repository is built with this view model as its argument and is reused by every method
     * below.
     */
    private val repository = DataRepository(this)

    /**
     * These hold the current park's detail and items, but loadParkDetail and loadParkItems return
     * their results to the callback and do not post them here.
     */
    val parkDetail = MutableLiveData<ParkDetailInfo>()
    val parkItems = MutableLiveData<List<ParkItemInfo>>()

    /**
     * Both flags are created without an initial value, so they read as null until a caller posts
     * one.
     */
    val enabledFlag = MutableLiveData<Boolean>()
    val loadingFlag = MutableLiveData<Boolean>()

    /**
     * These hold the fox park list, the selected park and its items; loadFoxParks and
     * loadFoxParkItems do not fill them.
     */
    val foxParks = MutableLiveData<List<FoxParkInfo>>()
    val foxPark = MutableLiveData<FoxParkInfo>()
    val foxParkItems = MutableLiveData<List<FoxParkItemInfo>>()

    /**
     * The keys in params are the ones the repository's parkInfo call reads; this method neither
     * adds nor checks any.
     */
    fun loadParkDetail(
        params: Map<String, String>,
        onDataCallback: OnDataCallback<ParkDetailInfo>
    ) {
        repository.parkInfo(params, onDataCallback)
    }

    fun loadParkItems(
        params: Map<String, String>,
        onDataCallback: OnDataCallback<List<ParkItemInfo>>
    ) {
        repository.parkItem(params, onDataCallback)
    }

    fun loadParkList(
        params: Map<String, String>,
        onDataCallback: OnDataCallback<List<ParkInfo>>
    ) {
        repository.parkList(params, onDataCallback)
    }

    /**
     * From here down, the device and lock commands report a String result through the callback and
     * forward the map unchanged.
     */
    fun bindDevice(params: Map<String, String>, onDataCallback: OnDataCallback<String>) {
        repository.binding(params, onDataCallback)
    }

    fun checkOrderStatus(params: Map<String, String>, onDataCallback: OnDataCallback<String>) {
        repository.checkOrderStatus(params, onDataCallback)
    }

    fun endTest(params: Map<String, String>, onDataCallback: OnDataCallback<String>) {
        repository.endTest(params, onDataCallback)
    }

    /**
     * liftLock forwards to upLock and raiseLock forwards to riseLock; these are two separate
     * repository calls, so match each view-model name to its repository method before changing
     * either.
     */
    fun liftLock(params: Map<String, String>, onDataCallback: OnDataCallback<String>) {
        repository.upLock(params, onDataCallback)
    }

    fun raiseLock(params: Map<String, String>, onDataCallback: OnDataCallback<String>) {
        repository.riseLock(params, onDataCallback)
    }

    fun lowerLock(params: Map<String, String>, onDataCallback: OnDataCallback<String>) {
        repository.downLock(params, onDataCallback)
    }

    fun updateBattery(params: Map<String, String>, onDataCallback: OnDataCallback<String>) {
        repository.updateBattery(params, onDataCallback)
    }

    fun updateEnable(params: Map<String, String>, onDataCallback: OnDataCallback<String>) {
        repository.updateEnable(params, onDataCallback)
    }

    fun updateStatus(params: Map<String, String>, onDataCallback: OnDataCallback<String>) {
        repository.updateStatus(params, onDataCallback)
    }

    /**
     * Order creation returns an OrderCreateInfo, while orderUpdate below returns an untyped Any.
     */
    fun createOrder(
        params: Map<String, String>,
        onDataCallback: OnDataCallback<OrderCreateInfo>
    ) {
        repository.orderCreate(params, onDataCallback)
    }

    fun orderUpdate(params: Map<String, String>, onDataCallback: OnDataCallback<Any>) {
        repository.orderUpdate(params, onDataCallback)
    }

    /**
     * Each payment channel has its own call: WeChat returns a WepayInfo, while Alipay and balance
     * payment return a String.
     */
    fun reserveWePay(params: Map<String, String>, onDataCallback: OnDataCallback<WepayInfo>) {
        repository.wePayReserve(params, onDataCallback)
    }

    fun reserveAliPay(params: Map<String, String>, onDataCallback: OnDataCallback<String>) {
        repository.aliPayReserve(params, onDataCallback)
    }

    fun reserveBalancePay(params: Map<String, String>, onDataCallback: OnDataCallback<String>) {
        repository.balancePayReserve(params, onDataCallback)
    }

    fun loadFoxParks(
        params: Map<String, String>,
        onDataCallback: OnDataCallback<List<FoxParkInfo>>
    ) {
        repository.foxParks(params, onDataCallback)
    }

    fun loadLocationInfo(
        params: Map<String, String>,
        onDataCallback: OnDataCallback<CityInfo>
    ) {
        repository.locationInfo(params, onDataCallback)
    }

    //查询设备状态
    fun loadDeviceStatus(params: Map<String, String>, onDataCallback: OnDataCallback<Any>) {
        repository.deviceStatus(params, onDataCallback)
    }

    //解锁设备
    fun unlockDevice(
        params: Map<String, String>,
        onDataCallback: OnDataCallback<Any>
    ) {
        repository.deviceUnlock(params,onDataCallback)
    }

    /**
     * Item lookup for a fox park is separate from loadFoxParks, so callers request the list and
     * the items independently.
     */
    fun loadFoxParkItems(
        params: Map<String, String>,
        onDataCallback: OnDataCallback<List<FoxParkItemInfo>>
    ) {
        repository.foxParkItems(params, onDataCallback)
    }

    fun clearMap(
        params: Map<String, String>,
        onDataCallback: OnDataCallback<String>
    ){
        repository.mapClear(params, onDataCallback)
    }

    /**
     * startTestSession calls the repository's startTest; endTest above closes through a different
     * repository call.
     */
    fun startTestSession(
        params: Map<String, String>,
        onDataCallback: OnDataCallback<String>
    ) {
        repository.startTest(params,onDataCallback)
    }

    fun turnOnLight(
        params: Map<String, String>,
        onDataCallback: OnDataCallback<String>
    ) {
        repository.light(params, onDataCallback)
    }
    /**
     * Forwards an MQTT push through the repository, and the callback's result is typed Any.
     */
    fun pushMqtt(
        params: Map<String, String>,
        onDataCallback: OnDataCallback<Any>
    ) {
        repository.mqttPush(params, onDataCallback)
    }
}
