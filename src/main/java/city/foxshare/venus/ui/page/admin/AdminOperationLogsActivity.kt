/*
 * Pages through one device's operation logs, filtered by an optional date range and keyword.
 * Search and pull-to-refresh reset paging to the first page, and load-more asks for the page
 * stored in pageNo. loadLogs reads the shared filter and paging fields at call time, merges each
 * page into logList, and posts that list to operationLogLive for the bound adapter. The last
 * page's hasMore decides whether load-more stays enabled.
 */
package city.foxshare.venus.ui.page.admin

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import city.foxshare.venus.R
import city.foxshare.venus.http.OnDataCallback
import city.foxshare.venus.model.entity.OperationLog
import city.foxshare.venus.model.entity.OperationLogs
import city.foxshare.venus.ui.adapter.AdminOperationLogAdapter
import city.foxshare.venus.ui.page.base.MBaseActivity
import com.qmuiteam.qmui.alpha.QMUIAlphaButton
import com.zhangxq.refreshlayout.QRefreshLayout
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.Locale
import unnamed.DataBindingConfig
import unnamed.DatePickerBuilder
import unnamed.ScreenUtils

class AdminOperationLogsActivity : MBaseActivity() {

    private  lateinit var mViewModel: AdminViewModel
    /**
     * Unset filters are sent as empty strings; the "deviceNo" extra must be present or initView
     * throws.
     */
    private var deviceNo = ""
    /**
     * The dates are set only through the picker and are not cleared once chosen.
     */
    private var startDate = ""
    private var endDate = ""
    private var keyword = ""
    /**
     * Holds every row loaded since the last first-page load; the same instance is posted each
     * time.
     */
    private val logList = ArrayList<OperationLog>()
    /**
     * The page the next request asks for; it advances only after a page reports that more follow.
     */
    private var pageNo: Int = FIRST_PAGE
    private var hasMore = true

    companion object {
        const val FIRST_PAGE = 1
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        // 8 and 1 are the data binding variable ids
        return DataBindingConfig(
            R.layout.activity_admin_operation_log,
            8,
            mViewModel
        ).addBindingParam(1, AdminOperationLogAdapter(this))
    }

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        deviceNo = intent.getStringExtra("deviceNo")!!
        findViewById<TextView>(R.id.mTvTitle).text =
            "${intent.getStringExtra("title")!!}~车位操作日志"
        findViewById<TextView>(R.id.mTvStart).setOnClickListener {
            hideSoftInput()
            showDatePicker(0)
        }
        findViewById<TextView>(R.id.mTvEnd).setOnClickListener {
            hideSoftInput()
            showDatePicker(1)
        }
        findViewById<QMUIAlphaButton>(R.id.mBtnSearch).setOnClickListener {
            hideSoftInput()
            // The keyword is read from the field only here, so edited text is not used until
            // search is pressed again, while a newly picked date is used by the next load of any
            // kind.
            pageNo = FIRST_PAGE
            hasMore = true
            keyword = findViewById<EditText>(R.id.mEtKey).text.toString()
            loadLogs()
        }
        initRefreshLayout()
        loadLogs()
    }

    private fun initRefreshLayout() {
        findViewById<QRefreshLayout>(R.id.mRefresh).apply {
            this.setPullToRefreshHeight(ScreenUtils.dp2px(this@AdminOperationLogsActivity, 120))
            this.setLoadToRefreshHeight(ScreenUtils.dp2px(this@AdminOperationLogsActivity, 120))
            this.setRefreshHeight(ScreenUtils.dp2px(this@AdminOperationLogsActivity, 100))
            this.setLoadHeight(ScreenUtils.dp2px(this@AdminOperationLogsActivity, 100))
            this.setColorSchemeResources(
                R.color.app_theme_color_FF6E00, R.color.app_theme_color_FF6E00
            )
            this.setOnRefreshListener {
                // Refresh reuses the keyword from the last search rather than the current field
                // text.
                pageNo = FIRST_PAGE
                hasMore = true
                loadLogs()
            }
            this.setOnLoadListener(::onLoadMore)
        }
    }

    override fun initViewModel() {
        mViewModel = getActivityViewModel(AdminViewModel::class.java)
    }

    private fun onLoadMore() {
        loadLogs()
    }

    private fun loadLogs() {
        val params = HashMap<String, String>()
        params["pageNo"] = pageNo.toString()
        // Pages hold 30 rows.
        params["pageSize"] = "30"
        params["deviceNo"] = deviceNo
        params["queryStartDate"] = startDate
        params["queryEndDate"] = endDate
        params["content"] = keyword
        mViewModel.loadOperationLogs(params, object : OnDataCallback<OperationLogs> {
            override fun onSuccess(data: OperationLogs?, msg: String?) {
                findViewById<QRefreshLayout>(R.id.mRefresh).apply {
                    this.setRefreshing(false)
                    this.setLoading(false)
                }
                // An empty later page keeps the rows already loaded in logList on screen.
                if (data?.logs.isNullOrEmpty()) {
                    // An empty first page shows the empty state, but logList is not cleared.
                    if (pageNo == FIRST_PAGE) showEmptyState()
                    showShortToast("暂无数据")
                } else {
                    showCoreState()
                    // A first page replaces the rows and later pages append: pages of 30, 30 and
                    // 12 give 72 rows.
                    if (pageNo == FIRST_PAGE) {
                        logList.clear()
                        logList.addAll(data!!.logs)
                    } else {
                        logList.addAll(data!!.logs)
                    }
                    // With hasMore false, pageNo stays on the last page and load-more is switched
                    // off below, so that page is not requested again by scrolling.
                    if (data.hasMore) {
                        pageNo++
                    }
                    hasMore = data.hasMore
                    findViewById<QRefreshLayout>(R.id.mRefresh).apply {
                        this.setLoadEnable(hasMore)
                    }
                    mViewModel.operationLogLive.postValue(logList)
                    // flagLive is set to true after every non-empty page.
                    mViewModel.flagLive.postValue(true)
                }
            }

            override fun onFail(code: Int, msg: String) {
                findViewById<QRefreshLayout>(R.id.mRefresh).apply {
                    this.setRefreshing(false)
                    this.setLoading(false)
                }
                // A failed later page keeps the rows already loaded on screen.
                if (pageNo == FIRST_PAGE) showEmptyState()
                showShortToast(msg)
            }
        })
    }

    private fun showDatePicker(type: Int) {
        DatePickerBuilder(this@AdminOperationLogsActivity, { date, _ ->
            val dateStr = formatDate(date)
            // Type 0 sets the start date and any other type sets the end date; both hold the
            // formatted text that loadLogs sends.
            if (type == 0) {
                startDate = dateStr
                findViewById<TextView>(R.id.mTvStart).text = startDate
            } else {
                endDate = dateStr
                findViewById<TextView>(R.id.mTvEnd).text = endDate
            }
        }).setType(booleanArrayOf(true, true, true, true, true, true))
            .setLabel("", "", "", "", "", "")
            .build()
            .show()
    }

    /**
     * Gives, for example, "2021-03-05 14:07:00", with ASCII digits whatever the device locale.
     */
    private fun formatDate(date: Date): String {
        val format = "yyyy-MM-dd HH:mm:ss"
        val sdf = SimpleDateFormat(format, Locale.US)
        // A new formatter is made on each call, so no SimpleDateFormat instance is shared.
        return sdf.format(date)
    }
}
