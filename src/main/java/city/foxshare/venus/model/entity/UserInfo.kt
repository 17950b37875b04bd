package city.foxshare.venus.model.entity

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

/**
 * The logged-in user, kept in MMKV as a parcel. A non-empty id means logged in.
 */
@SuppressLint("ParcelCreator") /** 用户信息 */
@Parcelize data class UserInfo(
        val id: String,
        /** 昵称 */ val userName: String?,
        val phone: String?,
        /** 头像地址 */ val heardUrl: String?,
        /** 微信 unionId */ val unionId: String?,
        /** 管理端 openId */ val managerOpenId: String?,
        /** 0 可用简化车位管理 */ val managerType: Int?,
        /** 1 管理员 */ val isManager: Int,
        /** 账户余额 (含赠送) */ val unionBalance: BigDecimal,
        /** 充值余额 */ val balance: BigDecimal,
        /** 赠送余额 */ val givenBalance: BigDecimal?,
        /** 信用积分 */ val integral: Int?
) : Parcelable
