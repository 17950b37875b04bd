/*
 * Lets the signed-in user pick orders and file one invoice for them with a title, an invoice
 * number and an email. onCreate loads the saved invoice details and the eligible orders into the
 * view model's LiveData, which the layout binds. The order adapter reports check changes into
 * selectedOrders. The layout's SubmitHandler calls submitInvoice, which validates the fields,
 * joins the selected ids, sums their prices and sends the request. On success it posts
 * "isInvoiceChange" so InvoiceActivity reloads, then finishes.
 */
package city.foxshare.venus.ui.page.mine

import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import city.foxshare.architecture.ui.page.BaseActivity
import city.foxshare.architecture.utils.toast.showToast
import city.foxshare.venus.R
import city.foxshare.venus.data.bean.InvoiceInfo
import city.foxshare.venus.data.bean.OrderInfo
import city.foxshare.venus.data.http.OnDataCallback
import city.foxshare.venus.ui.page.adapter.InvoiceOrderAdapter
import city.foxshare.venus.ui.state.AppViewModel
import city.foxshare.venus.ui.state.InvoiceViewModel
import unnamed.AppSession
import unnamed.DataBindingConfig
import unnamed.ob
import java.math.BigDecimal

class InvoiceAddActivity : BaseActivity() {

  private lateinit var invoiceViewModel: InvoiceViewModel

  /**
   * Mirrors the adapter's checked items in the order they were checked. The contains tests keep
   * each order at most once, matched by equals.
   */
  private var selectedOrders = ArrayList<OrderInfo>()

  override fun getDataBindingConfig(): DataBindingConfig {
    return DataBindingConfig(2131558435, 5, invoiceViewModel).apply {
      addBindingParam(3, SubmitHandler())
      addBindingParam(1, InvoiceOrderAdapter(this@InvoiceAddActivity,
          object : InvoiceOrderAdapter.OnInvoiceCheckedListener {
            override fun onChecked(item: OrderInfo, isChecked: Boolean) {
              if (isChecked) {
                if (!selectedOrders.contains(item)) {
                  selectedOrders.add(item)
                }
              } else {
                if (selectedOrders.contains(item)) {
                  selectedOrders.remove(item)
                }
              }
            }
          }))
    }
  }

  override fun initViewModel() {
    invoiceViewModel = getActivityViewModel(InvoiceViewModel::class.java)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    ob.g0(this).apply {
      Y(2131099734)
      b0(findViewById<Toolbar>(R.id.toolbar))
      B()
    }

    initToolbar()
    loadInvoiceInfo()
    loadOrders()
  }

  private fun initToolbar() {
    findViewById<Toolbar>(R.id.toolbar).title = "发票填开"
    findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
      onBackPressed()
    }
  }

  private fun submitInvoice(){
    val invoiceTitle = findViewById<EditText>(R.id.et_title).text.toString()
    val invoiceNo = findViewById<EditText>(R.id.et_no).text.toString()
    val email = findViewById<EditText>(R.id.et_email).text.toString()
    // All three fields must be non-empty; text made only of spaces still passes this check.
    if (invoiceTitle.isNotEmpty() && invoiceNo.isNotEmpty() && email.isNotEmpty()){
      // Besides stopping an empty submission, this guarantees orderList below ends in a comma that
      // the trim can remove.
      if (selectedOrders.isEmpty()){
        showToast(this, "未选择开票订单")
        return
      }
      var orderList = ""
      var invoiceMoney = BigDecimal.ZERO
      // Each id gets a trailing comma, e.g. ids 12 and 15 give "12,15," and the trim below sends
      // "12,15". Prices enter BigDecimal through their string form, so 0.1 and 0.2 sum to exactly
      // 0.3.
      for(order in selectedOrders){
        orderList += order.id + ","
        invoiceMoney = invoiceMoney.add(BigDecimal(order.actualPrice.toString()))
      }
      val map = mapOf(
          Pair("foxUserId", AppSession.getUserInfo()?.id!!),
          Pair("orderList", orderList.subSequence(0, orderList.length - 1).toString()),
          Pair("invoiceTitle", invoiceTitle),
          Pair("invoiceNo", invoiceNo),
          Pair("invoiceMoney", invoiceMoney.toPlainString()),
          Pair("email", email)
      )
      // The map holds the user id, the joined ids, the three field values and the plain-string
      // total with no exponent notation.
      invoiceViewModel.createInvoice(map, object : OnDataCallback<Any?> {

        override fun onFail(code: Int, msg: String) {
          showToast(this@InvoiceAddActivity, msg)
        }

        override fun onSuccess(data: Any?, extra: String?) {
          showToast(this@InvoiceAddActivity, "提交成功")
          // InvoiceActivity observes this event and reloads its list before this screen closes.
          AppViewModel.postBoolean("isInvoiceChange", true)
          finish()
        }
      })
    }else{
      showToast(this, "开票信息未填写完整")
    }
  }

  private fun loadInvoiceInfo(){
    val map = mapOf(
        Pair("foxUserId", AppSession.getUserInfo()?.id!!)
    )
    invoiceViewModel.loadInvoiceInfo(map,object : OnDataCallback<InvoiceInfo> {
      override fun onSuccess(data: InvoiceInfo?, extra: String?) {
        // The response is posted as is and may be null.
        invoiceViewModel.invoiceInfo.postValue(data)
      }

      override fun onFail(code: Int, msg: String) {

      }
    })
  }

  private fun loadOrders(){
    val map = mapOf(
        Pair("foxUserId", AppSession.getUserInfo()?.id!!)
    )
    invoiceViewModel.loadOrderInvoice(map, object : OnDataCallback<List<OrderInfo>> {
      override fun onSuccess(data: List<OrderInfo>?, extra: String?) {
        // Posted as is; a null response reaches the layout unchanged.
        invoiceViewModel.orderList.postValue(data)
      }

      // A failure shows the server message and leaves orderList as it was.
      override fun onFail(code: Int, msg: String) {
        showToast(this@InvoiceAddActivity, msg)
      }
    })
  }

  // Bound into the layout to trigger the invoice submission.
  inner class SubmitHandler {

    fun submit(){
      submitInvoice()
    }

  }
}
