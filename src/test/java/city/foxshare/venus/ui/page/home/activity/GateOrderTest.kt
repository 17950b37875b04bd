/*
 * Runs the gated-park payment flows through Robolectric against the shared test server. The tests
 * drive the server's gate and clock directly with gateEnter and advanceMinutes. Users are created
 * and logged in by verification code, and balances and parking records are then read back through
 * DataRepository to see what a payment changed. The gate page is opened either from a scanned
 * exit-gate code via Home and the scan screen, or directly with the prepay extras that
 * launchByPlate sets. The dialog helpers act on the latest dialog, so each must run after the
 * dialog it expects has appeared.
 */
package city.foxshare.venus.ui.page.home.activity

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.widget.TextView
import city.foxshare.venus.R
import city.foxshare.venus.TestHost
import city.foxshare.venus.app.FoxShareApp
import city.foxshare.venus.model.entity.PrivateParkInfo
import city.foxshare.venus.model.entity.UserInfo
import city.foxshare.venus.model.logic.UserManager
import city.foxshare.venus.model.repository.DataRepository
import city.foxshare.venus.ui.page.MainActivity
import city.foxshare.venus.ui.page.ScanActivity
import city.foxshare.venus.ui.page.home.HomeFragment
import city.foxshare.venus.ui.page.mine.activity.CarActivity
import com.huawei.hms.hmsscankit.RemoteView
import org.junit.After
import org.junit.Assert.assertEquals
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
import unnamed.MD5Util
import java.math.BigDecimal
import city.foxshare.venus.TestHost.call

