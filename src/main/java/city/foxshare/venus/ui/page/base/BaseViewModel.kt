/*
 * Abstract ViewModel base adding nothing beyond ScopeViewModel's behaviour.
 */
package city.foxshare.venus.ui.page.base

import android.app.Application

import com.rxjava.rxlife.ScopeViewModel

abstract class BaseViewModel(application: Application) : ScopeViewModel(application) {



}
