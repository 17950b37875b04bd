package unnamed

import android.content.Context
import android.widget.Toast

/** The toast on screen, and the factory that lays out new ones (none: the system's own toast). */
class ToastState {
    var currentToast: Toast? = null
    var factory: Factory? = null

    fun interface Factory {
        fun create(toast: Toast, context: Context, msg: CharSequence)
    }

    /** Toasts stay on screen when the page that showed them pauses. */
    fun shouldCancelOnPause(): Boolean = false

    fun cancelCurrent() {
        currentToast?.cancel()
        currentToast = null
    }

    companion object {
        @JvmStatic
        val instance = ToastState()
    }
}
