/*
 * Compares UserGuideInfo entries for DiffUtil using name alone in both checks, so entries sharing
 * a name are treated as the same, unchanged item.
 */
package city.foxshare.venus.ui.adapter

import androidx.recyclerview.widget.DiffUtil

import city.foxshare.venus.model.entity.UserGuideInfo

class UserGuideInfoItemCallback : DiffUtil.ItemCallback<UserGuideInfo>() {

    override fun areItemsTheSame(
        oldItem: UserGuideInfo,
        newItem: UserGuideInfo
    ): Boolean {
        return oldItem.name == newItem.name
    }

    override fun areContentsTheSame(
        oldItem: UserGuideInfo,
        newItem: UserGuideInfo
    ): Boolean {
        return oldItem.name == newItem.name
    }
}
