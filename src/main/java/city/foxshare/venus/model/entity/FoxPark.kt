/*
 * FoxPark is a parking station record that can be passed between Android components as a
 * Parcelable. writeToParcel flattens the fields in constructor order, and CREATOR.createFromParcel
 * reads them back in exactly that order. Strings are written directly. Each nullable number or
 * Boolean is preceded by a 0/1 presence flag. The nested month rent list is written as a flag,
 * then its size, then each element's own parcel data.
 */
package city.foxshare.venus.model.entity

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

/**
 * The lint check is suppressed because the CREATOR is written by hand in the companion object
 * below.
 */
@SuppressLint("ParcelCreator")
data class FoxPark(
    // 地址
    val address: String?,
    // 创建人
    val createBy: String?,
    // 创建时间
    val createTime: String,
    // 损坏车辆
    val damageNum: Int?,
    // 数据范围
    val dataScope: String?,
    // 距离
    var distance: Int,
    val freeNum: Int,
    // id
    val id: Int?,
    // 图片地址
    val imgUrl: String?,
    val isDel: Int?,
    val isMap: Boolean?,
    // 纬度
    val latitude: Double?,
    // 经度
    val longitude: Double?,
    // 驿站名称
    val name: String?,
    // 参数
    val params: String?,
    // 备注
    val remark: String?,
    val searchValue: String?,
    // 总车位数
    val totalNum: Int,
    // 更新者
    val updateBy: String?,
    val updateId: Int?,
    // 更新时间
    val updateTime: String?,
    val useNum: Int?,
    // 是否有门禁
    val hasGate: Int?,
    // 是否可以停在侧面
    val sideParking: Boolean,
    // 锁控制模式
    val xlockModel: Int,
    // 包月列表
    val foxParkMonthRentList: List<FoxParkMonthRent>?
) : Parcelable {
    companion object {
        /**
         * JvmField makes CREATOR a static field on the class, which is where the Android
         * Parcelable mechanism looks for it.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<FoxPark> {
            override fun createFromParcel(parcel: Parcel): FoxPark {
                // The arguments are positional, so each read must match the position of its write.
                // For example, a null damageNum is written as 0; the read sees 0, skips the value
                // read and gives null. A damageNum of 3 is written as 1 then 3, and read back as
                // 3.
                return FoxPark(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt().let { size -> ArrayList<FoxParkMonthRent>(size).apply { for (i in 0 until size) add(FoxParkMonthRent.CREATOR.createFromParcel(parcel)) } }
                )
            }

            // Returns an array of the requested size filled with nulls, as Parcelable.Creator
            // expects for typed array unmarshalling.
            override fun newArray(size: Int) = Array<FoxPark?>(size) { null }
        }
    }

    /**
     * Zero means the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents() = 0

    override fun toString(): String {
        // Falls back to an empty string, so a missing name never shows as the text "null".
        return if (name.isNullOrEmpty()) "" else name
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(address)
            writeString(createBy)
            // createTime is non-null and written without a flag, which matches the non-null
            // assertion on the read side.
            writeString(createTime)
            if (damageNum == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(damageNum)
            }
            writeString(dataScope)
            writeInt(distance)
            writeInt(freeNum)
            if (id == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(id)
            }
            writeString(imgUrl)
            if (isDel == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(isDel)
            }
            // The Boolean is stored as an int after its flag: null gives 0; true gives 1, 1; false
            // gives 1, 0.
            if (isMap == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isMap) 1 else 0)
            }
            if (latitude == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(latitude)
            }
            if (longitude == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(longitude)
            }
            writeString(name)
            writeString(params)
            writeString(remark)
            writeString(searchValue)
            writeInt(totalNum)
            writeString(updateBy)
            if (updateId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(updateId)
            }
            writeString(updateTime)
            if (useNum == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(useNum)
            }
            if (hasGate == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(hasGate)
            }
            // sideParking cannot be null, so it has no presence flag, and the reader turns any
            // non-zero int into true.
            if (sideParking) {
                writeInt(1)
            } else {
                writeInt(0)
            }
            writeInt(xlockModel)
            // A list of two rents is written as 1, 2, then the two elements. An empty list is
            // written as 1, 0 and comes back as an empty list rather than null.
            if (foxParkMonthRentList == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(foxParkMonthRentList.size)
                foxParkMonthRentList.forEach {
                    // Each element writes its own fields, and the reader rebuilds it with
                    // FoxParkMonthRent.CREATOR. The two element formats must stay in step.
                    it.writeToParcel(parcel, flags)
                }
            }
        }
    }
}
