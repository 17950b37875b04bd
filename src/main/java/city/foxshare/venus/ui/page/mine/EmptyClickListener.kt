/*
 * A single shared dialog click listener that does nothing when pressed.
 */
package city.foxshare.venus.ui.page.mine

import android.content.DialogInterface

object EmptyClickListener : DialogInterface.OnClickListener {
  override fun onClick(dialog: DialogInterface?, which: Int) {}
}
