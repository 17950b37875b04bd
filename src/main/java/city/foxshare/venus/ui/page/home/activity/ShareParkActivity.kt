/*
 * Shows the signed-in user's parking-share earnings and opens the related screens. initView sets
 * the status bar, starts listening for bus events and loads profit info, which fills the total,
 * withdrawn and pending labels. ClickProxy is bound into the layout as the click variable, and
 * each of its methods starts one activity.
 */
package city.foxshare.venus.ui.page.home.activity

import android.content.Intent
import android.os.Bundle
import city.foxshare.venus.BR
import city.foxshare.venus.R
import city.foxshare.venus.http.OnDataCallback
import city.foxshare.venus.model.entity.ParkProfitInfo
import city.foxshare.venus.model.logic.EventBusManager
import city.foxshare.venus.model.logic.UserManager
import city.foxshare.venus.ui.page.base.MBaseActivity
import city.foxshare.venus.ui.page.home.HomeViewModel
import com.gyf.immersionbar.ktx.immersionBar
import kotlinx.android.synthetic.main.activity_share_park.*
import unnamed.DataBindingConfig

class ShareParkActivity : MBaseActivity() {

    private lateinit var viewModel: HomeViewModel

    override fun getDataBindingConfig(): DataBindingConfig {
        // 8 为布局中 viewModel 的绑定变量 id
        return DataBindingConfig(
            R.layout.activity_share_park, 8, viewModel
        ).addBindingParam(BR.click, ClickProxy())
    }

    /**
     * Inner class so its methods can start activities from this activity and read its views.
     */
    inner class ClickProxy {

        fun openWithdrawal() {
            this@ShareParkActivity.
            startActivity(Intent(this@ShareParkActivity, ShareParkWithdrawalActivity::class.java).apply {
                // Passes the pending amount as shown on screen, so before loadProfitInfo's reply
                // arrives it is whatever the label held.
                putExtra("profit", mTvDTX.text.toString())
            })
        }

        fun openIncome() {
            this@ShareParkActivity.startActivity(Intent(this@ShareParkActivity, ParkIncomeActivity::class.java))
        }

        fun openPublishPark() {
            this@ShareParkActivity.startActivity(Intent(this@ShareParkActivity, PublishParkActivity::class.java))
        }

        fun openApplyRecords() {
            this@ShareParkActivity.startActivity(Intent(this@ShareParkActivity, ApplyRecordActivity::class.java))
        }

        fun openSelfPark() {
            this@ShareParkActivity.startActivity(Intent(this@ShareParkActivity, ParkSelfActivity::class.java))
        }

    }

    override fun initViewModel() {
        viewModel = getActivityViewModel(HomeViewModel::class.java)
    }

    override fun initView(savedInstanceState: Bundle?) {
        immersionBar {
            statusBarDarkFont(false)
            statusBarColor(R.color.app_theme_color_transparent)
        }
        observeEvents()
        // 加载收益信息
        loadProfitInfo()
    }

    private fun observeEvents() {
        // Observed with this activity as lifecycle owner; any event tagged "order" closes the
        // screen, and other tags are ignored.
        EventBusManager.observe().observe(this) {
            if (it.tag == "order") {
                this@ShareParkActivity.finish()
            }
        }
    }

    private fun loadTotalIncome() {
        // 加载总收益
        val body = HashMap<String, String>()
        // Needs a signed-in user: if getUser() or its id is null, !! throws before any request is
        // made.
        body["foxUserId"] = UserManager.getUser()?.id!!
        viewModel.fetchUserProfit(body, object : OnDataCallback<String> {
            override fun onSuccess(data: String?, msg: String?) {
                // 总收益
                mTvTotal.text = data?.let {
                    // Null and empty replies both show "0.00"; e.g. "" becomes "0.00", while
                    // "12.30" is shown as is.
                    data.ifEmpty { "0.00" }
                } ?: "0.00"
            }

            // A failure leaves the label as it was.
            override fun onFail(code: Int, msg: String) {

            }
        })
    }

    private fun loadProfitInfo() {
        val body = HashMap<String, String>()
        body["foxUserId"] = UserManager.getUser()?.id!!
        viewModel.fetchUserProfitNew(body, object : OnDataCallback<ParkProfitInfo> {
            override fun onSuccess(data: ParkProfitInfo?, msg: String?) {
                // A null data leaves all three labels unchanged.
                data?.let {
                    // 总收益
                    mTvTotal.text = it.cumulativeProfit.toString()
                    // 已提收益
                    mTvTX.text = it.cumulativeProfit.subtract(it.surplusProfit).toString()
                    // 待提收益
                    mTvDTX.text = it.surplusProfit.toString()
                }
            }

            override fun onFail(code: Int, msg: String) {

            }
        })
    }

}
