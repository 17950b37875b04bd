/*
 * Shows the signed-in user's invoice list with pull-to-refresh, an add button and a state layout
 * for empty or failed loads. onCreate sets up the toolbar, subscribes to the "isInvoiceChange"
 * boolean event, builds the views and loads once. Every reload, whether from that event or a
 * swipe, goes through loadInvoices. Its results go into invoiceOrders, the one list object that
 * initViews posts to the view model's invoiceOrderList.
 */
package city.foxshare.venus.ui.page.mine

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import city.foxshare.architecture.ui.page.BaseActivity
import city.foxshare.venus.R
import city.foxshare.venus.data.bean.InvoiceOrderInfo
import city.foxshare.venus.data.http.OnDataCallback
import city.foxshare.venus.ui.page.adapter.InvoiceAdapter
import city.foxshare.venus.ui.state.AppViewModel
import city.foxshare.venus.ui.state.InvoiceViewModel
import com.alipictures.statemanager.StateLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import unnamed.AppSession
import unnamed.DensityUtils
import unnamed.DataBindingConfig
import unnamed.PromptState
import unnamed.ob

class InvoiceActivity : BaseActivity() {

  /**
   * Lateinit and read by getDataBindingConfig, so initViewModel has to run first or Kotlin throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var invoiceViewModel: InvoiceViewModel

  /**
   * One instance for the activity's life; loadInvoices clears and refills it instead of replacing
   * it.
   */
  private val invoiceOrders = ArrayList<InvoiceOrderInfo>()

  override fun getDataBindingConfig(): DataBindingConfig {
    return DataBindingConfig(2131558434, 5, invoiceViewModel).apply {
      addBindingParam(1, InvoiceAdapter(this@InvoiceActivity))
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

    // InvoiceAddActivity posts this event after a successful submission, so the list reloads with
    // the new invoice.
    AppViewModel.getBooleanEvent("isInvoiceChange").observe(this, Observer {
      loadInvoices()
    })

    initViews()
    loadInvoices()
  }

  private fun setupRefreshLayout() {
    findViewById<SwipeRefreshLayout>(R.id.refreshLayout).apply {
      // The spinner scales in, starting at -20 px and settling 100 dp down, converted to pixels
      // for the screen density.
      setProgressViewOffset(true, -20, DensityUtils.dp2px(this@InvoiceActivity, 100))
      setColorSchemeResources(2131099731, 2131099731)
    }

    findViewById<AppBarLayout>(R.id.appbar).addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, i ->
      findViewById<SwipeRefreshLayout>(R.id.refreshLayout).apply {
        // The app bar offset is 0 when fully expanded and negative while collapsing, e.g. -40, so
        // a swipe refreshes only with the bar fully open.
        isEnabled = i >= 0
      }
    })

    findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
      loadInvoices()
    }
  }

  private fun initViews() {
    findViewById<Toolbar>(R.id.toolbar).title = "我的发票"
    findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
      onBackPressed()
    }
    setupRefreshLayout()
    findViewById<FloatingActionButton>(R.id.flb_add).setOnClickListener {
      startActivity(Intent(this@InvoiceActivity, InvoiceAddActivity::class.java))
    }
    // Posted before any load; later results change this same list rather than posting a new one.
    invoiceViewModel.invoiceOrderList.postValue(invoiceOrders)
    findViewById<StateLayout>(R.id.stateLayout).a(PromptState())
  }

  private fun loadInvoices() {
    // The !! throws NullPointerException when there is no user info or its id is null, so a
    // signed-in session is required.
    val map = mapOf(
        Pair("foxUserId", AppSession.getUserInfo()?.id!!)
    )
    invoiceViewModel.loadInvoiceList(map, object : OnDataCallback<List<InvoiceOrderInfo>> {
      override fun onSuccess(data: List<InvoiceOrderInfo>?, extra: String?) {
        findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
        invoiceOrders.clear()
        // A null or empty response leaves invoiceOrders empty and shows the prompt to create an
        // invoice.
        if(data.isNullOrEmpty()){
          findViewById<StateLayout>(R.id.stateLayout).d(PromptState.Info(2131689480,"还没有开票数据", "快去右下角点击开票"))
        }else{
          invoiceOrders.addAll(data)
          findViewById<StateLayout>(R.id.stateLayout).e("CoreState")
        }
        invoiceViewModel.loading.postValue(true)
      }

      override fun onFail(code: Int, msg: String) {
        findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
        findViewById<StateLayout>(R.id.stateLayout).d(PromptState.Info(2131689481,"数据错误", "请稍后再试"))
      }
    })
  }
}
