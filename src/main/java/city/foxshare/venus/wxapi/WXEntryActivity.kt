/*
 * Receives WeChat requests on top of the base auth activity's handling. For a show-message
 * request, an extension string that is non-empty and contains a comma, such as "a,b", opens
 * LauncherActivity with it as the "data" extra; anything else, such as "ab", shows an error toast.
 * Both paths then finish. Other request types are left to the superclass.
 */
package city.foxshare.venus.wxapi

import android.content.Intent

import city.foxshare.architecture.utils.toast.showToast
import city.foxshare.venus.ui.page.launcher.LauncherActivity

import com.app.venus.pay.wxapi.WeChatAuthActivity
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX

class WXEntryActivity : WeChatAuthActivity() {

    override fun onReq(req: BaseReq?) {
        super.onReq(req)
        if (req?.type == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX) {
            val messageExt = (req as ShowMessageFromWX.Req).message.messageExt
            if (!messageExt.isNullOrEmpty() && messageExt.contains(",")) {
                val intent = Intent(this, LauncherActivity::class.java).putExtra("data", messageExt)
                startActivity(intent)
                finish()
            } else {
                showToast(this, "启动App参数错误")
                finish()
            }
        }
    }

}
