/*
 * Binds each GeoLog record into an admin list row by data binding, showing its creation time and a
 * parking state label. A parkStatus of 1 shows the occupied label and one color resource; any
 * other value shows the vacant label and the other color.
 */
package city.foxshare.venus.ui.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import city.foxshare.venus.R
import city.foxshare.venus.databinding.ItemAdminGeoLogBinding
import city.foxshare.venus.model.entity.GeoLog
import com.kunminx.binding_recyclerview.adapter.SimpleDataBindingAdapter

class AdminGeoLogAdapter(val context: Context)
    : SimpleDataBindingAdapter<GeoLog, ItemAdminGeoLogBinding>(
    context, R.layout.item_admin_geo_log, DiffUtils.getGeoLogsCallback()
) {

    override fun onBindItem(
        binding: ItemAdminGeoLogBinding?,
        item: GeoLog?,
        holder: RecyclerView.ViewHolder?
    ) {
        binding?.let {
            // The item must be non-null here. The whole record goes to the layout's info variable,
            // while the time and status text are set directly on the views.
            it.info = item!!
            it.tvTime.setText(item?.createTime)
            it.tvStatus.setText(if(item.parkStatus == 1) "有车" else "无车")
            // The color uses the same parkStatus test as the label, so text and color always
            // agree; for example, both 0 and 2 get the vacant color.
            it.tvStatus.setTextColor(ContextCompat.getColor(context, if(item.parkStatus == 1) R.color.app_theme_color_F65050 else R.color.app_theme_color_1CD96E))
        }
    }
}
