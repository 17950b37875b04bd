package city.foxshare.venus.data.bean

class OrderInfo(
    val actualPrice: Double,//实际金额
    val balancePay: Double,//余额支付
    val cityCode: String,//城市区域
    val cityName: String,
    val createBy: String?,//创建者
    val createTime: String,
    val dataScope: String?,
    val discountPrice: Double,//优惠金额
    val endPeriod: String?,//结束时段
    val endTimeByUser: String?,//归还时间
    val foxParkId: Int,//停车点ID
    val foxParkItemId: Int,//机位ID
    val foxParkItemName: String,
    val foxParkName: String,//停车点
    val foxUserId: String,//狐友ID
    val foxUserName: String,//狐友信息
    val id: Int,
    val isCancle: Int,//是否取消
    val isDel: Int,
    val orderEndTime: String,//订单结束时间
    val orderNum: String,//订单号
    val orderStartTime: String,//订单开始时间
    var orderStatus: Int,
    var orderType: Int,
    val originalPrice: Double,//原始金额
    val params: String?,
    val preBalanceMoney: String?,
    val preDeductionMoney: String?,
    val prePay: String?,
    val prePayNo: String?,
    val remark: String?,
    val searchValue: String?,
    val startPeriod: String?,
    val updateBy: String?,
    val updateTime: String,
    val wxPay: Double//微信支付
)
