/*
 * Binds RechargeInfo amounts into item_recharge rows and marks the chosen one. The entry goes to
 * the layout's info variable, and isChecked sets moneyText's selected state.
 */
package city.foxshare.venus.ui.adapter

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import city.foxshare.venus.R
import city.foxshare.venus.databinding.ItemRechargeBinding
import city.foxshare.venus.model.entity.RechargeInfo

import com.kunminx.binding_recyclerview.adapter.SimpleDataBindingAdapter

class RechargeAdapter(
    var context: Context
) :
    SimpleDataBindingAdapter<RechargeInfo, ItemRechargeBinding>(
        context,
        R.layout.item_recharge,
        DiffUtils.getRechargeInfoCallback()
    ) {

    override fun onBindItem(
        binding: ItemRechargeBinding?,
        info: RechargeInfo?,
        holder: RecyclerView.ViewHolder?
    ) {
        binding?.apply {
            this.info = info
            if (info != null) {
                // Selection is written on every bind, so a recycled row takes the current entry's
                // state instead of keeping an earlier highlight.
                this.moneyText.isSelected = info.isChecked
            }
        }
    }
}
