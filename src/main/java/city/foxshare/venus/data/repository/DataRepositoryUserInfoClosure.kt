/*
 * Bridges ValueConsumer<UserInfo> to an OnDataCallback<UserInfo>. accept passes the value, null
 * included, to onSuccess with an empty string.
 */
package city.foxshare.venus.data.repository

import city.foxshare.venus.data.bean.UserInfo
import city.foxshare.venus.data.http.OnDataCallback
import unnamed.ValueConsumer

class DataRepositoryUserInfoClosure<T>(private val callback: OnDataCallback<UserInfo>) : ValueConsumer<UserInfo> {
    override fun accept(value: UserInfo?) {
        callback.onSuccess(value, "")
    }
}
