package unnamed

/** The state of [MqttHelper]'s broker connection, as its status listeners hear it. */
enum class MqttStatus {
    // connected
    SUCCESS,

    // a connect, subscribe or publish failed
    FAILURE,

    // the connection dropped
    LOST
}
