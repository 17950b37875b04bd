/*
 * Holds one invoice record: number, title, amount, status and creation time.
 */
package city.foxshare.venus.model.entity

class InvoiceOrderInfo(
    val createTime: String,
    val id: Int,
    val invoiceMoney: Double,
    val invoiceNo: String,
    val invoiceStatus: Int,
    val invoiceTitle: String
)
