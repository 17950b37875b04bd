/*
 * Wraps a server reply: success means code 200, and no-data means data is null.
 */
package city.foxshare.venus.data.bean

data class DataResult<T>(val msg: String, val code: Int, val data: T?) {
    fun isSuccess() = code == 200
    fun isNoData() = data == null
}
