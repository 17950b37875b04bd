/*
 * Bridges ValueConsumer<List<TrackUserInfo>> to a matching OnDataCallback. accept forwards every
 * list, even null, to onSuccess with an empty string.
 */
package city.foxshare.venus.data.repository

import city.foxshare.venus.data.bean.TrackUserInfo
import city.foxshare.venus.data.http.OnDataCallback
import unnamed.ValueConsumer

class DataRepositoryTerminalListClosure<T>(private val callback: OnDataCallback<List<TrackUserInfo>>) : ValueConsumer<List<TrackUserInfo>> {
    override fun accept(value: List<TrackUserInfo>?) {
        callback.onSuccess(value, "")
    }
}
