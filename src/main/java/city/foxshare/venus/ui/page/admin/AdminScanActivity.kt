/*
 * Scans a QR code with the camera and binds the decoded text, as a device number, to the park item
 * named by the intent extras. onCreate asks for camera permission. Only a full grant calls
 * startScanning, which sets the decode hints on the ZXingView and sets scanningStarted so that
 * onStart resumes scanning later. A non-empty string passed to b goes to bindDevice. On success,
 * bindDevice posts "isBindingChange" and closes the screen. Every view lookup goes through
 * findCachedView.
 */
package city.foxshare.venus.ui.page.admin

import android.Manifest
import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import city.foxshare.architecture.ui.page.BaseActivity
import city.foxshare.architecture.utils.toast.showLongToast
import city.foxshare.architecture.utils.toast.showToast
import city.foxshare.venus.R
import city.foxshare.venus.data.http.OnDataCallback
import city.foxshare.venus.ui.state.AppViewModel
import city.foxshare.venus.ui.state.ParkViewModel

import cn.bingoogolapple.qrcode.core.QRCodeView
import cn.bingoogolapple.qrcode.zxing.ZXingView

import com.google.zxing.BarcodeFormat
import com.google.zxing.DecodeHintType

import java.util.ArrayList
import java.util.EnumMap
import java.util.HashMap

import unnamed.DialogHelper
import unnamed.DataBindingConfig
import unnamed.PermissionCallback
import unnamed.PermissionRequest
import unnamed.ScanBarcodeType

class AdminScanActivity : BaseActivity(), QRCodeView.e {

    private lateinit var parkViewModel: ParkViewModel

    /**
     * Set from intent extras in onCreate; read by the toolbar title and by bindDevice.
     */
    private lateinit var title: String
    private lateinit var parkId: String
    private lateinit var parkItemId: String
    private lateinit var cityCode: String

    /**
     * Created lazily by findCachedView on first use; maps a view id to the view it found.
     */
    private var viewCache: HashMap<Int, View>? = null

    private val cameraPermissions = arrayOf(Manifest.permission.CAMERA)

    /**
     * Becomes true on the first startScanning call and is never reset, so onStart only restarts
     * scanning once permission has led to a first start.
     */
    private var scanningStarted = false

    private fun requestCameraPermission() {
        val request = PermissionRequest.from(this)
        request.permission(cameraPermissions)
        request.request(object : PermissionCallback {

            override fun onDenied(
                denied: MutableList<String>,
                deniedForever: Boolean
            ) {
                // A permanent denial also opens the system permission settings; an ordinary denial
                // only shows a toast and leaves the screen open.
                if (deniedForever) {
                    showToast(this@AdminScanActivity, "被永久拒绝授权，请手动授予相机权限")
                    PermissionRequest.startPermissionSettings(this@AdminScanActivity, denied)
                } else {
                    showToast(this@AdminScanActivity, "获取相机权限失败")
                }
            }

            override fun onGranted(
                granted: MutableList<String>,
                allGranted: Boolean
            ) {
                // A partial grant shows a dialog whose only button finishes the activity;
                // startScanning runs only when every requested permission is granted.
                if (!allGranted) {
                    DialogHelper.showMessageDialog(
                        this@AdminScanActivity, message = "获取相机权限失败,不能进行扫码",
                        neutralText = "知道了",
                        listener = DialogInterface.OnClickListener { _, _ ->
                            finish()
                        }
                    )
                } else {
                    startScanning()
                }
            }
        })
    }

    @SuppressLint("RestrictedApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requestCameraPermission()

        // Each of the four extras must be present, because !! throws NullPointerException on a
        // missing one.
        title = intent.getStringExtra("title")!!
        parkId = intent.getStringExtra("parkId")!!
        parkItemId = intent.getStringExtra("parkItemId")!!
        cityCode = intent.getStringExtra("cityCode")!!

        initViews()
    }

    override fun onDestroy() {
        findCachedView<ZXingView>(R.id.zxingview).k()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Skipped before the first grant, so scanning never starts here without permission.
        if (scanningStarted) {
            startScanning()
        }
    }

    override fun onStop() {
        findCachedView<ZXingView>(R.id.zxingview).z()
        super.onStop()
    }

    // layout resource and binding variable id
    override fun getDataBindingConfig(): DataBindingConfig =
        DataBindingConfig(2131558450, 5, parkViewModel)

    override fun initViewModel() {
        parkViewModel = getViewModel(ParkViewModel::class.java)
    }

