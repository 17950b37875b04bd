/*
 * Gives the navigation screens a ViewModel that passes each request's caller-built string
 * parameter map to a DataRepository and returns the result through the caller's OnDataCallback.
 * None of its methods read the response or write the loading and parkItem LiveData fields.
 */
package city.foxshare.venus.ui.page.nav

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import city.foxshare.venus.http.OnDataCallback
import city.foxshare.venus.model.entity.CityInfo
import city.foxshare.venus.model.entity.NaviItemInfo
import city.foxshare.venus.model.entity.OrderInfo
import city.foxshare.venus.model.entity.ParkItemInfo
import city.foxshare.venus.model.repository.DataRepository

class NavModel : ViewModel() {

    private val repository = DataRepository()
    val loading = MutableLiveData<Boolean>()
    val parkItem = MutableLiveData<ParkItemInfo>()

    /**
     * 获取停车点详情
     */
    fun fetchParkItemInfo(params: Map<String, String>, callback: OnDataCallback<ParkItemInfo>) {
        repository.parkItemInfo(params, callback)
    }

    /**
     * 获取导航用点位信息
     */
    fun fetchNaviItemPoint(params: Map<String, String>, callback: OnDataCallback<NaviItemInfo>) {
        repository.naviItemPoint(params, callback)
    }

    /**
     * 蓝牙使用反馈信息
     */
    fun submitBleFeedback(params: Map<String, String>, callback: OnDataCallback<Any?>) {
        repository.orderBleFeedback(params, callback)
    }

    /**
     * 直接创建订单
     */
    fun createOrder(params: Map<String, String>, callback: OnDataCallback<OrderInfo?>) {
        // Unlike the three methods above, which share the repository field created with the
        // ViewModel, this method and fetchCityInfo build a new DataRepository for each call.
        DataRepository().orderCreate(params, callback)
    }

    /**
     * 获取城市信息
     */
    fun fetchCityInfo(params: Map<String, String>, callback: OnDataCallback<CityInfo?>) {
        DataRepository().cityInfo(params, callback)
    }
}
