/*
 * Binds one parking-space application to each row. It shows the city name, or a "城市未开通" label when
 * the application's cityCode is "0".
 */
package city.foxshare.venus.ui.page.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import city.foxshare.architecture.ui.databinding.binding_recyclerview.adapter.SimpleDataBindingAdapter
import city.foxshare.venus.R
import city.foxshare.venus.data.bean.MyParkItemApplyInfo
import city.foxshare.venus.databinding.ItemMyparkApplyBinding

/**
 * @describe 车位申请适配器
 */
class MyParkApplyAdapter(context: Context) : SimpleDataBindingAdapter<MyParkItemApplyInfo, ItemMyparkApplyBinding>(
    context, R.layout.item_mypark_apply, DiffUtils.myParkItemApplyInfoCallback) {

    override fun bind(binding: ItemMyparkApplyBinding?, b: MyParkItemApplyInfo?, holder: RecyclerView.ViewHolder?) {

        binding?.run {
            // 绑定数据
            applyInfo = b!!

            // Only the exact string "0" triggers the label. Any other code, including null, shows
            // cityName.
            tvCity.text = if (b.cityCode == "0") "城市未开通" else b.cityName
        }
    }
}
