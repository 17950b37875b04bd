/*
 * Holds one park's monthly rental offer and lets it pass between Android components as a
 * Parcelable. writeToParcel writes the seven fields in a fixed order, and Creator.createFromParcel
 * reads them back in that same order, so the two must change together.
 */
package city.foxshare.venus.model.entity

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

@SuppressLint("ParcelCreator")
data class FoxParkMonthRent(
    val id: Int?,
    val parkId: Int?,
    val cityCode: String,
    val monthRentPrice: BigDecimal,
    val monthRentStartTime: String,
    val monthRentEndTime: String,
    val isDel: Int?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun toString(): String {
        // Only the period is shown, so two offers with equal times but different prices print the
        // same.
        return "$monthRentStartTime - $monthRentEndTime"
    }

    // Nullable ints are written as a presence flag (0/1) followed by the value.
    override fun writeToParcel(out: Parcel, i: Int) {
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(id)
        }

        if (parkId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(parkId)
        }

        out.writeString(cityCode)
        // The BigDecimal goes through Java serialization and is cast back on read.
        out.writeSerializable(monthRentPrice)
        out.writeString(monthRentStartTime)
        out.writeString(monthRentEndTime)

        if (isDel == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(isDel)
        }
    }

    class Creator : Parcelable.Creator<FoxParkMonthRent> {
        override fun createFromParcel(parcel: Parcel): FoxParkMonthRent {
            // Kotlin evaluates arguments left to right, so each flag is read before its value, and
            // the value is read only when the flag is 1.
            return FoxParkMonthRent(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()!!,
                parcel.readSerializable() as BigDecimal,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(i: Int): Array<FoxParkMonthRent?> {
            return arrayOfNulls(i)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FoxParkMonthRent> = Creator()
    }
}
