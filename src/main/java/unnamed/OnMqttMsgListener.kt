package unnamed

/** Messages of [MqttHelper]: one that arrived on a subscribed topic, and one it published. */
interface OnMqttMsgListener {
    fun onSubMessage(topic: String, payload: ByteArray)

    fun onPubMessage(payload: ByteArray)
}
