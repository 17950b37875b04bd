/*
 * Binds home-screen park rows from ParkInfo.foxPark. Each row shows the name, a distance formatted
 * in meters or kilometers joined to the address, an HTML line with the total and free space
 * counts, and a Glide-loaded image. Layout and holder come from BaseRecyclerAdapter through
 * getLayoutResId and the view ids looked up here.
 */
package city.foxshare.venus.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.Html
import android.widget.ImageView
import android.widget.TextView
import city.foxshare.venus.R
import city.foxshare.venus.model.entity.ParkInfo
import city.foxshare.venus.ui.page.base.BaseRecyclerAdapter
import city.foxshare.venus.ui.page.base.RecyclerViewHolder
import com.bumptech.glide.Glide

class HomeParkAdapter(ctx: Context, list: ArrayList<ParkInfo>) : BaseRecyclerAdapter<ParkInfo>(ctx, list) {


    @SuppressLint("SetTextI18n")
    override fun bindItem(holder: RecyclerViewHolder?, position: Int, info: ParkInfo?) {
        if (holder != null) {
            val parkImage = holder.getView<ImageView>(R.id.mIvPark)
            val name = holder.getView<TextView>(R.id.mTvName)
            val address = holder.getView<TextView>(R.id.mTvAddress)
            val desc = holder.getView<TextView>(R.id.mTvDesc)

            if (info != null) {
                name.text = "${info.foxPark.name}"
                // Distances of 1000 or more are divided by 1000 and given a km suffix; smaller
                // values get an m suffix. For example, 999 is shown with m, while 1000 divided by
                // 1000 gives 1 with km.
                val distanceStr = if (info.foxPark.distance >= 1000) "${info.foxPark.distance / 1000}km" else "${info.foxPark.distance}m"
                address.text = "$distanceStr | ${info.foxPark.address}"
                desc.text =  Html.fromHtml("总车位:<font color= '#333333'> <b>${info.foxPark.totalNum}</b></font> &emsp 剩余车位:<font color= '#FF6E00'> <b>${info.foxPark.freeNum}</b></font>")
                // The load is tied to the row view through Glide.with(itemView), and a failed load
                // shows the launcher icon in its place.
                Glide.with(holder.itemView).asBitmap().load(info.foxPark.imgUrl).error(R.mipmap.ic_launcher).into(parkImage)
            }
        }
    }

    override fun getLayoutResId(viewType: Int): Int {
        return R.layout.item_home_park
    }
}
