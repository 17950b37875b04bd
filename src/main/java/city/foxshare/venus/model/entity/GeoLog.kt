package city.foxshare.venus.model.entity

/** 地磁记录 */
data class GeoLog(
        val id: Int,
        val createTime: String?,
        /** 1 有车, 其他 无车 */ val parkStatus: Int
)
