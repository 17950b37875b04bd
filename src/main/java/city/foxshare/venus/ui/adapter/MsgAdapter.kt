/*
 * Shows MsgInfo entries in item_msg rows, with all field-to-view mapping left to the layout's data
 * binding. Binding therefore only assigns the entry to the info variable, and list updates are
 * diffed with DiffUtils' message callback.
 */
package city.foxshare.venus.ui.adapter

import android.annotation.SuppressLint
import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import city.foxshare.venus.R
import city.foxshare.venus.databinding.ItemMsgBinding
import city.foxshare.venus.model.entity.MsgInfo

import com.kunminx.binding_recyclerview.adapter.SimpleDataBindingAdapter

class MsgAdapter(context: Context) :
    SimpleDataBindingAdapter<MsgInfo, ItemMsgBinding>(
        context,
        R.layout.item_msg,
        DiffUtils.getMsgInfoCallback()
    ) {

    @SuppressLint("SetTextI18n")
    override fun onBindItem(
        binding: ItemMsgBinding?,
        item: MsgInfo,
        holder: RecyclerView.ViewHolder?
    ) {
        binding?.info = item
    }
}
