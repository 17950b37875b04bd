/*
 * Holds one latitude and longitude point tied to a park and park item id; the fields typed Any
 * still reject null.
 */
package city.foxshare.venus.data.bean

data class RouteRecord(
	val createBy: Any,
	val createTime: String,
	val dataScope: Any,
	val foxParkId: Int,
	val foxParkItemId: Int,
	val id: Int,
	val latitude: Double,
	val longitude: Double,
	val remark: Any,
	val searchValue: Any,
	val updateBy: Any,
	val updateTime: Any
)
