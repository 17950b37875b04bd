/*
 * Holds one place's coordinates, city and name as a Parcelable value, so it can travel between
 * Android components.
 */
package city.foxshare.venus.model.entity

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the CREATOR, hence the suppressed lint warning; every field is nullable and
 * mutable.
 */
@SuppressLint("ParcelCreator") /** 位置信息 */
@Parcelize data class LocationInfo(
        /** 纬度 */ var latitude: Double?,
        /** 经度 */ var longitude: Double?,
        /** 城市名称 */ var cityName: String?,
        /** 城市编码 */ var cityCode: String?,
        /** 简要代码 */ var simpleCode: String?,
        /** 名称 */ var name: String?,
) : Parcelable
