/*
 * Collects feedback text, a type chosen from three labels and a grid of photos, then sends the
 * user id, type and text through MineViewModel. The label listener keeps selectedType in step with
 * the chosen label. Taps on the photo grid come back through the overridden callbacks, which
 * either ask for camera permission and open the picker, or open the preview. Both are started for
 * result, and onActivityResult uses the request code to decide how the returned intent updates the
 * grid.
 */
package city.foxshare.venus.ui.page.mine.activity

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.View

import city.foxshare.venus.R
import city.foxshare.venus.http.OnDataCallback
import city.foxshare.venus.model.logic.UserManager
import city.foxshare.venus.ui.page.base.MBaseActivity
import city.foxshare.venus.ui.page.mine.MineViewModel

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout

import com.classichu.lineseditview.LinesEditView
import com.donkingliang.labels.LabelsView
import com.qmuiteam.qmui.alpha.QMUIAlphaButton

import java.io.File

import unnamed.DataBindingConfig

class FeedbackActivity : MBaseActivity(), BGASortableNinePhotoLayout.b {

    private lateinit var mViewModel: MineViewModel

    /**
     * This is the type sent with the feedback, from 1 to 3: the label position plus one. It starts
     * at 1 to match the preselected first label.
     */
    private var selectedType = 1

    companion object {
        /**
         * Distinct codes let onActivityResult tell a picker result from a preview result.
         */
        const val REQUEST_CODE_CAMERA = 1
        const val REQUEST_CODE_PREVIEW = 2
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_feedback, 8, mViewModel)
    }

    override fun initViewModel() {
        mViewModel = getActivityViewModel(MineViewModel::class.java)
    }

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<BGASortableNinePhotoLayout>(R.id.mAddPhoto).setDelegate(this)
        initLabels()
        findViewById<QMUIAlphaButton>(R.id.mBtnSubmit).setOnClickListener {
            submitFeedback()
        }
    }

    private fun initLabels() {
        val data = ArrayList<String>()
        data.run {
            add("系统建议")
            add("设备建议")
            add("其他建议")
        }
        findViewById<LabelsView>(R.id.labels).run {
            setLabels(data)
            // Position 0 to 2 maps to type 1 to 3; for example, the third label (position 2) sends
            // type 3.
            setOnLabelSelectChangeListener { label, data, isSelect, position ->
                selectedType = position + 1
            }
            // Preselects the first label, which agrees with the initial selectedType of 1.
            setSelects(0)
        }
    }

    private fun submitFeedback() {
        val content = findViewById<LinesEditView>(R.id.mEtContent).getContentText()
        // Null or empty text stops the request with a toast, but text made only of spaces still
        // passes.
        if (content.isNullOrEmpty()) {
            showShortToast("还未填写意见建议")
        } else {
            // The !! on the user id throws when no user is stored, before any request is made.
            val params = mapOf(
                "foxUserId" to UserManager.getUser()?.id!!,
                "type" to selectedType.toString(),
                "remark" to content
            )
            mViewModel.sendFeedback(params, object : OnDataCallback<Any> {
                override fun onFail(code: Int, msg: String) {
                    showShortToast(msg)
                }

                override fun onSuccess(data: Any?, notice: String?) {
                    // Only the text is cleared on success; the chosen label and the photos in the
                    // grid stay as they are.
                    findViewById<LinesEditView>(R.id.mEtContent).setContentText("")
                    showShortToast("你的反馈已收到，谢谢！")
                }
            })
        }
    }

    /**
     * This only shows a toast, and nothing here reads the new order.
     */
    override fun d(layout: BGASortableNinePhotoLayout?, fromPosition: Int, toPosition: Int, photos: ArrayList<String>?) {
        showShortToast("排序发生变化")
    }

    /**
     * Hands off to choosePhoto, so the picker opens only after camera permission is granted.
     */
    override fun f(layout: BGASortableNinePhotoLayout?, view: View?, position: Int, photos: ArrayList<String>?) {
        choosePhoto()
    }

    override fun c(layout: BGASortableNinePhotoLayout?, view: View?, position: Int, path: String?, photos: ArrayList<String>?) {
        // Passes the grid's photos, its max item count and the tapped position to the preview
        // builder, and the result comes back under REQUEST_CODE_PREVIEW.
        startActivityForResult(BGAPhotoPickerPreviewActivity.g(this)
            .e(photos)
            .f(photos)
            .d(findViewById<BGASortableNinePhotoLayout>(R.id.mAddPhoto).getMaxItemCount())
            .b(position)
            .c(false)
            .a(), REQUEST_CODE_PREVIEW)
    }

    override fun h(layout: BGASortableNinePhotoLayout?, view: View?, position: Int, path: String?, photos: ArrayList<String>?) {
        findViewById<BGASortableNinePhotoLayout>(R.id.mAddPhoto).D(position)
    }

    private fun choosePhoto() {
        // Only onGranted is handled, so a refused permission opens nothing.
        requestPermissions(arrayOf(Manifest.permission.CAMERA), object : MBaseActivity.PermissionListener {
            override fun onGranted() {
                // 拍照后照片的存放目录
                val takePhotoDir = File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto")
                // The count passed is the room left in the grid, max minus current; for example, a
                // max of 6 with 4 photos shown gives 2.
                startActivityForResult(BGAPhotoPickerActivity.d(this@FeedbackActivity)
                    .b(takePhotoDir)
                    .c(findViewById<BGASortableNinePhotoLayout>(R.id.mAddPhoto).getMaxItemCount() -
                            findViewById<BGASortableNinePhotoLayout>(R.id.mAddPhoto).getItemCount())
                    .e(null)
                    .d(false)
                    .a(), REQUEST_CODE_CAMERA)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A picker result is applied only with RESULT_OK, while a preview result is applied
        // whatever its result code.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CAMERA) {
            findViewById<BGASortableNinePhotoLayout>(R.id.mAddPhoto).s(BGAPhotoPickerActivity.v(data))
        } else if (requestCode == REQUEST_CODE_PREVIEW) {
            findViewById<BGASortableNinePhotoLayout>(R.id.mAddPhoto).setData(BGAPhotoPickerPreviewActivity.z(data))
        }
    }

}
