package city.foxshare.venus.model.entity

/** 可续费的私有车位 */
data class PrivateParkInfo(
        val id: Int,
        /** 到期时间 */ val endDate: String?,
        val foxParkName: String?,
        val foxParkItemName: String?,
        /** 1 已过期 */ val isExpire: Int,
        /** 列表中被选中 (本地) */ var isSelected: Boolean = false
)
