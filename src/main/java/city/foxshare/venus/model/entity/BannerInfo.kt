package city.foxshare.venus.model.entity

/** 轮播图 */
data class BannerInfo(
        /** 图片地址 */ val url: String? = null
)
