package city.foxshare.venus.model.entity

/**
 * 站点信息记录
 */
data class FoxParkItemInfo(
    val cityCode: String,//城市编码
    var deviceNo: String,//设备号
    val deviceStatus: Int,//设备状态
    val diciNo: String?,//地磁编号
    val enable: Int,//设备是否可用
    val iccid: String?,
    val id: Int,//站点编号
    val isBindDici: Boolean,//是否绑定地磁
    val isDiciCheckCar: Int,//地磁是否检测到车
    val locksts: Int,
    val mac: String?,
    val name: String,//站点名称
    val parkId: Int,
    val parkName: String,//所属停车场名称
    val updateTime: String?,
)
