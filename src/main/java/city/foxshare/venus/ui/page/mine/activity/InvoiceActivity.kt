/*
 * Lists the user's orders that can be invoiced, lets them be ticked one by one or all at once, and
 * hands the selection to InvoiceHeadActivity. loadInvoices fills the shared invoices list from
 * fetchInvoiceOrders and posts it to ordersLiveData. Row ticks and the select-all box both write
 * isSelected into that list. The Next button reads the ticked orders to build the count, total and
 * id string it passes on. viewModel is lateinit, so initViewModel must run before
 * getDataBindingConfig or loadInvoices touch it.
 */
package city.foxshare.venus.ui.page.mine.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import city.foxshare.venus.BR
import city.foxshare.venus.R
import city.foxshare.venus.http.OnDataCallback
import city.foxshare.venus.model.entity.OrderInfo
import city.foxshare.venus.model.logic.UserManager
import city.foxshare.venus.ui.adapter.InvoiceAdapter
import city.foxshare.venus.ui.page.base.MBaseActivity
import city.foxshare.venus.ui.page.mine.MineViewModel
import kotlinx.android.synthetic.main.activity_invoice.*
import unnamed.DataBindingConfig
import java.math.BigDecimal

/**
 * 申请开票
 */
class InvoiceActivity : MBaseActivity() {

    private lateinit var viewModel: MineViewModel
    /**
     * Single source of selection state; the adapter's positions index straight into this list.
     */
    private val invoices = ArrayList<OrderInfo>()

    // 8: binding variable id of the view model
    override fun getDataBindingConfig() =
        DataBindingConfig(R.layout.activity_invoice, 8, viewModel)
            .addBindingParam(BR.adapter, adapter)

    override fun initView(savedInstanceState: Bundle?) {
        mTxtBtn.visibility = View.VISIBLE
        mTxtBtn.text = "开票历史"
        // 发票历史
        mTxtBtn.setOnClickListener {
            startActivity(Intent(this, InvoiceHistoryActivity::class.java))
        }
        // 全选
        mCbAll.setOnCheckedChangeListener { _, isChecked ->
            for (order in invoices)
                // Only the model flags change here, and notifyDataSetChanged redraws every row.
                order.isSelected = isChecked
            adapter.notifyDataSetChanged()
        }
        // 下一步
        mBtnNext.setOnClickListener {
            // Two ticked orders, id 3 at 1.005 and id 7 at 2, give count 2, money 3.005 and orders
            // "3,7,"; a ticked order with null actualPrice throws.
            var count = 0
            var money = BigDecimal(0)
            var orders = ""
            for (order in invoices) {
                if (order.isSelected) {
                    count++
                    money = money.add(order.actualPrice!!)
                    orders += "${order.id},"
                }
            }
            // With nothing ticked the activity stays put, so ids is never sent empty and always
            // ends with a comma.
            if (count <= 0) {
                showShortToast("未选择开票订单")
                return@setOnClickListener
            }
            val intent = Intent(this, InvoiceHeadActivity::class.java)
            intent.putExtra("count", count)
            // Rounded half-up to cents before becoming a double, e.g. 3.005 becomes 3.01.
            intent.putExtra("invoiceMoney", money.setScale(2, BigDecimal.ROUND_HALF_UP).toDouble())
            intent.putExtra("ids", orders)
            startActivity(intent)
        }
        loadInvoices()
    }

    override fun initViewModel() {
        viewModel = getActivityViewModel(MineViewModel::class.java)
    }

    var adapter = InvoiceAdapter(this, object : InvoiceAdapter.OnCheckedListener {
        override fun onCheckedChanged(position: Int, isChecked: Boolean) {
            // Reposts the same list so observers see the changed flag.
            invoices[position].isSelected = isChecked
            viewModel.ordersLiveData.postValue(invoices)
        }
    })

    private fun loadInvoices() {
        val map = mapOf("foxUserId" to UserManager.getUser()?.id!!)
        viewModel.fetchInvoiceOrders(map, object : OnDataCallback<List<OrderInfo>> {
            override fun onSuccess(t: List<OrderInfo>?, msg: String?) {
                // A successful reply replaces the list and drops earlier ticks; a null list shows
                // the error state and posts an empty list.
                invoices.clear()
                if (t != null) {
                    showCoreState()
                    invoices.addAll(t)
                } else
                    showErrorState()
                viewModel.ordersLiveData.postValue(invoices)
            }

            // On failure the previous list stays as it was.
            override fun onFail(code: Int, msg: String) {
                showErrorState()
            }
        })
    }

    /**
     * Reloads on return from the history or next screens, which clears any ticks.
     */
    override fun onRestart() {
        super.onRestart()
        loadInvoices()
    }

}
