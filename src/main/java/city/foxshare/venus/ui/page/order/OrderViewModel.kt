/*
 * Order screen state: each method forwards a request map and a caller's callback to a
 * DataRepository call and returns whatever that call returns. The requests cover listing orders,
 * Bluetooth feedback, Alipay, balance and WeChat payment, cancelling and ending orders, and
 * pushing a command. Results reach the caller only through the callback, so the LiveData fields
 * below change only when a caller sets them. Most methods share one repository instance, while the
 * methods named "Alternate" build a new DataRepository on every call.
 */
package city.foxshare.venus.ui.page.order

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import city.foxshare.venus.http.OnDataCallback
import city.foxshare.venus.model.entity.OrderInfo
import city.foxshare.venus.model.entity.WepayInfo
import city.foxshare.venus.model.repository.DataRepository

/**
 * 订单 ViewModel
 */
class OrderViewModel : ViewModel() {

    /**
     * Created once with the ViewModel and used by every non-"Alternate" method. The "Alternate"
     * methods construct their own DataRepository per call instead, so a change to this field's
     * setup does not reach them.
     */
    private val repository: DataRepository = DataRepository()

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // 数据缓存
    ////////////////////////////////////////////////////////////////////////////////////////////////

    val orders: MutableLiveData<List<OrderInfo>> = MutableLiveData()

    /**
     * Built with no initial value, so observers get nothing until the first setValue or postValue;
     * reading value before then yields null.
     */
    val loading: MutableLiveData<Boolean> = MutableLiveData()

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // 数据操作
    ////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * 加载订单列表
     */
    fun loadOrders(data: Map<String, String>,
                   callback: OnDataCallback<List<OrderInfo>>) =
        repository.orderList(data, callback)

    /**
     * 订单蓝牙反馈
     */
    fun submitBleFeedback(data: Map<String, String>,
                          callback: OnDataCallback<Any>) =
        repository.orderBleFeedback(data, callback)

    /**
     * 支付宝支付
     */
    fun payAlipayAlternate(data: Map<String, String>,
                           callback: OnDataCallback<String>) =
        DataRepository().aliPayX(data, callback)

    /**
     * 支付宝支付
     */
    fun payAlipay(data: Map<String, String>,
                  callback: OnDataCallback<String>) =
        repository.aliPay(data, callback)

    /**
     * 余额支付
     */
    fun payBalanceAlternate(data: Map<String, String>,
                            callback: OnDataCallback<String>) =
        DataRepository().balancePayX(data, callback)

    /**
     * 余额支付
     */
    fun payBalance(data: Map<String, String>,
                   callback: OnDataCallback<Any>) =
        repository.balancePay(data, callback)

    /**
     * 微信支付
     */
    fun payWechat(data: Map<String, String>,
                  callback: OnDataCallback<WepayInfo>) =
        repository.wePay(data, callback)

    /**
     * 取消定单
     */
    fun cancelOrderAlternate(data: Map<String, String>,
                             callback: OnDataCallback<Any>) =
        DataRepository().cancelXOrder(data, callback)

    /**
     * 取消已支付定单
     */
    fun cancelPaidOrderAlternate(data: Map<String, String>,
                                 callback: OnDataCallback<Any>) =
        DataRepository().cancelXPayedOrder(data, callback)

    /**
     * 取消订单
     */
    fun cancelOrder(data: Map<String, String>,
                    callback: OnDataCallback<Any>) =
        repository.orderCancel(data, callback)

    /**
     * 结束订单
     */
    fun endOrder(data: Map<String, String>,
                 callback: OnDataCallback<Any>) =
        repository.orderEnd(data, callback)

    /**
     * 下发指令
     */
    fun sendCommand(data: Map<String, String>,
                    callback: OnDataCallback<Any>) =
        repository.mqttPush(data, callback)
}
