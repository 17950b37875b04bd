/*
 * Wraps a payload of covariant type T with an error code, message and detail.
 */
package city.foxshare.venus.data.bean

data class DataTrackResult<out T>(
    val errmsg: String,
    val errcode: Int,
    val errdetail: String,
    val data: T
)
