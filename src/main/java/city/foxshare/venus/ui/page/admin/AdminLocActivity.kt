/*
 * Lets an admin pick a map position and submit it as the location of the item named by the "id"
 * extra. Each position passed to onPositionChanged is stored and reverse-geocoded, and the address
 * is written to mTvCurLoc if that position is still the latest. The submit button sends the id,
 * city code and coordinates to one of two view model calls, chosen by the "type" extra. On success
 * a toast is shown and the screen closes; on failure a toast is shown and the screen stays open
 * for another try.
 */
package city.foxshare.venus.ui.page.admin

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.TextView
import city.foxshare.venus.R
import city.foxshare.venus.http.OnDataCallback
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.qmuiteam.qmui.alpha.QMUIAlphaButton
import unnamed.DataBindingConfig

class AdminLocActivity : BaseAdminMapActivity() {

    private lateinit var mViewModel: AdminViewModel
    private lateinit var title: String
    private lateinit var id: String
    /**
     * Chosen from the "type" extra, defaulting to 0 when absent; any value other than 0 or 1 makes
     * submit do nothing.
     */
    private var locType = 0
    private lateinit var cityCode: String
    /**
     * Set only by onPositionChanged; pressing submit before the map reports a position does
     * nothing.
     */
    private lateinit var latLng: LatLng

    override fun getDataBindingConfig(): DataBindingConfig {
        // 8 is the data binding variable id of the view model
        return DataBindingConfig(R.layout.activity_admin_loc, 8, mViewModel)
    }

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        // The base class's initView runs before the extras are read.
        super.initView(savedInstanceState)
        // The "title", "id" and "cityCode" extras must be present; each !! throws if one is
        // missing.
        title = intent.getStringExtra("title")!!
        id = intent.getStringExtra("id")!!
        locType = intent.getIntExtra("type", 0)
        cityCode = intent.getStringExtra("cityCode")!!
        findViewById<TextView>(R.id.mTvTitle).text = "$title\n定位更新"
        findViewById<QMUIAlphaButton>(R.id.mTxtBtn).apply {
            this.text = "提交"
            this.visibility = View.VISIBLE
            this.setOnClickListener {
                // Checking isInitialized avoids the exception a lateinit read throws before any
                // position has arrived.
                if (!this@AdminLocActivity::latLng.isInitialized) return@setOnClickListener
                when(locType) {
                    0 -> {
                        addLocation(this@AdminLocActivity.id, cityCode, latLng)
                    }
                    1 -> {
                        // Type 1 goes through updateParkItemLocation, and type 0 above through
                        // updateParkLocation.
                        updateLocation(this@AdminLocActivity.id, cityCode, latLng)
                    }
                }
            }
        }
    }

    override fun onPositionChanged(latLng: LatLng) {
        // Stored before the search starts so that the listener can tell whether its answer is
        // stale.
        this.latLng = latLng
        reverseGeocode(latLng)
    }

    private fun reverseGeocode(latLng: LatLng) {
        // Each position gets its own search object and listener, so several searches can be in
        // flight at once.
        val geocodeSearch = GeocodeSearch(this)
        geocodeSearch.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
            override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
                // Drops answers for positions that were replaced: if A is reported and then B, an
                // answer for A that arrives after B leaves the label unchanged.
                if (latLng != this@AdminLocActivity.latLng) return
                // A null result leaves the label as it was; rCode is not checked.
                result?.apply {
                    findViewById<TextView>(R.id.mTvCurLoc).text = Html.fromHtml(
                        "当前位置：<font color= '#333333'> <b>${result.regeocodeAddress.formatAddress}</b></font>"
                    )
                }
            }

            override fun onGeocodeSearched(p0: GeocodeResult?, p1: Int) {

            }

        })
        // The search covers a 200 metre radius around the point, with the coordinates given in the
        // AMAP system.
        val query = RegeocodeQuery(
            LatLonPoint(latLng.latitude, latLng.longitude), 200f,
            GeocodeSearch.AMAP
        )
        geocodeSearch.getFromLocationAsyn(query)
    }

    override fun initViewModel() {
        mViewModel = getActivityViewModel(AdminViewModel::class.java)
    }

    private fun updateLocation(id: String, cityCode: String, latLng: LatLng) {
        val params = HashMap<String, String>()
        params["id"] = id
        params["city_code"] = cityCode
        // Coordinates are sent as Double.toString text, for example "39.9042".
        params["latitude"] = latLng.latitude.toString()
        params["longitude"] = latLng.longitude.toString()
        mViewModel.updateParkItemLocation(params, object : OnDataCallback<String> {
            override fun onSuccess(data: String?, msg: String?) {
                // The text the server returns is preferred; the fixed text is shown only when none
                // comes back. The screen closes on success either way.
                if (data == null) {
                    showShortToast("操作成功")
                } else {
                    showShortToast(data)
                }
                finish()
            }

            override fun onFail(code: Int, msg: String) {
                showShortToast(msg)
            }
        })
    }

    private fun addLocation(id: String, cityCode: String, latLng: LatLng) {
        val params = HashMap<String, String>()
        params["id"] = id
        params["city_code"] = cityCode
        params["latitude"] = latLng.latitude.toString()
        params["longitude"] = latLng.longitude.toString()
        mViewModel.updateParkLocation(params, object : OnDataCallback<String> {
            override fun onSuccess(data: String?, msg: String?) {
                if (data == null) {
                    showShortToast("操作成功")
                } else {
                    showShortToast(data)
                }
                finish()
            }

            override fun onFail(code: Int, msg: String) {
                showShortToast(msg)
            }
        })
    }
}
