/*
 * Drives the monthly-rent payment page under Robolectric against TestHost's server. Each test
 * creates a one-month order through DataRepository and opens ParkMonthPayRentActivity. The first
 * test goes through the Home scan flow with a scan result injected through RemoteView, and the
 * second opens the page from an Intent carrying the order number. openPay waits for the amount
 * before tapping pay. Results are read from the page, the latest toast, the user's balance and the
 * server's pay status via paid.
 */
package city.foxshare.venus.ui.page.home.activity

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.TextView
import city.foxshare.venus.R
import city.foxshare.venus.TestHost
import city.foxshare.venus.http.OnDataCallback
import city.foxshare.venus.model.entity.PrivateParkOrderInfo
import city.foxshare.venus.model.logic.UserManager
import city.foxshare.venus.model.repository.DataRepository
import city.foxshare.venus.ui.page.MainActivity
import city.foxshare.venus.ui.page.ScanActivity
import city.foxshare.venus.ui.page.home.HomeFragment
import com.huawei.hms.hmsscankit.RemoteView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.math.BigDecimal
import city.foxshare.venus.TestHost.user
import city.foxshare.venus.TestHost.call
import city.foxshare.venus.TestHost.login

/** A monthly-rent order scanned from its code: paid by balance, or left unpaid by WeChat Pay. */
@RunWith(RobolectricTestRunner::class)
class MonthRentTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun host() {
            // This only reads TestHost.server, so whatever its initializer does has run before the
            // first test.
            TestHost.server
        }
    }

    @Before
    fun setUp() {
        TestHost.startProviders()
        UserManager.clear()
        // These are granted up front so that location, phone-state and camera checks pass without
        // a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA
        )
    }

    @After
    fun finishAllActivities() = TestHost.finishAll()

    /** A one-month order for the private space let to 浙A13922 (seed user item 3), as its code carries it. */
    private fun monthOrder(): PrivateParkOrderInfo =
        call<PrivateParkOrderInfo> { DataRepository().createPrivateParkOrderInfo(mapOf("id" to "3", "monthAmount" to "1"), it) }!!

    /**
     * Asks the server whether orderNum is paid. onSuccess counts as paid and onFail as unpaid,
     * whatever the code or message. answer stays null until one callback runs, and idleUntil runs
     * the looper until it does.
     */
    private fun paid(orderNum: String): Boolean {
        var answer: Boolean? = null
        DataRepository().checkOrderPayStatus(mapOf("orderNumber" to orderNum), object : OnDataCallback<Any> {
            override fun onSuccess(data: Any?, msg: String?) {
                answer = true
            }

            override fun onFail(code: Int, msg: String) {
                answer = false
            }
        })
        TestHost.idleUntil { answer != null }
        return answer!!
    }

    private fun openPay(page: ParkMonthPayRentActivity) {
        // The filled amount marks the order as loaded, so the pay dialog is opened only after
        // that.
        TestHost.idleUntil { page.findViewById<TextView>(R.id.mTvMoney).text.isNotEmpty() }
        page.findViewById<View>(R.id.mBtnOpen).performClick()
    }

    @Test
    fun aScannedMonthlyRentOrderIsShownAndPaidByBalance() {
        val id = login("13920000021", "300")
        val order = monthOrder()
        val main = TestHost.build(MainActivity::class.java).setup().get()
        // Starts the scanner through the Home fragment's own handler, and nextStarted then picks
        // up the Intent it started.
        main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first().ClickHandler().onScanClick()
        TestHost.build(ScanActivity::class.java, TestHost.nextStarted()).setup()
        // Hands the scanner a code as if the camera had read it, with the order number carried in
        // its query.
        assertTrue(RemoteView.deliverResult("https://parking.example/monthlyRentPay?orderNum=${order.orderNum}"))
        TestHost.idle()
        val page = TestHost.build(ParkMonthPayRentActivity::class.java, TestHost.nextStarted()).setup().get()
        openPay(page)
        assertEquals(order.orderNum, page.findViewById<TextView>(R.id.mTvOrderNum).text.toString())
        assertEquals("浙A13922", page.findViewById<TextView>(R.id.mTvLicense).text.toString())
        assertEquals("￥120.00", page.findViewById<TextView>(R.id.mTvMoney).text.toString())

        // The latest dialog is the pay dialog that openPay opened. Its preselected method is used,
        // and the balance check below shows that it draws on the balance.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_pay).performClick()
        TestHost.idleUntil { ShadowToast.getTextOfLatestToast() == "月租续费成功！" }
        assertTrue(page.isFinishing)
        // 180.00 is the 300 the user logged in with, less the ￥120.00 shown for one month.
        assertEquals(BigDecimal("180.00"), user(id).unionBalance)
        assertTrue(paid(order.orderNum))
    }

    @Test
    fun aWeChatPaymentThatIsNotMadeLeavesTheOrderUnpaid() {
        login("13920000022", "300")
        val order = monthOrder()
        // Opens the page directly with the order number under the "orderNumber" extra, skipping
        // the scan.
        val page = TestHost.build(ParkMonthPayRentActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ParkMonthPayRentActivity::class.java).putExtra("orderNumber", order.orderNum)
        ).setup().get()
        openPay(page)
        val dialog = ShadowDialog.getLatestDialog()
        // Switches the dialog to WeChat Pay. No payment is made, so the page must stay open and
        // the order unpaid.
        dialog.findViewById<View>(R.id.rb_wechat).performClick()
        dialog.findViewById<View>(R.id.btn_pay).performClick()
        TestHost.idleUntil { ShadowToast.getTextOfLatestToast() == "支付未完成！" }
        assertFalse(page.isFinishing)
        assertFalse(paid(order.orderNum))
    }
}
