package city.foxshare.venus.model.entity

/** 收益明细分页 */
data class ProfitList(
        val content: List<ProfitDetail>,
        /** 还有下一页 */ val more: Boolean,
        val pageNum: Int
)
