package city.foxshare.venus.model.entity

import java.math.BigDecimal

/** 资金明细 */
data class CapitalDetailInfo(
        val id: Int,
        /** 1 停车缴费, 2 预约缴费, 3 预约金退还, 4 充值 */ val type: Int,
        /** 金额 */ val money: BigDecimal,
        val createTime: String?
)
