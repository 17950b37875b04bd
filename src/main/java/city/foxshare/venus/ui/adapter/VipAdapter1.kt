/*
 * Renders the same monthly rental cards as VipAdapter, but through BaseRecyclerAdapter, looking up
 * each view by id in item_vip1 instead of using data binding. For each entry it fills the name and
 * builds a summary that starts with a licence-plate line when carLicense is non-empty. It sets the
 * red or green status badge and shows btnDel only for overdue rentals. Button taps go to
 * OnVipActionListener, but only when ClickGuard allows them.
 */
package city.foxshare.venus.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import city.foxshare.venus.R
import city.foxshare.venus.model.entity.ParkRentInfo
import city.foxshare.venus.ui.page.base.BaseRecyclerAdapter
import city.foxshare.venus.ui.page.base.RecyclerViewHolder

import com.qmuiteam.qmui.alpha.QMUIAlphaButton

import java.math.BigDecimal

import unnamed.ClickGuard

class VipAdapter1(ctx: Context, list: ArrayList<ParkRentInfo>, var listener: OnVipActionListener) :
    BaseRecyclerAdapter<ParkRentInfo>(ctx, list) {

    override fun getLayoutResId(viewType: Int): Int = R.layout.item_vip1

    @SuppressLint("SetTextI18n")
    override fun bindItem(holder: RecyclerViewHolder?, position: Int, info: ParkRentInfo?) {
        // A null holder skips binding altogether, and a null info leaves the looked-up views
        // untouched.
        if (holder != null) {
            val name: TextView = holder.getView(R.id.mTvName)
            val status: TextView = holder.getView(R.id.mTvStatus)
            val content: TextView = holder.getView(R.id.mTvContent)
            val btnContinue: QMUIAlphaButton = holder.getView(R.id.mBtnContinue)
            val btnDel: QMUIAlphaButton = holder.getView(R.id.mBtnDel)
            info?.let { category ->
                name.text = category.foxParkName
                // The price is rounded half-up to two decimals, so a monthRentPrice of 120 shows
                // as 120.00.
                val extra = "月租时段：${category.foxParkMonthRent.monthRentStartTime} - ${category.foxParkMonthRent.monthRentEndTime}\n" +
                        "月租单价：${category.foxParkMonthRent.monthRentPrice.setScale(2, BigDecimal.ROUND_HALF_UP)}/月\n" +
                        "到期时间：${category.endTime}"
                // The plate line carries its own newline. With carLicense "A1" the content is the
                // plate line followed by the hours, price and end-time lines; an empty plate
                // leaves just those three lines.
                val carLicense = if (category.carLicense.isEmpty()) {
                    ""
                } else {
                    "月租车牌：${category.carLicense}" + "\n"
                }
                content.text = carLicense + extra
                // Visibility and badge are reset in both branches because holders are reused
                // across positions.
                if (category.isOverTime) {
                    btnDel.visibility = View.VISIBLE
                    setStatus(status, R.drawable.shape_red, R.color.app_color_red, "过期")
                } else {
                    btnDel.visibility = View.GONE
                    setStatus(
                        status,
                        R.drawable.shape_green,
                        R.color.app_theme_color_1CD96E,
                        "正常"
                    )
                }
                // Each tap is forwarded only when ClickGuard.isClickAllowed() returns true.
                btnContinue.setOnClickListener {
                    if (ClickGuard.isClickAllowed()) listener.onContinueClick(category)
                }
                btnDel.setOnClickListener {
                    if (ClickGuard.isClickAllowed()) listener.onDeleteClick(category)
                }
            }
        }
    }

    /**
     * Resolves drawable id and colour resource color against the adapter's context, then applies
     * them and text to the given view.
     */
    fun setStatus(view: TextView, id: Int, color: Int, text: String) {
        view.text = text
        view.background = ContextCompat.getDrawable(context, id)
        view.setTextColor(ContextCompat.getColor(context, color))
    }

    /**
     * onContinueClick serves btnContinue and onDeleteClick serves btnDel, each with the row's
     * ParkRentInfo.
     */
    interface OnVipActionListener {
        fun onContinueClick(info: ParkRentInfo)

        fun onDeleteClick(info: ParkRentInfo)
    }
}
