/*
 * Loads each banner's image URL into its slot's image view with Glide, decoded as a bitmap, and
 * shows the launcher icon when loading fails.
 */
package city.foxshare.venus.ui.page.home

import city.foxshare.venus.R
import city.foxshare.venus.model.entity.BannerInfo
import city.foxshare.venus.ui.adapter.BannerImageAdapter
import com.bumptech.glide.Glide
import java.util.ArrayList

/**
 * Banner 适配器。
 */
class HomeBannerAdapter(private val banners: ArrayList<BannerInfo>) : BannerImageAdapter<BannerInfo>(banners) {
    /**
     * 绑定 banner 图片。
     */
    override fun onBindView(holder: BannerImageAdapter.BannerImageHolder?, data: BannerInfo, position: Int, size: Int) {
        // A null holder has no view to draw into, so the load is skipped.
        if (holder != null) {
            Glide.with(holder.itemView)
                .asBitmap()
                .load(data.url)
                .error(R.mipmap.ic_launcher)
                .into(holder.imageView)
        }
    }
}
