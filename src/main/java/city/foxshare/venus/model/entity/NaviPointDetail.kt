/*
 * Holds one navigation point tied to a park and park item, with its latitude and longitude as
 * doubles and nullable creation, update and remark strings.
 */
package city.foxshare.venus.model.entity

data class NaviPointDetail(
    val createBy: String?,
    val createTime: String?,
    val dataScope: String?,
    val foxParkId: Int,
    val foxParkItemId: Int,
    val id: Int,
    val latitude: Double,
    val longitude: Double,
    val params: String?,
    val remark: String?,
    val searchValue: String?,
    val updateBy: String?,
    val updateTime: String?
)
