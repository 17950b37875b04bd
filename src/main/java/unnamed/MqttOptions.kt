package unnamed

/**
 * How [MqttHelper] reaches the broker: its address (the setting `venus.mqttBroker` replaces it),
 * the account, this client's id, and the QoS of publishing and subscribing.
 */
data class MqttOptions(
    val serverURI: String,
    val userName: String,
    val password: String,
    val clientId: String,
    val pubQos: Int = 0,
    val subQos: Int = 0
)
