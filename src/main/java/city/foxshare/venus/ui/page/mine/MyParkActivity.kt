/*
 * Shows the signed-in owner's parking spaces in a pull-to-refresh list with a collapsing header,
 * and lets each row either ask for a replacement space or fetch a contact number and dial it.
 * onCreate sets up the status bar and subscribes to the "isMyParkChange" boolean event. It then
 * sets up the toolbar, refresh layout and app bar listener before the first load. Every load goes
 * through loadMyParks, whose callback stops the spinner, switches stateLayout and posts the result
 * into myParkViewModel.myParkItems. MyParkAddActivity posts that event after a successful
 * application, which makes this list reload.
 */
package city.foxshare.venus.ui.page.mine

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle

import androidx.annotation.RequiresApi
import androidx.lifecycle.Observer

import city.foxshare.architecture.ui.page.BaseActivity
import city.foxshare.architecture.utils.toast.showToast
import city.foxshare.venus.R
import city.foxshare.venus.data.bean.MyParkItemInfo
import city.foxshare.venus.data.bean.ParkItemInfo
import city.foxshare.venus.data.http.OnDataCallback
import city.foxshare.venus.ui.page.adapter.MyParkAdapter
import city.foxshare.venus.ui.state.AppViewModel
import city.foxshare.venus.ui.state.MyParkViewModel

import com.google.android.material.appbar.AppBarLayout

import kotlinx.android.synthetic.main.activity_mine_my_park.*

import kotlin.math.abs

import unnamed.DialogHelper
import unnamed.ImmersionBar
import unnamed.DataBindingConfig
import unnamed.PermissionCallback
import unnamed.PermissionRequest
import unnamed.StateStyle
import unnamed.AppSession
import unnamed.DensityUtils

/**
 * 我的车位（车位主）
 */
class MyParkActivity : BaseActivity() {

    /**
     * Assigned in initViewModel and read by getDataBindingConfig, so it must be set before that
     * call or the lateinit access throws.
     */
    private lateinit var myParkViewModel: MyParkViewModel

