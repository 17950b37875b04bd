/*
 * Holds one parking item record for a user: park and item ids and names, device number, car
 * license, period strings, status flags and profit amounts.
 */
package city.foxshare.venus.model.entity

import java.math.BigDecimal

/**
 * Only the two profits, both period strings and mac are nullable, so code reading them must handle
 * null.
 */
data class MyParkItemInfo constructor(
    val carLicense: String,
    val cityCode: String,
    val cumulativeProfit: BigDecimal?,//累计收益
    val deviceNo: String,
    val enable: Int,
    val endPeriod: String?,
    val foxParkId: Int,
    val foxParkItemId: Int,
    val foxParkItemName: String,
    val foxParkName: String,
    val foxUserId: String,
    val id: String,
    val isExpire: Int,
    val isPayed: Int,
    val mac: String?,
    val parkItemType: Int,//1 共享停车位
    val startPeriod: String?,
    val status: Int,
    val surplusProfit: BigDecimal?,//剩余收益
)
