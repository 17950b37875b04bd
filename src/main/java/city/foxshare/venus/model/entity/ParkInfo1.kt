package city.foxshare.venus.model.entity

/** 按设备号查到的车位及其车场 (扫码) */
data class ParkInfo1(
        val cityCode: String,
        val cityName: String,
        /** 1 有门禁 */ val hasGate: Int,
        val foxPark: FoxPark,
        val foxParkItem: ParkItemInfo,
        /** 计费规则 */ val rules: List<PriceRule>?
)
