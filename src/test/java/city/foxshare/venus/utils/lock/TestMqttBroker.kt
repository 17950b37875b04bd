package city.foxshare.venus.utils.lock

import io.moquette.broker.Server
import io.moquette.broker.config.MemoryConfig
import java.net.InetAddress
import java.net.ServerSocket
import java.util.Properties

/**
 * An MQTT broker for tests (Moquette, in this process): 127.0.0.1 on a free port, in memory,
 * anonymous clients allowed, no telemetry.
 */
class TestMqttBroker private constructor(private val server: Server, port: Int) {

    val uri = "tcp://127.0.0.1:$port"

    fun stop() = server.stopServer()

    companion object {
        fun start(): TestMqttBroker {
            // Moquette reports the port it was given, so a free one is picked here
            val port = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }
            val config = Properties().apply {
                setProperty("host", "127.0.0.1")
                setProperty("port", port.toString())
                setProperty("allow_anonymous", "true")
                setProperty("persistence_enabled", "false")
                setProperty("telemetry_enabled", "false")
            }
            val server = Server()
            server.startServer(MemoryConfig(config))
            return TestMqttBroker(server, port)
        }
    }
}
