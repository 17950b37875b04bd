package city.foxshare.venus.data.bean

data class NaviItemInfo(
    val latitude: Double,
    val longitude: Double,
    val routeList: List<Route>,
    val voiceRemindList: List<VoiceRemind>,
)
