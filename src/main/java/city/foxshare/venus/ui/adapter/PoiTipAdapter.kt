/*
 * Shows AMap search tips in a list and reports a tapped tip to OnTipClickListener; the whole row
 * view is the click target.
 */
package city.foxshare.venus.ui.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import city.foxshare.venus.R
import city.foxshare.venus.databinding.ItemPoiTipBinding
import com.amap.api.services.help.Tip
import com.kunminx.binding_recyclerview.adapter.SimpleDataBindingAdapter

class PoiTipAdapter(context: Context, listener: OnTipClickListener) :
    SimpleDataBindingAdapter<Tip, ItemPoiTipBinding>(
        context, R.layout.item_poi_tip, DiffUtils.getTipItemCallback()
    ) {
    private var context: Context = context
    private var listener: OnTipClickListener = listener

    interface OnTipClickListener {
        fun onTipClick(tip: Tip)
    }

    override fun onBindItem(
        binding: ItemPoiTipBinding?,
        tip: Tip?,
        holder: RecyclerView.ViewHolder?
    ) {
        binding?.let {
            // tip!! throws if a null tip is bound while the binding exists; the checked value is
            // then captured by the click lambda.
            it.info = tip!!
            // A null holder leaves the row without a click handler.
            holder?.itemView?.setOnClickListener {
                listener.onTipClick(tip)
            }
        }
    }
}
