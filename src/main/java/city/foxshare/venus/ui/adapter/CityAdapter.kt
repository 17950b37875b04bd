/*
 * Binds city rows and passes the tapped row's CityInfo to OnCityClickListener.
 */
package city.foxshare.venus.ui.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import city.foxshare.venus.R
import city.foxshare.venus.databinding.ItemCityBinding
import city.foxshare.venus.model.entity.CityInfo
import com.kunminx.binding_recyclerview.adapter.SimpleDataBindingAdapter

/**
 * 城市适配器
 */
class CityAdapter(private val context: Context, listener: OnCityClickListener) : SimpleDataBindingAdapter<CityInfo, ItemCityBinding>(context, R.layout.item_city, DiffUtils.getCityInfoCallback()) {

    interface OnCityClickListener {
        fun onCitySelected(info: CityInfo)
    }

    private val listener: OnCityClickListener = listener


    override fun onBindItem(binding: ItemCityBinding?, info: CityInfo?, holder: RecyclerView.ViewHolder?) {
        binding?.info = info

        // info!! is evaluated only when the row is tapped, so a null item still binds but throws
        // on click.
        binding?.root?.setOnClickListener { listener.onCitySelected(info!!) }
    }
}
