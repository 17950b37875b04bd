/*
 * Holds LiveData lists for the admin screens and forwards each admin request to one
 * DataRepository. Every request method passes the caller's parameter map and callback on
 * unchanged, and its result reaches the caller only through that callback. loadLockLevels is the
 * only method here that writes a LiveData itself. Callers such as AdminParkActivity post the
 * results they receive into the matching field, for example parkListLive.
 */
package city.foxshare.venus.ui.page.admin

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import city.foxshare.venus.http.OnDataCallback
import city.foxshare.venus.model.entity.CityInfo
import city.foxshare.venus.model.entity.FoxMapPointInfo
import city.foxshare.venus.model.entity.FoxParkISluicetemInfo
import city.foxshare.venus.model.entity.FoxParkInfo
import city.foxshare.venus.model.entity.FoxParkItemInfo
import city.foxshare.venus.model.entity.GeoLog
import city.foxshare.venus.model.entity.OperationLog
import city.foxshare.venus.model.entity.OperationLogs
import city.foxshare.venus.model.entity.ParkAdminSideOrderInfo
import city.foxshare.venus.model.repository.DataRepository

class AdminViewModel:ViewModel() {
    /**
     * One repository instance serves every call made through this view model.
     */
    private val repository = DataRepository()

    /**
     * 授权城市
     */
    val cityListLive = MutableLiveData<List<CityInfo>>()

    /**
     * 停车场
     */
    val parkListLive = MutableLiveData<List<FoxParkInfo>>()

    /**
     * 地理日志
     */
    val geoLogLive = MutableLiveData<List<GeoLog>>()

    /**
     * 操作日志
     */
    val operationLogLive = MutableLiveData<List<OperationLog>>()

    /**
     * 停车场车位
     */
    val parkItemLive = MutableLiveData<List<FoxParkItemInfo>>()

    /**
     * 水闸
     */
    val sluiceItemLive = MutableLiveData<List<FoxParkISluicetemInfo>>()

    /**
     * No method in this class sets this value; only callers do.
     */
    val flagLive = MutableLiveData<Boolean>()

    /**
     * 车位锁操作
     */
    val lockLevelsLive = MutableLiveData<List<String>>()


    /**
     * 加载车位锁操作列表
     */
    fun loadLockLevels(){
        // Builds the four lock actions in a fixed order: index 0 raise lock (the else branch), 1
        // lower lock, 2 forced raise lock, 3 forced lower lock.
        val list = arrayListOf<String>()
        for (index in 0..3){
            // Because the list order follows the index, the position a user picks from this list
            // equals the index shown here.
            list.add(when(index){
                1-> "降锁"
                2-> "强制升锁"
                3-> "强制降锁"
                else -> {
                    "升锁"
                }
            })
        }
        // postValue may be called from any thread, but observers receive the list later on the
        // main thread. Reading lockLevelsLive.value right after this call can still return the old
        // list.
        lockLevelsLive.postValue(list)
    }

    /**
     * 添加地图
     */
    fun addMaps(params: Map<String, Any>, callback: OnDataCallback<String>){
        // This variant takes a map of Any values and calls mapAdds, while addMap at the end takes
        // a map of strings and calls mapAdd.
        repository.mapAdds(params, callback)
    }

    /**
     * 清除地图
     */
    fun clearMaps(params: Map<String, String>, callback: OnDataCallback<String>){
        repository.mapClear(params, callback)
    }

    /**
     * 加载地图
     */
    fun loadMapPoints(params: Map<String, String>, callback: OnDataCallback<List<FoxMapPointInfo>>){
        repository.mapPoints(params, callback)
    }

    /**
     * 向水闸发送操作指令
     */
    fun openSluice(params: Map<String, String>, callback: OnDataCallback<String>){
        repository.openFoxParkSluice(params, callback)
    }

    /**
     * 开单
     */
    fun openOrder(params: Map<String, String>, callback: OnDataCallback<String>){
        repository.openNewOrder(params, callback)
    }

    /**
     * 加载操作日志列表
     */
    fun loadOperationLogs(params: Map<String, String>, callback: OnDataCallback<OperationLogs>){
        // The result arrives as an OperationLogs object rather than a list, and nothing here
        // copies it into operationLogLive.
        repository.operationLogs(params, callback)
    }

    /**
     * 查询管理端订单信息
     */
    fun loadParkSideOrder(params: Map<String, String>, callback: OnDataCallback<ParkAdminSideOrderInfo>){
        repository.parkSideOrderInfo(params, callback)
    }

    /**
     * 停车场状态
     */
    fun loadParkStatus(params: Map<String, Any>, callback: OnDataCallback<String>){
        // Like addMaps, this accepts non-string parameter values.
        repository.parkStatus(params, callback)
    }

