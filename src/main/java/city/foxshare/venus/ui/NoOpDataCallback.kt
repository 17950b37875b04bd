/*
 * Ignores every success and failure, for requests whose result goes unused.
 */
package city.foxshare.venus.ui

import city.foxshare.venus.data.http.OnDataCallback

class NoOpDataCallback : OnDataCallback<Any> {

    override fun onSuccess(data: Any?, msg: String?) {}

    override fun onFail(code: Int, msg: String) {}
}
