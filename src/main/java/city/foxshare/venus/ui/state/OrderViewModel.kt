/*
 * Drives the order lifecycle: payment through payAli, payBalance or payWechat, device status and
 * unlock, MQTT push, and cancelling, ending, listing and updating orders, plus park item lookup.
 * One repository is built at construction and reused by every method. Each method forwards the
 * caller's map and callback unchanged, so results reach only the callback. The orders and loading
 * fields are public for observers, but nothing here posts to them.
 */
package city.foxshare.venus.ui.state

import android.app.Application

import androidx.lifecycle.MutableLiveData

import city.foxshare.venus.data.bean.OrderInfo
import city.foxshare.venus.data.bean.ParkItemInfo
import city.foxshare.venus.data.bean.WepayInfo
import city.foxshare.venus.data.http.OnDataCallback
import city.foxshare.venus.data.repository.DataRepository
import city.foxshare.venus.ui.page.base.BaseViewModel

class OrderViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Shared by all the methods below; it holds this view model, which was passed to it at
     * construction.
     */
    private val repository = DataRepository(this)
    val orders = MutableLiveData<List<OrderInfo>>()
    val loading = MutableLiveData<Boolean>()

    /**
     * 支付宝支付
     */
    fun payAli(params: Map<String, String>, callback: OnDataCallback<String>) {
        // payAli and payBalance reply with a String, while payWechat replies with a structured
        // WepayInfo.
        repository.aliPay(params, callback)
    }

    /**
     * 余额支付
     */
    fun payBalance(params: Map<String, String>, callback: OnDataCallback<String>) {
        repository.balancePay(params, callback)
    }

    /**
     * 获取设备状态
     */
    fun checkDeviceStatus(params: Map<String, String>, callback: OnDataCallback<Any>) {
        // These device and MQTT calls use the same repository methods as NavViewModel, so both
        // view models send identical requests for them.
        repository.deviceStatus(params, callback)
    }

    /**
     * 解锁设备
     */
    fun unlockDevice(params: Map<String, String>, callback: OnDataCallback<Any>) {
        repository.deviceUnlock(params, callback)
    }

    /**
     * 推送MQTT消息
     */
    fun pushMqtt(params: Map<String, String>, callback: OnDataCallback<Any>) {
        repository.mqttPush(params, callback)
    }

    /**
     * 取消订单
     */
    fun cancelOrder(params: Map<String, String>, callback: OnDataCallback<Any>) {
        repository.orderCancel(params, callback)
    }

    /**
     * 结束订单
     */
    fun endOrder(params: Map<String, String>, callback: OnDataCallback<Any>) {
        repository.orderEnd(params, callback)
    }

    /**
     * 获取订单列表
     */
    fun loadOrderList(params: Map<String, String>, callback: OnDataCallback<List<OrderInfo>>) {
        // The list goes only to the callback; the orders field stays untouched.
        repository.orderList(params, callback)
    }

    /**
     * 更新订单
     */
    fun updateOrder(params: Map<String, String>, callback: OnDataCallback<Any>) {
        repository.orderUpdate(params, callback)
    }

    /**
     * 获取停车场设备信息
     */
    fun loadParkItemInfo(params: Map<String, String>, callback: OnDataCallback<ParkItemInfo>) {
        repository.parkItemInfo(params, callback)
    }

    /**
     * 微信支付
     */
    fun payWechat(params: Map<String, String>, callback: OnDataCallback<WepayInfo>) {
        repository.wePay(params, callback)
    }

}
