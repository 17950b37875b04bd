package unnamed

import android.os.SystemClock

/** The app's guard against double taps: a click is allowed when no click was allowed in the last 500 ms. */
object ClickGuard {
    private const val MIN_INTERVAL_MS = 500L
    private var lastAllowed: Long? = null

    @JvmStatic
    fun isClickAllowed(): Boolean {
        val now = SystemClock.uptimeMillis()
        val last = lastAllowed
        if (last != null && now - last < MIN_INTERVAL_MS) return false
        lastAllowed = now
        return true
    }
}
