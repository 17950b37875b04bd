package city.foxshare.venus.http

/**
 * Thrown by the response parser when the envelope is not a success with data: [isNoData] for a
 * success (200) without data, otherwise the server's [code] and [msg].
 */
class DataParserException(val code: Int, val msg: String, val isNoData: Boolean = false) :
    RuntimeException(msg)
