/*
 * Lists the terminals bound to the track service: on creation it asks TrackUserViewModel to load
 * the terminal list for the service id and posts the result into trackUsers for the data-bound
 * layout to show. A TrackUserAdapter is passed to the binding as its listener, and load failures
 * are shown as a toast.
 */
package city.foxshare.venus.ui.page.track

import android.os.Bundle

import city.foxshare.architecture.ui.page.BaseActivity
import city.foxshare.architecture.utils.toast.toastMessage
import city.foxshare.venus.BR
import city.foxshare.venus.R
import city.foxshare.venus.data.bean.TrackUserInfo
import city.foxshare.venus.data.http.OnDataCallback
import city.foxshare.venus.ui.page.adapter.TrackUserAdapter
import city.foxshare.venus.ui.state.TrackUserViewModel

import kotlinx.android.synthetic.main.activity_track_user.*

import unnamed.DataBindingConfig

/**
 * @desc 查询终端
 */
class TrackUserActivity : BaseActivity() {

    /**
     * The same service id TrackActivity queries, so the terminals listed here are the ones whose
     * tracks it can show.
     */
    private val SERVICE_ID = 175317L //轨迹服务id

    private lateinit var trackUserViewModel: TrackUserViewModel

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_track_user, BR.vm, trackUserViewModel).also {
            // The adapter is passed to the layout as the "listener" binding variable, next to the
            // view model bound as "vm".
            it.addBindingParam(BR.listener, TrackUserAdapter(this))
        }
    }

    override fun initViewModel() {
        trackUserViewModel = getViewModel(TrackUserViewModel::class.java)
    }

    private fun setupToolbar() {
        toolbar.title = "轨迹查询"
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupToolbar()

        // 查询所有绑定终端
        trackUserViewModel.loadTerminalList(SERVICE_ID.toString(),
            object : OnDataCallback<List<TrackUserInfo>> {
                override fun onSuccess(data: List<TrackUserInfo>?, message: String?) {
                    // postValue can be called from any thread; a null list is posted as it is, and
                    // the binding decides how to show it.
                    trackUserViewModel.trackUsers.postValue(data)
                }

                override fun onFail(code: Int, msg: String) {
                    // Only the message is shown; the failure code is ignored.
                    toastMessage(this@TrackUserActivity, msg)
                }
            })
    }
}
