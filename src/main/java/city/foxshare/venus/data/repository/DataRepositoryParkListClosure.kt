/*
 * Bridges ValueConsumer<List<ParkInfo>> to an OnDataCallback. accept passes each value, null
 * included, unchanged to onSuccess with an empty string as the second argument.
 */
package city.foxshare.venus.data.repository

import city.foxshare.venus.data.bean.ParkInfo
import city.foxshare.venus.data.http.OnDataCallback
import unnamed.ValueConsumer

class DataRepositoryParkListClosure<T>(private val callback: OnDataCallback<List<ParkInfo>>) : ValueConsumer<List<ParkInfo>> {
    override fun accept(value: List<ParkInfo>?) {
        callback.onSuccess(value, "")
    }
}
