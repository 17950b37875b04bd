/*
 * Binds saved car-plate rows. The plate length picks the style: a 7-character plate gets the
 * regular car label, icon and background, and any other length gets the new-energy set. The
 * isModify flag decides whether the row shows a modify button or selects the car when tapped. Taps
 * are passed to OnCarClickListener.
 */
package city.foxshare.venus.ui.adapter

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import city.foxshare.venus.R
import city.foxshare.venus.databinding.ItemCarBinding
import city.foxshare.venus.model.entity.CarNumInfo
import com.kunminx.binding_recyclerview.adapter.SimpleDataBindingAdapter

class CarAdapter(private val context: Context, listener: OnCarClickListener) : SimpleDataBindingAdapter<CarNumInfo, ItemCarBinding>(context, R.layout.item_car, DiffUtils.getCarInfoCallback()) {

    interface OnCarClickListener {
        fun onModify(info: CarNumInfo)
        fun onSelect(info: CarNumInfo)
    }

    private val listener: OnCarClickListener = listener

    override fun onBindItem(
        binding: ItemCarBinding?,
        info: CarNumInfo?,
        holder: RecyclerView.ViewHolder?
    ) {
        if (binding != null) {
            binding.info = info
            if (info != null) {
                // For example, a 7-character plate gets the regular style. An 8-character plate,
                // and any other length including an empty one, gets the new-energy style.
                if (info.carLicense.length == 7) {
                    binding.mTvCarType.text = "普通车"
                    binding.mIvCar.setImageResource(R.mipmap.ic_car_normal)
                    // Uses the base adapter's mContext rather than the constructor's context.
                    binding.root.background = ContextCompat.getDrawable(mContext, R.drawable.bg_normal_car)
                } else {
                    binding.mTvCarType.text = "新能源车"
                    binding.mIvCar.setImageResource(R.mipmap.ic_car_energy)
                    binding.root.background = ContextCompat.getDrawable(mContext, R.drawable.bg_energy_car)
                }

                // Only one handler is attached per bind; the root's onSelect handler is cleared
                // when the row is in modify mode.
                binding.mBtnModify.visibility = if (info.isModify) View.VISIBLE else View.GONE
                if (info.isModify) {
                    // A recycled view may still carry an onSelect handler from an earlier bind,
                    // which is why it is set to null here.
                    binding.root.setOnClickListener(null)
                    binding.mBtnModify.setOnClickListener {
                        listener.onModify(info)
                    }
                } else {
                    binding.root.setOnClickListener {
                        listener.onSelect(info)
                    }
                }
            }
        }
    }
}
