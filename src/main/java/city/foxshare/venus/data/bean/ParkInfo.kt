/*
 * Holds one route's device counts (total, in use, free, under repair), its distance, coordinates
 * and timestamps, and lets Android pass it between components as a Parcelable. writeToParcel
 * writes the fields in constructor order and CREATOR.createFromParcel reads them back in that same
 * order, so the two methods must change together. Nullable numbers carry an int presence flag
 * before their value, while strings go out as they are.
 */
package city.foxshare.venus.data.bean

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

/**
 * 路线--设备数量
 */

@SuppressLint("ParcelCreator")
data class ParkInfo(
    /**
     * 维修数量
     */
    var damageNum: Int?,
    /**
     * 距离
     */
    var distance: Long?,
    /**
     * 路线纬度
     */
    var latitude: Double?,
    /**
     * 更新时间
     */
    var updateTime: String?,
    /**
     * 创建时间
     */
    var createTime: String?,
    /**
     * 设备总数
     */
    var totalNum: Int?,
    /**
     * 使用中数量
     */
    var useNum: Int?,
    /**
     * 空闲数量
     */
    var freeNum: Int?,
    /**
     * 路线名称
     */
    var name: String?,
    /**
     * 路线id
     */
    var id: Int?,
    /**
     * 删除标志
     */
    var isDel: Int?,
    /**
     * 路线经度
     */
    var longitude: Double?,
) : Parcelable {
    /**
     * Each nullable number is written as a flag (1 present, 0 null), followed by the value only
     * when present; damageNum = 5 writes 1 then 5, damageNum = null writes only 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (damageNum != null) {
            parcel.writeInt(1)
            parcel.writeInt(damageNum!!)
        } else {
            parcel.writeInt(0)
        }
        if (distance != null) {
            parcel.writeInt(1)
            parcel.writeLong(distance!!)
        } else {
            parcel.writeInt(0)
        }
        if (latitude != null) {
            parcel.writeInt(1)
            parcel.writeDouble(latitude!!)
        } else {
            parcel.writeInt(0)
        }
        // Strings skip the flag because writeString records null itself, and readString returns it
        // as null.
        parcel.writeString(updateTime)
        parcel.writeString(createTime)
        if (totalNum != null) {
            parcel.writeInt(1)
            parcel.writeInt(totalNum!!)
        } else {
            parcel.writeInt(0)
        }
        if (useNum != null) {
            parcel.writeInt(1)
            parcel.writeInt(useNum!!)
        } else {
            parcel.writeInt(0)
        }
        if (freeNum != null) {
            parcel.writeInt(1)
            parcel.writeInt(freeNum!!)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(name)
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id!!)
        } else {
            parcel.writeInt(0)
        }

        if (isDel != null) {
            parcel.writeInt(1)
            parcel.writeInt(isDel!!)
        } else {
            parcel.writeInt(0)
        }

        // Longitude is written last because it is the last constructor parameter, and the reader
        // rebuilds the object positionally.
        if (longitude != null) {
            parcel.writeInt(1)
            parcel.writeDouble(longitude!!)
        } else {
            parcel.writeInt(0)
        }

    }

    /**
     * Returns 0 because the written contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ParkInfo> {
        /**
         * Reads happen in argument order, matching the write order one for one; a single extra or
         * missing read would shift every later field onto the wrong bytes.
         */
        override fun createFromParcel(parcel: Parcel): ParkInfo {
            return ParkInfo(
                if (parcel.readInt() != 0) {
                    parcel.readInt()
                } else {
                    null
                },

                if (parcel.readInt() != 0) {
                    parcel.readLong()
                } else {
                    null
                },

                if (parcel.readInt() != 0) {
                    parcel.readDouble()
                } else {
                    null
                },
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    parcel.readInt()
                } else {
                    null
                },
                if (parcel.readInt() != 0) {
                    parcel.readInt()
                } else {
                    null
                },
                if (parcel.readInt() != 0) {
                    parcel.readInt()
                } else {
                    null
                },
                parcel.readString(),

                if (parcel.readInt() != 0) {
                    parcel.readInt()
                } else {
                    null
                },
                if (parcel.readInt() != 0) {
                    parcel.readInt()
                } else {
                    null
                },
                if (parcel.readInt() != 0) {
                    parcel.readDouble()
                } else {
                    null
                }
            )
        }

        /**
         * Returns an array of nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<ParkInfo?> {
            return arrayOfNulls(size)
        }
    }
}
