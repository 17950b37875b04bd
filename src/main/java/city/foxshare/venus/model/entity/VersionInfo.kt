package city.foxshare.venus.model.entity

/**
 * 版本管理
 */
class VersionInfo(
	val download: String,
	val forceUpdate: Int = 0,
	val name: String,
	val remark: String,
	val version: Int
)
