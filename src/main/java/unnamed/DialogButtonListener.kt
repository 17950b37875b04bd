package unnamed

import android.view.View
import com.kongzue.dialog.util.BaseDialog
import com.kongzue.dialog.util.a

/**
 * A click on a button of a [LayoutDialog]. Returning true means the listener handled the click
 * (and closed the dialog itself if it wanted); false lets the button close the dialog.
 *
 * The screens name the dialog type either as BaseDialog or under its obfuscated name `a` (one
 * type of the dialog library); a listener overrides the form it names, and the other form hands
 * on to it.
 */
interface DialogButtonListener {
    fun onClick(baseDialog: a?, v: View?): Boolean = onClick(baseDialog as BaseDialog?, v)

    fun onClick(baseDialog: BaseDialog?, v: View?): Boolean = false
}
