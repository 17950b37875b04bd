package city.foxshare.venus.model.entity

/** 充值订单 */
data class RechargeOrder(val orderNum: String)
