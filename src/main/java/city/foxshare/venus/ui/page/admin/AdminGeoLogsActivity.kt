/*
 * Shows the reported records of one geo device in a pull-to-refresh list. initView reads the
 * device number and title from the launching intent, wires the refresh layout and fetches once,
 * and every pull runs the same fetch again. Results go into the activity-scoped view model's
 * geoLogLive, which the bound layout shows through the adapter passed as a binding param.
 * getDataBindingConfig reads the lateinit mViewModel, so it throws if it runs before
 * initViewModel.
 */
package city.foxshare.venus.ui.page.admin

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import city.foxshare.venus.R
import city.foxshare.venus.http.OnDataCallback
import city.foxshare.venus.model.entity.GeoLog
import city.foxshare.venus.ui.adapter.AdminGeoLogAdapter
import city.foxshare.venus.ui.page.base.MBaseActivity
import unnamed.DataBindingConfig
import unnamed.ScreenUtils

class AdminGeoLogsActivity : MBaseActivity() {

    private lateinit var mViewModel: AdminViewModel
    private var geoNo = ""

    override fun getDataBindingConfig(): DataBindingConfig {
        // 8 and 1 are the data binding variable ids
        return DataBindingConfig(
            R.layout.activity_admin_geo_log, 8, mViewModel
        ).addBindingParam(
            1, AdminGeoLogAdapter(this)
        )
    }

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        // The "geoNum" and "title" extras must be present; the !! throws otherwise, and geoNo is
        // the only query parameter.
        geoNo = intent.getStringExtra("geoNum")!!
        findViewById<TextView>(R.id.mTvTitle).text =
            "${intent.getStringExtra("title")!!}~地磁上报记录"
        initRefreshLayout()
        loadGeoLogs()
    }

    private fun initRefreshLayout() {
        findViewById<SwipeRefreshLayout>(R.id.mRrefreshLayout).apply {
            // The spinner starts 20 px above the top and stops 100 dp down, scaling as it moves.
            this.setProgressViewOffset(
                true, -20, ScreenUtils.dp2px(this@AdminGeoLogsActivity, 100)
            )
            this.setColorSchemeResources(
                R.color.app_theme_color_FF6E00,
                R.color.app_theme_color_FF6E00
            )
            this.setOnRefreshListener {
                loadGeoLogs()
            }
        }
    }

    override fun initViewModel() {
        mViewModel = getActivityViewModel(AdminViewModel::class.java)
    }

    private fun loadGeoLogs() {
        val params = HashMap<String, String>()
        params["geoDeviceNo"] = geoNo
        mViewModel.loadGeoLogs(params, object: OnDataCallback<List<GeoLog>> {
            override fun onSuccess(data: List<GeoLog>?, msg: String?) {
                // The spinner is stopped on both outcomes so that a pull never leaves it spinning.
                findViewById<SwipeRefreshLayout>(R.id.mRrefreshLayout).isRefreshing = false
                // postValue hands the value to the main thread whatever thread the callback runs
                // on; a null list is posted as it is.
                mViewModel.geoLogLive.postValue(data)
            }

            override fun onFail(code: Int, msg: String) {
                findViewById<SwipeRefreshLayout>(R.id.mRrefreshLayout).isRefreshing = false
                // On failure geoLogLive keeps its last value, so the rows already shown stay.
                showShortToast(msg)
            }
        })
    }
}
