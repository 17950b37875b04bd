package city.foxshare.venus.data.bean

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

/**
 * 站点信息记录
 */
@SuppressLint("ParcelCreator")
data class FoxParkItemInfo(
    val bat: Int,//设备电量
    val cityCode: String,//城市编码
    val createTime: String,//创建时间
    val deviceNo: String,//设备号
    val deviceStatus: Int,//设备状态
    val enable: Int,//设备是否可用
    val endPeriod: String,
    val id: Int,//站点编号
    val isDel: Int,
    val latitude: Double,//纬度
    val locking: Int,//锁定状态
    val locksts: Int,
    val longitude: Double,//经度
    val name: String,//站点名称
    val parkId: Int,
    val parkName: String,//所属停车场名称
    val startPeriod: String,
    val status: Int,
    val updateCellTime: String,
    val updateId: Int,
    val updateTime: String,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.bat)
        dest.writeString(this.cityCode)
        dest.writeString(this.createTime)
        dest.writeString(this.deviceNo)
        dest.writeInt(this.deviceStatus)
        dest.writeInt(this.enable)
        dest.writeString(this.endPeriod)
        dest.writeInt(this.id)
        dest.writeInt(this.isDel)
        dest.writeDouble(this.latitude)
        dest.writeInt(this.locking)
        dest.writeInt(this.locksts)
        dest.writeDouble(this.longitude)
        dest.writeString(this.name)
        dest.writeInt(this.parkId)
        dest.writeString(this.parkName)
        dest.writeString(this.startPeriod)
        dest.writeInt(this.status)
        dest.writeString(this.updateCellTime)
        dest.writeInt(this.updateId)
        dest.writeString(this.updateTime)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FoxParkItemInfo> = object : Parcelable.Creator<FoxParkItemInfo> {
                override fun createFromParcel(source: Parcel): FoxParkItemInfo {
                    return FoxParkItemInfo(
                        source.readInt(),
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readInt(),
                        source.readInt(),
                        source.readString()!!,
                        source.readInt(),
                        source.readInt(),
                        source.readDouble(),
                        source.readInt(),
                        source.readInt(),
                        source.readDouble(),
                        source.readString()!!,
                        source.readInt(),
                        source.readString()!!,
                        source.readString()!!,
                        source.readInt(),
                        source.readString()!!,
                        source.readInt(),
                        source.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<FoxParkItemInfo?> {
                    return arrayOfNulls(size)
                }
            }
    }

}
