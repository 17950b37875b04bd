/*
 * Bundles a beacon, its region and a nested map of location entries so they can travel together
 * through a Parcel. writeToParcel and CREATOR.createFromParcel must handle the fields in the same
 * order: beacon, region, then each outer key followed by its count-prefixed inner pairs.
 */
package city.foxshare.venus.data.bean

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import org.altbeacon.beacon.Beacon
import org.altbeacon.beacon.Region

@SuppressLint("ParcelCreator")
data class BeaconLocationData(
    var beacon: Beacon,
    var region: Region,
    val locations: Map<String, Map<String, String>>
) : Parcelable {
    override fun describeContents() = 0
    /**
     * Each map is written as its size followed by its entries, so the reader knows how many
     * strings to pull; for example {A:{x:1}} becomes 1, A, 1, x, 1.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(this.beacon, flags)
        parcel.writeParcelable(this.region, flags)
        parcel.writeInt(locations.size)
        for ((key, value) in locations) {
            parcel.writeString(key)
            parcel.writeInt(value.size)
            for ((k, v) in value) {
                parcel.writeString(k)
                parcel.writeString(v)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<BeaconLocationData> {
        override fun createFromParcel(parcel: Parcel): BeaconLocationData {
            // The class loader lets the library's Beacon and Region classes be found; !! throws if
            // a null was parcelled.
            val beaconData = parcel.readParcelable<Beacon>(BeaconLocationData::class.java.classLoader)!!
            val regionData = parcel.readParcelable<Region>(BeaconLocationData::class.java.classLoader)!!
            val locations = LinkedHashMap<String, MutableMap<String, String>>()
            // The outer count is read once when the range is built, and each inner count is read
            // right after its key, matching the write order.
            for (i in 0 until parcel.readInt()) {
                val code = parcel.readString()!!
                locations[code] = LinkedHashMap()
                for (j in 0 until parcel.readInt()) {
                    val key = parcel.readString()!!
                    val value = parcel.readString()!!
                    locations[code]!![key] = value
                }
            }
            return BeaconLocationData(beaconData, regionData, locations)
        }

        override fun newArray(size: Int): Array<BeaconLocationData?> {
            return arrayOfNulls(size)
        }
    }
}
