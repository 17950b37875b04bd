package city.foxshare.venus.data.bean

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class FoxMapPointInfo(
        val createTime: String,
        val dbName: String,
        val foxParkId: Int,
        val foxParkItemId: Int,
        val id: Int,
        val latitude: Double,
        val longitude: Double
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(createTime)
        parcel.writeString(dbName)
        parcel.writeInt(foxParkId)
        parcel.writeInt(foxParkItemId)
        parcel.writeInt(id)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FoxMapPointInfo> = Creator()
    }

    class Creator : Parcelable.Creator<FoxMapPointInfo> {
        override fun createFromParcel(`in`: Parcel): FoxMapPointInfo {
            return FoxMapPointInfo(
                `in`.readString()!!,
                `in`.readString()!!,
                `in`.readInt(),
                `in`.readInt(),
                `in`.readInt(),
                `in`.readDouble(),
                `in`.readDouble()
            )
        }

        override fun newArray(size: Int): Array<FoxMapPointInfo?> {
            return arrayOfNulls(size)
        }
    }
}
