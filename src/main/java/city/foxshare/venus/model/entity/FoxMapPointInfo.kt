/*
 * Holds one map point as a pair of double latitude and longitude values.
 */
package city.foxshare.venus.model.entity

data class FoxMapPointInfo(
        val latitude: Double,
        val longitude: Double
)
