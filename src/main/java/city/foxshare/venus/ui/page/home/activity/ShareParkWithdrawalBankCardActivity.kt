/*
 * Lets the user enter or edit the bank account used for withdrawals. On init it asks HomeViewModel
 * for the current card and prefills the four fields when one exists. The confirm button checks
 * each field for emptiness in a fixed order, then posts all four values. A successful save closes
 * the screen, and the withdrawal screen's resume reload then picks up the new card.
 */
package city.foxshare.venus.ui.page.home.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View

import city.foxshare.venus.R
import city.foxshare.venus.http.OnDataCallback
import city.foxshare.venus.model.entity.ParkProfitBankInfo
import city.foxshare.venus.ui.page.base.MBaseActivity
import city.foxshare.venus.ui.page.home.HomeViewModel

import java.util.HashMap

import kotlinx.android.synthetic.main.activity_share_park_bank_card.*

import unnamed.DataBindingConfig

class ShareParkWithdrawalBankCardActivity : MBaseActivity() {

    private lateinit var viewModel: HomeViewModel

    override fun getDataBindingConfig(): DataBindingConfig {
        // 8 is the binding variable id of the view model
        return DataBindingConfig(
                R.layout.activity_share_park_bank_card,
                8,
                viewModel
        )
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBtnSure.setOnClickListener { onSureClick(it) }
        // Prefill runs once per creation; a null response leaves the fields as they are.
        loadBankCard()
    }

    override fun initViewModel() {
        viewModel = getActivityViewModel(HomeViewModel::class.java)
    }

    /**
     * Card number, bank name, holder and phone are checked in that order, and only the first empty
     * one is reported; whitespace-only text passes.
     */
    private fun onSureClick(view: View) {
        if (mEtCardNum.text.toString().isEmpty()) {
            showShortToast("银行卡号不能为空")
            return
        }
        if (mEtCardName.text.toString().isEmpty()) {
            showShortToast("银行名称不能为空")
            return
        }
        if (mEtName.text.toString().isEmpty()) {
            showShortToast("开户人不能为空")
            return
        }
        if (mEtPhone.text.toString().isEmpty()) {
            showShortToast("开户人电话不能为空")
            return
        }
        submitBankCard()
    }

    /**
     * The map keys mirror the fields of ParkProfitBankInfo that loadBankCard reads back.
     */
    fun submitBankCard() {
        val map = HashMap<String, String>().also {
            it["bankCard"] = mEtCardNum.text.toString()
            it["bankName"] = mEtCardName.text.toString()
            it["userName"] = mEtName.text.toString()
            it["userPhone"] = mEtPhone.text.toString()
        }

        viewModel.fetchUserBankCard(map, object : OnDataCallback<ParkProfitBankInfo?> {
            override fun onSuccess(data: ParkProfitBankInfo?, message: String?) {
                showShortToast(message ?: "操作成功")
                // Closing only on success keeps the entered data on screen after a failure, so the
                // user can retry.
                finish()
            }

            override fun onFail(code: Int, msg: String) {
                showShortToast(msg)
            }
        })
    }

    @SuppressLint("SetTextI18n")
    fun loadBankCard() {
        val map = HashMap<String, String>()

        viewModel.fetchUserGetBankCard(map, object : OnDataCallback<ParkProfitBankInfo> {
            override fun onSuccess(data: ParkProfitBankInfo?, message: String?) {
                if(data != null){
                    mEtCardNum.setText(data.bankCard)
                    mEtCardName.setText(data.bankName)
                    mEtName.setText(data.userName)
                    mEtPhone.setText(data.userPhone)
                }
            }

            override fun onFail(code: Int, msg: String) {
                // Errors are only shown; the form stays empty and still editable.
                showShortToast(msg)
            }
        })
    }
}
