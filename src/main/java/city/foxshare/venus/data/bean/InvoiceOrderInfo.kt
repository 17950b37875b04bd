package city.foxshare.venus.data.bean

class InvoiceOrderInfo(
    val createBy: String,
    val createTime: String,
    val dataScope: String,
    val email: String,
    val foxInvoiceBaseInfoId: Int,
    val id: Int,
    val invoiceMoney: Double,
    val invoiceNo: String,
    val invoiceStatus: Int,
    val invoiceTitle: String,
    val isDel: Int,
    val orderList: String,
    val params: String,
    val remark: String,
    val searchValue: String,
    val updateBy: String,
    val updateTime: String
)
