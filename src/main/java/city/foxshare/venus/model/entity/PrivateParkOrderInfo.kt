package city.foxshare.venus.model.entity

import java.math.BigDecimal

/** 私有车位(月租)订单 */
data class PrivateParkOrderInfo(
        val orderNum: String,
        val foxParkName: String?,
        val foxParkItemName: String?,
        val carLicense: String?,
        val startTime: String?,
        val endTime: String?,
        val priceRuleInfo: String?,
        val createTime: String?,
        /** 购买月数 */ val purchaseQuantity: Int,
        val totalPrice: BigDecimal,
        val discountMoney: BigDecimal?,
        val actualPrice: BigDecimal?
)
