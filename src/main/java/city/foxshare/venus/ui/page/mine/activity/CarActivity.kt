/*
 * Lists, adds and deletes the user's car plates through MineViewModel; in "carNum" entry mode it
 * also lets the user pick one plate for the caller. Plate text reaches carPlate from the
 * popupKeyboard callback, and addCarNumber sends it. Each successful add or delete calls
 * loadCarNumList, which refills carNumList and posts it on carNumsLiveData. initViewModel must run
 * before getDataBindingConfig, and initPopupKeyboard before any touch reaches onTouchEvent,
 * because both read lateinit fields.
 */
package city.foxshare.venus.ui.page.mine.activity

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import city.foxshare.venus.R
import city.foxshare.venus.http.OnDataCallback
import city.foxshare.venus.model.entity.CarNumInfo
import city.foxshare.venus.model.entity.Event
import city.foxshare.venus.model.logic.EventBusManager
import city.foxshare.venus.model.logic.UserManager
import city.foxshare.venus.ui.adapter.CarAdapter
import city.foxshare.venus.ui.page.base.MBaseActivity
import city.foxshare.venus.ui.page.mine.MineViewModel

import com.parkingwang.keyboard.view.InputView
import com.qmuiteam.qmui.alpha.QMUIAlphaButton
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView

import unnamed.DataBindingConfig
import unnamed.da1
import unnamed.da2
import unnamed.mj2

/**
 * 车牌管理
 */
class CarActivity : MBaseActivity() {

    private lateinit var viewModel: MineViewModel

    private lateinit var popupKeyboard: mj2
    private var hasCarNum = false
    /**
     * Latest plate text from the da2 callback. It is cleared after a successful add, and while it
     * is empty onAddClick refuses to send.
     */
    private var carPlate = ""

    /**
     * The same list object is cleared, refilled and posted on each load; onManagerClick flips
     * isModify on its items in place.
     */
    private val carNumList = arrayListOf<CarNumInfo>()

