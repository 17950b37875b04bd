package city.foxshare.venus.http

/**
 * Result of a repository call, delivered on the main thread. A successful call without data
 * arrives as onSuccess(null, msg) with the server's message.
 */
interface OnDataCallback<in T> {
    fun onSuccess(data: T?, msg: String?)

    fun onFail(code: Int, msg: String)
}