    /**
     * 绑定设备
     */
    fun bindDevice(b: String) {
        // The request carries the four keys id, parkItemId, city_code and deviceNo, taken from the
        // extras and the scanned string.
        val map = hashMapOf<String, String>()
        map["id"] = parkId
        map["parkItemId"] = parkItemId
        map["city_code"] = cityCode
        map["deviceNo"] = b

        parkViewModel.bindDevice(map, object : OnDataCallback<String> {

            override fun onSuccess(data: String?, message: String?) {
                // A null payload gets a default success toast; any other payload is shown as the
                // message.
                if (data == null) {
                    showToast(this@AdminScanActivity, "绑定成功")
                } else {
                    showToast(this@AdminScanActivity, data)
                }
                // The "isBindingChange" flag is posted before finish.
                AppViewModel.postBoolean("isBindingChange", true)
                finish()
            }

            override fun onFail(code: Int, msg: String) {
                // The failure toast includes the scanned code next to the server message; the
                // screen stays open for another try.
                showLongToast(this@AdminScanActivity, "QrCode:$b, Msg:$msg")
            }
        })
    }

    fun initViews() {
        setSupportActionBar(findCachedView<Toolbar>(R.id.toolbar))
        (findCachedView<Toolbar>(R.id.toolbar)).title = "$title" + "绑定"
        findCachedView<Toolbar>(R.id.toolbar).setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onBackPressed()
            }
        })
        // Registers this activity, which implements QRCodeView.e, as the view's delegate.
        findCachedView<ZXingView>(R.id.zxingview).setDelegate(this)
    }

    internal fun startScanning() {
        scanningStarted = true
        findCachedView<ZXingView>(R.id.zxingview).u()
        findCachedView<ZXingView>(R.id.zxingview).c()

        // The hints allow only QR_CODE, set TRY_HARDER and decode text as utf-8; F receives them
        // together with ScanBarcodeType.CUSTOM.
        val hints: MutableMap<DecodeHintType, Any> = EnumMap(DecodeHintType::class.java)
        val decodeFormats: MutableList<BarcodeFormat> = ArrayList()
        decodeFormats.add(BarcodeFormat.QR_CODE)
        hints[DecodeHintType.POSSIBLE_FORMATS] = decodeFormats
        hints[DecodeHintType.TRY_HARDER] = true
        hints[DecodeHintType.CHARACTER_SET] = "utf-8"
        findCachedView<ZXingView>(R.id.zxingview).F(ScanBarcodeType.CUSTOM, hints)

        findCachedView<ZXingView>(R.id.zxingview).y()
    }

    override fun a() {
        showToast(this, "打开相机出错")
    }

    override fun b(result: String?) {
        // Null or empty input skips the binding, but x() below still runs either way.
        if (!result.isNullOrEmpty()) {
            findCachedView<TextView>(R.id.tv_result).text = "扫码结果:${result}"

            showLongToast(this, findCachedView<TextView>(R.id.tv_result).text.toString())

            bindDevice(result)
        }
        findCachedView<ZXingView>(R.id.zxingview).x()
    }

    override fun c(param: Boolean) {
        val tipText =
            findCachedView<ZXingView>(R.id.zxingview).scanBoxView.tipText
        // When true, the darkness hint is appended once; the contains check stops it from
        // repeating.
        if (param) {
            if (!tipText.contains("\n环境过暗，请打开闪光灯")) {
                findCachedView<ZXingView>(R.id.zxingview).scanBoxView.tipText =
                    tipText + "\n环境过暗，请打开闪光灯"
            }
        } else {
            // Cuts the text at the hint's first occurrence, so "Scan" + hint becomes "Scan" again,
            // and anything after the hint is dropped too.
            if (tipText.contains("\n环境过暗，请打开闪光灯")) {
                val startIndex =
                    tipText.indexOf("\n环境过暗，请打开闪光灯").toLong().toInt()
                val endIndex =
                    tipText.substring(0, startIndex)
                findCachedView<ZXingView>(R.id.zxingview).scanBoxView.tipText = endIndex
            }
        }
    }

    /**
     * The result is an unchecked cast to T, so a wrong type argument fails only where the caller
     * uses the view.
     */
    fun <T : View?> findCachedView(id: Int): T {
        if (viewCache == null) {
            viewCache =
                java.util.HashMap<Int, View>()
        }
        var view = viewCache!![id]
        // A null lookup is stored as null, so the next call searches again.
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view as T
    }

}
