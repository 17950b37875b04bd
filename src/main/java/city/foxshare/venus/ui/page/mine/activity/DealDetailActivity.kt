package city.foxshare.venus.ui.page.mine.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper

import city.foxshare.venus.R
import city.foxshare.venus.http.OnDataCallback
import city.foxshare.venus.model.entity.CapitalDetailInfo
import city.foxshare.venus.model.logic.UserManager
import city.foxshare.venus.ui.adapter.DealDetailAdapter
import city.foxshare.venus.ui.page.base.MBaseActivity
import city.foxshare.venus.ui.page.mine.MineViewModel

import com.zhangxq.refreshlayout.QRefreshLayout

import unnamed.DataBindingConfig
import unnamed.ScreenUtils

class DealDetailActivity : MBaseActivity() {

    private lateinit var mViewModel: MineViewModel

    /** The last page shown: a pull reloads page 1, a load asks for the page after it. */
    private var pageNum = 1

    override fun getDataBindingConfig(): DataBindingConfig {
        // Variable 8 takes the view model and variable 1 takes the list adapter, and both ids must
        // match the layout. mViewModel is lateinit, so it has to be assigned before this runs.
        return DataBindingConfig(R.layout.activity_deal_detail,
            8,
            mViewModel)
            .addBindingParam(1, DealDetailAdapter(this))
    }

    override fun initViewModel() {
        mViewModel = getActivityViewModel(MineViewModel::class.java)
    }

    override fun initView(savedInstanceState: Bundle?) {
        initRefresh()
        loadDeals()
    }

    private fun initRefresh() {
        findViewById<QRefreshLayout>(R.id.mRefresh).run {
            setPullToRefreshHeight(ScreenUtils.dp2px(this@DealDetailActivity, 120))
            setLoadToRefreshHeight(ScreenUtils.dp2px(this@DealDetailActivity, 120))
            setRefreshHeight(ScreenUtils.dp2px(this@DealDetailActivity, 100))
            setLoadHeight(ScreenUtils.dp2px(this@DealDetailActivity, 100))
            setColorSchemeResources(R.color.app_theme_color_FF6E00, R.color.app_theme_color_FF6E00)
            setOnRefreshListener {
                // 下拉刷新后回调
                loadDeals(1)
            }
            setOnLoadListener {
                // 上拉加载后回调
                loadDeals(pageNum + 1)
            }
        }
    }

    private fun loadDeals(page: Int = 1) {
        // Page 1 replaces the list, a later page is added to it. The !! throws if no user is
        // logged in.
        val params = mapOf(
            "foxUserId" to UserManager.getUser()?.id!!,
            "pageNum" to page.toString()
        )
        mViewModel.fetchCapitalDetails(params, object : OnDataCallback<List<CapitalDetailInfo>> {
            override fun onFail(code: Int, msg: String) {
                findViewById<QRefreshLayout>(R.id.mRefresh).run {
                    setRefreshing(false)
                    setLoading(false)
                }
                showShortToast(msg)
            }

            override fun onSuccess(data: List<CapitalDetailInfo>?, notice: String?) {
                // 延迟 200 毫秒后结束刷新和加载状态
                Handler(Looper.getMainLooper()).postDelayed({
                    findViewById<QRefreshLayout>(R.id.mRefresh).run {
                        setRefreshing(false)
                        setLoading(false)
                    }
                }, 200)

                // An empty page past the first leaves the list and the page number as they were.
                if (page > 1 && data.isNullOrEmpty()) return
                pageNum = page
                val shown = if (page == 1) data.orEmpty() else mViewModel.capitalDetailsLiveData.value.orEmpty() + data.orEmpty()
                // An empty list switches to the empty state, but it is still posted so the
                // adapter clears old rows.
                if (shown.isEmpty()) {
                    showEmptyState()
                } else {
                    showCoreState()
                }
                mViewModel.capitalDetailsLiveData.postValue(shown)
            }
        })
    }
}
