package city.foxshare.venus.model.entity

/** 消息分类 */
data class MsgTypeInfo(
        val type: Int,
        val typeName: String?,
        val typeIcon: String?,
        /** 未读数 */ val unReadCount: Int,
        /** 最新一条消息 */ val lastMsg: MsgInfo?
)
