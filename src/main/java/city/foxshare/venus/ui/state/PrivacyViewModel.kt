/*
 * Empty view model for the privacy screen, with only inherited behavior.
 */
package city.foxshare.venus.ui.state

import android.app.Application

import city.foxshare.venus.ui.page.base.BaseViewModel

class PrivacyViewModel(application: Application) : BaseViewModel(application) {



}
