/*
 * Fronts the invoice calls. Each method builds a new repository bound to this view model and
 * forwards the parameter map and callback unchanged, so results reach the caller only through that
 * callback. The public LiveData fields hold invoice and order state, but no method here writes
 * them; any holder of the view model may post to them and observe them.
 */
package city.foxshare.venus.ui.state

import android.app.Application

import androidx.lifecycle.MutableLiveData

import city.foxshare.venus.data.bean.InvoiceInfo
import city.foxshare.venus.data.bean.InvoiceOrderInfo
import city.foxshare.venus.data.bean.OrderInfo
import city.foxshare.venus.data.http.OnDataCallback
import city.foxshare.venus.data.repository.DataRepository
import city.foxshare.venus.ui.page.base.BaseViewModel

class InvoiceViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Holds a list of orders for invoicing. loadInvoiceList returns this same type through its
     * callback but does not fill this field.
     */
    val invoiceOrderList = MutableLiveData<List<InvoiceOrderInfo>>()
    val invoiceInfo = MutableLiveData<InvoiceInfo>()
    val orderList = MutableLiveData<List<OrderInfo>>()
    val loading = MutableLiveData<Boolean>()

    /**
     * 创建发票申请
     */
    fun createInvoice(params: Map<String, String>, callback: OnDataCallback<Any>) {
        DataRepository(this).invoiceCreate(params, callback)
    }

    /**
     * 获取发票信息
     */
    fun loadInvoiceInfo(params: Map<String, String>, callback: OnDataCallback<InvoiceInfo>) {
        DataRepository(this).invoiceInfo(params, callback)
    }

    /**
     * 获取发票订单列表
     */
    fun loadInvoiceList(params: Map<String, String>, callback: OnDataCallback<List<InvoiceOrderInfo>>) {
        DataRepository(this).invoiceList(params, callback)
    }

    /**
     * 获取开票订单列表
     */
    fun loadOrderInvoice(params: Map<String, String>, callback: OnDataCallback<List<OrderInfo>>) {
        DataRepository(this).orderInvoice(params, callback)
    }

}
