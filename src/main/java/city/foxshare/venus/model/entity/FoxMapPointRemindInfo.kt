package city.foxshare.venus.model.entity

/** 点位信标提醒 */
data class FoxMapPointRemindInfo(
        var major: String? = null,
        var minor: String? = null,
        var remind: String? = null
)
