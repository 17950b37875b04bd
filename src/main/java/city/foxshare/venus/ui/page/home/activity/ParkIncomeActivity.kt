/*
 * Shows the user's parking spaces as tabs and pages through profit details for the selected space,
 * filtered by start and end dates chosen in pickers. initView wires the click handlers and the
 * refresh layout, then fetches up to 20 spaces. On success it builds the tabs, selects the first
 * space and requests its first page. Tab selection, search and pull-to-refresh reset paging to the
 * first page. Load-more reuses the page number from the last response. Pages accumulate in
 * mProfitDetails, which is posted to the view model. Responses for a space that is no longer
 * selected are dropped.
 */
package city.foxshare.venus.ui.page.home.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import city.foxshare.venus.R
import city.foxshare.venus.http.OnDataCallback
import city.foxshare.venus.model.entity.MyParkItemInfo
import city.foxshare.venus.model.entity.ProfitDetail
import city.foxshare.venus.model.entity.ProfitList
import city.foxshare.venus.model.logic.UserManager
import city.foxshare.venus.ui.adapter.ParkIncomeAdapter
import city.foxshare.venus.ui.page.base.MBaseActivity
import city.foxshare.venus.ui.page.home.HomeViewModel
import com.google.android.material.tabs.TabLayout
import com.qmuiteam.qmui.alpha.QMUIAlphaButton
import com.zhangxq.refreshlayout.QRefreshLayout
import unnamed.DataBindingConfig
import unnamed.DatePickerBuilder
import unnamed.ScreenUtils
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 车位收益
 */
class ParkIncomeActivity : MBaseActivity() {

    private lateinit var mViewModel: HomeViewModel
    /**
     * Null until the spaces load. In that state, getProfitDetailList sends the string "null" as
     * the id, because toString on a null receiver yields it.
     */
    private var selectedPark: MyParkItemInfo? = null
    /**
     * This is the page sent with the next request. It is reset to FIRST_PAGE for a new query and
     * replaced by the server's pageNum after each successful response.
     */
    private var pageNum = FIRST_PAGE
    private var hasMore = true
    private var startDate = ""
    private var endDate = ""

    private val mParks = ArrayList<MyParkItemInfo>()
    /**
     * Holds every page loaded for the current query. The same list instance is posted each time.
     */
    private val mProfitDetails = ArrayList<ProfitDetail>()

    companion object {
        private const val FIRST_PAGE = 1
    }

    /*
     * 初始化ViewModel
     */
    override fun initViewModel() {
        mViewModel = getActivityViewModel(HomeViewModel::class.java)
    }

