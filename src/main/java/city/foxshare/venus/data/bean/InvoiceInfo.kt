package city.foxshare.venus.data.bean

class InvoiceInfo(
    val createBy: String,
    val createTime: String,
    val dataScope: String,
    val email: String = "",
    val foxUserId: String,
    val id: Int,
    val invoiceNo: String = "",
    val invoiceRemark: String,
    val invoiceTitle: String = "",
    val isDel: Int,
    val params: String,
    val remark: String,
    val searchValue: String,
    val updateBy: String,
    val updateTime: String,
)
