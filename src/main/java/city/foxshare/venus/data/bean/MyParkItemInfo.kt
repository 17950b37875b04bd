package city.foxshare.venus.data.bean

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class MyParkItemInfo constructor(
    val cityCode: String,
    val cityName: String,
    val createBy: String,
    val deviceNo: String,
    val createTime: String,
    val dataScope: String,
    val endPeriod: String,
    val foxParkId: Int,
    val foxParkItemId: Int,
    val foxParkItemName: String,
    val foxParkName: String,
    val foxUserId: String,
    val id: Int,
    val isDel: Int,
    val remark: String,
    val searchValue: String,
    val startPeriod: String?,
    val status: Int,
    val updateBy: String,
    val updateId: Int,
    val updateTime: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cityCode)
        dest.writeString(cityName)
        dest.writeString(createBy)
        dest.writeString(deviceNo)
        dest.writeString(createTime)
        dest.writeString(dataScope)
        dest.writeString(endPeriod)
        dest.writeInt(foxParkId)
        dest.writeInt(foxParkItemId)
        dest.writeString(foxParkItemName)
        dest.writeString(foxParkName)
        dest.writeString(foxUserId)
        dest.writeInt(id)
        dest.writeInt(isDel)
        dest.writeString(remark)
        dest.writeString(searchValue)
        dest.writeString(startPeriod)
        dest.writeInt(status)
        dest.writeString(updateBy)
        dest.writeInt(updateId)
        dest.writeString(updateTime)
    }

    companion object CREATOR : Parcelable.Creator<MyParkItemInfo> {
        override fun createFromParcel(parcel: Parcel): MyParkItemInfo {
            return MyParkItemInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<MyParkItemInfo?> {
            return arrayOfNulls(size)
        }
    }
}
