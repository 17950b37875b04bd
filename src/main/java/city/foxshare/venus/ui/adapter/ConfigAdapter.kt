/*
 * Lists BLE devices from FastBle. Each row shows the device name, MAC address and signal strength.
 * The row's connect button passes that device to OnDeviceClickListener. Every view type inflates
 * item_config. BaseRecyclerAdapter supplies the holder and item, and this class only fills the
 * views it looks up by id.
 */
package city.foxshare.venus.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import city.foxshare.venus.R
import city.foxshare.venus.ui.page.base.BaseRecyclerAdapter
import city.foxshare.venus.ui.page.base.RecyclerViewHolder
import com.clj.fastble.data.BleDevice
import com.qmuiteam.qmui.alpha.QMUIAlphaButton

class ConfigAdapter(ctx: Context, list: ArrayList<BleDevice>, listener: OnDeviceClickListener) : BaseRecyclerAdapter<BleDevice>(ctx, list) {


    interface OnDeviceClickListener {
        fun onDeviceClick(device: BleDevice)
    }

    private val mOnDeviceClickListener: OnDeviceClickListener = listener

    /**
     * The rssi value is shown as reported, with its own sign.
     */
    @SuppressLint("SetTextI18n")
    override fun bindItem(holder: RecyclerViewHolder?, position: Int, device: BleDevice?) {
        if (holder != null) {
            val tvDeviceName = holder.getView<TextView>(R.id.mTvDeviceName)
            val tvDeviceMac = holder.getView<TextView>(R.id.mTvDeviceMac)
            val tvDeviceRssi = holder.getView<TextView>(R.id.mTvDeviceRssi)
            val btnConnect = holder.getView<QMUIAlphaButton>(R.id.mBtnConnect)

            // A null device leaves the row's views and button handler as the recycled view had
            // them.
            if (device != null) {
                tvDeviceName.text = device.name
                tvDeviceMac.text = device.mac
                tvDeviceRssi.text = device.rssi.toString() + " dBm"
                btnConnect.setOnClickListener {
                    mOnDeviceClickListener.onDeviceClick(device)
                }
            }
        }
    }

    /**
     * viewType is ignored because all rows share the same layout.
     */
    override fun getLayoutResId(viewType: Int): Int {
        return R.layout.item_config
    }
}
