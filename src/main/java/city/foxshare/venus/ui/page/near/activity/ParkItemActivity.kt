/*
 * Lists the individual spaces of one parking lot. The activity takes a ParkInfo and a city name
 * from its intent and asks NearViewModel to fetch that lot's items. It posts the result into
 * parkItemList, which the layout shows through the ParkItemAdapter bound in
 * createDataBindingConfig. On failure it only shows the returned message.
 */
package city.foxshare.venus.ui.page.near.activity

import android.os.Bundle
import city.foxshare.venus.R
import city.foxshare.venus.http.OnDataCallback
import city.foxshare.venus.model.entity.ParkInfo
import city.foxshare.venus.model.entity.ParkItemInfo
import city.foxshare.venus.ui.adapter.ParkItemAdapter
import city.foxshare.venus.ui.page.base.MBaseActivity
import city.foxshare.venus.ui.page.near.NearViewModel
import unnamed.DataBindingConfig

class ParkItemActivity : MBaseActivity() {

    private lateinit var viewModel: NearViewModel

    override fun initViewModel() {
        viewModel = getViewModel(NearViewModel::class.java)
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        // 8 is the view model's binding variable id, 1 the adapter's
        return DataBindingConfig(R.layout.activity_parkitem, 8, viewModel)
            .addBindingParam(1, ParkItemAdapter(this))
    }

    private lateinit var parkInfo: ParkInfo

    private lateinit var cityName: String

    override fun initView(savedInstanceState: Bundle?) {
        // Both extras are required; a missing "info" or "city" makes !! throw before any request
        // is sent.
        parkInfo = intent.getParcelableExtra("info")!!
        cityName = intent.getStringExtra("city")!!

        requestParkItems();
    }

    private fun requestParkItems() {
        val map = HashMap<String, String>()
        map["cityName"] = cityName
        map["parkId"] = parkInfo.foxPark.id.toString()
        viewModel.fetchParkItems(map, object : OnDataCallback<List<ParkItemInfo>> {

            override fun onSuccess(list: List<ParkItemInfo>?, message: String?) {
                // A null list is posted as is, so observers of parkItemList must allow null.
                viewModel.parkItemList.postValue(list)
            }

            override fun onFail(code: Int, msg: String) {
                showShortToast(msg)
            }

        })
    }

}
