/*
 * Collects and submits an invoice heading made of a title, an optional tax number, a receiving
 * email and a default flag. When the starting intent carries an "id" extra, the screen works in
 * edit mode: it prefills the form from the other extras and shows a delete button. Without that
 * extra, the same form creates a new heading. The radio group and fillForm keep invoiceType
 * matched to the visible tax-number row, and onSubmit validates against that type before calling
 * addInvoice or editInvoice on MineViewModel. A successful add, edit or delete closes the screen,
 * while a failure only shows the returned message.
 */
package city.foxshare.venus.ui.page.mine.activity

import android.os.Bundle
import android.view.View

import city.foxshare.venus.R
import city.foxshare.venus.http.OnDataCallback
import city.foxshare.venus.model.logic.UserManager
import city.foxshare.venus.ui.page.base.MBaseActivity
import city.foxshare.venus.ui.page.mine.MineViewModel

import kotlinx.android.synthetic.main.activity_invoice_head_add.*

import unnamed.DataBindingConfig

import java.util.regex.Pattern

/**
 * 描述：发票抬头书写
 */
class InvoiceHeadAddActivity : MBaseActivity() {
    private lateinit var mViewModel: MineViewModel
    /**
     * Either "company" or "person"; onSubmit uses it to decide whether a tax number is required or
     * blanked.
     */
    private var invoiceType = "company"
    private var invoiceId: String? = ""
    private var invoiceNo: String? = ""
    private var invoiceTitle: String? = ""
    private var email: String? = ""
    /**
     * 0 means default and 1 means not default, matching the switch listener; it is sent to the
     * server as text, e.g. "0".
     */
    private var isDefault: Int? = 1

    override fun getDataBindingConfig(): DataBindingConfig {
        // 8: binding variable id of the view model
        return DataBindingConfig(R.layout.activity_invoice_head_add, 8, mViewModel)
    }

    override fun initViewModel() {
        mViewModel = getActivityViewModel(MineViewModel::class.java)
    }

    override fun initView(savedInstanceState: Bundle?) {
        invoiceId = intent.getStringExtra("id")
        invoiceNo = intent.getStringExtra("invoiceNo")
        invoiceTitle = intent.getStringExtra("invoiceTitle")
        email = intent.getStringExtra("email")
        // The list screen's edit path always supplies invoiceNo, as an empty string when the
        // heading has none, and fillForm relies on that.
        isDefault = intent.getIntExtra("isDefault", 1)

        // Only a present "id" extra switches to edit mode; the radio, switch and submit setup
        // below applies in both modes.
        if (invoiceId == null) {
            //新增
        } else {
            //编辑
            mTvTitle.text = "修改发票抬头"
            mTxtBtn.visibility = View.VISIBLE
            mTxtBtn.text = "删除"
            mTxtBtn.setOnClickListener {
                deleteInvoiceHead()
            }
            fillForm()
        }

        mRgType.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.mRbCompany -> {
                    invoiceType = "company"
                    mLayoutCompanySH.visibility = View.VISIBLE
                }
                R.id.mRbPerson -> {
                    invoiceType = "person"
                    mLayoutCompanySH.visibility = View.GONE
                }
            }
        }

        mSwDefault.setOnCheckedChangeListener { _, isChecked ->
            isDefault = if (isChecked) 0 else 1
        }

        mBtnSubmit.setOnClickListener {
            onSubmit()
        }
    }

    private fun fillForm() {
        mEtCompanyName.setText(invoiceTitle)
        mEtCompanyNo.setText(invoiceNo)
        mEtEmail.setText(email)
        // This is the inverse of the switch listener, so isDefault 0 turns the switch on.
        mSwDefault.isChecked = isDefault == 0
        // An empty tax number is read as a personal heading: "" selects mRbPerson and hides the
        // tax-number row, while a 15-character number selects mRbCompany.
        mRbCompany.isChecked = invoiceNo!!.isNotEmpty()
        mRbPerson.isChecked = invoiceNo!!.isEmpty()
        mLayoutCompanySH.visibility = if (invoiceNo!!.isEmpty()) View.GONE else View.VISIBLE
        if (invoiceNo!!.isEmpty()) {
            invoiceType = "person"
        } else {
            invoiceType = "company"
        }
    }

    private fun onSubmit() {
        // Checks run in a fixed order and stop at the first failure: the name, then the tax number
        // for company headings, then the email.
        val companyName = mEtCompanyName.text.toString()

        var companyNo = mEtCompanyNo.text.toString()
        val email = mEtEmail.text.toString()

        if (companyName.isEmpty()) {
            showShortToast("抬头名称未填写")
            return
        }

        // A tax number typed before switching to person is dropped rather than sent.
        if (invoiceType == "person") {
            companyNo = ""
        }

        if (invoiceType == "company" && (companyNo.isEmpty() || !isValidTaxNo(companyNo))) {
            showShortToast("纳税税号不正确")
            return
        }

        if (email.isEmpty() || !isValidEmail(email)) {
            showShortToast("接收邮件地址不正确")
            return
        }

        val params = mapOf(
            "foxUserId" to UserManager.getUser()?.id!!,
            "id" to invoiceId.toString(),
            "invoiceTitle" to companyName,
            "invoiceNo" to companyNo,
            "email" to email,
            "isDefault" to isDefault.toString()
        )

        // Both calls receive the same map; only whether invoiceId is present picks create or
        // update.
        if (invoiceId == null) {
            addInvoiceHead(params)
        } else {
            updateInvoiceHead(params)
        }
    }

    private fun isValidTaxNo(code: String): Boolean {
        // Only the length is checked, so any 15, 18 or 20 characters pass whatever they contain,
        // and 17 characters fail.
        return code.length == 15 || code.length == 18 || code.length == 20
    }

    private fun isValidEmail(email: String): Boolean {
        val emailRegex = "^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}\$"
        val pattern = Pattern.compile(emailRegex, Pattern.CASE_INSENSITIVE)
        val matcher = pattern.matcher(email)
        return matcher.matches()
    }

    private fun addInvoiceHead(invoice: Map<String, String>) {
        mViewModel.addInvoice(invoice, object : OnDataCallback<Any> {
            override fun onSuccess(elements: Any?, message: String?) {
                showShortToast("提交成功")
                finish()
            }

            override fun onFail(code: Int, msg: String) {
                showShortToast(msg)
            }
        })
    }

    private fun updateInvoiceHead(invoice: Map<String, String>) {
        mViewModel.editInvoice(invoice, object : OnDataCallback<Any> {
            override fun onSuccess(elements: Any?, message: String?) {
                showShortToast("提交成功")
                finish()
            }

            override fun onFail(code: Int, msg: String) {
                showShortToast(msg)
            }
        })
    }

    private fun deleteInvoiceHead() {
        // Runs only from the edit-mode button, so invoiceId is set; it must parse as an Int, and
        // the server receives a one-element list.
        mViewModel.deleteInvoice(listOf(invoiceId!!.toInt()), object: OnDataCallback<Any> {
            override fun onSuccess(elements: Any?, message: String?) {
                showShortToast("提交成功")
                finish()
            }

            override fun onFail(code: Int, msg: String) {
                showShortToast(msg)
            }
        })
    }
}
