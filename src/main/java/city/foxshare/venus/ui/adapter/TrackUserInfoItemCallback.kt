/*
 * Compares TrackUserInfo entries for DiffUtil: the identity check uses ==, which calls
 * TrackUserInfo.equals, and the content check looks only at terminalId.
 */
package city.foxshare.venus.ui.adapter

import androidx.recyclerview.widget.DiffUtil

import city.foxshare.venus.model.entity.TrackUserInfo

class TrackUserInfoItemCallback : DiffUtil.ItemCallback<TrackUserInfo>() {

    override fun areItemsTheSame(
        oldItem: TrackUserInfo,
        newItem: TrackUserInfo
    ): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: TrackUserInfo,
        newItem: TrackUserInfo
    ): Boolean {
        return oldItem.terminalId == newItem.terminalId
    }
}
