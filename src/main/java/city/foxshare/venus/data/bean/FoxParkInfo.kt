package city.foxshare.venus.data.bean

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class FoxParkInfo(
        val cityCode: String,
        val createTime: String,
        val damageNum: Int,
        val freeNum: Int,
        val id: Int,
        val isDel: Int,
        val latitude: Double,
        val longitude: Double,
        val name: String,
        val statusCount: Int,
        val totalNum: Int,
        val updateId: Int,
        val updateTime: String,
        val useNum: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cityCode)
        parcel.writeString(createTime)
        parcel.writeInt(damageNum)
        parcel.writeInt(freeNum)
        parcel.writeInt(id)
        parcel.writeInt(isDel)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeString(name)
        parcel.writeInt(statusCount)
        parcel.writeInt(totalNum)
        parcel.writeInt(updateId)
        parcel.writeString(updateTime)
        parcel.writeInt(useNum)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FoxParkInfo> = Creator()
    }

    class Creator : Parcelable.Creator<FoxParkInfo> {
        override fun createFromParcel(`in`: Parcel): FoxParkInfo {
            return FoxParkInfo(
                `in`.readString()!!,
                `in`.readString()!!,
                `in`.readInt(),
                `in`.readInt(),
                `in`.readInt(),
                `in`.readInt(),
                `in`.readDouble(),
                `in`.readDouble(),
                `in`.readString()!!,
                `in`.readInt(),
                `in`.readInt(),
                `in`.readInt(),
                `in`.readString()!!,
                `in`.readInt()

            )
        }

        override fun newArray(size: Int): Array<FoxParkInfo?> {
            return arrayOfNulls(size)
        }
    }
}
