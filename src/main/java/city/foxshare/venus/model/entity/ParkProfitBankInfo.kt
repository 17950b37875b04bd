package city.foxshare.venus.model.entity

/** 提现银行卡 */
data class ParkProfitBankInfo(
        val bankCard: String?,
        val bankName: String?,
        val userName: String?,
        val userPhone: String?
)
