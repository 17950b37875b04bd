/*
 * Lists the parking lots a manager may administer, grouped by the cities the manager is authorized
 * for. initView sets up pull-to-refresh and requests the cities. When they arrive, the first city
 * is selected, its parks are queried and a tab is built for each city. Changing tabs, typing in
 * either search box, pulling to refresh and returning to the screen all re-run refreshParks with
 * the current city, park-name and device-number filters. A non-empty result is posted into the
 * view model's parkListLive for the bound adapter, and tapping a park opens one of two detail
 * screens.
 */
package city.foxshare.venus.ui.page.admin

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.widget.SearchView
import city.foxshare.venus.R
import city.foxshare.venus.http.OnDataCallback
import city.foxshare.venus.model.entity.CityInfo
import city.foxshare.venus.model.entity.FoxParkInfo
import city.foxshare.venus.model.logic.UserManager
import city.foxshare.venus.ui.adapter.AdminParkAdapter
import city.foxshare.venus.ui.page.base.MBaseActivity
import com.google.android.material.tabs.TabLayout
import kotlinx.android.synthetic.main.activity_admin_park.*
import unnamed.DataBindingConfig
import unnamed.ScreenUtils

class AdminParkActivity : MBaseActivity() {

    private lateinit var mViewModel: AdminViewModel

    /**
     * Stays null until the city list loads; refreshParks does nothing while it is null.
     */
    private var selectedCity: CityInfo? = null
    private val cityList = arrayListOf<CityInfo>()
    /**
     * Both filters start empty and are sent with every park query; parkName follows every
     * keystroke, while deviceNo only changes on a 12-character or empty entry.
     */
    private var parkName = ""
    private var deviceNo = ""

    override fun initViewModel() {
        mViewModel = getActivityViewModel(AdminViewModel::class.java)
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        // Clicking a park clears focus from both search boxes before opening the detail screen,
        // and passes the current device-number filter along with the park.
        return DataBindingConfig(R.layout.activity_admin_park, 8, mViewModel)
            .addBindingParam(1, AdminParkAdapter(this, object : AdminParkAdapter.OnParkClickListener{
                /**
                 * 停车场选择
                 */
                override fun onParkSelected(item: FoxParkInfo) {
                    mSearchView.clearFocus()
                    mSearchViewDeviceNo.clearFocus()
                    // managerType 0 opens the full item screen; any other value, or a missing
                    // user, opens the simplified one.
                    if (UserManager.getUser()?.managerType == 0){
                        startActivity(Intent(this@AdminParkActivity, AdminParkItemActivity::class.java).putExtra("info", item).putExtra("searchDeviceNo", deviceNo))
                    }else{
                        startActivity(Intent(this@AdminParkActivity, AdminSimplifyParkItemActivity::class.java).putExtra("info", item).putExtra("searchDeviceNo", deviceNo))
                    }
                }

            }))
    }

    private fun initRefreshLayout(){
        // The spinner scales in from 20 px above the top and comes to rest 100 dp down.
        mRrefreshLayout.setProgressViewOffset(true, -20, ScreenUtils.dp2px(this, 100))
        mRrefreshLayout.setColorSchemeResources(R.color.app_theme_color_FF6E00, R.color.app_theme_color_FF6E00)
        mRrefreshLayout.setOnRefreshListener {
            refreshParks()
        }
    }

    /**
     * 刷新停车场
     */
    private fun refreshParks(){
        // 城市尚未加载时不查询
        val city = selectedCity
        // Stops the spinner, so a pull before the cities have loaded does not spin forever.
        if (city == null){
            mRrefreshLayout.isRefreshing = false
            return
        }
        val params = HashMap<String, String>()
        params["open_id"] = UserManager.getUser()?.managerOpenId!!
        params["cityCode"] = city.cityCode
        params["parkName"] = parkName
        params["deviceNo"] = deviceNo
        Log.e("getParks", params.toString())
        mViewModel.loadParks(params, object : OnDataCallback<List<FoxParkInfo>>{
            override fun onFail(code: Int, msg: String) {
                showEmptyState(msg)
                mRrefreshLayout.isRefreshing = false
                showShortToast(msg)
            }
            override fun onSuccess(data: List<FoxParkInfo>?, msg: String?) {
                mRrefreshLayout.isRefreshing = false
                // A null or empty list shows the server message, or a default text when there is
                // none, and leaves parkListLive untouched, so it still holds the previous result.
                if (data.isNullOrEmpty()){
                    showEmptyState(if (msg == null)"未查询到停车场数据" else msg)
                }else{
                    mViewModel.parkListLive.postValue(data)
                    showCoreState()
                }
            }
        })
    }

    /**
     * 加载授权城市
     */
    private fun loadCities(){
        val params = HashMap<String, String>()
        params["openId"] = UserManager.getUser()?.managerOpenId!!
        mViewModel.loadAuthCities(params, object : OnDataCallback<List<CityInfo>>{
            override fun onFail(code: Int, msg: String) {
                // On failure the city list is emptied, but any tabs built earlier stay in place.
                cityList.clear()
                showEmptyState("未授权城市及停车场")
                showShortToast(msg)
            }
            override fun onSuccess(data: List<CityInfo>?, msg: String?) {
                cityList.clear()
                if (data.isNullOrEmpty()){
                    showEmptyState("未授权城市及停车场")
                }else{
                    cityList.addAll(data)
                    // The first city becomes the default and is queried before the tabs exist.
                    selectedCity = cityList[0]
                    refreshParks()
                    initTabs()
                }
            }
        })
    }

    /**
     * 初始化tabs
     */
    private fun initTabs(){
        for (info in cityList){
            mTabLayout.addTab(mTabLayout.newTab().setText(info.cityName))
        }
        // The listener is added after the tabs, so TabLayout's automatic selection of the first
        // added tab does not fire a second query.
        mTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tabs were added in cityList order, so the tab position is also the index into
                // cityList.
                selectedCity = cityList[tab.position]
                refreshParks()
            }
        })
    }

    override fun onRestart() {
        super.onRestart()
        // Re-queries on return from a detail screen, so changes made there appear in the list.
        refreshParks()
    }

    override fun initView(savedInstanceState: Bundle?) {
        initRefreshLayout()
        loadCities()

        mSearchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener{
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }
            override fun onQueryTextChange(newText: String?): Boolean {
                // Each change sends a request, so typing "abc" issues three queries, for "a", "ab"
                // and "abc".
                if (newText != null){
                    parkName = newText
                    refreshParks()
                }
                return false
            }
        })
        mSearchViewDeviceNo.setOnQueryTextListener(object : SearchView.OnQueryTextListener{
            override fun onQueryTextSubmit(query: String?): Boolean {
                // On submit, exactly 12 characters applies the filter and empty text clears it.
                // Any other length, such as 11, shows a toast and keeps the previous deviceNo.
                if (query != null && query.length == 12){
                    deviceNo = query
                    refreshParks()
                } else if (query.isNullOrEmpty()){
                    deviceNo = ""
                    refreshParks()
                }else{
                    showShortToast("请输入完整的12位设备编号")
                }
                return false
            }
            override fun onQueryTextChange(newText: String?): Boolean {
                // While typing, the filter applies as soon as the 12th character is entered and
                // clears when the box is emptied; partial lengths are ignored silently.
                if (newText != null && newText.length == 12){
                    deviceNo = newText
                    refreshParks()
                } else if (newText.isNullOrEmpty()){
                    deviceNo = ""
                    refreshParks()
                }
                return false
            }
        })
    }

}
