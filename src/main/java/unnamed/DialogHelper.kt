package unnamed

import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog

/**
 * The app's message dialog: an optional title, a message or a view of the caller's, up to two
 * buttons, and whether back or a tap outside closes it. A button without a listener only closes
 * the dialog.
 */
object DialogHelper {

    @JvmStatic
    fun showDialog(
        context: Context,
        title: String? = null,
        message: CharSequence? = null,
        positiveText: String? = null,
        positiveListener: DialogInterface.OnClickListener? = null,
        negativeText: String? = null,
        negativeListener: DialogInterface.OnClickListener? = null,
        cancelable: Boolean = true,
        view: View? = null
    ) {
        val builder = AlertDialog.Builder(context)
        if (!title.isNullOrEmpty()) builder.setTitle(title)
        if (message != null) builder.setMessage(message)
        if (view != null) builder.setView(view)
        if (positiveText != null) builder.setPositiveButton(positiveText, positiveListener)
        if (negativeText != null) builder.setNegativeButton(negativeText, negativeListener)
        builder.setCancelable(cancelable)
        builder.show()
    }
}
