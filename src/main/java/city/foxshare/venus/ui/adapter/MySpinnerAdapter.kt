/*
 * Feeds a PowerSpinnerView dropdown with BleDevice rows and implements PowerSpinnerInterface so the
 * spinner can supply a list and receive picks. setItems replaces the backing list and redraws every
 * row. Each row shows the device's mac and name in one line, styled from the spinner's own font,
 * alignment, colour and padding. Tapping a row calls notifyItemSelected with its position, which
 * passes the index and mac to spinnerView.notifyItemSelected and then gives the previous and the
 * new index and device to the OnSpinnerItemSelectedListener, if one is set.
 */
package city.foxshare.venus.ui.adapter

import android.annotation.SuppressLint
import android.text.Html
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.clj.fastble.data.BleDevice
import com.skydoves.powerspinner.OnSpinnerItemSelectedListener
import com.skydoves.powerspinner.PowerSpinnerInterface
import com.skydoves.powerspinner.PowerSpinnerView
import com.skydoves.powerspinner.databinding.ItemDefaultPowerSpinnerLibraryBinding as ItemDefaultBinding

class MySpinnerAdapter(override val spinnerView: PowerSpinnerView) :
    RecyclerView.Adapter<MySpinnerAdapter.MySpinnerViewHolder>(), PowerSpinnerInterface<BleDevice> {

    /**
     * setItems copies items into this list, so later changes to the caller's list only appear after
     * setItems is called again.
     */
    private val spinnerItems: MutableList<BleDevice> = mutableListOf()
    override var index: Int = spinnerView.selectedIndex
    override var onSpinnerItemSelectedListener: OnSpinnerItemSelectedListener<BleDevice>? = null

    /**
     * index must be a valid position in spinnerItems; an out-of-range index throws before the
     * spinner or the listener is reached.
     */
    override fun notifyItemSelected(index: Int) {
        val oldIndex = this.index
        this.index = index
        spinnerView.notifyItemSelected(index, spinnerItems[index].mac)
        onSpinnerItemSelectedListener?.onItemSelected(oldIndex, spinnerItems.getOrNull(oldIndex), index, spinnerItems[index])
    }

    override fun setItems(itemList: List<BleDevice>) {
        spinnerItems.clear()
        spinnerItems.addAll(itemList)
        notifyDataSetChanged()
    }

    override fun getItemCount() = spinnerItems.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MySpinnerViewHolder = MySpinnerViewHolder(
        ItemDefaultBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    override fun onBindViewHolder(
        holder: MySpinnerViewHolder,
        index: Int
    ) = with(holder) {
        if (spinnerItems.isNotEmpty()) {
            bind(item = spinnerItems[index], spinnerView = spinnerView)
            // The listener captures the position from bind time and is replaced on every rebind,
            // so recycled rows report their current index.
            binding.root.setOnClickListener { notifyItemSelected(index) }
        }
    }

    class MySpinnerViewHolder(
        val binding: ItemDefaultBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(
            item: BleDevice,
            spinnerView: PowerSpinnerView
        ) {
            binding.itemDefaultText.apply {
                // The mac is wrapped in a font tag with a fixed colour and followed by the name in
                // parentheses.
                text = Html.fromHtml(
                    "<font color='#FF6E00'>" + item.mac + "</font> (" + item.name + ")" + "</p>",
                )
                typeface = spinnerView.typeface
                gravity = spinnerView.gravity
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    spinnerView.textSize * 0.88f
                )
                setTextColor(spinnerView.currentTextColor)
            }

            // Rows copy the spinner's own padding on all four sides.
            binding.root.setPadding(
                spinnerView.paddingLeft,
                spinnerView.paddingTop,
                spinnerView.paddingRight,
                spinnerView.paddingBottom
            )
        }
    }
}
