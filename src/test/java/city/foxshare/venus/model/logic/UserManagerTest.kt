/*
 * Exercises UserManager's MMKV-backed storage under Robolectric. Login state follows whether the
 * stored user has a non-empty id, clearLogin ends it, and the app config returns defaults until
 * one is saved.
 */
package city.foxshare.venus.model.logic

import org.robolectric.RuntimeEnvironment
import city.foxshare.venus.model.entity.AppConfig
import city.foxshare.venus.model.entity.UserInfo
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class UserManagerTest {

    @Before
    fun setUp() {
        // MMKV has to be initialised before UserManager touches storage. UserManager.clear() then
        // runs before every test, because the first assertions of each test expect no user or
        // config from an earlier test.
        MMKV.initialize(RuntimeEnvironment.getApplication())
        UserManager.clear()
    }

    private fun user(id: String) = UserInfo(
        id, "driver", "13900000001", null, null, null, null, 0,
        BigDecimal("12.50"), BigDecimal("10.00"), BigDecimal("2.50"), 0
    )

    @Test
    fun loggedInOnlyWhileAUserWithAnIdIsStored() {
        assertFalse(UserManager.isLogin())
        // A stored user whose id is empty does not count as logged in.
        UserManager.saveUser(user(""))
        assertFalse(UserManager.isLogin())

        UserManager.saveUser(user("7"))
        assertTrue(UserManager.isLogin())
        // The stored user reads back with its balance intact, including the scale of "12.50".
        assertEquals(BigDecimal("12.50"), UserManager.user!!.unionBalance)

        UserManager.clearLogin()
        assertFalse(UserManager.isLogin())
    }

    @Test
    fun configFallsBackToDefaultsUntilSaved() {
        // With nothing saved, checkEndOrderTime reads the default "50".
        assertEquals("50", UserManager.config.checkEndOrderTime)
        UserManager.saveConfig(AppConfig(checkEndOrderTime = "30", useBluetooth = 1))
        assertEquals("30", UserManager.config.checkEndOrderTime)
        assertEquals(1, UserManager.config.useBluetooth)
    }
}
