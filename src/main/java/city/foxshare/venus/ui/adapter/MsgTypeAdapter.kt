/*
 * Binds message categories into rows. Each row shows the latest message's content and time plus an
 * unread-count badge, or a placeholder when there is no message. A tap passes the category to
 * OnItemClickListener.
 */
package city.foxshare.venus.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import city.foxshare.venus.R
import city.foxshare.venus.databinding.ItemMsgTypeBinding
import city.foxshare.venus.model.entity.MsgTypeInfo
import com.kunminx.binding_recyclerview.adapter.SimpleDataBindingAdapter

/**
 * 系统消息列表适配器
 *
 */
class MsgTypeAdapter(context: Context,
                     private val listener: OnItemClickListener)
    : SimpleDataBindingAdapter<MsgTypeInfo, ItemMsgTypeBinding>(context, R.layout.item_msg_type, DiffUtils.getMsgTypeInfoCallback()) {

    interface OnItemClickListener {
        fun onItemClick(item: MsgTypeInfo)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindItem(binding: ItemMsgTypeBinding?, item: MsgTypeInfo, holder: RecyclerView.ViewHolder?) {
        if(holder != null) {
            // Marks the holder as not recyclable, so this row's views are not reused for other
            // items.
            holder.setIsRecyclable(false)
        }
        binding?.let {
            it.info = item
            // With a last message, the content, time and unread count are filled in. The badge is
            // then shown or hidden according to the count, which overrides the VISIBLE set just
            // below.
            if(item.lastMsg != null) {
                it.extraView.visibility = View.VISIBLE
                it.msgView.text = item.lastMsg!!.content
                it.extraView.text = "${item.unReadCount}"
                it.timeView.text = item.lastMsg!!.createTime
                if(item.unReadCount == 0) {
                    // INVISIBLE keeps the badge's space in the layout, so a zero count does not
                    // shift the row.
                    it.extraView.visibility = View.INVISIBLE
                } else {
                    it.extraView.visibility = View.VISIBLE
                }
            } else {
                // Without a last message the badge is hidden and only the placeholder text is set;
                // the time view is left untouched.
                it.extraView.visibility = View.INVISIBLE
                it.msgView.text = "暂无消息"
            }

            // The click reports the category bound to this row.
            it.root.setOnClickListener { _ ->
                listener.onItemClick(item)
            }
        }
    }
}
