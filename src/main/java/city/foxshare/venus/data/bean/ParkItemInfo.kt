package city.foxshare.venus.data.bean

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

/**
 * 停车位--数据
 */
@SuppressLint("ParcelCreator")
data class ParkItemInfo(
    var searchValue: String?,
    var createBy: String?,
    val createTime: String,
    var updateBy: String?,
    val updateTime: String,
    var remark: String?,
    var dataScope: String?,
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
     * 停车位状态
     */
    val deviceStatus: Int,
    /**
     * 是否可用
     */
    val enable: Int,
    /**
     * 删除标志
     */
    val isDel: Int,
    val updateId: Int,
    /**
     * 停车位状态
     */
    var status: Int,
    /**
     * 有效期起始
     */
    var startPeriod: String? = "暂无",
    /**
     * 有效期结束
     */
    var endPeriod: String? = "暂无",
    /**
     * 纬度
     */
    val latitude: Double,
    /**
     * 经度
     */
    val longitude: Double,
    /**
     * 是否锁定
     */
    val locking: Int
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(searchValue)
        parcel.writeString(createBy)
        parcel.writeString(createTime)
        parcel.writeString(updateBy)
        parcel.writeString(updateTime)
        parcel.writeString(remark)
        parcel.writeString(dataScope)
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeInt(parkId)
        parcel.writeString(parkName)
        parcel.writeString(deviceNo)
        parcel.writeInt(deviceStatus)
        parcel.writeInt(enable)
        parcel.writeInt(isDel)
        parcel.writeInt(updateId)
        parcel.writeInt(status)
        parcel.writeString(startPeriod)
        parcel.writeString(endPeriod)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeInt(locking)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ParkItemInfo> {
        override fun createFromParcel(parcel: Parcel): ParkItemInfo {
            return ParkItemInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<ParkItemInfo?> {
            return arrayOfNulls(size)
        }
    }
}
