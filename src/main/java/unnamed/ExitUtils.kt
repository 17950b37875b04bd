package unnamed

import android.os.SystemClock
import android.view.KeyEvent

/** "Press back again to exit". */
object ExitUtils {

    interface Callback {
        fun exit()

        fun showExitTip()
    }

    /**
     * The first back press shows the tip; a second one within [interval] ms exits. Other keys are
     * left to the caller (false).
     */
    class ExitHelper(private val callback: Callback, private val interval: Long) {
        private var lastBackTime: Long? = null

        fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
            if (keyCode != KeyEvent.KEYCODE_BACK || event.action != KeyEvent.ACTION_DOWN) return false
            val now = SystemClock.elapsedRealtime()
            val last = lastBackTime
            if (last != null && now - last <= interval) {
                callback.exit()
            } else {
                lastBackTime = now
                callback.showExitTip()
            }
            return true
        }
    }
}
