package city.foxshare.venus.model.entity

import java.math.BigDecimal

/** 管理端: 车位当前(或最近)的侧方停车订单与上报状态 */
data class ParkAdminSideOrderInfo(
        /** 1 进行中 */ val orderStatus: Int,
        val startTime: String?,
        val endTime: String?,
        val originalPrice: BigDecimal?,
        val actualPrice: BigDecimal?,
        /** "1" 有车 */ val lastStatus: String?,
        val lastTime: String?,
        /** 预计升锁时间 */ val lockTime: String?
)
