/*
 * Bridges ValueConsumer<VersionInfo> to a matching OnDataCallback. accept hands each value, even
 * null, to onSuccess with an empty string.
 */
package city.foxshare.venus.data.repository

import city.foxshare.venus.data.bean.VersionInfo
import city.foxshare.venus.data.http.OnDataCallback
import unnamed.ValueConsumer

class DataRepositoryVersionUpdateClosure<T>(private val callback: OnDataCallback<VersionInfo>) : ValueConsumer<VersionInfo> {
    override fun accept(value: VersionInfo?) {
        callback.onSuccess(value, "")
    }
}
