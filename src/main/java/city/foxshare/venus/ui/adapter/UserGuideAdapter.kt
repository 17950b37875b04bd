/*
 * Binds user-guide entries and passes a tap on the name text to OnGuideClickListener with the
 * row's UserGuideInfo.
 */
package city.foxshare.venus.ui.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import city.foxshare.venus.R
import city.foxshare.venus.databinding.ItemUserGuideBinding
import city.foxshare.venus.model.entity.UserGuideInfo
import com.kunminx.binding_recyclerview.adapter.SimpleDataBindingAdapter

class UserGuideAdapter(context: Context, listener: OnGuideClickListener) :
    SimpleDataBindingAdapter<UserGuideInfo, ItemUserGuideBinding>(
        context, R.layout.item_user_guide, DiffUtils.getUserGuideInfoCallback()
    ) {
    private var context: Context = context
    private var listener: OnGuideClickListener = listener

    interface OnGuideClickListener {
        fun onGuideClick(info: UserGuideInfo)
    }

    override fun onBindItem(
        binding: ItemUserGuideBinding?,
        info: UserGuideInfo?,
        holder: RecyclerView.ViewHolder?
    ) {
        binding?.let {
            // A null info is accepted here; the binding simply receives null.
            it.info = info
            it.nameText.setOnClickListener {
                // The assertion runs at click time, so a row bound with null info binds without
                // error but throws when its name is tapped.
                listener.onGuideClick(info!!)
            }
        }
    }
}
