/*
 * Fills in the park item edit dialog by attaching a click listener to each of its thirteen
 * buttons. Every listener keeps the binder and passes binder.info to one AdminParkManagerActivity
 * method, which does the real work. The gather button instead starts GatherActivity. The fatigue
 * test button first reads the dialog's EditText. The binder has no state of its own beyond the
 * activity and the item it was built with.
 */
package city.foxshare.venus.ui.page.admin

import android.content.Intent
import android.view.View
import android.widget.EditText

import city.foxshare.architecture.utils.toast.showToast
import city.foxshare.venus.R
import city.foxshare.venus.data.bean.FoxParkItemInfo
import city.foxshare.venus.ui.page.nav.GatherActivity

import com.qmuiteam.qmui.alpha.QMUIAlphaButton

import unnamed.CustomDialog

/**
 * Park Item Edit Dialog Binder
 */
class ParkEditDialogBinder(
    val activity: AdminParkManagerActivity,
    val info: FoxParkItemInfo
) : CustomDialog.OnBind {

    override fun onBind(dialog: CustomDialog?, rootView: View) {
        // This field is handed only to FatigueTestConfirmListener, which reads its text at click
        // time rather than when the dialog is bound.
        val etCount = rootView.findViewById<EditText>(R.id.editText)
        rootView.findViewById<QMUIAlphaButton>(R.id.btn_ptn_1).setOnClickListener(SyncParkItemClickListener(this))
        rootView.findViewById<QMUIAlphaButton>(R.id.btn_ptn_2).setOnClickListener(UnbindItemClickListener(this))
        rootView.findViewById<QMUIAlphaButton>(R.id.btn_ptn_3).setOnClickListener(SendLockCmd4ClickListener(this))
        rootView.findViewById<QMUIAlphaButton>(R.id.btn_ptn_4).setOnClickListener(SendLockCmd1ClickListener(this))
        rootView.findViewById<QMUIAlphaButton>(R.id.btn_ptn_5).setOnClickListener(SendLockCmd2ClickListener(this))
        rootView.findViewById<QMUIAlphaButton>(R.id.btn_ptn_6).setOnClickListener(SendLockCmt1ClickListener(this))
        rootView.findViewById<QMUIAlphaButton>(R.id.btn_ptn_7).setOnClickListener(SendLockCmd5ClickListener(this))
        rootView.findViewById<QMUIAlphaButton>(R.id.btn_ptn_8).setOnClickListener(BindManagerClickListener(this))
        rootView.findViewById<QMUIAlphaButton>(R.id.btn_ptn_9).setOnClickListener(GatherNavigationListener(this))
        rootView.findViewById<QMUIAlphaButton>(R.id.btn_ptn_a).setOnClickListener(ParkItemBindClickListener(this))
        rootView.findViewById<QMUIAlphaButton>(R.id.btn_ptn_b).setOnClickListener(LocationClickListener(this))
        rootView.findViewById<QMUIAlphaButton>(R.id.btn_ptn_c).setOnClickListener(FatigueTestConfirmListener(this, etCount))
        rootView.findViewById<QMUIAlphaButton>(R.id.btn_ptn_d).setOnClickListener(ResetParkItemClickListener(this))
    }

    /**
     * Builds the same four extras, title, parkId, parkItemId and cityCode, that AdminScanActivity
     * reads. The title joins parkName and name with no separator, and both ids are sent as
     * strings.
     */
    class GatherNavigationListener(val binder: ParkEditDialogBinder) : View.OnClickListener {

        override fun onClick(v: View?) {
            val intent = Intent(binder.activity, GatherActivity::class.java)
            intent.putExtra("title", binder.info.parkName + binder.info.name)
            intent.putExtra("parkId", binder.info.parkId.toString())
            intent.putExtra("parkItemId", binder.info.id.toString())
            intent.putExtra("cityCode", binder.info.cityCode)
            binder.activity.startActivity(intent)
        }
    }

    /**
     * Each remaining listener forwards the same binder.info to its matching invoke method and does
     * nothing else.
     */
    class ResetParkItemClickListener(val binder: ParkEditDialogBinder) : View.OnClickListener {

        override fun onClick(v: View?) {
            binder.activity.invokeResetParkItem(binder.info)
        }
    }

    class SyncParkItemClickListener(val binder: ParkEditDialogBinder) : View.OnClickListener {

        override fun onClick(v: View?) {
            binder.activity.invokeSyncParkItem(binder.info)
        }
    }

    class UnbindItemClickListener(val binder: ParkEditDialogBinder) : View.OnClickListener {

        override fun onClick(v: View?) {
            binder.activity.invokeUnbindItem(binder.info);
        }
    }

    class SendLockCmd4ClickListener(val binder: ParkEditDialogBinder) : View.OnClickListener {

        override fun onClick(v: View?) {
            binder.activity.invokeSendLockCmd4(binder.info)
        }
    }

    class SendLockCmd1ClickListener(val binder: ParkEditDialogBinder) : View.OnClickListener {

        override fun onClick(v: View?) {
            binder.activity.invokeSendLockCmd1(binder.info)
        }
    }

    class SendLockCmd2ClickListener(val binder: ParkEditDialogBinder) : View.OnClickListener {

        override fun onClick(v: View?) {
            binder.activity.invokeSendLockCmd2(binder.info)
        }
    }

    class SendLockCmt1ClickListener(val binder: ParkEditDialogBinder) : View.OnClickListener {

        override fun onClick(v: View?) {
            binder.activity.invokeSendLockCmt1(binder.info)
        }
    }

    class SendLockCmd5ClickListener(val binder: ParkEditDialogBinder) : View.OnClickListener {

        override fun onClick(v: View?) {
            binder.activity.invokeSendLockCmd5(binder.info)
        }
    }

    class BindManagerClickListener(val binder: ParkEditDialogBinder) : View.OnClickListener {

        override fun onClick(v: View?) {
            binder.activity.invokeBindManager(binder.info)
        }
    }

    /**
     * Blocks only an empty field. Whitespace or any other text is passed on as a string to
     * invokeSendLockCmd9 without further checks.
     */
    class FatigueTestConfirmListener(
        val binder: ParkEditDialogBinder,
        val etCount: EditText
    ) : View.OnClickListener {

        override fun onClick(v: View?) {
            if (etCount.text.toString().isEmpty()) {
                showToast(binder.activity, "还未输入疲劳测试时间")
            } else {
                binder.activity.invokeSendLockCmd9(binder.info, etCount.text.toString()
                )
            }
        }
    }

}
