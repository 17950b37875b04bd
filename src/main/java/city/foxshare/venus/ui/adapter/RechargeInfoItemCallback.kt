/*
 * Compares RechargeInfo entries for DiffUtil by money alone in both checks, so two entries with
 * equal amounts are treated as one unchanged item whatever their other fields hold.
 */
package city.foxshare.venus.ui.adapter

import androidx.recyclerview.widget.DiffUtil

import city.foxshare.venus.model.entity.RechargeInfo

class RechargeInfoItemCallback : DiffUtil.ItemCallback<RechargeInfo>() {
    override fun areItemsTheSame(
        oldItem: RechargeInfo,
        newItem: RechargeInfo
    ): Boolean {
        return oldItem.money == newItem.money
    }

    override fun areContentsTheSame(
        oldItem: RechargeInfo,
        newItem: RechargeInfo
    ): Boolean {
        return oldItem.money == newItem.money
    }
}
