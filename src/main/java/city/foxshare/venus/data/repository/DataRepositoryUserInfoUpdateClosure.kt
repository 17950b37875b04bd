/*
 * Forwards each accepted Any value, null included, unchanged to the wrapped callback's onSuccess
 * with an empty second argument.
 */
package city.foxshare.venus.data.repository

import city.foxshare.venus.data.http.OnDataCallback
import unnamed.ValueConsumer

class DataRepositoryUserInfoUpdateClosure<T>(private val callback: OnDataCallback<Any>) : ValueConsumer<Any> {
    override fun accept(value: Any?) {
        callback.onSuccess(value, "")
    }
}
