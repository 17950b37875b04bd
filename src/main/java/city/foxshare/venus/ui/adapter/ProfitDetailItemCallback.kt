/*
 * Compares ProfitDetail entries for DiffUtil: the identity check uses ==, which goes through
 * ProfitDetail.equals, and the content check compares only the id fields.
 */
package city.foxshare.venus.ui.adapter

import androidx.recyclerview.widget.DiffUtil

import city.foxshare.venus.model.entity.ProfitDetail

class ProfitDetailItemCallback : DiffUtil.ItemCallback<ProfitDetail>() {

    override fun areItemsTheSame(
        oldItem: ProfitDetail,
        newItem: ProfitDetail
    ): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: ProfitDetail,
        newItem: ProfitDetail
    ): Boolean {
        return oldItem.id == newItem.id
    }
}
