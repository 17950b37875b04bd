package city.foxshare.venus.model.entity

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** 停车场列表项 */
@SuppressLint("ParcelCreator")
@Parcelize data class ParkInfo(
        val foxPark: FoxPark
) : Parcelable
