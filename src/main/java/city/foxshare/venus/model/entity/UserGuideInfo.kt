package city.foxshare.venus.model.entity

/** 用户指南条目 (本地) */
data class UserGuideInfo(
        val name: String,
        /** 网页地址 */ val url: String,
        /** 列表比对用, 名称即可区分各项 */ val id: String = name
)
