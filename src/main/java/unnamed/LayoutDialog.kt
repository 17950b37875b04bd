package unnamed

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import com.kongzue.dialog.util.a

/**
 * A dialog that shows one of the app's layouts at full width from the bottom of the screen, under
 * a bar with a back button on the left, the title on one line between the buttons and an optional
 * confirm button on the right. [show] inflates the layout, hands it to the [ViewListener] and shows
 * the dialog. A button whose listener returns true has handled the click; otherwise the button
 * closes the dialog. [g] (and [dismiss]) close it.
 */
class LayoutDialog private constructor(context: Context, layoutRes: Int, listener: ViewListener) : a() {

    fun interface ViewListener {
        fun bindView(dialog: LayoutDialog, view: View)
    }

    private val titleView = TextView(context)
    private val cancelButton = TextView(context)
    private val okButton = TextView(context)
    private var cancelListener: DialogButtonListener? = null
    private var okListener: DialogButtonListener? = null

    init {
        val padding = ScreenUtils.dp2px(context, 12)
        val bar = LinearLayout(context)
        bar.gravity = Gravity.CENTER_VERTICAL
        titleView.textSize = 16f
        titleView.setTextColor(Color.BLACK)
        titleView.gravity = Gravity.CENTER
        titleView.isSingleLine = true
        titleView.ellipsize = TextUtils.TruncateAt.END
        for (button in listOf(cancelButton, okButton)) {
            button.textSize = 15f
            button.setPadding(padding, padding, padding, padding)
            button.visibility = View.GONE
        }
        bar.addView(cancelButton, LinearLayout.LayoutParams(WRAP, WRAP))
        bar.addView(titleView, LinearLayout.LayoutParams(0, WRAP, 1f))
        bar.addView(okButton, LinearLayout.LayoutParams(WRAP, WRAP))
        cancelButton.setOnClickListener { v -> if (cancelListener?.onClick(this, v) != true) g() }
        okButton.setOnClickListener { v -> if (okListener?.onClick(this, v) != true) g() }

        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.addView(bar, LinearLayout.LayoutParams(MATCH, ScreenUtils.dp2px(context, 48)))
        val body = LayoutInflater.from(context).inflate(layoutRes, root, false)
        root.addView(body)

        dialog = Dialog(context).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(root)
            window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
            window?.setLayout(MATCH, WRAP)
            window?.setGravity(Gravity.BOTTOM)
        }
        listener.bindView(this, body)
        dialog.show()
    }

    fun setTitle(title: String) {
        titleView.text = title
    }

    fun setCancelButton(text: String, listener: DialogButtonListener? = null) {
        cancelButton.text = text
        cancelButton.visibility = View.VISIBLE
        cancelListener = listener
    }

    fun setOkButton(text: String, listener: DialogButtonListener? = null) {
        okButton.text = text
        okButton.visibility = View.VISIBLE
        okListener = listener
    }

    fun setCancelable(cancelable: Boolean) {
        dialog.setCancelable(cancelable)
    }

    fun setOnDismissListener(listener: () -> Unit) {
        dialog.setOnDismissListener { listener() }
    }

    fun dismiss() = g()

    companion object {
        private const val MATCH = ViewGroup.LayoutParams.MATCH_PARENT
        private const val WRAP = ViewGroup.LayoutParams.WRAP_CONTENT

        @JvmStatic
        fun show(context: Context, layoutRes: Int, listener: ViewListener): LayoutDialog =
            LayoutDialog(context, layoutRes, listener)
    }
}
