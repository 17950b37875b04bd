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
                loadDeals()
            }
            setOnLoadListener {
                // 上拉加载后回调
                loadDeals()
            }
        }
    }

    private fun loadDeals() {
        // pageNum is always "0", so pull-down and load-more both request the same first page and
        // replace the list. The !! throws if no user is logged in.
        val params = mapOf(
            "foxUserId" to UserManager.getUser()?.id!!,
            "pageNum" to "0"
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

                // A null or empty list switches to the empty state, but it is still posted so the
                // adapter clears old rows.
                if (data.isNullOrEmpty()) {
                    showEmptyState()
                } else {
                    showCoreState()
                }
                mViewModel.capitalDetailsLiveData.postValue(data)
            }
        })
    }
}
