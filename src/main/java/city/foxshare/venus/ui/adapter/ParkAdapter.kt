package city.foxshare.venus.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.Html
import androidx.recyclerview.widget.RecyclerView
import city.foxshare.venus.R
import city.foxshare.venus.databinding.ItemParkBinding
import city.foxshare.venus.model.entity.ParkInfo
import com.kunminx.binding_recyclerview.adapter.SimpleDataBindingAdapter

/**
 * Lists parks; the binding shows each park's picture and name, the row adds the distance and
 * address and the space counts, and a tap reports the park to the ParkSelectListener.
 */
class ParkAdapter(context: Context, private val listener: ParkSelectListener) :
    SimpleDataBindingAdapter<ParkInfo, ItemParkBinding>(context, R.layout.item_park, DiffUtils.getParkInfoCallback()) {

    interface ParkSelectListener {
        fun onParkSelected(item: ParkInfo)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindItem(binding: ItemParkBinding?, item: ParkInfo?, holder: RecyclerView.ViewHolder?) {
        if (binding == null || item == null) return
        binding.info = item
        // Same texts as HomeParkAdapter: integer division shows 1999 m as "1km".
        val distance = item.foxPark.distance
        val distanceStr = if (distance >= 1000) "${distance / 1000}km" else "${distance}m"
        binding.infoText.text = "$distanceStr | ${item.foxPark.address}"
        binding.statusText.text = Html.fromHtml("总车位:<font color= '#333333'> <b>${item.foxPark.totalNum}</b></font> &emsp 剩余车位:<font color= '#FF6E00'> <b>${item.foxPark.freeNum}</b></font>")
        binding.root.setOnClickListener { listener.onParkSelected(item) }
    }
}
