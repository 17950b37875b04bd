/*
 * Binds admin park rows. Each row gets its FoxParkInfo on the binding, an HTML line that shows the
 * total and free space counts in bold, and a click handler that passes the item to
 * OnParkClickListener.
 */
package city.foxshare.venus.ui.adapter

import android.content.Context
import android.text.Html
import androidx.recyclerview.widget.RecyclerView
import city.foxshare.venus.R
import city.foxshare.venus.databinding.ItemAdminParkBinding
import city.foxshare.venus.model.entity.FoxParkInfo
import com.kunminx.binding_recyclerview.adapter.SimpleDataBindingAdapter

class AdminParkAdapter(private val context: Context, listener: OnParkClickListener) : SimpleDataBindingAdapter<FoxParkInfo, ItemAdminParkBinding>(context, R.layout.item_admin_park, DiffUtils.getFoxParkInfoCallback()) {

    interface OnParkClickListener {
        fun onParkSelected(info: FoxParkInfo)
    }

    private val listener: OnParkClickListener = listener

    override fun onBindItem(binding: ItemAdminParkBinding?, info: FoxParkInfo?, holder: RecyclerView.ViewHolder?) {
        if (binding != null) {
            // The non-null assertion throws if the adapter ever supplies a null item.
            binding.info = info!!
            // The two counts are inserted into the markup as they are, with the total in dark gray
            // and the free count in orange.
            binding.mTvParkNum.text = Html.fromHtml("总车位:<font color= '#333333'> <b>${info.totalNum}</b></font> &emsp 剩余车位:<font color= '#FF6E00'> <b>${info.freeNum}</b></font>")
            binding.root.setOnClickListener {
                listener.onParkSelected(info)
            }
        }
    }
}
