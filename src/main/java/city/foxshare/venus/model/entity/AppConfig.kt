/*
 * Carries app settings such as order-check times, contact numbers, agreement links and a bluetooth
 * flag, and lets them pass through a Parcel. The writer and CREATOR's reader handle the fields in
 * one fixed order, so adding or moving a field means changing both together.
 */
package city.foxshare.venus.model.entity

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
class AppConfig(
    var checkStartOrderTime: String = "10",
    var checkEndOrderTime: String = "50",
    var joinPhone: String = "13800000000",
    var cooperationPhone: String = "13800000000",
    var complaintPhone: String = "13800000000",
    var userAgreement: String = "http://portal.example",
    var userSecret: String = "http://portal.example",
    var useBluetooth: Int = 0,
) : Parcelable {
    override fun describeContents() = 0
    /**
     * The strings go first in declared order and the int goes last; createFromParcel reads them
     * back in exactly this sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(checkStartOrderTime)
        parcel.writeString(checkEndOrderTime)
        parcel.writeString(joinPhone)
        parcel.writeString(cooperationPhone)
        parcel.writeString(complaintPhone)
        parcel.writeString(userAgreement)
        parcel.writeString(userSecret)
        parcel.writeInt(useBluetooth)
    }

    companion object CREATOR : Parcelable.Creator<AppConfig> {
        override fun createFromParcel(parcel: Parcel): AppConfig {
            // Positional arguments follow the write order, and any null string read here throws
            // because of !!.
            return AppConfig(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,   // joinPhone
                parcel.readString()!!,   // cooperationPhone
                parcel.readString()!!,   // complaintPhone
                parcel.readString()!!,   // userAgreement
                parcel.readString()!!,    // userSecret
                parcel.readInt(),         // useBluetooth
            )
        }

        override fun newArray(size: Int): Array<AppConfig?> {
            return arrayOfNulls(size)
        }
    }
}
