package city.foxshare.venus.model.entity

/** 事件总线消息: tag 区分事件, data 为附带数据 */
data class Event(val tag: String, val data: Any?)
