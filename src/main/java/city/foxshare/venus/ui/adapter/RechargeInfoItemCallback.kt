/*
 * Compares RechargeInfo entries for DiffUtil: items are matched by money, and contents by
 * equality, so an entry with an equal amount is rebound when its other fields differ.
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
        return oldItem == newItem
    }
}
