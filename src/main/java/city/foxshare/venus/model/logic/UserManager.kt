/*
 * A single object keeps the user record, app config, location, tokens, first-run and guide flags,
 * search history, a command string, pay-type choices and per-key permission flags in one named
 * MMKV store. Every getter and derived property reads the store again on each call, so the next
 * read sees a write from any caller. Login, manager and phone checks are all derived from the
 * stored UserInfo, so saveUser and clearLogin are what change them.
 */
package city.foxshare.venus.model.logic

import city.foxshare.venus.model.entity.AppConfig
import city.foxshare.venus.model.entity.LocationInfo
import city.foxshare.venus.model.entity.UserInfo
import com.tencent.mmkv.MMKV

object UserManager {

    private const val KEY_USER = "APP_USER_INFO"
    private const val KEY_CONFIG = "APP_CONFIG"
    private const val KEY_LOC = "APP_LOCATION"
    private const val KEY_APP_TOKEN = "KEY_APP_TOKEN"
    private const val KEY_FIRST = "APP_FIRST_LOGIN"
    private const val KEY_PUSH = "APP_PUSH_TOKEN"
    private const val KEY_GUIDE = "KEY_GUIDE"
    private const val KEY_HISTORY = "KEY_HISTORY"
    private const val KEY_CMD = "KEY_CMD"
    private const val KEY_PAY_TYPE = "KEY_PAY_TYPE"
    private const val KEY_PAY_TYPE_CODE = "KEY_PAY_TYPE_CODE"

    /**
     * All fixed keys and the caller-supplied permission keys share this one instance, so clear()
     * wipes every one of them, permission flags included.
     */
    private val mmkv: MMKV = MMKV.mmkvWithID("foxshare")

    fun clear() {
        mmkv.clearAll()
    }

    /**
     * Removes only the user record; the app token stays until clearToken is called.
     */
    fun clearLogin() {
        mmkv.removeValueForKey(KEY_USER)
    }

    fun clearToken() {
        mmkv.removeValueForKey(KEY_APP_TOKEN)
    }

    fun saveConfig(config: AppConfig) {
        mmkv.encode(KEY_CONFIG, config)
    }

    fun saveUser(userInfo: UserInfo) {
        mmkv.encode(KEY_USER, userInfo)
    }

    fun saveLoc(loc: LocationInfo) {
        mmkv.encode(KEY_LOC, loc)
    }

    fun saveAppToken(token: String) {
        mmkv.encode(KEY_APP_TOKEN, token)
    }

    fun saveCMD(cmd: String) {
        mmkv.encode(KEY_CMD, cmd)
    }

    fun saveFirst(first: Boolean) {
        mmkv.encode(KEY_FIRST, first)
    }

    fun savePushToken(token: String) {
        mmkv.encode(KEY_PUSH, token)
    }

    fun saveHasShowGuide(guide: Boolean) {
        mmkv.encode(KEY_GUIDE, guide)
    }

    fun saveHistory(history: String) {
        mmkv.encode(KEY_HISTORY, history)
    }

    /**
     * An unsaved key reads as false.
     */
    fun getPermissionStatusIsDenied(key: String): Boolean {
        return mmkv.decodeBool(key, false)
    }

    fun savePermissionStatus(key: String, isDenied: Boolean) {
        mmkv.encode(key, isDenied)
    }

    fun savePayType(payType: Int) {
        mmkv.encode(KEY_PAY_TYPE, payType)
    }

    fun savePayTypeCODE(payType: Int) {
        mmkv.encode(KEY_PAY_TYPE_CODE, payType)
    }

    /**
     * Returns null when no user has been saved or after clearLogin.
     */
    fun getUser(): UserInfo? {
        return mmkv.decodeParcelable(KEY_USER, UserInfo::class.java)
    }

    /**
     * False when no user is stored or its id is null or empty.
     */
    val isLogin: Boolean
        get() = !getUser()?.id.isNullOrEmpty()

    /**
     * The JvmName annotations here and below give Java callers distinct method names, so the
     * property getters do not clash with the same-named functions on the JVM.
     */
    val user: UserInfo?
        @JvmName("user") get() = getUser()

    @JvmName("isLoginNow")
    fun isLogin(): Boolean = isLogin

    /**
     * Reads -1 when no pay type has been saved.
     */
    fun getPayType(): Int {
        return mmkv.decodeInt(KEY_PAY_TYPE, -1)
    }

    fun getPayTypeCODE(): Int {
        return mmkv.decodeInt(KEY_PAY_TYPE_CODE, -1)
    }

    /**
     * False when no user is stored or the flag holds any value other than 1.
     */
    val isManager: Boolean
        get() = getUser()?.isManager == 1

    val isHasPhone: Boolean
        get() = !getUser()?.phone.isNullOrEmpty()

    @JvmName("hasPhoneNow")
    fun isHasPhone(): Boolean = isHasPhone

    /**
     * Falls back to a new default AppConfig when nothing was saved, so it never returns null.
     */
    fun getConfig(): AppConfig {
        return mmkv.decodeParcelable(KEY_CONFIG, AppConfig::class.java, AppConfig())
    }

    val config: AppConfig
        @JvmName("config") get() = getConfig()

    fun getLoc(): LocationInfo? {
        return mmkv.decodeParcelable(KEY_LOC, LocationInfo::class.java)
    }

    fun getAPPToken(): String? {
        return mmkv.decodeString(KEY_APP_TOKEN)
    }

    fun getCMD(): String {
        return mmkv.decodeString(KEY_CMD, "")
    }

    /**
     * Reads true until saveFirst(false) is called, so a fresh store counts as first login.
     */
    fun getFirst(): Boolean {
        return mmkv.decodeBool(KEY_FIRST, true)
    }

    val pushToken: String?
        get() = mmkv.decodeString(KEY_PUSH)

    /**
     * With nothing saved this reads true, the same as after saveHasShowGuide(true).
     */
    val hasShowGuide: Boolean
        get() = mmkv.decodeBool(KEY_GUIDE, true)

    val history: String?
        get() = mmkv.decodeString(KEY_HISTORY)

    @JvmName("historyNow")
    fun getHistory(): String? = history
}
