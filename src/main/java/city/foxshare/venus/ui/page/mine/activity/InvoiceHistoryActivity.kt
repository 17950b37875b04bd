/*
 * Shows the signed-in user's invoice history. It fetches the records once in initView through
 * MineViewModel.fetchInvoiceList. It then publishes them to invoiceOrdersLiveData for the bound
 * InvoiceHistoryAdapter and sets flagLiveData to true.
 */
package city.foxshare.venus.ui.page.mine.activity

import android.os.Bundle

import city.foxshare.venus.R
import city.foxshare.venus.http.OnDataCallback
import city.foxshare.venus.model.entity.InvoiceOrderInfo
import city.foxshare.venus.model.logic.UserManager
import city.foxshare.venus.ui.adapter.InvoiceHistoryAdapter
import city.foxshare.venus.ui.page.base.MBaseActivity
import city.foxshare.venus.ui.page.mine.MineViewModel

import unnamed.DataBindingConfig

/**
 * 描述：发票历史页
 */
class InvoiceHistoryActivity : MBaseActivity() {
    private lateinit var mViewModel: MineViewModel

    override fun getDataBindingConfig(): DataBindingConfig {
        // 8: binding variable id of the view model, 1: binding variable id of the adapter
        return DataBindingConfig(R.layout.activity_invoice_history, 8, mViewModel)
            .addBindingParam(1, InvoiceHistoryAdapter(this))
    }

    override fun initViewModel() {
        mViewModel = getActivityViewModel(MineViewModel::class.java)
    }

    override fun initView(savedInstanceState: Bundle?) {
        loadInvoices()
    }

    private fun loadInvoices() {
        val params = mapOf(
            "foxUserId" to UserManager.getUser()?.id!!
        )
        mViewModel.fetchInvoiceList(params, object : OnDataCallback<List<InvoiceOrderInfo>?> {
            override fun onSuccess(elements: List<InvoiceOrderInfo>?, message: String?) {
                // Any non-null result, even an empty list, shows the core state; only null shows
                // the empty state.
                if (elements != null) {
                    showCoreState()
                } else {
                    showEmptyState()
                }
                // Posted in both cases, so a null result also reaches the bound list.
                mViewModel.invoiceOrdersLiveData.postValue(elements)
                mViewModel.flagLiveData.postValue(true)
            }

            // Nothing is posted on failure, so neither invoiceOrdersLiveData nor flagLiveData
            // changes.
            override fun onFail(code: Int, msg: String) {
                showEmptyState()
            }
        })
    }
}
