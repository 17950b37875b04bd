package city.foxshare.venus.model.entity

/** 停车场道闸 */
data class FoxParkISluicetemInfo(
        val deviceId: String,
        val name: String,
        /** 1 入口, 其他 出口 */ val inFlag: Int
)
