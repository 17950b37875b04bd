package city.foxshare.venus.data.bean

data class Route(
    val lat: Double,
    val long: Double
)
