/*
 * Forwards each accepted Boolean, which may be null, to the wrapped callback's onSuccess. accept
 * never reports a failure.
 */
package city.foxshare.venus.data.repository

import city.foxshare.venus.data.http.OnDataCallback
import unnamed.ValueConsumer

class DataRepositoryServiceStateClosure<T>(private val callback: OnDataCallback<Boolean>) : ValueConsumer<Boolean> {
    override fun accept(value: Boolean?) {
        callback.onSuccess(value, "")
    }
}
