/*
 * Collects a parking-space application and sends it through HomeViewModel.applyPark. initView
 * starts the city download, fills the two type labels and listens on the event bus for a
 * "locSelect" event, whose data becomes the location text. Each picker stores the chosen index and
 * shows the label. submitPublish checks the city, location and description texts, then builds the
 * request from the current user and cities[cityIndex]. mViewModel is lateinit, so initViewModel
 * must run before getDataBindingConfig or loadCities read it.
 */
package city.foxshare.venus.ui.page.home.activity

import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import city.foxshare.venus.BR
import city.foxshare.venus.R
import city.foxshare.venus.http.OnDataCallback
import city.foxshare.venus.model.entity.CityInfo
import city.foxshare.venus.model.logic.EventBusManager
import city.foxshare.venus.model.logic.UserManager
import city.foxshare.venus.ui.page.base.MBaseActivity
import city.foxshare.venus.ui.page.home.HomeViewModel
import kotlinx.android.synthetic.main.activity_publish_park.*
import unnamed.DataBindingConfig
import unnamed.OptionsPickerBuilder

class PublishParkActivity : MBaseActivity() {

    private lateinit var mViewModel: HomeViewModel
    /**
     * Filled by loadCities when its request answers; cityIndex points into it, so its order is
     * what picker indexes refer to.
     */
    private val cities = ArrayList<CityInfo>()
    private val parkTypes = ArrayList<String>()
    /**
     * Stays 0 until a city is picked; submitPublish only reads cities[cityIndex] once mTvCity is
     * non-empty, and the city picker is what sets that text here.
     */
    private var cityIndex = 0
    private var typeIndex = 0

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_publish_park, BR.vm, mViewModel)
            .addBindingParam(BR.click, ClickProxy())
    }

    override fun initView(savedInstanceState: Bundle?) {
        loadCities()
        initParkTypes()
        // Every event passes through this observer; only the "locSelect" tag is acted on, and its
        // data is shown via toString.
        EventBusManager.observe().observe(this) {
            if (it.tag == "locSelect") {
                mTvLoc.text = it.data.toString()
            }
        }
    }

    private fun loadCities() {
        mViewModel.fetchCityList(object: OnDataCallback<List<CityInfo>> {
            override fun onSuccess(data: List<CityInfo>?, msg: String?) {
                // Clearing first makes a repeated success replace the list rather than double it;
                // the fixed entry with code "0" is appended last, so it is the final option.
                cities.clear()
                data?.let { cities.addAll(data) }
                cities.add(CityInfo("0", "没有我的城市", null, null,
                    null, null, null, null, 0,
                    0, null, null, null, null, 0, null))
            }

            // On failure only the fixed entry is added, so the picker still has one choice when
            // the list could not be fetched.
            override fun onFail(code: Int, msg: String) {
                cities.add(CityInfo("0", "没有我的城市", null, null,
                    null, null, null, null, 0,
                    0, null, null, null, null, 0, null))
            }
        })
    }

    private fun initParkTypes() {
        parkTypes.add("租用车位")
        parkTypes.add("私家车位")
    }

    override fun initViewModel() {
        mViewModel = getActivityViewModel(HomeViewModel::class.java)
    }

    private fun showCityPicker() {
        // options1 is the index picked in the list passed to setPicker, so it indexes cities
        // directly.
        val pvOptionsCities = OptionsPickerBuilder(this) { options1, _, _, _ ->
            cityIndex = options1
            mTvCity.text = cities[cityIndex].cityName
        }
            .setSubmitText("确定").setCancelText("取消").setTitleText("城市选择")
            .setButtonTextSize(18).setTitleSize(20).setContentTextSize(18)
            .setTitleColor(ContextCompat.getColor(this, R.color.app_theme_color_333333))
            .setSubmitColor(ContextCompat.getColor(this, R.color.app_theme_color_FF6E00))
            .setTextColorCenter(ContextCompat.getColor(this, R.color.app_theme_color_FF6E00))
            .setCancelColor(ContextCompat.getColor(this, R.color.app_theme_color_999999))
            .setOutSideCancelable(false).build()
        pvOptionsCities.setPicker(cities)
        pvOptionsCities.show()
    }

    private fun showTypePicker() {
        val pvOptionsCities = OptionsPickerBuilder(this) { options1, _, _, _ ->
            typeIndex = options1
            mTvType.text = parkTypes[typeIndex]
        }
            .setSubmitText("确定").setCancelText("取消").setTitleText("车位类型选择")
            .setButtonTextSize(18).setTitleSize(20).setContentTextSize(18)
            .setTitleColor(ContextCompat.getColor(this, R.color.app_theme_color_333333))
            .setSubmitColor(ContextCompat.getColor(this, R.color.app_theme_color_FF6E00))
            .setTextColorCenter(ContextCompat.getColor(this, R.color.app_theme_color_FF6E00))
            .setCancelColor(ContextCompat.getColor(this, R.color.app_theme_color_999999))
            .setOutSideCancelable(false).build()
        pvOptionsCities.setPicker(parkTypes)
        pvOptionsCities.show()
    }

    private fun submitPublish() {
        val loc = mTvLoc.text.toString()
        val desc = mEtDesc.contentText
        val city = mTvCity.text.toString()
        // Checks run in the order city, location, description and stop at the first empty one, so
        // only one toast shows.
        if (city.isEmpty()) {
            showShortToast("请选择所在城市")
            return
        }
        if (loc.isEmpty()) {
            showShortToast("请选择详细地址")
            return
        }
        if (desc.isNullOrEmpty()) {
            showShortToast("请填写车位描述")
            return
        }
        val params = HashMap<String, String>()
        params["foxUserId"] = UserManager.getUser()?.id!!
        params["phone"] = UserManager.getUser()?.phone!!
        // If the fixed entry was picked, its code "0" is what gets sent.
        params["cityName"] = cities[cityIndex].cityName
        params["cityCode"] = cities[cityIndex].cityCode
        // Location and description share one field, joined by "|"; for example "Main St" and "near
        // gate" become "Main St|near gate".
        params["remark"] = "$loc|$desc"
        mViewModel.applyPark(params, object : OnDataCallback<Any> {
            override fun onSuccess(data: Any?, msg: String?) {
                showShortToast("信息提交成功，请等待区域运营人员联系")
                mEtDesc.contentText = ""
                mTvCity.text = ""
                mTvType.text = ""
                finish()
            }

            override fun onFail(code: Int, msg: String) {
                showShortToast(msg)
            }
        })
    }

    /**
     * Bound into the layout as BR.click; each method only forwards to a private helper or opens
     * PublishLocActivity.
     */
    inner class ClickProxy {
        fun openLocation() {
            startActivity(Intent(this@PublishParkActivity, PublishLocActivity::class.java))
        }

        fun pickCity() {
            showCityPicker()
        }

        fun pickType() {
            showTypePicker()
        }

        fun submit() {
            submitPublish()
        }
    }

}
