/*
 * Shows each command string as a button in a list. Taps go to the listener given at construction,
 * together with the tapped string and its position.
 */
package city.foxshare.venus.ui.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import city.foxshare.venus.R
import city.foxshare.venus.databinding.ItemCmdBinding
import com.kunminx.binding_recyclerview.adapter.SimpleDataBindingAdapter

class CmdAdapter(val context: Context,val listener: OnItemClickListener) : SimpleDataBindingAdapter<String, ItemCmdBinding>(
    context, R.layout.item_cmd, DiffUtils.getDeviceCmdInfoCallback()
) {
    override fun onBindItem(binding: ItemCmdBinding?, item: String?, holder: RecyclerView.ViewHolder?) {
        binding?.let {
            it.button.text = item

            // The position is read from the holder at tap time, not captured at bind time, so it
            // stays current after items move. The holder must be non-null.
            it.button.setOnClickListener {
                listener.onItemClick(item, holder!!.absoluteAdapterPosition)
            }
        }
    }

    interface OnItemClickListener{
        /* item单击事件 */
        fun onItemClick(item: String?, position: Int)
    }
}
