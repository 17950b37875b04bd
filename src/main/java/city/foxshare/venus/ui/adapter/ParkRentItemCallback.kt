/*
 * Compares ParkRentInfo entries for DiffUtil, where the identity check compares only id and the
 * content check compares whole entries, so changed fields of an entry with the same id are rebound.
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
        return oldItem == newItem
    }
}
