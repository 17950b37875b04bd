/*
 * Drives LockController end to end against a LockDevice. Each test sends one command, then polls
 * the listener's collected responses and checks two things: the exact frame the lock received and
 * the decoded reply. setUp starts a fresh in-process broker and sets the "venus.mqttBroker"
 * property to its URI before the controller is built. tearDown undoes all of that. The BLE test
 * hands the lock to BleManager as its device simulator; the MQTT test instead connects the lock to
 * the broker.
 */
package city.foxshare.venus.utils.lock

import android.bluetooth.BluetoothAdapter
import android.os.Looper
import city.foxshare.venus.utils.lock.data.DeviceProtocol
import city.foxshare.venus.utils.lock.data.DeviceResponse
import com.clj.fastble.BleManager
import lockdevice.LockDevice
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Lock commands through LockController to the lock stand-in and back: over BLE, and over MQTT
 * (broker in this process). The ready-made frames of the admin screens are the vectors.
 */
@RunWith(RobolectricTestRunner::class)
class LockControllerTest {

    private lateinit var broker: TestMqttBroker
    private lateinit var lock: LockDevice
    /**
     * Grows only on the listener's callback, and waitFor polls it; a command that fails never adds
     * an entry here.
     */
    private val responses = ArrayList<DeviceResponse>()
    private lateinit var controller: LockController

    @Before
    fun setUp() {
        broker = TestMqttBroker.start()
        System.setProperty("venus.mqttBroker", broker.uri)
        lock = LockDevice("860000000101", "C8:47:8C:00:01:01")
        controller = LockController(RuntimeEnvironment.getApplication(),
            object : LockController.OnLockStatusListener {
                override fun onChange(response: DeviceResponse?, throwable: Throwable?) {
                    // Errors passed to the listener are dropped, so a failing command surfaces as
                    // waitFor's "no reply" assertion rather than as its exception.
                    response?.let { responses.add(it) }
                }
            })
    }

    @After
    fun tearDown() {
        // Teardown runs roughly in reverse of setup. The lock disconnects before the broker stops,
        // and the property is cleared last so the next test gets its own broker URI.
        controller.onDestroy()
        BleManager.setDeviceSimulator(null)
        lock.disconnect()
        broker.stop()
        System.clearProperty("venus.mqttBroker")
    }

    @Test
    fun forcedRaiseOverBleIsAnsweredWithRaisedStatus() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        BleManager.setDeviceSimulator(lock)

        // The expected frame reads as: head 4D534B4A, version 0001, type 02, length 0009,
        // identities 02 01, password 6D736B6A6773, data 03 (from setData(3)), CRC EAA7. Its length
        // of 9 counts 2 identity bytes, 6 password bytes and 1 data byte.
        controller.control(LockParams.Builder()
            .setDeviceNo(lock.deviceNo)
            .setDeviceMac(lock.mac)
            .setOType(DeviceProtocol.Type.WRITE.identity)
            .setDeviceControl(DeviceProtocol.Control.ACTION_START)
            .setPwd(DeviceProtocol.CONTROL_PWD)
            .setData(3)
            .build())

        // Two responses are awaited: first the reply carrying the command's own identities (0201),
        // then a status report whose decoded position is checked.
        waitFor { responses.size >= 2 }
        // AdminParkItemActivity's ready-made 强制升锁 frame
        assertEquals(listOf("4D534B4A000102000902016D736B6A677303EAA7"), lock.received())
        assertEquals("0201", responses[0].identity)
        assertEquals("上位", responses[1].deviceStatus!!.deviceStatus)
    }

    @Test
    fun panelVoltageReadOverMqttGivesTheValue() {
        // No device simulator is set in this test, so the lock takes part only through its broker
        // connection.
        lock.connect(broker.uri)

        controller.control(LockParams.build {
            deviceNo = lock.deviceNo
            oType = DeviceProtocol.Type.READ.identity
            mIdentity = DeviceProtocol.Param.PANEL_1_VOLTAGE.mIdentity
            sIdentity = DeviceProtocol.Param.PANEL_1_VOLTAGE.sIdentity
            pwd = DeviceProtocol.CONTROL_PWD
        })

        // One response is enough here: the read reply, identified by the parameter's identities 01
        // 0D.
        waitFor { responses.isNotEmpty() }
        // AdminParkItemActivity's ready-made 电池板1电压 frame
        assertEquals(listOf("4D534B4A0001010008010D6D736B6A67734955"), lock.received())
        assertEquals("010D", responses[0].identity)
        assertEquals("0000D040", responses[0].content) // 6.5f, low byte first
    }

    /**
     * Polls for up to 10 s of real time. Each round advances Robolectric's main looper by 100 ms
     * so posted and delayed work runs, then sleeps 20 ms so the broker and lock threads can make
     * progress.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        // Rechecked after the loop so a timeout fails with this message instead of passing
        // silently.
        assertTrue("no reply from the lock", condition())
    }
}
