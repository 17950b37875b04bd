package city.foxshare.venus.model.entity

/** 操作日志 */
data class OperationLog(
        val id: Int,
        val content: String?,
        val createTime: String?
)
