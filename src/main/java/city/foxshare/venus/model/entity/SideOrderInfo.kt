package city.foxshare.venus.model.entity

/** 路侧停车订单 (扫码) */
data class SideOrderInfo(
        /** 车场联系电话 */ val contactPhone: String?,
        val foxOrderSideParking: FoxOrderSideParking,
        val priceRule: FoxPriceRule
)
