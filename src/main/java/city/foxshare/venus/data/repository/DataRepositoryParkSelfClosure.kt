/*
 * Bridges ValueConsumer<List<MyParkItemInfo>> to a matching OnDataCallback. accept hands every
 * value, even null, to onSuccess with an empty string as the second argument.
 */
package city.foxshare.venus.data.repository

import city.foxshare.venus.data.bean.MyParkItemInfo
import city.foxshare.venus.data.http.OnDataCallback
import unnamed.ValueConsumer

class DataRepositoryParkSelfClosure<T>(private val callback: OnDataCallback<List<MyParkItemInfo>>) : ValueConsumer<List<MyParkItemInfo>> {
    override fun accept(value: List<MyParkItemInfo>?) {
        callback.onSuccess(value, "")
    }
}
