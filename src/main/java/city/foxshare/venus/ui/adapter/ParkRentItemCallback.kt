/*
 * Compares ParkRentInfo entries for DiffUtil, where both the identity check and the content check
 * compare only id, so two entries with the same id count as unchanged even if other fields differ.
 */
package city.foxshare.venus.ui.adapter

import androidx.recyclerview.widget.DiffUtil

import city.foxshare.venus.model.entity.ParkRentInfo

class ParkRentItemCallback : DiffUtil.ItemCallback<ParkRentInfo>() {

    override fun areItemsTheSame(
        oldItem: ParkRentInfo,
        newItem: ParkRentInfo
    ): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(
        oldItem: ParkRentInfo,
        newItem: ParkRentInfo
    ): Boolean {
        return oldItem.id == newItem.id
    }
}
