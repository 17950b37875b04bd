/*
 * Collects a city and a free-text description and submits a parking space application for the
 * signed-in user. onCreate starts loading the city list into cities and sets up the toolbar. The
 * picker opened through MySubmitHandler.onSelectCity shows that list and stores the chosen
 * position in selectedIndex. submit validates the city label and the description, then sends them
 * with the user's id and phone through applyPark. On success it resets the form, posts the
 * "isMyParkChange" event that MyParkActivity reloads on, and finishes.
 */
package city.foxshare.venus.ui.page.mine

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import city.foxshare.architecture.ui.page.BaseActivity
import city.foxshare.architecture.utils.toast.showToast
import city.foxshare.venus.R
import city.foxshare.venus.data.bean.CityInfo
import city.foxshare.venus.data.http.OnDataCallback
import city.foxshare.venus.ui.state.AppViewModel
import city.foxshare.venus.ui.state.MyParkViewModel

import kotlinx.android.synthetic.main.activity_mine_my_park_add.*

import unnamed.ImmersionBar
import unnamed.DataBindingConfig
import unnamed.AppSession
import unnamed.PickerBuilder
import unnamed.OnPickerSelectListener

/**
 * 申请添加车位
 */
class MyParkAddActivity: BaseActivity() {

    private lateinit var myParkViewModel: MyParkViewModel
    /**
     * Filled only by the loadCities success callback, so it stays empty until that returns and
     * after a failure.
     */
    private val cities = arrayListOf<CityInfo>()
    /**
     * Position in cities of the picked entry. It starts at 0 and is read by submit only after the
     * button no longer shows the placeholder.
     */
    private var selectedIndex: Int = 0

    override fun getDataBindingConfig(): DataBindingConfig {
        val pageConfig = DataBindingConfig(R.layout.activity_mine_my_park_add, 5, myParkViewModel)
        pageConfig.addBindingParam(3, MySubmitHandler())
        return pageConfig
    }

    override fun initViewModel() {
        myParkViewModel = getActivityViewModel(MyParkViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
            .statusBarColor(R.color.color_page_bg)
            .titleBarMarginTop(findViewById(R.id.toolbar))
            .init()
        loadCities()
        setupToolbar()
    }

    /**
     * 加载城市列表
     */
    private fun loadCities() {
        myParkViewModel.loadCityList(object : OnDataCallback<List<CityInfo>> {

            override fun onFail(e: Int, error: String) {
                showToast(this@MyParkAddActivity, error)
            }

            override fun onSuccess(items: List<CityInfo>?, desc: String?) {
                // Cleared first so that the list holds only this response plus the fallback entry.
                cities.clear()
                items?.let {
                    cities.addAll(it)
                }
                // A fallback entry with city code "0" is always appended last, even for a null or
                // empty response, so the loaded picker always has at least one choice.
                cities.add(CityInfo(cityCode = "0", cityName = "没有我的城市", status = 0))
            }
        })
    }

    private fun setupToolbar() {
        toolbar.setTitle("车位申请")
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    /**
     * 选择城市
     */
    private fun showCityPicker() {

        val pvOptions = PickerBuilder(this, object : OnPickerSelectListener {
            // Only the first level matters because the picker gets one flat list. The button then
            // shows the picked city name, which submit compares with the placeholder.
            override fun onOptionsSelect(options1: Int, option2: Int, options3: Int, v: View) {
                //返回的分别是三个级别的选中位置
                selectedIndex = options1
                btn_select.text = cities[selectedIndex].cityName
            }

        }).apply {
            setSubmitText("确定")
            setCancelText("取消")
            setTitleText("所在城市选择")
            setButtonTextSize(18)
            setTitleSize(20)
            setContentTextSize(18)
            setTitleColor(ContextCompat.getColor(this@MyParkAddActivity, R.color.color_from_to_primary_start))
            setSubmitColor(ContextCompat.getColor(this@MyParkAddActivity, R.color.color_primary))
            setCancelColor(ContextCompat.getColor(this@MyParkAddActivity, R.color.color_primary))
            setTitleBgColor(ContextCompat.getColor(this@MyParkAddActivity, R.color.color_page_int_bg))
            setOutSideCancelable(false)
        }.build()
        // The picker gets the list as it stands now, so opening it before loadCities succeeds
        // shows no entries.
        pvOptions.setPicker(cities);
        pvOptions.show();
    }

    /**
     * 页面点击事件处理
     */
    inner class MySubmitHandler {

        /**
         * 选择所在城市
         */
        fun onSelectCity() {
            showCityPicker()
        }

        /**
         * 校验并提交车位申请
         */
        fun submit() {
            val desc = et_desc.getContentText()
            val selectText = btn_select.text
            // The placeholder text on the button marks "no city chosen". It must match both the
            // layout's initial text and the text set back after a successful submit.
            if (selectText == "请选择") {
                showToast(this@MyParkAddActivity, "请选择所在城市")
                return
            }
            if (desc.isNullOrEmpty()) {
                showToast(this@MyParkAddActivity, "还未填写车位描述")
                return
            }
            val params = hashMapOf<String, Any?>()
            // Either !! throws NullPointerException when there is no session user or when its id
            // or phone is null.
            params["foxUserId"] = AppSession.getUserInfo()?.id!!
            params["phone"] = AppSession.getUserInfo()?.phone!!
            // cities is loaded only from onCreate, so a selectedIndex taken from the picker still
            // points at the same entry here.
            params["cityName"] = cities[selectedIndex].cityName
            params["cityCode"] = cities[selectedIndex].cityCode
            params["remark"] = desc
            myParkViewModel.applyPark(params, object : OnDataCallback<Any> {
                override fun onFail(e: Int, error: String) {
                    showToast(this@MyParkAddActivity, error)
                }

                override fun onSuccess(t: Any?, desc: String?) {
                    showToast(this@MyParkAddActivity, "共享车位申请信息提交成功，请等待运营人员联系")
                    // The form is cleared before finishing. The event posted next makes
                    // MyParkActivity reload its list.
                    et_desc.setContentText("")
                    btn_select.text = "请选择"
                    AppViewModel.postBoolean("isMyParkChange", true)
                    finish()
                }
            })
        }
    }
}
