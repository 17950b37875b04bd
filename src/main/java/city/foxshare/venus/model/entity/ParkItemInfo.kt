/*
 * Describes one parking-spot device: its route, device number, Bluetooth address, status, validity
 * window, coordinates, already-booked time slots and a locally computed distance. It is a
 * Parcelable, so writeToParcel and CREATOR.createFromParcel must keep the same field order. Only
 * dis uses a presence flag; the other nullable fields are strings or a list that the parcel calls
 * encode as null.
 */
package city.foxshare.venus.model.entity

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

/**
 * 停车位--数据
 */
@SuppressLint("ParcelCreator")
data class ParkItemInfo(
    /**
     * 设备id
     */
    val id: Int,
    /**
     * 设备名
     */
    val name: String = "",
    /**
     * 路线id
     */
    val parkId: Int,
    /**
     * 路线名称
     */
    val parkName: String,

    /**
     * 设备编号
     */
    val deviceNo: String,
    /**
     * 设备蓝牙地址
     */
    val mac: String?,
    /**
     * 停车位状态
     */
    var status: Int,
    /**
     * 有效期起始 (null 为全时段)
     */
    var startPeriod: String?,
    /**
     * 有效期结束
     */
    var endPeriod: String?,
    /**
     * 纬度
     */
    val latitude: Double,
    /**
     * 经度
     */
    val longitude: Double,
    /**
     * 已被预约的时段
     */
    val appointmentList: List<String>?,
    /**
     * 与当前位置的距离 (米, 本地)
     */
    var dis: Int?
) : Parcelable {
    /**
     * Non-null Int and Double fields are written directly, without flags, in constructor order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeInt(parkId)
        parcel.writeString(parkName)
        parcel.writeString(deviceNo)
        parcel.writeString(mac)
        parcel.writeInt(status)
        parcel.writeString(startPeriod)
        parcel.writeString(endPeriod)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        // writeStringList also records a null list, which createStringArrayList reads back as
        // null.
        parcel.writeStringList(appointmentList)
        // Same flag scheme as the other nullable numbers: dis = 120 writes 1 then 120, and null
        // writes only 0.
        if (dis != null) {
            parcel.writeInt(1)
            parcel.writeInt(dis!!)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ParkItemInfo> {
        /**
         * The !! reads for name, parkName and deviceNo throw NullPointerException if the parcel
         * holds null there.
         */
        override fun createFromParcel(parcel: Parcel): ParkItemInfo {
            return ParkItemInfo(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.createStringArrayList(),
                if (parcel.readInt() != 0) {
                    parcel.readInt()
                } else {
                    null
                },
            )
        }

        /**
         * Returns an array of nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<ParkItemInfo?> {
            return arrayOfNulls(size)
        }
    }
}
