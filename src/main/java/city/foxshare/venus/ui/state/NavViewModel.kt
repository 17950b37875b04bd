/*
 * Gathers the navigation and on-site calls: location lookup, device status and unlock, adding,
 * clearing and listing map points, MQTT push, navigation points, creating and updating orders,
 * park and park item lookup, and location updates. Unlike most view models here, it keeps one
 * repository for its whole lifetime and reuses it for every call. The class is open, so subclasses
 * inherit all these calls and LiveData fields.
 */
package city.foxshare.venus.ui.state

import android.app.Application

import androidx.lifecycle.MutableLiveData

import city.foxshare.venus.data.bean.CityInfo
import city.foxshare.venus.data.bean.FoxMapPointInfo
import city.foxshare.venus.data.bean.NaviItemInfo
import city.foxshare.venus.data.bean.OrderCreateInfo
import city.foxshare.venus.data.bean.ParkInfo
import city.foxshare.venus.data.bean.ParkItemInfo
import city.foxshare.venus.data.http.OnDataCallback
import city.foxshare.venus.data.repository.DataRepository
import city.foxshare.venus.ui.page.base.BaseViewModel

import com.amap.api.services.help.Tip

import unnamed.BeaconInfo

open class NavViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Built once at construction and given this view model, so every call below shares one
     * repository instance.
     */
    private val repository = DataRepository(this)
    /**
     * Holds search tips from the AMap services library. No method here fills it.
     */
    val tips = MutableLiveData<List<Tip>>()
    val unlocked = MutableLiveData<Boolean>()
    val loading = MutableLiveData<Boolean>()
    val parkItem = MutableLiveData<ParkItemInfo>()
    /**
     * BeaconInfo comes from the unnamed package. This class only exposes the field and never posts
     * to it.
     */
    val naviState = MutableLiveData<BeaconInfo>()

    /**
     * 获取位置信息
     */
    fun loadLocationInfo(params: Map<String, String>, callback: OnDataCallback<CityInfo>) {
        repository.locationInfo(params, callback)
    }

    /**
     * 获取设备状态
     */
    fun checkDeviceStatus(params: Map<String, String>, callback: OnDataCallback<Any>) {
        repository.deviceStatus(params, callback)
    }

    /**
     * 解锁设备
     */
    fun unlockDevice(params: Map<String, String>, callback: OnDataCallback<Any>) {
        repository.deviceUnlock(params, callback)
    }

    /**
     * 添加地图点
     */
    fun addMapPoint(params: Map<String, String>, callback: OnDataCallback<String>) {
        // Map writes reply with a String, while the device and MQTT calls reply with Any.
        repository.mapAdd(params, callback)
    }

    /**
     * 清空地图
     */
    fun clearMap(params: Map<String, String>, callback: OnDataCallback<String>) {
        repository.mapClear(params, callback)
    }

    /**
     * 获取地图点
     */
    fun loadMapPoints(params: Map<String, String>, callback: OnDataCallback<List<FoxMapPointInfo>>) {
        repository.mapPoints(params, callback)
    }

    /**
     * 推送MQTT消息
     */
    fun pushMqtt(params: Map<String, String>, callback: OnDataCallback<Any>) {
        repository.mqttPush(params, callback)
    }

    /**
     * 获取停车项导航点信息
     */
    fun loadNaviItemPoint(params: Map<String, String>, callback: OnDataCallback<NaviItemInfo>) {
        repository.naviItemPoint(params, callback)
    }

    /**
     * 创建订单
     */
    fun createOrder(params: Map<String, String>, callback: OnDataCallback<OrderCreateInfo>) {
        // createOrder replies with OrderCreateInfo. updateOrder goes to the same repository call
        // that OrderViewModel.updateOrder uses.
        repository.orderCreate(params, callback)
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
     * 获取停车场列表
     */
    fun loadParkList(params: Map<String, String>, callback: OnDataCallback<List<ParkInfo>>) {
        repository.parkList(params, callback)
    }

    /**
     * 更新车位位置
     */
    fun updateParkItemLocation(params: Map<String, String>, callback: OnDataCallback<String>) {
        // Item locations and park locations are updated by separate repository calls, and both
        // reply with a String.
        repository.updateParkItemLoc(params, callback)
    }

    /**
     * 更新停车场位置
     */
    fun updateParkLocation(params: Map<String, String>, callback: OnDataCallback<String>) {
        repository.updateParkLoc(params, callback)
    }

}
