/*
 * Wraps one FoxPriceRule, with data-class equality and copy.
 */
package city.foxshare.venus.model.entity

data class ParkDetailInfo(
    val foxPriceRule: FoxPriceRule
)
