/*
 * Lists the signed-in user's invoice headings and plays one of two roles, chosen by the "type"
 * extra. With "select", tapping a heading posts it on the event bus under "invoiceHead" and closes
 * the list. Otherwise, tapping opens InvoiceHeadAddActivity in edit mode with the heading's fields
 * as extras. Data comes from MineViewModel.listInvoice and is pushed into invoicesLiveData for the
 * bound adapter. The list reloads at start, on swipe refresh and in onRestart, so changes made in
 * the add or edit screen show when the user returns.
 */
package city.foxshare.venus.ui.page.mine.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import city.foxshare.venus.R
import city.foxshare.venus.http.OnDataCallback
import city.foxshare.venus.model.entity.Event
import city.foxshare.venus.model.entity.InvoiceInfo
import city.foxshare.venus.model.logic.EventBusManager
import city.foxshare.venus.model.logic.UserManager
import city.foxshare.venus.ui.adapter.InvoiceHeadAdapter
import city.foxshare.venus.ui.page.base.MBaseActivity
import city.foxshare.venus.ui.page.mine.MineViewModel

import kotlinx.android.synthetic.main.activity_invoice_head_list.*

import unnamed.DataBindingConfig
import unnamed.ScreenUtils

/**
 * 描述：发票抬头列表页
 */
class InvoiceHeadListActivity : MBaseActivity() {
    private lateinit var mViewModel: MineViewModel
    /**
     * Holds the "type" extra; a missing extra becomes the text "null", which is not "select" and
     * so takes the edit path.
     */
    private var type = ""

    override fun getDataBindingConfig(): DataBindingConfig {
        // 8: binding variable id of the view model, 1: binding variable id of the adapter
        return DataBindingConfig(R.layout.activity_invoice_head_list, 8, mViewModel)
            .addBindingParam(1, InvoiceHeadAdapter(this, object: InvoiceHeadAdapter.OnSelectListener {
                override fun onSelect(item: InvoiceInfo) {
                    if (type == "select") {
                        EventBusManager.post(Event("invoiceHead", item))
                        finish()
                    } else {
                        val intent = Intent(this@InvoiceHeadListActivity, InvoiceHeadAddActivity::class.java)
                        //编辑
                        intent.putExtra("email", item.email)
                        // Sent as a string because the add screen reads it with getStringExtra and
                        // treats its presence as edit mode.
                        intent.putExtra("id", item.id.toString())
                        // A missing tax number becomes an empty string, so the add screen can
                        // infer the heading type from it.
                        intent.putExtra("invoiceNo", item.invoiceNo ?: "")
                        intent.putExtra("invoiceTitle", item.invoiceTitle)
                        // Passed as an Int to match the getIntExtra call with default 1 in the add
                        // screen.
                        intent.putExtra("isDefault", item.isDefault)
                        startActivity(intent)
                    }
                }
            }))
    }

    override fun initViewModel() {
        mViewModel = getActivityViewModel(MineViewModel::class.java)
    }

    override fun initView(savedInstanceState: Bundle?) {
        type = intent.getStringExtra("type").toString()

        initRefreshLayout()
        loadInvoiceHeads()

        mTxtBtn.visibility = View.VISIBLE
        mTxtBtn.text = "新增抬头"
        mTxtBtn.setOnClickListener {
            val intent = Intent(this, InvoiceHeadAddActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * Reloads on return, so a heading that was added, edited or deleted in the add screen shows
     * up.
     */
    override fun onRestart() {
        loadInvoiceHeads()
        super.onRestart()
    }

    private fun initRefreshLayout() {
        mRefreshLayout.setProgressViewOffset(true, -20, ScreenUtils.dp2px(this, 100))
        mRefreshLayout.setColorSchemeResources(R.color.app_theme_color_FF6E00, R.color.app_theme_color_FF6E00)
        mRefreshLayout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                loadInvoiceHeads()
            }
        })
    }

    private fun loadInvoiceHeads() {
        mViewModel.listInvoice(mapOf("foxUserId" to UserManager.getUser()?.id!!), object : OnDataCallback<List<InvoiceInfo>> {

            override fun onSuccess(elements: List<InvoiceInfo>?, message: String?) {

                // The spinner is stopped on every result, success or failure, so a pull to refresh
                // never keeps spinning.
                mRefreshLayout.isRefreshing = false
                // A null or empty list shows the empty state without posting, so invoicesLiveData
                // keeps its previous contents.
                if (elements != null && elements.isNotEmpty()) {
                    mViewModel.invoicesLiveData.postValue(elements)
                    showCoreState()
                } else {
                    showEmptyState()
                }
            }

            override fun onFail(code: Int, msg: String) {
                mRefreshLayout.isRefreshing = false
                showEmptyState()
            }
        })
    }
}
