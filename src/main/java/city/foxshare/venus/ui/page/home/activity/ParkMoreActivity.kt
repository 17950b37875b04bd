/*
 * Shows parking lots near the city and coordinates passed in the launching intent, opening
 * ParkActivity for a selected lot and closing itself on "order" or "toPay" events. initViewModel
 * must assign mViewModel before getDataBindingConfig reads it, or the lateinit access throws.
 */
package city.foxshare.venus.ui.page.home.activity

import android.content.Intent
import android.os.Bundle
import city.foxshare.venus.R
import city.foxshare.venus.http.OnDataCallback
import city.foxshare.venus.model.entity.Event
import city.foxshare.venus.model.entity.ParkInfo
import city.foxshare.venus.model.logic.EventBusManager
import city.foxshare.venus.ui.adapter.ParkAdapter
import city.foxshare.venus.ui.page.base.MBaseActivity
import city.foxshare.venus.ui.page.home.HomeViewModel
import unnamed.DataBindingConfig

class ParkMoreActivity : MBaseActivity() {

  private lateinit var mViewModel: HomeViewModel

  override fun getDataBindingConfig(): DataBindingConfig {
    return DataBindingConfig(R.layout.activity_park_more, 8,
        mViewModel).addBindingParam(1, ParkAdapter(this, object : ParkAdapter.ParkSelectListener {
      override fun onParkSelected(item: ParkInfo) {
        startActivity(Intent(this@ParkMoreActivity, ParkActivity::class.java).apply {
          putExtra("info", item)
          // The city from this activity's own intent is forwarded to the detail screen.
          putExtra("cityName", city)
        })
      }
    }))
  }

  private lateinit var city: String
  private lateinit var latitude: String
  private lateinit var longitude: String

  override fun initView(savedInstanceState: Bundle?) {
    // Each extra is required: a missing one throws at the !! and the activity fails during setup.
    city = intent.getStringExtra("city")!!
    latitude = intent.getStringExtra("latitude")!!
    longitude = intent.getStringExtra("longitude")!!
    observeEvents()
    loadParks()
  }

  private fun observeEvents() {
    EventBusManager.observe().observe(this) { onEvent(it) }
  }

  /**
   * Both tags close this list, and any other tag is ignored.
   */
  private fun onEvent(event: Event) {
    when (event.tag) {
      "order" -> {
        finish()
      }
      "toPay" -> {
        finish()
      }
    }
  }

  private fun loadParks() {
    mViewModel.fetchParkNearList(hashMapOf<String, String>().apply {
      put("cityName", city)
      put("latitude", latitude)
      put("longitude", longitude)
      put("limit", "0")
      put("tableName", "")
    }, object : OnDataCallback<List<ParkInfo>> {
      override fun onSuccess(data: List<ParkInfo>?, msg: String?) {
        // A null list counts as an error, while an empty list still shows the core state.
        if (data != null) {
          // postValue is used because LiveData accepts it from any thread.
          mViewModel.nearParks.postValue(data)
          mViewModel.busy.postValue(true)
          showCoreState()
        } else {
          showErrorState()
        }
      }

      override fun onFail(statusCode: Int, description: String) {
        showErrorState()
      }
    })
  }

  override fun initViewModel() {
    mViewModel = getActivityViewModel(HomeViewModel::class.java)
  }
}
