package city.foxshare.venus.model.entity

/** 充值金额选项 (本地) */
data class RechargeInfo(
        /** 金额 */ val money: String,
        /** 选中 */ var isChecked: Boolean = false,
        /** 列表比对用, 金额即可区分各项 */ val id: String = money
)
