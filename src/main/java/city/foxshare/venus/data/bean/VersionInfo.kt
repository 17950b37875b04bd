package city.foxshare.venus.data.bean

/**
 * 版本管理
 */
class VersionInfo(
	val createTime: String,
	val download: String,
	val forceUpdate: Int = 0,
	val id: Int,
	val isDel: Int,
	val name: String,
	val remark: String,
	val version: Int
)
