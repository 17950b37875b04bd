/*
 * Bridges ValueConsumer<WepayInfo> to an OnDataCallback<WepayInfo>. accept forwards the value,
 * null included, to onSuccess with an empty string.
 */
package city.foxshare.venus.data.repository

import city.foxshare.venus.data.bean.WepayInfo
import city.foxshare.venus.data.http.OnDataCallback
import unnamed.ValueConsumer

class DataRepositoryWePayClosure<T>(private val callback: OnDataCallback<WepayInfo>) : ValueConsumer<WepayInfo> {
    override fun accept(value: WepayInfo?) {
        callback.onSuccess(value, "")
    }
}
