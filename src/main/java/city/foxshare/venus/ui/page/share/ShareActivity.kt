/*
 * Presents parking-space sharing with two actions bound from the layout: calling the cooperation
 * phone and opening the add-space screen. ShareClickHandler is passed to data binding. Its call
 * action goes through a CALL_PHONE permission request, and the callback places the call only when
 * allGranted is true. setupToolbar resets the view model's share image to a new ParkShareImgInfo.
 */
package city.foxshare.venus.ui.page.share

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import city.foxshare.architecture.ui.page.BaseActivity
import city.foxshare.architecture.utils.toast.showToast
import city.foxshare.venus.BR
import city.foxshare.venus.R
import city.foxshare.venus.data.bean.ParkShareImgInfo
import city.foxshare.venus.ui.page.mine.MyParkAddActivity
import city.foxshare.venus.ui.state.MyParkViewModel
import kotlinx.android.synthetic.main.activity_share.*
import unnamed.AppSession
import unnamed.bc
import unnamed.hc
import unnamed.ob
import unnamed.DataBindingConfig

class ShareActivity : BaseActivity() {
    
    /**
     * ACTION_CALL dials directly and needs CALL_PHONE, so the intent is built only inside the
     * granted callback; the number is read from the app config at click time.
     */
    private fun requestCallPermission(phone: String?) {
        hc.h(this).apply {
            c(Manifest.permission.CALL_PHONE)
            e(object : bc {
                override fun a(denied: List<String>, isAlways: Boolean) {
                    // When isAlways is true, the denied list is passed to hc.f after the toast;
                    // otherwise only a failure toast is shown.
                    if (isAlways){
                        showToast(this@ShareActivity, "被永久拒绝授权，请手动授予存储权限")
                        hc.f(this@ShareActivity, denied)
                    }else{
                        showToast(this@ShareActivity, "获取拨打电话权限失败")
                    }
                }

                override fun b(granted: List<String>, allGranted: Boolean) {
                    if (allGranted){
                        val intent = Intent(Intent.ACTION_CALL)
                        intent.data = Uri.parse("tel:" + phone)
                        startActivity(intent)
                    }
                }

            })
        }
    }

    /**
     * Bound to the layout as BR.clickHandler. It is an inner class so its methods can reach the
     * activity's private helpers.
     */
    inner class ShareClickHandler{
        fun onCallClick(){
            requestCallPermission(AppSession.getAppConfig().cooperationPhone)
        }

        fun onAddClick(){
            navigateToAdd()
        }
    }

    private fun navigateToAdd() {
        startActivity(Intent(this, MyParkAddActivity::class.java))
        // Finishing removes this screen from the back stack, so pressing back in MyParkAddActivity
        // does not return here.
        finish()
    }

    private fun setupToolbar() {
        toolbar.title = "共享车位"
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        // Each call posts a fresh, default ParkShareImgInfo, replacing any earlier value.
        myParkViewModel.shareImg.postValue(ParkShareImgInfo())
    }

    override fun initViewModel() {
        myParkViewModel = getViewModel(MyParkViewModel::class.java)
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(
            layoutId = R.layout.activity_share,
            bindingVariableId = BR.viewModel,
            viewModel = myParkViewModel
        ).apply {
            addBindingParams(BR.clickHandler, ShareClickHandler())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ob.g0(this).run {
            Y(R.color.base_green_0f960f_to_0f8f0f)
            b0(toolbar)
            B()
        }
        setupToolbar()
    }

    /**
     * lateinit: it must be assigned in initViewModel before getDataBindingConfig or setupToolbar
     * use it.
     */
    private lateinit var myParkViewModel: MyParkViewModel
}
