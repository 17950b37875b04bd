/*
 * Holds the place a user picked (coordinates, city name and codes, and a place name) and makes it
 * Parcelable so Android can pass it between components. writeToParcel and Creator.createFromParcel
 * must write and read the fields in the same order.
 */
package city.foxshare.venus.data.bean

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

/**
 * Description：用以记录用户选择的地址信息
 **/
@SuppressLint("ParcelCreator")
data class LocationInfo(
    var latitude: Double?,
    var longitude: Double?,
    var cityName: String?,
    var cityCode: String?,
    var simpleCode: String?,
    var name: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null Double cannot be written directly, so each coordinate gets an int marker first: 1
        // followed by the value, or 0 on its own.
        latitude?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: run {
            parcel.writeInt(0)
        }
        longitude?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(cityName)
        parcel.writeString(cityCode)
        parcel.writeString(simpleCode)
        parcel.writeString(name)
    }

    class Creator : Parcelable.Creator<LocationInfo> {
        override fun createFromParcel(parcel: Parcel): LocationInfo {
            // Reads in exactly the order writeToParcel wrote; any mismatch would shift every later
            // field.
            val latitude = if (parcel.readInt() != 0) parcel.readDouble() else null
            val longitude = if (parcel.readInt() != 0) parcel.readDouble() else null
            return LocationInfo(
                latitude,
                longitude,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<out LocationInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationInfo> = Creator()
    }
}
