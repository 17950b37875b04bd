/*
 * Binds admin rows for park items. A row with enable 0 shows a gray bind button and hides the lock
 * label. A row with enable 1 shows a device-status badge, a lock-state label and a manage button.
 * onBindItem first resets statusBackgroundRes. Then getStatusText fills the three shared status
 * fields from deviceStatus, and getStatusLabel sets the lock label from locksts. The badge is
 * drawn from the shared fields only if a background was chosen. Button taps go to
 * OnParkItemClickListener.
 */
package city.foxshare.venus.ui.adapter

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import city.foxshare.venus.R
import city.foxshare.venus.databinding.ItemAdminParkitemBinding
import city.foxshare.venus.model.entity.FoxParkItemInfo
import com.kunminx.binding_recyclerview.adapter.SimpleDataBindingAdapter

class AdminParkItemAdapter(private val context: Context, listener: OnParkItemClickListener) : SimpleDataBindingAdapter<FoxParkItemInfo, ItemAdminParkitemBinding>(context, R.layout.item_admin_parkitem, DiffUtils.getFoxParkItemInfoCallback()) {

    interface OnParkItemClickListener {
        fun onItemBind(info: FoxParkItemInfo)
        /**
         * position is the holder's absolute adapter position read when the button is tapped, not
         * when the row was bound.
         */
        fun onItemManage(info: FoxParkItemInfo, position: Int)
    }

    private val listener: OnParkItemClickListener = listener
    /**
     * These three fields are shared across rows; statusBackgroundRes is cleared at the start of each
     * bind, and they are set only when enable is 0, or when enable is 1 and deviceStatus is 0 to 3.
     */
    private var statusBackgroundRes = 0
    private var statusTextColorRes = 0
    private var statusText = ""


    /**
     * The defaults give the orange style, so callers pass only the text. Visibility is set again
     * each time because an earlier bind of the recycled view may have hidden the label.
     */
    private fun setStatusLabel(binding: ItemAdminParkitemBinding, backgroundRes: Int = R.drawable.shape_orange, textColorRes: Int = R.color.app_theme_color_FF6E00, text: String) {
        binding.mTvLockStatus.visibility = View.VISIBLE
        binding.mTvLockStatus.text = text
        binding.mTvLockStatus.background = ContextCompat.getDrawable(context, backgroundRes)
        binding.mTvLockStatus.setTextColor(ContextCompat.getColor(context, textColorRes))
    }

    /**
     * Unlike setStatusLabel, this does not change visibility; the blank case is handled in
     * onBindItem.
     */
    private fun setStatusView(binding: ItemAdminParkitemBinding, backgroundRes: Int, textColorRes: Int, text: String) {
        binding.mTvDeviceStatus.text = text
        binding.mTvDeviceStatus.background = ContextCompat.getDrawable(context, backgroundRes)
        binding.mTvDeviceStatus.setTextColor(ContextCompat.getColor(context, textColorRes))
    }

    private fun setStatusButton(binding: ItemAdminParkitemBinding, backgroundRes: Int, textColorRes: Int, text: String) {
        binding.mBtnAction.text = text
        binding.mBtnAction.background = ContextCompat.getDrawable(context, backgroundRes)
        binding.mBtnAction.setTextColor(ContextCompat.getColor(context, textColorRes))
    }


    override fun onBindItem(binding: ItemAdminParkitemBinding?, info: FoxParkItemInfo?, holder: RecyclerView.ViewHolder?) {
        if (binding != null) {
            binding.info = info!!
            // Without this reset, a row with enable 1 and a deviceStatus outside 0 to 3 would show
            // the badge left over from the previous row bound.
            statusBackgroundRes = 0
            // An enable value other than 0 or 1 skips both branches, so the action button and lock
            // label keep whatever the recycled view last had and the badge is blanked.
            if (info.enable == 0) {
                statusBackgroundRes = R.drawable.shape_gray
                statusTextColorRes = R.color.app_theme_color_999999
                statusText = "未启用"
                binding.mTvLockStatus.visibility = View.GONE
                setStatusButton(binding, R.drawable.btn_gray_bg, R.color.app_theme_color_999999, "绑定")
                binding.mBtnAction.setOnClickListener {
                    listener.onItemBind(info)
                }
            } else if (info.enable == 1) {

                // This must run before the badge check below, which reads the fields it sets.
                getStatusText(info)

                getStatusLabel(binding, info)

                setStatusButton(binding, R.drawable.btn_bg_rec, R.color.app_theme_color_FFFFFF, "管理")
                binding.mBtnAction.setOnClickListener {
                    // holder!! throws if the adapter passes no holder.
                    listener.onItemManage(info, holder!!.getAbsoluteAdapterPosition())
                }

            }

            // A row whose status is not set above shows an empty device status.
            if (statusBackgroundRes != 0) {
                setStatusView(binding, statusBackgroundRes, statusTextColorRes, statusText)
            } else {
                binding.mTvDeviceStatus.text = ""
                binding.mTvDeviceStatus.background = null
            }
        }
    }

    private fun getStatusLabel(binding: ItemAdminParkitemBinding, it: FoxParkItemInfo) {
        // Only the four single-bit values match; a combined value such as 0x03 falls to else and
        // hides the label.
        when (it.locksts) {
            0x01 -> {
                setStatusLabel(binding = binding, text = "上升中")
            }
            0x02 -> {
                setStatusLabel(binding = binding, text = "上锁")
            }
            0x04 -> {
                setStatusLabel(binding = binding, text = "下降中")
            }
            0x08 -> {
                setStatusLabel(binding = binding, text = "解锁")
            }

            else -> {
                binding.mTvLockStatus.visibility = View.GONE
            }
        }
    }

    private fun getStatusText(it: FoxParkItemInfo) {
        // Any value outside 0 to 3 leaves the fields unchanged, so statusBackgroundRes stays 0 and
        // onBindItem blanks the badge.
        when (it.deviceStatus) {
            0 -> {
                statusBackgroundRes = R.drawable.shape_green
                statusTextColorRes = R.color.app_theme_color_1CD96E
                statusText = "正常"
            }
            1 -> {
                statusBackgroundRes = R.drawable.shape_orange
                statusTextColorRes = R.color.app_theme_color_FF6E00
                statusText = "电量不足"
            }
            2 -> {
                statusBackgroundRes = R.drawable.shape_red
                statusTextColorRes = R.color.app_theme_color_F65050
                statusText = "损坏"
            }
            3 -> {
                statusBackgroundRes = R.drawable.shape_red
                statusTextColorRes = R.color.app_theme_color_F65050
                statusText = "离线"
            }
        }
    }

}
