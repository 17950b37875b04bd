/*
 * Binds FoxParkInfo rows into item_admin and opens AdminParkManagerActivity for a tapped row.
 */
package city.foxshare.venus.ui.page.adapter

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import city.foxshare.architecture.ui.databinding.binding_recyclerview.adapter.SimpleDataBindingAdapter
import city.foxshare.venus.R
import city.foxshare.venus.data.bean.FoxParkInfo
import city.foxshare.venus.databinding.ItemAdminBinding
import city.foxshare.venus.ui.page.admin.AdminParkManagerActivity

class FoxParkAdapter(private var context: Context) :
    SimpleDataBindingAdapter<FoxParkInfo, ItemAdminBinding>(
        context, R.layout.item_admin, DiffUtils.getFoxParkInfoCallback()
    ) {
    override fun onBindItem(
        dataBing: ItemAdminBinding?,
        bean: FoxParkInfo?,
        holder: RecyclerView.ViewHolder?
    ) {
        dataBing?.let {
            // bean!! throws if the item is null; the row is then handed to the layout's
            // foxParkInfo variable.
            it.foxParkInfo = bean!!
            it.deviceCardView.setOnClickListener {
                // The listener captures this bind's bean and is replaced when a recycled view is
                // rebound; putExtra accepts the row only because FoxParkInfo is Parcelable or
                // Serializable.
                mContext.startActivity(Intent(context, AdminParkManagerActivity::class.java).apply {
                    this@apply.putExtra("info", bean)
                })
            }
        }
    }
}
