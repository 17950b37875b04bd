package city.foxshare.venus.model.entity

import java.math.BigDecimal

/** 道闸停车订单 */
data class ParkGateOrderInfo(
        val orderNum: String,
        val carLicense: String,
        val cityCode: String,
        val cityName: String?,
        val foxParkId: String,
        val foxParkName: String?,
        /** 车场联系电话 */ val contactPhone: String?,
        val orderStartTime: String?,
        /** 待缴金额 */ val waitedPayAmount: BigDecimal,
        /** 是否可续缴包月 */ val isOpenFoxUserItemContinuePay: Boolean
)
