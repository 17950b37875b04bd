package city.foxshare.venus.data.bean

/**
 * Description：企业申请记录信息
 **/
data class MyParkItemApplyInfo(
    val cityCode: String,
    val cityName: String,
    val createBy: Any,
    val createTime: String,
    val dataScope: Any,
    val foxUserId: String,
    val id: Int,
    val isDel: Any,
    val params: Any,
    val phone: String,
    val remark: String,
    val searchValue: Any,
    val status: Int,
    val updateBy: Any,
    val updateTime: Any
)
