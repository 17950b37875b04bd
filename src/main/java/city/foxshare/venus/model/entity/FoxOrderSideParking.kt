package city.foxshare.venus.model.entity

import java.math.BigDecimal

/** 路侧停车订单记录 */
data class FoxOrderSideParking(
        val orderNum: String,
        val foxParkName: String?,
        val foxParkItemName: String?,
        val createTime: String?,
        val startTime: String?,
        /** 未结束时为空串 */ val endTime: String,
        val originalPrice: BigDecimal,
        val actualPrice: BigDecimal
)
