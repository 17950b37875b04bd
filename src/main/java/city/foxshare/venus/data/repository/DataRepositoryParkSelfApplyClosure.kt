/*
 * Bridges ValueConsumer<List<MyParkItemApplyInfo>> to an OnDataCallback of the same type. accept
 * forwards each value, null included, to onSuccess alongside an empty string.
 */
package city.foxshare.venus.data.repository

import city.foxshare.venus.data.bean.MyParkItemApplyInfo
import city.foxshare.venus.data.http.OnDataCallback
import unnamed.ValueConsumer

class DataRepositoryParkSelfApplyClosure<T>(private val callback: OnDataCallback<List<MyParkItemApplyInfo>>) : ValueConsumer<List<MyParkItemApplyInfo>> {
    override fun accept(value: List<MyParkItemApplyInfo>?) {
        callback.onSuccess(value, "")
    }
}
