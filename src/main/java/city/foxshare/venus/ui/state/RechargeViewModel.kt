/*
 * Starts account top-ups through WeChat or Alipay. Each call builds a new DataRepository from this
 * view model instead of keeping one, and forwards the map and callback unchanged.
 */
package city.foxshare.venus.ui.state

import android.app.Application

import city.foxshare.venus.data.bean.WepayInfo
import city.foxshare.venus.data.http.OnDataCallback
import city.foxshare.venus.data.repository.DataRepository
import city.foxshare.venus.ui.page.base.BaseViewModel

class RechargeViewModel(application: Application) : BaseViewModel(application) {

    fun rechargeWePay(params: Map<String, String>, onDataCallback: OnDataCallback<WepayInfo>) {
        DataRepository(this).wePayRecharge(params, onDataCallback)
    }

    /**
     * Unlike the WeChat call, which returns a WepayInfo, the Alipay top-up returns a String
     * result.
     */
    fun rechargeAliPay(params: Map<String, String>, onDataCallback: OnDataCallback<String>) {
        DataRepository(this).aliPayRecharge(params, onDataCallback)
    }

}
