package unnamed

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.Window
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.kongzue.dialog.util.a

/**
 * A small box in the middle of the screen: a spinner with a message while something runs
 * ([build], [show]), or a result mark with a message ([showTip]). With a tip time set it closes
 * itself after that many milliseconds; a waiting box can also show the seconds left after its
 * message ([setTipTextTimeVisible], [setRemainingTime]). [g] closes it.
 */
class TipLoadingDialog private constructor(context: Context, tipType: TipType?) : a() {

    enum class TipType(val mark: String) { SUCCESS("✓") }

    private val messageView = TextView(context)
    private val handler = Handler(Looper.getMainLooper())
    private val autoDismiss = Runnable { g() }
    private var message = ""
    private var tipTime = 0
    private var timeVisible = false
    private var remainingSeconds = 0
    private var onDismiss: (() -> Unit)? = null

    init {
        val padding = ScreenUtils.dp2px(context, 20)
        val box = LinearLayout(context)
        box.orientation = LinearLayout.VERTICAL
        box.gravity = Gravity.CENTER
        box.minimumWidth = ScreenUtils.dp2px(context, 120)
        box.setPadding(padding, padding, padding, padding)
        box.background = GradientDrawable().apply {
            setColor(Color.parseColor("#CC000000"))
            cornerRadius = ScreenUtils.dp2px(context, 8).toFloat()
        }
        if (tipType == null) {
            box.addView(ProgressBar(context))
        } else {
            box.addView(TextView(context).apply {
                text = tipType.mark
                textSize = 32f
                setTextColor(Color.WHITE)
            })
        }
        messageView.textSize = 14f
        messageView.setTextColor(Color.WHITE)
        messageView.setPadding(0, padding / 2, 0, 0)
        box.addView(messageView)

        dialog = Dialog(context).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(box)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setCancelable(false)
            setOnDismissListener {
                handler.removeCallbacks(autoDismiss)
                onDismiss?.invoke()
            }
        }
    }

    val isShowing: Boolean
        get() = dialog.isShowing

    fun setMessage(message: String): TipLoadingDialog {
        this.message = message
        refreshView()
        return this
    }

    fun setCancelable(cancelable: Boolean): TipLoadingDialog {
        dialog.setCancelable(cancelable)
        return this
    }

    /** Closes the box [millis] ms after it shows (or from now, if it already shows). */
    fun setTipTime(millis: Int): TipLoadingDialog {
        tipTime = millis
        remainingSeconds = millis / 1000
        if (dialog.isShowing) scheduleDismiss()
        return this
    }

    fun setTipTextTimeVisible(visible: Boolean): TipLoadingDialog {
        timeVisible = visible
        refreshView()
        return this
    }

    fun setRemainingTime(seconds: Int) {
        remainingSeconds = seconds
        refreshView()
    }

    fun refreshView() {
        messageView.text = if (timeVisible) "$message ${remainingSeconds}s" else message
    }

    fun setOnDismissListener(listener: () -> Unit): TipLoadingDialog {
        onDismiss = listener
        return this
    }

    fun show() {
        dialog.show()
        scheduleDismiss()
    }

    private fun scheduleDismiss() {
        handler.removeCallbacks(autoDismiss)
        if (tipTime > 0) handler.postDelayed(autoDismiss, tipTime.toLong())
    }

    companion object {
        /** How long a result tip stays unless the caller sets its own tip time. */
        private const val TIP_TIME = 1500

        @JvmStatic
        fun build(context: Context): TipLoadingDialog = TipLoadingDialog(context, null)

        @JvmStatic
        fun show(context: Context, message: String): TipLoadingDialog =
            build(context).setMessage(message).also { it.show() }

        @JvmStatic
        fun showTip(context: Context, message: String, type: TipType): TipLoadingDialog =
            TipLoadingDialog(context, type).setMessage(message).setTipTime(TIP_TIME).also { it.show() }
    }
}
