/*
 * Click handler that runs bindItem on the dialog's parking space through the binder's activity.
 */
package city.foxshare.venus.ui.page.admin

import android.view.View

class ParkItemBindClickListener(private val binder: ParkEditDialogBinder) : View.OnClickListener {

    override fun onClick(v: View?) {
        binder.activity.apply {
            bindItem(binder.info)
        }
    }
}
