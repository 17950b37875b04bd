/*
 * Scans a QR code with a full-screen camera view, turns the decoded text into an event for other
 * screens, then closes. Callers go through start, which requests camera permission and opens the
 * activity with a "type" extra only once every permission is granted. initView reads that type,
 * builds the RemoteView, wires its result and flashlight callbacks, and starts a looping scan-line
 * animation. The activity's lifecycle callbacks forward to the same RemoteView. On a usable
 * result, handleScanResult picks an event name and payload from the type and the scanned text,
 * posts it through EventBusManager, stops the camera and finishes.
 */
package city.foxshare.venus.ui.page

import android.Manifest
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import city.foxshare.venus.R
import city.foxshare.venus.model.entity.Event
import city.foxshare.venus.model.logic.EventBusManager
import city.foxshare.venus.model.logic.UserManager
import city.foxshare.venus.ui.page.admin.AdminViewModel
import city.foxshare.venus.ui.page.base.MBaseActivity
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.huawei.hms.hmsscankit.RemoteView
import com.huawei.hms.ml.scan.HmsScan
import com.huawei.hms.ml.scan.HmsScanBase
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import java.util.HashMap
import unnamed.DataBindingConfig
import unnamed.jl3
import unnamed.qa2
import unnamed.ScreenUtils

class ScanActivity : MBaseActivity() {
    private lateinit var mViewModel: AdminViewModel
    private lateinit var remoteView: RemoteView

    /**
     * Set once in initView from the intent extra and read by handleScanResult to choose the event.
     * A value matching no branch posts nothing, but the screen still stops and finishes.
     */
    private lateinit var type: String
    /**
     * Index 0 is shown after the light is switched on and index 1 after it is switched off, so the
     * button icon follows the new light state.
     */
    private val lightIcons = intArrayOf(R.mipmap.flashlight_on, R.mipmap.flashlight_off)


    companion object {
        private val cameraPermissions = arrayOf(Manifest.permission.CAMERA)
        val permissions: Array<String> get() = cameraPermissions

        // The activity is started only from ScanPermissionCallback, so a caller never reaches
        // ScanActivity without the camera permission request having been made first.
        fun start(context: AppCompatActivity, type: String) {
            jl3.o(context)
                .g(permissions)
                .h(ScanPermissionCallback(context, type))
        }

        // Holds the launching activity and scan type so that the result branch can build the
        // intent. The failure branch casts the launcher to MBaseActivity, so start must be called
        // from an MBaseActivity.
        private class ScanPermissionCallback(private val activity: AppCompatActivity, private val type: String) : qa2 {

            /**
             * Opens the scanner only when all is true; a partial grant does nothing here.
             */
            override fun b(permissions: List<String>, all: Boolean) {
                if (all) {
                    val intent = Intent(activity, ScanActivity::class.java)
                    intent.putExtra("type", type)
                    activity.startActivity(intent)
                }
            }

            /**
             * Records every permission in the list through UserManager.savePermissionStatus with
             * true, then shows a toast; no scanner is opened.
             */
            override fun a(permissions: List<String>, never: Boolean) {
                for (p in permissions) UserManager.savePermissionStatus(p, true)
                (activity as MBaseActivity).showShortToast("获取相机权限失败")
            }
        }

        // The bounding box is the whole screen, for example 0,0 to 1080,1920 on a 1080 by 1920
        // display, so a code is read anywhere in the camera view.
        private fun getScanRect(activity: ScanActivity): Rect {
            val screenWidth = ScreenUtils.getScreenWidth(activity)
            val screenHeight = ScreenUtils.getScreenHeight(activity)
            val rect = Rect()
            rect.left = 0
            rect.right = screenWidth
            rect.top = 0
            rect.bottom = screenHeight
            return rect
        }

        // Returns without posting or finishing when there is no first result or its original value
        // is empty, so the camera keeps scanning. Only result[0] is used, and the text that is
        // matched and posted is its showResult.
        private fun handleScanResult(activity: ScanActivity, result: Array<HmsScan?>?) {
            if (result == null || result.isEmpty() || result[0] == null) {
                return
            }
            if (TextUtils.isEmpty(result[0]!!.getOriginalValue())) {
                return
            }
            val value = result[0]!!.showResult
            var realCode = value
            // The payload is the piece after the first "=". For example, "gate-api/prepay?no=123"
            // gives realCode "123", while text without "=" is posted whole.
            if (value.contains("=")) {
                realCode = value.split("=").toTypedArray()[1]
            }
            /// 根据扫码类型区分业务
            when (activity.type) {

                "scanPark" -> {
                    if (value.contains("gate-api")) {
                        // "prepay" is tested before "pay" because every "prepay" text also
                        // contains "pay", so swapping them would send prepay codes as scanGate.
                        // Gate text matching none of the three posts nothing.
                        if (value.contains("prepay")) {
                            EventBusManager.post(Event("scanGateByNum", realCode))
                        } else if (value.contains("nocarLicense")){
                            activity.showShortToast("请使用微信扫码进场！")
                        } else if (value.contains("pay")) {
                            EventBusManager.post(Event("scanGate", realCode))
                        }
                    } else if (value.contains("side-api")) {
                        EventBusManager.post(Event("scanOrder", realCode))
                    } else if (value.contains("app-api")) {
                        // Builds a map from the query after "?", skipping pieces without "=";
                        // "app-api?a=1&b" gives {"a":"1"}. The map is posted as JSON under the
                        // type name "scanPark", not under realCode.
                        val params = value.substringAfter("?", "").split("&").toTypedArray()
                        val map = HashMap<String, String>()
                        for (param in params) {
                            if (!param.contains("=")) continue
                            val p = param.split("=").toTypedArray()
                            map[p[0]] = p[1]
                        }
                        EventBusManager.post(
                            Event(
                                activity.type,
                                Gson().toJson(map)
                            )
                        )
                    } else if (value.contains("monthlyRentPay")) {
                        EventBusManager.post(Event("scanMonthPay", realCode))
                    } else {
                        /// 二维码规则不符
                        activity.showShortToast("二维码规则不符:$value")
                    }
                }

                /// 绑定
                "scanBind" -> EventBusManager.post(Event(activity.type, realCode))

                "scanBinding" -> EventBusManager.post(Event(activity.type, realCode))

                "scanChange" -> EventBusManager.post(Event(activity.type, realCode))

                "scanBindDc" -> EventBusManager.post(Event(activity.type, realCode))

                "scanDC" -> EventBusManager.post(Event(activity.type, realCode))

                "scanDcStatus" -> EventBusManager.post(Event(activity.type, realCode))

                "scanAD" -> EventBusManager.post(Event(activity.type, realCode))
            }

            /// 停止扫描动画
            activity.findViewById<ImageView>(R.id.mIvScan).clearAnimation()
            // Runs after any branch of the when, including an unknown type, so each usable scan
            // ends the screen after at most one event.
            activity.remoteView.onStop()
            activity.finish()
        }

        // Reads lightStatus before toggling, so the icon chosen is the one for the state after
        // switchLight.
        private fun onLightClick(activity: ScanActivity, view: View) {
            if (activity.remoteView.lightStatus) {
                activity.remoteView.switchLight()
                (view as QMUIAlphaImageButton).setImageResource(activity.lightIcons[1])
            } else {
                activity.remoteView.switchLight()
                (view as QMUIAlphaImageButton).setImageResource(activity.lightIcons[0])
            }
        }

        // Only ever makes the button visible; a false callback leaves it as it is.
        private fun onLightVisible(activity: ScanActivity, light: Boolean) {
            if (light) {
                (activity.findViewById<View>(R.id.mBtnLight) as QMUIAlphaImageButton).visibility = View.VISIBLE
            }
        }

    }

