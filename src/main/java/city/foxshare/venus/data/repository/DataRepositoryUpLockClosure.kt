/*
 * Forwards each accepted String, null included, to the wrapped callback's onSuccess with an empty
 * string as the second argument.
 */
package city.foxshare.venus.data.repository

import city.foxshare.venus.data.http.OnDataCallback
import unnamed.ValueConsumer

class DataRepositoryUpLockClosure<T>(private val callback: OnDataCallback<String>) : ValueConsumer<String> {
    override fun accept(value: String?) {
        callback.onSuccess(value, "")
    }
}
