package city.foxshare.venus.model.entity

/** 目的地搜索历史 (本地, 以 JSON 保存) */
data class SearchHistoryInfo(
        val name: String,
        val latitude: Double,
        val longitude: Double
)
