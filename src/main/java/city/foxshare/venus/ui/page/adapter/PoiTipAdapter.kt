/*
 * Shows AMap input tips as a list and reports the tapped tip to SearchActivity's TipListener.
 */
package city.foxshare.venus.ui.page.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import city.foxshare.architecture.ui.databinding.binding_recyclerview.adapter.SimpleDataBindingAdapter
import city.foxshare.venus.R
import city.foxshare.venus.databinding.ItemPoiTipBinding
import city.foxshare.venus.ui.page.nav.SearchActivity
import com.amap.api.services.help.Tip

/**
 * @describe 地址适配器
 */
class PoiTipAdapter(context: Context, private val listener: SearchActivity.TipListener)
    : SimpleDataBindingAdapter<Tip, ItemPoiTipBinding>(context, R.layout.item_poi_tip, DiffUtils.tipItemCallback) {

    override fun bind(binding: ItemPoiTipBinding?, b: Tip?, holder: RecyclerView.ViewHolder?) {

        binding?.run {
            tip = b!!
            // The whole row is the click target. With a null holder no listener is set, and a null
            // tip throws at the !! above.
            holder?.itemView?.setOnClickListener { listener.onTipSelected(b) }
        }
    }
}
