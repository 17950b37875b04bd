/*
 * Lets the user pick a city, either from a list fetched from the server or from a single AMap
 * location fix, then posts the choice on the event bus and closes. initView starts locating and
 * loads the list. A successful fix writes the city name into the current-city label and triggers a
 * lookup that fills cityInfo. A tap on the label or on a list item posts cityInfo and finishes.
 * Each locating attempt makes its own client, kept in mClients so that onDestroy can release every
 * one.
 */
package city.foxshare.venus.ui.page.home.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import city.foxshare.venus.R
import city.foxshare.venus.http.OnDataCallback
import city.foxshare.venus.model.entity.CityInfo
import city.foxshare.venus.model.entity.Event
import city.foxshare.venus.model.logic.EventBusManager
import city.foxshare.venus.ui.adapter.CityAdapter
import city.foxshare.venus.ui.page.base.MBaseActivity
import city.foxshare.venus.ui.page.home.HomeViewModel
import city.foxshare.venus.utils.GpsHelper
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import unnamed.DataBindingConfig

/**
 * 城市选择
 */
class CityPickerActivity : MBaseActivity() {

    /**
     * Read by getDataBindingConfig and by both fetch methods, so it must be assigned in
     * initViewModel before either runs, or the lateinit access throws.
     */
    private lateinit var mViewModel: HomeViewModel
    /**
     * startLocating reads this, so it is assigned before the first startLocating call.
     */
    private lateinit var mGpsHelper: GpsHelper
    /**
     * Set only by a city tap in the list or by a successful city-info lookup. Tapping the located
     * city before the lookup returns does nothing, because the property is still uninitialized.
     */
    private lateinit var cityInfo: CityInfo
    /**
     * Grows by one client for each startLocating call that passes its checks, so turning GPS on
     * again adds another client.
     */
    private val mClients = mutableListOf<AMapLocationClient>()

    override fun initViewModel() {
        // 创建ViewModel实例
        mViewModel = getActivityViewModel(HomeViewModel::class.java)
    }

    // 页面数据绑定配置，8、1 为布局中绑定变量的 BR id
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_city_picker, 8, mViewModel)
            .addBindingParam(
                1, CityAdapter(
                    this, object : CityAdapter.OnCityClickListener {
                        // A list tap replaces any info already filled in by the location lookup,
                        // then exits at once.
                        override fun onCitySelected(info: CityInfo) {
                            cityInfo = info
                            postLocationAndFinish()
                        }
                    }
                )
            )
    }

    /*
     *  初始化页面数据
     *
     *  @param savedInstanceState
     */
    override fun initView(savedInstanceState: Bundle?) {
        // Turning GPS on starts a fresh one-shot fix, while turning it off only shows a toast and
        // leaves existing clients alone.
        mGpsHelper = GpsHelper(this, object : GpsHelper.GpsStateListener {
            override fun onStateChanged(enabled: Boolean) {
                if (enabled) {
                    startLocating()
                    showShortToast("GPS打开")
                } else {
                    showShortToast("GPS关闭")
                }
            }
        })
        // Placed after mGpsHelper is assigned, because startLocating calls it.
        startLocating() // 手动触发定位
        loadCities()

        // 点击定位城市
        val name = findViewById<TextView>(R.id.mTvCurCity)
        name.setOnClickListener(this::onCurrentCityClick)
    }

    private fun onCurrentCityClick(v: View) {
        val name = findViewById<TextView>(R.id.mTvCurCity)
        // The label text is compared with the placeholder, and the isInitialized check also stops
        // a tap from reading cityInfo before the lookup succeeds.
        if ("位置未知" != name.text.toString() && ::cityInfo.isInitialized) {
            postLocationAndFinish()
        }
    }

    private fun loadCities() {
        // 获取城市列表
        mViewModel.fetchCityList(object : OnDataCallback<List<CityInfo>> {
            override fun onSuccess(data: List<CityInfo>?, msg: String?) {
                val list: List<CityInfo>? = data
                if (list != null) {
                    // An empty list is still posted; only a null list shows the toast.
                    mViewModel.cityList.postValue(list)
                } else {
                    showShortToast("未获取到城市数据")
                }
            }

            override fun onFail(errCode: Int, message: String) {
                showShortToast(message)
            }
        })
    }

    private fun startLocating() {
        // Returns without any message when permission is missing.
        if (!hasLocationPermission()) return
        if (!mGpsHelper.isGpsEnabled(this)) {
            showShortToast("GPS未打开，无法使用定位")
            return
        }
        val client = AMapLocationClient(this)
        // Stored before starting, so onDestroy releases the client even if no result ever arrives.
        mClients.add(client)
        val option = AMapLocationClientOption()
        client.setLocationListener { location ->
            onLocationResult(client, location)
        }
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
        // One-shot mode means the listener is expected to fire for a single result.
        option.setOnceLocation(true)
        client.setLocationOption(option)
        client.startLocation()
    }

    private fun onLocationResult(client: AMapLocationClient, location: AMapLocation?) {
        // errorCode 0 means success. On failure the label and cityInfo stay as they were, and this
        // client is stopped as well.
        if (location != null && location.errorCode == AMapLocation.LOCATION_SUCCESS) {
            val name = findViewById<TextView>(R.id.mTvCurCity)
            name.text = location.city
            // 获取定位城市的详细信息
            requestCityInfo(location)
        }
        // Runs on failure as well as success, so each client stops after its first callback.
        client.stopLocation() // 拿到一次结果即停
    }

    override fun onDestroy() {
        // Destroys every client this activity created.
        mClients.forEach { it.onDestroy() }
        mClients.clear()
        super.onDestroy()
    }

    private fun requestCityInfo(location: AMapLocation) {
        // 获取定位城市的详细信息
        val param: MutableMap<String, String> = HashMap()
        // The located city name is the only lookup key.
        param["cityName"] = location.city
        mViewModel.fetchCityInfo(param, object : OnDataCallback<CityInfo?> {
            override fun onSuccess(data: CityInfo?, msg: String?) {
                if (data != null) {
                    cityInfo = data
                } else {
                    showShortToast("获取城市信息出错了")
                }
            }

            override fun onFail(errCode: Int, message: String) {
                showShortToast(message)
            }
        })
    }

    private fun postLocationAndFinish() {
        // Uses the event key "location". finish runs right after the post, so the receiver gets
        // the city while this page closes.
        EventBusManager.post(Event("location", cityInfo))
        finish()
    }
}
