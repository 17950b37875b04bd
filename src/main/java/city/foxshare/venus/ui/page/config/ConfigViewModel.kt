/*
 * Supplies the text labels for a command list and forwards device-binding requests. The three load
 * functions each build a fixed list and post it into the same controlItems LiveData, so whichever
 * ran last decides what an observer sees.
 */
package city.foxshare.venus.ui.page.config

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import city.foxshare.venus.http.OnDataCallback
import city.foxshare.venus.model.repository.DataRepository

class ConfigViewModel : ViewModel() {

    /**
     * Items of the list currently shown
     */
    val controlItems = MutableLiveData<List<String>>()

    val bindResult = MutableLiveData<Boolean>()


    /**
     * Builds six labels by mapping indexes 0 to 5 through when; index 5 falls to the else branch.
     */
    fun loadControlItems() {
        val items = ArrayList<String>()
        for (i in 0 until 6) {
            val text = when (i) {
                0 -> "下降"
                1 -> "上升"
                2 -> "停止"
                3 -> "切换从机模式"
                4 -> "切换观察模式"
                else -> "停止广播"
            }
            items.add(text)
        }
        // postValue delivers on the main thread, so it may be called from any thread; if several
        // lists are posted before delivery, only the latest is kept.
        controlItems.postValue(items)
    }

    /**
     * Builds three labels and replaces whatever list loadControlItems or loadLockItems posted.
     */
    fun loadDataItems() {
        val items = ArrayList<String>()
        for (i in 0 until 3) {
            val text = when (i) {
                0 -> "标定无车"
                1 -> "读取测量数据"
                else -> "读取设置数据"
            }
            items.add(text)
        }
        controlItems.postValue(items)
    }

    fun loadLockItems() {
        val items = ArrayList<String>()
        // Builds ten labels for indexes 0 to 9, with 9 taken by the else branch.
        for (i in 0 until 10) {
            val text = when (i) {
                0 -> "升锁"
                1 -> "降锁"
                2 -> "停止"
                3 -> "迎宾灯闪烁"
                4 -> "迎宾灯停止"
                5 -> "开始疲劳测试"
                6 -> "结束疲劳测试"
                7 -> "系统复位"
                8 -> "设备状态"
                else -> "开始订单"
            }
            items.add(text)
        }
        controlItems.postValue(items)
    }


    /**
     * A new DataRepository is created on each call, and the result arrives only through callback.
     */
    fun bindDevice(params: Map<String, String>, callback: OnDataCallback<Any>) {
        DataRepository().deviceBind(params, callback)
    }
}