/** Gated parks: pay the fee by the gate's code or by a plate, call the park, renew a lapsed monthly rent. */
@RunWith(RobolectricTestRunner::class)
class GateOrderTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun host() {
            TestHost.server
        }

        /**
         * Prepay parameters naming park 2 and city code 330100; the renew test queries the server
         * with the same park and city.
         */
        const val PREPAY = """{"parkId":"2","cityCode":"330100"}"""
    }

    @Before
    fun setUp() {
        TestHost.startProviders()
        UserManager.clear()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA
        )
    }

    @After
    fun finishAllActivities() = TestHost.finishAll()

    /** A new user with this balance, logged in by code (the gate's queries name no user) and saved in the app. */
    private fun login(phone: String, balance: String): String {
        TestHost.server.addUser(phone, balance)
        // The code request is signed with an MD5 of the app's sign salt, an ampersand and the
        // phone. The login below then uses the code the server recorded for that phone, so the
        // request must come first or the !! on lastCode throws.
        call<Any> { DataRepository().verifyCode(mapOf("phoneNumber" to phone, "sign" to MD5Util.encode("${FoxShareApp.signSalt()}&$phone")), it) }
        val user = call<UserInfo> { DataRepository().codeLogin(mapOf("phone" to phone), TestHost.server.lastCode(phone)!!, it) }!!
        UserManager.saveUser(user)
        return user.id
    }

    /**
     * Reads the balance from the server rather than the saved user, so it reflects payments made
     * after login.
     */
    private fun balance(id: String): BigDecimal = call<UserInfo> { DataRepository().userInfo(mapOf("foxUserId" to id), it) }!!.unionBalance

    private fun addPlate(id: String, plate: String) =
        call<Any> { DataRepository().carNumAdd(mapOf("foxUserId" to id, "carLicense" to plate), it) }

    private fun <T : Activity> started(cls: Class<T>): T {
        val intent: Intent = TestHost.nextStarted()!!
        assertEquals(cls.name, intent.component!!.className)
        return TestHost.build(cls, intent).setup().get()
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /**
     * Parses the amount after the currency sign, so "￥120.00" gives 120.00; a text without the
     * sign is parsed whole.
     */
    private fun money(text: String) = BigDecimal(text.substringAfter("￥"))

    private fun positive() {
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        TestHost.idle()
    }

    /** Pays in the pay dialog with the option it shows checked. */
    private fun pay() {
        // Clicks pay on whichever dialog is latest, and the option the dialog shows checked
        // decides how it pays.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_pay).performClick()
        TestHost.idle()
    }

    /** The page as Home opens it for a scanned prepay (plate) code. */
    private fun launchByPlate(): ParkGateOrderInfoActivity = TestHost.build(ParkGateOrderInfoActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), ParkGateOrderInfoActivity::class.java)
            .putExtra("deviceid", "").putExtra("params", PREPAY).putExtra("type", "scanGateByNum")
    ).setup().get()

    @Test
    fun theExitGatesCodeShowsTheCarsFeeAndTheBalancePaysIt() {
        val id = login("13920000011", "100")
        addPlate(id, "浙A13920")
        TestHost.server.gateEnter("G10000000001", "浙A13920")
        // Two hours on the server clock give the stay a fee above zero.
        TestHost.server.advanceMinutes(120)

        val main = TestHost.build(MainActivity::class.java).setup().get()
        main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first().ClickHandler().onScanClick()
        started(ScanActivity::class.java)
        // The code names a gate other than the one the car entered by, and the page must still
        // find the car's record.
        assertTrue(RemoteView.deliverResult("https://parking.example/gate-api/pay?deviceid=G10000000002"))
        TestHost.idle()
        val gate = started(ParkGateOrderInfoActivity::class.java)
        TestHost.idleUntil { text(gate, R.id.mTvParkItemNo) == "浙A13920" }
        assertEquals("武林广场地下停车场", text(gate, R.id.mTvParkName))
        val fee = money(text(gate, R.id.mTvParkPrice))
        assertTrue(fee.signum() > 0)

        gate.findViewById<View>(R.id.mBtnOpen).performClick()
        positive() // 确认缴费
        pay()
        TestHost.idleUntil { ShadowToast.getTextOfLatestToast() == "支付成功，请及时出场！" }
        assertTrue(gate.isFinishing)
        // The balance must fall by exactly the shown fee. BigDecimal equality also compares scale,
        // and 100.00 minus a two-decimal fee keeps two decimals.
        assertEquals(BigDecimal("100.00").subtract(fee), balance(id))
    }

    @Test
    fun aPrepayCodeWithoutPlatesSendsTheUserToAddOne() {
        login("13920000012", "10")
        val gate = launchByPlate()
        TestHost.idleUntil { ShadowDialog.getLatestDialog() != null }
        positive() // 前往添加
        // A user without a plate is sent to CarActivity, and the gate page finishes.
        assertEquals(CarActivity::class.java.name, TestHost.nextStarted()!!.component!!.className)
        assertTrue(gate.isFinishing)
    }

    @Test
    fun aPickedPlatesOrderCallsTheParkAndRenewsItsLapsedMonthlyRent() {
        val id = login("13920000013", "500")
        addPlate(id, "浙A13921")
        TestHost.server.gateEnter("G10000000001", "浙A13921")
        val gate = launchByPlate()
        TestHost.idleUntil { ShadowDialog.getLatestDialog() != null }
        val plates = (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).listView
        // The plate dialog lists the user's plates, and the only one added is at index 0.
        assertEquals("浙A13921", plates.adapter.getItem(0).toString())
        plates.performItemClick(null, 0, 0)
        TestHost.idleUntil { text(gate, R.id.mTvParkItemNo) == "浙A13921" }

        gate.findViewById<View>(R.id.mBtnOpenPhone).performClick()
        positive() // 拨打
        val dial = TestHost.nextStarted()!!
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The dial intent carries the park's phone as a tel: URI; it is only checked, never run.
        assertEquals("tel:0571-88000002", dial.data.toString())

        val renew = gate.findViewById<View>(R.id.mBtnYzxf)
        assertEquals(View.VISIBLE, renew.visibility)
        renew.performClick()
        val month = started(ParkMonthPayRentGateActivity::class.java)
        assertEquals("浙A13921", text(month, R.id.mTvLicense))
        // One month costs 120.00, and the plus button adds a second month, giving 240.00.
        TestHost.idleUntil { text(month, R.id.mTvMoney) == "￥120.00" }
        month.findViewById<View>(R.id.mBtnPlus).performClick()
        TestHost.idleUntil { text(month, R.id.mTvMoney) == "￥240.00" }
        // The end date is read before paying, because the server must store this same date after
        // renewal.
        val end = text(month, R.id.mTvTimeEnd)

        month.findViewById<View>(R.id.mBtnOpen).performClick()
        TestHost.idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btn_pay) != null }
        pay()
        TestHost.idleUntil { ShadowToast.getTextOfLatestToast() == "月租续费成功！" }
        assertTrue(month.isFinishing)
        // 500.00 minus the two months' 240.00 leaves 260.00.
        assertEquals(BigDecimal("260.00"), balance(id))
        val items = call<MutableList<PrivateParkInfo>> {
            DataRepository().getPrivateParkInfos(mapOf("carLicense" to "浙A13921", "cityCode" to "330100", "foxParkId" to "2"), it)
        }!!
        // single() also requires the plate to have exactly one monthly record in that park.
        assertEquals(end, items.single().endDate)
    }
}
