/*
 * Describes one city record; only cityCode, cityName and id have no default values.
 */
package city.foxshare.venus.model.entity

data class CityInfo(
    val cityCode: String,
    val cityName: String,
    val connectName: String? = "",
    val connectPhone: String? = "",
    val createBy: String? = "",
    val createId: String? = "",
    val createTime: String? = "",
    val dataScope: String? = "",
    val id: Int,
    val isDel: Int = 0,
    val remark: String? = "",
    val searchValue: String? = "",
    val simpleCode: String? = "",
    val updateBy: String? = "",
    val updateId: Int = 0,
    val updateTime: String? = "",
) {
    /**
     * Its string form is only the city name, so anything that prints a CityInfo shows just that
     * name.
     */
    override fun toString() = cityName
}
