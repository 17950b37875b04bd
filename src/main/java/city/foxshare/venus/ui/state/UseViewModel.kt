/*
 * Empty view model for the use screen, with only inherited behavior.
 */
package city.foxshare.venus.ui.state

import android.app.Application

import city.foxshare.venus.ui.page.base.BaseViewModel

class UseViewModel(application: Application) : BaseViewModel(application) {



}
