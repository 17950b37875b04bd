/*
 * Binds each TrackUserInfo row into an ItemTrackUserBinding and wires its two buttons to open
 * TrackActivity with a "type" extra and the row's terminalId. The first button sends "LatestPoint"
 * and the second sends "TrackHis". Row diffing uses DiffUtils' callback.
 */
package city.foxshare.venus.ui.page.adapter

import android.content.Context
import android.content.Intent

import androidx.recyclerview.widget.RecyclerView

import city.foxshare.architecture.ui.databinding.binding_recyclerview.adapter.SimpleDataBindingAdapter
import city.foxshare.venus.R
import city.foxshare.venus.data.bean.TrackUserInfo
import city.foxshare.venus.databinding.ItemTrackUserBinding
import city.foxshare.venus.ui.page.track.TrackActivity

/**
 * 轨迹用户列表
 * 每一项可打开 TrackActivity 查看最新位置或历史轨迹
 */
class TrackUserAdapter(val context: Context) :
    SimpleDataBindingAdapter<TrackUserInfo, ItemTrackUserBinding>(
        context, R.layout.item_track_user, DiffUtils.getTrackUserInfoItemCallback()
    ) {

    override fun onBindItem(binding: ItemTrackUserBinding?, b: TrackUserInfo?, holder: RecyclerView.ViewHolder?) {
        // A null binding skips the row, but a null item makes the next line throw.
        binding ?: return
        binding.trackUserInfo = b!!
        // Each listener captures this bind's item, so rebinding a recycled row replaces it with
        // the new terminalId.
        binding.firstButton.setOnClickListener {
            val intent = Intent(context, TrackActivity::class.java)
            intent.putExtra("type", "LatestPoint")
            intent.putExtra("terminalId", b.terminalId)
            this@TrackUserAdapter.mContext.startActivity(intent)
        }
        binding.secondButton.setOnClickListener {
            val intent = Intent(context, TrackActivity::class.java)
            intent.putExtra("type", "TrackHis")
            intent.putExtra("terminalId", b.terminalId)
            this@TrackUserAdapter.mContext.startActivity(intent)
        }
    }

}
