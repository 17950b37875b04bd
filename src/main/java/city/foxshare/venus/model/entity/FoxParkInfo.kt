/*
 * Holds counts, a name, a city code and flags for one record, and makes it passable through an
 * Android Parcel. writeToParcel writes the nine fields in constructor order, and Creator reads
 * them back in that same order to rebuild the object.
 */
package city.foxshare.venus.model.entity

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class FoxParkInfo(
        val cityCode: String,
        val damageNum: Int,
        val freeNum: Int,
        val id: Int,
        var isDel: Int,
        val isSideParking: Boolean,
        val name: String,
        val statusCount: Int,
        val totalNum: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cityCode)
        parcel.writeInt(damageNum)
        parcel.writeInt(freeNum)
        parcel.writeInt(id)
        parcel.writeInt(isDel)
        // The Boolean is written as 1 or 0, and any nonzero value reads back as true.
        parcel.writeInt(if (isSideParking) 1 else 0)
        parcel.writeString(name)
        parcel.writeInt(statusCount)
        parcel.writeInt(totalNum)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is how Parcelable lookup finds it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<FoxParkInfo> = Creator()
    }

    class Creator : Parcelable.Creator<FoxParkInfo> {
        override fun createFromParcel(`in`: Parcel): FoxParkInfo {
            // The reads must match the write order exactly, and a null read for either string
            // throws here.
            return FoxParkInfo(
                `in`.readString()!!,
                `in`.readInt(),
                `in`.readInt(),
                `in`.readInt(),
                `in`.readInt(),
                `in`.readInt() != 0,
                `in`.readString()!!,
                `in`.readInt(),
                `in`.readInt()
            )
        }

        override fun newArray(size: Int): Array<FoxParkInfo?> {
            return arrayOfNulls(size)
        }
    }
}
