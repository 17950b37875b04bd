package unnamed

import android.content.Context
import androidx.appcompat.app.AlertDialog

/** A list of choices; picking one closes the list and tells the listener its text and index. */
class MenuDialog private constructor(private val context: Context) {

    private var items: Array<String> = emptyArray()
    private var listener: OnMenuItemSelectedListener? = null

    fun setMenuItems(items: Array<String>): MenuDialog {
        this.items = items
        return this
    }

    fun setOnItemClickListener(listener: OnMenuItemSelectedListener): MenuDialog {
        this.listener = listener
        return this
    }

    fun show() {
        AlertDialog.Builder(context)
            .setItems(items) { _, which -> listener?.onItemSelected(items[which], which) }
            .show()
    }

    companion object {
        @JvmStatic
        fun build(context: Context): MenuDialog = MenuDialog(context)
    }
}
