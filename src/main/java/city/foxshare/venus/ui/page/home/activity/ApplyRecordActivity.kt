/*
 * Shows the current user's park-apply records in a list bound to HomeViewModel. mViewModel is
 * lateinit, so initViewModel must assign it before getDataBindingConfig or initView read it.
 * initView then requests the first page, and the callback switches between the empty and content
 * states before posting the list for the adapter.
 */
package city.foxshare.venus.ui.page.home.activity

import android.os.Bundle
import city.foxshare.venus.R
import city.foxshare.venus.http.OnDataCallback
import city.foxshare.venus.model.entity.MyParkItemApplyInfo
import city.foxshare.venus.model.logic.UserManager
import city.foxshare.venus.ui.adapter.ParkApplyAdapter
import city.foxshare.venus.ui.page.base.MBaseActivity
import city.foxshare.venus.ui.page.home.HomeViewModel
import unnamed.DataBindingConfig

class ApplyRecordActivity : MBaseActivity() {

    lateinit var mViewModel: HomeViewModel

    fun loadApplyRecords() {
        val body = HashMap<String, String>()
        // Requires a logged-in user: if user or its id is null, !! throws NullPointerException
        // before any request is sent.
        body["foxUserId"] = UserManager.user?.id!!
        // Only the first page of 20 records is requested; no later pages are fetched here.
        body["pageNum"] = "1"
        body["pageSize"] = "20"

        mViewModel.fetchSelfParkApplies(body, object : OnDataCallback<List<MyParkItemApplyInfo>> {
            override fun onSuccess(data: List<MyParkItemApplyInfo>?, msg: String?) {
                if (data.isNullOrEmpty()) {
                    showEmptyState()
                } else {
                    showCoreState()
                }
                // Posted in both branches, including when data is null.
                mViewModel.myParkApplies.postValue(data)
            }

            // On failure myParkApplies keeps its previous value; only the state view changes.
            override fun onFail(code: Int, msg: String) {
                showEmptyState()
            }
        })
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        // binding variable ids: 8 for the view model, 1 for the list adapter
        return DataBindingConfig(R.layout.activity_apply_record, 8, mViewModel)
            .addBindingParam(1, ParkApplyAdapter(this))
    }

    override fun initViewModel() {
        mViewModel = getActivityViewModel(HomeViewModel::class.java)
    }

    override fun initView(savedInstanceState: Bundle?) {

        loadApplyRecords()
    }
}
