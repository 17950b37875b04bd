/*
 * Gives static access to a string-keyed event bus. Each companion method either fetches the
 * observable channel for a key or posts one value to it, so pages can signal each other without
 * holding references. The class keeps no state, and callers need no instance.
 */
package city.foxshare.venus.ui.state

import androidx.lifecycle.ViewModel

import com.jeremyliao.liveeventbus.LiveEventBus
import com.jeremyliao.liveeventbus.core.Observable

class AppViewModel : ViewModel() {

    companion object {

        /**
         * 获取事件
         */
        fun <T> getEvent(key: String, type: Class<T>): Observable<T> {
            // The key alone names the channel, so everything that posts or observes one key must
            // agree on its value type.
            return LiveEventBus.get(key, type)
        }

        /**
         * 获取布尔事件
         */
        fun getBooleanEvent(key: String): Observable<Boolean> {
            return LiveEventBus.get(key, Boolean::class.java)
        }

        /**
         * 发送浮点事件
         */
        fun postFloat(key: String, value: Float) {
            LiveEventBus.get<Float>(key).post(value)
        }

        /**
         * 发送整型事件
         */
        fun postInt(key: String, value: Int) {
            LiveEventBus.get<Int>(key).post(value)
        }

        /**
         * 发送字符串事件
         */
        fun postString(key: String, value: String) {
            LiveEventBus.get<String>(key).post(value)
        }

        /**
         * 发送布尔事件
         */
        fun postBoolean(key: String, value: Boolean) {
            LiveEventBus.get<Boolean>(key).post(value)
        }

    }

}
