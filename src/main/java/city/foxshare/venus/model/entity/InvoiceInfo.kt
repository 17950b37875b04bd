/*
 * Holds one immutable invoice header; as a plain class, equality compares references.
 */
package city.foxshare.venus.model.entity

class InvoiceInfo(
    val email: String?,
    val id: Int,
    val invoiceNo: String?,//个人抬头没有税号
    val invoiceTitle: String?,
    val isDefault: Int,//0 默认
)
