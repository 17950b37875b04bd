/*
 * Runs after the unlock success tip closes and opens the activity's my-orders page with argument
 * 3.
 */
package city.foxshare.venus.ui.page.nav

import unnamed.OnDismissListener

class UnlockDismissListener(private val listener: UnlockClickListener) : OnDismissListener {

    override fun onDismiss() {
        // 跳转我的订单
        listener.consumer.activity.doOpenMyOrder(3)
    }

}
