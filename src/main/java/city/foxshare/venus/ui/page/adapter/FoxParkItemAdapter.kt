/*
 * Binds FoxParkItemInfo rows into item_admin_manager and turns numeric state fields into a status
 * badge, a lock badge and an action button. onBindItem lets enable choose between a bind and a
 * manage button, while deviceStatus sets three shared fields that pick the status badge and
 * locksts picks the lock badge. Each update helper applies text, background drawable and text
 * colour to one view, resolving ids through the constructor context. Button taps go to the
 * ItemActionListener given at construction.
 */
package city.foxshare.venus.ui.page.adapter

import android.content.Context
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import city.foxshare.architecture.ui.databinding.binding_recyclerview.adapter.SimpleDataBindingAdapter
import city.foxshare.venus.R
import city.foxshare.venus.data.bean.FoxParkItemInfo
import city.foxshare.venus.databinding.ItemAdminManagerBinding

class FoxParkItemAdapter(
    private var context: Context,
    private var listener: ItemActionListener
) : SimpleDataBindingAdapter<FoxParkItemInfo, ItemAdminManagerBinding>(
    context, R.layout.item_admin_manager, DiffUtils.getFoxParkItemInfoCallback()
) {

    // Reset on each bind; only set for known states.
    private var statusIconRes = 0
    /**
     * Colour id paired with statusIconRes; read only when that icon id is non-zero.
     */
    private var statusColorRes = 0
    private var statusValue = ""

    /**
     * onBindClick fires for rows with enable 0 and onManageClick for rows with enable 1, each
     * receiving that row's item.
     */
    interface ItemActionListener {
        fun onBindClick(item: FoxParkItemInfo)
        fun onManageClick(item: FoxParkItemInfo)
    }

    fun updateStatus(
        binding: ItemAdminManagerBinding,
        iconRes: Int,
        textColorRes: Int,
        statusValue: String
    ) {
        binding.tvStatus.text = statusValue
        binding.tvStatus.background = ContextCompat.getDrawable(context, iconRes)
        binding.tvStatus.setTextColor(ContextCompat.getColor(context, textColorRes))
    }


    /**
     * The defaults are the same drawable and colour ids the deviceStatus 1 branch uses, and no
     * caller overrides them, so every lock badge gets that styling.
     */
    fun updateLockStatus(
        binding: ItemAdminManagerBinding,
        @DrawableRes iconRes: Int = 2131231812,
        @ColorRes textColorRes: Int = 2131099731,
        lockStatus: String
    ) {
        // Made visible here because other branches set GONE, and a recycled view would otherwise
        // stay hidden.
        binding.tvLockStatus.visibility = View.VISIBLE
        binding.tvLockStatus.text = lockStatus
        binding.tvLockStatus.background = ContextCompat.getDrawable(context, iconRes)
        binding.tvLockStatus.setTextColor(ContextCompat.getColor(context, textColorRes))
    }

    fun updateActionButton(
        binding: ItemAdminManagerBinding,
        @DrawableRes iconRes: Int,
        @ColorRes textColorRes: Int,
        text: String
    ) {
        binding.btnManager.text = text
        binding.btnManager.background = ContextCompat.getDrawable(context, iconRes)
        binding.btnManager.setTextColor(ContextCompat.getColor(context, textColorRes))
    }

    override fun onBindItem(
        dataBing: ItemAdminManagerBinding?,
        bean: FoxParkItemInfo?,
        holder: RecyclerView.ViewHolder?
    ) {
        dataBing?.let {
            it.binData = bean!!
            // Cleared before the when, so a recycled holder cannot keep the previous row's status
            // when no branch below sets it.
            statusIconRes = 0
            statusColorRes = 0
            statusValue = ""

            // enable 0 shows the status "未启用" with no lock badge and a "绑定" button; enable 1 shows
            // device and lock state with a "管理" button.
            when (bean.enable) {
                0 -> {
                    statusIconRes = 2131231810
                    statusColorRes = 2131099728
                    statusValue = "未启用"
                    it.tvLockStatus.visibility = View.GONE
                    updateActionButton(it, 2131231169, 2131099728, "绑定")

                    it.btnManager.setOnClickListener { listener.onBindClick(bean) }

                }
                1 -> {
                    // Values 0, 1 and 2 each set icon, colour and text; any other value leaves all
                    // three at their reset values.
                    when (bean.deviceStatus) {
                        0 -> {
                            statusIconRes = 2131231811
                            statusColorRes = 2131099725
                            statusValue = "正常"
                        }
                        1 -> {
                            statusIconRes = 2131231812
                            statusColorRes = 2131099731
                            statusValue = "电量不足"
                        }
                        2 -> {
                            statusIconRes = 2131231813
                            statusColorRes = 2131099729
                            statusValue = "损坏"
                        }
                    }
                    // Only 1, 2, 4 and 8 are matched; for example, 0 or 3 falls to else and hides
                    // the lock badge.
                    when (bean.locksts) {

                        1 -> {
                            updateLockStatus(it, lockStatus = "上升中")
                        }
                        2 -> {
                            updateLockStatus(it, lockStatus = "上锁")
                        }
                        4 -> {
                            updateLockStatus(it, lockStatus = "下降中")
                        }
                        8 -> {
                            updateLockStatus(it, lockStatus = "解锁")
                        }
                        else -> it.tvLockStatus.visibility = View.GONE
                    }
                    updateActionButton(it, 2131231152, 2131099733, "管理")
                    it.btnManager.setOnClickListener { listener.onManageClick(bean) }
                }

            }

            // A zero icon id means no status branch ran. For example, enable 1 with deviceStatus 5
            // leaves statusValue empty, so the badge shows no text and no background.
            if (statusIconRes != 0) {
                updateStatus(it, statusIconRes, statusColorRes, statusValue)
            } else {
                it.tvStatus.text = statusValue
                it.tvStatus.background = null
            }
        }
    }
}
