package city.foxshare.venus.ui.page.home.activity

import android.content.Context
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters
import city.foxshare.venus.http.OnDataCallback
import city.foxshare.venus.model.entity.Event
import city.foxshare.venus.model.logic.EventBusManager
import city.foxshare.venus.model.repository.DataRepository
import java.util.concurrent.CountDownLatch

class ParkOrderInfoWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    /**
     * A missing input gives the text "null" here, not an empty string.
     */
    var orderNum = inputData.getString("orderNum").toString()
    // Each status check uses up one attempt; the worker gives up when none are left. A retry
    // runs in a new worker, so the attempts already used come from runAttemptCount.
    var retryCount = 10 - runAttemptCount
    var paid = false
    // The answer arrives later on the main thread; doWork waits for it before reading paid.
    private val answered = CountDownLatch(1)

    private fun checkPayStatus() {
        Log.e("Worker", "checkOrderPayStatus")
        // An empty order number ends the check without touching retryCount or paid, so doWork
        // returns retry until the runs counted in runAttemptCount use up the attempts.
        if (orderNum.isEmpty())
            return
        val params = mapOf("orderNumber" to orderNum)
        val repository = DataRepository()
        repository.checkOrderPayStatus(params, object: OnDataCallback<Any> {
            override fun onFail(code: Int, msg: String) {
                retryCount -= 1
                paid = false
                Log.e("Worker", "checkOrderPayStatus-Failure")
                answered.countDown()
            }

            override fun onSuccess(data: Any?, msg: String?) {
                retryCount -= 1
                paid = true
                Log.e("Worker", "checkOrderPayStatus-Success")
                EventBusManager.post(Event("orderPayStatusType", true))
                answered.countDown()
            }
        })
    }

    override fun doWork(): Result {
        Log.e("Worker", "doWork")
        checkPayStatus()
        if (orderNum.isNotEmpty()) answered.await()
        // The failure event is posted once the attempts run out, so listeners learn the outcome
        // either way.
        if (!paid && retryCount <= 0)
            EventBusManager.post(Event("orderPayStatusType", false))
        // Paid ends the work; otherwise it is retried until retryCount reaches zero, then fails.
        return if (paid)
            Result.success()
        else
            if (retryCount <= 0) Result.failure() else Result.retry()
    }

}
