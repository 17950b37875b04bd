package unnamed

/** A request that failed below the response envelope: no connection, or an HTTP error status. */
class RequestException(private val errorMessage: String?, cause: Throwable? = null) :
    RuntimeException(errorMessage, cause) {
    fun errorMessage(): String? = errorMessage
}
