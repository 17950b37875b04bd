package city.foxshare.venus.data.bean

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
class AppConfigInfo(
    val id: Int,
    val pname: String,
    val pvalue: String,
    val remark: String
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(pname)
        parcel.writeString(pvalue)
        parcel.writeString(remark)
    }

    companion object CREATOR : Parcelable.Creator<AppConfigInfo> {
        override fun createFromParcel(parcel: Parcel): AppConfigInfo {
            return AppConfigInfo(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,   // pvalue
                parcel.readString()!!,   // remark
            )
        }

        override fun newArray(size: Int): Array<AppConfigInfo?> {
            return arrayOfNulls(size)
        }
    }
}
