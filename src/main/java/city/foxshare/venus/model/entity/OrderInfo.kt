/*
 * Defines an order entity that can be passed between Android components as a Parcelable. Its
 * prices are nullable BigDecimal values, and status, type and selection can change after creation.
 */
package city.foxshare.venus.model.entity

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

/**
 * Parcelize generates the Parcelable code, including the local isSelected flag, so the lint
 * warning about a missing CREATOR is suppressed.
 */
@SuppressLint("ParcelCreator")
@Parcelize class OrderInfo(
    val actualPrice: BigDecimal?,//实际金额
    val cityCode: String?,//城市区域
    val cityName: String?,
    val createTime: String?,
    val endPeriod: String?,//结束时段
    val foxParkId: Int,//停车点ID
    val foxParkItemId: Int,//机位ID
    val foxParkItemName: String?,
    val foxParkName: String?,//停车点
    val foxUserId: String?,//狐友ID
    val id: Int,
    val orderCategory: Int,//订单类别
    val orderEndTime: String?,//订单结束时间
    val orderNum: String?,//订单号
    val orderStartTime: String?,//订单开始时间
    var orderStatus: Int,
    var orderType: Int,
    val originalPrice: BigDecimal?,//原始金额
    val stall: Int?,
    val startPeriod: String?,
    var isSelected: Boolean = false,//开票时是否选中 (本地)
) : Parcelable
