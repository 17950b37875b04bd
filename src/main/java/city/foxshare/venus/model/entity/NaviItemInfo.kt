/*
 * Pairs a route list with a voice reminder list that may be null.
 */
package city.foxshare.venus.model.entity

data class NaviItemInfo(
    val routeList: List<Route>,
    val voiceRemindList: List<VoiceRemind>?,
)
