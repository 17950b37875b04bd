/*
 * Backs the nearby-parking and reservation screens with one ViewModel whose methods each hand a
 * caller-built string parameter map straight to DataRepository. Results arrive only through the
 * caller's OnDataCallback, so the caller decides what to show or store. The methods cover park and
 * spot lookups, prepayment, three ways to pay for a reservation, and order and plate handling. The
 * LiveData fields are plain holders that callers fill and observe, and no method here writes them.
 * Screens such as the reservation success page call fetchOrderList and cancelOrder directly and
 * keep the results themselves.
 */
package city.foxshare.venus.ui.page.near

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import city.foxshare.venus.http.OnDataCallback
import city.foxshare.venus.model.entity.CarNumInfo
import city.foxshare.venus.model.entity.OrderInfo
import city.foxshare.venus.model.entity.ParkInfo
import city.foxshare.venus.model.entity.ParkItemInfo
import city.foxshare.venus.model.entity.WepayInfo
import city.foxshare.venus.model.repository.DataRepository
import java.math.BigDecimal

class NearViewModel : ViewModel() {
    // repository
    private val repository = DataRepository()

    // 停车场列表
    val parkInfoList = MutableLiveData<List<ParkInfo?>?>()

    // 停车场信息
    val parkInfo = MutableLiveData<ParkInfo?>()

    // 停车点列表
    val parkItemList = MutableLiveData<List<ParkItemInfo?>?>()

    // 是否显示加载对话框
    val loading = MutableLiveData<Boolean?>()

    /**
     * 获取预付金额
     */
    fun fetchPrePrice(params: Map<String, String>, callback: OnDataCallback<BigDecimal?>) {
        // The price arrives as a BigDecimal, so callers get an exact decimal amount rather than a
        // floating-point value.
        repository.prePrice(params, callback)
    }

    /**
     * 获取停车点
     */
    fun fetchParkItems(params: Map<String, String>, callback: OnDataCallback<MutableList<ParkItemInfo>>) {
        repository.parkItem(params, callback)
    }

    /**
     * 微信预约预支付参数
     */
    fun reserveByWeChat(params: Map<String, String>, callback: OnDataCallback<WepayInfo>) {
        // WeChat Pay returns its prepayment parameters as a WepayInfo, while the Alipay and
        // balance variants below deliver a plain String.
        repository.wePayReserve(params, callback)
    }

    /**
     * 支付宝预约预支付参数
     */
    fun reserveByAliPay(params: Map<String, String>, callback: OnDataCallback<String>) {
        repository.aliPayReserve(params, callback)
    }

    /**
     * 余额支付预约订单接口
     */
    fun reserveByBalance(params: Map<String, String>, callback: OnDataCallback<String>) {
        repository.balancePayReserve(params, callback)
    }

    /**
     * 获取停车场列表 （附近停车场）
     */
    fun fetchNearParks(params: Map<String, String>, callback: OnDataCallback<MutableList<ParkInfo>>) {
        repository.parkNearList(params, callback)
    }

    /**
     * 获取订单列表
     */
    fun fetchOrderList(params: Map<String, String>, callback: OnDataCallback<MutableList<OrderInfo>>) {
        repository.orderList(params, callback)
    }

    /**
     * 取消订单
     */
    fun cancelOrder(params: Map<String, String>, callback: OnDataCallback<Any>) {
        repository.orderCancel(params, callback)
    }

    /**
     * 直接创建订单
     */
    fun createOrder(params: Map<String, String>, callback: OnDataCallback<OrderInfo?>) {
        repository.orderCreate(params, callback)
    }

    /**
     * 订单支付
     */
    fun payOrder(params: Map<String, String>, callback: OnDataCallback<MutableList<OrderInfo>>) {
        // payOrder and fetchCarNumList build a fresh DataRepository for each call, while the other
        // methods reuse the repository field.
        DataRepository().orderPay(params, callback)
    }

    /**
     * 获取车牌列表
     */
    fun fetchCarNumList(params: Map<String, String>, callback: OnDataCallback<MutableList<CarNumInfo>>) {
        DataRepository().carNumList(params, callback)
    }
}
