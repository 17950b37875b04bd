/*
 * Shows the current user's parking-space profit details in a swipe-to-refresh list. onCreate
 * styles the bar, then setupToolbar wires the toolbar and refresh layout and posts the activity's
 * profitDetails list to the view model once. loadProfitDetails runs on creation and on every pull,
 * and refills that same list in place from the view model's callback. The adapter and view model
 * reach the layout through data binding.
 */
package city.foxshare.venus.ui.page.share

import android.os.Bundle
import city.foxshare.architecture.ui.page.BaseActivity
import city.foxshare.architecture.utils.toast.showToast
import city.foxshare.venus.BR
import city.foxshare.venus.R
import city.foxshare.venus.data.bean.ProfitDetail
import city.foxshare.venus.data.http.OnDataCallback
import city.foxshare.venus.ui.page.adapter.PtofitDetailAdapter
import city.foxshare.venus.ui.state.MyParkViewModel
import com.google.android.material.appbar.AppBarLayout
import kotlinx.android.synthetic.main.activity_income.*
import unnamed.AppSession
import unnamed.DensityUtils
import unnamed.DataBindingConfig
import unnamed.ob

class IncomeActivity : BaseActivity() {

    /**
     * Owned by this activity and handed to the view model once; each load clears and refills it
     * rather than replacing it, so the posted reference stays current.
     */
    private val profitDetails = arrayListOf<ProfitDetail>()

    private fun setupToolbar() {
        toolbar.title = "车位收益"
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        setupRefreshLayout()

        // Posted while still empty, after the refresh layout is set up; later loads only change
        // this same instance.
        myParkViewModel.profitDetails.postValue(profitDetails)
    }

    private fun setupRefreshLayout() {
        // The spinner starts 20 px above the top and travels down to 100 dp, which is 300 px on a
        // screen with density 3.
        refreshLayout.setProgressViewOffset(true, -20, DensityUtils.dp2px(this, 100))
        refreshLayout.setColorSchemeResources(R.color.material_color_orange_500, R.color.material_color_orange_500)
        // Pull-to-refresh only while the app bar is fully expanded
        appbar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                // verticalOffset is 0 when the bar is fully expanded and negative while it
                // collapses, so an offset of -48 turns refreshing off.
                refreshLayout.isEnabled = verticalOffset >= 0
            }
        })

        refreshLayout.setOnRefreshListener {
            loadProfitDetails()
        }
    }

    /**
     * Both callbacks stop the spinner. On success the rows are replaced, null or empty data leaves
     * the list empty, and true is posted to loading. On failure the old rows stay and the server
     * message is shown.
     */
    private fun loadProfitDetails() {
        val user = AppSession.getUserInfo()

        val params = mapOf("foxUserId" to user?.id!!)

        myParkViewModel.loadUserProfitDetail(params, object : OnDataCallback<List<ProfitDetail>> {
            override fun onSuccess(data: List<ProfitDetail>?, msg: String?) {
                refreshLayout.isRefreshing = false
                profitDetails.clear()
                if (!data.isNullOrEmpty()) {
                    profitDetails.addAll(data)
                }
                myParkViewModel.loading.postValue(true)
            }

            override fun onFail(code: Int, msg: String) {
                refreshLayout.isRefreshing = false
                showToast(this@IncomeActivity, msg)
            }

        })
    }

    override fun initViewModel() {
        myParkViewModel = getViewModel(MyParkViewModel::class.java)
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(
            layoutId = R.layout.activity_income,
            bindingVariableId = BR.viewModel,
            viewModel = myParkViewModel
        ).apply {
            addBindingParams(BR.adapter, PtofitDetailAdapter(this@IncomeActivity))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ob.g0(this).run {
            Y(R.color.base_green_0f960f_to_0f8f0f)
            b0(toolbar)
            B()
        }
        setupToolbar()
        // Initial load runs without setting isRefreshing, so no spinner appears for it.
        loadProfitDetails()
    }

    /**
     * lateinit: initViewModel must assign it before getDataBindingConfig or setupToolbar read it,
     * or Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var myParkViewModel: MyParkViewModel
}
