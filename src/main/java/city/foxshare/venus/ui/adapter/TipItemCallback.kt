/*
 * Compares map search Tip suggestions for DiffUtil: the identity check uses Tip.equals through ==,
 * and the content check compares the two address strings.
 */
package city.foxshare.venus.ui.adapter

import androidx.recyclerview.widget.DiffUtil

import com.amap.api.services.help.Tip

class TipItemCallback : DiffUtil.ItemCallback<Tip>() {

    override fun areItemsTheSame(
        oldItem: Tip,
        newItem: Tip
    ): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: Tip,
        newItem: Tip
    ): Boolean {
        return oldItem.address == newItem.address
    }
}
