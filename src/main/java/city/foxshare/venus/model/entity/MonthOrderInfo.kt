/*
 * Carries one monthly-rental order as an immutable Parcelable value: parking lot, user, vehicle,
 * quantity, BigDecimal total price, status and audit fields.
 */
package city.foxshare.venus.model.entity

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

/**
 * Parcelize writes the fields to the Parcel in declaration order, so reordering fields changes the
 * parcel layout; none of these fields accepts null.
 */
@SuppressLint("ParcelCreator") /** 包月订单 */
@Parcelize data class MonthOrderInfo(
        val carLicense: String,
        val cityCode: String,
        val cityName: String,
        val createBy: String,
        val createTime: String,
        val dataScope: String,
        val foxParkId: Int,
        val foxParkName: String,
        val foxUserId: String,
        val foxUserName: String,
        val id: Int,
        val isDel: Int,
        val montRentId: Int,
        val orderNum: String,
        val orderStatus: Int,
        val purchaseQuantity: Int,
        val remark: String,
        val searchValue: String,
        val totalPrice: BigDecimal,
        val updateBy: String,
        val updateTime: String
) : Parcelable
