/*
 * Accepts a request result of any type and discards both success and failure without doing
 * anything.
 */
package city.foxshare.venus.ui.page.admin

import city.foxshare.venus.http.OnDataCallback

class SimplifyParkItemIgnoreCallback : OnDataCallback<Any?> {
    override fun onSuccess(obj: Any?, msg: String?) {
    }

    override fun onFail(code: Int, msg: String) {
    }

}
