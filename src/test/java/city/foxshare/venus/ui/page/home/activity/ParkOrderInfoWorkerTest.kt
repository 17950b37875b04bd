/*
 * Runs ParkOrderInfoWorker's synchronous doWork on its own single-thread executor, as WorkManager
 * would. The WorkerParameters are built by hand so each call can choose the run attempt count. The
 * worker checks a gate order made on the test server by order number. Expected outcomes: retry
 * with no event on attempt 0, failure with a false orderPayStatusType event on attempt 9, and
 * success with a true event once the order is paid. Events are recorded by a forever observer on
 * EventBusManager, attached before each test and removed after it.
 */
package city.foxshare.venus.ui.page.home.activity

import androidx.lifecycle.Observer
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import city.foxshare.venus.TestHost
import city.foxshare.venus.model.entity.Event
import city.foxshare.venus.model.entity.ParkGateOrderInfo
import city.foxshare.venus.model.logic.EventBusManager
import city.foxshare.venus.model.repository.DataRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.UUID
import java.util.concurrent.Executors
import city.foxshare.venus.TestHost.call

/** The pay-status worker, run as WorkManager runs it (its doWork on a worker thread), on its last attempts. */
@RunWith(RobolectricTestRunner::class)
class ParkOrderInfoWorkerTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun host() {
            TestHost.server
        }
    }

    private val events = mutableListOf<Event>()
    private val recorder = Observer<Event> { events += it }

    @Before
    fun setUp() {
        TestHost.startProviders()
        EventBusManager.observe().observeForever(recorder)
        // observeForever can deliver the bus's current value as soon as it is attached, so the
        // list is cleared only afterwards.
        events.clear()
    }

    @After
    fun tearDown() = EventBusManager.observe().removeObserver(recorder)

    /** An unpaid gate order of a car that has just entered the gated park. */
    private fun gateOrder(plate: String): String {
        // The car enters the gated park first, so a gate order exists for the plate lookup to
        // find.
        TestHost.server.gateEnter("G10000000001", plate)
        return call<ParkGateOrderInfo> {
            DataRepository().scanGateOrderByCarNum(mapOf("parkId" to "2", "cityCode" to "330100", "carLicense" to plate), it)
        }!!.orderNum
    }

    /** One run of the worker for [orderNum], as the [attempt]-th run (0 = the first). */
    private fun run(orderNum: String, attempt: Int): ListenableWorker.Result {
        val background = Executors.newSingleThreadExecutor()
        // Both updaters throw, so a worker that reported progress or went to the foreground would
        // fail the run.
        val params = WorkerParameters(
            UUID.randomUUID(), Data.Builder().putString("orderNum", orderNum).build(), listOf("checkOrderStatus"),
            WorkerParameters.RuntimeExtras(), attempt, background, WorkManagerTaskExecutor(background),
            WorkerFactory.getDefaultWorkerFactory(),
            ProgressUpdater { _, _, _ -> throw UnsupportedOperationException() },
            ForegroundUpdater { _, _, _ -> throw UnsupportedOperationException() }
        )
        val worker = ParkOrderInfoWorker(RuntimeEnvironment.getApplication(), params)
        // doWork runs on the background thread while this thread idles the main looper, where the
        // app's callbacks arrive.
        val result = background.submit<ListenableWorker.Result> { worker.doWork() }
        TestHost.idleUntil { result.isDone }
        // One more idle, so anything the worker posted to the main thread reaches the observer
        // before events is checked.
        TestHost.idle()
        background.shutdown()
        return result.get()
    }

    @Test
    fun anUnpaidOrderIsRetriedQuietlyThenItsLastAttemptPostsTheFailure() {
        val order = gateOrder("浙A13930")
        assertEquals(ListenableWorker.Result.retry(), run(order, 0))
        assertEquals(emptyList<Event>(), events)
        // The worker treats attempt 9 as its last, which is why this run fails and posts the false
        // event.
        assertEquals(ListenableWorker.Result.failure(), run(order, 9))
        assertEquals(listOf(Event("orderPayStatusType", false)), events)
    }

    @Test
    fun aPaidOrderEndsTheWorkAndPostsTheSuccess() {
        val order = gateOrder("浙A13931")
        val id = TestHost.server.addUser("13920000051", "100")
        // Pays the gate order from the new user's balance before the worker checks it.
        call<String> { DataRepository().balancePayGateOrder(mapOf("foxUserId" to id, "orderNumber" to order), it) }
        assertEquals(ListenableWorker.Result.success(), run(order, 9))
        assertEquals(listOf(Event("orderPayStatusType", true)), events)
    }
}
