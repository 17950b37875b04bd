package city.foxshare.venus.data.bean

data class VoiceRemind(
	val address: String,
	val createBy: Any,
	val createTime: String,
	val dataScope: Any,
	val id: Int,
	val major: String,
	val minor: String,
	val remark: Any,
	val remind: String,
	val routeRecord: RouteRecord,
	val routeRecordId: Int,
	val searchValue: Any,
	val updateBy: Any,
	val updateTime: Any,
	val uuid: String
)
