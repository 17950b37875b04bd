/*
 * Shows the user's pending reservation after booking and lets them navigate to the spot, share it
 * as a WeChat mini-program card, or cancel it. On start it subscribes to app-wide events, then
 * asks NearViewModel for the logged-in user's orders. It keeps the first order with status 0 in
 * the order field, which the click handlers, the share path and the cancel path all read. A
 * successful cancel posts an order event and closes the screen, and any order-tagged event also
 * closes it.
 */
package city.foxshare.venus.ui.page.near.activity

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import city.foxshare.venus.BR
import city.foxshare.venus.R
import city.foxshare.wechathelper.utils.MetaUtil
import city.foxshare.venus.http.OnDataCallback
import city.foxshare.venus.model.entity.Event
import city.foxshare.venus.model.entity.OrderInfo
import city.foxshare.venus.model.logic.EventBusManager
import city.foxshare.venus.model.logic.UserManager
import city.foxshare.venus.ui.page.base.MBaseActivity
import city.foxshare.venus.ui.page.nav.NavDetailActivity
import city.foxshare.venus.ui.page.near.NearViewModel
import city.foxshare.wechathelper.utils.BitmapUtil
import unnamed.DialogHelper
import unnamed.DataBindingConfig
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class ReserveSuccessActivity : MBaseActivity() {

    /**
     * getDataBindingConfig reads this lateinit field, so initViewModel must run before the binding
     * config is requested, or an UninitializedPropertyAccessException is thrown.
     */
    private lateinit var viewModel: NearViewModel
    /**
     * Stays null until loadPendingOrder finds an order with status 0, and every action below
     * depends on it.
     */
    private var order: OrderInfo? = null
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_reserve_success, BR.vm, viewModel)
            .addBindingParam(BR.click, ClickProxy())
    }

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        observeEvents()
        loadPendingOrder()
    }

    /**
     * 订阅其它界面更新通知
     */
    private fun observeEvents() {
        // Any event tagged order finishes this screen, including the cancel_1 event this screen
        // posts itself, and events with other tags are ignored.
        EventBusManager.observe().observe(this) { event: Event ->
            if ("order" == event.tag) {
                finish()
            }
        }
    }

    override fun initViewModel() {
        viewModel = getActivityViewModel(NearViewModel::class.java)
    }

    inner class ClickProxy {
        /**
         * 打开导航详情
         */
        fun openNavDetail() {
            // Nothing opens if tapped before loadPendingOrder has set order, for example
            // while the request is still running or after an empty result.
            if (order == null) return
            val intent = Intent(this@ReserveSuccessActivity, NavDetailActivity::class.java)
            // The target screen gets the whole order as info plus its city, park and spot ids as
            // strings, and isNeedCarNum is always 0 from here.
            intent.putExtra("from", "Order")
            intent.putExtra("info", order)
            intent.putExtra("cityCode", order!!.cityCode)
            intent.putExtra("parkId", order!!.foxParkId.toString())
            intent.putExtra("parkItemId", order!!.foxParkItemId.toString())
            intent.putExtra("isNeedCarNum", 0)
            startActivity(intent)
        }

        fun shareOrder() {
            if (order == null) return
            // foxUserId is force-unwrapped, so an order without a user id throws here.
            shareReserve(order!!.id.toString(), order!!.foxUserId!!)
        }

        fun showCancelDialog() {
            if (order == null) return
            val confirmListener =
                DialogInterface.OnClickListener { dialogInterface: DialogInterface?, i: Int -> cancelReserve() }
            DialogHelper.showDialog(
                this@ReserveSuccessActivity,
                message = "确定要取消该订单吗？",
                positiveText = "确定",
                positiveListener = confirmListener,
                negativeText = "取消",
                cancelable = false
            )
        }

        fun onClickNoop() {
            // 空实现
        }
    }

    /**
     * 取消预约
     */
    private fun cancelReserve() {
        // Runs only from the confirm button, after showCancelDialog has checked that order is set.
        val params: MutableMap<String, String> = HashMap()
        params["foxUserId"] = order!!.foxUserId!!
        params["orderId"] = order!!.id.toString()
        viewModel.cancelOrder(params, object : OnDataCallback<Any?> {
            override fun onSuccess(data: Any?, message: String?) {
                showShortToast("预约已取消")
                // The event is broadcast with tag order so EventBusManager observers learn of the
                // cancel, and this screen's own observer matches that tag too.
                EventBusManager.post(Event("order", "cancel_1"))
                finish()
            }

            override fun onFail(code: Int, msg: String) {
                showShortToast(msg)
            }
        })
    }

    private fun loadPendingOrder() {
        if (!UserManager.isLogin()) {
            showShortToast("账号未登录")
            return
        }
        val params: MutableMap<String, String> = HashMap()
        // This throws if getUser returns null or its id is null, even though isLogin passed.
        params["foxUserId"] = UserManager.getUser()?.id!!
        viewModel.fetchOrderList(params, object : OnDataCallback<List<OrderInfo?>?> {
            override fun onSuccess(data: List<OrderInfo?>?, message: String?) {
                // A null or empty list does nothing, with no toast and no finish, and order stays
                // null.
                if (data != null && !data.isEmpty()) {
                    val orders: MutableList<OrderInfo> = ArrayList()
                    for (order in data) {
                        // Only status 0 orders are kept, and the first one in list order is shown,
                        // so for statuses [2, 0, 0] the second entry becomes order. A null entry
                        // makes the force-unwrap throw.
                        if (order!!.orderStatus == 0) {
                            orders.add(order)
                        }
                    }
                    if (!orders.isEmpty()) {
                        order = orders[0]
                        showOrderDetails()
                    } else {
                        // A non-empty list with no status 0 order is reported with a toast and
                        // closes the screen.
                        showShortToast("获取订单数据失败！")
                        finish()
                    }
                }
            }

            override fun onFail(code: Int, msg: String) {
                // On failure, the pull-to-refresh indicator is stopped before the server message
                // is shown.
                findViewById<SwipeRefreshLayout>(R.id.mRrefreshLayout).isRefreshing = false
                showShortToast(msg)
            }
        })
    }

    /**
     * 分享预约
     */
    private fun shareReserve(orderId: String, orderUserId: String) {
        val miniProgramObj = WXMiniProgramObject()
        miniProgramObj.webpageUrl = "https://share.example" // 兼容低版本的网页链接
        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE // 正式版:0，测试版:1，体验版:2 默认正式版
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID" // 小程序原始ID
        miniProgramObj.path =
            "/pages/order/order?orderId=$orderId&orderUserId=$orderUserId"
        // 小程序页面路径
        val msg = WXMediaMessage(miniProgramObj)
        msg.title = "车位已占好，等你来停车哟！" // 小程序消息title
        msg.description = "车位已占好，等你来停车哟！" // 小程序消息desc
        val sharingBitmap =
            BitmapFactory.decodeResource(resources, R.mipmap.fox_share_share_bg)
        // The share thumbnail is scaled to 150 by 150 pixels before it is turned into bytes for
        // thumbData.
        val finalSharingBitmap = Bitmap.createScaledBitmap(sharingBitmap, 150, 150, true)
        msg.thumbData = BitmapUtil.bitmapToByteArray(finalSharingBitmap, true)
        val req = SendMessageToWX.Req()
        // The current time in milliseconds becomes the transaction string, giving each share
        // request its own id.
        req.transaction = System.currentTimeMillis().toString()
        req.message = msg
        req.scene = SendMessageToWX.Req.WXSceneSession // 目前支持会话
        val api = WXAPIFactory.createWXAPI(this, MetaUtil.getWeChatAppId(this))
        api.sendReq(req)
    }

    @SuppressLint("SetTextI18n")
    private fun showOrderDetails() {
        if (order != null) {
            val btReserve = findViewById<TextView>(R.id.mTvContent)
            val content = StringBuilder()
            // trimIndent drops the blank first and last lines and the four-space indent, so each
            // appended block starts with a newline. For example, name A, spot 3, start S and end E
            // give A-3, then 入场时间：S and 出场时间：E on separate lines, and a null park name prints as
            // null.
            content.append(
                order!!.foxParkName.toString() + "-" +
                        order!!.foxParkItemName
            )
                .append(
                    """
    
    入场时间：${order!!.startPeriod}
    """.trimIndent()
                )
                .append(
                    """
    
    出场时间：${order!!.endPeriod}
    """.trimIndent()
                )
            btReserve.text = content
        }
    }
}
