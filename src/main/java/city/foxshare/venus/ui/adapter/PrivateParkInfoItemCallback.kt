/*
 * Compares PrivateParkInfo entries for DiffUtil: the identity check uses ==, which calls
 * PrivateParkInfo.equals, and the content check compares only id.
 */
package city.foxshare.venus.ui.adapter

import androidx.recyclerview.widget.DiffUtil

import city.foxshare.venus.model.entity.PrivateParkInfo

class PrivateParkInfoItemCallback : DiffUtil.ItemCallback<PrivateParkInfo>() {

    override fun areItemsTheSame(
        oldItem: PrivateParkInfo,
        newItem: PrivateParkInfo
    ): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: PrivateParkInfo,
        newItem: PrivateParkInfo
    ): Boolean {
        return oldItem.id == newItem.id
    }
}
