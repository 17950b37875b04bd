package city.foxshare.venus.model.entity

import java.math.BigDecimal

/** 车位共享收益 */
data class ParkProfitInfo(
        /** 累计收益 */ val cumulativeProfit: BigDecimal,
        /** 待提收益 */ val surplusProfit: BigDecimal
)