    /**
     * 车位列表项操作监听器
     */
    private val onMyParkActionListener = object : MyParkAdapter.OnMyParkActionListener {
        // Row actions are routed by code: 13 goes to findNewPark and 12 to deletePark; any other
        // code is ignored.
        override fun onAction(info: MyParkItemInfo, action: Int) {
            when (action) {
                13 -> findNewPark(info)
                12 -> deletePark(info)
            }
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        var pageConfig = DataBindingConfig(R.layout.activity_mine_my_park, 5, myParkViewModel)
        // The adapter gets onMyParkActionListener, which is how row buttons reach findNewPark and
        // deletePark.
        pageConfig.addBindingParam(1, MyParkAdapter(this, onMyParkActionListener))
        return pageConfig
    }

    override fun initViewModel() {
        myParkViewModel = getActivityViewModel(MyParkViewModel::class.java)
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
            .statusBarColor(R.color.color_page_bg)
            .titleBarMarginTop(findViewById(R.id.toolbar))
            .init()
        myParkViewModel.success.postValue(true)
        // Observed with this activity as lifecycle owner; each event, such as the one
        // MyParkAddActivity posts after a successful application, triggers a fresh loadMyParks.
        AppViewModel.getBooleanEvent("isMyParkChange").observe(this, Observer {
            loadMyParks()
        })
        setupToolbar()
        // setupToolbar runs first because it configures refreshLayout, whose isRefreshing flag the
        // load callbacks reset.
        loadMyParks()
    }

    /**
     * 申请拨号权限，获得授权后拨打电话
     */
    private fun callPhone(phone: String) {
        val request = PermissionRequest.with(this)
        request.permission(Manifest.permission.CALL_PHONE)
        // A call is placed only when allGranted is true; a partial grant does nothing. The number
        // is put unencoded into a tel: URI and dialled directly with ACTION_CALL.
        request.request(object : PermissionCallback {
            override fun onDenied(deniedPermissions: MutableList<String>, isAlwaysDenied: Boolean) {
                if (isAlwaysDenied) {
                    showToast(
                        this@MyParkActivity,
                        "被永久拒绝授权，请手动授予存储权限"
                    )
                    // On a permanent denial, the toast is followed by a call to
                    // startPermissionActivity with the denied permissions.
                    PermissionRequest.startPermissionActivity(
                        this@MyParkActivity,
                        deniedPermissions
                    )
                } else {
                    showToast(this@MyParkActivity, "获取拨打电话权限失败")
                }
            }

            override fun onGranted(grantedPermissions: MutableList<String>, allGranted: Boolean) {
                if (allGranted) {
                    val intent = Intent(Intent.ACTION_CALL)
                    val data = Uri.parse("tel:$phone")
                    intent.data = data
                    startActivity(intent)
                }
            }
        })
    }

    /**
     * 初始化刷新框
     */
    private fun setupRefreshLayout() {
        // The spinner starts 20 px above the top and settles 100dp down, converted to pixels, so
        // it shows below the expanded header.
        refreshLayout.setProgressViewOffset(true, -20, DensityUtils.dp2px(this, 100))
        // 设置刷新圈圈的颜色
        refreshLayout.setColorSchemeResources(R.color.color_primary, R.color.color_primary)
        refreshLayout.setOnRefreshListener {
            loadMyParks()
        }
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    private fun setupToolbar() {
        toolbar.setTitle("我的车位（车位主）")
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        setupRefreshLayout()
        appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { abl, verticalOffset ->
            refreshLayout.isEnabled = verticalOffset >= 0
            // transitionAlpha exists only from API 29, so older devices keep the refresh toggle
            // but skip the fading.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return@OnOffsetChangedListener
            val verticalOffsetHeight = abs(verticalOffset).toFloat()
            when(verticalOffsetHeight) {
                0F -> {
                    btn_location.transitionAlpha = 1F
                    layout_count.transitionAlpha = 1F
                }
                abl.totalScrollRange.toFloat() -> {
                    layout_count.transitionAlpha = 0F
                    btn_location.transitionAlpha = 0F
                }
                else -> {
                    // The fade is linear over the first 100dp of collapse. For example, if 100dp
                    // is 300 px and the offset is -150, alpha is 0.5 and both views are drawn at
                    // half opacity. The exact 0 and exact total-range offsets are handled above.
                    val alpha = abs(verticalOffset.toFloat() / DensityUtils.dp2px(this, 100))
                    layout_count.transitionAlpha = 1 - alpha
                    btn_location.transitionAlpha = 1 - alpha
                }
            }
        })
        flb_add.setOnClickListener {
            startActivity(Intent(this, MyParkAddActivity::class.java))
        }
        stateLayout.a(StateStyle())
    }

    /**
     * 找新车位
     */
    private fun findNewPark(info: MyParkItemInfo) {
        // Sends the row's user, park, space and city identifiers. Every failure shows the same
        // no-other-spaces toast whatever the error code, and a null item on success shows nothing.
        val params = hashMapOf<String, String>()
        params["foxUserId"] = info.foxUserId
        params["parkId"] = info.foxParkId.toString()
        params["parkItemId"] = info.foxParkItemId.toString()
        params["cityCode"] = info.cityCode
        myParkViewModel.changePark(params, object : OnDataCallback<ParkItemInfo> {
            override fun onFail(e: Int, error: String) {
                showToast(this@MyParkActivity, "本停车场已没有其他车位")
            }

            @SuppressLint("SetTextI18n")
            override fun onSuccess(item: ParkItemInfo?, desc: String?) {
                item?.let {
                    DialogHelper.showDialog(
                        context = this@MyParkActivity,
                        message = "系统已为您找到新车位${it.parkName}",
                        positiveText = "确认",
                        positiveBlock = { dialog, which ->
                            startActivity(Intent(this@MyParkActivity, MyOrderActivity::class.java))
                        }
                    )
                }
            }
        })
    }

    /**
     * 加载我的车位
     */
    private fun loadMyParks() {
        val params = hashMapOf<String, String>()
        // Throws NullPointerException when there is no session user. Only the first page of 20 is
        // requested, and no further pages are fetched here.
        params["foxUserId"] = AppSession.getUserInfo()?.id!!
        params["pageNum"] = "1"
        params["pageSize"] = "20"
        myParkViewModel.loadSelfPark(params, object : OnDataCallback<List<MyParkItemInfo>> {
            override fun onFail(e: Int, error: String) {
                // Both callbacks clear the spinner, whether the load came from a pull, onCreate or
                // the change event.
                refreshLayout.isRefreshing = false
                stateLayout.d(StateStyle.Info(R.drawable.icon_error, "数据错误", "请稍后再试"))
            }

            @SuppressLint("SetTextI18n")
            override fun onSuccess(items: List<MyParkItemInfo>?, desc: String?) {
                refreshLayout.isRefreshing = false
                // Null and empty results both show the empty prompt. The count label is updated
                // only when there are items, so otherwise it keeps its earlier text.
                if (items.isNullOrEmpty()) {
                    stateLayout.d(StateStyle.Info(R.drawable.icon_empty, "还没有私家车位锁哟", "快去右下角点击添加"))
                } else {
                    stateLayout.e("CoreState")
                    tv_park_count.text = "可用车位:${items.size}"
                }
                // Posted in every branch, including null, so observers of myParkItems always get
                // the latest result.
                myParkViewModel.myParkItems.postValue(items)
            }
        })
    }

    /**
     * 获取车位联系电话，成功后拨打
     */
    private fun deletePark(info: MyParkItemInfo) {
        val params = hashMapOf<String, String>()
        // Sends the space id and city code to updateParkUserPhone, and treats the desc string
        // returned on success as the number to pass to callPhone. A null desc dials nothing.
        params["itemid"] = info.foxParkItemId.toString()
        params["cityCode"] = info.cityCode
        myParkViewModel.updateParkUserPhone(params, object : OnDataCallback<Any> {
            override fun onFail(e: Int, error: String) {
                showToast(this@MyParkActivity, error)
            }

            @SuppressLint("SetTextI18n")
            override fun onSuccess(t: Any?, desc: String?) {
                desc?.let {
                    callPhone(it)
                }
            }
        })
    }
}
