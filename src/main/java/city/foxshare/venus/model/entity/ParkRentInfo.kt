package city.foxshare.venus.model.entity

/** 我的包月 */
data class ParkRentInfo(
        val id: Int,
        /** 月租车牌 */ val carLicense: String,
        /** 到期时间 */ val endTime: String?,
        val foxParkName: String?,
        /** 已过期 */ val isOverTime: Boolean,
        val foxParkMonthRent: FoxParkMonthRent
)
