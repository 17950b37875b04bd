/*
 * Opens the location screen for the dialog's parking space as type 1, through the binder's
 * activity.
 */
package city.foxshare.venus.ui.page.admin

import android.view.View

class LocationClickListener(private val binder: ParkEditDialogBinder) : View.OnClickListener {

    override fun onClick(v: View?) {
        binder.activity.apply {
            openLocation(binder.info.parkName + binder.info.name, 1, binder.info.id.toString(), binder.info.cityCode)
        }
    }
}
