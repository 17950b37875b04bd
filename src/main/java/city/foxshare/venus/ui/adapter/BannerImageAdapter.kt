/*
 * Base adapter for a banner carousel whose pages are single images. It builds each page as a
 * full-size ImageView stretched with FIT_XY, and subclasses supply the binding of a BannerInfo
 * item to that view.
 */
package city.foxshare.venus.ui.adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.youth.banner.adapter.BannerAdapter

abstract class BannerImageAdapter<BannerInfo>: BannerAdapter<BannerInfo, BannerImageAdapter.BannerImageHolder> {

    constructor(lists: ArrayList<BannerInfo>) : super(lists)

    /** 创建铺满的图片条目 ViewHolder */
    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerImageHolder {
        // The parent must be non-null, because its context is used to create the view.
        val context = parent!!.context
        val imageView = ImageView(context)
        imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT)
        // 注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        return BannerImageHolder(imageView)
    }

    /**
     * The holder keeps the view typed as an ImageView, so binding code can load images into it
     * without a cast.
     */
    class BannerImageHolder(view: ImageView) : RecyclerView.ViewHolder(view) {
        var imageView: ImageView

        init {
            imageView = view
        }
    }

}
