/*
 * Bridges ValueConsumer<List<ProfitDetail>> to a matching OnDataCallback. accept forwards each
 * list, null included, to onSuccess with an empty string.
 */
package city.foxshare.venus.data.repository

import city.foxshare.venus.data.bean.ProfitDetail
import city.foxshare.venus.data.http.OnDataCallback
import unnamed.ValueConsumer

class DataRepositoryParkUserProfitDetailClosure<T>(private val callback: OnDataCallback<List<ProfitDetail>>) : ValueConsumer<List<ProfitDetail>> {
    override fun accept(value: List<ProfitDetail>?) {
        callback.onSuccess(value, "")
    }
}
