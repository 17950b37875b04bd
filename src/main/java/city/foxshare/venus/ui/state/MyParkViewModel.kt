/*
 * Collects the park-owner calls: the city list, applying for a park, changing device info, listing
 * owned parks and applications, locking, setting times, updating a partner phone, and reading
 * profit totals and details. Every method makes a new repository bound to this view model and
 * forwards the map and callback unchanged, so each reply reaches only that callback. The eight
 * public LiveData fields match some of these replies, but no method here writes them.
 */
package city.foxshare.venus.ui.state

import android.app.Application

import androidx.lifecycle.MutableLiveData

import city.foxshare.venus.data.bean.CityInfo
import city.foxshare.venus.data.bean.MyParkItemApplyInfo
import city.foxshare.venus.data.bean.MyParkItemInfo
import city.foxshare.venus.data.bean.ParkDetailInfo
import city.foxshare.venus.data.bean.ParkItemInfo
import city.foxshare.venus.data.bean.ParkShareImgInfo
import city.foxshare.venus.data.bean.ProfitDetail
import city.foxshare.venus.data.http.OnDataCallback
import city.foxshare.venus.data.repository.DataRepository
import city.foxshare.venus.ui.page.base.BaseViewModel

class MyParkViewModel(application: Application) : BaseViewModel(application) {

    /**
     * parkDetail and shareImg have no matching loader in this class, so their values come only
     * from whoever posts to them.
     */
    val parkDetail = MutableLiveData<ParkDetailInfo>()
    val myParkItems = MutableLiveData<List<MyParkItemInfo>>()
    val myParkApplyItems = MutableLiveData<List<MyParkItemApplyInfo>>()
    val loading = MutableLiveData<Boolean>()
    val success = MutableLiveData<Boolean>()
    val shareImg = MutableLiveData<ParkShareImgInfo>()
    /**
     * timeSet and success are plain flags for observers. setSelfParkTime and the other write calls
     * report only through their callbacks.
     */
    val timeSet = MutableLiveData<Boolean>()
    val profitDetails = MutableLiveData<List<ProfitDetail>>()

    /**
     * 获取城市列表
     */
    fun loadCityList(callback: OnDataCallback<List<CityInfo>>) {
        DataRepository(this).cityList(callback)
    }

    /**
     * 申请停车场
     */
    fun applyPark(params: Map<String, String>, callback: OnDataCallback<Any>) {
        DataRepository(this).parkApply(params, callback)
    }

    /**
     * 变更停车场设备信息
     */
    fun changePark(params: Map<String, String>, callback: OnDataCallback<ParkItemInfo>) {
        // A device change replies with the updated park item, unlike the other write calls here,
        // which reply with Any.
        DataRepository(this).parkChange(params, callback)
    }

    /**
     * 获取自有停车场列表
     */
    fun loadSelfPark(params: Map<String, String>, callback: OnDataCallback<List<MyParkItemInfo>>) {
        DataRepository(this).parkSelf(params, callback)
    }

    /**
     * 获取自有停车场申请列表
     */
    fun loadSelfParkApply(params: Map<String, String>, callback: OnDataCallback<List<MyParkItemApplyInfo>>) {
        DataRepository(this).parkSelfApply(params, callback)
    }

    /**
     * 锁定停车场设备
     */
    fun lockSelfPark(params: Map<String, String>, callback: OnDataCallback<Any>) {
        DataRepository(this).parkSelfLock(params, callback)
    }

    /**
     * 设置自有停车场时间
     */
    fun setSelfParkTime(params: Map<String, String>, callback: OnDataCallback<Any>) {
        DataRepository(this).parkSelfTime(params, callback)
    }

    /**
     * 更新合作伙伴用户手机
     */
    fun updateParkUserPhone(params: Map<String, String>, callback: OnDataCallback<Any>) {
        DataRepository(this).parkUserPhone(params, callback)
    }

    /**
     * 获取合作伙伴收益
     */
    fun loadUserProfit(params: Map<String, String>, callback: OnDataCallback<String>) {
        // The profit total arrives as a String, so the caller must parse it before any numeric
        // use.
        DataRepository(this).parkUserProfit(params, callback)
    }

    /**
     * 获取用户收益明细
     */
    fun loadUserProfitDetail(params: Map<String, String>, callback: OnDataCallback<List<ProfitDetail>>) {
        DataRepository(this).parkUserProfitDetail(params, callback)
    }

}
