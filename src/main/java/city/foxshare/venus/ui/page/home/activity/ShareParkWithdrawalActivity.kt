/*
 * Lets the user withdraw shared-parking profit to a bound bank account. The current profit arrives
 * as an intent extra and is shown with a tappable link that copies the whole amount into the
 * amount field. Each resume re-queries the bound card through the shared HomeViewModel, which sets
 * the bankBound flag. The withdraw button checks that flag and a non-zero amount before
 * submitting. The card area opens the bank-card screen, and coming back from it triggers the
 * resume reload.
 */
package city.foxshare.venus.ui.page.home.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View

import androidx.core.content.ContextCompat

import city.foxshare.venus.R
import city.foxshare.venus.http.OnDataCallback
import city.foxshare.venus.model.entity.ParkProfitBankInfo
import city.foxshare.venus.ui.page.base.MBaseActivity
import city.foxshare.venus.ui.page.home.HomeViewModel

import com.qmuiteam.qmui.span.QMUITouchableSpan

import java.math.BigDecimal
import java.util.HashMap

import kotlinx.android.synthetic.main.activity_share_park_withdrawal.*

import unnamed.DataBindingConfig

class ShareParkWithdrawalActivity : MBaseActivity() {

    /**
     * Assigned in initViewModel and read by getDataBindingConfig and both requests, so it must be
     * set before any of them runs.
     */
    private lateinit var viewModel: HomeViewModel

    /**
     * Only loadBankInfo sets this; onWithdrawClick refuses to submit while it is false.
     */
    private var bankBound = false

    /**
     * The amount the link copies into the entry field, kept exactly as received in the extra.
     */
    private var profit = ""

    override fun getDataBindingConfig(): DataBindingConfig {
        // 8 is the binding variable id of the view model
        return DataBindingConfig(
                R.layout.activity_share_park_withdrawal,
                8,
                viewModel
        )
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume means that a card saved on the bank-card screen unlocks
        // withdrawal as soon as the user comes back.
        loadBankInfo()
    }

    override fun initView(savedInstanceState: Bundle?) {
        profit = intent.getStringExtra("profit").toString()

        // Without a link movement method, the touchable spans set below would never receive
        // clicks.
        mTvMoney.movementMethod = LinkMovementMethod.getInstance()
        mTvMoney.text = highlightWithdrawAll("当前剩余收益${profit}元，全部提现")

        mTvCard.setOnClickListener { openBankCardPage(it) }

        mBtnWithDraw.setOnClickListener { onWithdrawClick(it) }
    }

    private class WithdrawAllSpan(
            val color: Int,
            val colorPressed: Int,
            val bgColor: Int,
            val bgColorPressed: Int,
            val activity: ShareParkWithdrawalActivity
    ) : QMUITouchableSpan(color, colorPressed, bgColor, bgColorPressed) {

        /**
         * Overwrites whatever the user typed with the full remaining profit.
         */
        override fun onSpanClick(widget: View?) {
            activity.mEtMoney.setText(activity.profit)
        }
    }

    /**
     * Keeps text and colours unchanged and attaches a WithdrawAllSpan over each occurrence of the
     * fixed four-character link text.
     */
    fun highlightWithdrawAll(text: String): SpannableString {
        val color = ContextCompat.getColor(this, R.color.app_color_orange)
        val colorPressed = ContextCompat.getColor(this, R.color.app_color_orange_pressed)
        val bgColor = ContextCompat.getColor(this, R.color.app_theme_color_transparent)
        val bgColorPressed = ContextCompat.getColor(this, R.color.app_theme_color_transparent)
        val span = SpannableString(text)
        var idx = 0
        // every occurrence of the link text gets a clickable span
        while (true) {
            // A case-sensitive search that starts at idx, so a match already spanned is never
            // found twice.
            val start = text.indexOf("全部提现", idx, false)
            if (start <= -1) {
                return span
            }
            // The link text is four characters long. With profit "12.5", the link starts at 12, so
            // the span covers 12 to 16, and the next search from 16 finds nothing.
            idx = start + 4
            // With inclusive-exclusive flags, text inserted at the span's start joins the link and
            // text inserted at its end does not.
            span.setSpan(
                    WithdrawAllSpan(color, colorPressed, bgColor, bgColorPressed, this),
                    start, idx, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
    }

    override fun initViewModel() {
        viewModel = getActivityViewModel(HomeViewModel::class.java)
    }

    private fun openBankCardPage(view: View) {
        startActivity(Intent(this, ShareParkWithdrawalBankCardActivity::class.java))
    }

    /**
     * Checks run in order, and only the first failing check shows its toast.
     */
    private fun onWithdrawClick(view: View) {
        if (!bankBound) {
            showShortToast("请先绑定提现账户")
            return
        }
        // Empty or non-numeric text counts as no amount entered. signum, not equals, so that
        // "0.00" counts as zero too.
        if (mEtMoney.text.toString().isEmpty() || (mEtMoney.text.toString().toBigDecimalOrNull()?.signum() ?: 0) == 0) {
            showShortToast("请先输入提现金额")
            return
        }
        // The amount is sent exactly as typed; no rounding or formatting happens here.
        submitWithdrawal()
    }

    @SuppressLint("SetTextI18n")
    fun loadBankInfo() {
        val map = HashMap<String, String>()

        // The request carries an empty parameter map, and a null payload is read as no bound card.
        viewModel.fetchUserGetBankCard(map, object : OnDataCallback<ParkProfitBankInfo> {
            override fun onSuccess(data: ParkProfitBankInfo?, message: String?) {
                if (data != null) {
                    bankBound = true
                    mTvCard.setText("${data.bankName}\n${data.bankCard}")
                } else {
                    bankBound = false
                }
            }

            override fun onFail(code: Int, msg: String) {
                // A failed lookup also blocks withdrawal until a later resume succeeds.
                bankBound = false
                showShortToast(msg)
            }
        })
    }

    fun submitWithdrawal() {
        val map = HashMap<String, String>().also {
            // The raw text of the amount field is the only parameter.
            it["orderMoney"] = mEtMoney.text.toString()
        }

        viewModel.withdrawUser(map, object : OnDataCallback<Any?> {
            override fun onSuccess(data: Any?, message: String?) {
                // Falls back to a fixed success text when the server sends no message; the screen
                // stays open.
                showShortToast(message ?: "操作成功")
            }

            override fun onFail(code: Int, msg: String) {
                showShortToast(msg)
            }
        })
    }
}