    /**
     * 解绑DC
     */
    fun unbindDc(params: Map<String, String>, callback: OnDataCallback<String>){
        repository.unBindDc(params, callback)
    }

    fun upAll(params: Map<String, String>, callback: OnDataCallback<String>){
        // No parameters are added here, so the caller's map must already hold every field the
        // request needs.
        repository.upAll(params, callback)
    }

    /**
     * 电量更新
     */
    fun updateBattery(params: Map<String, String>, callback: OnDataCallback<String>){
        repository.updateBattery(params, callback)
    }

    /**
     * 更新启用状态
     */
    fun updateEnable(params: Map<String, String>, callback: OnDataCallback<String>){
        repository.updateEnable(params, callback)
    }

    /**
     * 车位位置更新
     */
    fun updateParkItemLocation(params: Map<String, String>, callback: OnDataCallback<String>){
        repository.updateParkItemLoc(params, callback)
    }

    /**
     * 停车场位置更新
     */
    fun updateParkLocation(params: Map<String, String>, callback: OnDataCallback<String>){
        repository.updateParkLoc(params, callback)
    }

    /**
     * 状态更新
     */
    fun updateStatus(params: Map<String, String>, callback: OnDataCallback<String>){
        repository.updateStatus(params, callback)
    }

    /**
     * 管理员日志
     */
    fun loadAdminLog(params: Map<String, String>, callback: OnDataCallback<Any?>){
        // The callback is typed Any?, so the caller receives an untyped result and must cast it
        // itself.
        repository.adminLog(params, callback)
    }

    /**
     * 绑定DC
     */
    fun bindDc(params: Map<String, String>, callback: OnDataCallback<String>){
        repository.bindDc(params, callback)
    }

    /**
     * 绑定
     */
    fun bindDevice(params: Map<String, String>, callback: OnDataCallback<String>){
        repository.binding(params, callback)
    }

    fun loadBusinessAll(params: Map<String, String>, callback: OnDataCallback<String>){
        repository.businessAll(params, callback)
    }

    /**
     * 呼叫电话
     */
    fun callPhone(params: Map<String, String>, callback: OnDataCallback<String>){
        repository.callPhone(params, callback)
    }

    fun changeStatus(params: Map<String, String>, callback: OnDataCallback<String>){
        // This calls repository.changing, a separate request from updateStatus above.
        repository.changing(params, callback)
    }

    /**
     * 订单状态检查
     */
    fun checkOrderStatus(params: Map<String, String>, callback: OnDataCallback<String>){
        repository.checkOrderStatus(params, callback)
    }

    /**
     * DC状态
     */
    fun loadDcStatus(params: Map<String, String>, callback: OnDataCallback<String>){
        repository.dcStatus(params, callback)
    }

    fun downAll(params: Map<String, String>, callback: OnDataCallback<String>){
        // Counterpart to upAll; it also passes the caller's map through untouched.
        repository.downAll(params, callback)
    }

    /**
     * 查询停车场车位
     */
    fun loadParkItems(params: Map<String, String>, callback: OnDataCallback<List<FoxParkItemInfo>>){
        // The result goes only to the callback; parkItemLive changes only if the caller posts the
        // result into it.
        repository.foxParkItems(params, callback)
    }

    /**
     * 查询停车场水闸
     */
    fun loadSluiceItems(params: Map<String, String>, callback: OnDataCallback<List<FoxParkISluicetemInfo>>){
        // Same as loadParkItems: sluiceItemLive is not written here.
        repository.foxParkSluiceItems(params, callback)
    }

    /**
     * 查询停车场
     */
    fun loadParks(params: Map<String, String>, callback: OnDataCallback<List<FoxParkInfo>>){
        // AdminParkActivity sends open_id, cityCode, parkName and deviceNo, then posts a non-empty
        // result into parkListLive itself.
        repository.foxParks(params, callback)
    }

    /**
     * 地理日志
     */
    fun loadGeoLogs(params: Map<String, String>, callback: OnDataCallback<List<GeoLog>>){
        repository.geoLogs(params, callback)
    }

    /**
     * 查询授权城市
     */
    fun loadAuthCities(params: Map<String, String>, callback: OnDataCallback<List<CityInfo>>){
        // AdminParkActivity sends the key openId here but open_id to loadParks; the key names for
        // each request come from the caller, not from this class.
        repository.getAuthCity(params, callback)
    }

    /**
     * 增加地图
     */
    fun addMap(params: Map<String, String>, callback: OnDataCallback<String>){
        // Takes only string values, unlike addMaps, and routes to the single-map repository call.
        repository.mapAdd(params, callback)
    }
}
