package city.foxshare.venus.data.bean

import java.util.Date

data class TrackUserInfo(
	var id: Long?,
	var terminalId: String?,
	var foxUserId: String?,
	var nickName: String?,
	var headUrl: String?,
	var remark: String?,
	var createTime: Date?,
	var isDel: Int?,
	var searchFlag: Int?,
	var unionid: String?,
)
