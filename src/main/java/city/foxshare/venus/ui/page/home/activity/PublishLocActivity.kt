/*
 * Lets the user pick a location on a map and report it back as an event. As the map position
 * changes, onPositionChanged stores the point in latestPosition and starts an async reverse
 * geocode whose address fills mTvCurLoc. Typing in mSearchView requests AMap input tips, and the
 * tips that have coordinates go into viewModel.searchTips. Tapping a tip clears the search and
 * moves the camera there. The confirm button posts a "locSelect" Event with the label's address
 * and finishes, while latestPosition and keyword let late async replies be recognised and dropped.
 */
package city.foxshare.venus.ui.page.home.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Html
import androidx.appcompat.widget.SearchView
import city.foxshare.venus.R
import city.foxshare.venus.model.entity.Event
import city.foxshare.venus.model.logic.EventBusManager
import city.foxshare.venus.ui.adapter.PoiTipAdapter
import city.foxshare.venus.ui.page.admin.BaseAdminMapActivity
import city.foxshare.venus.ui.page.home.HomeViewModel
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.amap.api.services.help.Inputtips
import com.amap.api.services.help.InputtipsQuery
import com.amap.api.services.help.Tip
import com.qmuiteam.qmui.alpha.QMUIAlphaButton
import kotlinx.android.synthetic.main.activity_publish_loc.*
import unnamed.DataBindingConfig

class PublishLocActivity : BaseAdminMapActivity() {

    /**
     * Set in initViewModel; getDataBindingConfig and every callback read it, so they depend on
     * initViewModel having run first.
     */
    private lateinit var viewModel: HomeViewModel

    // 定位到的当前坐标
    private var latestPosition: LatLng? = null

    /**
     * Text of the newest non-empty search, or empty once the box is cleared; a tip reply whose own
     * text differs from it is discarded.
     */
    private var keyword : String = ""

    override fun getDataBindingConfig(): DataBindingConfig {
        // 加载poi搜索提示列表
        val adapter = PoiTipAdapter(this, object : PoiTipAdapter.OnTipClickListener {

            override fun onTipClick(tip: Tip) {
                // 点击搜索列表移动地图中心点
                // 先隐藏列表
                mSearchView.setQuery("", true)
                hideSoftInput()
                viewModel.hasLocation.postValue(false)
                // 移动
                moveCameraTo(LatLng(tip.point.latitude, tip.point.longitude))
                // The label carries the same prefix the confirm button strips, so the tip's
                // address is what gets posted.
                mTvCurLoc.text = Html.fromHtml("当前位置：<font color= '#333333'> <b>${tip.address}</b></font>")
            }

        })
        // 8 与 1 为布局中 viewModel 与 adapter 的绑定变量 id
        return DataBindingConfig(
            R.layout.activity_publish_loc, 8, viewModel
        ).addBindingParam(1, adapter)
    }


    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // 搜索事件与搜索结果列表ui事件
        mSearchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves submit handling to SearchView; results come only from text
            // changes.
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // 搜索
                searchTips(newText!!)
                return false
            }
        })

        // 确认按钮：发送选中位置事件并关闭页面
        mBtnConfirm.setOnClickListener {
            // Html.fromHtml already dropped the markup, so removing the prefix leaves the address
            // text as the event payload.
            EventBusManager.post(Event("locSelect", mTvCurLoc.text.toString().replace("当前位置：", "")))
            finish()
        }

    }

    override fun initViewModel() {
        viewModel = getActivityViewModel(HomeViewModel::class.java)
    }

    /**
     * 当变化时回调
     */
    override fun onPositionChanged(latLng: LatLng) {
        latestPosition = latLng
        // latestPosition is updated before the query so the reply callback can compare its own
        // point against it.
        reverseGeocode(latLng)
    }

    private fun reverseGeocode(latLng: LatLng) {
        // 经纬度转地址
        // 逆地理编码查询条件：逆地理编码查询的地理坐标点、查询范围、坐标类型
        val search = GeocodeSearch(this)
        search.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
            @SuppressLint("SetTextI18n")
            override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
                // A reply for a position the map has since left is ignored.
                if (latLng != latestPosition) return
                result?.let {
                    mTvCurLoc.text = Html.fromHtml("当前位置：<font color= '#333333'> <b>${result.regeocodeAddress.formatAddress}</b></font>")
                }
            }

            override fun onGeocodeSearched(geocodeResult: GeocodeResult?, rCode: Int) {

            }
        })
        val geocodeSearchQuery = RegeocodeQuery(LatLonPoint(latLng.latitude, latLng.longitude), 200f, GeocodeSearch.AMAP)
        // 异步查询
        search.getFromLocationAsyn(geocodeSearchQuery)
    }

    /**
     * 搜索
     */
    private fun searchTips(text: String) {
        // 清空列表时
        if (text.isEmpty()) {
            // Hides the list but keeps its old contents; the keyword is cleared so that a late
            // reply to it is ignored.
            keyword = ""
            viewModel.hasLocation.postValue(false)
            return
        }
        // 记录搜索关键词
        keyword = text

        // No city is given and city limiting is off, so tips are not restricted to one city.
        val query = InputtipsQuery(text, null)
        query.setCityLimit(false)
        Inputtips(this, query).apply {
            // tips 搜索结果，code 为 1000 时成功
            setInputtipsListener { tips, code ->
                if (text != keyword) return@setInputtipsListener
                if (code == AMapException.CODE_AMAP_SUCCESS) {
                    val nearbyPoiTips = viewModel.searchTips
                    val list = mutableListOf<Tip>()
                    // 过滤掉经纬度为空的点
                    tips.forEach {
                        if (it.point != null) {
                            list.add(it)
                        }
                    }
                    nearbyPoiTips.postValue(list)
                    viewModel.hasLocation.postValue(true)
                } else {
                    showShortToast("未搜索到相应数据")
                }
            }
            requestInputtipsAsyn()
        }
    }

}
