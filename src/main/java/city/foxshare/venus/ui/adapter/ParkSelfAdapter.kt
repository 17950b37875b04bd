/*
 * Binds the user's own parking spaces and turns each row's buttons into numbered action codes for
 * an OnActionListener. onBindItem picks the title lines from the licence plate. It then derives a
 * status label, colours and an enabled flag from status, and overrides them for shared or unpaid
 * spaces. Finally it paints the status view and passes enabled to bindButtons. The status fields
 * are adapter members rather than locals, so each bind reads whatever this bind, or an earlier
 * one, last wrote there. bindButtons decides which buttons show and wires each one to a single
 * ACTION_ code.
 */
package city.foxshare.venus.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import city.foxshare.venus.R
import city.foxshare.venus.databinding.ItemParkSelfBinding
import city.foxshare.venus.model.entity.MyParkItemInfo
import com.kunminx.binding_recyclerview.adapter.SimpleDataBindingAdapter

class ParkSelfAdapter(context: Context, listener: OnActionListener) :
    SimpleDataBindingAdapter<MyParkItemInfo, ItemParkSelfBinding>(
        context,
        R.layout.item_park_self,
        DiffUtils.getMyParkInfoItemCallback()
    ) {
    companion object {
        /**
         * These codes are passed as the action argument of onAction; the host compares against
         * them to tell which button was pressed.
         */
        const val ACTION_ENABLE = 10
        const val ACTION_DISABLE = 11
        const val ACTION_RELEASE = 12
        const val ACTION_SHARE = 13
        const val ACTION_RENEW = 14
        const val ACTION_PAY = 15
        const val ACTION_SETTLE = 16
        const val ACTION_DETAIL = 17
    }
    /**
     * Shadows the base adapter's context; updateStatusView resolves drawables and colours against
     * it.
     */
    private var context: Context = context
    private var listener: OnActionListener = listener

    // Status display state, kept across binds
    private var enabled = false
    /**
     * Resource ids stay 0 until a bind with status 0, 1 or 2, or an unpaid own space, sets them.
     */
    private var statusBackgroundRes = 0
    private var statusColorRes = 0
    private var statusText = ""

    interface OnActionListener {
        fun onAction(info: MyParkItemInfo, action: Int)
    }

    /**
     * Sets the text, background drawable and text colour of statusText together, so all three come
     * from the same status decision.
     */
    fun updateStatusView(
        binding: ItemParkSelfBinding,
        backgroundRes: Int,
        colorRes: Int,
        text: String
    ) {
        binding.statusText.text = text
        binding.statusText.background = ContextCompat.getDrawable(context, backgroundRes)
        binding.statusText.setTextColor(ContextCompat.getColor(context, colorRes))
    }

    @SuppressLint("SetTextI18n")
    override fun onBindItem(
        binding: ItemParkSelfBinding?,
        info: MyParkItemInfo?,
        holder: RecyclerView.ViewHolder?
    ) {
        binding?.let {
            if (info != null) {
                it.info = info
                //车牌号
                if (info.carLicense.isNotEmpty()) {
                    it.parkPeriodText.visibility = View.VISIBLE
                    it.carLicenseText.text = info.carLicense
                    it.parkPeriodText.text = info.foxParkName + info.foxParkItemName
                } else {
                    it.parkPeriodText.visibility = View.GONE
                    it.carLicenseText.text = info.foxParkName + info.foxParkItemName
                    it.parkPeriodText.text = ""
                }

                // There is no else branch: a status outside 0 to 2 leaves the four status fields
                // as the previous bind set them.
                when (info.status) {
                    0 -> {
                        statusColorRes = R.color.app_theme_color_1CD96E
                        statusBackgroundRes = R.drawable.shape_green
                        statusText = "可用"
                        enabled = true
                    }
                    1 -> {
                        statusColorRes = R.color.app_theme_color_FF6E00
                        statusBackgroundRes = R.drawable.shape_orange
                        statusText = "预约"
                        enabled = true
                    }
                    2 -> {
                        statusColorRes = R.color.app_theme_color_999999
                        statusBackgroundRes = R.drawable.shape_gray
                        statusText = "占用"
                        enabled = false
                    }
                }

                // A null or empty start shows the all-day text; otherwise start and end are joined
                // by a hyphen, so 08:00 and 18:00 give 08:00-18:00.
                if (info.startPeriod.isNullOrEmpty()) {
                    it.periodText.text = "可停时段：全时段"
                } else {
                    it.periodText.text = "可停时段：${info.startPeriod}-${info.endPeriod}"
                }

                // parkItemType 1 with enable 1 replaces the period text with three lines: shared
                // period, cumulative profit and remaining profit. With any other enable value, the
                // period text set above stands.
                if (info.parkItemType == 1) {
                    if (info.enable == 1) {
                        //共享停车位
                        it.periodText.text = "共享时段：${if (info.startPeriod.isNullOrEmpty()) "全时段" else "${info.startPeriod}-${info.endPeriod}"}\n累计收益：${info.cumulativeProfit}\n剩余收益：${info.surplusProfit}"
                    }
                } else {
                    //自有停车位
                    if (info.isPayed == 0 || info.isExpire == 1) {
                        statusColorRes = R.color.app_theme_color_FF6E00
                        statusBackgroundRes = R.drawable.shape_orange
                        statusText = "待缴费"
                        enabled = false
                    }
                }

                // Must run after the override above so the painted label reflects it.
                updateStatusView(it, statusBackgroundRes, statusColorRes, statusText)
                bindButtons(it, info, enabled)
            }
        }
    }

    fun bindButtons(
        binding: ItemParkSelfBinding,
        info: MyParkItemInfo,
        enabled: Boolean
    ) {
        //到期
        if (info.isExpire == 1) {
            binding.detailText.visibility = View.GONE
            binding.payText.visibility = View.VISIBLE
            binding.renewText.visibility = View.GONE
            binding.enableText.visibility = View.GONE
            binding.releaseText.visibility = View.GONE
            binding.shareText.visibility = View.GONE
            binding.settleText.visibility = View.GONE
            binding.statusText2.visibility = View.GONE

            binding.payText.setOnClickListener { view ->
                listener.onAction(info, ACTION_PAY)
            }
        } else {
            binding.detailText.visibility = View.GONE
            binding.payText.visibility = View.GONE
            // enabled true shows renew and enable, and false shows release and share. settleText
            // and statusText2 follow info.enable instead: enable 0 shows settle, 1 shows the
            // detail link, and any other value hides both.
            binding.renewText.visibility = if (enabled) View.VISIBLE else View.GONE
            binding.enableText.visibility = if (enabled) View.VISIBLE else View.GONE
            binding.releaseText.visibility = if (!enabled) View.VISIBLE else View.GONE
            binding.shareText.visibility = if (!enabled) View.VISIBLE else View.GONE
            binding.settleText.visibility = if (info.enable == 0) View.VISIBLE else View.GONE
            binding.statusText2.visibility = if (info.enable == 1) View.VISIBLE else View.GONE

            // Listeners are set whether or not a button is visible; hidden buttons take no taps,
            // so only the visible ones fire.
            binding.enableText.setOnClickListener { view ->
                listener.onAction(info, ACTION_ENABLE)
            }
            binding.renewText.setOnClickListener { view ->
                listener.onAction(info, ACTION_DISABLE)
            }
            //释放
            binding.releaseText.setOnClickListener { view ->
                listener.onAction(info, ACTION_RELEASE)
            }
            //共享
            binding.shareText.setOnClickListener { view ->
                listener.onAction(info, ACTION_SHARE)
            }
            //结算
            binding.settleText.setOnClickListener { view ->
                listener.onAction(info, ACTION_SETTLE)
            }
            //详情
            binding.statusText2.setOnClickListener { view ->
                listener.onAction(info, ACTION_DETAIL)
            }
        }
    }
}
