package city.foxshare.wechathelper.enums

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX

/** Where a share goes in WeChat. */
enum class Scene(val type: Int) {
    Timeline(SendMessageToWX.Req.WXSceneTimeline)
}
