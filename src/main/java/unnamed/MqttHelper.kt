package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.MqttCallback
import org.eclipse.paho.client.mqttv3.MqttClient
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttException
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence

/**
 * The app's MQTT client on Eclipse Paho. The broker is `options.serverURI`, or the system property
 * `venus.mqttBroker` when set (the runner and the tests point it at their broker). It connects at
 * once and again before any later operation while it is not connected; subscribe, unsubscribe,
 * publish and disconnect run one at a time in the order called, on a worker thread, so a
 * subscription made before a publish is in place when the reply comes. Topics subscribed are
 * subscribed again after a reconnect. Listeners are called on the main thread.
 */
class MqttHelper(context: Context, private val options: MqttOptions) {

    companion object {
        const val BROKER_SETTING = "venus.mqttBroker"
        private const val CONNECT_TIMEOUT_SECONDS = 10
    }

    private val handler = Handler(Looper.getMainLooper())
    private val worker = Executors.newSingleThreadExecutor { runnable ->
        Thread(runnable, "mqtt-" + options.clientId).apply { isDaemon = true }
    }
    private val msgListeners = CopyOnWriteArrayList<OnMqttMsgListener>()
    private val statusListeners = CopyOnWriteArrayList<OnMqttStatusChangeListener>()

    // touched on the worker thread only
    private val topics = LinkedHashSet<String>()

    private val client = MqttClient(
        System.getProperty(BROKER_SETTING) ?: options.serverURI, options.clientId, MemoryPersistence()
    )

    init {
        client.setCallback(object : MqttCallback {
            override fun connectionLost(cause: Throwable?) {
                notifyStatus(MqttStatus.LOST, cause)
            }

            override fun messageArrived(topic: String, message: MqttMessage) {
                val payload = message.payload
                handler.post { msgListeners.forEach { it.onSubMessage(topic, payload) } }
            }

            override fun deliveryComplete(token: IMqttDeliveryToken?) {}
        })
        worker.execute { connected() }
    }

    fun addOnMsgListener(listener: OnMqttMsgListener) {
        msgListeners.add(listener)
    }

    fun addOnStatusChangeListener(listener: OnMqttStatusChangeListener) {
        statusListeners.add(listener)
    }

    fun subscribe(topic: String) = worker.execute {
        val connected = connected()
        topics.add(topic)
        if (connected) attempt { client.subscribe(topic, options.subQos) }
    }

    fun unsubscribe(topic: String) = worker.execute {
        topics.remove(topic)
        if (client.isConnected) attempt { client.unsubscribe(topic) }
    }

    fun pubMessage(topic: String, payload: ByteArray) = worker.execute {
        if (connected() && attempt { client.publish(topic, payload, options.pubQos, false) }) {
            handler.post { msgListeners.forEach { it.onPubMessage(payload) } }
        }
    }

    /** Drops the connection and the subscriptions; a later operation connects again. */
    fun disconnect() = worker.execute {
        topics.clear()
        if (client.isConnected) attempt { client.disconnect() }
    }

    private fun connected(): Boolean {
        if (client.isConnected) return true
        val connectOptions = MqttConnectOptions().apply {
            userName = options.userName
            password = options.password.toCharArray()
            connectionTimeout = CONNECT_TIMEOUT_SECONDS
            isCleanSession = true
        }
        if (!attempt { client.connect(connectOptions) }) return false
        notifyStatus(MqttStatus.SUCCESS, null)
        topics.forEach { topic -> attempt { client.subscribe(topic, options.subQos) } }
        return true
    }

    private fun attempt(operation: () -> Unit): Boolean = try {
        operation()
        true
    } catch (e: MqttException) {
        notifyStatus(MqttStatus.FAILURE, e)
        false
    }

    private fun notifyStatus(state: MqttStatus, error: Throwable?) {
        handler.post { statusListeners.forEach { it.onChange(state, error) } }
    }
}
