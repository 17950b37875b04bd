/*
 * Holds one latitude and longitude pair as doubles.
 */
package city.foxshare.venus.model.entity

data class Route(
    val lat: Double,
    val long: Double
)
