package city.foxshare.venus.data.http

/**
 * Result of a call of the other version's repository: onSuccess(data, msg), or onFail(code, msg).
 */
interface OnDataCallback<in T> {
    fun onSuccess(data: T?, msg: String?)

    fun onFail(code: Int, msg: String)
}
