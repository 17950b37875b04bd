package city.foxshare.venus.data.bean

/**
 * 费用规则
 */
data class FoxPriceRule(
    var searchValue: Any?,
    var createBy: Any?,
    val createTime: String,
    var updateBy: Any?,
    val updateTime: String,
    var remark: Any?,
    var dataScope: Any?,
    val id: Int,
    val freeTime: Int,
    val baseTime: Int,
    val basePrice: Double,
    val accumulationTime: Int,
    val accumulationPrice: Double,
    val foxParkId: Int,
    val foxParkName: String,
    val isDel: Int,
    val updateId: Int,
    val isPre: Int
)
