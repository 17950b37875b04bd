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
        // a clock behind the last allowed click (Robolectric restarts it for each test) starts afresh
        if (last != null && now - last in 0 until MIN_INTERVAL_MS) return false
        lastAllowed = now
        return true
    }
}
