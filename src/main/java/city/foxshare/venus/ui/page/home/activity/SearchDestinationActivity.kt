/*
 * Lets the user pick a destination from typed keywords or from saved history, then posts it as a
 * "search" event and closes. Typing goes to searchTips, which queries AMap input tips and posts
 * those with coordinates to HomeViewModel.searchTips for PoiTipAdapter. A tapped tip is appended
 * to history, saved as JSON through UserManager and posted. loadHistory reads that JSON back into
 * history, so it must run before a tip is saved or the save would drop earlier entries.
 */
package city.foxshare.venus.ui.page.home.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import city.foxshare.venus.BR
import city.foxshare.venus.R
import city.foxshare.venus.model.entity.Event
import city.foxshare.venus.model.entity.SearchHistoryInfo
import city.foxshare.venus.model.logic.EventBusManager
import city.foxshare.venus.model.logic.UserManager
import city.foxshare.venus.ui.adapter.PoiTipAdapter
import city.foxshare.venus.ui.page.base.MBaseActivity
import city.foxshare.venus.ui.page.home.HomeViewModel
import com.amap.api.services.core.AMapException
import com.amap.api.services.help.Inputtips
import com.amap.api.services.help.InputtipsQuery
import com.amap.api.services.help.Tip
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.android.synthetic.main.activity_search_destination.*
import unnamed.DataBindingConfig

class SearchDestinationActivity: MBaseActivity() {

    private lateinit var mViewModel: HomeViewModel
    /**
     * Replaced by loadHistory and written back to storage in full on each tip click or clear.
     */
    private var history = ArrayList<SearchHistoryInfo>()
    private var lastKeyword = ""

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_search_destination, BR.vm, mViewModel)
            .addBindingParam(BR.adapter, PoiTipAdapter(this, object: PoiTipAdapter.OnTipClickListener {
                override fun onTipClick(tip: Tip) {
                    // Clearing the query runs onQueryTextChange with empty text, which resets
                    // lastKeyword and hides the results before the screen closes.
                    mSearchView.setQuery("", true)
                    hideSoftInput()
                    mViewModel.hasLocation.postValue(false)
                    val name = tip.name
                    val latitude = tip.point.latitude
                    val longitude = tip.point.longitude
                    val info = SearchHistoryInfo(name, latitude, longitude)
                    // The duplicate check uses SearchHistoryInfo's equals; new entries go at the
                    // end, so the history keeps them oldest first.
                    if (!history.contains(info))
                        history.add(info)
                    val jsonStr = Gson().toJson(history)
                    UserManager.saveHistory(jsonStr)
                    EventBusManager.post(Event("search", info))
                    finish()
                }
            }))
    }

    override fun initView(savedInstanceState: Bundle?) {
        mSearchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                searchTips(newText!!)
                return false
            }
        })
        // Saving the empty list writes "[]", which loadHistory later parses to an empty list and
        // shows the empty text.
        mBtnClear.setOnClickListener {
            history.clear()
            val jsonStr = Gson().toJson(history)
            UserManager.saveHistory(jsonStr)
            mLabelsHistory.removeAllViews()
        }
        loadHistory()
    }

    /**
     * Carries the generic element type so Gson builds SearchHistoryInfo items rather than maps.
     */
    private class HistoryTypeToken : TypeToken<ArrayList<SearchHistoryInfo>>()

    private fun loadHistory() {
        val historyStr = UserManager.getHistory()
        /**
         * Nothing stored shows the empty text here; a stored empty array reaches the inner else
         * instead.
         */
        if (historyStr.isNullOrEmpty()) {
            mTVEmpty.visibility = View.VISIBLE
            mLabelsHistory.visibility = View.GONE
        } else {
            val type = HistoryTypeToken().type
            history = Gson().fromJson(historyStr, type)
            if (history.isNotEmpty()) {
                mTVEmpty.visibility = View.GONE
                mLabelsHistory.visibility = View.VISIBLE
                mLabelsHistory.setLabels(
                    history
                ) { _: TextView?, _: Int, info: SearchHistoryInfo ->
                    info.name
                }
                // history[position] relies on the labels being laid out in the same order as
                // history.
                mLabelsHistory.setOnLabelSelectChangeListener { _: TextView?, _: Any?, _: Boolean, position: Int ->
                    val info = history[position]
                    EventBusManager.post(Event("search", info))
                    finish()
                }
            } else {
                mTVEmpty.visibility = View.VISIBLE
                mLabelsHistory.visibility = View.GONE
            }
        }
    }

    override fun initViewModel() {
        mViewModel = getActivityViewModel(HomeViewModel::class.java)
    }

    /**
     * Example: typing "ab" then "abc" sends two requests; if the "ab" reply comes after
     * lastKeyword became "abc", the listener's first check drops it.
     */
    private fun searchTips(keywords: String) {
        if (keywords.isEmpty()) {
            lastKeyword = ""
            mViewModel.hasLocation.postValue(false)
            return
        }
        // Recorded on each search, so the tips callback can ignore replies to older keywords.
        lastKeyword = keywords
        val query = InputtipsQuery(keywords, null)
        query.cityLimit = false
        val inputTips = Inputtips(this, query)
        inputTips.setInputtipsListener { tips, rCode ->
            if (keywords != lastKeyword) return@setInputtipsListener
            if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                val newTips = ArrayList<Tip>()
                // Tips without a point are left out because onTipClick reads tip.point for
                // latitude and longitude.
                tips.forEach {
                    if (it.point != null)
                        newTips.add(it)
                }
                mViewModel.searchTips.postValue(newTips)
                mViewModel.hasLocation.postValue(true)
            } else {
                // A failed request only toasts; earlier tips and hasLocation stay as they were.
                showShortToast("未搜索到相应数据")
            }
        }
        inputTips.requestInputtipsAsyn()
    }

}
