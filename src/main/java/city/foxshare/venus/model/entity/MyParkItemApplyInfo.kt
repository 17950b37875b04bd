package city.foxshare.venus.model.entity

/**
 * Description：企业申请记录信息
 **/
data class MyParkItemApplyInfo(
    val cityName: String,
    val id: Int
)
