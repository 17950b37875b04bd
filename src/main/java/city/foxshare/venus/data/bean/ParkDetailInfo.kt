package city.foxshare.venus.data.bean

data class ParkDetailInfo(
    var searchValue: Any?,
    var createBy: Any?,
    val createTime: String,
    var updateBy: Any?,
    val updateTime: String,
    var remark: Any?,
    var dataScope: Any?,
    val id: Int,
    val name: String,
    val totalNum: Int,
    val useNum: Int,
    val freeNum: Int,
    val damageNum: Int,
    val longitude: Double,
    val latitude: Double,
    val isDel: Int,
    val updateId: Int,
    var distance: Any?,
    val foxPriceRule: FoxPriceRule
)
