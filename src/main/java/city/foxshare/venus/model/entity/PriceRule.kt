package city.foxshare.venus.model.entity

/** 一条计费规则的说明文字 */
data class PriceRule(val rule: String)
