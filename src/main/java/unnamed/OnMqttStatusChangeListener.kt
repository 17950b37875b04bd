package unnamed

/** Changes of [MqttHelper]'s broker connection; error is why it failed or dropped. */
interface OnMqttStatusChangeListener {
    fun onChange(state: MqttStatus, error: Throwable?)
}