    /**
     * Comes from the "type" extra. "carNum" means select mode; any other value, including a
     * missing extra (which becomes ""), means manage mode.
     */
    private var entryType = ""

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_car, 8, viewModel)
            .addBindingParam(1, CarAdapter(this, object : CarAdapter.OnCarClickListener {
                override fun onSelect(carNum: CarNumInfo) {
                    // Select mode only: the tapped plate goes back as Event("carNum", ...) and the
                    // screen closes. In manage mode a tap does nothing here.
                    if (entryType == "carNum") {
                        EventBusManager.post(Event("carNum", carNum))
                        finish()
                    }
                }

                override fun onModify(carNum: CarNumInfo) {
                    if (entryType != "carNum") {
                        deleteCarNumber(carNum.id.toString())
                    }
                }

            }))
    }

    override fun initViewModel() {
        viewModel = getActivityViewModel(MineViewModel::class.java)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        popupKeyboard.e(this)
        return super.onTouchEvent(event)
    }

    override fun initView(savedInstanceState: Bundle?) {
        initPopupKeyboard()
        showEmptyState()
        entryType = intent.getStringExtra("type") ?: ""
        hasCarNum = intent.getBooleanExtra("hasCarNum", false)
        // Select mode with a plate hides both the add and the manage areas. Select mode without a
        // plate shows them but hides the manage button, so the user can only add. Manage mode
        // shows both and leaves mBtnManager as the layout set it.
        if (entryType=="carNum"){
            if (hasCarNum){
                findViewById<LinearLayout>(R.id.mLayoutAdd).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.mLayoutManager).visibility = View.GONE
            }else{
                findViewById<LinearLayout>(R.id.mLayoutAdd).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.mLayoutManager).visibility = View.VISIBLE
                findViewById<QMUIAlphaTextView>(R.id.mBtnManager).visibility = View.GONE
            }
        }else{
            findViewById<LinearLayout>(R.id.mLayoutAdd).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.mLayoutManager).visibility = View.VISIBLE
        }
        findViewById<QMUIAlphaButton>(R.id.mBtnAdd).setOnClickListener {
            onAddClick(it)
        }
        findViewById<QMUIAlphaTextView>(R.id.mBtnManager).setOnClickListener {
            onManagerClick(it)
        }

        loadCarNumList()
    }

    private fun onAddClick(view: View) {
        if (carPlate.isEmpty()) {
            showShortToast("请填写完整的车牌号")
            return
        }

        addCarNumber()
    }

    private fun onManagerClick(view: View) {
        // True while the button reads "管理" (manage). That click sets isModify on every item and
        // relabels the button "完成" (done); the next click reverses both. flagLiveData then gets
        // true.
        val curStatus =
            findViewById<QMUIAlphaTextView>(R.id.mBtnManager).text.toString() == "管理"

        carNumList.forEach {
            it.isModify = curStatus
        }
        findViewById<QMUIAlphaTextView>(R.id.mBtnManager).text = if (curStatus) "完成" else "管理"

        viewModel.flagLiveData.postValue(true)
    }

    private fun addCarNumber() {
        // A null user or id throws at !!. The same holds in deleteCarNumber and loadCarNumList.
        val userId = UserManager.getUser()?.id!!
        viewModel.addCarNum(
            mapOf(
                "foxUserId" to userId,
                "carLicense" to carPlate
            ), object : OnDataCallback<Any> {
                override fun onSuccess(data: Any?, msg: String?) {
                    // Resets the plate, hands the empty string to popupKeyboard.g().t, calls
                    // popupKeyboard.e, and reloads so the new plate shows.
                    carPlate  = ""
                    popupKeyboard.g().t(carPlate)
                    popupKeyboard.e(this@CarActivity)
                    loadCarNumList()
                }

                override fun onFail(code: Int, msg: String) {
                    showShortToast(msg)
                }

            }
        )
    }

    private fun deleteCarNumber(carNumberId: String) {
        val userId = UserManager.getUser()?.id!!
        viewModel.deleteCarNum(
            mapOf(
                "foxUserId" to userId,
                "id" to carNumberId
            ), object : OnDataCallback<Any> {
                override fun onSuccess(data: Any?, msg: String?) {
                    loadCarNumList()
                }

                override fun onFail(code: Int, msg: String) {
                    showShortToast(msg)
                }
            }
        )
    }

    private fun loadCarNumList() {
        val userId = UserManager.getUser()?.id!!
        viewModel.fetchCarNums(
            mapOf(
                "foxUserId" to userId
            ), object : OnDataCallback<List<CarNumInfo>> {
                override fun onSuccess(data: List<CarNumInfo>?, msg: String?) {
                    // Cleared first so a reload replaces the list rather than appending to it. A
                    // null body shows the empty state, while any non-null list, even an empty one,
                    // shows the core state.
                    carNumList.clear()

                    if (data == null) {
                        showEmptyState()
                    } else {
                        carNumList.addAll(data)
                        showCoreState()
                    }

                    viewModel.carNumsLiveData.postValue(carNumList)
                }

                override fun onFail(code: Int, msg: String) {
                    showShortToast(msg)
                }
            }
        )
    }

    private fun initPopupKeyboard() {
        popupKeyboard = mj2(this)
        popupKeyboard.a(findViewById<InputView>(R.id.mInputView), this)
        popupKeyboard.h().a(true)
        // Copies each plate from the callback's a into carPlate; a null plate keeps the last
        // value, and b is ignored.
        popupKeyboard.g().k(false).h(object : da2 {
            override fun a(plateNumber: String?, finished: Boolean) {
                if (plateNumber != null) {
                    carPlate = plateNumber
                }
            }

            override fun b(plateNumber: String?, finished: Boolean) {}
        }).i(CarPlateTypeListener(findViewById(R.id.mBtn)))
    }

    /**
     * The view passed in must be a QMUIAlphaButton, or the cast throws.
     */
    inner class CarPlateTypeListener constructor(view: View) : da1.h(view as QMUIAlphaButton) {

        override fun a(isNewEnergyType: Boolean) {
            // The button offers the other plate type: when new-energy is on it reads "switch to
            // ordinary plate", otherwise "switch to new-energy plate".
            if (isNewEnergyType) {
                findViewById<QMUIAlphaButton>(R.id.mBtn).text = "切换为普通车牌"
            } else {
                findViewById<QMUIAlphaButton>(R.id.mBtn).text = "切换为新能源车牌"
            }
        }
    }

}
