package city.foxshare.venus.model.entity

/** 操作日志分页 */
data class OperationLogs(
        val logs: List<OperationLog>,
        val hasMore: Boolean
)