    /*
     * 界面配置信息，8、1 为布局中绑定变量的 BR id
     */
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_park_income, 8, mViewModel)
            .addBindingParam(
                1, ParkIncomeAdapter(this)
            )
    }

    /*
     * 初始化页面数据
     *
     * @param savedInstanceState
     */
    override fun initView(savedInstanceState: Bundle?) {
        val tvStart = findViewById<TextView>(R.id.mTvStart)
        tvStart.setOnClickListener(this::onStartDateClick)
        val tvEnd = findViewById<TextView>(R.id.mTvEnd)
        tvEnd.setOnClickListener(this::onEndDateClick)
        val btnSearch = findViewById<QMUIAlphaButton>(R.id.mBtnSearch)
        btnSearch.setOnClickListener(this::onSearchClick)
        //刷新控件配置
        initRefreshLayout()
        // 获取车位列表
        getParkItems()
    }

    /**
     * Existing rows stay on screen until the first-page response clears them.
     */
    private fun onSearchClick(v: View) {
        pageNum = FIRST_PAGE
        hasMore = true
        getProfitDetailList()
    }

    private fun onStartDateClick(v: View) {
        // 0 selects the start date and any other value selects the end date.
        showDatePicker(0)
    }

    private fun onEndDateClick(v: View) {
        showDatePicker(1)
    }

    private fun initRefreshLayout() {
        findViewById<QRefreshLayout>(R.id.mRefresh)
            .setPullToRefreshHeight(ScreenUtils.dp2px(this, 120))
        findViewById<QRefreshLayout>(R.id.mRefresh)
            .setLoadToRefreshHeight(ScreenUtils.dp2px(this, 120))
        findViewById<QRefreshLayout>(R.id.mRefresh)
            .setRefreshHeight(ScreenUtils.dp2px(this, 100))
        findViewById<QRefreshLayout>(R.id.mRefresh)
            .setLoadHeight(ScreenUtils.dp2px(this, 100))
        findViewById<QRefreshLayout>(R.id.mRefresh).setColorSchemeResources(
            R.color.app_theme_color_FF6E00,
            R.color.app_theme_color_FF6E00
        )
        // Refresh restarts at the first page, while the load listener below keeps the current
        // pageNum.
        findViewById<QRefreshLayout>(R.id.mRefresh).setOnRefreshListener {
            pageNum = FIRST_PAGE
            hasMore = true
            getProfitDetailList()
        }
        findViewById<QRefreshLayout>(R.id.mRefresh).setOnLoadListener {
            getProfitDetailList()
        }
    }

    private fun initTabLayout() {
        // Tabs are added in mParks order, so tab.position indexes mParks directly.
        for (item in mParks) {
            findViewById<TabLayout>(R.id.mTabLayout).addTab(
                findViewById<TabLayout>(R.id.mTabLayout).newTab().setText(
                    item.foxParkName + item.foxParkItemName
                )
            )
        }
        // Attached after the tabs are added, so the automatic selection of the first tab does not
        // fire it. getParkItems makes the initial fetch itself.
        findViewById<TabLayout>(R.id.mTabLayout)
            .addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    selectedPark = mParks[tab.position];
                    pageNum = FIRST_PAGE
                    hasMore = true
                    // Cleared now so that the old space's rows are not appended to. The emptied
                    // list is only posted once the new response arrives.
                    mProfitDetails.clear()
                    // 获取收益明细列表
                    getProfitDetailList()
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {}

                override fun onTabReselected(tab: TabLayout.Tab?) {}
            })
    }

    private fun getParkItems() {
        val param: MutableMap<String, String> = HashMap()
        // Throws if there is no logged-in user or the user has no id.
        param["foxUserId"] = UserManager.getUser()!!.id!!
        param["pageNum"] = FIRST_PAGE.toString()
        // Only the first page of 20 spaces is requested, and spaces are never paged further.
        param["pageSize"] = "20"
        mViewModel.fetchSelfParks(param, object : OnDataCallback<List<MyParkItemInfo>?> {
            override fun onSuccess(data: List<MyParkItemInfo>?, msg: String?) {
                if (!data.isNullOrEmpty()) {
                    mParks.clear()
                    mParks.addAll(data)
                    pageNum = FIRST_PAGE
                    // Must be set before initTabLayout and the detail fetch, both of which depend
                    // on it.
                    selectedPark = mParks[0]
                    // 显示数据
                    initTabLayout()
                    showCoreState()
                    getProfitDetailList()
                } else {
                    showEmptyState()
                }
            }

            override fun onFail(errCode: Int, message: String) {
                showEmptyState()
            }
        })
    }

    private fun getProfitDetailList() {
        // Captures dates and page at call time, so dates picked later apply only to the next
        // search, refresh or tab change.
        val map = mapOf(
            "id" to selectedPark?.id.toString(),
            "startDate" to startDate,
            "endDate" to endDate,
            "pageNum" to pageNum.toString(),
            "pageSize" to "50"
        )
        // Kept for an identity check against selectedPark when the callback runs.
        val requestPark = selectedPark
        mViewModel.fetchUserProfitDetailNew(map, object : OnDataCallback<ProfitList?> {
            override fun onSuccess(data: ProfitList?, s: String?) {
                // A response that arrives after the user switched tabs is ignored entirely,
                // including the spinner reset below.
                if (requestPark !== selectedPark) return
                findViewById<QRefreshLayout>(R.id.mRefresh).setRefreshing(false)
                findViewById<QRefreshLayout>(R.id.mRefresh).setLoading(false)
                if (data != null) {
                    // 刷新数据
                    if (pageNum == FIRST_PAGE) mProfitDetails.clear()
                    mProfitDetails.addAll(data.content)
                    mViewModel.profitDetails.postValue(mProfitDetails)
                    // An empty result shows the empty state only on the first page. An empty later
                    // page leaves the loaded rows visible.
                    if (pageNum == FIRST_PAGE && mProfitDetails.isEmpty()) {
                        showEmptyState()
                    } else {
                        showCoreState()
                    }
                    // 分页信息
                    pageNum = data.pageNum
                    hasMore = data.more
                    // Turns load-more off once the server reports no further pages.
                    findViewById<QRefreshLayout>(R.id.mRefresh).setLoadEnable(hasMore)
                } else {
                    // A null body shows the empty state even when earlier pages are already
                    // loaded.
                    showEmptyState()
                }
            }

            override fun onFail(errCode: Int, message: String) {
                if (requestPark !== selectedPark) return
                findViewById<QRefreshLayout>(R.id.mRefresh).setRefreshing(false)
                findViewById<QRefreshLayout>(R.id.mRefresh).setLoading(false)
                showEmptyState()
            }
        })
    }

    /**
     * Pages by user, with no space id and no date filter, and sends no pageSize.
     */
    private fun getProfitList() {
        val param: MutableMap<String, String> = HashMap()
        param["foxUserId"] = UserManager.getUser()!!.id!!
        param["pageNum"] = pageNum.toString()
        mViewModel.fetchUserProfitDetail(param, object : OnDataCallback<ProfitList?> {
            override fun onSuccess(data: ProfitList?, msg: String?) {
                findViewById<QRefreshLayout>(R.id.mRefresh).setRefreshing(false)
                findViewById<QRefreshLayout>(R.id.mRefresh).setLoading(false)
                // An empty content list is handled like a null body: any loaded rows are replaced
                // by the empty state.
                if (data != null && !data.content.isNullOrEmpty()) {
                    showCoreState()
                    // 刷新数据
                    if (pageNum == FIRST_PAGE) {
                        mProfitDetails.clear()
                        mProfitDetails.addAll(data.content)
                    } else {
                        mProfitDetails.addAll(data.content)
                    }
                    // 分页信息
                    pageNum = data.pageNum
                    hasMore = data.more
                    findViewById<QRefreshLayout>(R.id.mRefresh).setLoadEnable(hasMore)
                    mViewModel.profitDetails.postValue(mProfitDetails)
                } else {
                    showEmptyState()
                }
            }

            override fun onFail(errCode: Int, message: String) {
                findViewById<QRefreshLayout>(R.id.mRefresh).setRefreshing(false)
                findViewById<QRefreshLayout>(R.id.mRefresh).setLoading(false)
                showEmptyState()
            }
        })
    }

    private fun showDatePicker(type: Int) {
        if (type == 0) {
            DatePickerBuilder(this
            ) { date: Date?, v: View? ->
                startDate = formatDate(date!!)
                // The label shows the same formatted string that is later sent as the filter.
                findViewById<TextView>(R.id.mTvStart).text = startDate
            }.setType(booleanArrayOf(true, true, true, true, true, true))
                .setLabel("", "", "", "", "", "")
                .build().show()
        } else {
            DatePickerBuilder(this
            ) { date: Date?, v: View? ->
                endDate = formatDate(date!!)
                findViewById<TextView>(R.id.mTvEnd).text = endDate
            }.setType(booleanArrayOf(true, true, true, true, true, true))
                .setLabel("", "", "", "", "", "")
                .build().show()
        }
    }

    private fun formatDate(date: Date): String {
        // Example: 5 Mar 2024 at 9:07:00 formats as "2024-03-05 09:07:00". Digits are always
        // ASCII, whatever the device locale.
        val formatter: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        // A new formatter is built on each call, so no formatter instance is shared.
        return formatter.format(date)
    }
}
