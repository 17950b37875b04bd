/*
 * WeChat payment entry point; its class body is empty and all behavior comes from
 * WeChatPayActivity.
 */
package city.foxshare.venus.wxapi

import com.app.venus.pay.wxapi.WeChatPayActivity

class WXPayEntryActivity : WeChatPayActivity()
