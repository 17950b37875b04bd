/*
 * Binds MyParkItemApplyInfo rows into item_park_apply, and the adapter's diff callback decides
 * which rows change when a new list is submitted. All row content comes from the layout's data
 * binding.
 */
package city.foxshare.venus.ui.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import city.foxshare.venus.R
import city.foxshare.venus.databinding.ItemParkApplyBinding
import city.foxshare.venus.model.entity.MyParkItemApplyInfo
import com.kunminx.binding_recyclerview.adapter.SimpleDataBindingAdapter

/**
 * Lists the user's applications for a private space; the binding shows each one's city.
 */
class ParkApplyAdapter(context: Context) : SimpleDataBindingAdapter<MyParkItemApplyInfo, ItemParkApplyBinding>(
    context, R.layout.item_park_apply, DiffUtils.getMyParkItemApplyInfoCallback()) {

    /**
     * The safe call skips a missing binding, but a null item is still assigned, which leaves the
     * row's info variable empty.
     */
    override fun onBindItem(binding: ItemParkApplyBinding?, item: MyParkItemApplyInfo?, holder: RecyclerView.ViewHolder?) {
        binding?.info = item
    }
}
