/*
 * Describes one order's profit entry. Only remark may be null, so every other field must be
 * supplied.
 */
package city.foxshare.venus.model.entity

data class ProfitDetail(
    val cityName: String,
    val foxParkItemName: String,
    val foxParkName: String,
    val id: Int,
    val orderEnd: String,
    val orderNumber: String,
    val orderStart: String,
    val orderStatus: Int,//0 处理中, 1 已处理
    val orderType: Int,
    val profitMoney: Double,
    val remark: String?
)
