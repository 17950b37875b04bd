/*
 * Gathers the invoice header for the orders chosen on the previous screen and submits the invoice
 * request. The count, money and comma-terminated ids arrive as intent extras. A header reaches the
 * form by being posted to invoiceLiveData, either as the first saved header from listInvoice or as
 * an InvoiceInfo sent over EventBusManager with tag "invoiceHead". Its observer, fillInvoice,
 * fills the fields and sets invoiceType and invoiceBaseInfoId, which submit later reads. Submit
 * checks the fields, calls createInvoice, and on success opens the history screen and closes this
 * one.
 */
package city.foxshare.venus.ui.page.mine.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import city.foxshare.venus.R
import city.foxshare.venus.http.OnDataCallback
import city.foxshare.venus.model.entity.Event
import city.foxshare.venus.model.entity.InvoiceInfo
import city.foxshare.venus.model.logic.EventBusManager
import city.foxshare.venus.model.logic.UserManager
import city.foxshare.venus.ui.page.base.MBaseActivity
import city.foxshare.venus.ui.page.mine.MineViewModel
import kotlinx.android.synthetic.main.activity_invoice_head.*
import unnamed.DataBindingConfig
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 选择发票抬头
 */
class InvoiceHeadActivity : MBaseActivity() {

    private var count = 0
    private var money = 0.00

    private lateinit var viewModel: MineViewModel
    /**
     * Stays 0 until a header is filled in, and is sent as "0" in that case.
     */
    private var invoiceBaseInfoId = 0
    private var orderIds = ""
    /**
     * Defaults to "company", so the tax number is required until a personal header is loaded.
     */
    private var invoiceType = "company"

    // 8: binding variable id of the view model
    override fun getDataBindingConfig(): DataBindingConfig =
        DataBindingConfig(R.layout.activity_invoice_head, 8, viewModel)

    override fun initView(savedInstanceState: Bundle?) {
        count = intent.getIntExtra("count", 0)
        money = intent.getDoubleExtra("invoiceMoney", 0.00)
        orderIds = intent.getStringExtra("ids").toString()
        // Runs after initViewModel has set viewModel, and its reply arrives asynchronously through
        // invoiceLiveData.
        loadInvoiceHeads()
        mTvCount.text =
            "共${count}张"
        // Shown as a plain decimal rounded to cents; submit sends this displayed text, not the
        // double.
        mTvMoney.text = BigDecimal.valueOf(money).setScale(2, RoundingMode.HALF_UP).toPlainString()
        mTxtBtn.visibility = View.VISIBLE
        mTxtBtn.text = "我的发票抬头"
        // 管理发票抬头
        mTxtBtn.setOnClickListener {
            val intent = Intent(this, InvoiceHeadListActivity::class.java)
            intent.putExtra("type", "manager")
            startActivity(intent)
        }
        // 提交
        mBtnSubmit.setOnClickListener { submit() }
        // 修改
        btn_change.setOnClickListener {
            val intent = Intent(this, InvoiceHeadListActivity::class.java)
            intent.putExtra("type", "select")
            startActivity(intent)
        }
        observeEvents()
    }

    // 事件订阅
    private fun observeEvents() {
        EventBusManager.observe().observe(this, Observer<Event> { event ->
            if (event.tag == "invoiceHead")
                // Events with any other tag are ignored; events with this tag must carry an
                // InvoiceInfo, or the cast throws.
                viewModel.invoiceLiveData.postValue(event.data as InvoiceInfo)
        })
    }

    override fun initViewModel() {
        viewModel = getActivityViewModel(MineViewModel::class.java)
        // Observes with this activity as owner, so headers posted from either source update the
        // form while it is active.
        viewModel.invoiceLiveData.observe(this, Observer { fillInvoice(it) })
    }

    private fun fillInvoice(info: InvoiceInfo) {
        invoiceBaseInfoId = info.id
        mEtCompanyName.setText(info.invoiceTitle)
        mEtCompanyNo.setText(info.invoiceNo)
        mEtEmail.setText(info.email)
        // A null invoiceNo marks a personal header; an empty but non-null number still counts as a
        // company.
        mEtType.setText(
            if (info.invoiceNo == null) "个人" else "企业"
        )
        // Hides the tax-number row for personal headers.
        mLayoutCompanySH.visibility = if (info.invoiceNo == null) View.GONE else View.VISIBLE
        invoiceType = if (info.invoiceNo == null) "person" else "company"
    }

    private fun loadInvoiceHeads() {
        viewModel.listInvoice(mapOf("foxUserId" to UserManager.getUser()?.id!!), object : OnDataCallback<List<InvoiceInfo>> {
            override fun onSuccess(t: List<InvoiceInfo>?, msg: String?) {
                // With no saved headers, or on failure, the form stays blank for manual entry.
                if (t.isNullOrEmpty()) return
                viewModel.invoiceLiveData.postValue(t.first())
            }

            override fun onFail(code: Int, msg: String) {
            }
        })
    }

    private fun submit() {
        val title = mEtCompanyName.text.toString()
        // Personal headers always send an empty tax number, whatever the field holds.
        val no =
            if (invoiceType == "person") ""
            else mEtCompanyNo.text.toString()
        val email = mEtEmail.text.toString()
        // Sends the rounded text shown on screen, e.g. "3.01".
        val money = mTvMoney.text.toString()

        if (title.isEmpty()) {
            showShortToast("抬头名称未填写")
            return
        }
        // Only company headers need a tax number.
        if (invoiceType == "company" && no.isEmpty()) {
            showShortToast("纳税税号未填写")
            return
        }
        if (email.isEmpty()) {
            showShortToast("接收邮件地址未填写")
            return
        }
        // Drops the trailing comma, turning "3,7," into "3,7".
        var orders = orderIds.substring(0, orderIds.length - 1)
        val map = mapOf(
            "invoiceBaseInfoId" to invoiceBaseInfoId.toString(),
            "foxUserId" to UserManager.getUser()?.id!!,
            "orderList" to orders,
            "invoiceTitle" to title,
            "invoiceNo" to no,
            "invoiceMoney" to money,
            "invoiceType" to invoiceType,
            "email" to email
        )
        viewModel.createInvoice(map, object : OnDataCallback<Any> {
            // finish removes this screen, so going back from the history screen skips it.
            override fun onSuccess(t: Any?, msg: String?) {
                showShortToast("提交成功")
                startActivity(Intent(this@InvoiceHeadActivity, InvoiceHistoryActivity::class.java))
                finish()
            }

            override fun onFail(code: Int, msg: String) {
                // Shows the server's message unchanged.
                showShortToast(msg)
            }
        })
    }
}
