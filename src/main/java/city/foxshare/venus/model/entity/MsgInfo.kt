package city.foxshare.venus.model.entity

/** 消息 */
data class MsgInfo(
        val id: Int,
        val title: String?,
        val content: String?,
        val createTime: String?
)