    override fun initView(savedInstanceState: Bundle?) {
        // The "type" extra is required; starting without it throws here. Use
        // start so it is always set.
        type = intent.getStringExtra("type")!!

        /// 沉浸状态栏
        ImmersionBar.with(this).apply {
            statusBarDarkFont(false)
            statusBarColor(R.color.app_theme_color_transparent)
            init()
        }
        /// 初始化扫描
        initScanView(savedInstanceState)
    }

    /**
     * 初始化扫描界面
     */
    private fun initScanView(savedInstanceState: Bundle?) {
        val container = findViewById<FrameLayout>(R.id.mLayoutContainer)
        // Built with the full-screen box and limited to QR codes. onCreate is called before the
        // view is added to the container, and the lifecycle overrides below assume this has run.
        remoteView = RemoteView.Builder()
                .setContext(this)
                .setBoundingBox(getScanRect(this))
                .setFormat(HmsScanBase.QRCODE_SCAN_TYPE)
                .build()

        /// 闪光灯状态回调
        remoteView.setOnLightVisibleCallback { light -> onLightVisible(this, light) }

        /// 扫描结果回调
        remoteView.setOnResultCallback { result -> handleScanResult(this, result) }

        /// 绑定生命周期
        remoteView.onCreate(savedInstanceState)

        /// 添加控件
        container.addView(remoteView, FrameLayout.LayoutParams(-1, -1))

        /// 闪光灯开关
        findViewById<View>(R.id.mBtnLight).setOnClickListener { v -> onLightClick(this, v) }

        /// 开启扫描动画
        startScanAnimation()
    }

    /**
     * 开启扫描动画
     */
    private fun startScanAnimation() {
        findViewById<ImageView>(R.id.mIvScan).visibility = View.VISIBLE
        val screenHeight = ScreenUtils.getScreenHeight(this)
        // Half the screen height is both the end offset and the duration in milliseconds. On a
        // 1920-pixel screen, the line moves from y 274 (1920/7) to 960 over 960 ms, repeating
        // without end.
        val offset = screenHeight / 2

        val scanAnimation = TranslateAnimation(
            0f,
            0f,
            (screenHeight / 7).toFloat(),
            offset.toFloat()
        )
        scanAnimation.duration = offset.toLong()
        scanAnimation.repeatCount = Animation.INFINITE
        scanAnimation.interpolator = LinearInterpolator()
        scanAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                // Hides the scan line whenever the animation reports its end.
                findViewById<ImageView>(R.id.mIvScan).visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
        findViewById<ImageView>(R.id.mIvScan).startAnimation(scanAnimation)
    }

    override fun initViewModel() {
        mViewModel = getActivityViewModel(AdminViewModel::class.java)
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_scan_code, 8, mViewModel)
    }

    /**
     * Each of these lifecycle overrides forwards to the RemoteView built in initView, so the
     * camera starts, resumes, pauses, stops and is released along with the activity.
     */
    override fun onStart() {
        super.onStart()
        remoteView.onStart()
    }

    override fun onStop() {
        super.onStop()
        remoteView.onStop()
    }

    override fun onResume() {
        super.onResume()
        remoteView.onResume()
    }

    override fun onPause() {
        super.onPause()
        remoteView.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        remoteView.onDestroy()
    }
}
