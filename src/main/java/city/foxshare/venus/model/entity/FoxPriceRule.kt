package city.foxshare.venus.model.entity

/**
 * 费用规则
 */
data class FoxPriceRule(
    val rules: List<PriceRule>?
)
