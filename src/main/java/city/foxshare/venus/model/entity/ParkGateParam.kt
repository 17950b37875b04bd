package city.foxshare.venus.model.entity

/** 道闸二维码里的车场参数 (JSON) */
data class ParkGateParam(
        val parkId: String,
        val cityCode: String
)
