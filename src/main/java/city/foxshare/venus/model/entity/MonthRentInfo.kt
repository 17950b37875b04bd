package city.foxshare.venus.model.entity

import java.math.BigDecimal

/** 包月报价 */
data class MonthRentInfo(
        val startDate: String?,
        val endDate: String?,
        /** 计费规则说明 */ val priceRuleInfo: String?,
        val totalPrice: BigDecimal
)
